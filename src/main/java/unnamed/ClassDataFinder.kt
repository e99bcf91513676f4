/*
 * Declares lookups from a class request or Java declaration to a model, plus the names in a
 * package.
 */
package unnamed

interface ClassDataFinder {
    data class Request(val classId: ClassIdentifier, val previouslyFoundClassFileContent: ByteArray? = null, val outerClass: ClassModel? = null)

    fun findKotlinClass(request: Request): ClassModel?
    fun findKotlinClass(javaClass: DeclarationDescriptor2): PackageModel?
    fun getPackageNames(packageDescriptor: DeclarationDescriptor2): Set<String>
}
