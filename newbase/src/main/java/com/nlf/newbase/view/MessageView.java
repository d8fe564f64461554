/*
 * Lists the current user's chat conversations, one row per chat partner, and opens the chat screen
 * for a tapped row. init reads the logged-in phone from shared preferences and loads the matching
 * user record. It then loads every ChatData row whose UserName equals that record's phone, groups
 * the rows by ToUserName with getListGroup, and orders the groups. A "refreshMessage" broadcast
 * whose isRefresh extra is true repeats the same load and installs a fresh adapter. The fields
 * adaptetList, userData, allChatList and chatMap are shared by init, the receiver and both click
 * handlers.
 */
package com.nlf.newbase.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.greendao.db.ChatDataDao;
import com.greendao.db.UserDataDao;
import com.nlf.newbase.MyApplication;
import com.nlf.newbase.R;
import com.nlf.newbase.activity.ChatActivity;
import com.nlf.newbase.adapter.AllChatAdapter;
import com.nlf.newbase.db.ChatData;
import com.nlf.newbase.db.GreenDaoManager;
import com.nlf.newbase.db.UserData;
import com.nlf.newbase.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageView extends FrameLayout{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Activity activity;
    private AllChatAdapter adapter;
    /**
     * One inner list per chat partner; a row's adapter position equals its index here, which is
     * how the click handlers find the partner's phone.
     */
    private ArrayList<List<ChatData>> adaptetList = new ArrayList<>();
    private List<UserData> userData;
    private List<ChatData> allChatList;
    /**
     * Keyed by ToUserName, with each partner's messages in query order.
     */
    private Map<String,List<ChatData>> chatMap;
    public MessageView(@NonNull Context context) {
        super(context);
        activity = (Activity) context;
        init();
    }

    // The receiver is registered only while the view is attached, so a dropped view is released.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        activity.registerReceiver(broadcastReceiver,new IntentFilter("refreshMessage"));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering here pairs with the registration in onAttachedToWindow; Android throws
        // IllegalArgumentException when a receiver is unregistered without having been registered.
        activity.unregisterReceiver(broadcastReceiver);
        super.onDetachedFromWindow();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without the extra default to false and change nothing.
            boolean isRefresh = intent.getBooleanExtra("isRefresh",false);
            if (isRefresh){
                // init sets adapter during construction, so this check passes for any fully built
                // view.
                if (adapter != null){
                    userData.clear();
                    allChatList.clear();
                    // adaptetList is cleared and refilled in place rather than replaced, because
                    // the click handlers read this same object.
                    adaptetList.clear();
                    chatMap.clear();
                    userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                            .where(UserDataDao.Properties.Phone_number.eq(getUserPhone())).list();
                    allChatList = GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().queryBuilder()
                            .where(ChatDataDao.Properties.UserName.eq(userData.get(0).getPhone_number())).list();
                    // Same query, grouping and ordering as init, so a refresh shows exactly what a
                    // newly built view would.
                    chatMap = getListGroup(allChatList);
                    for (Map.Entry<String,List<ChatData>> entry:chatMap.entrySet()){
                        adaptetList.add(entry.getValue());
                    }
                    // Groups are compared by the id of their first message; after the reverse
                    // below, the largest first id is on top. Example: first ids 3, 9, 5 sort to 3,
                    // 5, 9 and reverse to 9, 5, 3.
                    Collections.sort(adaptetList, new Comparator<List<ChatData>>() {
                        @Override
                        public int compare(List<ChatData> o1, List<ChatData> o2) {
                            return o1.get(0).getId().compareTo(o2.get(0).getId());
                        }
                    });

                    Collections.reverse(adaptetList);
                    // A new adapter replaces the old one instead of only being notified, so the
                    // click listener has to be set again on it.
                    adapter = new AllChatAdapter(R.layout.recyclerview_allchat_msg_item,adaptetList);
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(manager);
                    // the item decoration added in init() stays on the RecyclerView

                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                            Intent intent = new Intent(getContext(),ChatActivity.class);
                            intent.putExtra("toUserPhone",adaptetList.get(i).get(0).getToUserNamePhone());
                            activity.startActivity(intent);
                        }
                    });
                    adapter.notifyDataSetChanged();
                }

            }
        }
    };
    private void init(){
        // Inflates the same view_find layout as FindView, which is what supplies the recyclerView
        // id bound below.
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.view_find,this);
        ButterKnife.bind(this,view);
        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                                                                                .where(UserDataDao.Properties.Phone_number.eq(getUserPhone())).list();
        allChatList = GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().queryBuilder()
                                                                                    .where(ChatDataDao.Properties.UserName.eq(userData.get(0).getPhone_number())).list();
        chatMap = getListGroup(allChatList);
        for (Map.Entry<String,List<ChatData>> entry:chatMap.entrySet()){
            adaptetList.add(entry.getValue());
        }
        Collections.sort(adaptetList, new Comparator<List<ChatData>>() {
            @Override
            public int compare(List<ChatData> o1, List<ChatData> o2) {
                return o1.get(0).getId().compareTo(o2.get(0).getId());
            }
        });

        Collections.reverse(adaptetList);
        adapter = new AllChatAdapter(R.layout.recyclerview_allchat_msg_item,adaptetList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        // Added only here, once per view, so refreshes do not stack spacing.
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 8));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(getContext(),ChatActivity.class);
                // Element 0 of the tapped group supplies the partner's phone; every message in a
                // group shares the same ToUserName.
                intent.putExtra("toUserPhone",adaptetList.get(i).get(0).getToUserNamePhone());
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Builds a HashMap from ToUserName to that partner's messages, keeping input order inside each
     * list. HashMap returns the groups in no fixed order, which is why callers sort afterwards.
     * Example: A to x, B to y, C to x gives {x: [A, C], y: [B]}. An empty input gives an empty
     * map.
     */
    private static Map<String, List<ChatData>> getListGroup(List<ChatData> chatData) {
        Map<String,List<ChatData>> hashMap = new HashMap<String, List<ChatData>>();
        //遍历聊天记录List
        for (int i = 0; i < chatData.size(); i++) {
            ChatData log = chatData.get(i);
            //按toUserName设置hashMap的key ，最终将名字和名字对应的集合组成一个map返回
            if(!hashMap.containsKey(log.getToUserName())){
                //如果不包含key值 ,创建一个集合 添加进去，
                List<ChatData> list = new ArrayList<>();
                list.add(log);
                hashMap.put(log.getToUserName(), list);
            }else {
                //如果包含该key值，在集合中添加一个
                hashMap.get(log.getToUserName()).add(log);
            }
        }
        return hashMap;
    }

    private String getUserPhone(){
        // Reads the "phone" key from the private "user_phone" preferences file, falling back to an
        // empty string when it is absent.
        SharedPreferences share = MyApplication.getContext().getSharedPreferences("user_phone", Context.MODE_PRIVATE);
        return share.getString("phone","");
    }

}
