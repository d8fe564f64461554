/*
 * Shows one QuestionData as a question with two fixed answers and up to three optional ones, each
 * next to a selection image, and reports taps to a listener. The constructor stores the data and
 * init fills the views. setData refills them for another question and first resets every selection
 * image to select_n. onClick switches a tapped option's image to select_s and hands that option's
 * ImageView, or btn_two, to the listener. The listener must therefore be set through
 * setOnOptionClickListener before the first tap. Selecting one option leaves the others' images
 * unchanged until setData runs.
 */
package com.nlf.newbase.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nlf.newbase.MyApplication;
import com.nlf.newbase.R;
import com.nlf.newbase.db.QuestionData;

public class QuestionView extends RelativeLayout {
    private QuestionData data;
    /**
     * Receives the view chosen in onClick; it is only set through setOnOptionClickListener.
     */
    private OnOptionClickListener listener;
    @BindView(R.id.btn_two)
    TextView btn_two;

    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.option_one)
    ImageView option_one;
    @BindView(R.id.option_two)
    ImageView option_two;
    @BindView(R.id.option_three)
    ImageView option_three;
    @BindView(R.id.option_four)
    ImageView option_four;
    @BindView(R.id.option_five)
    ImageView option_five;

    @BindView(R.id.option_text_one)
    TextView option_text_one;
    @BindView(R.id.option_text_two)
    TextView option_text_two;
    @BindView(R.id.option_text_three)
    TextView option_text_three;
    @BindView(R.id.option_text_four)
    TextView option_text_four;
    @BindView(R.id.option_text_five)
    TextView option_text_five;
    @BindView(R.id.page_number)
    TextView page_number;

    /**
     * Containers for the optional third to fifth answers. They are hidden with GONE when the
     * answer text is empty, and they are also the click targets for those answers.
     */
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.four)
    LinearLayout four;
    @BindView(R.id.five)
    LinearLayout five;

    public QuestionView(Context context,QuestionData data) {
        super(context,null);
        this.data = data;
        init();
    }

    private void init(){
        // Passing this as root attaches the inflated layout to this view, so the bound ids are
        // found under it.
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.view_queston,this);
        ButterKnife.bind(this,view);
        question.setText(data.getQuestion());
        // Every option starts out showing the unselected image.
        Glide.with(MyApplication.getContext()).load(R.drawable.select_n).into(option_one);
        Glide.with(MyApplication.getContext()).load(R.drawable.select_n).into(option_two);
        Glide.with(MyApplication.getContext()).load(R.drawable.select_n).into(option_three);
        Glide.with(MyApplication.getContext()).load(R.drawable.select_n).into(option_four);
        Glide.with(MyApplication.getContext()).load(R.drawable.select_n).into(option_five);

        option_text_one.setText(data.getAnswer_one());
        option_text_two.setText(data.getAnswer_two());
        // An empty answer hides the whole row. equals("") is called on the getter's result, so the
        // optional answers must be non-null, with empty meaning absent.
        if (data.getAnswer_three().equals("")){
            three.setVisibility(GONE);
        }else {
            three.setVisibility(VISIBLE);
            option_text_three.setText(data.getAnswer_three());
        }
        if (data.getAnswer_four().equals("")){
            four.setVisibility(GONE);
        }else {
            four.setVisibility(VISIBLE);
            option_text_four.setText(data.getAnswer_four());
        }
        if (data.getAnswer_five().equals("")){
            five.setVisibility(GONE);
        }else {
            five.setVisibility(VISIBLE);
            option_text_five.setText(data.getAnswer_five());
        }
    }

    /**
     * R.id.one and R.id.two are the rows for the first two answers, and three, four and five are
     * the optional rows. Each branch gives the listener the option's ImageView rather than the
     * tapped row.
     */
    @OnClick({R.id.btn_two,R.id.one, R.id.two, R.id.three, R.id.four,R.id.five})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_two:
                // btn_two is passed itself and gets no image change; it only becomes visible
                // through setBtnVisible.
                listener.optionClick(btn_two);
                break;
            case R.id.one:
                listener.optionClick(option_one);
                Glide.with(MyApplication.getContext()).load(R.drawable.select_s).into(option_one);
                break;
            case R.id.two:
                listener.optionClick(option_two);
                Glide.with(MyApplication.getContext()).load(R.drawable.select_s).into(option_two);
                break;
            case R.id.three:
                listener.optionClick(option_three);
                Glide.with(MyApplication.getContext()).load(R.drawable.select_s).into(option_three);
                break;
            case R.id.four:
                listener.optionClick(option_four);
                Glide.with(MyApplication.getContext()).load(R.drawable.select_s).into(option_four);
                break;
            case R.id.five:
                listener.optionClick(option_five);
                Glide.with(MyApplication.getContext()).load(R.drawable.select_s).into(option_five);
                break;
        }
    }

    /**
     * A null argument returns at once and leaves the current question on screen.
     */
    public void setData(QuestionData data){
        if (data == null){
            return;
        }
        this.data = data;
        question.setText(this.data.getQuestion());
        // Resetting all five images clears any selection left from the previous question before
        // the new one is shown.
        Glide.with(MyApplication.getContext()).load(R.drawable.select_n).into(option_one);
        Glide.with(MyApplication.getContext()).load(R.drawable.select_n).into(option_two);
        Glide.with(MyApplication.getContext()).load(R.drawable.select_n).into(option_three);
        Glide.with(MyApplication.getContext()).load(R.drawable.select_n).into(option_four);
        Glide.with(MyApplication.getContext()).load(R.drawable.select_n).into(option_five);

        option_text_one.setText(this.data.getAnswer_one());
        option_text_two.setText(this.data.getAnswer_two());
        if (this.data.getAnswer_three().equals("")){
            three.setVisibility(GONE);
        }else {
            three.setVisibility(VISIBLE);
            option_text_three.setText(this.data.getAnswer_three());
        }
        if (this.data.getAnswer_four().equals("")){
            four.setVisibility(GONE);
        }else {
            four.setVisibility(VISIBLE);
            option_text_four.setText(this.data.getAnswer_four());
        }
        if (this.data.getAnswer_five().equals("")){
            five.setVisibility(GONE);
        }else {
            five.setVisibility(VISIBLE);
            option_text_five.setText(this.data.getAnswer_five());
        }
    }

    public void setOnOptionClickListener(OnOptionClickListener listener){
        this.listener = listener;
    }
    /**
     * Only shows the button; nothing in this class hides it again.
     */
    public void setBtnVisible(){
        btn_two.setVisibility(VISIBLE);
    }

    public interface OnOptionClickListener{
        void optionClick(View view);
    }
}
