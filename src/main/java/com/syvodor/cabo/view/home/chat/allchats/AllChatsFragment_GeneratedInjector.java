package com.syvodor.cabo.view.home.chat.allchats;

/**
 * onAttach casts the fragment's component to this type, so the component must implement it.
 */
public interface AllChatsFragment_GeneratedInjector {
  void injectAllChatsFragment();
}
