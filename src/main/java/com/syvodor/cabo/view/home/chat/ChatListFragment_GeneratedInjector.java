/*
 * Declares the one injection method that the chat list fragment's component is cast to.
 */
package com.syvodor.cabo.view.home.chat;

public interface ChatListFragment_GeneratedInjector {
  void injectChatListFragment();
}
