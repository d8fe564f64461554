/*
 * Shows another user's profile, looked up in the local user table by the phone number passed as
 * the "phone" extra. init copies name, signature, age and job into text views and uses Glide for
 * the sex icon, follow icon and head photo. onClick toggles the follow flag and writes it back to
 * the database, opens a chat with this user, closes the screen or opens a report dialog.
 */
package com.nlf.newbase.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.greendao.db.UserDataDao;
import com.nlf.newbase.MyApplication;
import com.nlf.newbase.R;
import com.nlf.newbase.db.GreenDaoManager;
import com.nlf.newbase.db.UserData;
import com.nlf.newbase.utils.GlideRoundTransform;
import com.nlf.newbase.utils.ReportDialog;

public class UserInfoActivity extends AppCompatActivity {

    /**
     * Outermost activity in the getParent chain; the report dialog is built with it so the dialog
     * attaches to that window when this screen is embedded in a parent activity.
     */
    private Activity activity;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.signature)
    TextView signature;
    @BindView(R.id.my_info)
    TextView my_info;
    @BindView(R.id.follow_icon)
    ImageView follow_icon;
    @BindView(R.id.follow_text)
    TextView follow_text;
    @BindView(R.id.head_photo)
    ImageView head_photo;

    private UserData userData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        activity = this;
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }

        init();
    }

    private void init(){
        Intent intent = getIntent();
        // Takes the first matching row; a phone with no row makes get(0) throw
        // IndexOutOfBoundsException, and every later handler relies on userData having been set
        // here.
        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.Phone_number.eq(intent.getStringExtra("phone")))
                .list().get(0);
        name.setText(userData.getName());
        signature.setText(userData.getSignature());
        // A sex value of 1 shows the boy drawable; any other value, including the 2 stored by the
        // edit screen, shows the girl drawable.
        if (userData.getSex() != 1){
            Glide.with(MyApplication.getContext())
                    .load(R.drawable.girl)
                    .into(sex);
        }else{
            Glide.with(MyApplication.getContext())
                    .load(R.drawable.boy)
                    .into(sex);
        }
        // Age and job share one label; for example age 25 with job "teacher" gives "25岁，teacher".
        my_info.setText(userData.getAge() + "岁，" + userData.getJob());
        if (userData.getIs_follow()){
            Glide.with(MyApplication.getContext())
                    .load(R.drawable.follow_s)
                    .into(follow_icon);
            follow_text.setText("已关注");
        }else{
            Glide.with(MyApplication.getContext())
                    .load(R.drawable.follow_n)
                    .into(follow_icon);
            follow_text.setText("关注");
        }
        Glide.with(MyApplication.getContext())
                .load(userData.getHead_photo())
                .apply(new RequestOptions().transform(new GlideRoundTransform(MyApplication.getContext(), 0)))
                .into(head_photo);
    }

    @OnClick({R.id.follow_btn, R.id.chat_btn, R.id.back, R.id.more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.follow_btn:
                // Icon, label and flag switch together so the screen keeps matching the stored
                // flag; update then writes the whole entity back, including any other field
                // changed on it in memory.
                if (userData.getIs_follow()){
                    Glide.with(MyApplication.getContext())
                            .load(R.drawable.follow_n)
                            .into(follow_icon);
                    follow_text.setText("关注");
                    userData.setIs_follow(false);
                }else{
                    Glide.with(MyApplication.getContext())
                            .load(R.drawable.follow_s)
                            .into(follow_icon);
                    follow_text.setText("已关注");
                    userData.setIs_follow(true);
                }
                GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().update(userData);
                break;
            case R.id.chat_btn:
                Intent intent = new Intent(getBaseContext(), ChatActivity.class);
                // The chat screen receives this user's phone number under the "toUserPhone" key.
                intent.putExtra("toUserPhone", userData.getPhone_number());
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.more:
                new ReportDialog(activity).show();
                break;
        }
    }
}
