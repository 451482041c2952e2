package com.syvodor.cabo.view.home.friendlist;

/**
 * A generated entry point for injection into InviteSelectionFragment
 */
public interface InviteSelectionFragment_GeneratedInjector {
    /**
     * The component implementing this interface performs the injection; it takes no arguments.
     */
    void injectInviteSelectionFragment();

}
