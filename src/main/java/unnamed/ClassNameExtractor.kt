/*
 * Maps a Class object to whatever name ClassNames.nameOf returns for it.
 */
package unnamed

object ClassNameExtractor : Function1<Class<*>, String> {
    override fun invoke(clazz: Class<*>): String {
        return ClassNames.nameOf(clazz)
    }
}
