/*
 * Shows a preview page in an in-app WebView. The caller passes pt_id and cutepid extras. cutepid
 * picks one of four H5 page paths under H5_ROOT_URL, and pt_id is appended as a query parameter.
 * The back icon closes the screen.
 */
package com.example.administrator.wechatstorevip.activity.some;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.constant.VIPConstant;

public class WebActivity extends BaseActivity{

    private ImageView forget_back;
    private TextView top_text_center;
    private WebView webView; //声明WebView
    private String pt_id;
    private String siteUrl;
    private String cutepid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initView();
    }

    private void initView() {
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("在线预览");
        top_text_center.setVisibility(View.VISIBLE);

        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        forget_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent getIntent = getIntent();
        pt_id = getIntent.getStringExtra("pt_id");
        // The caller must supply cutepid as one of "1" to "4" for a page to be chosen.
        cutepid = getIntent.getStringExtra("cutepid");
        webView = (WebView) findViewById(R.id.webView);
        // E.g. cutepid "2" and pt_id "15" give H5_ROOT_URL + "single/single.html?pt_id=15"; any
        // other cutepid leaves siteUrl unset.
        if (cutepid.equals("1")){
            siteUrl = VIPConstant.H5_ROOT_URL + "shop/shop.html?pt_id="+pt_id;
        } else if (cutepid.equals("2")) {
            siteUrl = VIPConstant.H5_ROOT_URL + "single/single.html?pt_id="+pt_id;
        } else if (cutepid.equals("3")) {
            siteUrl = VIPConstant.H5_ROOT_URL + "sale_persent/index.html?pt_id="+pt_id;
        } else if (cutepid.equals("4")) {
            siteUrl = VIPConstant.H5_ROOT_URL + "sale_minus/index.html?pt_id="+pt_id;
        }

        //WebView加载web资源
        webView.loadUrl(siteUrl);

        //覆写shouldOverrideUrlLoading是为了打开url都会在WebView里面打开
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                view.loadUrl(url);
                // Returning true tells the WebView the link was handled here.
                return true;
            }
        });
    }
}
