package unnamed

/* Rebuilds the class context on top of a copy of its components that uses the empty resolver cache. */
class LazyClassContextFactory(val classContext: ClassContext, val containingContext: FunctionDescriptor) : Function0<ClassContext> {
    override fun invoke(): ClassContext {
        val outer = classContext
        // Only the resolver cache is swapped for the empty one. Every other component passes
        // through unchanged, in the constructor's positional order.
        val nameResolverForModule = JavaResolverCache.EMPTY
        val additionalClass = containingContext
        val components = outer.context.components
        val toplevelContext = ResolverComponents(
            components.storage, components.classDataFinder, components.binaryClassFinder, components.deserializer, components.signaturePropagator,
            components.errorReporter, nameResolverForModule, components.propertyInitializerEvaluator, components.samConversionResolver, components.sourceElementFactory,
            components.moduleClassResolver, components.packagePartProvider, components.supertypeLoopChecker, components.lookupTracker, components.module,
            components.reflectionTypes, components.qualifierResolver, components.signatureEnhancement, components.classesTracker, components.settings
        )
        // The type resolver and lazy qualifiers are reused from the outer context, not rebuilt.
        val moduleData = ResolverContext(
            toplevelContext,
            outer.context.typeResolver,
            outer.context.lazyQualifiers
        )
        val containingDeclaration = outer.containingDeclaration
        val classModel = outer.classModel
        // Each invoke yields a fresh context, with the function descriptor passed last.
        return ClassContext(
            moduleData,
            containingDeclaration,
            classModel,
            additionalClass
        )
    }
}
