/*
 * Placeholder square sub-tab. It inflates the shared sub layout and fills its text with the
 * room-list format string, given the attend label.
 */
package com.belnorex.miyu.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnorex.miyu.R;

/**
 * Sub-tab 关注 of the square tab.
 */
public class AttenFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_tab_sub, container, false);
        ((TextView) view.findViewById(R.id.tv_sub_content)).setText(getString(R.string.tab_room_list, getString(R.string.tab_attend)));
        return view;
    }
}
