package com.syvodor.cabo.view.home.scan;

/**
 * A generated entry point for injection into ScanFragment
 */
public interface ScanFragment_GeneratedInjector {
    /**
     * Called from both onAttach overloads, only while componentContext is still null.
     */
    void injectScanFragment();

}
