/*
 * A descriptor element that exposes an ordered list of entries.
 */
package unnamed

interface DescriptorContainer : DescriptorElement {
    val entries: List<DescriptorEntry>
}
