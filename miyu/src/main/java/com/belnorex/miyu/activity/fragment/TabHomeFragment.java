/*
 * Runs the home tab. Two TabMainFragment children (types 1 and 2) and one TabAttendFragment share
 * ll_home_content. switchTab shows one of them and hides the rest, creating each child only on
 * first use. The starting tab depends on the user's sex, and the title area opens a popup whose
 * entries share one HomeTabClickListener. Switch values read through PropertiesUtil decide whether
 * the rank button, the two header buttons and the attention entry are visible.
 */
package com.belnorex.miyu.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.R;
import com.belnorex.miyu.activity.BaseActivity;
import com.belnorex.miyu.activity.MainActivity;
import com.belnorex.miyu.activity.MatchingActivity;
import com.belnorex.miyu.activity.NewRankActivity;
import com.belnorex.miyu.activity.WebViewActivity;
import com.belnorex.miyu.util.PropertiesUtil;
import com.belnorex.miyu.view.GuideView;

/**
 * 首页
 */
public class TabHomeFragment extends BaseFragment {

    @Bind(R.id.layout_title_middle)
    LinearLayout layout_title_middle;
    @Bind(R.id.tv_tab_home_title)
    TextView titleTv;
    @Bind(R.id.main_title_arrow)
    ImageView main_title_arrow;
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.more1)
    TextView more1;
    @Bind(R.id.btn_rank)
    TextView btn_rank;
    /**
     * Assigned in setupViews and used as the context for the rank screen.
     */
    public BaseActivity activity;

    TextView recommendTab, latestTab, attentionTab;
    LinearLayout popupOutsideLayout;

    /**
     * Child fragment manager set in setupViews; switchTab depends on it, so it cannot run earlier.
     */
    private FragmentManager fragmentManager;
    public TabMainFragment recommendFragment;  //推荐tab对应的fragment
    public TabMainFragment latestFragment;     //最新tab对应的fragment
    public TabAttendFragment attentionFragment;  //关注tab对应的fragment

    /**
     * All three default to 1 and are overwritten from stored preferences before use.
     */
    private int realFaceSwitch = 1;  //实名认证开关
    private int freeChatSwitch = 1;  //免费聊天开关
    private int whiteListSwitch = 1;  //白名单开关

    public TabHomeFragment() {
        super(R.layout.fragment_tab_home);
    }

    @Override
    protected void setupViews() {
        activity = (BaseActivity) getActivity();
        more.setBackgroundResource(R.drawable.btn_auth_selector);
        fragmentManager = getChildFragmentManager();
        // Sex 1 starts on tab 1 with the title 推荐; any other value starts on tab 2 with 最新. The
        // title text must equal one of the case strings in showTitlePopup for the popup to
        // highlight the current entry.
        if (AppSession.getUser().getSex() == 1) {
            //根据性别设置默认选择的tab
            switchTab(1);
            titleTv.setText("推荐");
        } else {
            switchTab(2);
            titleTv.setText("最新");
        }
    }

    @Override
    protected void setupData() {
        // With the default 1 the rank button is hidden. btn_rank is only set here, so a later
        // change to the switch does not show it again.
        freeChatSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1); //是否开启免费聊天
        if (freeChatSwitch == 1) {
            btn_rank.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.more, R.id.layout_title_middle, R.id.btn_rank, R.id.more1})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.more:
                WebViewActivity.start(getContext(), "http://static.app.example/pages/makeMoney.html", "赚钱攻略");
                break;
            // Same as the dynamic tab: the arrow points up and the window alpha drops to 0.5, and
            // neither change is undone in this method.
            case R.id.layout_title_middle:
                String titleStr = titleTv.getText().toString();
                showTitlePopup(titleStr);
                main_title_arrow.setBackgroundResource(R.drawable.main_title_top);
                WindowManager.LayoutParams lp2 = getActivity().getWindow().getAttributes();
                lp2.alpha = 0.5f;
                getActivity().getWindow().setAttributes(lp2);
                break;
            case R.id.btn_rank:
                startActivity(new Intent(activity, NewRankActivity.class));
                break;
            case R.id.more1:
                // Request code 1; this class does not override onActivityResult.
                startActivityForResult(new Intent(getActivity(), MatchingActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onLazyLoad() {
        // The guide is shown only if more is visible at this moment, which the checks in onResume
        // decide.
        if (more.getVisibility() == View.VISIBLE) {
            showGuide();
        }
    }

    @Override
    protected void onRefreshData() {
    }

    @Override
    public void onResume() {
        // more is shown only when realFaceSwitch is 1 and the user is unverified with sex 2. more1
        // is shown only when freeChatSwitch is not 1 and the user is unverified with sex 1. For
        // example, freeChatSwitch 0 with an unverified user of sex 1 shows more1 and hides more.
        // Both are set before super.onResume.
        realFaceSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.REAL_FACESWITCH, 1);
        freeChatSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
        if (realFaceSwitch != 1) {
            more.setVisibility(View.GONE);  //隐藏"赚钱攻略"
        } else {
            if (!AppSession.getUser().isReal() && AppSession.getUser().getSex() == 2) {
                //赚钱攻略,未认证
                more.setVisibility(View.VISIBLE);
            } else {
                more.setVisibility(View.GONE);
            }
        }
        if (freeChatSwitch == 1) {
            more1.setVisibility(View.GONE);
        } else {
            if (!AppSession.getUser().isReal() && AppSession.getUser().getSex() == 1) {
                more1.setVisibility(View.VISIBLE);
            } else {
                more1.setVisibility(View.GONE);
            }
        }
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

    /**
     * 认证引导
     *
     */
    public void showGuide() {
        // Each call builds a new GuideView aimed at more with the renzheng2 image and replaces the
        // guideView field.
        ImageView img = new ImageView(getActivity());
        img.setImageResource(R.drawable.renzheng2);
        img.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        guideView = GuideView.Builder.with(getActivity())
                .setTarget(more)
                .setCustomView(img)
                .setDirection(GuideView.Direction.LEFT_BOTTOM)
                .setShape(GuideView.MyShape.CIRCULAR)
                .setBackgroundColor(getResources().getColor(R.color.shadow))
                .setOnClickListener(new GuideCompleteListener(this)).build();
        guideView.show();
    }

    PopupWindow popupWindow = null;
    private View popupView = null;

    /**
     * Same flow as the dynamic tab's popup, using the recommend, latest and attention entries plus
     * the outside area.
     */
    private void showTitlePopup(String titleStr) {
        if (popupView == null)
            popupView = LayoutInflater.from(getActivity()).inflate(R.layout.tuijian_popwindow_show, null);

        recommendTab = (TextView) popupView.findViewById(R.id.home_tuijian);
        latestTab = (TextView) popupView.findViewById(R.id.home_news);
        attentionTab = (TextView) popupView.findViewById(R.id.home_attend);
        popupOutsideLayout = (LinearLayout) popupView.findViewById(R.id.ll_outside);
        // Read on every opening. Any value other than 0, including the default 1, hides the
        // attention tab, and 0 shows it again.
        whiteListSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.WHITE_LISTSWITCH, 1); //是否显示"关注"
        if (whiteListSwitch != 0) {
            attentionTab.setVisibility(View.GONE);  //隐藏 "关注"
        } else {
            attentionTab.setVisibility(View.VISIBLE);
        }
        // A title matching none of the three leaves the colours from the previous opening.
        switch (titleStr) {
            case "推荐":
                recommendTab.setTextColor(Color.parseColor("#FAC835"));
                latestTab.setTextColor(Color.parseColor("#333333"));
                attentionTab.setTextColor(Color.parseColor("#333333"));
                break;
            case "最新":
                recommendTab.setTextColor(Color.parseColor("#333333"));
                latestTab.setTextColor(Color.parseColor("#FAC835"));
                attentionTab.setTextColor(Color.parseColor("#333333"));
                break;
            case "关注":
                recommendTab.setTextColor(Color.parseColor("#333333"));
                latestTab.setTextColor(Color.parseColor("#333333"));
                attentionTab.setTextColor(Color.parseColor("#FAC835"));
                break;
        }
        recommendTab.setOnClickListener(popupClickListener);
        latestTab.setOnClickListener(popupClickListener);
        attentionTab.setOnClickListener(popupClickListener);
        popupOutsideLayout.setOnClickListener(popupClickListener);
        // 创建一个PopuWidow对象
        if (popupWindow == null) {
            // The popup is focusable. The background drawable lets outside touches dismiss it on
            // older platform versions.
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
        // The dismiss listener is replaced on every opening.
        popupWindow.setOnDismissListener(new HomePopupDismissListener(this));
    }


    /**
     * Created with the fragment instance and attached to all four popup views.
     */
    View.OnClickListener popupClickListener = new HomeTabClickListener(this);

    GuideView guideView;

    /**
     * FragmentTransaction替换fragment
     */
    void switchTab(int index) {
        // Hides every existing child, then shows or adds the one for index, all in one
        // transaction. A reused main tab gets changeTabType and a reused attention tab gets
        // refreshAttendList; a missing one is created and added. An index outside 1 to 3 commits
        // only the hides, leaving the area empty. For example, the first switchTab(2) hides an
        // existing recommend child and adds a new latest child with type 2.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // 想要显示一个tab就先隐藏所有的Fragment,防止重叠
        hideAllFragments(ft);
        switch (index) {
            case 1:
                if (recommendFragment != null) {
                    recommendFragment.changeTabType(index);     //推荐
                    ft.show(recommendFragment);
                } else {
                    recommendFragment = new TabMainFragment();
                    recommendFragment.setTabType(index);
                    ft.add(R.id.ll_home_content, recommendFragment);
                }
                break;
            case 2:
                if (latestFragment != null) {
                    latestFragment.changeTabType(index);        //最新
                    ft.show(latestFragment);
                } else {
                    latestFragment = new TabMainFragment();
                    latestFragment.setTabType(index);
                    ft.add(R.id.ll_home_content, latestFragment);
                }
                break;
            case 3:
                if (attentionFragment != null) {
                    attentionFragment.refreshAttendList();//关注
                    ft.show(attentionFragment);
                } else {
                    attentionFragment = new TabAttendFragment();
                    ft.add(R.id.ll_home_content, attentionFragment);
                }
                break;
            default:
                break;
        }
        ft.commit();
    }

    /**
     * 隐藏所有的Fragment
     */
    public void hideAllFragments(FragmentTransaction fragmentTransaction) {
        // Null checks cover children not yet created; hiding is only recorded, and takes effect
        // when the caller commits.
        if (recommendFragment != null) {
            fragmentTransaction.hide(recommendFragment);
        }
        if (latestFragment != null) {
            fragmentTransaction.hide(latestFragment);
        }
        if (attentionFragment != null) {
            fragmentTransaction.hide(attentionFragment);
        }
    }

    public void onTabChanged(String tabId) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forwards MainActivity.defaultTag when it is non-empty; onTabChanged has an empty body in
        // this class, so the call has no effect here.
        if (!MainActivity.defaultTag.equals("")) {
            onTabChanged(MainActivity.defaultTag);
        }
    }

}
