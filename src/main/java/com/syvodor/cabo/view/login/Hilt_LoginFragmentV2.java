/*
 * Provides the Hilt injection setup for LoginFragmentV2, which extends this class. onAttach wraps
 * the host context, creates a FragmentComponentManager on first use, casts its component to
 * LoginFragmentV2_GeneratedInjector and calls the inject method. The wrapped context is what
 * getContext returns and what onGetLayoutInflater builds inflaters from, so both depend on an
 * earlier onAttach. Manager creation is locked so that parallel callers end up with the same
 * instance.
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

public abstract class Hilt_LoginFragmentV2 extends RegularBaseFragment
      implements GeneratedComponentManager<Object> {
   public ViewComponentManager.FragmentContextWrapper componentContext;
   /**
    * Declared volatile so that a manager assigned under the lock is seen fully built by threads
    * that read it without locking.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();

   public Hilt_LoginFragmentV2(int layoutId, boolean isTabHostFragment) {
      super(layoutId, isTabHostFragment);
   }

   @Override
   public final Object generatedComponent() {
      // The first null test avoids locking on every call; the second, inside the lock, keeps a
      // racing thread from replacing a manager that was just created.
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
      // Returns null before attach, because the field is only assigned in onAttach.
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
      // Falls back to the superclass factory when the app-level lookup yields null.
      return fragmentFactory != null ? fragmentFactory : super.getDefaultViewModelProviderFactory();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Android may call both onAttach overloads for a single attach; this guard makes the
      // wrapping and injection happen once.
      if (this.componentContext == null) {
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         LoginFragmentV2_GeneratedInjector injector = (LoginFragmentV2_GeneratedInjector) this.generatedComponent();
         LoginFragmentV2 fragment = (LoginFragmentV2) this;
         injector.injectLoginFragmentV2();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflaters derived here carry the fragment's wrapped context, so views they inflate resolve
      // against it.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // If a wrapper already exists but belongs to another activity, the fragment is being reused
      // across hosts, and the checkState below rejects it.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      if (this.componentContext == null) {
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         LoginFragmentV2_GeneratedInjector injector = (LoginFragmentV2_GeneratedInjector) this.generatedComponent();
         LoginFragmentV2 fragment = (LoginFragmentV2) this;
         injector.injectLoginFragmentV2();
      }
   }
}
