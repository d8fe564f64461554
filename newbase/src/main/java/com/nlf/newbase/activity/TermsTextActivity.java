/*
 * Shows one terms screen whose heading comes from the "title" extra of the launching intent. init
 * sets the heading, makes back finish the screen, and picks which of the two text views is visible
 * by comparing the title with two fixed strings; any other title hides both.
 */
package com.nlf.newbase.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nlf.newbase.R;

public class TermsTextActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.privacy)
    TextView privacy;
    @BindView(R.id.back)
    LinearLayout back;

    private String titleS = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        ButterKnife.bind(this);

        init();
    }

    private void init(){
        // Null when the launching intent carries no "title" extra; the heading then shows no text.
        titleS = getIntent().getStringExtra("title");
        title.setText(titleS);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The constant sits on the left of equals, so a null title raises no NullPointerException
        // and falls through to the branch that hides both views.
        if ("用户协议".equals(titleS)){
            agreement.setVisibility(View.VISIBLE);
            privacy.setVisibility(View.GONE);
        }else if("隐私政策".equals(titleS)){
            agreement.setVisibility(View.GONE);
            privacy.setVisibility(View.VISIBLE);
        }else{
            agreement.setVisibility(View.GONE);
            privacy.setVisibility(View.GONE);
        }
    }


}
