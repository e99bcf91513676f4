/*
 * Reads the application context straight from an ApplicationModule's context field, with no checks
 * and no caching.
 */
package unnamed;

import android.content.Context;

public final class ContextUtils {
    private ContextUtils() {
    }

    /** The application context held by the module. */
    public static Context getContext(ApplicationModule module) {
        return module.context;
    }
}
