/*
 * Shows the about screen. initView registers the activity with AppActivityManager, fills the title
 * bar, hands the about text to the printTextView, starts playing the raw tttt sound, and loads two
 * drawables into image views through Glide. The back arrow finishes the activity, and onDestroy
 * stops and releases the player started in initView.
 */
package com.example.administrator.wechatstorevip.activity.my;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.app.AppActivityManager;
import com.example.administrator.wechatstorevip.myview.printTextView;

/**
 * 关于我们
 */

public class WithThisAppActivity extends BaseActivity implements View.OnClickListener {
    private ImageView forget_back;
    private TextView top_text_center;
    private ImageView iv_dongtu1;
    private ImageView iv_dongtu2;
    private printTextView print_text;
    /**
     * Fixed about-page text, passed to print_text.printString in initView.
     */
    private String aboutText = "在传遍天下APP，微商店主可以创建线上店铺，上传商品信息。店主可以根据自己的推广需求创建商品、商铺推广计划。普通用户注册传遍天下APP后，可以分享微商店铺/商品到微信朋友圈、微信群等社交媒体。海报每被浏览一次，微商店主将打赏分享者0.05元。由此，分享者通过分享海报帮助微商店主做宣传，并赢得小额财富,微商店主通过打赏分享者而为产品做分享裂变式传播。";
    private MediaPlayer mediaPlayer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_this_app);
        initView();
    }

    private void initView() {
        //加入页面管理
        AppActivityManager mam = AppActivityManager.getInstance();
        mam.pushOneActivity(this);
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("关于我们");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        print_text = (printTextView) findViewById(R.id.print_text);
        print_text.printString(aboutText);
        // MediaPlayer.create returns a player that is already prepared, so start can follow
        // directly. The player is kept in a field so that onDestroy can stop and release it.
        mediaPlayer = MediaPlayer.create(this, R.raw.tttt);
        mediaPlayer.start();
        iv_dongtu1 = (ImageView) findViewById(R.id.iv_dongtu1);
        int resourceId1 = R.drawable.ic_dongtu1;
        // Glide.with(this) ties each image load to this activity's lifecycle. Each drawable id is
        // loaded the same way into its own view.
        Glide.with(this).load(resourceId1).into(iv_dongtu1);
        iv_dongtu2 = (ImageView) findViewById(R.id.iv_dongtu2);
        int resourceId2 = R.drawable.ic_dongtu2;
        Glide.with(this).load(resourceId2).into(iv_dongtu2);
        initClick();
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_back://返回
                finish();
                break;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a field that was never assigned. After release the player must not
        // be used again, and its resources are freed when the screen closes.
        if(mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
