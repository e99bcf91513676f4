/*
 * Declares what a module can answer: whether it is compatible with another module, the package
 * view for a declaration, its type constructor, and the functions under a name that pass a filter.
 */
package unnamed

import java.util.Collection

interface ModuleDescriptor : DescriptorKind {
    fun isCompatibleWith(other : ModuleDescriptor) : Boolean
    fun getPackageView(fragmentDescriptor : DeclarationDescriptor2) : PackageView
    fun getTypeConstructor() : TypeConstructorData
    fun getFunctions(name : DeclarationDescriptor2, nameFilter : Function1<SimpleName, Boolean>) : Collection<DeclarationDescriptor2>
    /**
     * The name argument is never stored.
     */
    class MultiTargetPlatform<T>(name : String) {
        // Every instance prints the same fixed text, whatever name it was given.
        override fun toString() : String = "MULTI_TARGET_PLATFORM"
    }
}
