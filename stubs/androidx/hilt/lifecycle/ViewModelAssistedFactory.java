// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel, which no registry serves at the version the
// app's generated code was written for: the factory type its *_AssistedFactory classes implement.
package androidx.hilt.lifecycle;

import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    /**
     * Takes no SavedStateHandle, unlike the library's create.
     */
    ViewModel create();
}
