/*
 * ApplicationC implements this, and Hilt_MainApplication.onCreate casts its component here to
 * inject.
 */
package com.syvodor.cabo;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication();
}
