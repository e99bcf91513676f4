package unnamed

class ClassDescriptorResolver(val module: PackageLookup, settings: ResolverSettings) {
    fun resolveClass(classId: ClassSource): ResolvedClass? {
        val fqName = classId.getLocalClassName()
        // A non-null name from a SOURCE class always yields null.
        if (fqName != null && classId.getSourceKind() == ClassSourceKind.SOURCE) {
            return null
        }

        val outerClassId = classId.getOuterClass()
        // Nested classes are looked up in the outer class's scope, which is resolved recursively.
        if (outerClassId != null) {
            val outerClass = resolveClass(outerClassId)

            val scope = outerClass?.dispatchReceiverType
            val classifier: ResolvedClassifier? = scope?.findClassifier(classId.name, LookupOrigin.FROM_JAVA_LOADER)
            return classifier as? ResolvedClass
        }

        if (fqName == null) return null

        val packageFqName = fqName.parent()
        // Only the first package fragment for the parent package is searched.
        val fragment = module.getPackages(packageFqName).firstOrNull()
        val descriptor = if (fragment != null) fragment.context.scope.findClass(classId.name, classId) else null

        return descriptor
    }
}
