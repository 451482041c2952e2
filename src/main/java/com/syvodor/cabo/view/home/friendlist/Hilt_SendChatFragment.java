/*
 * Base class for SendChatFragment that attaches a Hilt component to the fragment and runs its
 * injection the first time it attaches. On that first onAttach it wraps the host context in a
 * FragmentContextWrapper bound to this fragment. It then gets the component from a lazily built
 * FragmentComponentManager and calls the injector entry point. Afterwards getContext and the
 * layout inflater hand out the wrapped context, and ViewModels go first to the factory from
 * DefaultViewModelFactories.
 */
package com.syvodor.cabo.view.home.friendlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.syvodor.cabo.view.base.RegularBaseFragment;

import com.syvodor.cabo.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SendChatFragment extends RegularBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first onAttach; afterwards it is the context getContext returns and the one
     * later attaches are checked against.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Built at most once by generatedComponent; volatile so a thread that reads it as non-null
     * outside the lock sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public Hilt_SendChatFragment(int layoutId, boolean isTabHostFragment) {
        super(layoutId, isTabHostFragment);
    }

    @Override
    public final Context getContext() {
        // Returns null before onAttach has run, because the field is set nowhere else.
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Whichever onAttach overload runs first sets up the context and injection; this null
        // check keeps the other overload, or a repeat attach, from doing it again.
        if (componentContext == null) {
            // super.getContext is needed because this class's getContext returns componentContext,
            // which is still null at this point.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            SendChatFragment_GeneratedInjector injector = (SendChatFragment_GeneratedInjector) generatedComponent();
            SendChatFragment fragment = (SendChatFragment) this;
            // Injection happens inside onAttach, so injected members are ready before onCreate and
            // any later callback.
            injector.injectSendChatFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment must not be reattached to a different activity
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // A second attach to the same activity passes the check above and skips setup, keeping the
        // first wrapper and component.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            SendChatFragment_GeneratedInjector injector = (SendChatFragment_GeneratedInjector) generatedComponent();
            SendChatFragment fragment = (SendChatFragment) this;
            injector.injectSendChatFragment();
        }
    }

    // Inflated views receive a context that carries this fragment's component
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
        // When DefaultViewModelFactories yields null, the factory from RegularBaseFragment's chain
        // is used instead.
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
