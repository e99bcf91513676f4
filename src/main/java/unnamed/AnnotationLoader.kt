/*
 * Loads annotations of type A for declarations described by proto messages, given the container
 * they sit in and, for callables, a type table. It also reads an annotation's default value as a
 * constant of type C.
 */
package unnamed

interface AnnotationLoader<A, C> {
  fun loadClassAnnotations(container: AnnotationContainer, proto: MemberProto): List<A>

  fun loadPropertyAnnotations(container: AnnotationContainer, proto: CallableProto, typeTable: TypeTableRef): List<A>

  fun loadFunctionAnnotations(proto: FunctionProto, ownerProto: OwnerProto): List<A>

  fun loadConstructorAnnotations(
    container: AnnotationContainer,
    proto: ConstructorProto
  ): List<A>

  fun loadTypeParameterAnnotations(owner: TypeParameterOwner, ownerProto: OwnerProto): List<A>

  fun loadValueParameterAnnotations(
    container: AnnotationContainer,
    proto: CallableProto,
    typeTable: TypeTableRef,
    index: Int,
    callable: CallableRef
  ): List<A>

  fun loadExtensionReceiverParameterAnnotations(
    container: AnnotationContainer,
    proto: CallableProto,
    typeTable: TypeTableRef
  ): List<A>

  fun loadEnumEntryAnnotations(container: AnnotationContainer, proto: MemberProto): List<A>

  /**
   * The result is nullable, so callers must handle the case where no constant comes back.
   */
  fun loadAnnotationDefaultValue(container: AnnotationContainer, proto: MemberProto, expectedType: ResolvedType): C?

  fun loadCompanionAnnotations(container: AnnotationContainer.ClassPart): List<A>
}
