/*
 * Shows one feed post with its comments and lets the signed-in user add a comment. init looks the
 * post up by the "circle_id" and "comment_key" extras, fills the header, the photo area and the
 * like icon from the first match, and loads the comments whose To_user_name equals circle_id under
 * the same key. The send button stores a CommentData through CommentDataManager, then reloads the
 * comment list in place from the database. The comment button reveals the input row and shows the
 * keyboard, and the keyboard is hidden when the input loses focus.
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.greendao.db.CircleDataDao;
import com.greendao.db.CommentDataDao;
import com.greendao.db.UserDataDao;
import com.nlf.newbase.MyApplication;
import com.nlf.newbase.R;
import com.nlf.newbase.adapter.CommentAdapter;
import com.nlf.newbase.db.CircleData;
import com.nlf.newbase.db.CommentData;
import com.nlf.newbase.db.CommentDataManager;
import com.nlf.newbase.db.GreenDaoManager;
import com.nlf.newbase.db.UserData;
import com.nlf.newbase.utils.GlideRoundTransform;
import com.nlf.newbase.utils.ReportDialog;
import com.nlf.newbase.utils.SpacesItemDecoration;

import java.util.List;

public class DynamicInfoActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back) LinearLayout back;
    @BindView(R.id.head_photo) ImageView head_photo;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.context) TextView context;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.awesome) ImageView awesmoe;
    @BindView(R.id.comment) ImageView comment;
    @BindView(R.id.send) ImageView send;
    @BindView(R.id.input_edit) EditText input_edit;
    @BindView(R.id.more) LinearLayout more;
    @BindView(R.id.photo_ll) LinearLayout photo_ll;
    @BindView(R.id.img_one) ImageView img_one;
    @BindView(R.id.img_two) ImageView img_two;
    @BindView(R.id.comment_ll) LinearLayout comment_ll;

    /**
     * Posts matching both extras; only element 0 is read, so an empty result makes each get(0)
     * throw IndexOutOfBoundsException.
     */
    private List<CircleData> dynamicData;
    /**
     * The signed-in user's record, queried again on each send.
     */
    private List<UserData> userInfoData;
    /**
     * Comment list passed to the adapter; send refreshes it with clear and addAll rather than
     * replacing it, so the list object handed to the adapter stays the one that changes.
     */
    private List<CommentData> commentData;

    private String circle_id;
    private String comment_key;
    /**
     * Top of the getParent chain, used as the owner of ReportDialog.
     */
    private Activity activity;

    private CommentAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_info);
        ButterKnife.bind(this);
        activity = this;
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        init();
    }

    private void init() {
        Intent intent = getIntent();
        circle_id = intent.getStringExtra("circle_id");
        comment_key = intent.getStringExtra("comment_key");

        dynamicData = GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao().
                queryBuilder().where(CircleDataDao.Properties.Circle_id.eq(circle_id)).
                where(CircleDataDao.Properties.Comment_key.eq(comment_key)).list();
        // A comment is linked to a post by storing the post's circle_id in To_user_name together
        // with its comment_key; send writes the same pair, so the reload after sending finds the
        // new comment.
        commentData = GreenDaoManager.getINSTANCE().getDaoSession().getCommentDataDao().
                queryBuilder().where(CommentDataDao.Properties.To_user_name.eq(circle_id)).
                where(CommentDataDao.Properties.Comment_key.eq(comment_key)).list();
        Glide.with(getBaseContext()).load(dynamicData.get(0).getHead_photo()).apply(new RequestOptions().
                transform(new CircleCrop())).into(head_photo);
        name.setText(dynamicData.get(0).getName());
        // The like icon follows the stored flag: filled when getIs_like is true, outline
        // otherwise.
        if (dynamicData.get(0).getIs_like()) {
            awesmoe.setImageResource(R.drawable.like_s);
        } else {
            awesmoe.setImageResource(R.drawable.like_n);
        }
        context.setText(dynamicData.get(0).getContext());
        // An empty first photo hides the whole photo row, img_two included; an empty second photo
        // hides only img_two. So a post with only photo one shows a single image, and one whose
        // first photo is empty shows none.
        if (dynamicData.get(0).getPhoto_one().equals("")) {
            photo_ll.setVisibility(View.GONE);
        } else {
            photo_ll.setVisibility(View.VISIBLE);
            Glide.with(MyApplication.getContext()).load(dynamicData.get(0).getPhoto_one()).apply(new RequestOptions().
                    transform(new GlideRoundTransform(MyApplication.getContext(), 9))).into(img_one);
        }
        if (dynamicData.get(0).getPhoto_two().equals("")) {
            img_two.setVisibility(View.GONE);
        } else {
            img_two.setVisibility(View.VISIBLE);
            Glide.with(MyApplication.getContext()).load(dynamicData.get(0).getPhoto_two()).apply(new RequestOptions().
                    transform(new GlideRoundTransform(MyApplication.getContext(), 9))).into(img_two);
        }

        adapter = new CommentAdapter(R.layout.recyclerview_comment_item, commentData);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 35));

        back.setOnClickListener(this);
        awesmoe.setOnClickListener(this);
        comment.setOnClickListener(this);
        send.setOnClickListener(this);
        // Hides the soft keyboard whenever the input loses focus, pairing with showKeyBoard in the
        // comment click.
        input_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyBoard(v);
                }
            }
        });
        more.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back :
                finish();
                break;
            case R.id.awesome :
                awesmoe.setImageResource(R.drawable.like_s);
                break;
            case R.id.comment :
                // Reveals the input row and requests the keyboard on its input.
                comment_ll.setVisibility(View.VISIBLE);
                showKeyBoard(input_edit);
                break;
            case R.id.send :
                if (input_edit.getText().toString().trim().equals("")) {
                    Toast.makeText(getBaseContext() ,"请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Looks up the sender by the stored phone at send time; an empty result makes the
                // get(0) calls below throw.
                userInfoData = GreenDaoManager
                        .getINSTANCE().getDaoSession().getUserDataDao().
                                queryBuilder().where(UserDataDao.Properties.Phone_number.eq(getUserPhone()))
                        .list();
                CommentData data = new CommentData();
                data.setComment(input_edit.getText().toString().trim());
                data.setComment_key(dynamicData.get(0).getComment_key());
                data.setTo_user_name(dynamicData.get(0).getCircle_id());
                data.setUser_head_photo(userInfoData.get(0).getHead_photo());
                data.setUser_name(userInfoData.get(0).getName());

                CommentDataManager.getINSTANCE().insert(data);
                // The keyboard is hidden before the row goes GONE, using comment_ll's window
                // token, which belongs to the same window as the input.
                hideKeyBoard(comment_ll);
                comment_ll.setVisibility(View.GONE);
                // Refills the adapter's list in place, then reports a full change, since the new
                // comment's position in the query result is not worked out here.
                commentData.clear();
                commentData.addAll(GreenDaoManager
                        .getINSTANCE().getDaoSession().getCommentDataDao().
                                queryBuilder().where(CommentDataDao.Properties.To_user_name.eq(circle_id))
                        .where(CommentDataDao.Properties.Comment_key.eq(comment_key))
                        .list());
                adapter.notifyDataSetChanged();
                input_edit.setText("");
                break;
            case R.id.more :
                ReportDialog dialog = new ReportDialog(activity);
                dialog.show();
                break;
        }
    }

    /**
     * The signed-in phone from the "user_phone" preferences, or an empty string if none was
     * stored.
     */
    private String getUserPhone() {
        SharedPreferences preferences = getSharedPreferences("user_phone", MODE_PRIVATE);
        return preferences.getString("phone", "");
    }

    //弹出键盘
    private void showKeyBoard(View v) {
        // Focus is requested first because showSoftInput works on the view that has input focus.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }
    }

    //隐藏键盘
    private void hideKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up only if it was shown with SHOW_FORCED;
            // showKeyBoard passes no flags, so the keyboard it shows is hidden here.
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
