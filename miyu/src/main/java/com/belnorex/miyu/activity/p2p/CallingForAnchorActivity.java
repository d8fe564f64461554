/*
 * Shows an incoming call to the called user, keyed on the call held in AppSession.currentCall. On
 * creation it registers a receiver that closes the screen once the enter-room broadcast arrives.
 * It then either finishes at once or starts the wave animation and a looping ring tone and listens
 * to the admin C2C conversation. A DISCONNECT message clears the current call and closes the
 * screen. Refusing asks for confirmation and reports the end to the server, and accepting sends an
 * accept request.
 */
package com.belnorex.miyu.activity.p2p;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gelitenight.waveview.library.WaveHelper;
import com.gelitenight.waveview.library.WaveView;
import com.tencent.TIMConversationType;
import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.R;
import com.belnorex.miyu.im.CallManager;
import com.belnorex.miyu.im.chat.ChatListener;
import com.belnorex.miyu.im.chat.ChatSession;
import com.belnorex.miyu.activity.BaseActivity;
import com.belnorex.miyu.task.call.AcceptCallTask;
import com.belnorex.miyu.task.call.RejectCallTask;
import com.belnorex.miyu.dialog.AlertDialog;
import com.belnorex.miyu.enums.ChatType;
import com.belnorex.miyu.model.p2p.P2PModel;
import com.belnorex.miyu.model.room.group.GroupChatDo;
import com.belnorex.miyu.util.JsonUtil;
import com.belnorex.miyu.util.glide.GlideCircleTransform;
import com.belnorex.miyu.util.glide.GlideImageUtil;

import java.io.IOException;

/**
 * 呼叫方信息界面
 */
@SuppressWarnings("deprecation")
public class CallingForAnchorActivity extends BaseActivity implements ChatListener {

	/**
	 * Static so that a second instance can see one already on screen. It is set in onResume and
	 * cleared in onDestroy of the screen that was shown.
	 */
	public static boolean isActive = false;
	@Bind(R.id.iv_user_head)
	ImageView iv_user_head;
	@Bind(R.id.text_nick)
	TextView text_nick;

