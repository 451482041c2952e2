/*
 * Declares the no-argument injection call used by Hilt_RegistrationWholeFragment.
 */
package com.syvodor.cabo.view.registration;

public interface RegistrationWholeFragment_GeneratedInjector {
  void injectRegistrationWholeFragment();
}
