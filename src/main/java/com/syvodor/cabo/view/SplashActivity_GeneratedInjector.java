/*
 * Declares the no-argument injection call used by Hilt_SplashActivity's onCreate.
 */
package com.syvodor.cabo.view;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity();
}
