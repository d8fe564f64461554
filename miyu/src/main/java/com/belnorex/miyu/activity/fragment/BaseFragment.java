/*
 * Lifecycle template for the tab fragments. onCreateView inflates the constructor's layout and
 * binds the ButterKnife fields, and each Android callback then forwards to an empty hook. The
 * per-instance loaded flag makes onLazyLoad run once, on a visible onResume or on the first
 * unhide, whichever comes first. Later unhides call onRefreshData, and onDestroyView unbinds only
 * after onDestroyContent.
 */
package com.belnorex.miyu.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the tab fragments: inflates the given layout and binds it. Subclasses override one of
 * two hook sets: setupViews/setupData/onLazyLoad/onRefreshData, or setupContent/onPauseContent/
 * onStopContent/onDestroyContent. onLazyLoad runs the first time the fragment is visible,
 * onRefreshData each time it is shown again after being hidden.
 */
public class BaseFragment extends Fragment {

    private final int layoutResId;
    /**
     * False until the first lazy load. It is not kept in saved state, so a recreated instance
     * loads again.
     */
    private boolean loaded;

    public BaseFragment(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutResId, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        // The order is fixed (views, then content, then data), and all three run after binding, so
        // bound fields can be used.
        setupContent();
        setupData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment added hidden skips this branch and loads in onHiddenChanged when it is first
        // shown. For example, a tab added hidden loads only when it is selected.
        if (!loaded && !isHidden()) {
            loaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Already loaded means this is a return to a tab seen before, so only a refresh is
            // done.
            if (loaded) {
                onRefreshData();
            } else {
                loaded = true;
                onLazyLoad();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseContent();
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopContent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before unbind, so subclasses can still use bound views while tearing down.
        onDestroyContent();
        ButterKnife.unbind(this);
    }

    protected void setupViews() {
    }

    protected void setupData() {
    }

    protected void onLazyLoad() {
    }

    protected void onRefreshData() {
    }

    protected void setupContent() {
    }

    protected void onPauseContent() {
    }

    protected void onStopContent() {
    }

    protected void onDestroyContent() {
    }
}
