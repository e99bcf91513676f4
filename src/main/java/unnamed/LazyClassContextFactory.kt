/*
 * Builds a fresh ClassContext on every call. Its resolver components match the wrapped context's
 * except for the Java resolver cache. The result keeps the original type resolver, lazy
 * qualifiers, containing declaration and class model, but takes the supplied function descriptor
 * as its containing context.
 */
package unnamed

/* Rebuilds the class context on top of a copy of its components that uses the empty resolver cache. */
class LazyClassContextFactory(val classContext: ClassContext, val containingContext: FunctionDescriptor) : Function0<ClassContext> {
    override fun invoke(): ClassContext {
        val components = classContext.context.components
        // These arguments are positional and must follow the ResolverComponents constructor order.
        // The seventh slot is the one swapped for JavaResolverCache.EMPTY.
        val emptyCacheComponents = ResolverComponents(
            components.storage, components.classDataFinder, components.binaryClassFinder, components.deserializer, components.signaturePropagator,
            components.errorReporter, JavaResolverCache.EMPTY, components.propertyInitializerEvaluator, components.samConversionResolver, components.sourceElementFactory,
            components.moduleClassResolver, components.packagePartProvider, components.supertypeLoopChecker, components.lookupTracker, components.module,
            components.reflectionTypes, components.qualifierResolver, components.signatureEnhancement, components.classesTracker, components.settings
        )
        val context = ResolverContext(
            emptyCacheComponents,
            classContext.context.typeResolver,
            classContext.context.lazyQualifiers
        )
        return ClassContext(
            context,
            classContext.containingDeclaration,
            classContext.classModel,
            containingContext
        )
    }
}
