package com.syvodor.cabo.view.home.chat.chatdetail;

/**
 * onAttach casts the fragment's component to this type, so the component must implement it.
 */
public interface ChatDetailFragment_GeneratedInjector {
  void injectChatDetailFragment();
}
