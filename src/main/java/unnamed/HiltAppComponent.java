/*
 * Wires the app's dependency graph by hand. The component lazily creates one shared instance each
 * of user preferences, data store, session repository, API service, cache repository and session
 * store, and each is built from earlier ones. Each activity component hands out a map from view
 * model class names to providers of view model factories, and fragment components reuse their
 * activity's map. Every factory provider reaches the shared graph through the component-wide
 * repository and helper providers. Singletons are guarded by a lock per field, while provider
 * fields are filled on first use without locking.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import org.solbevan.app.App;
import org.solbevan.app.ui.activity.confirmation.ActivityConfirmation;
import org.solbevan.app.ui.activity.forgetPassword.ActivityForgetPassword;
import org.solbevan.app.ui.activity.intro.ActivityIntro;
import org.solbevan.app.ui.activity.login.ActivityLogin;
import org.solbevan.app.ui.activity.main.ActivityMain;
import org.solbevan.app.ui.activity.register.ActivityRegister;
import org.solbevan.app.ui.activity.resetPassword.ActivityResetPassword;
import org.solbevan.app.ui.activity.splash.ActivitySplash;
import org.solbevan.app.ui.activity.webApp.ActivityWebApp;
import org.solbevan.app.ui.fragment.apps.FragmentApps;
import org.solbevan.app.ui.fragment.category.FragmentCategories;
import org.solbevan.app.ui.fragment.dictionary.FragmentDictionary;
import org.solbevan.app.ui.fragment.exercise.FragmentExercise;
import org.solbevan.app.ui.fragment.home.FragmentHome;
import org.solbevan.app.ui.fragment.media.FragmentMedia;
import org.solbevan.app.ui.fragment.pdfViewer.FragmentPdfViewer;
import org.solbevan.app.ui.fragment.player.FragmentPlayer;
import org.solbevan.app.ui.fragment.settings.FragmentSettings;

/**
 * Application-level component. Each single-instance dependency sits in a volatile Object field
 * seeded with its own MemoizedSentinel. The field is replaced by the real instance on first use.
 */
public final class HiltAppComponent extends ApplicationComponentBase {
    /**
     * Supplies the context that every lazily built dependency gets through
     * ContextUtils.getContext, and the Application that the view model factory methods use.
     */
    public final ApplicationModule applicationModule;
    /**
     * Only checked for null before a ViewModelDependency is built.
     */
    public final ContextModule contextModule;
    /**
     * Passed to RepositoryFactory for the session repository and the API service, and null-checked
     * before a DataStore is built.
     */
    public final DataModule dataModule;
    /**
     * Built from the application context alone; the data store and the session store both read it.
     */
    public volatile Object preferenceStore = new MemoizedSentinel();
    /**
     * Built from the context and the preference store, so asking for it first also creates the
     * preferences.
     */
    public volatile Object dataStore = new MemoizedSentinel();
    /**
     * Created by RepositoryFactory from the data module and the data store.
     */
    public volatile Object sessionRepository = new MemoizedSentinel();
    /**
     * Created from the data module, the context and the session repository; the cache repository
     * depends on it.
     */
    public volatile Object apiService = new MemoizedSentinel();
    /**
     * Wraps the API service; only the session store construction reads it.
     */
    public volatile Object cacheRepository = new MemoizedSentinel();
    /**
     * Filled by getRepositoryProvider with a ScopedProvider of id 0, which yields the single
     * SessionStore.
     */
    public volatile Provider<SessionStore> repositoryProvider;
    /**
     * Holds the SessionStore after it is first created; only ScopedProvider id 0 reads and writes
     * it.
     */
    public volatile Object sessionManager = new MemoizedSentinel();
    /**
     * Filled by getHelperProvider with a ScopedProvider of id 1, which builds a new
     * ViewModelDependency on each call.
     */
    public volatile Provider<ViewModelDependency> helperProvider;