	BroadcastReceiver enterRoomReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	public static void start(Context context) {

		// NEW_TASK lets callers start this screen from a context that is not an activity, such as
		// a service or receiver.
		Intent intent = new Intent(context, CallingForAnchorActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 锁屏时也显示来电界面并点亮屏幕
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
				WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		setContentView(R.layout.activity_calling_woman);
		ButterKnife.bind(this);
		IntentFilter enterRoomSuccIntentFilter = new IntentFilter();
		enterRoomSuccIntentFilter.addAction("com.belnorex.miyu.ENTER_ROOM_SUCCES");
		registerReceiver(enterRoomReceiver, enterRoomSuccIntentFilter);
		// Finishing in onCreate skips onResume, so waveAnimator is never used unset. ringPlayer,
		// chatSession and waveAnimator stay null, and onDestroy null-checks them.
		if (isActive || AppSession.currentCall == null) {
			finish();
		} else {
			initWave();
			startRing();
		}
	}

	@Bind(R.id.wave)
	WaveView wave;

	/**
	 * wave动画
	 */
	private WaveHelper waveAnimator;

	private void initWave() {
		wave.setBorder(0, getResources().getColor(R.color.theme_n));
		wave.setShapeType(WaveView.ShapeType.SQUARE);
		wave.setWaveColor(
				ContextCompat.getColor(this, R.color.theme_n),
				ContextCompat.getColor(this, R.color.theme_p));
		// The animator is only built here. onResume starts it and onPause cancels it, so it runs
		// only while the screen is in front.
		waveAnimator = new WaveHelper(wave, 0.15f);
		// The caller's face is loaded only when the call has a from-user. Otherwise the head view
		// keeps whatever the layout gives it.
		if (AppSession.currentCall != null && AppSession.currentCall.getFromUser() != null) {
			GlideImageUtil.setPhotoFast(CallingForAnchorActivity.this, GlideCircleTransform.getInstance(this), AppSession.currentCall.getFromUser().getFace(), iv_user_head, R.drawable.ic_gf_default_photo);
		}
	}

	/**
	 * 聊天监控对象
	 */
	private ChatSession chatSession;

	private void startRing() {
		chatSession = new ChatSession(this, "admin", TIMConversationType.C2C);
		// 加入聊天监听后，这里监听的是admin聊天对象
		chatSession.register();
		try {
			ringPlayer = new MediaPlayer();
			AssetFileDescriptor ringFd = getAssets().openFd("bell_ring.mp3");
			ringPlayer.setDataSource(ringFd.getFileDescriptor(), ringFd.getStartOffset(),
					ringFd.getLength());
			ringFd.close();
			ringPlayer.prepare();
			ringPlayer.start();
			// Restarting on completion loops the ring until the screen is destroyed. The null
			// check stops the loop once onDestroy has cleared ringPlayer.
			ringPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {

					if (ringPlayer != null) {
						ringPlayer.start();
					}
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	final void reportCallEnd() {
		// 告诉业务服务器，通话结束了
		if (AppSession.currentCall != null) {
			RejectCallTask rejectCallTask = new RejectCallTask(this);
			rejectCallTask.request(AppSession.getUser().getUserId(), AppSession.currentCall.getChatLogId());
		}
	}

	public void onCallStateChanged() {

		notifyCallAccepted();
	}

	private void notifyCallAccepted() {

		// The call state is updated only when the call and both of its users are known. The group
		// id and the user's own id identify the call.
		if (AppSession.currentCall != null
				&& AppSession.currentCall.getToUser() != null
				&& AppSession.currentCall.getFromUser() != null) {
			CallManager.getInstance().updateCallState(true, AppSession.currentCall.getGroupId(), AppSession.getUser().getUserId());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		isActive = true;
		waveAnimator.start();
	}

	MediaPlayer ringPlayer;


	@Override
	protected void onPause() {
		super.onPause();
		waveAnimator.cancel();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A screen that finished in onCreate never built its wave and leaves isActive to the one shown.
		if (waveAnimator != null) {
			isActive = false;
		}
		// Stopping, releasing and then nulling the player also ends the completion loop set up in
		// startRing.
		if (ringPlayer != null && ringPlayer.isPlaying()) {
			ringPlayer.stop();
		}
		if (ringPlayer != null) {
			ringPlayer.release();
		}
		ringPlayer = null;
		if (null != chatSession) {
			chatSession.unregister();
		}
		// Unregistering without a check is sound because onCreate registers the receiver before it
		// can finish.
		unregisterReceiver(enterRoomReceiver);
	}

	@OnClick({R.id.btn_refuse, R.id.btn_accept})
	void OnClick(View v) {
		switch (v.getId()) {
			case R.id.btn_refuse:
				// Choosing to continue does nothing further. Only the give-up button reports the
				// end and finishes.
				new AlertDialog(this).builder().setMsgCenter()
						.setMsg(AppSession.currentCall.getText() + "确认要放弃吗?").setPositiveButton("继续通话", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setNegativeButton("确定放弃", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						reportCallEnd();
						finish();
					}
				}).show();
				break;
			case R.id.btn_accept:
				// The screen is not finished here. It closes through the enter-room broadcast,
				// a DISCONNECT message, or refusal.
				if (AppSession.currentCall != null) {
					AcceptCallTask acceptCallTask = new AcceptCallTask(this);
					acceptCallTask.request(AppSession.currentCall.getChatLogId());
				}
				break;
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			// Back is consumed, so the call can end only by accepting, refusing or a remote
			// disconnect.
			case KeyEvent.KEYCODE_BACK:
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onChatMessage(GroupChatDo chat) {
		if (chat != null) {
			// A null type and every type other than DISCONNECT are ignored.
			ChatType chatType = ChatType.getType(chat.getType());
			if (chatType != null) {
				switch (chatType) {
					case DISCONNECT:
						P2PModel p2PModel = JsonUtil.Json2T(chat.getBody().toString(), P2PModel.class);
						// If the body does not parse into a P2PModel, the screen stays open and
						// the call is kept.
						if (p2PModel != null) {
							showToast(p2PModel.getText());
							// With the session call cleared, a new CallingForAnchorActivity
							// finishes straight away until another call is set.
							AppSession.currentCall = null;
							finish();
						}
						break;
					default:
						break;
				}
			}
		}
	}
}
