/*
 * Carries the Context that was passed in to the component, which builds dependencies with it;
 * BaseApplication passes the application itself.
 */
package unnamed;

import android.content.Context;

/** Holds the application context the component builds its dependencies with. */
public final class ApplicationModule {
    public final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }
}
