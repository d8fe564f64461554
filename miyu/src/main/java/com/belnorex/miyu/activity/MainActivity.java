/*
 * Runs the main screen: a radio group of up to five tabs whose checked button drives
 * showTabFragment, which creates each tab fragment once and afterwards only hides and shows them
 * in one container. onCreate binds views and hides tabs that stored switches turn off. It
 * registers a receiver for login, freeze and profile-refresh broadcasts and fires several request
 * objects that each receive this activity. Exit ads read from properties are consumed one per back
 * press, and an install ad can start a download. Dialogs and the guide view are kept in fields so
 * later calls can dismiss them or avoid stacking duplicates.
 */
package com.belnorex.miyu.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.TIMManager;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;
import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.MCApplication;
import com.belnorex.miyu.R;
import com.belnorex.miyu.activity.fragment.TabDynamicFragment;
import com.belnorex.miyu.activity.fragment.TabHomeFragment;
import com.belnorex.miyu.activity.fragment.TabMeFragment;
import com.belnorex.miyu.activity.fragment.TabMessageFragment;
import com.belnorex.miyu.activity.fragment.TabSquareFragment;
import com.belnorex.miyu.dialog.AdvertExitDialog;
import com.belnorex.miyu.dialog.AlertDialog;
import com.belnorex.miyu.dialog.NewSignInDialog;
import com.belnorex.miyu.download.DownloadService;
import com.belnorex.miyu.model.AdvertsModel;
import com.belnorex.miyu.model.SignInModel;
import com.belnorex.miyu.request.ClientAutoRoomSort;
import com.belnorex.miyu.request.ClientLiveRechargeGet;
import com.belnorex.miyu.request.ClientPushServerGet;
import com.belnorex.miyu.request.ClientSignInStateGet;
import com.belnorex.miyu.request.ContractListGet;
import com.belnorex.miyu.request.CurrentUserInfoGet;
import com.belnorex.miyu.request.FindRoomByViewNum;
import com.belnorex.miyu.request.MessageFriendTag;
import com.belnorex.miyu.request.OnlineStateChange;
import com.belnorex.miyu.util.AdvertUtil;
import com.belnorex.miyu.util.BreatUtil;
import com.belnorex.miyu.util.JsonUtil;
import com.belnorex.miyu.util.PermissionsChecker;
import com.belnorex.miyu.util.PropertiesUtil;
import com.belnorex.miyu.view.GuideView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    public static int shortCount = 0;
    @Bind(R.id.tv_mode_female)
    TextView stateTv;
    @Bind(R.id.ll_zaixian)
    LinearLayout ll_stateTv;

    public TabMessageFragment messageFragment;
    public TabHomeFragment homeFragment;
    public TabDynamicFragment dynamicFragment;
    public TabSquareFragment squareFragment;
    public TabMeFragment meFragment;
    public PackageInfo packageInfo;
    public int registerCode;
    public boolean hasAppVersion = false;
    List<Fragment> fragments = new ArrayList<>();
    String maskColor = "#00ffffff";
    private FragmentManager fragmentManager;
    @Bind(R.id.rg_main)
    RadioGroup mainRg;
    @Bind(R.id.rb_main_dynamic)
    RadioButton rb_main_dynamic;
    @Bind(R.id.rb_main_room)
    RadioButton rb_main_room;
    @Bind(R.id.text_unread_num)
    TextView text_unread_num;
    @Bind(R.id.rl_dynamicunread_text)
    RelativeLayout rl_dynamicunread_text;
    @Bind(R.id.rl_roomunread_text)
    RelativeLayout rl_roomunread_text;

    /**
     * Non-cancelable dialog built in initMainView; its retry button reruns loadUserData and its
     * other button uses ReloginClickListener.
     */
    AlertDialog networkErrorDialog = null;

    private SharedPreferences preferences;
    /**
     * True only when a current user exists at startup and the onceDynamic preference is unset;
     * showTabFragment clears it the first time it creates the dynamic fragment.
     */
    private boolean firstDynamicVisit = false;
    /**
     * These switches default to 1. Any other stored value hides the dynamic or room tab, and for
     * chatFreeSwitch it enables the online-state entry and the guides.
     */
    private int dynamicSwitch = 1;
    private int roomSwitch = 1;
    private int chatFreeSwitch = 1;
    public static String defaultTag = "";
    /**
     * Treated as a queue: each back press shows the head entry, then removes it and saves the
     * remainder.
     */
    public List<AdvertsModel> logoutAds = new ArrayList<>();
    NewSignInDialog signInDialog = null;

    /**
     * Checked on every onResume; if any is missing, PermissionsActivity is launched with request
     * code 0.
     */
    static final String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS
    };
    PermissionsChecker permissionsChecker;

    GuideView guideView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        preferences = getSharedPreferences("config", Context.MODE_PRIVATE);

        // Must follow setContentView, since the bound views exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
        // -1 is the default when the launching intent has no register extra; any other value is
        // handled below as a fresh registration.
        registerCode = getIntent().getIntExtra("register", -1);

        dynamicSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.DYNAMIC_SWITCH, 1);
        // The unread badge is hidden together with its radio button so no count shows for a
        // missing tab.
        if (dynamicSwitch != 1) {//隐藏动态入口
            rb_main_dynamic.setVisibility(View.GONE);
            rl_dynamicunread_text.setVisibility(View.GONE);
        }

        roomSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.ROOM_SWITCH, 1);
        if (roomSwitch != 1) { //隐藏聊天室入口
            rb_main_room.setVisibility(View.GONE);
            rl_roomunread_text.setVisibility(View.GONE);
        }

        // Needs the bound mainRg, so it must come after ButterKnife.bind.
        initMainView();

        loadPackageInfo();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.belnorex.miyu.LOGIN_FAIL");
        intentFilter.addAction("com.belnorex.miyu.LOGIN_SUCCES");
        intentFilter.addAction("com.belnorex.miyu.FORCEOFFLINE");
        intentFilter.addAction("com.belnorex.miyu.USERSIGEXPIRED");
        intentFilter.addAction("com.belnorex.miyu.FREEZE");
        intentFilter.addAction("com.belnorex.miyu.REFRESH_USERINFO");
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(loginReceiver, intentFilter);

        permissionsChecker = new PermissionsChecker(this);
        ContractListGet contractListGet = new ContractListGet(this);
        contractListGet.request();


        loadUserData();
        // With no current user, this block is skipped: push registration, guides and sign-in
        // checks do not run, and firstDynamicVisit stays false.
        if (AppSession.getCurrentUser() != null) {
            //信鸽推送注册
            XGPushManager.registerPush(MCApplication.getInstance(), AppSession.getCurrentUser().getUserId() + "", new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {

                }

                @Override
                public void onFail(Object data, int errCode, String msg) {

                }
            });
            Intent intent = new Intent(MCApplication.getInstance(), XGPushService.class);
            MCApplication.getInstance().startService(intent);
            Log.d("TAG", "registerCode===============" + registerCode);
            // Example: registerCode 3, sex value 2 and chatFreeSwitch 0 show the new-guide dialog;
            // a chatFreeSwitch of 1 skips it.
            if (registerCode != -1) {//新注册用户
                if (AppSession.getCurrentUser().getSex() != 1) {
                    chatFreeSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
                    if (chatFreeSwitch != 1) {
                        showNewGuideDialog();
                    }
                }
            }
            // The "once" flag is written only when the guide actually shows. When chatFreeSwitch
            // is 1, the guide stays eligible on later launches. A user with sex value not 1 who
            // lands in the else branch makes no sign-in request.
            if (AppSession.getCurrentUser().getSex() != 1 && !preferences.getString("once", "").equals("once")) {//女性首次启动app高亮显示引导
                chatFreeSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
                if (chatFreeSwitch != 1) {
                    showGuide();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("once", "once");
                    editor.commit();
                }

            } else {
                if (AppSession.getCurrentUser().getSex() == 1) {
                    ClientSignInStateGet clientSignInStateGet = new ClientSignInStateGet(this);
                    clientSignInStateGet.request();
                }

            }
            if (preferences.getString("onceDynamic", "").equals("onceDynamic")) {
                firstDynamicVisit = false;
            } else {
                firstDynamicVisit = true;
            }
        }

        // These requests run whether or not a user is logged in.
        ClientPushServerGet clientPushServerGet = new ClientPushServerGet(this);
        clientPushServerGet.request();

        MessageFriendTag messageFriendTag = new MessageFriendTag(this);
        messageFriendTag.request();

        FindRoomByViewNum findRoomByViewNum = new FindRoomByViewNum(this);
        findRoomByViewNum.request();

        ClientAutoRoomSort clientAutoRoomSort = new ClientAutoRoomSort(this);
        clientAutoRoomSort.request();

        BreatUtil.getInstance().startCountDwon();

    }

    private void initMainView() {
        fragmentManager = getSupportFragmentManager();
        // The button is checked before the listener is attached, so this check does not fire
        // onCheckedChanged, and showTabFragment(0) runs exactly once here.
        mainRg.check(R.id.rb_main_tuijian);
        showTabFragment(0);
        mainRg.setOnCheckedChangeListener(this);

        networkErrorDialog = new AlertDialog(this).
                builder().
                setCancelable(false).
                setMsg("网络异常,App初始化失败\n点击 重试 或者 重新登录 ").
                setPositiveButton("重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadUserData();
                    }
                }).setNegativeButton("重新登录", new ReloginClickListener(this));
        // Must run before the isinstallad check, because it is what sets installAd.
        loadAdvertisements();//加载广告数据
        // The download starts only if the intent asks for it and an install ad was found;
        // otherwise startAdDownload does nothing.
        if (getIntent().getBooleanExtra("isinstallad", false)) {
            startAdDownload();
        }
    }

    /**
     * Caches versionCode in AppSession and properties. If the package lookup fails, packageInfo
     * stays null and neither store is updated.
     */
    protected void loadPackageInfo() {
        try {
            packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            AppSession.versionCode = packageInfo.versionCode;
            PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.VERSION, AppSession.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void refreshMeFragment() {
        if (meFragment != null) {
            meFragment.refreshUserInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The freeze state and permissions are rechecked on every resume, including the return
        // from PermissionsActivity.
        checkFreezeState();
        if (permissionsChecker.lacksPermissions(requiredPermissions)) {
            requestPermissions();
        }
        // Resets the session's notification state each time this screen comes forward.
        AppSession.setNotifyState(0);
        AppSession.notifyData = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void requestPermissions() {
        PermissionsActivity.startForResult(this, 0, requiredPermissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d("TAG", "33resultCode==============" + resultCode);
        if (requestCode == 0 && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {//权限未授予
            showToast("请开启权限后在重试");
        }

        // The resultCode checks are independent ifs. Each tab switch is posted 300 ms later
        // instead of running inside this callback.
        if (resultCode == 5) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // setChecked below fires onCheckedChanged, which calls showTabFragment(1) a
                    // second time. Because dynamicFragment was assigned synchronously by the first
                    // call, the second call only hides and shows it.
                    showTabFragment(1);
                    RadioButton dynamicBtn = (RadioButton) findViewById(R.id.rb_main_dynamic);
                    dynamicBtn.setChecked(true);
                }
            }, 300);
        }
        if (resultCode == 10086) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTabFragment(0);
                    RadioButton homeBtn = (RadioButton) findViewById(R.id.rb_main_tuijian);
                    homeBtn.setChecked(true);
                }
            }, 300);
        }
        if (resultCode == 10088) {
            // Unlike code 5, this path returns early when the dynamic tab is hidden.
            if (dynamicSwitch != 1) {
                return;
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTabFragment(1);
                    RadioButton dynamicBtn = (RadioButton) findViewById(R.id.rb_main_dynamic);
                    dynamicBtn.setChecked(true);
                }
            }, 300);
        }
    }

    //展示签到对话框
    public void showSignInDialog(SignInModel signInModel) {
        // Each call builds a new dialog and overwrites the field, so dismissSignInDialog reaches
        // only the most recent one.
        signInDialog = new NewSignInDialog(this, signInModel).builder();
        signInDialog.show();
    }

    //隐藏签到对话框
    public void dismissSignInDialog() {
        if (signInDialog != null && signInDialog.isShowing()) {
            signInDialog.dismiss();
        }
    }

    public void refreshUnreadMessages() {
        // getConversationCount is evaluated on the calling thread while just() is being built;
        // subscribeOn only moves the emission of that already-computed value. The filter and both
        // handlers receive this activity.
        Observable.just(Long.valueOf(TIMManager.getInstance().getConversationCount()))//获取会话个数
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new ConversationCountFilter(this))
                .subscribe(new ConversationCountAction(this), new ConversationCountError(this));
    }

    /**
     * Example: 150 shows the capped message_max_num text, 42 shows "42", and 0 or less hides the
     * badge.
     */
    public void showUnreadCount(long count) {
        if (count > 0) {
            if (count > 99) {
                text_unread_num.setText(R.string.message_max_num);
            } else {
                text_unread_num.setText(count + "");
            }
            text_unread_num.setVisibility(View.VISIBLE);
        } else {
            text_unread_num.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginReceiver);
    }

    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // A null action is dropped before any equals call.
            if (intent.getAction() == null) return;
            final String action = intent.getAction();
            // LOGIN_SUCCES matches both this check and the freeze branch below, so it refreshes
            // unread counts and also dismisses the freeze dialog.
            if (action.equals("com.belnorex.miyu.LOGIN_FAIL")
                    || action.equals("com.belnorex.miyu.LOGIN_SUCCES")
                    || action.equals("com.belnorex.miyu.FORCEOFFLINE")
                    || action.equals("com.belnorex.miyu.USERSIGEXPIRED")) {
                refreshUnreadMessages();
            }
            // A FREEZE broadcast re-evaluates the user's state, so it can show or dismiss the
            // dialog.
            if (action.equals("com.belnorex.miyu.FREEZE")) {
                checkFreezeState();
            } else if (action.equals("com.belnorex.miyu.LOGIN_SUCCES")) {
                dismissFreezeDialog();
            }
            if (action.equals("com.belnorex.miyu.REFRESH_USERINFO")) {
                if (AppSession.getCurrentUser() != null) {
                    MainActivity.this.refreshMeFragment();
                }
            }
        }
    };

    public void loadUserData() {
        // The result goes to UserInfoCallback, which holds this activity.
        CurrentUserInfoGet currentUserInfoGet = new CurrentUserInfoGet(this, new UserInfoCallback(this));
        currentUserInfoGet.request();
    }

    public void checkFreezeState() {
        // Only a state of exactly 2 shows the dialog. Every other state, and having no current
        // user, dismisses it.
        if (AppSession.getCurrentUser() != null && AppSession.getCurrentUser().getState() == 2) {
            showFreezeDialog();
        } else {
            dismissFreezeDialog();
        }
    }

    Dialog freezeDialog;

    public void showFreezeDialog() {//冻结用户状态提示
        // Prevents stacking a second freeze dialog while one is visible.
        if (freezeDialog == null || !freezeDialog.isShowing()) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_freeze, null);
            LinearLayout lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            freezeDialog = new Dialog(this, R.style.DialogStyle);
            freezeDialog.setContentView(view);
            freezeDialog.setCancelable(false);
            // Width is 85% of the display, truncated to int: a 1080-pixel-wide display gives 918.
            lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
            freezeDialog.show();
        }
    }

    public void dismissFreezeDialog() {
        if (freezeDialog != null && freezeDialog.isShowing()) {
            freezeDialog.dismiss();
        }
    }

    /**
     * Defaults to 0, so the first tap on stateTv requests state 1 instead of opening the rest
     * dialog.
     */
    int onlineState;

    public void updateStateView(int state) {
        // Any state is recorded, but only 0 and 1 change the label and background.
        onlineState = state;
        if (state == 0) {
            stateTv.setText("隐身");
            ll_stateTv.setBackgroundResource(R.drawable.gay_mode_check);
        } else if (state == 1) {
            stateTv.setText("在线");
            ll_stateTv.setBackgroundResource(R.drawable.yellow_mode_check);
        }
    }

    private void showGuide() {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.zx_ys_bg2);
        RelativeLayout.LayoutParams imgLl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(imgLl);
        // Highlights stateTv with a circular cutout and places the hint image above it on a shadow
        // background.
        guideView = GuideView.Builder.with(this)
                .setTarget(stateTv)
                .setCustomView(imageView)
                .setDirection(GuideView.Direction.TOP)
                .setShape(GuideView.MyShape.CIRCULAR)
                .setBackgroundColor(getResources().getColor(R.color.shadow))
                .setOnClickListener(new GuideClickListener(this))
                .build();
        guideView.show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Not called on the first launch, only when the activity comes back from being stopped.
        refreshChatEntry();
    }

    public void refreshChatEntry() {
        chatFreeSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
        // With no current user, the entry's visibility is left unchanged.
        if (AppSession.getCurrentUser() != null) {
            if (chatFreeSwitch == 1) {
                ll_stateTv.setVisibility(View.GONE);
            } else {
                if (AppSession.getCurrentUser().getSex() != 1) {
                    ll_stateTv.setVisibility(View.VISIBLE);
                    // The recharge request is sent only when the entry becomes visible.
                    ClientLiveRechargeGet clientLiveRechargeGet = new ClientLiveRechargeGet(this);
                    clientLiveRechargeGet.request(AppSession.getCurrentUser().getUserId());
                } else {
                    ll_stateTv.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick({R.id.tv_mode_female})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mode_female:
                // onlineState is not changed here; it changes only through updateStateView. State
                // 1 asks for confirmation before requesting 0, while any other state requests 1
                // directly.
                if (onlineState == 1) {
                    showModeDialog();
                } else {
                    OnlineStateChange online = new OnlineStateChange(this);
                    online.request(1);
                }
                break;
        }
    }

    private void showModeDialog() {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(new ContextThemeWrapper(this, R.style.mycustom_dialog)).create();
        // show() comes first because AlertDialog installs its own content when it is created;
        // setContentView on the window afterwards replaces that content instead of being
        // overwritten.
        alertDialog.show();
        alertDialog.setCancelable(true);
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);//设置边缘为0
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width, unlike the new-guide dialog below, which wraps its content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;           //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;             //设置高度
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);                                                      //设置生效
        window.setContentView(R.layout.dialog_rest);
        TextView cancel = (TextView) window.findViewById(R.id.tv_cancle_change);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        TextView ok = (TextView) window.findViewById(R.id.tv_ok_change);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnlineStateChange stateChange = new OnlineStateChange(MainActivity.this);
                stateChange.request(0);
                alertDialog.cancel();
            }
        });
    }

    private void showNewGuideDialog() {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(new ContextThemeWrapper(this, R.style.mycustom_dialog)).create();
        alertDialog.show();
        alertDialog.setCancelable(true);
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);//设置边缘为0
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;           //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;             //设置高度
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);                                                      //设置生效
        window.setContentView(R.layout.dialog_new_guide);

        TextView get_more = (TextView) window.findViewById(R.id.tv_get_more);
        get_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
    }

    /**
     * Checking a button fires onCheckedChanged, which shows the matching fragment. Values outside
     * 0 to 4 do nothing.
     */
    public void selectTab(int tab) {
        switch (tab) {
            case 0:
                mainRg.check(R.id.rb_main_tuijian);
                break;
            case 1:
                mainRg.check(R.id.rb_main_dynamic);
                break;
            case 2:
                mainRg.check(R.id.rb_main_room);
                break;
            case 3:
                mainRg.check(R.id.rb_main_message);
                break;
            case 4:
                mainRg.check(R.id.rb_main_wo);
                break;

        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Example with two stored ads: the first back press shows ad one, the second shows
                // ad two, and the third opens the exit confirmation.
                if (logoutAds != null && logoutAds.size() != 0) {
                    showExitAd();
                } else {
                    showConfirmDialog("确定退出应用", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
                // Returning true consumes the back key, so the activity finishes only through the
                // confirm button.
                return true;
            default:
                return false;
        }
    }

    public void loadAdvertisements() {

        //==================================退出广告加载===============================
        logoutAds = JsonUtil.Json2List(PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LOGOUT_AD, ""), AdvertsModel.class);
        if (logoutAds == null || logoutAds.size() == 0) {
            logoutAds = AdvertUtil.getInstance().getLogoutAD();
        }


        //==================================app安装广告加载===============================
        List<AdvertsModel> installAds = AdvertUtil.getInstance().getInstallAD();
        if (installAds != null && installAds.size() != 0) {
            List<AdvertsModel> adKeys = new ArrayList<>();
            // Only the first install ad is reported and kept for startAdDownload.
            installAd = installAds.get(0);
            adKeys.add(installAd);
            AdvertUtil.getInstance().sendAdExport(this, adKeys);
        }
        //==================================feed广告加载===============================
        List<AdvertsModel> feedAds = AdvertUtil.getInstance().getFeedAD();
        if (feedAds != null && feedAds.size() != 0) {
            // An empty or null result leaves any previously stored feed and popup lists in place.
            PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.FEED_AD, JsonUtil.Object2Json(feedAds));
        }
        //==================================popup广告加载===============================
        List<AdvertsModel> popupAds = AdvertUtil.getInstance().getPopupAD();
        if (popupAds != null && popupAds.size() != 0) {
            PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.POPUP_AD, JsonUtil.Object2Json(popupAds));
        }
    }

    /**
     * Expects a non-empty logoutAds; onKeyDown ensures this. The shortened list is saved so
     * loadAdvertisements resumes from it on the next launch.
     */
    public void showExitAd() {
        List<AdvertsModel> adKeys = new ArrayList<>();
        adKeys.add(logoutAds.get(0));
        AdvertUtil.getInstance().sendAdExport(this, adKeys);
        new AdvertExitDialog(this, logoutAds.get(0), AdvertExitDialog.MODE_EXIT).showDialog();
        logoutAds.remove(0);
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.LOGOUT_AD, JsonUtil.Object2Json(logoutAds));
    }

    public AdvertsModel installAd = null;
    public void startAdDownload() {
        if (installAd != null) {
            DownloadService.startDownload(installAd, this);
        }
    }

    /**
     * All existing fragments are hidden first. The chosen one is then shown, or created and added
     * if this is its first use, in one transaction. A position outside 0 to 4 commits a
     * transaction that only hides.
     */
    private void showTabFragment(int position) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        switch (position) {
            case 0:
                if (homeFragment != null) {
                    transaction.show(homeFragment);
                } else {
                    homeFragment = new TabHomeFragment();
                    transaction.add(R.id.fl_main_content, homeFragment);
                }
                break;
            case 1:
                if (dynamicFragment != null) {
                    transaction.show(dynamicFragment);
                } else {
                    dynamicFragment = new TabDynamicFragment();
                    transaction.add(R.id.fl_main_content, dynamicFragment);
                    // The preference is written before the guide runs, so the dynamic guide
                    // appears at most once even if the app is closed meanwhile. DynamicGuideTask
                    // is posted 300 ms later.
                    if (firstDynamicVisit) {
                        firstDynamicVisit = false;
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("onceDynamic", "onceDynamic");
                        editor.commit();
                        new Handler().postDelayed(new DynamicGuideTask(this), 300);
                    }
                }
                break;
            case 2:
                if (squareFragment != null) {
                    transaction.show(squareFragment);
                } else {
                    squareFragment = new TabSquareFragment();
                    transaction.add(R.id.fl_main_content, squareFragment);
                }
                break;

            case 3:
                if (messageFragment != null) {
                    transaction.show(messageFragment);
                } else {
                    messageFragment = new TabMessageFragment();
                    transaction.add(R.id.fl_main_content, messageFragment);
                }
                break;
            case 4:
                if (meFragment != null) {
                    transaction.show(meFragment);
                } else {
                    meFragment = new TabMeFragment();
                    transaction.add(R.id.fl_main_content, meFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Null checks skip tabs that have not been created yet.
     */
    public void hideAllFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (dynamicFragment != null) {
            transaction.hide(dynamicFragment);
        }
        if (squareFragment != null) {
            transaction.hide(squareFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, int checkedId) {
        // Maps each radio id to the same index order that selectTab uses.
        switch (checkedId) {
            case R.id.rb_main_tuijian:
                showTabFragment(0);
                break;
            case R.id.rb_main_dynamic:
                showTabFragment(1);
                break;
            case R.id.rb_main_room:
                showTabFragment(2);
                break;
            case R.id.rb_main_message:
                showTabFragment(3);
                break;
            case R.id.rb_main_wo:
                showTabFragment(4);
                break;
        }
    }


}
