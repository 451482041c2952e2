/*
 * Declares the no-argument injection call used by Hilt_BlockedUsersFragment.
 */
package com.syvodor.cabo.view.settings;

public interface BlockedUsersFragment_GeneratedInjector {
  void injectBlockedUsersFragment();
}