    /**
     * Only stores the modules; no dependency is built until a getter or provider asks for it.
     */
    public HiltAppComponent(
            ContextModule contextModuleParam,
            ApplicationModule applicationModuleParam,
            DataModule dataModuleParam,
            ComponentFactory componentFactoryParam) {
        applicationModule = applicationModuleParam;
        dataModule = dataModuleParam;
        contextModule = contextModuleParam;
    }

    /**
     * Check-then-set without a lock, so two threads may each create a ScopedProvider and the later
     * write wins. Both providers read the same sessionManager field, so callers still get one
     * SessionStore.
     */
    public static Provider getRepositoryProvider(HiltAppComponent component) {
        Provider provider = component.repositoryProvider;
        if (provider == null) {
            provider = component.new ScopedProvider<>(0);
            component.repositoryProvider = provider;
        }
        return provider;
    }

    /**
     * Same lazy pattern as getRepositoryProvider; since id 1 caches nothing, a lost race only
     * costs an extra provider object.
     */
    public static Provider getHelperProvider(HiltAppComponent component) {
        Provider provider = component.helperProvider;
        if (provider == null) {
            provider = component.new ScopedProvider<>(1);
            component.helperProvider = provider;
        }
        return provider;
    }

    /**
     * Each call returns a fresh builder.
     */
    @Override
    public ActivityRetainedComponentBuilder newActivityRetainedBuilder() {
        return new ActivityRetainedBuilderImpl(null);
    }

    @Override
    public void injectApp(App app) {
    }

    /**
     * Double-checked locking: once the real instance is stored, the volatile read skips the lock.
     * Otherwise the code locks the sentinel it just read and reads the field again, because
     * another thread may have finished building while this one waited.
     */
    public final DataStore getDataStore() {
        Object store = this.dataStore;
        if (store instanceof MemoizedSentinel) {
            synchronized (store) {
                store = this.dataStore;
                if (store instanceof MemoizedSentinel) {
                    // The preference store is fetched while this lock is held. It locks its own
                    // sentinel, a different object, so here the two locks are always taken data
                    // store first, preferences second.
                    Context context = ContextUtils.getContext(this.applicationModule);
                    UserPreferences preferences = this.getPreferenceStore();
                    // Throws NullPointerException before any store is built if the component was
                    // created without a data module.
                    Objects.requireNonNull(this.dataModule);
                    store = new DataStore(context, preferences);
                    // Dagger's reentrant check throws IllegalStateException if building the store
                    // recursively stored a different instance in the field meanwhile. In the usual
                    // case the field still holds the sentinel and the check passes.
                    DoubleCheck.reentrantCheck(this.dataStore, store);
                    // Publishing through the volatile field lets later calls return the instance
                    // without locking.
                    this.dataStore = store;
                }
            }
        }
        return (DataStore) store;
    }

    /**
     * Lazily builds the single cache repository from the API service. A first call here, with
     * nothing built yet, runs the whole chain in this order: preferences, data store, session
     * repository, API service, then this repository, which is five objects.
     */
    public final CacheRepository getCacheRepository() {
        Object repository = this.cacheRepository;
        if (repository instanceof MemoizedSentinel) {
            synchronized (repository) {
                repository = this.cacheRepository;
                if (repository instanceof MemoizedSentinel) {
                    repository = new CacheRepository(this.getApiService());
                    DoubleCheck.reentrantCheck(this.cacheRepository, repository);
                    this.cacheRepository = repository;
                }
            }
        }
        return (CacheRepository) repository;
    }

    /**
     * Lazily builds the single session repository from the data module and the data store, so a
     * first call also builds the preferences and the data store.
     */
    public final SessionRepository getSessionRepository() {
        Object repository = this.sessionRepository;
        if (repository instanceof MemoizedSentinel) {
            synchronized (repository) {
                repository = this.sessionRepository;
                if (repository instanceof MemoizedSentinel) {
                    repository = RepositoryFactory.createSessionRepository(this.dataModule, this.getDataStore());
                    DoubleCheck.reentrantCheck(this.sessionRepository, repository);
                    this.sessionRepository = repository;
                }
            }
        }
        return (SessionRepository) repository;
    }

