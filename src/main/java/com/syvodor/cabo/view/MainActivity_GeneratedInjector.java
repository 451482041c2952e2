/*
 * Declares the component method that injects a given MainActivity.
 */
package com.syvodor.cabo.view;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
