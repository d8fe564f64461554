/*
 * Lets the user compose a post made of typed text and an optional picture chosen through an
 * image-chooser dialog. onCreate binds the views, then init loads the user rows matching the phone
 * number kept in shared preferences and gives back, release and the picture view one shared click
 * handler. onActivityResult takes a gallery or camera result, stores the picture's Uri in path and
 * shows a rounded preview in the same picture view. Publishing checks only that the trimmed text
 * is non-empty, then shows a toast and closes the screen.
 */
package com.nlf.newbase.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.greendao.db.UserDataDao;
import com.nlf.newbase.MyApplication;
import com.nlf.newbase.R;
import com.nlf.newbase.db.GreenDaoManager;
import com.nlf.newbase.db.UserData;
import com.nlf.newbase.utils.DialogChooseImage;
import com.nlf.newbase.utils.GlideRoundTransform;
import com.nlf.newbase.utils.RxPhotoTool;

import java.util.List;

public class ReleaseActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.release)
    TextView release;
    @BindView(R.id.input_edit)
    EditText input_edit;
    @BindView(R.id.select_photo)
    ImageView select_photo;

    /**
     * Rows of the local user table whose phone number equals the one returned by getUserPhone;
     * filled once in init.
     */
    private List<UserData> userInfoData;

    /**
     * Uri of the most recently picked picture, from either the gallery result or the camera's
     * static Uri; each new pick overwrites it.
     */
    private Uri path;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        // Binding has to follow setContentView because it looks views up in the inflated layout;
        // init then relies on the bound fields being non-null.
        ButterKnife.bind(this);

        init();

    }

    private void init(){
        userInfoData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.Phone_number.eq(getUserPhone()))
                .list();
        back.setOnClickListener(this);
        release.setOnClickListener(this);
        select_photo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.release:
                // Whitespace-only input counts as empty, so text such as "   " gets the prompt
                // toast and the screen stays open.
                if (input_edit.getText().toString().trim().equals("")){
                    Toast.makeText(getBaseContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getBaseContext(), "发布成功，请等待审核~", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case R.id.select_photo:
                initDialogChooseImage();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_FROM_PHONE://相册
                if (resultCode == RESULT_OK) {
                    path = data.getData();
                    // Keeps only the read and write grant bits the picker set on the result;
                    // takePersistableUriPermission keeps that access across restarts and throws
                    // SecurityException when the Uri offers no persistable grant, which is caught
                    // so the preview still loads.
                    int takeFlags = data.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    try {
                        MyApplication.getContext().getContentResolver().takePersistableUriPermission(path, takeFlags);
                    }catch (SecurityException e){
                        e.printStackTrace();
                    }
                    // thumbnail(0.5f) shows a half-size version first while the full image
                    // decodes.
                    Glide.with(this).load(path) // 获取图片
                            .thumbnail(0.5f)
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getBaseContext(), 9)))
                            .into(select_photo);
                }
                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA://相机
                if (resultCode == RESULT_OK) {
                    // The camera's result Intent is not read; the Uri comes from RxPhotoTool's
                    // static imageUriFromCamera, which must already point at the file the camera
                    // wrote.
                    path = RxPhotoTool.imageUriFromCamera;
                    Glide.with(this).load(RxPhotoTool.imageUriFromCamera) // 获取图片
                            .thumbnail(0.5f)
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getBaseContext(), 9)))
                            .into(select_photo);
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
}
