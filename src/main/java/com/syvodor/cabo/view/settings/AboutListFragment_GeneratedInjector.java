/*
 * Declares the no-argument injection call used by Hilt_AboutListFragment.
 */
package com.syvodor.cabo.view.settings;

public interface AboutListFragment_GeneratedInjector {
  void injectAboutListFragment();
}
