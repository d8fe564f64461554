/*
 * Edits the signed-in user's profile, found in the local user table by the phone stored in shared
 * preferences. Each row opens an input dialog, a picker or the image chooser; their callbacks
 * change the loaded UserData and the labels on screen, while chosen pictures wait as Uris in
 * path_one and path_two until save. Save copies those Uris into the entity and writes it to the
 * database; back reloads the entity instead, discarding the changes. select_type records which
 * image view the next image result belongs to.
 */
package com.nlf.newbase.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.greendao.db.UserDataDao;
import com.nlf.newbase.MyApplication;
import com.nlf.newbase.R;
import com.nlf.newbase.db.GreenDaoManager;
import com.nlf.newbase.db.UserData;
import com.nlf.newbase.utils.DialogChooseImage;
import com.nlf.newbase.utils.GlideRoundTransform;
import com.nlf.newbase.utils.InputDialog;
import com.nlf.newbase.utils.RxPhotoTool;

import java.util.Arrays;
import java.util.List;

public class UserInfoEditActivity extends AppCompatActivity {

    /**
     * Outermost activity in the getParent chain; the input dialogs are built with it so they
     * attach to that window when this screen is embedded.
     */
    private Activity activity;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.signature)
    TextView signature;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.head_photo)
    ImageView head_photo;
    @BindView(R.id.photo)
    ImageView photo;

    private UserData userData;

    /**
     * Pending head-photo Uri; null means save leaves the stored head photo unchanged.
     */
    private Uri path_one;
    /**
     * Pending album-picture Uri, with the same null rule as path_one.
     */
    private Uri path_two;

    /**
     * 0 targets the head photo and 1 the album picture; it is set before the chooser opens and
     * read when the result arrives, so the image goes to whichever view was tapped last.
     */
    private int select_type = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_edit);
        ButterKnife.bind(this);
        activity = this;
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }

        init();
    }

    private void init(){
        // Takes the first matching row; with no row get(0) throws IndexOutOfBoundsException and
        // the screen cannot open.
        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.Phone_number.eq(getUserPhone()))
                .list().get(0);
        name.setText(userData.getName());
        signature.setText(userData.getSignature());
        // String.valueOf matters here: an int passed straight to setText would be read as a string
        // resource id.
        age.setText(String.valueOf(userData.getAge()));
        if(userData.getSex() != 1){
            sex.setText("女");
        }else{
            sex.setText("男");
        }

        Glide.with(MyApplication.getContext())
                .load(userData.getHead_photo()) // 获取图片
                .apply(new RequestOptions().transform(new GlideRoundTransform(MyApplication.getContext(), 8)))
                .into(head_photo);
        // An empty stored album value skips the load and leaves the view as the layout set it.
        if (!userData.getAlbum_one().equals("")){
            Glide.with(MyApplication.getContext())
                    .load(userData.getAlbum_one()) // 获取图片
                    .apply(new RequestOptions().transform(new GlideRoundTransform(MyApplication.getContext(), 8)))
                    .into(photo);
        }
    }

    @OnClick({R.id.name_ll, R.id.signature_ll, R.id.age_ll, R.id.sex_ll, R.id.head_photo, R.id.photo, R.id.back, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.name_ll:
                InputDialog nameInputDialog = new InputDialog(activity, false);
                nameInputDialog.show();
                // The listener is attached after show(); its callback changes only the label and
                // the in-memory entity, which reaches the database only on save.
                nameInputDialog.setOnButtonOnClickListener(new InputDialog.ButtonOnClickListener() {
                    @Override
                    public void onClick(String msg) {
                        name.setText(msg);
                        userData.setName(msg);
                    }
                });

                break;
            case R.id.signature_ll:
                InputDialog signInputDialog = new InputDialog(activity, false);
                signInputDialog.show();
                signInputDialog.setOnButtonOnClickListener(new InputDialog.ButtonOnClickListener() {
                    @Override
                    public void onClick(String msg) {
                        signature.setText(msg);
                        userData.setSignature(msg);
                    }
                });

                break;
            case R.id.age_ll:
                // Age options come from the age string array; the picker callback in pick parses
                // the chosen entry.
                pick("选择年龄", age, Arrays.asList(getResources().getStringArray(R.array.age)));
                break;
            case R.id.sex_ll:
                InputDialog sexInputDialog = new InputDialog(activity, true);
                sexInputDialog.show();
                sexInputDialog.setOnButtonOnClickListener(new InputDialog.ButtonOnClickListener() {
                    @Override
                    public void onClick(String msg) {
                        sex.setText(msg);
                        // Exactly "女" stores 2 and any other text stores 1, matching the test
                        // against 1 used when the label is filled in init.
                        if (msg.equals("女")){
                            userData.setSex((byte) 2);
                        }else{
                            userData.setSex((byte) 1);
                        }
                    }
                });

                break;
            case R.id.head_photo:
                // Must be set before the chooser opens, because onActivityResult reads it to route
                // the result.
                select_type = 0;
                initDialogChooseImage();
                break;
            case R.id.photo:
                select_type = 1;
                initDialogChooseImage();
                break;
            case R.id.back:
                // Going through onBackPressed makes the on-screen back button and the system back
                // key discard edits the same way.
                onBackPressed();
                break;
            case R.id.save:
                // Only a newly picked picture replaces the stored one; the Uri is stored as its
                // string form.
                if (path_one != null) {
                    userData.setHead_photo(path_one.toString());
                }
                if (path_two != null) {
                    userData.setAlbum_one(path_two.toString());
                }

                // update writes every field of the entity, so the dialog edits and the picked
                // pictures are saved together.
                GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().update(userData);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The edits were made on the session's cached entity, which later queries return;
        // reloading it from the database drops them.
        GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().refresh(userData);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery and camera request codes are handled; any other request code does
        // nothing here.
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_FROM_PHONE://相册
                if (resultCode == RESULT_OK) {
                    // The same result is stored in only one of the two pending Uris, chosen by
                    // select_type.
                    if (select_type == 0) {
                        path_one = data.getData();
                    } else {
                        path_two = data.getData();
                    }
                    // Keeps only the read and write grant bits; a Uri without a persistable grant
                    // throws SecurityException, which is caught so the preview still loads.
                    int takeFlags = data.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    try {
                        if (select_type == 0) {
                            MyApplication.getContext().getContentResolver().takePersistableUriPermission(path_one, takeFlags);
                        } else {
                            MyApplication.getContext().getContentResolver().takePersistableUriPermission(path_two, takeFlags);
                        }
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                    if (select_type == 0) {
                        Glide.with(this).load(path_one) // 获取图片
                                .thumbnail(0.5f)
                                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getBaseContext(), 8)))
                                .into(head_photo);
                    } else {
                        Glide.with(this).load(path_two) // 获取图片
                                .thumbnail(0.5f)
                                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getBaseContext(), 8)))
                                .into(photo);
                    }
                }
                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA://相机
                // The camera's result Intent is not read; the pending Uri is copied from
                // RxPhotoTool's static imageUriFromCamera.
                if (resultCode == RESULT_OK) {
                    if (select_type == 0) {
                        path_one = RxPhotoTool.imageUriFromCamera;
                        Glide.with(this).load(RxPhotoTool.imageUriFromCamera) // 获取图片
                                .thumbnail(0.5f)
                                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getBaseContext(), 9)))
                                .into(head_photo);
                    } else {
                        path_two = RxPhotoTool.imageUriFromCamera;
                        Glide.with(this).load(RxPhotoTool.imageUriFromCamera) // 获取图片
                                .thumbnail(0.5f)
                                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getBaseContext(), 9)))
                                .into(photo);
                    }
                }
                break;
        }
    }

    private String getUserPhone(){
        SharedPreferences userPhone = getSharedPreferences("user_phone",MODE_PRIVATE);
        // Returns an empty string when no phone has been stored under this key.
        return userPhone.getString("phone",  "");
    }

    private void initDialogChooseImage(){
        new DialogChooseImage(this).show();
    }

    private void pick(String title, final TextView textView, final List<String> list){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes the list, and the same entry feeds both the label and
                        // the stored age.
                        textView.setText(list.get(options1));
                        // Integer.valueOf parses the chosen entry, for example "18" gives 18, and
                        // throws NumberFormatException for text that is not a whole number.
                        userData.setAge(Integer.valueOf(list.get(options1)));
                    }
                })
                .setTitleText(title)
                .isRestoreItem(false) //切换时是否还原，设置默认选中第一项。
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // If setPicker throws, the error is printed and the picker is shown anyway.
        try{
            pvOptions.setPicker(list);
        }catch (Exception e){
            e.printStackTrace();
        }
        pvOptions.show();
    }
}
