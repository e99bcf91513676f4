/*
 * Hilt assisted factories, one per view model, all built to the same pattern. Each holds two
 * javax.inject providers. On create, it pulls one SessionStore and one ViewModelDependency and
 * passes them, store first, to the view model's constructor. Because the providers are read on
 * each call and not in the constructor, a factory keeps no instance of its own and can be made
 * before either dependency exists.
 */
package unnamed

import androidx.hilt.lifecycle.ViewModelAssistedFactory
import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider
import org.solbevan.app.sharedViewModel.SharedViewModel
import org.solbevan.app.ui.activity.confirmation.ActivityConfirmationViewModel
import org.solbevan.app.ui.activity.forgetPassword.ActivityForgetPasswordViewModel
import org.solbevan.app.ui.activity.login.ActivityLoginViewModel
import org.solbevan.app.ui.activity.register.ActivityRegisterViewModel
import org.solbevan.app.ui.activity.resetPassword.ActivityResetPasswordViewModel
import org.solbevan.app.ui.activity.splash.ActivitySplashViewModel
import org.solbevan.app.ui.activity.webApp.ActivityWebAppViewModel
import org.solbevan.app.ui.fragment.apps.FragmentAppsViewModel
import org.solbevan.app.ui.fragment.category.FragmentCategoriesViewModel
import org.solbevan.app.ui.fragment.dictionary.FragmentDictionaryViewModel
import org.solbevan.app.ui.fragment.home.FragmentHomeViewModel
import org.solbevan.app.ui.fragment.media.FragmentMediaViewModel
import org.solbevan.app.ui.fragment.pdfViewer.FragmentPdfViewerViewModel
import org.solbevan.app.ui.fragment.player.FragmentPlayerViewModel
import org.solbevan.app.ui.fragment.settings.FragmentSettingsViewModel

// The component's view-model factories (HiltAppComponent's map, keyed by view-model class name):
// each builds its view model with the component's SessionStore and a fresh ViewModelDependency.

class ActivityConfirmationViewModelFactory(
    private val sessionStore: Provider<SessionStore>,
    private val dependency: Provider<ViewModelDependency>
) : ViewModelAssistedFactory<ActivityConfirmationViewModel> {
    /**
     * Each call returns a new ActivityConfirmationViewModel; the factory caches nothing, so
     * repeated calls never return the same object.
     */
    override fun create(handle: SavedStateHandle) = ActivityConfirmationViewModel(sessionStore.get(), dependency.get())
}

class ActivityForgetPasswordViewModelFactory(
    private val sessionStore: Provider<SessionStore>,
    private val dependency: Provider<ViewModelDependency>
) : ViewModelAssistedFactory<ActivityForgetPasswordViewModel> {
    /**
     * Kotlin evaluates arguments from left to right, so the SessionStore provider is always asked
     * before the ViewModelDependency provider.
     */
    override fun create(handle: SavedStateHandle) = ActivityForgetPasswordViewModel(sessionStore.get(), dependency.get())
}

class ActivityLoginViewModelFactory(
    private val sessionStore: Provider<SessionStore>,
    private val dependency: Provider<ViewModelDependency>
) : ViewModelAssistedFactory<ActivityLoginViewModel> {
    /**
     * Whatever sessionStore.get() returns at the moment of the call is what the login view model
     * receives.
     */
    override fun create(handle: SavedStateHandle) = ActivityLoginViewModel(sessionStore.get(), dependency.get())
}

class ActivityRegisterViewModelFactory(
    private val sessionStore: Provider<SessionStore>,
    private val dependency: Provider<ViewModelDependency>
) : ViewModelAssistedFactory<ActivityRegisterViewModel> {
    /**
     * If either provider throws, the exception leaves create and no register view model is built.
     */
    override fun create(handle: SavedStateHandle) = ActivityRegisterViewModel(sessionStore.get(), dependency.get())
}

class ActivityResetPasswordViewModelFactory(
    private val sessionStore: Provider<SessionStore>,
    private val dependency: Provider<ViewModelDependency>
) : ViewModelAssistedFactory<ActivityResetPasswordViewModel> {
    /**
     * The reset-password view model gets its own dependency from the provider, so disposing it
     * does not touch another view model's subscriptions.
     */
    override fun create(handle: SavedStateHandle) = ActivityResetPasswordViewModel(sessionStore.get(), dependency.get())
}

