// Stand-in for the androidx.hilt lifecycle activity view-model factory provider (not served here).
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Unlike the class Dagger generates, this stub implements no Factory interface and has no get() or
 * create(); it has only provideFactory.
 */
public final class ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory {
    private ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory() {
    }

    public static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        ComponentActivity owner = (ComponentActivity) activity;
        Bundle defaultArgs = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        return new HiltViewModelFactory(owner, defaultArgs,
                new SavedStateViewModelFactory(application, owner, defaultArgs), viewModelFactories);
    }
}
