/*
 * Source element for a binary class that has no source file. Its description quotes the class's
 * fully qualified name, for example Class 'a.b.C', while toString uses the runtime simple class
 * name.
 */
package unnamed

class ClassSourceElement(
    @JvmField val binaryClass: BinaryClass,
    versionData: VersionMismatch<MetadataVersion>?,
    preRelease: Boolean
) :
    SourceElement {
    override val source: SourceFile
        get() = SourceFile.NO_SOURCE_FILE

    /**
     * Prints the runtime class name followed by the binary class.
     */
    override fun toString(): String {
        return "${this::class.java.simpleName}: $binaryClass"
    }

    override val description: String
        get() = buildString {
            append("Class '")
            append(binaryClass.getClassId().getFqName().asString())
            append('\'')
        }
}
