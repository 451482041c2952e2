/*
 * Supplies the Hilt injection plumbing for LoginByEmailFragment, which extends this class. On
 * attach it wraps the host context, lazily builds one FragmentComponentManager, casts its
 * component to LoginByEmailFragment_GeneratedInjector and calls the inject method. getContext and
 * onGetLayoutInflater both hand out the wrapped context rather than the raw host, so
 * componentContext must be set by onAttach before either is relied on. The component is created
 * under a lock so that concurrent callers share a single manager.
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

public abstract class Hilt_LoginByEmailFragment extends RegularBaseFragment
      implements GeneratedComponentManager<Object> {
   public ViewComponentManager.FragmentContextWrapper componentContext;
   /**
    * volatile, together with the lock in generatedComponent, makes every thread see one fully
    * constructed manager once it is published.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();

   public Hilt_LoginByEmailFragment(int layoutId, boolean isTabHostFragment) {
      super(layoutId, isTabHostFragment);
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the outer test skips the lock after the first creation, and the
      // inner test stops two threads that both saw null from each building a manager.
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
      // Null until onAttach has run, so a caller before attach gets null instead of the host
      // context.
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
      // When the app-level lookup returns null, the framework's default factory from the
      // superclass is used instead.
      return fragmentFactory != null ? fragmentFactory : super.getDefaultViewModelProviderFactory();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Both onAttach overloads can run during one attach, so this null test lets only the first
      // one build the wrapper and inject.
      if (this.componentContext == null) {
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         LoginByEmailFragment_GeneratedInjector injector = (LoginByEmailFragment_GeneratedInjector) this.generatedComponent();
         LoginByEmailFragment fragment = (LoginByEmailFragment) this;
         injector.injectLoginByEmailFragment();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wrapping the inflater's context means views inflated for this fragment resolve against the
      // fragment's injection context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // A fragment re-attached to a different activity would still hold the old wrapper; comparing
      // its activity catches that case, and checkState then fails with the message below.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      if (this.componentContext == null) {
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         LoginByEmailFragment_GeneratedInjector injector = (LoginByEmailFragment_GeneratedInjector) this.generatedComponent();
         LoginByEmailFragment fragment = (LoginByEmailFragment) this;
         injector.injectLoginByEmailFragment();
      }
   }
}
