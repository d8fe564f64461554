package com.nlf.newbase.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nlf.newbase.MyApplication;
import com.nlf.newbase.R;
import com.nlf.newbase.db.ChatData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each row is one conversation, a list of ChatData entries, and the row shows a single entry from
 * it.
 */
public class AllChatAdapter extends BaseQuickAdapter<List<ChatData>,BaseViewHolder>{

    public AllChatAdapter(int layoutResId, @Nullable List<List<ChatData>> data){
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper,List<ChatData> chatData){
        // Reverses a copy of the item's list, so index 0 is the last entry and the shared list keeps
        // its order on every bind; the list must be non-empty.
        chatData = new ArrayList<>(chatData);
        Collections.reverse(chatData);
        Glide.with(MyApplication.getContext())
                .load(chatData.get(0).getToUserHeadPhoto())
                .apply(new RequestOptions()
                        .transform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.head_photo));
        helper.setText(R.id.name,chatData.get(0).getToUserName());
        helper.setText(R.id.context,chatData.get(0).getContext());
    }
}
