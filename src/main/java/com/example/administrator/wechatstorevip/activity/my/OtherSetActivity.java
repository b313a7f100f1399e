/*
 * Settings menu screen: three rows each open their own activity (IdeaActivity,
 * CheckUpdateActivity, WithThisAppActivity), and the back icon finishes this one. All four views
 * share a single click listener, the activity itself, and onClick tells them apart by view id.
 */
package com.example.administrator.wechatstorevip.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;

/**
 * 其他设置
 */
public class OtherSetActivity extends BaseActivity implements View.OnClickListener {
    private TextView top_text_center;
    private ImageView forget_back;
    /**
     * These row containers are looked up in initView, and initClick must run after those lookups
     * because it registers listeners on them.
     */
    private RelativeLayout rl_setting_yjfk, rl_check_update, rl_with_this_app;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_set);
        initView();
    }

    private void initView() {
        top_text_center = (TextView) this.findViewById(R.id.login_tittle);
        top_text_center.setText("其他设置");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) this.findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        rl_setting_yjfk = (RelativeLayout) this.findViewById(R.id.rl_setting_yjfk);
        rl_check_update = (RelativeLayout) this.findViewById(R.id.rl_check_update);
        rl_with_this_app = (RelativeLayout) this.findViewById(R.id.rl_with_this_app);
        initClick();
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        rl_setting_yjfk.setOnClickListener(this);
        rl_check_update.setOnClickListener(this);
        rl_with_this_app.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each launch leaves this activity on the back stack, so returning from a sub-screen lands
        // here again; a view id not listed below falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.rl_setting_yjfk:
                Intent intentyjfk = new Intent(this, IdeaActivity.class);
                startActivity(intentyjfk);
                break;
            case R.id.rl_check_update:
                startActivity(new Intent(this, CheckUpdateActivity.class));
                break;
            case R.id.rl_with_this_app:
                startActivity(new Intent(this, WithThisAppActivity.class));
                break;
            case R.id.forget_back://返回
                finish();
                break;
        }
    }
}
