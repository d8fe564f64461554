/*
 * Bottom sheet listing report reasons as the children of one container. Picking any reason shows a
 * confirmation toast and closes; cancel closes silently.
 */
package com.nlf.newbase.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nlf.newbase.R;

/**
 * Bottom sheet of report reasons; choosing one confirms the report with a toast and closes.
 */
public class ReportDialog extends Dialog implements View.OnClickListener {

    public ReportDialog(Activity activity) {
        super(activity, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup reasons = findViewById(R.id.report_list);
        // Every direct child of report_list becomes a reason, so reasons can be added in the
        // layout alone. Views nested inside a child get no listener of their own.
        for (int i = 0; i < reasons.getChildCount(); i++) {
            reasons.getChildAt(i).setOnClickListener(this);
        }
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than cancel counts as a reason, even one without its own id.
        if (v.getId() != R.id.cancel) {
            Toast.makeText(getContext(), "举报成功，我们会尽快核实处理", Toast.LENGTH_SHORT).show();
        }
        // The toast is shown from the dialog's context before dismissing, and it stays on screen
        // after the sheet closes.
        dismiss();
    }
}
