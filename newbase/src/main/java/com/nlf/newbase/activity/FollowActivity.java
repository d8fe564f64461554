/*
 * Lists each user record whose Is_follow flag is true, or shows the no_follow message instead when
 * there are none. init queries once through the GreenDao session and feeds the list to
 * FindAdapter. Tapping a row opens UserInfoActivity with that user's phone number in the "phone"
 * extra, and the back view finishes the screen.
 */
package com.nlf.newbase.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.greendao.db.UserDataDao;
import com.nlf.newbase.R;
import com.nlf.newbase.adapter.FindAdapter;
import com.nlf.newbase.db.GreenDaoManager;
import com.nlf.newbase.db.UserData;
import com.nlf.newbase.utils.SpacesItemDecoration;

import java.util.List;

public class FollowActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.back) LinearLayout back;
    @BindView(R.id.no_follow) TextView no_follow;
    private FindAdapter adapter;
    private List<UserData> data;
    /**
     * Topmost activity from the getParent chain, used to start UserInfoActivity.
     */
    private Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);
        activity = this;
        // Stops at the first ancestor that has no parent; a screen that is not embedded keeps
        // itself.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        init();
    }

    private void init() {
        data = GreenDaoManager.getINSTANCE().getDaoSession().
                getUserDataDao().queryBuilder().
                where(UserDataDao.Properties.Is_follow.eq(true)).list();
        adapter = new FindAdapter(R.layout.recyclerview_find_item, data);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 28));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, UserInfoActivity.class);
                intent.putExtra("phone", data.get(position).getPhone_number());
                activity.startActivity(intent);
            }
        });
        // An empty query result hides the list and shows no_follow, and a non-empty result does
        // the reverse, so exactly one of the two is visible.
        if (data.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            no_follow.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            no_follow.setVisibility(View.GONE);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
