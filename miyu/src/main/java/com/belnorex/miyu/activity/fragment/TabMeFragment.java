/*
 * Shows the session user's round face picture, nickname and id on the Me tab. onCreateView binds
 * the three views and fills them at once. refreshUserInfo can be called again later to show a
 * changed session user; it does nothing before the views exist or while the session has no user.
 */
package com.belnorex.miyu.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.R;
import com.belnorex.miyu.model.UserModel;
import com.belnorex.miyu.util.glide.GlideCircleTransform;
import com.belnorex.miyu.util.glide.GlideImageUtil;

/**
 * Me tab: the session user's face, nickname and id.
 */
public class TabMeFragment extends Fragment {
    private ImageView faceIv;
    private TextView nickTv;
    private TextView idTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_me, container, false);
        faceIv = (ImageView) view.findViewById(R.id.iv_me_face);
        nickTv = (TextView) view.findViewById(R.id.tv_me_nick);
        idTv = (TextView) view.findViewById(R.id.tv_me_id);
        refreshUserInfo();
        return view;
    }

    /**
     * Shows the session user again; before the view exists, onCreateView shows it.
     */
    public void refreshUserInfo() {
        UserModel user = AppSession.getUser();
        // nickTv stands for all three views, since onCreateView binds them together; a null user
        // leaves whatever was shown before.
        if (nickTv == null || user == null) {
            return;
        }
        nickTv.setText(user.getNickname());
        idTv.setText(getString(R.string.tab_user_id, user.getUserId()));
        // Loads the face through Glide with a circle transform, passing ic_gf_default_photo as the
        // default picture.
        GlideImageUtil.setPhotoFast(getActivity(), GlideCircleTransform.getInstance(getActivity()),
                user.getFace(), faceIv, R.drawable.ic_gf_default_photo);
    }
}
