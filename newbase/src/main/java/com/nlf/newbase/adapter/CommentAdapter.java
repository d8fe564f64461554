/*
 * Binds one comment per row: the commenter's circular avatar, name and text, plus a floor label
 * counted from the row's position.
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
import com.nlf.newbase.db.CommentData;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentData,BaseViewHolder> {

    public CommentAdapter(int layoutResId, @Nullable List<CommentData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentData commentData) {
        Glide.with(MyApplication.getContext())
                .load(commentData.getUser_head_photo())
                .apply(new RequestOptions()
                        .transform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.head_photo));
        helper.setText(R.id.name,commentData.getUser_name());
        helper.setText(R.id.comment,commentData.getComment());
        // The holder position is 0-based, so adding 1 makes the first row read 1楼 and the fifth
        // 5楼. Any header view the adapter shows also counts toward this position.
        helper.setText(R.id.position,(helper.getPosition()+1)+"楼");
    }
}
