/*
 * Holds a glyph's shape list, character, measure, qualifier and group, and hashes on the
 * character, group and qualifier only.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ResourceKey {
    public final List<GlyphShape> shapes;
    public final char character;
    public final double measure;
    public final String qualifier;
    public final String group;

    // The size argument is accepted but not stored.
    public ResourceKey(List<GlyphShape> shapes, char character, double size, double measure, String qualifier, String group) {
        this.shapes = shapes;
        this.character = character;
        this.measure = measure;
        this.qualifier = qualifier;
        this.group = group;
    }

    /**
     * A 31-based polynomial of the three parts. For 'A' (65) with empty group and qualifier, the
     * result is (65*31+0)*31+0 = 62465. A null group or qualifier throws NullPointerException.
     */
    public static int computeHash(char character, String group, String qualifier) {
        return (Character.valueOf(character).hashCode() * 31 + group.hashCode()) * 31 + qualifier.hashCode();
    }

    @Override
    public int hashCode() {
        return computeHash(this.character, this.group, this.qualifier);
    }
}
