/*
 * Binds one feed post per row: circular avatar, name, sex icon, text, up to two rounded photos and
 * a liked or unliked heart. The like and more views are registered as child click targets, so taps
 * on them reach the adapter's item-child click listener rather than the row click.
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
import com.nlf.newbase.db.CircleData;
import com.nlf.newbase.utils.GlideRoundTransform;

import java.util.List;

public class CircleAdapter extends BaseQuickAdapter<CircleData,BaseViewHolder> {

    public CircleAdapter(int layoutResId, @Nullable List<CircleData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleData circleData) {
        Glide.with(MyApplication.getContext())
                .load(circleData.getHead_photo())
                .apply(new RequestOptions()
                        .circleCrop())
                .into((ImageView) helper.getView(R.id.head_photo));
        helper.setText(R.id.name,circleData.getName());
        // Only a sex value of exactly 1 shows the boy icon; 0 or any other number shows the girl
        // icon.
        if (circleData.getSex() != 1) {
            Glide.with(MyApplication.getContext())
                    .load(R.drawable.girl)
                    .into(((ImageView) helper.getView(R.id.sex)));
        } else {
            Glide.with(MyApplication.getContext())
                    .load(R.drawable.boy)
                    .into(((ImageView) helper.getView(R.id.sex)));
        }
        helper.setText(R.id.context,circleData.getContext());
        // An empty first photo hides the whole image row and skips the second photo. A null photo
        // string would throw here, so entities need "" rather than null.
        if (circleData.getPhoto_one().equals("")) {
            helper.setGone(R.id.img_ll,false);
        } else {
            helper.setGone(R.id.img_ll,true);
            // Rounded corners come from GlideRoundTransform with 8 passed as its radius argument.
            Glide.with(MyApplication.getContext())
                    .load(circleData.getPhoto_one())
                    .apply(new RequestOptions()
                            .transform(new GlideRoundTransform(MyApplication.getContext(), 8)))
                    .into((ImageView) helper.getView(R.id.one_img));
            if (!circleData.getPhoto_two().equals("")) {
                // setVisible switches between VISIBLE and INVISIBLE, so a missing second photo
                // keeps its slot in the layout, unlike the image row, which setGone removes.
                // Example: photo_one set and photo_two "" shows one image with an empty space
                // beside it.
                helper.setVisible(R.id.two_img,true);
                Glide.with(MyApplication.getContext())
                        .load(circleData.getPhoto_two())
                        .apply(new RequestOptions()
                                .transform(new GlideRoundTransform(MyApplication.getContext(), 8)))
                        .into((ImageView) helper.getView(R.id.two_img));
            } else {
                helper.setVisible(R.id.two_img,false);
            }
        }
        // Both branches load an image, so a recycled row never keeps the previous post's like
        // state.
        if (circleData.getIs_like()) {
            Glide.with(MyApplication.getContext())
                    .load(R.drawable.like_s)
                    .into((ImageView) helper.getView(R.id.like));
        } else {
            Glide.with(MyApplication.getContext())
                    .load(R.drawable.like_n)
                    .into((ImageView) helper.getView(R.id.like));
        }
        // These calls must be made on every bind so that each view routes its clicks through the
        // adapter with the row's position.
        helper.addOnClickListener(R.id.like);
        helper.addOnClickListener(R.id.more);
    }
}
