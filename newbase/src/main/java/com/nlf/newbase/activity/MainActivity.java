/*
 * Switches one content container among four fragments from a row of tab views, so only one
 * fragment is visible at a time. onClick turns the clicked view's id into a tab index. select then
 * hides the current fragment, adds the target fragment the first time or shows it later, and
 * recolours every tab label. The fragments array and the current index are shared state that
 * select keeps in step.
 */
package com.nlf.newbase.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.nlf.newbase.R;
import com.nlf.newbase.fragment.FourFragment;
import com.nlf.newbase.fragment.OneFragment;
import com.nlf.newbase.fragment.ThreeFragment;
import com.nlf.newbase.fragment.TwoFragment;

/**
 * Main screen opened after login: quiz, find/messages, circle and profile under a bottom bar of
 * four tabs. Each fragment is created once and then shown or hidden.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private final int[] tabIds = {R.id.tab_one, R.id.tab_two, R.id.tab_three, R.id.tab_four};
    private final Fragment[] fragments = new Fragment[4];
    /**
     * The value -1 means no tab is selected yet, so the first call to select has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
        // Opens tab 0 so the container is not empty at start.
        select(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == v.getId()) {
                select(i);
            }
        }
    }

    private void select(int index) {
        // Tapping the active tab again does nothing, which skips an empty transaction and the
        // recolouring.
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // Each fragment is added to main_content only once and is then only hidden or shown, so
        // the same instance is reused when the user returns to its tab.
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            transaction.add(R.id.main_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        current = index;
        // Each tab view is cast to TextView, and exactly one label, the one at index, gets the
        // highlight colour.
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(Color.parseColor(i == index ? "#3792DA" : "#999999"));
        }
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 0:
                return new OneFragment();
            case 1:
                return new TwoFragment();
            case 2:
                return new ThreeFragment();
            // Any index other than 0, 1 or 2 lands here, so index 3 gives FourFragment.
            default:
                return new FourFragment();
        }
    }
}
