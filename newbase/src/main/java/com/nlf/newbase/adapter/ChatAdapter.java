/*
 * Binds one chat message per row, showing one of two bubble layouts depending on whether the local
 * user sent it, and filling that bubble's text and circular-cropped avatar.
 */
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

import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<ChatData,BaseViewHolder> {

    public ChatAdapter(int layoutResId, @Nullable List<ChatData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatData chatData) {
        // setGone(id, true) shows a view and false removes it; each branch sets both layouts
        // because a recycled holder still has the previous message's visibility. A sent message
        // uses the user layout and the user's own avatar; a received one uses the other side's
        // layout and avatar.
        if (chatData.getIsSend()) {
            helper.setGone(R.id.to_user_layout, false);
            helper.setGone(R.id.user_layout, true);
            helper.setText(R.id.user_message_text, chatData.getContext());
            Glide.with(MyApplication.getContext())
                    .load(chatData.getUserHeadPhoto())
                    .apply(new RequestOptions()
                            .transform(new CircleCrop()))
                    .into((ImageView) helper.getView(R.id.user_head_photo));
        } else {
            helper.setGone(R.id.to_user_layout, true);
            helper.setGone(R.id.user_layout, false);
            helper.setText(R.id.to_user_message_text,chatData.getContext());
            // The received branch loads the other side's photo, so each ChatData row must carry
            // both users' avatars.
            Glide.with(MyApplication.getContext())
                    .load(chatData.getToUserHeadPhoto())
                    .apply(new RequestOptions()
                            .transform(new CircleCrop()))
                    .into((ImageView) helper.getView(R.id.to_user_head_photo));
        }
    }
}
