/*
 * A fragment that only supplies the title_chat string id as its title and is created with an empty
 * argument Bundle.
 */
package com.belnono.app.order;

import android.os.Bundle;

import com.belnono.app.base.RoutedFragment;
import com.belnono.app.gofer.R;

/**
 * Chat with the company. This code only routes to it: it shows its title.
 */
public class ChatFragment extends RoutedFragment {

    public static ChatFragment newInstance() {
        ChatFragment fragment = new ChatFragment();
        // An empty Bundle still makes getArguments return non-null, even after Android recreates
        // the fragment.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.string.title_chat;
    }
}
