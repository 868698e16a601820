/*
 * Lets a screen switch the main screen's tab by index without holding the activity.
 */
package com.belnono.app.interfaces;

/**
 * The main screen's two tabs: 0 holds the dashboard, 1 the screen a route opened.
 */
public interface TabController {

    void selectTab(int index);
}
