/*
 * Hosts every post-log-in screen in the single fragment_container and keeps the launch extras for
 * fragments to read. Fragments move between screens through replaceFragment and addFragment
 * (FragmentNavigator) and through selectTab (TabController). All three go through the private show
 * helper and share the selectedTab field. A back press goes first to the current BaseFragment.
 * That fragment's default handleBackPress calls onBackPressed again, and the backToFragment flag
 * sends that second call on to tab handling or the system back. A static reference to the front
 * activity lets fragments set the action bar title without holding the activity.
 */
package com.belnono.app.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belnono.app.base.BaseActivity;
import com.belnono.app.base.BaseFragment;
import com.belnono.app.gofer.R;
import com.belnono.app.interfaces.FragmentNavigator;
import com.belnono.app.interfaces.TabController;
import com.belnono.app.order.ChangePasswordFragment;
import com.belnono.app.order.PromoDashboardFragment;

/**
 * The screen after log-in. Tab 0 holds the dashboard; a route from it selects tab 1 and shows its
 * screen in the same container. Back goes to the fragment first, and from the root of tab 1 back to
 * the dashboard.
 */
public class MainActivity extends BaseActivity implements FragmentNavigator, TabController {

    /** The activity in front, for the static title setter the fragments call. */
    private static MainActivity current;

    /** The extras SplashScreenActivity passed on (e.g. "from_notification"); empty when none. */
    private Bundle extras;
    /**
     * Only 0 has meaning in this class; any other index just records that the user has left the
     * dashboard, so a back press at the root can return there.
     */
    private int selectedTab = 0;
    /**
     * True only while a fragment's handleBackPress runs, so the onBackPressed call it makes skips
     * the fragment and does the activity's own back.
     */
    private boolean backToFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Set first, so the updateTitle calls from fragments created below already find this
        // activity.
        current = this;
        // Never null after this line, so fragments can read extras without a null check.
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // On recreation the fragment manager restores the earlier fragments itself; adding the
        // dashboard again would put a second one on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, PromoDashboardFragment.newInstance()).commit();
        }
    }

    public Bundle getExtras() {
        return extras;
    }

    /**
     * Sets the action bar's title. The dashboard passes isHome true; other screens get the up
     * arrow, which goes back.
     */
    public static void updateTitle(String title, boolean isHome) {
        // Does nothing when no MainActivity is in front or the theme has no action bar.
        if (current != null && current.getSupportActionBar() != null) {
            ActionBar actionBar = current.getSupportActionBar();
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(!isHome);
        }
    }

    @Override
    public void replaceFragment(Fragment fragment, boolean addToBackStack, boolean animate) {
        show(fragment, true, addToBackStack, animate);
    }

    @Override
    public void addFragment(Fragment fragment, boolean addToBackStack, boolean animate) {
        show(fragment, false, addToBackStack, animate);
    }

    /**
     * Shared by both navigator methods and selectTab. Replace removes the container's current
     * fragment, while add keeps it underneath the new one.
     */
    private void show(Fragment fragment, boolean replace, boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animate) {
            // The four animations are enter, exit, popEnter and popExit, so popping the back stack
            // fades as well.
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);
        }
        if (replace) {
            transaction.replace(R.id.fragment_container, fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment);
        }
        if (addToBackStack) {
            // The entry has no name: entries are only popped all at once (selectTab) or one at a
            // time by back.
            transaction.addToBackStack(null);
        }
        // Does not throw when called after the state is saved; in that case the change can be lost
        // if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /** Tab 0 empties the back stack and shows the dashboard again. */
    @Override
    public void selectTab(int index) {
        // Stored before any popping, so onBackPressed already sees tab 0 afterwards.
        selectedTab = index;
        if (index == 0) {
            FragmentManager manager = getSupportFragmentManager();
            // Pops every entry synchronously, so the lookup below sees the container's root
            // fragment.
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // An existing dashboard root is kept. Otherwise a fresh one replaces the root, with no
            // back stack entry, so back from the dashboard leaves the activity.
            if (!(manager.findFragmentById(R.id.fragment_container) instanceof PromoDashboardFragment)) {
                show(PromoDashboardFragment.newInstance(), true, false, true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (!backToFragment && fragment instanceof BaseFragment) {
            // The fragment decides; its default handleBackPress comes back here.
            backToFragment = true;
            // The finally clears the flag even if the fragment throws, so later presses still
            // reach the fragment first.
            try {
                ((BaseFragment) fragment).handleBackPress();
            } finally {
                backToFragment = false;
            }
        } else if (selectedTab != 0 && getSupportFragmentManager().getBackStackEntryCount() == 0
                && !(fragment instanceof PromoDashboardFragment)) {
            // Example: a tab-1 screen was shown with addToBackStack false, so the stack is empty.
            // Back then replaces it with the dashboard instead of closing the activity.
            selectTab(0);
        } else {
            // The activity's back pops the last back stack entry when there is one, and otherwise
            // finishes the activity.
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_change_password) {
            // Put on the back stack, so back returns to the screen where the menu was used.
            replaceFragment(ChangePasswordFragment.newInstance(), true, true);
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves exactly like back, so it reaches the fragment first.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points here. A newer MainActivity may already have
        // set itself, and the destroyed one is not kept alive.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
