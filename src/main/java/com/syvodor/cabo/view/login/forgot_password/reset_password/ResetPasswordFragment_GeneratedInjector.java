/*
 * Injection hook the fragment base class calls on its component at first attach.
 */
package com.syvodor.cabo.view.login.forgot_password.reset_password;

public
interface ResetPasswordFragment_GeneratedInjector {
  void injectResetPasswordFragment();
}
