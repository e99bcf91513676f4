/*
 * Holds the shared visibility singletons and their rank table. Each constant is a Standard whose
 * visibility check depends only on its public flag.
 */
package unnamed

interface ReceiverData

interface VisibleDeclaration

/**
 * The standard visibilities and their ranks for Visibility.compareVisibility: private 0, internal
 * and protected 1 (so they do not compare), public 2. Local has no rank.
 */
object VisibilityRegistry {
    @JvmField
    val PRIVATE: Visibility = Standard("private")
    @JvmField
    val PROTECTED: Visibility = Standard("protected")
    @JvmField
    val INTERNAL: Visibility = Standard("internal")
    /**
     * Only PUBLIC passes true, so it is the only one whose isVisible returns true.
     */
    @JvmField
    val PUBLIC: Visibility = Standard("public", true)
    @JvmField
    val LOCAL: Visibility = Standard("local")

    /**
     * LOCAL is absent from the map, so looking it up gives null. mapOf keeps insertion order.
     */
    @JvmField
    val ORDER: Map<Visibility, Int> = mapOf(PRIVATE to 0, INTERNAL to 1, PROTECTED to 1, PUBLIC to 2)

    /** Without declaration details only a public declaration is visible from anywhere. */
    private class Standard(name: String, isPublic: Boolean = false) : Visibility(name, isPublic) {
        override fun isVisible(receiver: ReceiverData?, what: VisibleDeclaration, from: DescriptorKind) = isPublic
    }
}
