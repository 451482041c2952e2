/*
 * Gives the terms and conditions fragment its Hilt component and a context wrapped around the base
 * one. initializeComponentContext runs on each attach but acts only once: it wraps the context and
 * injects the fragment through the injector view of the component. The component manager is built
 * on first use with double-checked locking on componentManagerLock. getContext returns null until
 * that first attach.
 */
package com.syvodor.cabo.view.settings;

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

public abstract class Hilt_TermsAndConditionsFragment extends RegularBaseFragment implements GeneratedComponentManager<Object> {
   /**
    * Null before the first attach; onAttach(Activity) compares its activity against any later one.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();

   public Hilt_TermsAndConditionsFragment(int layoutId, boolean isTabHostFragment) {
      super(layoutId, isTabHostFragment);
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         ((TermsAndConditionsFragment_GeneratedInjector)this.generatedComponent()).injectTermsAndConditionsFragment();
      }

   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            // The second null check under the lock keeps two racing threads from each building a
            // manager.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
      // The app-level factory wins; the base fragment's factory is used only when that lookup
      // yields null.
      return (ViewModelProvider.Factory)(fragmentFactory != null ? fragmentFactory : super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Fails with this message when a second attach brings a different activity, so the fragment
      // can't keep a wrapper bound to the old one.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      // Builds the inflater from a wrapper around the base class's inflater and this fragment.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
   }
}
