/*
 * Shows a one-to-one chat between the signed-in user, whose phone is read from the "user_phone"
 * preferences, and the user whose phone arrives in the "toUserPhone" extra. onCreate binds views
 * and finds the top-level activity for dialogs. init then loads both users and their earlier
 * messages from the GreenDao session and wires the list and the click handlers. Sending builds a
 * ChatData record, stores it through ChatDataManager, appends it to the shown list and broadcasts
 * "refreshMessage" so other screens can reload. The text watcher callbacks do nothing.
 */
package com.nlf.newbase.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.greendao.db.ChatDataDao;
import com.greendao.db.UserDataDao;
import com.nlf.newbase.R;
import com.nlf.newbase.adapter.ChatAdapter;
import com.nlf.newbase.db.ChatData;
import com.nlf.newbase.db.ChatDataManager;
import com.nlf.newbase.db.GreenDaoManager;
import com.nlf.newbase.db.UserData;
import com.nlf.newbase.utils.ReportDialog;
import com.nlf.newbase.utils.SpacesItemDecoration;

import java.util.List;

public class ChatActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {
    @BindView(R.id.back) LinearLayout back;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.send) ImageView send;
    @BindView(R.id.more) LinearLayout more;
    @BindView(R.id.input_edit) EditText input_edit;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    private String toUserPhone;

    /**
     * Messages stored for this pair; this list is handed to the adapter and grown in place when a
     * message is sent.
     */
    private List<ChatData> chatData;

    /**
     * Topmost activity in the getParent chain; ReportDialog is built on it rather than on this
     * activity.
     */
    private Activity activity;
    /**
     * Query results for the chat partner and the signed-in user; only element 0 of each is read,
     * so an empty result makes get(0) throw IndexOutOfBoundsException.
     */
    private List<UserData> toUserData;
    private List<UserData> userData;

    private ChatAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Binding must come before init, which reads the bound views.
        ButterKnife.bind(this);
        activity = this;
        // Walks up while there is a parent, e.g. child, then group, then no parent, so it stops at
        // the group; an activity that is not embedded keeps itself.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        init();
    }

    private void init() {
        toUserPhone = getIntent().getStringExtra("toUserPhone");
        toUserData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder().
                where(UserDataDao.Properties.Phone_number.eq(toUserPhone)).list();
        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder().
                where(UserDataDao.Properties.Phone_number.eq(getUserPhone())).list();

        // The two where clauses are combined with AND, so only messages whose partner phone is
        // toUserPhone and whose UserName equals the signed-in phone are loaded; the send handler
        // stores that phone in UserName so new messages match this query.
        chatData = GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().queryBuilder().
                where(ChatDataDao.Properties.ToUserNamePhone.eq(toUserPhone)).
                where(ChatDataDao.Properties.UserName.eq(getUserPhone())).list();
        adapter = new ChatAdapter(R.layout.recyclerveiw_chat_itme, chatData);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 10));

        name.setText(toUserData.get(0).getName());

        back.setOnClickListener(this);
        send.setOnClickListener(this);
        more.setOnClickListener(this);
        input_edit.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back :
                finish();
                break;
            case R.id.send :
                // Whitespace-only input is rejected with a toast; otherwise the trimmed text is
                // stored, so " hi " is saved as "hi".
                if (input_edit.getText().toString().trim().equals("")) {
                    Toast.makeText(getBaseContext() ,"请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                ChatData data = new ChatData();
                data.setIsSend(true);
                data.setContext(input_edit.getText().toString().trim());
                data.setMessageType("1");
                data.setToUserNamePhone(toUserData.get(0).getPhone_number());
                data.setToUserHeadPhoto(toUserData.get(0).getHead_photo());
                data.setToUserName(toUserData.get(0).getName());
                data.setUserHeadPhoto(userData.get(0).getHead_photo());
                data.setUserName(userData.get(0).getPhone_number());
                ChatDataManager.getINSTANCE().insert(data);
                chatData.add(data);
                // With three earlier messages the new one sits at index 3, so only that row is
                // announced as inserted and scrolled to, instead of rebinding the whole list.
                adapter.notifyItemInserted(chatData.size()-1);
                recyclerView.scrollToPosition(chatData.size()-1);
                input_edit.setText("");
                Intent intent = new Intent();
                intent.setAction("refreshMessage");
                intent.putExtra("isRefresh", true);
                // Broadcast with action "refreshMessage" and isRefresh set to true; any receiver
                // registered for that action can reload its message data.
                sendBroadcast(intent);
                break;
            case R.id.more :
                ReportDialog dialog = new ReportDialog(activity);
                dialog.show();
                break;
        }
    }

    /**
     * Returns the stored signed-in phone, or an empty string when none was saved.
     */
    private String getUserPhone() {
        SharedPreferences preferences = getSharedPreferences("user_phone", MODE_PRIVATE);
        return preferences.getString("phone", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
