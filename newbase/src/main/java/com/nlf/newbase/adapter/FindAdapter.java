/*
 * Binds one user per row in a list of users: name, signature, a sex icon and a circular avatar,
 * all loaded through the application context.
 */
package com.nlf.newbase.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nlf.newbase.MyApplication;
import com.nlf.newbase.R;
import com.nlf.newbase.db.UserData;

import java.util.List;

public class FindAdapter extends BaseQuickAdapter<UserData,BaseViewHolder> {

    public FindAdapter(int layoutResId, @Nullable List<UserData> data){
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper,UserData item){
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.signature,item.getSignature());
        // Only sex 1 gets the boy icon; any other value shows the girl icon. Loading in both
        // branches keeps recycled rows from showing the previous user's icon.
        if (item.getSex() != 1) {
            Glide.with(MyApplication.getContext()).load(R.drawable.girl).into(((ImageView) helper.getView(R.id.sex)));
        } else {
            Glide.with(MyApplication.getContext()).load(R.drawable.boy).into(((ImageView) helper.getView(R.id.sex)));
        }
        // circleCrop() on RequestOptions applies the same circular crop that the chat adapters
        // request with an explicit CircleCrop transform.
        Glide.with(MyApplication.getContext())
                .load(item.getHead_photo())
                .apply(new RequestOptions()
                        .circleCrop())
                .into((ImageView) helper.getView(R.id.head_photo));
    }
}
