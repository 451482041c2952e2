/*
 * Injection hook the fragment base class calls on its component at first attach.
 */
package com.syvodor.cabo.view.login.change_password;

public
interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment();
}
