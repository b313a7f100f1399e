/*
 * Screen with two entries and a share button. The entries open H5AdvertisingActivity with html_id
 * 4 or 5 and the matching URL extra, and the button shares the current user's invite link through
 * a SharePopupWindow. initView registers this activity as the click listener on all four views,
 * and onClick dispatches on the view id.
 */
package com.example.administrator.wechatstorevip.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformActionListener;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.ShareModel;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.myview.SharePopupWindow;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.ShareSDKUtils;
import com.example.administrator.wechatstorevip.utils.StatusBarUtils;

/** 投资赚钱
 *
 */
public class MakeMoneyActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView backImg;
    private ListView lv;
    private View oneInclude;
    private View twoInclude;
    private TextView tv_activity_make_money_two_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this,R.color.title_color);
        setContentView(R.layout.activity_make_money);
        initView();
        initData();
    }


    private void initData() {

    }

    private void initView() {
        backImg = (ImageView) findViewById(R.id.forget_back);
        oneInclude = findViewById(R.id.make_money_one);
        twoInclude = findViewById(R.id.make_money_two);
        tv_activity_make_money_two_share = (TextView) findViewById(R.id.tv_activity_make_money_two_share);

        oneInclude.setOnClickListener(this);
        twoInclude.setOnClickListener(this);
        backImg.setOnClickListener(this);
        tv_activity_make_money_two_share.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.make_money_one:
                Intent intentOne = new Intent(this,H5AdvertisingActivity.class);
                // H5AdvertisingActivity reads the URL for id 4 from the shop_card_html_one key,
                // and html_id must be the string "4".
                intentOne.putExtra("shop_card_html_one",VIPConstant.SHOP_CARD_HTML_ONE);
                intentOne.putExtra("html_id",4+"");
                intentOne.putExtra("title","带你走进月入万元的兼职工作");
                startActivity(intentOne);
                break;
            case R.id.make_money_two:
                Intent intentTwo = new Intent(this,H5AdvertisingActivity.class);
                // The hop_card_html_two key pairs with id 5 in H5AdvertisingActivity.initData, so
                // both sides must use the same spelling.
                intentTwo.putExtra("hop_card_html_two",VIPConstant.SHOP_CARD_HTML_TWO);
                intentTwo.putExtra("html_id",5+"");
                intentTwo.putExtra("title","分享海报,从此零花钱不断");
                startActivity(intentTwo);
                // Calling onBackPressed after startActivity closes this screen, so going back from
                // the poster page skips it; the first entry leaves this screen on the stack.
                onBackPressed();
                break;
            case  R.id.tv_activity_make_money_two_share:
                String titleNew = "微商店主产品推广的绝密好渠道，2018年发~发~发~";
                // The invite link carries the current user id as inviter, and it is passed as both
                // share id and cutepid with an empty ptid.
                String url = VIPConstant.H5_ROOT_URL+"invite.html?inviter="+ AppUtils.getUserId(this);
                String pic  = VIPConstant.H5_IMAGE_URL+"ruhui.png";
                String content = "花个小钱雇他100人帮做朋友圈广告！从此再也不愁没有客源了。";

                // Anchoring to the decor view's root places the popup at the bottom of the whole
                // window.
                showShare(getWindow().getDecorView().getRootView(),titleNew,pic,url,content,url,"");
                break;
            case R.id.forget_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }


    /**
     * Builds a new popup on each call. getInstance is called with this activity before the static
     * listener is read, and then a fresh ShareModel is filled; the call passes content before the
     * icon and cutepid before sharedid.
     */
    protected void showShare(View view, String sharedtitle, String sharedicon, String sharedid,String content, String cutepid, String ptid) {
        SharePopupWindow share = new SharePopupWindow(MakeMoneyActivity.this, new SharePopupWindow.DissmissListener() {
            @Override
            public void myDissmiss() {

            }
        });
        //初始化分享全局变量   使用默认分享对话框
        ShareSDKUtils.getInstance(MakeMoneyActivity.this);
        PlatformActionListener defaultShareListner = ShareSDKUtils.defaultShareListner;
        ShareModel model  = new ShareModel();
        ShareSDKUtils.useDefaultGUI(sharedtitle,content,sharedicon,cutepid,sharedid,ptid,defaultShareListner,model,share);
        share.showAtLocation(view,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }
}
