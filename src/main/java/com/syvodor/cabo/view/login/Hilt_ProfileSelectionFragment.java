/*
 * Adds the Hilt injection setup to ProfileSelectionFragment, its subclass. The first attach wraps
 * the host context, lazily obtains a component from a FragmentComponentManager, casts it to
 * ProfileSelectionFragment_GeneratedInjector and triggers injection. After that, getContext
 * returns the wrapper and onGetLayoutInflater wraps every inflater, so fragment code sees the
 * injection-aware context. A lock around manager creation ensures that every caller of
 * generatedComponent shares one manager.
 */
package com.syvodor.cabo.view.login;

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

public abstract class Hilt_ProfileSelectionFragment extends RegularBaseFragment
      implements GeneratedComponentManager<Object> {
   public ViewComponentManager.FragmentContextWrapper componentContext;
   /**
    * volatile is required for the unlocked read in generatedComponent to observe a completely
    * initialised manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();

   public Hilt_ProfileSelectionFragment(int layoutId, boolean isTabHostFragment) {
      super(layoutId, isTabHostFragment);
   }

   @Override
   public final Object generatedComponent() {
      // Checked twice, once without and once with the lock, so that exactly one manager is created
      // even when two threads arrive together.
      if (this.componentManager == null) {
         Object lockObj = this.componentManagerLock;
         synchronized(lockObj) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Holds null until an onAttach overload assigns it.
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
      // A null factory from the app-level helper means the superclass default is used.
      return fragmentFactory != null ? fragmentFactory : super.getDefaultViewModelProviderFactory();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Guards against doing the wrap and injection twice when both onAttach overloads run for the
      // same attach.
      if (this.componentContext == null) {
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         ProfileSelectionFragment_GeneratedInjector injector = (ProfileSelectionFragment_GeneratedInjector) this.generatedComponent();
         ProfileSelectionFragment fragment = (ProfileSelectionFragment) this;
         injector.injectProfileSelectionFragment();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Re-wrapping here gives inflated views the fragment's injection context instead of the
      // plain host context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // A non-null wrapper whose activity differs from the new one means the fragment outlived its
      // first host; checkState then fails with the message below.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      if (this.componentContext == null) {
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         ProfileSelectionFragment_GeneratedInjector injector = (ProfileSelectionFragment_GeneratedInjector) this.generatedComponent();
         ProfileSelectionFragment fragment = (ProfileSelectionFragment) this;
         injector.injectProfileSelectionFragment();
      }
   }
}
