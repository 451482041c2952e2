/*
 * Declares the no-argument injection call made when HomeFragment first attaches.
 */
package com.syvodor.cabo.view.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment();
}
