/*
 * A declaration container that gives class descriptor data in bulk and by qualified name, and has
 * a results flag.
 */
package unnamed

interface ClassifierSource : DeclarationContainer {
    val allDescriptors: Collection<ClassDescriptorData>
    val hasResults: Boolean

    fun findDescriptor(name: QualifiedName): ClassDescriptorData?
}
