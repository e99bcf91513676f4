/*
 * Unit tests of small descriptor pieces: VisibilityRegistry ranking, PackageParts equality and
 * text, ValueWrapper equality, ResourceKey hashing, CapturedTypeConstructor supertypes and
 * ClassDescriptorResolver's lookup of nested classes. The resolver tests share one resolver built
 * over a PackageLookup that records every package it is asked for and answers with one fragment
 * whose scope knows only Outer. Outer's member scope knows only Inner, and only for lookups from
 * the Java loader. JUnit creates a new instance for each test, so askedPackages starts empty in
 * every test.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class DescriptorPiecesTest {
    @Test
    fun compareVisibility() {
        with(VisibilityRegistry) {
            assertEquals(0, PUBLIC.compareVisibility(PUBLIC))
            // The result is a signed rank difference, not just -1, 0 or 1: PUBLIC against PRIVATE
            // gives 2, and PRIVATE against INTERNAL gives -1.
            assertEquals(2, PUBLIC.compareVisibility(PRIVATE))
            assertEquals(-1, PRIVATE.compareVisibility(INTERNAL))
            assertNull(INTERNAL.compareVisibility(PROTECTED)) // equal rank
            assertNull(LOCAL.compareVisibility(PUBLIC)) // unranked
            // toString gives the lowercase keyword.
            assertEquals("protected", PROTECTED.toString())
        }
    }

    @Test
    fun packagePartsEqualityIgnoresOrderAndTextLeavesOutTheFacade() {
        val first = PackageParts("a/Facade").apply {
            // The same entries are added in the other order in second.
            packageParts["A"] = "a/A"; packageParts["B"] = "a/B"; shortNames.add("S")
        }
        val second = PackageParts("a/Facade").apply {
            packageParts["B"] = "a/B"; packageParts["A"] = "a/A"; shortNames.add("S")
        }
        // Equality and hash ignore the order in which packageParts was filled.
        assertEquals(first, second)
        assertEquals(first.hashCode(), second.hashCode())
        // The same parts and short names under another facade are not equal, so the facade counts
        // for equality even though toString leaves it out.
        assertNotEquals(first, PackageParts("b/Facade").apply { packageParts.putAll(first.packageParts); shortNames.add("S") })
        // toString shows the part keys and then the short names, without the facade.
        assertEquals("[A, B, S]", first.toString())
    }

    /**
     * A minimal ValueWrapper subclass; resolve plays no part in equality or printing, so it
     * returns null.
     */
    private class Wrapper<T>(value: T) : ValueWrapper<T>(value) {
        override fun resolve(module: ModuleDescriptor): ResolvedType? = null
    }

    @Test
    fun valueWrappersCompareAndPrintTheirValues() {
        assertEquals(Wrapper("x"), Wrapper("x"))
        assertNotEquals(Wrapper("x"), Wrapper("y"))
        // The hash is the wrapped value's own hash, and 0 for a null value.
        assertEquals("x".hashCode(), Wrapper("x").hashCode())
        assertEquals(0, Wrapper<String?>(null).hashCode())
        // A wrapper is not equal to a plain String.
        assertNotEquals(Wrapper<String?>(null), "x")
        // A null value prints as the text "null".
        assertEquals("null", Wrapper<String?>(null).toString())
        assertEquals("42", Wrapper(42).toString())
    }

    @Test
    fun resourceKeyHashCoversCharacterGroupAndQualifierOnly() {
        // The fixed expected value pins down computeHash's result for this input.
        assertEquals(65570, ResourceKey.computeHash('A', "a", "b"))
        val shape = object : GlyphShape {}
        // Keys that differ only in their shapes and their two doubles hash alike, so those fields
        // stay out of hashCode.
        assertEquals(
            ResourceKey(emptyList(), 'A', 1.0, 2.0, "b", "a").hashCode(),
            ResourceKey(listOf(shape), 'A', 9.0, 7.0, "b", "a").hashCode()
        )
        // A null second argument throws NullPointerException instead of hashing.
        assertThrows(NullPointerException::class.java) { ResourceKey.computeHash('A', null, "b") }
    }

    @Test
    fun capturedTypeSupertypes() {
        // The shared instance is already initialized, which is why initialize throws at the end of
        // the test.
        val builtIns = FallbackBuiltIns.instance
        val type = object : ResolvedType {
            override fun getConstructor() = object : TypeConstructorRef {
                override fun getBuiltIns() = builtIns
            }
        }
        fun captured(kind: ProjectionKind) = CapturedTypeConstructor(object : TypeProjection {
            override fun getProjectionKind() = kind
            override fun getType() = type
        })
        // An out-projection's captured type has the projected type as its only supertype.
        assertEquals(listOf(type), captured(ProjectionKind.OUT_VARIANCE).getSupertypes().toList())
        // In and invariant projections fall back to the nullable Any of the projected type's
        // built-ins.
        assertEquals(listOf(builtIns.nullableAnyType), captured(ProjectionKind.IN_VARIANCE).getSupertypes().toList())
        assertEquals(listOf(builtIns.nullableAnyType), captured(ProjectionKind.INVARIANT).getSupertypes().toList())
        // The captured constructor takes its built-ins from the projected type's constructor.
        assertSame(builtIns, captured(ProjectionKind.IN_VARIANCE).getBuiltIns())
        assertThrows(IllegalStateException::class.java) { builtIns.initialize() } // only once
    }

    /**
     * A ClassSource for the resolver tests; a null fqName gives no local class name.
     */
    private class Source(
        private val fqName: String?,
        override val name: SimpleName,
        private val kind: ClassSourceKind = ClassSourceKind.BINARY,
        private val outer: ClassSource? = null
    ) : ClassSource {
        override fun getLocalClassName() = fqName?.let { QualifiedName(it) }
        override fun getSourceKind() = kind
        override fun getOuterClass() = outer
    }

    private val inner = object : ResolvedClass {
        override val memberScope: MemberScope? = null
    }
    private val outer = object : ResolvedClass {
        // Answers Inner only for lookups from the Java loader, so the resolver must pass that
        // origin for nested classes.
        override val memberScope = MemberScope { name, origin ->
            if (name == SimpleName("Inner") && origin == LookupOrigin.FROM_JAVA_LOADER) inner else null
        }
    }
    private val askedPackages = mutableListOf<QualifiedName>()
    private val resolver = ClassDescriptorResolver(object : PackageLookup {
        override fun getPackages(name: QualifiedName): List<DeclarationFragment> {
            askedPackages.add(name)
            return listOf(object : DeclarationFragment {
                override val context = object : FragmentContext {
                    // The scope ignores its second argument and finds only Outer.
                    override val scope = PackageScope { className, _ -> if (className == SimpleName("Outer")) outer else null }
                }
            })
        }
    }, ResolverSettings())

    @Test
    fun nestedClassIsFoundInItsOuterClassScope() {
        val outerSource = Source("a.b.Outer", SimpleName("Outer"))
        // A top-level class is looked up by simple name in its package's fragments.
        assertSame(outer, resolver.resolveClass(outerSource))
        // A nested class is found through its outer class's member scope, after the outer source
        // is resolved again through package a.b.
        assertSame(inner, resolver.resolveClass(Source("a.b.Outer.Inner", SimpleName("Inner"), outer = outerSource)))
        // A name the member scope doesn't know gives null, not an exception.
        assertNull(resolver.resolveClass(Source("a.b.Outer.Other", SimpleName("Other"), outer = outerSource)))
        // The first two lookups both ask for a.b, Outer's package, even the one made for Inner.
        assertEquals(listOf(QualifiedName("a.b"), QualifiedName("a.b")), askedPackages.take(2))
    }

    @Test
    fun namedSourceClassIsNotResolved() {
        // A class of kind SOURCE gives null without any package lookup, as the empty askedPackages
        // shows.
        assertNull(resolver.resolveClass(Source("a.b.Outer", SimpleName("Outer"), ClassSourceKind.SOURCE)))
        assertEquals(emptyList<QualifiedName>(), askedPackages)
    }
}
