/*
 * A model element that exposes a class identifier, argument nodes and an optional outer class.
 */
package unnamed

import java.util.Collection

interface ClassDescriptorData : ModelElement {
    fun getClassId() : ClassIdentifier
    fun getArguments() : Collection<Node>
    fun getOuterClass() : ClassModel?
}
