/*
 * Runs the dynamic feed screen. setupViews places a child NewDynamicFragment in the content area,
 * and switchDynamicType maps a menu position to the child's type. The title area opens a reusable
 * drop-down popup and dims the window. takePhoto and pickPhoto start the camera (request 1) or
 * gallery (request 2). onActivityResult resolves the chosen image to a file path and opens
 * PostPicTextActivity for png or jpg files. photoUri is shared by takePhoto, the result handling
 * and the saved state.
 */
package com.belnorex.miyu.activity.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnorex.miyu.R;
import com.belnorex.miyu.activity.BaseActivity;
import com.belnorex.miyu.activity.PostPicTextActivity;

/**
 * 动态
 */
public class TabDynamicFragment extends BaseFragment {
    /**
     * These four fields are filled by the ViewBinder's bind and set to null by its unbind, so they
     * are only usable between those calls.
     */
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.tv_tab_dynamic_title)
    TextView titleTv;
    @Bind(R.id.layout_title_middle)
    LinearLayout layout_title_middle;
    @Bind(R.id.main_title_arrow)
    ImageView main_title_arrow;
    /**
     * Assigned in setupViews; showGuideDialog builds its dialog on this, so setupViews must run
     * before it.
     */
    public BaseActivity activity;
    /**
     * Child that renders the feed; created and attached in setupViews and re-targeted by
     * switchDynamicType.
     */
    NewDynamicFragment dynamicFragment;

    private String picturePath;//记录选择的图片地址
    private Uri photoUri;//记录选择图片的uri， 调用返回时使用判断
    TextView hotTab, newsTab, attendTab;
    LinearLayout outsideLayout;
    /**
     * Type values passed to NewDynamicFragment. Type 3 is also used, written inline in
     * switchDynamicType.
     */
    private final int defaultMode = 1;
    private final int alternateMode = 2;

    /**
     * Passes the layout id to BaseFragment, which inflates it.
     */
    public TabDynamicFragment() {
        super(R.layout.fragment_tab_dynamic);
    }

    // photoUri is kept across a rebuild of the screen while the camera is open.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes null when no photo has been requested; onCreate then restores null, the field's
        // initial value.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void setupViews() {
        more.setBackgroundResource(R.drawable.icon_edit_n);
        more.setVisibility(View.VISIBLE);
        // Cast assumes the host activity is a BaseActivity.
        activity = (BaseActivity) getActivity();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        dynamicFragment = new NewDynamicFragment();
        dynamicFragment.setDynamicType(defaultMode);
        // replace rather than add, so running setupViews again leaves a single child in
        // ll_dynamic_content.
        ft.replace(R.id.ll_dynamic_content, dynamicFragment);
        ft.commit();
    }

    @Override
    protected void setupData() {

    }

    /**
     * Maps menu positions to types: 0 gives 1, 1 gives 3, 2 gives 2. For example,
     * switchDynamicType(1) calls changeDynamicType(3). Other values do nothing. A child created
     * here when none exists is not added to the layout by this method.
     */
    public void switchDynamicType(int type) {
        if (dynamicFragment == null) {
            dynamicFragment = new NewDynamicFragment();
        }
        switch (type) {
            case 0:
                dynamicFragment.changeDynamicType(defaultMode);
                break;
            case 1:
                dynamicFragment.changeDynamicType(3);
                break;
            case 2:
                dynamicFragment.changeDynamicType(alternateMode);
                break;
        }
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onRefreshData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.more, R.id.layout_title_middle})
    void onclick(View view) {
        // The title branch points the arrow up and sets the activity window alpha to 0.5. Both
        // changes stay in effect after this method returns.
        switch (view.getId()) {
            case R.id.more:
                showReleaseDialog();
                break;
            case R.id.layout_title_middle:
                String titleStr = titleTv.getText().toString();
                showTitlePopup(titleStr);
                main_title_arrow.setBackgroundResource(R.drawable.main_title_top);
                WindowManager.LayoutParams lp2 = getActivity().getWindow().getAttributes();
                lp2.alpha = 0.5f;
                getActivity().getWindow().setAttributes(lp2);
                break;
        }
    }

    /**
     * The dialog is shown first, then its window is given no padding, full width and centred
     * gravity, and dialog_release_select becomes its content. The button lookups must come after
     * setContentView. Each listener receives this fragment and the dialog.
     */
    private void showReleaseDialog() {
        AlertDialog bpDialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(),
                R.style.mycustom_dialog)).create();
        bpDialog.show();
        Window window = bpDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);
        window.setContentView(R.layout.dialog_release_select);
        Button btn_tuwen = (Button) window.findViewById(R.id.btn_tuwen);
        btn_tuwen.setOnClickListener(new ReleaseTuwenListener(this, bpDialog));
        Button btn_shipin = (Button) window.findViewById(R.id.btn_shipin);
        btn_shipin.setOnClickListener(new ReleaseVideoListener(this, bpDialog));
        Button btn_yuyin = (Button) window.findViewById(R.id.btn_yuyin);
        btn_yuyin.setOnClickListener(new ReleaseVoiceListener(this, bpDialog));
    }

    /**
     * Same construction as showReleaseDialog, but anchored to the bottom. The camera, gallery and
     * cancel rows each get a listener holding the dialog.
     */
    final void showPhotoDialog() {
        AlertDialog bpDialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(),
                R.style.mycustom_dialog)).create();
        bpDialog.show();
        Window window = bpDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
        window.setContentView(R.layout.dialog_user_photo);
        RelativeLayout camera = (RelativeLayout) window.findViewById(R.id.rl_takephoto);
        camera.setOnClickListener(new TakePhotoListener(this, bpDialog));

        RelativeLayout gallery = (RelativeLayout) window.findViewById(R.id.rl_pickphoto);
        gallery.setOnClickListener(new PickPhotoListener(this, bpDialog));
        RelativeLayout cancel = (RelativeLayout) window.findViewById(R.id.rl_cancle_photo);
        cancel.setOnClickListener(new CancelPhotoListener(this, bpDialog));
    }

    /**
     * Inserts an empty MediaStore image row and passes its Uri as EXTRA_OUTPUT so the camera
     * writes there. The Uri is kept in photoUri because the result for request 1 is resolved from
     * that field, not from the returned Intent. When storage is not mounted, only a toast is shown
     * and photoUri is unchanged.
     */
    final void takePhoto() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            photoUri = getActivity().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1);
        } else {
            Toast.makeText(getActivity(), "内存卡不存在", Toast.LENGTH_SHORT).show();
        }
    }

    final void pickPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 2 tells handlePickedImage to take the Uri from the returned Intent.
        startActivityForResult(intent, 2);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("TAG", "onActivityResult===============" + requestCode);
        // Every OK result goes to handlePickedImage whatever the request code; other results are
        // only acted on for request 1.
        if (resultCode == Activity.RESULT_OK) {
            handlePickedImage(requestCode, data);
        } else if (requestCode == 1 && photoUri != null) {
            // The camera took no picture: the empty row takePhoto inserted for it is removed.
            getActivity().getContentResolver().delete(photoUri, null, null);
        }
    }

    /**
     * For request 2 the returned Uri overwrites photoUri, and a missing Intent or Uri ends with a
     * toast. For any other code, the Uri stored by takePhoto is used. The Uri is then queried for
     * its DATA column to get a file path.
     */
    private void handlePickedImage(int requestCode, Intent data) {
        if (requestCode == 2) {
            //获取图片路径
            Log.d("TAG", "拍照===============");
            if (data == null) {
                Toast.makeText(getActivity(), "选择图片文件出错", Toast.LENGTH_SHORT).show();
                return;
            }
            photoUri = data.getData();
            if (photoUri == null) {
                Toast.makeText(getActivity(), "选择图片文件出错", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // The cursor is managed by the activity. It is closed here only when the reported SDK
        // level is below 14, and a failure parsing that level is caught and printed.
        Cursor cursor = getActivity().managedQuery(photoUri, projection, null,
                null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
            // An empty result sets picturePath to null. When the query returns no cursor,
            // picturePath keeps whatever an earlier call stored.
            picturePath = cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
            try {
                if (Integer.parseInt(Build.VERSION.SDK) < 14) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The extension test is case-sensitive and lists only all-lowercase and all-uppercase
        // forms. For example, "a.JPG" passes, while "a.Jpg" and "a.gif" get the error toast.
        if (picturePath != null
                && (picturePath.endsWith(".png") || picturePath.endsWith(".PNG")
                || picturePath.endsWith(".jpg")
                || picturePath.endsWith(".JPG") || picturePath.endsWith(".jpeg") || picturePath
                .endsWith(".JPEG"))) {
            Intent intent = new Intent(getActivity(), PostPicTextActivity.class);
            intent.putExtra("path", picturePath);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "选择图片文件不正确", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the activity field rather than getActivity(). The window spans the width and sits at
     * the top right, and tapping the image goes to a listener holding the dialog.
     */
    public void showGuideDialog() {
        AlertDialog bpDialog = new AlertDialog.Builder(new ContextThemeWrapper(activity,
                R.style.mycustom_dialog)).create();
        bpDialog.show();
        Window window = bpDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        window.setAttributes(layoutParams);
        window.setContentView(R.layout.dialog_dynamic_gudie);
        ImageView img_guide = (ImageView) window.findViewById(R.id.img_guide);
        img_guide.setOnClickListener(new GuideImageClickListener(this, bpDialog));
    }

    /**
     * Created on the first showTitlePopup and reused on later openings.
     */
    PopupWindow popupWindow = null;
    private View popupView = null;

    /**
     * Highlights the entry matching the current title in #FAC835 and sets the other two to
     * #333333. A title matching none of the three leaves the colours from the last opening. The
     * popup drops down under the title area only if it is not already showing. The dismiss
     * listener is replaced on every call.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void showTitlePopup(String titleStr) {
        if (popupView == null)
            popupView = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_popwindow_show, null);

        hotTab = (TextView) popupView.findViewById(R.id.dynamic_hot);
        newsTab = (TextView) popupView.findViewById(R.id.dynamic_news);
        attendTab = (TextView) popupView.findViewById(R.id.dynamic_attend);
        outsideLayout = (LinearLayout) popupView.findViewById(R.id.ll_outside);
        switch (titleStr) {
            case "热门":
                hotTab.setTextColor(Color.parseColor("#FAC835"));
                newsTab.setTextColor(Color.parseColor("#333333"));
                attendTab.setTextColor(Color.parseColor("#333333"));
                break;
            case "最新":
                hotTab.setTextColor(Color.parseColor("#333333"));
                newsTab.setTextColor(Color.parseColor("#FAC835"));
                attendTab.setTextColor(Color.parseColor("#333333"));
                break;
            case "关注":
                hotTab.setTextColor(Color.parseColor("#333333"));
                newsTab.setTextColor(Color.parseColor("#333333"));
                attendTab.setTextColor(Color.parseColor("#FAC835"));
                break;
        }
        hotTab.setOnClickListener(popupClickListener);
        newsTab.setOnClickListener(popupClickListener);
        attendTab.setOnClickListener(popupClickListener);
        outsideLayout.setOnClickListener(popupClickListener);
        // 创建一个PopuWidow对象
        if (popupWindow == null) {
            // The third argument makes the popup focusable. Setting a background drawable lets the
            // outside-touch dismissal take effect on older platform versions.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 设置允许在外点击消失
            popupWindow.setOutsideTouchable(true);
            // 设置允许触摸     （影响点击事件）
            popupWindow.setTouchable(true);
            popupWindow.setAnimationStyle(R.style.popup_up_to_down);
        }
        // 判断当前是否正在显示
        if (!popupWindow.isShowing()) {

            // 显示PopupWindow
            popupWindow.showAsDropDown(layout_title_middle, 0, 0);
        }
        popupWindow.setOnDismissListener(new DynamicPopupDismissListener(this));
    }

    /**
     * Created with the fragment instance and shared by all four popup views.
     */
    View.OnClickListener popupClickListener = new DynamicTabClickListener(this);

}