class ActivitySplashViewModelFactory(
    private val sessionStore: Provider<SessionStore>,
    private val dependency: Provider<ViewModelDependency>
) : ViewModelAssistedFactory<ActivitySplashViewModel> {
    /**
     * Like every create here, the result depends only on the two providers, so the same providers
     * always give an equally wired splash view model.
     */
    override fun create(handle: SavedStateHandle) = ActivitySplashViewModel(sessionStore.get(), dependency.get())
}

class ActivityWebAppViewModelFactory(
    private val sessionStore: Provider<SessionStore>,
    private val dependency: Provider<ViewModelDependency>
) : ViewModelAssistedFactory<ActivityWebAppViewModel> {
    /**
     * The web-app view model is constructed directly, with no reflection, so a constructor change
     * breaks the build here rather than at run time.
     */
    override fun create(handle: SavedStateHandle) = ActivityWebAppViewModel(sessionStore.get(), dependency.get())
}

class FragmentAppsViewModelFactory(
    private val sessionStore: Provider<SessionStore>,
    private val dependency: Provider<ViewModelDependency>
) : ViewModelAssistedFactory<FragmentAppsViewModel> {
    /**
     * Pulls both dependencies afresh on each call, as in the other factories.
     */
    override fun create(handle: SavedStateHandle) = FragmentAppsViewModel(sessionStore.get(), dependency.get())
}

class FragmentCategoriesViewModelFactory(
    private val sessionStore: Provider<SessionStore>,
    private val dependency: Provider<ViewModelDependency>
) : ViewModelAssistedFactory<FragmentCategoriesViewModel> {
    override fun create(handle: SavedStateHandle) = FragmentCategoriesViewModel(sessionStore.get(), dependency.get())
}

class FragmentDictionaryViewModelFactory(
    private val sessionStore: Provider<SessionStore>,
    private val dependency: Provider<ViewModelDependency>
) : ViewModelAssistedFactory<FragmentDictionaryViewModel> {
    /**
     * The dictionary view model takes the same two arguments, in the same order, as every other
     * view model here.
     */
    override fun create(handle: SavedStateHandle) = FragmentDictionaryViewModel(sessionStore.get(), dependency.get())
}

class FragmentHomeViewModelFactory(
    private val sessionStore: Provider<SessionStore>,
    private val dependency: Provider<ViewModelDependency>
) : ViewModelAssistedFactory<FragmentHomeViewModel> {
    override fun create(handle: SavedStateHandle) = FragmentHomeViewModel(sessionStore.get(), dependency.get())
}

class FragmentMediaViewModelFactory(
    private val sessionStore: Provider<SessionStore>,
    private val dependency: Provider<ViewModelDependency>
) : ViewModelAssistedFactory<FragmentMediaViewModel> {
    /**
     * The media view model receives the store and the dependency in the same order as the rest.
     */
    override fun create(handle: SavedStateHandle) = FragmentMediaViewModel(sessionStore.get(), dependency.get())
}

class FragmentPdfViewerViewModelFactory(
    private val sessionStore: Provider<SessionStore>,
    private val dependency: Provider<ViewModelDependency>
) : ViewModelAssistedFactory<FragmentPdfViewerViewModel> {
    /**
     * Creating a PDF viewer view model asks each provider once.
     */
    override fun create(handle: SavedStateHandle) = FragmentPdfViewerViewModel(sessionStore.get(), dependency.get())
}

class FragmentPlayerViewModelFactory(
    private val sessionStore: Provider<SessionStore>,
    private val dependency: Provider<ViewModelDependency>
) : ViewModelAssistedFactory<FragmentPlayerViewModel> {
    /**
     * Each player view model built here gets its own dependency instance from the provider.
     */
    override fun create(handle: SavedStateHandle) = FragmentPlayerViewModel(sessionStore.get(), dependency.get())
}

class FragmentSettingsViewModelFactory(
    private val sessionStore: Provider<SessionStore>,
    private val dependency: Provider<ViewModelDependency>
) : ViewModelAssistedFactory<FragmentSettingsViewModel> {
    override fun create(handle: SavedStateHandle) = FragmentSettingsViewModel(sessionStore.get(), dependency.get())
}

class SharedViewModelFactory(
    private val sessionStore: Provider<SessionStore>,
    private val dependency: Provider<ViewModelDependency>
) : ViewModelAssistedFactory<SharedViewModel> {
    /**
     * The shared view model is wired exactly like the screen view models, with one store and one
     * dependency.
     */
    override fun create(handle: SavedStateHandle) = SharedViewModel(sessionStore.get(), dependency.get())
}
