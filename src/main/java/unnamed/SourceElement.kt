/*
 * Small interfaces that describe where a declaration comes from. NO_SOURCE_FILE is a shared
 * SourceFile with a fixed toString, reached from Java as a static field.
 */
package unnamed

/** Where a declaration comes from (ClassSourceElement). */
interface SourceElement {
    val source: SourceFile
    val description: String
}

interface SourceFile {
    companion object {
        @JvmField
        val NO_SOURCE_FILE: SourceFile = object : SourceFile {
            override fun toString() = "NO_SOURCE_FILE"
        }
    }
}

interface BinaryClass {
    fun getClassId(): ClassIdentifier
}

interface VersionMismatch<T>

interface MetadataVersion
