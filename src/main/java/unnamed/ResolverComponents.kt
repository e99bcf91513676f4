/*
 * Plain holders that bundle resolver dependencies so they travel as one value. ResolverContext
 * pairs the components with a type resolver and lazy qualifiers. ClassContext adds the enclosing
 * declaration, the class model and the containing function.
 */
package unnamed

/** The resolver's shared parts, passed through as they are; only the resolver cache is typed. */
class ResolverComponents(
    val storage: Any,
    val classDataFinder: Any,
    val binaryClassFinder: Any,
    val deserializer: Any,
    val signaturePropagator: Any,
    val errorReporter: Any,
    val resolverCache: JavaResolverCache,
    val propertyInitializerEvaluator: Any,
    val samConversionResolver: Any,
    val sourceElementFactory: Any,
    val moduleClassResolver: Any,
    val packagePartProvider: Any,
    val supertypeLoopChecker: Any,
    val lookupTracker: Any,
    val module: Any,
    val reflectionTypes: Any,
    val qualifierResolver: Any,
    val signatureEnhancement: Any,
    val classesTracker: Any,
    val settings: Any
)

/** Caches classes resolved from source; EMPTY caches nothing. */
interface JavaResolverCache {
    companion object {
        @JvmField
        val EMPTY: JavaResolverCache = object : JavaResolverCache {}
    }
}

/**
 * Stores references only; nothing is copied or checked on construction.
 */
class ResolverContext(val components: ResolverComponents, val typeResolver: Any, val lazyQualifiers: Any)

class ClassContext(
    val context: ResolverContext,
    val containingDeclaration: DeclarationDescriptor,
    val classModel: ClassModel,
    val containingContext: FunctionDescriptor
)
