/*
 * Checks at start whether the user is logged in, and either leaves for the login screen or builds
 * the tab screen. Tab changes go from the RadioGroup listener to showTab. showTab keeps one
 * fragment per tag in the fragment manager and swaps the tabs by detaching and attaching them.
 * currentTag holds the tag now on screen, and showTab uses it to know which fragment to hide.
 */
package com.example.administrator.wechatstorevip.activity.some;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.loginandregit.LoginMiMaActivity;
import com.example.administrator.wechatstorevip.fragment.HomePageFragment;
import com.example.administrator.wechatstorevip.fragment.MakeMoneyFragment;
import com.example.administrator.wechatstorevip.fragment.MyFragment;
import com.example.administrator.wechatstorevip.fragment.SpreadFragment;
import com.example.administrator.wechatstorevip.utils.AppUtils;

/**
 * The launcher. Without a stored login it opens the login screen and closes; with one it shows
 * the four tabs 首页, 赚钱, 推广 and 我的, switched by the bottom bar.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private static final String[] TAGS = {"home", "makemoney", "spread", "my"};
    private RadioGroup rg_main_tab;
    private String currentTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs before setContentView, and the return skips the layout and listener setup
        // for a screen that is already finishing.
        if (!AppUtils.isLogin(mContext)) {
            startActivity(new Intent(mContext, LoginMiMaActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        rg_main_tab = (RadioGroup) findViewById(R.id.rg_main_tab);
        rg_main_tab.setOnCheckedChangeListener(this);
        // Checking the home button fires onCheckedChanged, which shows the first tab. For that to
        // happen, the listener must be set before this call.
        rg_main_tab.check(R.id.rb_main_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_main_home) {
            showTab(TAGS[0]);
        } else if (checkedId == R.id.rb_main_makemoney) {
            showTab(TAGS[1]);
        } else if (checkedId == R.id.rb_main_spread) {
            showTab(TAGS[2]);
        } else if (checkedId == R.id.rb_main_my) {
            showTab(TAGS[3]);
        }
    }

    /** The chosen tab is attached and the one shown before is detached, so only one loads at a time. */
    private void showTab(String tag) {
        // Choosing the tab already shown does nothing. On the first call currentTag is null, so
        // nothing is detached.
        if (tag.equals(currentTag)) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (currentTag != null) {
            Fragment current = fm.findFragmentByTag(currentTag);
            if (current != null) {
                // Detach removes the fragment's view but keeps the fragment in the manager under
                // its tag, so a later findFragmentByTag still returns it.
                ft.detach(current);
            }
        }
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            // The tag given to add is the same one findFragmentByTag searches for, so each tab is
            // created once and reused afterwards.
            ft.add(R.id.fl_main_content, newTab(tag), tag);
        } else {
            ft.attach(fragment);
        }
        // commitAllowingStateLoss does not throw when the state has already been saved. A change
        // committed that way can be lost if the activity is later restored.
        ft.commitAllowingStateLoss();
        currentTag = tag;
    }

    private Fragment newTab(String tag) {
        if (TAGS[1].equals(tag)) {
            return new MakeMoneyFragment();
        } else if (TAGS[2].equals(tag)) {
            return new SpreadFragment();
        } else if (TAGS[3].equals(tag)) {
            return new MyFragment();
        }
        // TAGS[0] and any tag not matched above both give the home fragment.
        return new HomePageFragment();
    }
}
