/*
 * Wraps an insertion-ordered map sized up front for a known number of entries.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the component's key-to-provider entries; the component reads {@link #map} directly. */
public final class ProviderMapBuilder<K, V> {
    public final Map<K, V> map;

    public ProviderMapBuilder(int size) {
        // A size of 6 gives a capacity of 9, which holds 6 entries under the default 0.75 load
        // factor without rehashing.
        map = new LinkedHashMap<>(size * 4 / 3 + 1);
    }
}
