/*
 * Shows the consent dialog for the user agreement and privacy policy. onCreate builds the notice
 * text and marks 《用户协议》 and 《隐私政策》 as clickable spans, each opening TermsTextActivity with a
 * matching "title" extra. The two buttons send index 0 (notUse) or 1 (agreement) to the listener.
 * That listener is stored by setOnItemClickListener and is called without a null check, so set it
 * before the dialog is shown.
 */
package com.nlf.newbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.nlf.newbase.MyApplication;
import com.nlf.newbase.R;
import com.nlf.newbase.activity.TermsTextActivity;

public class TermsDialog extends Dialog {
    /**
     * Receives 0 from the notUse button and 1 from the agreement button.
     */
    private OnItemClickListener listener;

    /**
     * Falls back to R.style.DialogStyle when no theme is given.
     */
    public TermsDialog(@NonNull Context context) {
        this(context, R.style.DialogStyle);
    }

    public TermsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_terms);
        // Only outside taps are blocked; the dialog stays cancelable, so the back key can still
        // dismiss it.
        setCanceledOnTouchOutside(false);

        TextView context = findViewById(R.id.context);
        TextView notUse = findViewById(R.id.notUse);
        TextView agreement = findViewById(R.id.agreement);


        // The builder text and s must stay identical, because span offsets are computed on s and
        // then applied to the builder.
        SpannableStringBuilder mbuilder = new SpannableStringBuilder("请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于向你提供即时通讯、内容分享等服务，我们需收集你的设备信息、操作日志等个人信息。你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务.");
        String s = "请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于向你提供即时通讯、内容分享等服务，我们需收集你的设备信息、操作日志等个人信息。你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务.";
        // indexOf finds the first match, which is the 《》 form, since the earlier mention uses “”
        // quotes; if the phrase were missing, pos would be -1 and setSpan would reject the range.
        int pos = s.indexOf("《用户协议》");
        // The span is pos to pos + 6, the brackets included; EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the link.
        mbuilder.setSpan(new userClick(), pos, pos + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pos = s.indexOf("《隐私政策》");
        mbuilder.setSpan(new privacy(), pos, pos + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        context.setText(mbuilder);


        // A transparent highlight stops a tapped link from flashing a background colour.
        context.setHighlightColor(MyApplication.getContext().getResources()
                .getColor(android.R.color.transparent));
        // 使文字中的链接可点击
        context.setMovementMethod(LinkMovementMethod.getInstance());

        notUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(0);
            }
        });
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(1);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Opens TermsTextActivity with title "用户协议", using the dialog's own context to start it.
     */
    private class userClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View view) {
            getContext().startActivity(new Intent(getContext(),TermsTextActivity.class).putExtra("title","用户协议"));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ps) {
            // Keeps the default span styling, then sets a fixed blue and removes the underline.
            super.updateDrawState(ps);
            ps.setColor(Color.parseColor("#3792DA"));
            ps.setUnderlineText(false);
        }
    }

    /**
     * Same as userClick, but passes title "隐私政策".
     */
    private class privacy extends ClickableSpan {
        @Override
        public void onClick(@NonNull View view) {
            getContext().startActivity(new Intent(getContext(),TermsTextActivity.class).putExtra("title","隐私政策"));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ps) {
            super.updateDrawState(ps);
            ps.setColor(Color.parseColor("#3792DA"));
            ps.setUnderlineText(false);
        }
    }

    /**
     * index is 0 for decline and 1 for accept, as fired by the buttons in onCreate.
     */
    public interface OnItemClickListener {
        void onClick(int index);
    }
}
