/*
 * Declares the no-argument injection call used by Hilt_RegistrationFragment.
 */
package com.syvodor.cabo.view.registration;

public interface RegistrationFragment_GeneratedInjector {
  void injectRegistrationFragment();
}
