package com.syvodor.cabo.view.home.friendlist;

/**
 * A generated entry point for injection into InviteAdditionalNoteFragment
 */
public interface InviteAdditionalNoteFragment_GeneratedInjector {
    /**
     * The component implementing this interface performs the injection; it takes no arguments.
     */
    void injectInviteAdditionalNoteFragment();

}
