/*
 * Shows a fixed page for one money-making tip. It inflates its layout, puts the tip's heading in
 * the title bar, makes the back arrow visible and closes the screen when that arrow is tapped.
 */
package com.example.administrator.wechatstorevip.activity.makemoney;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;

/**
 * 秘密1
 */

public class SecretOneActivity extends BaseActivity implements View.OnClickListener {
    //顶部布局
    private TextView top_text_center;
    private ImageView forget_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView looks views up by id, so it has to run after setContentView; before that,
        // findViewById finds nothing and the setText call would fail.
        setContentView(R.layout.activity_secret_one);

        initView();
    }

    /**
     * 初始化组件
     */
    private void initView() {
        //顶部布局
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("赚钱秘诀之轻松过万");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        //给布局设置点击事件
        initClick();
    }

    /**
     * 给布局设置点击事件
     */
    private void initClick() {
        forget_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is given this listener, and finish() pops this screen to return to
        // the previous one.
        switch (v.getId()) {
            case R.id.forget_back://返回
                finish();
                break;
        }

    }
}
