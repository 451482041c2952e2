/*
 * Passes the layout id and tab-host flag straight up to RegularBaseFragment and adds nothing of
 * its own.
 */
package com.syvodor.cabo.view.base;

/** A screen with a layout and the base members of RegularBaseFragment. */
public abstract class BaseFragment extends RegularBaseFragment {
    public BaseFragment(int layoutId, boolean isTabHostFragment) {
        super(layoutId, isTabHostFragment);
    }
}
