/*
 * Hook that Hilt_RequestsFragment calls on its component to inject the requests fragment.
 */
package com.syvodor.cabo.view.home.chat.requests;

public interface RequestsFragment_GeneratedInjector {
  void injectRequestsFragment();
}
