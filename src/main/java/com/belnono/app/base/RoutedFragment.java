/*
 * Gives every routed screen one shared layout: a subclass supplies only a title string resource,
 * and initViews writes that title both into the layout's title view and to the main activity's
 * action bar.
 */
package com.belnono.app.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belnono.app.activities.MainActivity;
import com.belnono.app.gofer.R;

/** A screen this code only routes to: it shows its title, on the screen and in the action bar. */
public abstract class RoutedFragment extends BaseFragment {

    /**
     * A string resource id, resolved with getString when the views are set up.
     */
    protected abstract int getTitleId();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_routed;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        String title = getString(getTitleId());
        ((TextView) view.findViewById(R.id.txt_screen_title)).setText(title);
        MainActivity.updateTitle(title, false);
    }
}