    /**
     * Lazily builds the single preference store from the application context. It is the end of
     * every chain and asks for no other dependency.
     */
    public final UserPreferences getPreferenceStore() {
        Object preferences = this.preferenceStore;
        if (preferences instanceof MemoizedSentinel) {
            synchronized (preferences) {
                preferences = this.preferenceStore;
                if (preferences instanceof MemoizedSentinel) {
                    preferences = new UserPreferences(ContextUtils.getContext(this.applicationModule));
                    DoubleCheck.reentrantCheck(this.preferenceStore, preferences);
                    this.preferenceStore = preferences;
                }
            }
        }
        return (UserPreferences) preferences;
    }

    /**
     * Lazily builds the single API service, so a first call also builds the session repository,
     * data store and preferences beneath it.
     */
    public final ApiService getApiService() {
        Object service = this.apiService;
        if (service instanceof MemoizedSentinel) {
            synchronized (service) {
                service = this.apiService;
                if (service instanceof MemoizedSentinel) {
                    service = RepositoryFactory.createApiService(this.dataModule, ContextUtils.getContext(this.applicationModule), this.getSessionRepository());
                    DoubleCheck.reentrantCheck(this.apiService, service);
                    this.apiService = service;
                }
            }
        }
        return (ApiService) service;
    }

    public final class ActivityRetainedBuilderImpl implements ActivityRetainedComponentBuilder {
        public ActivityRetainedBuilderImpl(ComponentFactory factory) {
        }
    }

    public final class ActivityBuilderImpl extends ActivityBuilderBase {
        public ActivityBuilderImpl(ComponentFactory factory) {
        }

        /**
         * Hands out a new activity component builder on each call.
         */
        @Override
        public ActivityComponentBuilder newActivityComponentBuilder() {
            return new ActivityComponentBuilderImpl(null);
        }

        public final class ActivityComponentImpl extends ActivityComponentBase {
            public volatile Provider<ActivityConfirmationViewModelFactory> activityConfirmationProvider;
            public volatile Provider<ActivityForgetPasswordViewModelFactory> activityForgetPasswordProvider;
            public volatile Provider<ActivityLoginViewModelFactory> activityLoginProvider;
            public volatile Provider<ActivityRegisterViewModelFactory> activityRegisterProvider;
            public volatile Provider<ActivityResetPasswordViewModelFactory> activityResetPasswordProvider;
            public volatile Provider<ActivitySplashViewModelFactory> activitySplashProvider;
            public volatile Provider<ActivityWebAppViewModelFactory> activityWebAppProvider;
            public volatile Provider<FragmentAppsViewModelFactory> fragmentAppsProvider;
            public volatile Provider<FragmentCategoriesViewModelFactory> fragmentCategoriesProvider;
            public volatile Provider<FragmentDictionaryViewModelFactory> fragmentDictionaryProvider;
            public volatile Provider<FragmentHomeViewModelFactory> fragmentHomeProvider;
            public volatile Provider<FragmentMediaViewModelFactory> fragmentMediaProvider;
            public volatile Provider<FragmentPdfViewerViewModelFactory> fragmentPdfViewerProvider;
            public volatile Provider<FragmentPlayerViewModelFactory> fragmentPlayerProvider;
            public volatile Provider<FragmentSettingsViewModelFactory> fragmentSettingsProvider;
            public volatile Provider<SharedViewModelFactory> sharedViewModelProvider;
            public final Activity activity;

            public ActivityComponentImpl(Activity activity, ComponentFactory factory) {
                this.activity = activity;
            }

            /**
             * The cast runs before the null check. A context that is not an Application throws
             * ClassCastException, while a null one passes the cast and then fails the check with
             * the given message.
             */
            @Override
            public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
                Application applicationContext = (Application) HiltAppComponent.this.applicationModule.context.getApplicationContext();
                Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
                // Returns a single factory that serves this activity's view models from the
                // provider map built below.
                return Collections.singleton(ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity,
                        applicationContext, getViewModelFactoryMap()));
            }

