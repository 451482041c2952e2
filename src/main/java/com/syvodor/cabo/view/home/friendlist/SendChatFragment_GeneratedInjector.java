package com.syvodor.cabo.view.home.friendlist;

/**
 * A generated entry point for injection into SendChatFragment
 */
public interface SendChatFragment_GeneratedInjector {
    /**
     * Called from both onAttach overloads, only while componentContext is still null.
     */
    void injectSendChatFragment();

}
