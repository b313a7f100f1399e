/*
 * Lets the user choose a goods item, previews its H5 page in a WebView, and starts a goods
 * promotion for it. goods_id comes first from the launching intent and later from the result of
 * GoodsMangerActivity opened in "select" mode. refreshWeb uses goods_id to switch between a
 * placeholder image and the goods page. The start button needs a goods_id and hands it, with
 * pt_type "2", to SpreadDemandActivity. The WebView is configured once in initView and follows the
 * activity through onResume, onPause and onDestroy.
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
import com.example.administrator.wechatstorevip.utils.CommonUtils;

public class SpreadGoodActivity extends BaseActivity implements View.OnClickListener {
    private TextView top_text_center;
    private ImageView forget_back;
    private WebView wv_activity_spread_good_web;
    private ImageView iv_activity_spread_good_image;
    private TextView tv_activity_spread_good_select;
    private TextView tv_activity_spread_good_start;

    /**
     * null means no goods is chosen yet; refreshWeb and the start button both check this.
     */
    private String goods_id;

    //申请码
    public final static int ACTIVITY_RESULT_CODE_SHOP_SELECT = 1;   //商品选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_good);

        //获得传递数据
        Intent jt = getIntent();
        goods_id = jt.getStringExtra("goods_id");

        //初始化显示
        initView();
    }

    private void initView() {
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("商品推广");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        wv_activity_spread_good_web = (WebView) findViewById(R.id.wv_activity_spread_good_web);
        WebSettings webSettings = wv_activity_spread_good_web.getSettings();

        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);

        //启用DOM存储
        webSettings.setDomStorageEnabled(true);

        // 设置插件是否需要
        webSettings.setPluginState(WebSettings.PluginState.ON);

        //设置此属性，可任意比例缩放。大视图模式
        webSettings.setUseWideViewPort(true);
        //和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setLoadWithOverviewMode(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        //使能缩放工具
        webSettings.setBuiltInZoomControls(true);
        // With built-in zoom enabled, this also shows the on-screen zoom buttons.
        webSettings.setDisplayZoomControls(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用文件系统访问
        webSettings.setAllowFileAccess(true);
        // Lets page scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置缺省的编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置默认字体大小
        webSettings.setDefaultFontSize(10);

        // 设置WebViewClient出来网页各种通知、请求事件
        wv_activity_spread_good_web.setWebViewClient(new WebViewClient() { // 覆写shouldOverrideUrlLoading实现内部显示网页
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 设置在WebView内部可以处理的URL

                view.loadUrl(url);
                // Loading the URL here and returning true keeps every link inside this WebView
                // rather than passing it to another app.
                return true;
            }

            // Empty page hooks; no loading state is shown.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        iv_activity_spread_good_image = (ImageView) findViewById(R.id.iv_activity_spread_good_image);
        tv_activity_spread_good_select = (TextView) findViewById(R.id.tv_activity_spread_good_select);
        tv_activity_spread_good_start = (TextView) findViewById(R.id.tv_activity_spread_good_start);

        //初始化点击监听
        initClick();

        //开始网页请求
        refreshWeb();
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        tv_activity_spread_good_select.setOnClickListener(this);
        tv_activity_spread_good_start.setOnClickListener(this);
    }


    /**
     * Called from initView and after a goods selection. For example, goods_id "12" loads
     * H5_ROOT_URL + "goods.html?gdid=12". A null goods_id only shows the placeholder and leaves
     * the WebView's current content as it is.
     */
    private void refreshWeb() {
        //未选商品时显示占位图，否则加载商品网页
        if (goods_id == null) {
            iv_activity_spread_good_image.setVisibility(View.VISIBLE);
        } else {
            iv_activity_spread_good_image.setVisibility(View.GONE);
            wv_activity_spread_good_web.loadUrl(VIPConstant.H5_ROOT_URL + "goods.html?gdid=" + goods_id);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_back:
                finish();
                break;
            case R.id.tv_activity_spread_good_select:
                Intent intentselect = new Intent();
                intentselect.setClass(SpreadGoodActivity.this, GoodsMangerActivity.class);
                intentselect.putExtra("mode", "select");
                // The chosen id comes back through onActivityResult under this request code.
                startActivityForResult(intentselect, ACTIVITY_RESULT_CODE_SHOP_SELECT);
                break;
            case R.id.tv_activity_spread_good_start:
                //开始推广
                if (goods_id == null) {
                    CommonUtils.showTipDialog(SpreadGoodActivity.this, "提示", "请先选择商品");
                    // break leaves the switch, so nothing is started while no goods is chosen.
                    break;
                }
                Intent intentstart = new Intent();
                intentstart.setClass(SpreadGoodActivity.this, SpreadDemandActivity.class);
                // pt_type is fixed to "2" for goods promotion; SpreadDemandActivity forwards it to
                // payment unchanged.
                intentstart.putExtra("pt_type", "2");
                intentstart.putExtra("goods_id", goods_id);
                startActivity(intentstart);
                // Finishing removes this screen, so backing out of the demand screen does not
                // return here.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any returned intent replaces goods_id, and an intent without
        // "goods_id" resets it to null and brings back the placeholder.
        switch (requestCode) {
            case ACTIVITY_RESULT_CODE_SHOP_SELECT:
                //未选择商品直接返回时没有数据
                if (data == null) {
                    break;
                }
                //获得选定商品id
                goods_id = data.getStringExtra("goods_id");

                //刷新界面
                refreshWeb();
                break;
            default:
                break;
        }
    }

    //恢复网页
    @Override
    protected void onResume() {
        super.onResume();
        // Passes the activity's resume and pause on to the WebView, so its work pauses while the
        // screen is hidden.
        wv_activity_spread_good_web.onResume();
    }

    //暂停网页
    @Override
    protected void onPause() {
        super.onPause();
        wv_activity_spread_good_web.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((RelativeLayout) wv_activity_spread_good_web.getParent()).removeView(wv_activity_spread_good_web);
        wv_activity_spread_good_web.destroy();
    }
}
