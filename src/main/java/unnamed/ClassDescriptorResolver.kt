/*
 * Finds the resolved class for a class source. A nested class is looked up by name in the member
 * scope of its resolved outer class, recursing outward. A top-level class is looked up in the
 * first package fragment of its parent package.
 */
package unnamed

class ClassDescriptorResolver(val module: PackageLookup, settings: ResolverSettings) {
    fun resolveClass(classSource: ClassSource): ResolvedClass? {
        val fqName = classSource.getLocalClassName()
        if (fqName != null && classSource.getSourceKind() == ClassSourceKind.SOURCE) {
            return null
        }

        val outerClassSource = classSource.getOuterClass()
        if (outerClassSource != null) {
            // If any outer class fails to resolve, the scope is null and the whole lookup returns
            // null.
            val outerClass = resolveClass(outerClassSource)

            val scope = outerClass?.memberScope
            return scope?.findClassifier(classSource.name, LookupOrigin.FROM_JAVA_LOADER) as? ResolvedClass
        }

        if (fqName == null) return null

        val packageFqName = fqName.parent()
        val fragment = module.getPackages(packageFqName).firstOrNull()
        return if (fragment != null) fragment.context.scope.findClass(classSource.name, classSource) else null
    }
}
