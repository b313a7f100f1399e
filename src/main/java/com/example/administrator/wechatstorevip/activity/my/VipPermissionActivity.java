/*
 * Shows the membership-privileges screen. onCreate inflates the layout, initView fills the shared
 * title bar and looks up the views, and initClick routes both clickable views to this activity's
 * onClick, which either closes the screen or opens IwantVipActivity.
 */
package com.example.administrator.wechatstorevip.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;

/**
 * 会员权益
 */

public class VipPermissionActivity extends BaseActivity implements View.OnClickListener {
    private ImageView forget_back;
    private Button btn_i_want_open;
    private TextView top_text_center;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_permission);
        initView();
    }

    /**
     * Must run after setContentView, because each findViewById here searches that layout. The
     * title and back arrow are set visible explicitly, whatever their default in the layout.
     */
    private void initView() {
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("会员特权");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        btn_i_want_open = (Button) findViewById(R.id.btn_i_want_open);
        initClick();
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        btn_i_want_open.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent ;
        // Clicks are told apart by view id. An id other than the two wired in initClick falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.forget_back://返回
                finish();
                break;
            case R.id.btn_i_want_open://我要开通
                //跳转界面
                intent = new Intent();
                // Builds an explicit intent from the mContext inherited from BaseActivity, so the
                // target is always IwantVipActivity.
                intent.setClass(mContext, IwantVipActivity.class);
                startActivity(intent);
                break;
        }
    }
}
