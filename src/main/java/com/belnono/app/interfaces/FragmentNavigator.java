package com.belnono.app.interfaces;

import androidx.fragment.app.Fragment;

/**
 * Shows a fragment in the main screen's container. addToBackStack lets back return to the screen
 * below; animate fades the change.
 */
public interface FragmentNavigator {

    /** The fragment takes the place of the one shown. */
    void replaceFragment(Fragment fragment, boolean addToBackStack, boolean animate);

    /** The fragment is laid over the one shown, which stays underneath. */
    void addFragment(Fragment fragment, boolean addToBackStack, boolean animate);
}
