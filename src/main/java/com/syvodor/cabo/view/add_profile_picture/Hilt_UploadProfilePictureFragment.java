/*
 * Ties UploadProfilePictureFragment to a Hilt fragment component. The first onAttach wraps the
 * host context, keeps the wrapper in componentContext and requests injection through the lazily
 * built component. After that, getContext and onGetLayoutInflater hand out the wrapped context.
 * getDefaultViewModelProviderFactory asks DefaultViewModelFactories for a fragment factory before
 * falling back to the superclass.
 */
package com.syvodor.cabo.view.add_profile_picture;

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

/**
 * Base fragment that wraps the context and performs field injection into
 * UploadProfilePictureFragment when it is first attached.
 */
public abstract class Hilt_UploadProfilePictureFragment extends RegularBaseFragment implements GeneratedComponentManager<Object> {public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so that the lock-free null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_UploadProfilePictureFragment(int layoutId, boolean isTabHostFragment) {
    super(layoutId, isTabHostFragment);
  }

  @Override
  public final Object generatedComponent() {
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
  public final Context getContext() {
    // Returns null until the first onAttach has set componentContext, so code must not depend on a
    // context before attach.
    if (componentContext == null) {
      return null;
    }
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Injection runs only while componentContext is null. The base Fragment's onAttach(Context)
    // can dispatch to onAttach(Activity), which may already have set it, and this guard keeps
    // injection to one run per instance.
    if (componentContext == null) {
        componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        UploadProfilePictureFragment_GeneratedInjector injector = (UploadProfilePictureFragment_GeneratedInjector) generatedComponent();
        UploadProfilePictureFragment fragment = (UploadProfilePictureFragment) this;
        injector.injectUploadProfilePictureFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context means views inflated for this fragment receive a context
    // linked to the fragment rather than the bare activity.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper currentContext = componentContext;
    // A repeat attach is allowed only to the same activity. If the stored wrapper resolves to a
    // different activity, checkState throws, because the wrapper and the injected fields still
    // belong to the old host.
    Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    if (componentContext == null) {
        componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        UploadProfilePictureFragment_GeneratedInjector injector = (UploadProfilePictureFragment_GeneratedInjector) generatedComponent();
        UploadProfilePictureFragment fragment = (UploadProfilePictureFragment) this;
        injector.injectUploadProfilePictureFragment();
    }
  }

}
