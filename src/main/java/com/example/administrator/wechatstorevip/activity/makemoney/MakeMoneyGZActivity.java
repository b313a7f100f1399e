/*
 * Shows the earning rules screen: two links open SecretOneActivity and SecretTwoActivity, and the
 * invite button opens a share popup for a fixed app download page. showShare builds a ShareModel
 * with a fixed title, text, image and link, dims the window to 0.4 alpha while the popup is up,
 * and restores full alpha when it is dismissed. Share outcomes from ShareSDK arrive on
 * defaultShareListner, which turns each one into a numbered message for a Handler that shows the
 * matching toast.
 */
package com.example.administrator.wechatstorevip.activity.makemoney;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.bean.ShareModel;
import com.example.administrator.wechatstorevip.myview.SharePopupWindow;
import com.example.administrator.wechatstorevip.utils.ShareSDKUtils;

import java.util.HashMap;

//赚钱规则
public class MakeMoneyGZActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_look_mj_one;
    private TextView top_text_center;
    private ImageView forget_back;
    private TextView tv_look_mj_two;
    private Button btn_yq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money_gz);
        initView();

    }

    private void initView() {
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("赚钱规则");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        tv_look_mj_one = (TextView) findViewById(R.id.tv_look_mj_one);
        tv_look_mj_two = (TextView) findViewById(R.id.tv_look_mj_two);
        btn_yq = (Button) findViewById(R.id.btn_yq);
        initClick();

    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        tv_look_mj_one.setOnClickListener(this);
        tv_look_mj_two.setOnClickListener(this);
        btn_yq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_look_mj_one://红包秘籍
                Intent intent = new Intent();
                intent.setClass(mContext, SecretOneActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_yq://好友邀请分享
                showShare(btn_yq);
                break;
            case R.id.tv_look_mj_two://钱包秘籍
                Intent intent1 = new Intent();
                intent1.setClass(mContext, SecretTwoActivity.class);
                startActivity(intent1);
                break;
            case R.id.forget_back:
                finish();
                break;
        }
    }

    /**
     * view only serves as the anchor for showAtLocation; the dismiss callback given to
     * SharePopupWindow is empty, so restoring the background relies on the OnDismissListener set
     * in useDefaultGUI.
     */
    protected void showShare(View view) {
        final String name = "传遍天下app";
        final String context = "想要赚钱跟我来！";
        final String PhotoUrl="http://pic.example/share/logo.jpg";
        SharePopupWindow share = new SharePopupWindow(mContext, new SharePopupWindow.DissmissListener() {
            @Override
            public void myDissmiss() {

            }
        });
        // The popup gets this class's own listener: the invite has no share id or promotion to
        // record, so nothing is posted to saveShare.
        ShareSDKUtils.getInstance(mContext);
        ShareModel model = new ShareModel();
        useDefaultGUI(name, context, PhotoUrl, defaultShareListner, model, share);
        // The popup is placed at the bottom center of the window that the anchor view belongs to.
        share.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // 设置分享参数并显示分享窗口
    public void useDefaultGUI(String title, String content, String img, PlatformActionListener platformActionListener, ShareModel model, SharePopupWindow share) {

        share.setPlatformActionListener(platformActionListener);

        String url;
        String site_url;
        String tit;
        String cont;
        tit = title;
        cont = content;
        site_url = img;

        // The same download link serves as the page URL and as the title link, and the share type
        // is set to a web page.
        url = "http://download.example/apk/app-release.apk";//邀请好友下载APP地址

        // An empty BitmapDrawable gives the popup a background, which PopupWindow needs on older
        // Android releases to close on an outside touch or Back.
        share.setBackgroundDrawable(new BitmapDrawable());

        // Dimming happens before the popup shows; only the dismiss listener brings alpha back to
        // 1, so each show has to be paired with it.
        backgroundAlpha(0.4f);// 透明度
        // 当弹出框消失的时候背景透明度恢复
        share.setOnDismissListener(new poponDismissListener());

        model.setTitle(tit);
        model.setText(cont);
        model.setImageUrl(site_url);
        model.setUrl(url);
        model.setTitleUrl(url); // 标题的超链接
        model.setShareType(Platform.SHARE_WEBPAGE);
        //  初始化分享参数
        share.initShareParams(model);
        share.showShareWindow();
        share.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Returns the window to full brightness whenever the share popup closes, whatever closed it.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * Requires mContext to be an Activity, since it casts it to reach the window. Exactly 1 clears
     * FLAG_DIM_BEHIND and any other value, such as 0.4, sets it; the new alpha takes effect only
     * when setAttributes is called.
     */
    protected void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        if (bgAlpha == 1) {
            ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    // 自定义分享监听
    public PlatformActionListener defaultShareListner = new PlatformActionListener() {
        // Built while this field is initialized, and with no Looper given it binds to the thread
        // constructing the activity, so the toasts run on that thread even if ShareSDK reports
        // from another one.
        Handler mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Codes: 2 QZone, 3 Wechat, 4 Wechat Moments and 5 QQ mean success, 6 is cancel
                // and 7 is error. Returning false lets the Handler's own handleMessage run
                // afterwards.
                switch (msg.what) {
                    case 2:
                        Toast.makeText(mContext, "QQ空间分享成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(mContext, "微信分享成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(mContext, "朋友圈分享成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        Toast.makeText(mContext, "QQ分享成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 6:
                        Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
                        //取消分享
                        break;
                    case 7:
                        Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                        break;
                }
                return false;
            }
        });

        //		分享成功-->Complete
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

            // 分享成功的回调
            if (platform.getName().equals(QZone.NAME)) {
                // A success on any platform not listed here sends no message and so shows no
                // toast.
                mHandler.sendEmptyMessage(2);
            } else if (platform.getName().equals(Wechat.NAME)) {
                mHandler.sendEmptyMessage(3);
            } else if (platform.getName().equals(WechatMoments.NAME)) {
                mHandler.sendEmptyMessage(4);
            } else if (platform.getName().equals(QQ.NAME)) {
                mHandler.sendEmptyMessage(5);
            }
        }

        //分享失败-->Error
        @Override
        public void onError(Platform platform, int action, Throwable t) {
            // 分享失败的回调
            t.printStackTrace();
            //错误信息提示
            Message msg = new Message();
            // Failures on every platform share code 7 and the same toast text.
            msg.what = 7;
            msg.obj = t.getMessage();
            mHandler.sendMessage(msg);
        }

        //取消分享-->Cancel
        @Override
        public void onCancel(Platform platform, int action) {
            // Cancelling on any platform maps to code 6.
            mHandler.sendEmptyMessage(6);
        }
    };
}
