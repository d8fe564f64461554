/*
 * Dynamic-tab body whose text follows an int mode. setDynamicType only stores the mode for the
 * next view, while changeDynamicType also redraws at once. In showMode, 3 gives the latest string,
 * 2 the attend string, and any other value the hot one.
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
 * Content of the dynamic tab: shows its mode, 1 热门, 3 最新 or 2 关注.
 */
public class NewDynamicFragment extends Fragment {
    /**
     * Starts at 1, which showMode labels as hot.
     */
    private int dynamicType = 1;
    private TextView contentTv;

    public void setDynamicType(int mode) {
        this.dynamicType = mode;
    }

    public void changeDynamicType(int mode) {
        this.dynamicType = mode;
        showMode();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_sub, container, false);
        contentTv = (TextView) view.findViewById(R.id.tv_sub_content);
        showMode();
        return view;
    }

    private void showMode() {
        // Null before onCreateView, so a mode set earlier is only stored and appears when the view
        // is created.
        if (contentTv != null) {
            int name = dynamicType == 3 ? R.string.tab_latest
                    : dynamicType == 2 ? R.string.tab_attend : R.string.tab_hot;
            contentTv.setText(getString(R.string.tab_dynamic_mode, getString(name)));
        }
    }
}
