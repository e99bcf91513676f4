/*
 * Holds a facade name with an insertion-ordered map of package parts and an insertion-ordered set
 * of short names. Equality and hashing cover all three, while toString prints only the map keys
 * followed by the short names.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.LinkedHashSet

class PackageParts(val facadeName: String) {
    val packageParts = LinkedHashMap<String, String>()
    val shortNames: MutableSet<String> = LinkedHashSet()

    override fun equals(other: Any?): Boolean =
        other is PackageParts && other.facadeName == facadeName &&
                other.packageParts == packageParts && other.shortNames == shortNames

    override fun hashCode(): Int =
        (facadeName.hashCode() * 31 + packageParts.hashCode()) * 31 + shortNames.hashCode()

    override fun toString(): String = (packageParts.keys + shortNames).toString()
}
