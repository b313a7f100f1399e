/*
 * Shows the member-referral screen: onCreate calls initView, which reads the stored token and
 * binds the title bar, share button, tabs and pager, then initData. initData posts to
 * findInviteInfo.htm with the token in the query string, and on a success code fills the pager
 * from the returned data and links the tabs to it. A loading dialog stays up during the request
 * and is dismissed in the callbacks. The share button builds an invite link that carries the user
 * id and passes it to showShare, which opens a share popup at the bottom of the window.
 */
package com.example.administrator.wechatstorevip.activity.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.PlatformActionListener;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.adapter.VipSpreadAdapter;
import com.example.administrator.wechatstorevip.bean.GetVipSpreadBean;
import com.example.administrator.wechatstorevip.bean.ShareModel;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.SharePopupWindow;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.ShareSDKUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员推广
 */

public class VipSpreadActivity extends FragmentActivity implements View.OnClickListener {
    private ImageView forget_back;
    private TextView top_text_center;
    /**
     * initView sets this before initData reads it, so onCreate must keep that call order.
     * Otherwise string concatenation would put the literal "null" into the request URL.
     */
    private String tokenid;
    private TextView tv_activity_vip_spread_share;
    private TabLayout tl_activity_vip_spread_tab;
    private ViewPager vp_activity_vip_spread_viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_spread);
        initView();
        initData();
    }

    private void initData() {
        // The parameter map is sent empty, so the token travels only in the query string built
        // below.
        Map<String, String> params = new HashMap<>();
        CommonUtils.showLoadingDialog(VipSpreadActivity.this);
        String goodsOperateurl = VIPConstant.ROOT_URL + "findInviteInfo.htm";
        goodsOperateurl = goodsOperateurl + "?tokenid=" + tokenid;
        NetworkUtils.getNetWorkDataPost(VipSpreadActivity.this, goodsOperateurl, GetVipSpreadBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof GetVipSpreadBean) {
                    GetVipSpreadBean getVipSpreadBean = (GetVipSpreadBean) obj;
                    // Response codes are compared as strings. "0" fills the pager, "9" is handed
                    // to AppUtils.tokenExpired, and any other code shows the server's message as a
                    // toast.
                    if ("0".equals(getVipSpreadBean.getCode())) {
                        // getSupportFragmentManager is available here because this activity
                        // extends FragmentActivity. The adapter gets that manager together with
                        // the data from the response.
                        vp_activity_vip_spread_viewpager.setAdapter(new VipSpreadAdapter(VipSpreadActivity.this, getSupportFragmentManager(), getVipSpreadBean.getData()));
                        // Runs after setAdapter so the tabs are built from the pages the adapter
                        // already holds.
                        tl_activity_vip_spread_tab.setupWithViewPager(vp_activity_vip_spread_viewpager);
                    } else if ("9".equals(getVipSpreadBean.getCode())) {
                        AppUtils.tokenExpired(VipSpreadActivity.this);
                    } else {
                        Toast.makeText(VipSpreadActivity.this, getVipSpreadBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(VipSpreadActivity.this);
                }

            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                // The dialog is dismissed before the error is reported. TimeoutError and
                // ServerError each get their own message, and every other exception gets a generic
                // connection message.
                CommonUtils.dismissLoadingDialog(VipSpreadActivity.this);
                if (ex instanceof TimeoutError) {
                    Toast.makeText(VipSpreadActivity.this, "请求超时，请重试", Toast.LENGTH_SHORT).show();
                } else if (ex instanceof ServerError) {
                    Toast.makeText(VipSpreadActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(VipSpreadActivity.this, "连接异常", Toast.LENGTH_SHORT).show();
                }
            }
        }, params);
    }

    private void initView() {
        tokenid = AppUtils.getTokenId(VipSpreadActivity.this);
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("会员推广");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        tv_activity_vip_spread_share = (TextView) findViewById(R.id.tv_activity_vip_spread_share);
        tl_activity_vip_spread_tab = (TabLayout) findViewById(R.id.tl_activity_vip_spread_tab);
        vp_activity_vip_spread_viewpager = (ViewPager) findViewById(R.id.vp_activity_vip_spread_viewpager);
        initClick();
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        tv_activity_vip_spread_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_back://返回
                finish();
                break;
            case R.id.tv_activity_vip_spread_share://分享
                String titleNew = "微商店主产品推广的绝密好渠道，2018年发~发~发~";
                // The invite page URL ends with the current user's id as the inviter parameter.
                // Below, the same URL is passed to showShare as both the sharedid and cutepid
                // arguments, and ptid is an empty string.
                String url = VIPConstant.H5_ROOT_URL + "invite.html?inviter=" + AppUtils.getUserId(VipSpreadActivity.this);
                String pic = VIPConstant.H5_IMAGE_URL + "ruhui.png";
                String content = "花个小钱雇他100人帮做朋友圈广告！从此再也不愁没有客源了。";
                showShare(getWindow().getDecorView().getRootView(), titleNew, pic, url, content, url, "");
                break;
        }
    }

    /**
     * 分享
     */
    protected void showShare(View view, String sharedtitle, String sharedicon, String sharedid, String content, String cutepid, String ptid) {
        SharePopupWindow share = new SharePopupWindow(VipSpreadActivity.this, new SharePopupWindow.DissmissListener() {

            @Override
            public void myDissmiss() {
            }
        });
        // Called before the static defaultShareListner is read. The instance it returns is not
        // kept.
        ShareSDKUtils.getInstance(this);
        PlatformActionListener defaultShareListner = ShareSDKUtils.defaultShareListner;
        ShareModel model = new ShareModel();
        ShareSDKUtils.useDefaultGUI(sharedtitle, content, sharedicon, cutepid, sharedid, ptid, defaultShareListner, model, share);
        share.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
