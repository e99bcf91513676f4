/*
 * Abstract per-activity component. It supplies the activity's default view-model factories, a
 * builder for the components of that activity's fragments, and one injection method for each
 * screen class. An activity is passed to the method for its own type to receive its dependencies.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import org.solbevan.app.ui.activity.confirmation.ActivityConfirmation;
import org.solbevan.app.ui.activity.forgetPassword.ActivityForgetPassword;
import org.solbevan.app.ui.activity.intro.ActivityIntro;
import org.solbevan.app.ui.activity.login.ActivityLogin;
import org.solbevan.app.ui.activity.main.ActivityMain;
import org.solbevan.app.ui.activity.register.ActivityRegister;
import org.solbevan.app.ui.activity.resetPassword.ActivityResetPassword;
import org.solbevan.app.ui.activity.splash.ActivitySplash;
import org.solbevan.app.ui.activity.webApp.ActivityWebApp;

/** Per-activity component: the activity's default view-model factory and its fragments' components. */
public abstract class ActivityComponentBase {
    /**
     * Returned as a set; which factory an activity uses is decided outside this class.
     */
    public abstract Set<ViewModelProvider.Factory> getActivityViewModelFactory();

    /**
     * Fragment components come from here, so they are built from this activity's component.
     */
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * Each inject method accepts only its own activity type, so adding a screen means adding a
     * matching method.
     */
    public abstract void injectActivityIntro(ActivityIntro activity);

    public abstract void injectActivityWebApp(ActivityWebApp activity);

    public abstract void injectActivityLogin(ActivityLogin activity);

    public abstract void injectActivityRegister(ActivityRegister activity);

    public abstract void injectActivityForgetPassword(ActivityForgetPassword activity);

    public abstract void injectActivityResetPassword(ActivityResetPassword activity);

    public abstract void injectActivityConfirmation(ActivityConfirmation activity);

    public abstract void injectActivityMain(ActivityMain activity);

    public abstract void injectActivitySplash(ActivitySplash activity);
}
