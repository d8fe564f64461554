/*
 * Shows which list a home sub-tab stands for: 推荐 for type 1 and 最新 for any other value, as text in
 * the shared sub-tab layout. The type can be recorded before the view exists (setTabType) or
 * changed later (changeTabType). showType writes the text only once contentTv is bound, so
 * onCreateView always shows the type set last.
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
 * Sub-tab of the home tab: shows its type, 1 推荐 or 2 最新.
 */
public class TabMainFragment extends Fragment {
    /**
     * Defaults to 1, so a fragment that is never given a type shows 推荐.
     */
    private int tabType = 1;
    private TextView contentTv;

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void changeTabType(int tabType) {
        this.tabType = tabType;
        showType();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_sub, container, false);
        contentTv = (TextView) view.findViewById(R.id.tv_sub_content);
        showType();
        return view;
    }

    private void showType() {
        // Null until onCreateView runs, so an early changeTabType only records the type.
        if (contentTv != null) {
            contentTv.setText(getString(R.string.tab_main_type,
                    getString(tabType == 1 ? R.string.tab_recommend : R.string.tab_latest)));
        }
    }
}
