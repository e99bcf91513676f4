package unnamed;

/** One shape of a glyph (ResourceKey; type only). */
public interface GlyphShape {
}
