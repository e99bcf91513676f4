// Stand-in for androidx.hilt.lifecycle.ViewModelAssistedFactory (androidx.hilt lifecycle not served
// here): builds one view model class; the component keeps one per class in its map.
package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    T create(SavedStateHandle handle);
}
