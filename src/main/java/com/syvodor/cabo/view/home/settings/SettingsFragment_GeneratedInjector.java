package com.syvodor.cabo.view.home.settings;

/**
 * A generated entry point for injection into SettingsFragment
 */
public interface SettingsFragment_GeneratedInjector {
    /**
     * Called from both onAttach overloads, only while componentContext is still null.
     */
    void injectSettingsFragment();

}
