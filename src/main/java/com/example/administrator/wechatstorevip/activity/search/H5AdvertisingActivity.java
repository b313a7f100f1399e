/*
 * Shows a web page in a WebView and chooses its address from the launching intent. onCreate parses
 * the html_id string extra to an int, initView sets up the title bar and the WebView, and initData
 * maps that id to a URL and loads it. Page scripts can call share() on the JavaScript bridge named
 * android; this moves to the UI thread and opens a bottom SharePopupWindow. While a popup built by
 * useDefaultGUI is open, the window is dimmed to 0.4 alpha, and a dismiss listener restores it to
 * 1. Lifecycle callbacks pause, resume and finally detach and destroy the WebView.
 */
package com.example.administrator.wechatstorevip.activity.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.ShareModel;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.myview.SharePopupWindow;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.ShareSDKUtils;
import com.example.administrator.wechatstorevip.utils.StatusBarUtils;

public class H5AdvertisingActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView forget_back;
    private TextView top_text_center;
    private WebView webView;
    /**
     * Selects the page in initData; values 1 to 10 map to a URL, while 0 or any other value loads
     * nothing.
     */
    private int id = 0;//h5分类
    /**
     * Last URL chosen by initData; the no-argument showShare passes it as the share text.
     */
    private String url = "";
    private String homePageHtmlTwo, homePageHtmlThree;
    /**
     * Assigned only by the no-argument showShare, to the model it fills.
     */
    private ShareModel model;
    /**
     * Kept as a field so initData can read the per-page extras after onCreate.
     */
    private Intent intent ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this,R.color.title_color);
        setContentView(R.layout.activity_h5_advertising);
        intent = getIntent();
        if (intent!=null){
            String htmlId = intent.getStringExtra("html_id");
            // html_id arrives as a string, for example "6", and becomes the int 6, so the extra
            // must be present and hold a decimal integer for Integer.valueOf to accept it.
            id = Integer.valueOf(htmlId);
        }
        // initView must run first because it assigns webView, which every branch of initData loads
        // into.
        initView();
        initData();
    }


    /**
     * Cases 1 to 5 take a ready URL from a case-specific extra, 6 and 7 build a shop or goods page
     * from H5_ROOT_URL plus the user_id extra, and 8 to 10 use fixed constants; for example, id 7
     * with user_id "42" loads H5_ROOT_URL + "goods.html?gdid=42".
     */
    private void initData() {
        switch (id){
            case 1:
                url = intent.getStringExtra("home_page_html_one");
                webView.loadUrl(url);
                break;
            case 2:
                url = intent.getStringExtra("home_page_html_two");
                webView.loadUrl(url);
                break;
            case 3:
                url = intent.getStringExtra("home_page_html_three");
                webView.loadUrl(url);
                break;
            case 4:
                url = intent.getStringExtra("shop_card_html_one");
                webView.loadUrl(url);
                break;
            case 5:
                // The key read here is hop_card_html_two, the same key MakeMoneyActivity puts for
                // id 5, so both sides must change together.
                url = intent.getStringExtra("hop_card_html_two");
                webView.loadUrl(url);
                break;
            case 6:
                // For ids 6 and 7 the user_id extra carries an item key; MostMonetFragmentAdapter
                // fills it from PT_KEY.
                url = VIPConstant.H5_ROOT_URL+"shop.html?spid="+intent.getStringExtra("user_id");
                webView.loadUrl(url);
                break;
            case 7:
                url = VIPConstant.H5_ROOT_URL+"goods.html?gdid="+intent.getStringExtra("user_id");
                webView.loadUrl(url);
                break;
            case 8:
                url = VIPConstant.HTML_QUESTION_ONE;
                webView.loadUrl(url);
                break;
            case 9:
                url = VIPConstant.HTML_QUESTION_TWO;
                webView.loadUrl(url);
                break;
            case 10:
                url = VIPConstant.HTML_QUESTION_THREE;
                webView.loadUrl(url);
                break;
            // Unknown ids leave url as the empty string and load nothing.
            default:
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("WebView");
        String title = getIntent().getStringExtra("title");
        if (title!=null){
            top_text_center.setText(title);
        }
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        forget_back.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.html_web);
        // Exposes AndroidtoJs to page scripts as window.android, so a page calls android.share()
        // to open the invite share; it is registered before initData's first loadUrl.
        webView.addJavascriptInterface(new AndroidtoJs(), "android");
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //开启DOM storage功能
        webSettings.setDomStorageEnabled(true);
        //webView中设备支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);  //将图片调整到适合webView大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕大小
        webSettings.setSupportZoom(true);          //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true);  //设置内置的缩放控件。若为false，则该WebView不可缩放
        //优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDisplayZoomControls(false);  //隐藏原生的缩放控件
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        // Loading the link in this WebView and returning true keeps every navigation inside it
        // instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前WebView中加载链接
                view.loadUrl(url);
                return true;
            }
            //页面开始加载时调用
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }
            //页面结束时调用
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()){
            // Only the back arrow is handled, and it closes this activity.
            case R.id.forget_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shares the current page through this class's own useDefaultGUI, with a fixed title, a fixed
     * image link and url as the share text.
     */
    private void showShare() {
        SharePopupWindow share = new SharePopupWindow(H5AdvertisingActivity.this, new SharePopupWindow.DissmissListener() {
            @Override
            public void myDissmiss() {

            }
        });
        //初始化分享全局变量   使用默认分享对话框
        ShareSDKUtils.getInstance(H5AdvertisingActivity.this);
        // The static defaultShareListner is read only after getInstance has been called with this
        // activity.
        PlatformActionListener defaultShareListner = ShareSDKUtils.defaultShareListner;
        model  = new ShareModel();
        String imgUrl="http://image.baidu.com/search/detail?ct=503316480&z=0&ipn=d&word=%E6%98%93%E7%83%8A%E5%8D%83%E7%8E%BA%E5%A4%B4%E5%83%8F&step_word=&hs=2&pn=7&spn=0&di=8054670910&pi=0&rn=1&tn=baiduimagedetail&is=0%2C0&istype=0&ie=utf-8&oe=utf-8&in=&cl=2&lm=-1&st=undefined&cs=3445869818%2C1650281229&os=1481330673%2C2480966127&simid=0%2C0&adpicid=0&lpn=0&ln=1954&fr=&fmq=1517981066778_R&fm=&ic=undefined&s=undefined&se=&sme=&tab=0&width=undefined&height=undefined&face=undefined&ist=&jit=&cg=&bdtype=0&oriquery=&objurl=http%3A%2F%2Fpic.qqtn.com%2Fup%2F2017-8%2F2017082311092678955.jpg&fromurl=ippr_z2C%24qAzdH3FAzdH3Fooo_z%26e3Bqqpg_z%26e3Bv54AzdH3Fw6ptvsjAzdH3Fw6ptvsj_8lmmll_8_z%26e3Bip4s&gsm=0&rpstart=0&rpnum=0";

        // url fills the content slot, so the share text is the page address picked by initData.
        useDefaultGUI("传遍天下app",url,imgUrl,defaultShareListner,model,share);
        share.showAtLocation(webView,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

    /**
     * Receives the values from the JS bridge; the share URL arrives as both sharedid and cutepid,
     * and ptid is empty.
     */
    protected void showShare(View view, String sharedtitle, String sharedicon, String sharedid,String content, String cutepid, String ptid) {
        SharePopupWindow share = new SharePopupWindow(H5AdvertisingActivity.this, new SharePopupWindow.DissmissListener() {
            @Override
            public void myDissmiss() {

            }
        });
        //初始化分享全局变量   使用默认分享对话框
        ShareSDKUtils.getInstance(H5AdvertisingActivity.this);
        PlatformActionListener defaultShareListner = ShareSDKUtils.defaultShareListner;
        ShareModel model  = new ShareModel();
        // The arguments are reordered for ShareSDKUtils: content moves ahead of the icon, and
        // cutepid comes before sharedid.
        ShareSDKUtils.useDefaultGUI(sharedtitle,content,sharedicon,cutepid,sharedid,ptid,defaultShareListner,model,share);
        share.showAtLocation(view,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }


    /**
     * Fills model as a web-page share with the given title, text and image, but its link is always
     * HOME_PAGE_HTML_ONE. The window behind is dimmed to 0.4 until the popup is dismissed.
     */
    public void useDefaultGUI(String title, String content, String imgUrl, PlatformActionListener shareListener, ShareModel model, SharePopupWindow share) {
        // 设置按钮的点击事件
        share.setPlatformActionListener(shareListener);
        // 设置空背景
        share.setBackgroundDrawable(new BitmapDrawable());
        // 设置背景颜色变暗
        backgroundAlpha(0.4f);
        // poppupwindow关闭监听器
        share.setOnDismissListener(new poponDismissListener());
        model.setTitle(title);
        model.setText(content);
        model.setImageUrl(imgUrl);
        String siteUrl = VIPConstant.HOME_PAGE_HTML_ONE;
        model.setUrl(siteUrl);
        model.setTitleUrl(siteUrl);
        model.setShareType(Platform.SHARE_WEBPAGE);
        share.initShareParams(model);
        share.showShareWindow();
        // The dismiss listener set again here replaces the earlier one with an equivalent
        // instance, so the alpha is restored to 1 either way.
        share.setOnDismissListener(new poponDismissListener());
    }

    /**
     * A value of 1 clears FLAG_DIM_BEHIND, and any other value, such as the 0.4 used while
     * sharing, sets it.
     */
    protected void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        // Matches exactly the literal 1f passed by poponDismissListener.
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed alpha and flags only apply once the attributes are written back to the
        // window.
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle so the WebView resumes along with the activity.
        webView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView along with the activity.
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cache, including disk files, then detaches the view before destroy; the cast
        // requires html_web to sit directly inside a LinearLayout.
        webView.clearCache(true);
        //释放资源
        ((LinearLayout)webView.getParent()).removeView(webView);
        webView.destroy();
    }

    /**
     * 定义一个Andoid传递参数给Js调用的接口
     */
    public class AndroidtoJs{
        /**
         * 分享按钮方法
         */
        @JavascriptInterface
        public  void share(){
            // JavascriptInterface methods run on a WebView background thread. This one builds an
            // invite link with the current user id as inviter, i.e. H5_ROOT_URL +
            // "invite.html?inviter=" + id.
            String  url = VIPConstant.H5_ROOT_URL+"invite.html?inviter="+AppUtils.getUserId(H5AdvertisingActivity.this);
            String pic  = VIPConstant.H5_IMAGE_URL+"ruhui.png";

            // The popup has to be created and shown on the UI thread, so the share is posted
            // there.
            H5AdvertisingActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Anchored to the root of the decor view; the invite URL goes in as both
                    // sharedid and cutepid with an empty ptid, the same as MakeMoneyActivity's
                    // share button.
                    H5AdvertisingActivity.this.showShare(H5AdvertisingActivity.this.getWindow().getDecorView().getRootView(),"微商店主产品推广的绝密好渠道，2018年发~发~发~",pic,url,"花个小钱雇他100人帮做朋友圈广告！从此再也不愁没有客源了。",url,"");
                }
            });
        }
    }

    /**
     * Restores full opacity and clears the dim once the share popup closes.
     */
    private class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
