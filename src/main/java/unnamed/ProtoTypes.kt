/*
 * Memberless interfaces that serve only as type names; none of them carries behaviour or state.
 */
package unnamed

/** Types AnnotationLoader names (types only). */
interface AnnotationContainer {
    interface ClassPart : AnnotationContainer
}

interface MemberProto

interface CallableProto

interface TypeTableRef

interface FunctionProto

interface OwnerProto

interface ConstructorProto

interface TypeParameterOwner

interface CallableRef
