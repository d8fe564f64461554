/*
 * Shows the locally stored circle posts in a RecyclerView and wires up their clicks. onCreateView
 * binds the views, finds the top-level activity by walking getParent, then calls init. init loads
 * the rows into circleData, and the CircleAdapter and both item listeners all index that one list.
 * An item click opens the detail screen with that row's circle_id and comment_key. A child click
 * either opens a report dialog or toggles a like and saves it, and the release button opens the
 * publish screen.
 */
package com.nlf.newbase.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.greendao.db.CircleDataDao;
import com.nlf.newbase.MyApplication;
import com.nlf.newbase.R;
import com.nlf.newbase.activity.DynamicInfoActivity;
import com.nlf.newbase.activity.ReleaseActivity;
import com.nlf.newbase.adapter.CircleAdapter;
import com.nlf.newbase.db.CircleData;
import com.nlf.newbase.db.GreenDaoManager;
import com.nlf.newbase.utils.ReportDialog;
import com.nlf.newbase.utils.SpacesItemDecoration;

import java.util.List;

/**
 * Circle tab: lists posts from the local database highest id first, with like toggling, a report
 * dialog and a publish button.
 */
public class ThreeFragment extends Fragment {

    /**
     * Top-level activity, used to start the detail screen and to own the report dialog. It must be
     * set before init so the listeners can use it.
     */
    private Activity activity;
    private List<CircleData> circleData;
    private CircleAdapter mAdapter;
    /**
     * Bound fields stay package-visible because ButterKnife's generated binder assigns them
     * directly.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.release)
    ImageView release;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();
        // walk up to the top-level parent activity
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        // init must run after ButterKnife.bind, because it uses recyclerView and release, which
        // are null until then.
        init();
        return view;
    }

    private void init() {
        // The query takes the 100 highest ids, the highest first.
        circleData = GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao().queryBuilder().offset(0).limit(100).orderDesc(CircleDataDao.Properties.Id).list();
        mAdapter = new CircleAdapter(R.layout.recyclerview_circle, circleData);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // Each onCreateView inflates a new RecyclerView, so this decoration is added once per view
        // rather than stacking.
        recyclerView.addItemDecoration(new SpacesItemDecoration(10, 15));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(getContext(), DynamicInfoActivity.class);
                // The adapter shares this list, so a click position indexes it directly.
                i.putExtra("circle_id", circleData.get(position).getCircle_id());
                i.putExtra("comment_key", circleData.get(position).getComment_key());
                // Started from the top-level activity found in onCreateView.
                activity.startActivity(i);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.more:
                        // The dialog is not given the clicked position, so it does not know which
                        // post it is for.
                        ReportDialog dialog = new ReportDialog(activity);
                        dialog.show();
                        break;
                    case R.id.like:
                        // Flips the like flag in memory, swaps the icon to match, then writes the
                        // row back so the state survives a reload.
                        circleData.get(position).setIs_like(!circleData.get(position).getIs_like());
                        Glide.with(MyApplication.getContext())
                                .load(circleData.get(position).getIs_like() ? R.drawable.like_s : R.drawable.like_n)
                                .into((ImageView) view);
                        // greenDAO's update matches the row by the entity's key, so a post with no
                        // key cannot be saved this way.
                        GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao().update(circleData.get(position));
                        break;
                }
            }
        });
        release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), ReleaseActivity.class);
                // circleData is loaded only in init, so a post published on that screen appears
                // only after this fragment's view is created again.
                startActivity(i);
            }
        });
    }
}
