/*
 * Injection hook that Hilt_CreateGroupFragment invokes on its component during the first attach.
 */
package com.syvodor.cabo.view.home.chat.group;

public interface CreateGroupFragment_GeneratedInjector {
  void injectCreateGroupFragment();
}
