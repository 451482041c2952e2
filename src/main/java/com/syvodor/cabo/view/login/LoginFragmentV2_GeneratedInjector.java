/*
 * Entry point Hilt_LoginFragmentV2 calls on its component at first attach.
 */
package com.syvodor.cabo.view.login;

public interface LoginFragmentV2_GeneratedInjector {
   void injectLoginFragmentV2();
}
