/*
 * Opens the shop page for the stored shop id in an in-app WebView, with JavaScript and DOM storage
 * turned on. It also passes the activity's pause and resume on to that view. The start button
 * leads to SpreadDemandActivity with the extra pt_type "1" and closes this screen. When the
 * activity is destroyed, the WebView is taken out of its layout and destroyed.
 */
package com.example.administrator.wechatstorevip.activity.spread;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.utils.AppUtils;

/**
 * Previews the user's shop as a web page and leads on to the demand screen with pt_type "1".
 */
public class SpreadShopActivity extends BaseActivity implements View.OnClickListener {
    private TextView top_text_center;
    private ImageView forget_back;
    private WebView wv_activity_spread_shop_web;
    private TextView tv_activity_spread_shop_start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_shop);

        //初始化显示
        initView();
    }

    private void initView() {
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("店铺推广");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        wv_activity_spread_shop_web = (WebView) findViewById(R.id.wv_activity_spread_shop_web);
        // All settings are applied before the loadUrl call at the end of initView, so the first
        // page load already runs with them.
        WebSettings webSettings = wv_activity_spread_shop_web.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //设置此属性，可任意比例缩放。大视图模式
        webSettings.setUseWideViewPort(true);
        //和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setLoadWithOverviewMode(true);
        //设置缺省的编码
        webSettings.setDefaultTextEncodingName("utf-8");

        // 覆写shouldOverrideUrlLoading实现内部显示网页
        wv_activity_spread_shop_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in the same view and returning true keeps every link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        tv_activity_spread_shop_start = (TextView) findViewById(R.id.tv_activity_spread_shop_start);

        //初始化点击监听
        initClick();

        //加载店铺网页
        wv_activity_spread_shop_web.loadUrl(VIPConstant.H5_ROOT_URL + "shop.html?spid=" + AppUtils.getShopId(this));
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        tv_activity_spread_shop_start.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_back:
                finish();
                break;
            case R.id.tv_activity_spread_shop_start:
                //开始推广
                Intent intentstart = new Intent();
                intentstart.setClass(SpreadShopActivity.this, SpreadDemandActivity.class);
                // "1" is the only extra the demand screen receives, and the finish below means
                // Back from there skips this preview.
                intentstart.putExtra("pt_type", "1");
                startActivity(intentstart);
                finish();
                break;
            default:
                break;
        }
    }

    //恢复网页
    @Override
    protected void onResume() {
        super.onResume();
        // The view is resumed after the activity, so a page paused in onPause continues where it
        // stopped.
        wv_activity_spread_shop_web.onResume();
    }

    //暂停网页
    @Override
    protected void onPause() {
        super.onPause();
        wv_activity_spread_shop_web.onPause();
    }

    @Override
    protected void onDestroy() {
        // The view is removed from its parent before destroy so that the layout no longer holds
        // it. The cast requires that parent to be a RelativeLayout.
        super.onDestroy();
        ((RelativeLayout) wv_activity_spread_shop_web.getParent()).removeView(wv_activity_spread_shop_web);
        wv_activity_spread_shop_web.destroy();
    }
}
