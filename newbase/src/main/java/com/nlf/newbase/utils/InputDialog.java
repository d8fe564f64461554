/*
 * Single-value dialog shared by the text and sex prompts. The constructor's flag picks which row
 * of the same layout is visible. Every button goes through one click handler that validates the
 * value, closes the dialog and forwards the value.
 */
package com.nlf.newbase.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nlf.newbase.R;

/**
 * Asks for one value: a text field with 确定, or, for the sex, the choice 男/女. The chosen value goes
 * to the ButtonOnClickListener and the dialog closes; an empty text is not passed on.
 */
public class InputDialog extends Dialog implements View.OnClickListener {

    /**
     * True shows only the 男/女 buttons; false shows only the text field with its confirm button.
     */
    private boolean sex;
    private EditText input;
    /**
     * Optional; without it the dialog still closes but the value is dropped, so set it before
     * showing.
     */
    private ButtonOnClickListener listener;

    public InputDialog(Activity activity, boolean sex) {
        super(activity, R.style.DialogStyle);
        this.sex = sex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        input = findViewById(R.id.input_edit);
        findViewById(R.id.text_ll).setVisibility(sex ? View.GONE : View.VISIBLE);
        findViewById(R.id.sex_ll).setVisibility(sex ? View.VISIBLE : View.GONE);
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.male).setOnClickListener(this);
        findViewById(R.id.female).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Confirm reads the field trimmed, so "  " becomes empty. The sex buttons pass their own
        // label, which means they must be TextViews.
        String msg = v.getId() == R.id.confirm ? input.getText().toString().trim() : ((TextView) v).getText().toString();
        if (msg.equals("")) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is dismissed only after the check, so an empty entry keeps it open with the
        // toast.
        dismiss();
        if (listener != null) {
            listener.onClick(msg);
        }
    }

    public void setOnButtonOnClickListener(ButtonOnClickListener listener) {
        this.listener = listener;
    }

    public interface ButtonOnClickListener {
        void onClick(String msg);
    }
}
