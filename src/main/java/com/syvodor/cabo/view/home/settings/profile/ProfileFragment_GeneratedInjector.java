/*
 * No-argument callback that the profile fragment's base class invokes once it is attached.
 */
package com.syvodor.cabo.view.home.settings.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment();
}
