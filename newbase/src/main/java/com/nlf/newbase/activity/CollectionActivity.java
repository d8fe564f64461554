/*
 * Shows the collection screen, whose only action is the back row closing the activity.
 */
package com.nlf.newbase.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nlf.newbase.R;

/**
 * The user's collection; nothing can be collected yet, so it shows the empty state and back.
 */
public class CollectionActivity extends AppCompatActivity {

    @BindView(R.id.back)
    LinearLayout back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // Must follow setContentView, because ButterKnife looks up R.id.back in the layout that
        // was just set.
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
