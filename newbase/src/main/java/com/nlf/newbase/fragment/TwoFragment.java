/*
 * Shows two swipeable pages, FindView and MessageView, under two text tabs. Tab clicks move the
 * ViewPager and page selection restyles the tabs, so tab order must match page order: find is page
 * 0, message page 1. Pages are rebuilt each time the fragment's view is created.
 */
package com.nlf.newbase.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.nlf.newbase.R;
import com.nlf.newbase.adapter.ViewPagerAdapter;
import com.nlf.newbase.view.FindView;
import com.nlf.newbase.view.MessageView;

import java.util.ArrayList;
import java.util.List;

public class TwoFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindViews({R.id.find, R.id.message})
    List<TextView> tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private Activity activity;
    private FindView findView;
    private MessageView messageView;
    /**
     * Handed to ViewPagerAdapter; it belongs to the fragment instance, so it outlives a destroyed
     * view and must be cleared on rebuild.
     */
    private List<View> views = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();
        // walk up to the top-level parent activity
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        init();
        return view;
    }

    private void init() {
        // A view recreated for the same fragment starts from new pages.
        views.clear();
        // Pages get the top-level activity as their context.
        findView = new FindView(activity);
        messageView = new MessageView(activity);
        views.add(findView);
        views.add(messageView);
        ViewPagerAdapter adapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        tabs.get(0).setOnClickListener(this);
        tabs.get(1).setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        viewTextColor(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find:
                viewPager.setCurrentItem(0);
                break;
            case R.id.message:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    private void viewTextColor(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            // Selected tab gets a darker colour, 24 sp text and bold; the others get 15 sp and the
            // normal typeface, e.g. position 1 enlarges message and shrinks find.
            tabs.get(i).setTextColor(Color.parseColor(i == position ? "#101010" : "#333232"));
            tabs.get(i).setTextSize((i == position ? 24 : 15));
            tabs.get(i).setTypeface((i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT));
        }
    }
}
