/*
 * Entry point Hilt_LoginByEmailFragment calls on its component at first attach.
 */
package com.syvodor.cabo.view.login;

public interface LoginByEmailFragment_GeneratedInjector {
   void injectLoginByEmailFragment();
}