            /**
             * Each call gives a new fragment component builder.
             */
            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilderImpl(null);
            }

            // Each view model factory provider is created on first use and kept in its field.
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelFactoryMap() {
                // A new map is built on each call, but the providers in it persist in this
                // activity component's fields, so repeated calls map each key to the same
                // provider. Keys are fully qualified view model class names, and the id given to
                // each ViewModelFactoryProvider selects the matching case in its get.
                ProviderMapBuilder builder = new ProviderMapBuilder<>(16);
                Provider confirmation = activityConfirmationProvider;
                // No lock here, so racing threads may each create a provider. Every such provider
                // builds factories from the same component-wide providers.
                if (confirmation == null) {
                    confirmation = new ViewModelFactoryProvider<>(0);
                    activityConfirmationProvider = confirmation;
                }
                // Id 0 maps to the confirmation entry, and each following key takes the next id,
                // up to 15 for the shared view model.
                builder.map.put("org.solbevan.app.ui.activity.confirmation.ActivityConfirmationViewModel", confirmation);
                Provider forgetPassword = activityForgetPasswordProvider;
                if (forgetPassword == null) {
                    forgetPassword = new ViewModelFactoryProvider<>(1);
                    activityForgetPasswordProvider = forgetPassword;
                }
                builder.map.put("org.solbevan.app.ui.activity.forgetPassword.ActivityForgetPasswordViewModel", forgetPassword);
                Provider login = activityLoginProvider;
                if (login == null) {
                    login = new ViewModelFactoryProvider<>(2);
                    activityLoginProvider = login;
                }
                builder.map.put("org.solbevan.app.ui.activity.login.ActivityLoginViewModel", login);
                Provider register = activityRegisterProvider;
                if (register == null) {
                    register = new ViewModelFactoryProvider<>(3);
                    activityRegisterProvider = register;
                }
                builder.map.put("org.solbevan.app.ui.activity.register.ActivityRegisterViewModel", register);
                Provider resetPassword = activityResetPasswordProvider;
                if (resetPassword == null) {
                    resetPassword = new ViewModelFactoryProvider<>(4);
                    activityResetPasswordProvider = resetPassword;
                }
                builder.map.put("org.solbevan.app.ui.activity.resetPassword.ActivityResetPasswordViewModel", resetPassword);
                Provider splash = activitySplashProvider;
                if (splash == null) {
                    splash = new ViewModelFactoryProvider<>(5);
                    activitySplashProvider = splash;
                }
                builder.map.put("org.solbevan.app.ui.activity.splash.ActivitySplashViewModel", splash);
                Provider webApp = activityWebAppProvider;
                if (webApp == null) {
                    webApp = new ViewModelFactoryProvider<>(6);
                    activityWebAppProvider = webApp;
                }
                builder.map.put("org.solbevan.app.ui.activity.webApp.ActivityWebAppViewModel", webApp);
                Provider apps = fragmentAppsProvider;
                if (apps == null) {
                    apps = new ViewModelFactoryProvider<>(7);
                    fragmentAppsProvider = apps;
                }
                builder.map.put("org.solbevan.app.ui.fragment.apps.FragmentAppsViewModel", apps);
                Provider categories = fragmentCategoriesProvider;
                if (categories == null) {
                    categories = new ViewModelFactoryProvider<>(8);
                    fragmentCategoriesProvider = categories;
                }
                builder.map.put("org.solbevan.app.ui.fragment.category.FragmentCategoriesViewModel", categories);
                Provider dictionary = fragmentDictionaryProvider;
                if (dictionary == null) {
                    dictionary = new ViewModelFactoryProvider<>(9);
                    fragmentDictionaryProvider = dictionary;
                }
                builder.map.put("org.solbevan.app.ui.fragment.dictionary.FragmentDictionaryViewModel", dictionary);
                Provider home = fragmentHomeProvider;
                if (home == null) {
                    home = new ViewModelFactoryProvider<>(10);
                    fragmentHomeProvider = home;
                }
                builder.map.put("org.solbevan.app.ui.fragment.home.FragmentHomeViewModel", home);
                Provider media = fragmentMediaProvider;
                if (media == null) {
                    media = new ViewModelFactoryProvider<>(11);
                    fragmentMediaProvider = media;
                }
                builder.map.put("org.solbevan.app.ui.fragment.media.FragmentMediaViewModel", media);
                Provider pdfViewer = fragmentPdfViewerProvider;
                if (pdfViewer == null) {
                    pdfViewer = new ViewModelFactoryProvider<>(12);
                    fragmentPdfViewerProvider = pdfViewer;
                }
                builder.map.put("org.solbevan.app.ui.fragment.pdfViewer.FragmentPdfViewerViewModel", pdfViewer);
                Provider player = fragmentPlayerProvider;
                if (player == null) {
                    player = new ViewModelFactoryProvider<>(13);
                    fragmentPlayerProvider = player;
                }
                builder.map.put("org.solbevan.app.ui.fragment.player.FragmentPlayerViewModel", player);
                Provider settings = fragmentSettingsProvider;
                if (settings == null) {
                    settings = new ViewModelFactoryProvider<>(14);
                    fragmentSettingsProvider = settings;
                }
                builder.map.put("org.solbevan.app.ui.fragment.settings.FragmentSettingsViewModel", settings);
                Provider shared = sharedViewModelProvider;
                if (shared == null) {
                    shared = new ViewModelFactoryProvider<>(15);
                    sharedViewModelProvider = shared;
                }
                builder.map.put("org.solbevan.app.sharedViewModel.SharedViewModel", shared);
                // After sixteen puts with distinct keys the map holds entries, so callers get a
                // read-only view of it.
                return builder.map.size() != 0 ? Collections.unmodifiableMap(builder.map) : Collections.emptyMap();
            }

            @Override
            public void injectActivityIntro(ActivityIntro activity) {}

            @Override
            public void injectActivityWebApp(ActivityWebApp activity) {}

            @Override
            public void injectActivityLogin(ActivityLogin activity) {}

            @Override
            public void injectActivityRegister(ActivityRegister activity) {}

            @Override
            public void injectActivityForgetPassword(ActivityForgetPassword activity) {}

            @Override
            public void injectActivityResetPassword(ActivityResetPassword activity) {}

            @Override
            public void injectActivityConfirmation(ActivityConfirmation activity) {}

            @Override
            public void injectActivityMain(ActivityMain activity) {}

            @Override
            public void injectActivitySplash(ActivitySplash activity) {}

            /**
             * One class serves all sixteen factory bindings, and the id chosen at creation picks
             * which factory get builds.
             */
            public final class ViewModelFactoryProvider<T> implements Provider<T> {
                public final int id;

                public ViewModelFactoryProvider(int id) {
                    this.id = id;
                }

                @Override
                public T get() {
                    // Every call constructs a new factory object. Only the repository and helper
                    // providers passed into it are shared across the whole application.
                    switch (id) {
                        case 0: {
                            // Both providers come from the application component, so every factory
                            // reaches the same SessionStore, while the helper provider gives a
                            // fresh ViewModelDependency on each get.
                            Provider repositories = HiltAppComponent.getRepositoryProvider(HiltAppComponent.this);
                            Provider helpers = HiltAppComponent.getHelperProvider(HiltAppComponent.this);
                            return (T) new ActivityConfirmationViewModelFactory(repositories, helpers);
                        }
                        case 1: {
                            Provider repositories = HiltAppComponent.getRepositoryProvider(HiltAppComponent.this);
                            Provider helpers = HiltAppComponent.getHelperProvider(HiltAppComponent.this);
                            return (T) new ActivityForgetPasswordViewModelFactory(repositories, helpers);
                        }
                        case 2: {
                            Provider repositories = HiltAppComponent.getRepositoryProvider(HiltAppComponent.this);
                            Provider helpers = HiltAppComponent.getHelperProvider(HiltAppComponent.this);
                            return (T) new ActivityLoginViewModelFactory(repositories, helpers);
                        }
                        case 3: {
                            Provider repositories = HiltAppComponent.getRepositoryProvider(HiltAppComponent.this);
                            Provider helpers = HiltAppComponent.getHelperProvider(HiltAppComponent.this);
                            return (T) new ActivityRegisterViewModelFactory(repositories, helpers);
                        }
                        case 4: {
                            Provider repositories = HiltAppComponent.getRepositoryProvider(HiltAppComponent.this);
                            Provider helpers = HiltAppComponent.getHelperProvider(HiltAppComponent.this);
                            return (T) new ActivityResetPasswordViewModelFactory(repositories, helpers);
                        }
                        case 5: {
                            Provider repositories = HiltAppComponent.getRepositoryProvider(HiltAppComponent.this);
                            Provider helpers = HiltAppComponent.getHelperProvider(HiltAppComponent.this);
                            return (T) new ActivitySplashViewModelFactory(repositories, helpers);
                        }
                        case 6: {
                            Provider repositories = HiltAppComponent.getRepositoryProvider(HiltAppComponent.this);
                            Provider helpers = HiltAppComponent.getHelperProvider(HiltAppComponent.this);
                            return (T) new ActivityWebAppViewModelFactory(repositories, helpers);
                        }
                        case 7: {
                            Provider repositories = HiltAppComponent.getRepositoryProvider(HiltAppComponent.this);
                            Provider helpers = HiltAppComponent.getHelperProvider(HiltAppComponent.this);
                            return (T) new FragmentAppsViewModelFactory(repositories, helpers);
                        }
                        case 8: {
                            Provider repositories = HiltAppComponent.getRepositoryProvider(HiltAppComponent.this);
                            Provider helpers = HiltAppComponent.getHelperProvider(HiltAppComponent.this);
                            return (T) new FragmentCategoriesViewModelFactory(repositories, helpers);
                        }
                        case 9: {
                            Provider repositories = HiltAppComponent.getRepositoryProvider(HiltAppComponent.this);
                            Provider helpers = HiltAppComponent.getHelperProvider(HiltAppComponent.this);
                            return (T) new FragmentDictionaryViewModelFactory(repositories, helpers);
                        }
                        case 10: {
                            Provider repositories = HiltAppComponent.getRepositoryProvider(HiltAppComponent.this);
                            Provider helpers = HiltAppComponent.getHelperProvider(HiltAppComponent.this);
                            return (T) new FragmentHomeViewModelFactory(repositories, helpers);
                        }
                        case 11: {
                            Provider repositories = HiltAppComponent.getRepositoryProvider(HiltAppComponent.this);
                            Provider helpers = HiltAppComponent.getHelperProvider(HiltAppComponent.this);
                            return (T) new FragmentMediaViewModelFactory(repositories, helpers);
                        }
                        case 12: {
                            Provider repositories = HiltAppComponent.getRepositoryProvider(HiltAppComponent.this);
                            Provider helpers = HiltAppComponent.getHelperProvider(HiltAppComponent.this);
                            return (T) new FragmentPdfViewerViewModelFactory(repositories, helpers);
                        }
                        case 13: {
                            Provider repositories = HiltAppComponent.getRepositoryProvider(HiltAppComponent.this);
                            Provider helpers = HiltAppComponent.getHelperProvider(HiltAppComponent.this);
                            return (T) new FragmentPlayerViewModelFactory(repositories, helpers);
                        }
                        case 14: {
                            Provider repositories = HiltAppComponent.getRepositoryProvider(HiltAppComponent.this);
                            Provider helpers = HiltAppComponent.getHelperProvider(HiltAppComponent.this);
                            return (T) new FragmentSettingsViewModelFactory(repositories, helpers);
                        }
                        case 15: {
                            Provider repositories = HiltAppComponent.getRepositoryProvider(HiltAppComponent.this);
                            Provider helpers = HiltAppComponent.getHelperProvider(HiltAppComponent.this);
                            return (T) new SharedViewModelFactory(repositories, helpers);
                        }
                        default:
                            // Reached only for an id outside 0 to 15, and getViewModelFactoryMap
                            // assigns ids only in that range.
                            throw new AssertionError(id);
                    }
                }
            }

            /**
             * The fragment scope holds only its fragment, and it takes view model providers from
             * the enclosing activity component.
             */
            public final class FragmentComponentImpl extends FragmentComponentBase {
                public final Fragment fragment;

                public FragmentComponentImpl(Fragment fragment, ComponentFactory factory) {
                    this.fragment = fragment;
                }

                @Override
                public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
                    // Same cast-then-check order as the activity version: a non-Application
                    // context throws ClassCastException, and a null one fails with the message.
                    Application applicationContext = (Application) HiltAppComponent.this.applicationModule.context.getApplicationContext();
                    Objects.requireNonNull(applicationContext,
                            "Cannot return null from a non-@Nullable @Provides method");
                    // Uses the enclosing activity component's map, so a fragment and its activity
                    // share the same cached factory providers.
                    return Collections.singleton(ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment,
                            applicationContext, ActivityComponentImpl.this.getViewModelFactoryMap()));
                }

                @Override
                public void injectFragmentExercise(FragmentExercise fragment) {}

                @Override
                public void injectFragmentCategories(FragmentCategories fragment) {}

                @Override
                public void injectFragmentPlayer(FragmentPlayer fragment) {}

                @Override
                public void injectFragmentSettings(FragmentSettings fragment) {}

                @Override
                public void injectFragmentPdfViewer(FragmentPdfViewer fragment) {}

                @Override
                public void injectFragmentApps(FragmentApps fragment) {}

                @Override
                public void injectEntryPointFragment(SearchFragment fragment) {}

                @Override
                public void injectFragmentHome(FragmentHome fragment) {}

                @Override
                public void injectFragmentDictionary(FragmentDictionary fragment) {}

                @Override
                public void injectFragmentMedia(FragmentMedia fragment) {}
            }

            public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentComponentBuilderImpl(ComponentFactory factory) {}
            }
        }

        public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
            public Activity activity;

            public ActivityComponentBuilderImpl(ComponentFactory factory) {
            }
        }
    }

    /**
     * One class serves two bindings chosen by id: 0 for the shared SessionStore, and 1 for a new
     * ViewModelDependency each time.
     */
    public final class ScopedProvider<T> implements Provider<T> {
        public final int id;

        public ScopedProvider(int id) {
            this.id = id;
        }

        @Override
        public T get() {
            // Any id other than 0 or 1 throws AssertionError; getRepositoryProvider and
            // getHelperProvider only pass 0 and 1.
            if (id != 0) {
                if (id != 1) {
                    throw new AssertionError(this.id);
                }

                // Throws NullPointerException when the context module is null. Otherwise a new,
                // unshared dependency is returned on each call.
                Objects.requireNonNull(HiltAppComponent.this.contextModule);
                return (T) new ViewModelDependency();
            }

            // Same double-checked locking as the component getters, applied to the sessionManager
            // field.
            HiltAppComponent component = HiltAppComponent.this;
            Object manager = component.sessionManager;
            if (manager instanceof MemoizedSentinel) {
                synchronized (manager) {
                    manager = component.sessionManager;
                    if (manager instanceof MemoizedSentinel) {
                        // Construction asks for the preference store first and then the cache
                        // repository. The cache repository pulls in the data store, session
                        // repository and API service under their own locks while this lock is
                        // held.
                        manager = new SessionStore(ContextUtils.getContext(component.applicationModule), component.getPreferenceStore(), component.getCacheRepository());
                        // Throws IllegalStateException only if a recursive build stored a
                        // different SessionStore in the field meanwhile.
                        DoubleCheck.reentrantCheck(component.sessionManager, manager);
                        component.sessionManager = manager;
                    }
                }
            }
            return (T) manager;
        }
    }
}
