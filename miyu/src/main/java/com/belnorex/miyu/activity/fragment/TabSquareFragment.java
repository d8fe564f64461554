/*
 * Hosts the square tab. It shows the recommend list on setup, and a drop-down under the title lets
 * the user switch between the recommend and attention child fragments in one container. Tapping
 * the title opens a reused PopupWindow, dims the activity window and flips the arrow, and the
 * dismiss listener undoes both. switchTab hides every existing child and then adds or shows the
 * chosen one, so the fragment fields also serve as a cache of children already added. The
 * open-room button either creates a room or enters the user's room, depending on the session
 * user's group id.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.MCApplication;
import com.belnorex.miyu.R;
import com.belnorex.miyu.activity.BaseActivity;
import com.belnorex.miyu.activity.RoomCreateActivity;
import com.belnorex.miyu.activity.SearchActivity;
import com.belnorex.miyu.util.NumericUtil;

public class TabSquareFragment extends BaseFragment {
	public BaseActivity baseActivity;
	public AttenFragment attenFragment; // 关注
	public RecommendFragment recommendFragment; // 推荐
	@Bind(R.id.btn_openroom)
	TextView btn_openroom;
	@Bind(R.id.layout_title_middle1)
	LinearLayout layout_title_middle;
	@Bind(R.id.tv_tab_dynamic_title1)
	TextView titleTv;
	@Bind(R.id.main_title_arrow1)
	ImageView main_title_arrow;
	TextView recommendTab;
	TextView attendTab;
	LinearLayout outsideLayout;
	PopupWindow popupWindow = null;
	private View popupView = null;
	private FragmentManager fragmentManager;

	@Override
	protected void onStopContent() {
	}

	public TabSquareFragment() {
		super(R.layout.fragment_tab_square);
	}

	@Override
	protected void setupContent() {
		baseActivity = (BaseActivity) getActivity();
		// Child fragments go through the child manager so they live and die with this fragment.
		// switchTab later reuses the same manager.
		fragmentManager = getChildFragmentManager();
		FragmentTransaction transactions = fragmentManager.beginTransaction();
		recommendFragment = new RecommendFragment();
		recommendFragment.prepare();
		// recommendFragment is set here, so the first switch back to recommend shows this instance
		// rather than adding a second copy.
		transactions.replace(R.id.ll_home_content1, recommendFragment);
		transactions.commit();
	}

	@Override
	protected void onDestroyContent() {

	}

	@OnClick({R.id.btn_openroom, R.id.layout_title_middle1, R.id.btn_search})
	public void OnClick(View v) {
		switch (v.getId()) {
			case R.id.btn_search:
				startActivity(new Intent(getContext(), SearchActivity.class));
				break;
			case R.id.layout_title_middle1:
				// The popup highlights the entry that matches the current title text, so a
				// highlight appears only while titleTv holds exactly "推荐" or "关注".
				showPopup(titleTv.getText().toString());
				main_title_arrow.setBackgroundResource(R.drawable.main_title_top);
				final WindowManager.LayoutParams lp = getActivity()
						.getWindow().getAttributes();
				// Half alpha dims the whole activity behind the popup. The dismiss listener in
				// showPopup sets it back to 1.
				lp.alpha = 0.5f;
				getActivity().getWindow().setAttributes(lp);
				break;
			case R.id.btn_openroom:
				// A null or 0 group id means the user has no room yet, so this opens room
				// creation. Otherwise it enters the existing room. onResume() picks the button label by
				// the same test.
				if (NumericUtil.isNullOr0(AppSession.getUser().getGroupId())){
					startActivity(new Intent(getContext(), RoomCreateActivity.class));
				}else{
					MCApplication.getInstance().enterRoom(baseActivity, AppSession
							.getUser().getGroupId(), "");
				}
				break;
		}
	}


	@Override
	protected void onPauseContent() {
	}

	/**
	 * Hides every child that has been created. A null field means that child was never added.
	 */
	public void hideFragments(FragmentTransaction transaction) {
		if (recommendFragment != null) {
			transaction.hide(recommendFragment);
		}
		if (attenFragment != null) {
			transaction.hide(attenFragment);
		}
	}

	/**
	 * 根据是否已有房间显示创建房间或开启房间
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The label is set only when a session user exists. With no user, the button keeps its
		// previous text.
		if(AppSession.getUser()!=null){
			btn_openroom.setText(NumericUtil.isNullOr0(AppSession.getUser().getGroupId()) ? "创建房间" : "开启房间");
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	private void showPopup(String titleStr) {
		// The popup view is inflated once and reused, but its children and listeners are looked up
		// again on each call.
		if (popupView == null) {
			popupView = LayoutInflater.from(getActivity()).inflate(R.layout.room_popwindow_show, null);
		}
		recommendTab = (TextView) popupView.findViewById(R.id.home_tuijian1);
		attendTab = (TextView) popupView.findViewById(R.id.home_attend1);
		outsideLayout = (LinearLayout) popupView.findViewById(R.id.ll_outside);
		// Any other title leaves both entries with the colors from the previous opening.
		switch (titleStr) {
			case "推荐":
				recommendTab.setTextColor(Color.parseColor("#FAC835"));
				attendTab.setTextColor(Color.parseColor("#333333"));
				break;
			case "关注":
				recommendTab.setTextColor(Color.parseColor("#333333"));
				attendTab.setTextColor(Color.parseColor("#FAC835"));
				break;
		}

		recommendTab.setOnClickListener(tabClickListener);
		attendTab.setOnClickListener(tabClickListener);
		outsideLayout.setOnClickListener(tabClickListener);
		if (popupWindow == null) {
			// The last argument makes the popup focusable. Together with a background drawable and
			// outside touch, a tap outside the popup dismisses it.
			popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setTouchable(true);
			popupWindow.setAnimationStyle(R.style.popup_up_to_down);
		}
		// The guard keeps a second tap while the popup is open from showing it again.
		if (!popupWindow.isShowing()) {
			popupWindow.showAsDropDown(layout_title_middle, 0, 0);
		}
		// Runs on every dismissal, including outside touches that never reach tabClickListener, so
		// the window alpha is always restored to 1 and the arrow points down again.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				final WindowManager.LayoutParams lp = getActivity()
						.getWindow().getAttributes();
				lp.alpha = 1f;
				getActivity().getWindow().setAttributes(lp);
				main_title_arrow.setBackgroundResource(R.drawable.main_title_bottom);
			}
		});
	}

	// Popupwindow 点击方法
	View.OnClickListener tabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Each branch dismisses the popup. The arrow reset here repeats what the dismiss
			// listener already does.
			switch (v.getId()) {
				case R.id.home_tuijian1:
					switchTab(1);
					titleTv.setText("推荐");
					popupWindow.dismiss();
					main_title_arrow.setBackgroundResource(R.drawable.main_title_bottom);
					break;
				case R.id.home_attend1:
					switchTab(2);
					titleTv.setText("关注");
					popupWindow.dismiss();
					main_title_arrow.setBackgroundResource(R.drawable.main_title_bottom);
					break;
				case R.id.ll_outside:
					popupWindow.dismiss();
					main_title_arrow.setBackgroundResource(R.drawable.main_title_bottom);
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Index 1 selects recommend and 2 selects attention, and any other index only hides both.
	 * Example: picking attention first hides recommend, then creates attenFragment and adds it.
	 * Picking recommend afterwards hides attenFragment and shows the existing recommendFragment,
	 * so each child keeps its state.
	 */
	private void switchTab(int index) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (index) {
			case 1:
				if (recommendFragment == null) {
					recommendFragment = new RecommendFragment();
					transaction.add(R.id.ll_home_content1, recommendFragment);
				} else {
					transaction.show(recommendFragment);
				}
				break;
			case 2:
				if (attenFragment == null) {
					attenFragment = new AttenFragment();
					transaction.add(R.id.ll_home_content1, attenFragment);
				} else {
					transaction.show(attenFragment);
				}
				break;
		}
		transaction.commit();
	}

}
