/*
 * Shows up to 100 stored user records, read once from the database in ascending id order, as a
 * vertical list, and opens the user info screen for a tapped row's phone number. The constructor
 * keeps the context as an Activity and then runs init. init inflates the layout, binds the
 * RecyclerView, loads the rows and wires the adapter and click handler. The same list object backs
 * both the adapter and the click lookup, so adapter positions and list indexes match.
 */
package com.nlf.newbase.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.greendao.db.UserDataDao;
import com.nlf.newbase.MyApplication;
import com.nlf.newbase.R;
import com.nlf.newbase.activity.UserInfoActivity;
import com.nlf.newbase.adapter.FindAdapter;
import com.nlf.newbase.db.GreenDaoManager;
import com.nlf.newbase.db.UserData;
import com.nlf.newbase.utils.SpacesItemDecoration;

import java.util.List;

public class FindView extends FrameLayout{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FindAdapter mAdapter;
    private List<UserData> userData;
    /**
     * Filled by casting the constructor's context, so that context must be an Activity; it is what
     * starts the user info screen.
     */
    private Activity activity;

    public FindView(@NonNull Context context) {
        super(context);
        activity = (Activity) context;
        init();
    }

    private void init(){
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.view_find,this);
        ButterKnife.bind(this,view);
        // Offset 0 with limit 100 keeps only the first hundred rows by id; with 250 rows stored,
        // the lowest hundred ids appear and the rest are not listed.
        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                .offset(0)
                .limit(100)
                .orderAsc(UserDataDao.Properties.Id).list();
        mAdapter =  new FindAdapter(R.layout.recyclerview_find_item,userData);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 30));

        // The listener is set once here; no refresh path exists, so the list reflects the database
        // only as of construction.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                // Position i indexes userData directly because the adapter was built from this
                // same list.
                intent.putExtra("phone",userData.get(i).getPhone_number());
                activity.startActivity(intent);
            }
        });
    }

}
