/*
 * Shows the signed-in user's profile card and opens profile-related screens. onCreateView binds
 * the layout with ButterKnife, finds the top-level activity, then fills name, signature, round
 * avatar and app version from the UserData row whose phone number matches the one saved in shared
 * preferences; onResume repeats that load. Taps on four bound views all reach onClick, which picks
 * a screen or the settings dialog by view id. The Unbinder kept at creation is released in
 * onDestroyView, after which the bound fields are null.
 */
package com.nlf.newbase.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.greendao.db.UserDataDao;
import com.nlf.newbase.MyApplication;
import com.nlf.newbase.R;
import com.nlf.newbase.activity.CollectionActivity;
import com.nlf.newbase.activity.FollowActivity;
import com.nlf.newbase.activity.UserInfoEditActivity;
import com.nlf.newbase.db.GreenDaoManager;
import com.nlf.newbase.db.UserData;
import com.nlf.newbase.utils.BottomDialog;
import com.nlf.newbase.utils.SystemUtils;

public class FourFragment extends Fragment {

    /**
     * Top-level activity set in onCreateView; used for the settings dialog and the shared
     * preferences lookup.
     */
    private Activity activity;

    /**
     * Single handler for all four ids; the switch picks the target by view id, and settings opens
     * BottomDialog on the top-level activity instead of starting a screen.
     */
    @OnClick({R.id.user_info, R.id.follow, R.id.collection, R.id.setting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_info:
                startActivity(new Intent(getContext(), UserInfoEditActivity.class));
                break;
            case R.id.setting:
                BottomDialog dialog = new BottomDialog(activity);
                dialog.show();
                break;
            case R.id.follow:
                startActivity(new Intent(getContext(), FollowActivity.class));
                break;
            case R.id.collection:
                startActivity(new Intent(getContext(), CollectionActivity.class));
                break;
        }
    }

    private UserData userData;
    /**
     * Kept so onDestroyView can release the bindings.
     */
    private Unbinder unbinder;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.signature)
    TextView signature;
    @BindView(R.id.head_photo)
    ImageView head_photo;
    @BindView(R.id.version)
    TextView version;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        // walk up to the top-level parent activity
        while(activity.getParent() != null){
            activity = activity.getParent();
        }
        init();
        return view;
    }

    private void init() {
        // Requires a UserData row whose phone number equals the stored phone; only the first match
        // is used, and with none get(0) throws IndexOutOfBoundsException.
        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder().where(UserDataDao.Properties.Phone_number.eq(getUserPhone())).list().get(0);
        name.setText(userData.getName());
        signature.setText(userData.getSignature());
        // Glide loads the avatar with the application context and a circle crop, so it is shown
        // round.
        Glide.with(MyApplication.getContext())
                .load(userData.getHead_photo())
                .apply(new RequestOptions().circleCrop())
                .into(head_photo);
        version.setText(SystemUtils.getAppVersion(MyApplication.getContext()));
    }

    private String getUserPhone() {
        // Reads key "phone" from the private "user_phone" file and falls back to "" when
        // nothing is stored.
        SharedPreferences setting = activity.getSharedPreferences("user_phone", Context.MODE_PRIVATE);
        return setting.getString("phone", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the init() load on every resume, so it also runs right after onCreateView on
        // first display; data changed while another screen was on top is shown on return.
        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder().where(UserDataDao.Properties.Phone_number.eq(getUserPhone())).list().get(0);
        name.setText(userData.getName());
        signature.setText(userData.getSignature());
        Glide.with(MyApplication.getContext())
                .load(userData.getHead_photo())
                .apply(new RequestOptions().circleCrop())
                .into(head_photo);
        version.setText(SystemUtils.getAppVersion(MyApplication.getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and detaches click listeners; a second call throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
