// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel, which no registry serves at the version the
// app's generated code was written for: builds a ViewModel through its assisted factory, keyed by the
// ViewModel's class name, and hands other classes to the delegate factory.
package androidx.hilt.lifecycle;

import android.os.Bundle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;
import java.util.Map;
import javax.inject.Provider;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    private final SavedStateViewModelFactory delegateFactory;
    private final Map<String, ? extends Provider<? extends ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;

    /**
     * owner and defaultArgs go unused in this stub, so no SavedStateHandle reaches the ViewModel;
     * the library's factory builds one from them for each ViewModel it creates.
     */
    public HiltViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, SavedStateViewModelFactory delegateFactory,
            Map<String, ? extends Provider<? extends ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        this.delegateFactory = delegateFactory;
        this.viewModelFactories = viewModelFactories;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<? extends ViewModelAssistedFactory<? extends ViewModel>> factory = viewModelFactories.get(modelClass.getCanonicalName());
        if (factory == null) {
            return delegateFactory.create(modelClass);
        }
        return (T) factory.get().create();
    }
}
