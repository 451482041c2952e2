/*
 * Resolves a fragment's ViewModel factory by asking its Hilt component, through an entry point,
 * for the contributed factory set and taking one member of it.
 */
package com.syvodor.cabo;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.EntryPoints;
import java.util.Set;

/**
 * The default ViewModel factories of the app's activities and fragments: the one factory of the set
 * their Hilt component provides (the Hilt version the app's generated code was written for kept this
 * in its runtime; the served one builds factories another way).
 */
public final class DefaultViewModelFactories {
  private DefaultViewModelFactories() {
  }

  public interface ActivityEntryPoint {
    Set<ViewModelProvider.Factory> getActivityViewModelFactory();
  }

  public interface FragmentEntryPoint {
    Set<ViewModelProvider.Factory> getFragmentViewModelFactory();
  }

  public static ViewModelProvider.Factory getFactoryFromSet(Set<ViewModelProvider.Factory> factories) {
    // An empty set yields null. With several factories, the set's iteration order decides which
    // one is returned.
    return factories.isEmpty() ? null : factories.iterator().next();
  }

  public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment) {
    // EntryPoints.get casts the fragment's component to FragmentEntryPoint, which FragmentC
    // implements.
    return getFactoryFromSet(EntryPoints.get(fragment, FragmentEntryPoint.class).getFragmentViewModelFactory());
  }
}
