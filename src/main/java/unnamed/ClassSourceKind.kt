/*
 * Says whether a class comes from source or from binary form.
 */
package unnamed

enum class ClassSourceKind {
    SOURCE, BINARY
}
