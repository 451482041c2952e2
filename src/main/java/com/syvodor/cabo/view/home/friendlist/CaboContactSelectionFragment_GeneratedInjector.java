/*
 * Declares the single call that injects a CaboContactSelectionFragment's dependencies.
 */
package com.syvodor.cabo.view.home.friendlist;

public interface CaboContactSelectionFragment_GeneratedInjector {
  void injectCaboContactSelectionFragment();
}
