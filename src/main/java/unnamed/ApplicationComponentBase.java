/*
 * Lists what the application component offers: a builder for the activity-retained component and
 * field injection into the App instance.
 */
package unnamed;

import org.solbevan.app.App;

/** Application-level component: the root HiltAppComponent extends it. */
public abstract class ApplicationComponentBase {
    public abstract ActivityRetainedComponentBuilder newActivityRetainedBuilder();

    public abstract void injectApp(App app);
}
