package unnamed

class ClassSourceElement(
    @JvmField val classDescriptor: BinaryClass,
    versionData: VersionMismatch<MetadataVersion>?,
    preRelease: Boolean
) :
    SourceElement {
    override val source: SourceFile
        get() = SourceFile.NO_SOURCE_FILE

    /**
     * Prints the runtime class name followed by the descriptor.
     */
    override fun toString(): String {
        return "${this::class.java.simpleName}: $classDescriptor"
    }

    /**
     * Builds the fully qualified class name, for example Class 'a.b.C'.
     */
    override val description: String
        get() = buildString {
            append("Class '")
            append(classDescriptor.getClassId().getFqName().asString())
            append('\'')
        }
}
