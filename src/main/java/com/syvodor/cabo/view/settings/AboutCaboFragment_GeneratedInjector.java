/*
 * Declares the no-argument injection call used by Hilt_AboutCaboFragment.
 */
package com.syvodor.cabo.view.settings;

public interface AboutCaboFragment_GeneratedInjector {
  void injectAboutCaboFragment();
}
