/*
 * Declares the interfaces through which classes are found. A package name yields fragments, and
 * each fragment's context offers a scope that finds a class by name and source. A resolved class
 * may then offer a member scope in which nested classifiers are found. ClassSource describes the
 * class sought, including its outer class.
 */
package unnamed

/** Types ClassDescriptorResolver looks classes up through. */
interface PackageLookup {
    /**
     * A package may come back as several fragments, so a lookup may have to search each one.
     */
    fun getPackages(name: QualifiedName): List<DeclarationFragment>
}

/** A fragment of a package; its context holds the scope its classes are found in. */
interface DeclarationFragment {
    val context: FragmentContext
}

interface FragmentContext {
    val scope: PackageScope
}

fun interface PackageScope {
    fun findClass(name: SimpleName, source: ClassSource): ResolvedClass?
}

/** The scope of a class's members, where its nested classes are found. */
fun interface MemberScope {
    fun findClassifier(name: SimpleName, origin: LookupOrigin): ResolvedClassifier?
}

class ResolverSettings

/** A class as its source (or binary) describes it. */
interface ClassSource {
    val name: SimpleName
    fun getLocalClassName(): QualifiedName?
    fun getSourceKind(): ClassSourceKind
    fun getOuterClass(): ClassSource?
}

interface ResolvedClassifier

interface ResolvedClass : ResolvedClassifier {
    /**
     * Null when the class offers no member scope, which leaves nested lookups nowhere to search.
     */
    val memberScope: MemberScope?
}

enum class LookupOrigin {
    FROM_JAVA_LOADER
}
