/*
 * Lets the user promote a poster, either by buying a paid audience tier or by sharing it
 * themselves. Poster image path, title, text, category and ids arrive as intent extras and are
 * shown at once. The radio group switches modes: paying shows the tier panel, whose taps set price
 * and PT_PEOPLE for the hand-off to H5PayActivity. Sharing first fetches a share id from
 * getUUID.htm into sharedid, then the share button posts the poster with that id to
 * saveOwnPoster.htm. Only a "0" reply opens the share popup, so the two requests must finish in
 * that order.
 */
package com.example.administrator.wechatstorevip.activity.h5model;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.PlatformActionListener;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.bean.ShareModel;
import com.example.administrator.wechatstorevip.bean.TakeSharedIdBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.SharePopupWindow;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.ShareSDKUtils;
import com.example.administrator.wechatstorevip.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class H5InterfaceRequirementsActivity extends BaseActivity implements View.OnClickListener {

    private TextView toptext_center;
    private ImageView topback;
    private RadioGroup radioGroup;
    private ImageView img_header;
    private TextView tv_title;
    private TextView tv_content;
    private LinearLayout pay_all;
    private LinearLayout linear_all;
    private String imgUrl;
    private String title;
    private String content;
    private String cate;
    /**
     * PT_ID and EP_ID come from the intent; PT_PEOPLE stays null until a tier is tapped and is
     * forwarded to the payment screen.
     */
    private String PT_ID;
    private String PT_PEOPLE;
    private String EP_ID;
    private String chooseId;
    private TextView tv_plan;
    private TextView tv_kehu;
    private TextView tv_price;
    private TextView tv_num_1;
    private TextView tv_num_2;
    private TextView tv_num_3;
    private TextView tv_num_4;
    private TextView tv_num_5;
    private TextView tv_num_6;
    private TextView tv_num_7;
    private TextView tv_num_8;
    private TextView tv_num_9;
    private Button btn_choose_finish;
    /**
     * Stays 0.0 until a tier is tapped; it is passed as a double extra, so a user who never picks
     * a tier reaches H5PayActivity with price 0.
     */
    private double price;
    private Button btn_share_me;
    private String tokenid;
    /**
     * Written only by a successful getUUID.htm reply and read by the save request; it is null
     * until then.
     */
    private String sharedid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_interface_requirements);
        initView();
    }

    private void initView() {
        // Read once here, before initData and initClick run, because both network requests take
        // the token from this field.
        tokenid = AppUtils.getTokenId(mContext);
        toptext_center = (TextView) findViewById(R.id.login_tittle);
        toptext_center.setText("推广需求");
        pay_all = (LinearLayout) findViewById(R.id.pay_all);
        linear_all = (LinearLayout) findViewById(R.id.linear_all);
        topback = (ImageView) findViewById(R.id.forget_back);
        topback.setVisibility(View.VISIBLE);
        img_header = (ImageView) findViewById(R.id.img_header);
        radioGroup = (RadioGroup) findViewById(R.id.rg);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_num_1 = (TextView) findViewById(R.id.tv_num_1);
        tv_num_2 = (TextView) findViewById(R.id.tv_num_2);
        tv_num_3 = (TextView) findViewById(R.id.tv_num_3);
        tv_num_4 = (TextView) findViewById(R.id.tv_num_4);
        tv_num_5 = (TextView) findViewById(R.id.tv_num_5);
        tv_num_6 = (TextView) findViewById(R.id.tv_num_6);
        tv_num_7 = (TextView) findViewById(R.id.tv_num_7);
        tv_num_8 = (TextView) findViewById(R.id.tv_num_8);
        tv_num_9 = (TextView) findViewById(R.id.tv_num_9);
        tv_plan = (TextView) findViewById(R.id.tv_plan);
        tv_kehu = (TextView) findViewById(R.id.tv_kehu);
        tv_price = (TextView) findViewById(R.id.tv_price);
        btn_share_me = (Button) findViewById(R.id.btn_share_me);
        btn_choose_finish = (Button) findViewById(R.id.btn_choose_finish);
        // Must run after the findViewById calls above, since initData writes straight into
        // img_header, tv_title and tv_content.
        initData();
        initClick();
    }

    public void initData() {
        Intent intent = getIntent();
        imgUrl = intent.getStringExtra("imgUrl");
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        cate = intent.getStringExtra("cate");
        PT_ID = intent.getStringExtra("PT_ID");
        EP_ID = intent.getStringExtra("EP_ID");
        // imgUrl is a local file path; decodeFile returns null for an unreadable file, which
        // leaves the header empty. The same file is later encoded and sent as tg_share_pic.
        img_header.setImageBitmap(BitmapFactory.decodeFile(imgUrl));
        tv_title.setText(title);
        tv_content.setText(content);
    }

    private void initClick() {
        topback.setOnClickListener(this);
        btn_choose_finish.setOnClickListener(this);
        btn_share_me.setOnClickListener(this);
        tv_num_1.setOnClickListener(this);
        tv_num_2.setOnClickListener(this);
        tv_num_3.setOnClickListener(this);
        tv_num_4.setOnClickListener(this);
        tv_num_5.setOnClickListener(this);
        tv_num_6.setOnClickListener(this);
        tv_num_7.setOnClickListener(this);
        tv_num_8.setOnClickListener(this);
        tv_num_9.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checkedId other than the two handled buttons leaves the screen unchanged.
                switch (checkedId) {
                    case R.id.rb_pay:
                        pay_all.setVisibility(View.VISIBLE);
                        btn_share_me.setVisibility(View.GONE);
                        break;
                    case R.id.rb_own:
                        pay_all.setVisibility(View.GONE);
                        btn_share_me.setVisibility(View.VISIBLE);
                        // Each switch back to rb_own starts a new id request, so sharedid is
                        // overwritten with the latest reply.
                        initDateShare(title, imgUrl, content, EP_ID, PT_ID);
                        break;
                }
            }
        });
    }

    /**
     * Fetches a share id with a GET carrying the token. Code "0" stores SHARE_ID through
     * NullToStr, code "9" hands off to the token-expired handling, and any other code toasts the
     * server's message. Only the callback's instanceof and code checks are applied to the reply.
     * Both the result and error paths dismiss the loading dialog shown first.
     */
    private void initDateShare(String sharedtitle, String sharedicon, String content, String epid, String ptid) {
        CommonUtils.showLoadingDialog(mContext);
        String dataurl = VIPConstant.ROOT_URL + "getUUID.htm?tokenid=" + tokenid;
        NetworkUtils.getNetData(mContext, dataurl, TakeSharedIdBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object list) {
                if (list instanceof TakeSharedIdBean) {
                    TakeSharedIdBean data = (TakeSharedIdBean) list;
                    if ("0".equals(data.getCode())) {
                        TakeSharedIdBean.DataBean datas = data.getData();
                        sharedid = StringUtils.NullToStr(datas.getSHARE_ID());
                    } else if ("9".equals(data.getCode())) {
                        AppUtils.tokenExpired(H5InterfaceRequirementsActivity.this);
                    } else {
                        Toast.makeText(mContext, data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception error, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String errorInfo;
                // Maps the Volley error type to a message: a timeout asks the user to retry, a
                // ServerError reports a server fault, and anything else is reported as a
                // connection problem.
                if (error instanceof TimeoutError) {
                    errorInfo = "请求超时，请重试";
                } else if (error instanceof ServerError) {
                    errorInfo = "服务器错误";
                } else {
                    errorInfo = "连接异常";
                }
                Toast.makeText(mContext, errorInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Resets all nine tier views to the white background and then marks only the tapped one red,
     * so exactly one tier looks selected. It fills the plan, customer and price labels from the
     * display strings. It does not touch price or PT_PEOPLE, which each caller sets next.
     */
    private void setSelected(TextView object, String arg0, String arg1, String arg2) {
        tv_num_1.setBackgroundResource(R.drawable.bd_text_w_icon);
        tv_num_2.setBackgroundResource(R.drawable.bd_text_w_icon);
        tv_num_3.setBackgroundResource(R.drawable.bd_text_w_icon);
        tv_num_4.setBackgroundResource(R.drawable.bd_text_w_icon);
        tv_num_5.setBackgroundResource(R.drawable.bd_text_w_icon);
        tv_num_6.setBackgroundResource(R.drawable.bd_text_w_icon);
        tv_num_7.setBackgroundResource(R.drawable.bd_text_w_icon);
        tv_num_8.setBackgroundResource(R.drawable.bd_text_w_icon);
        tv_num_9.setBackgroundResource(R.drawable.bd_text_w_icon);
        object.setBackgroundResource(R.drawable.bd_text_red_icon);
        tv_plan.setText(arg0);
        tv_kehu.setText(arg1);
        tv_price.setText(arg2);
    }

    /**
     * Overload that saves the self-shared poster; v is kept final so the success callback can
     * anchor the popup to the tapped button. The image is decoded from imgUrl again and encoded by
     * getBitmapByte into tg_share_pic. PT_PEOPLE is sent empty because no paid tier applies in
     * this mode. SHARE_ID holds whatever the getUUID.htm request stored, so this should follow a
     * completed id request.
     */
    private void initDateShare(final View v) {
        CommonUtils.showLoadingDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("tokenid", tokenid);
        params.put("tg_share_pic", AppUtils.getBitmapByte(BitmapFactory.decodeFile(imgUrl)));
        params.put("PT_ID", PT_ID);
        params.put("EP_ID", EP_ID);
        params.put("PT_TITLE", title);
        params.put("PT_TRADE", cate);
        params.put("PT_PEOPLE", "");
        params.put("PT_TEXT", content);
        params.put("SHARE_ID", sharedid);
        params.put("SHARE_TYPE", "1");
        String dataurl = VIPConstant.ROOT_URL + "saveOwnPoster.htm";
        NetworkUtils.getNetWorkDataPost(mContext, dataurl, TakeSharedIdBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object list) {
                if (list instanceof TakeSharedIdBean) {
                    TakeSharedIdBean data = (TakeSharedIdBean) list;
                    // Only a "0" reply opens the share sheet; code "9" and other failures leave
                    // the user on this screen with no popup.
                    if ("0".equals(data.getCode())) {
                        showPopwindow(v);
                    } else if ("9".equals(data.getCode())) {
                        AppUtils.tokenExpired(H5InterfaceRequirementsActivity.this);
                    } else {
                        Toast.makeText(mContext, data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception error, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String errorInfo;
                if (error instanceof TimeoutError) {
                    errorInfo = "请求超时，请重试";
                } else if (error instanceof ServerError) {
                    errorInfo = "服务器错误";
                } else {
                    errorInfo = "连接异常";
                }
                Toast.makeText(mContext, errorInfo, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    /**
     * Builds the share popup with a dismiss callback that does nothing. getInstance is called
     * before the static defaultShareListner is read. The poster's title, text, image path, ids and
     * the stored sharedid go to zixinguseDefaultGUI together with the popup. The popup is then
     * shown at the bottom centre of the window containing view.
     */
    private void showPopwindow(View view) {
        SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext, new SharePopupWindow.DissmissListener() {
            @Override
            public void myDissmiss() {

            }
        });
        ShareSDKUtils.getInstance(mContext);
        PlatformActionListener paListener = ShareSDKUtils.defaultShareListner;
        ShareModel model = new ShareModel();
        ShareSDKUtils.zixinguseDefaultGUI(title, content, imgUrl, EP_ID, sharedid, PT_ID, paListener, model, sharePopupWindow);
        sharePopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_choose_finish:
                // Forwards every poster field plus the chosen price and PT_PEOPLE. If no tier was
                // tapped these are 0 and null. finish() removes this screen, so backing out of the
                // payment screen does not return here.
                Intent intent = new Intent(mContext, H5PayActivity.class);
                intent.putExtra("imgUrl", imgUrl);
                intent.putExtra("title", title);
                intent.putExtra("content", content);
                intent.putExtra("cate", cate);
                intent.putExtra("price", price);
                intent.putExtra("PT_ID", PT_ID);
                intent.putExtra("PT_PEOPLE", PT_PEOPLE);
                intent.putExtra("EP_ID", EP_ID);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_share_me:
                initDateShare(v);
                break;
            // In each tier case the shown strings and the stored values are kept in step by hand.
            // For example, tv_num_4 shows "500人", "15-30位" and "50元" and sets price 50 and
            // PT_PEOPLE "500". Changing a tier means editing the labels, the price and the
            // audience count together.
            case R.id.tv_num_1:
                setSelected(tv_num_1, "100人", "2-5位", "10元");
                price = 10;
                PT_PEOPLE = "100";
                break;
            case R.id.tv_num_2:
                setSelected(tv_num_2, "200人", "5-11位", "20元");
                price = 20;
                PT_PEOPLE = "200";
                break;
            case R.id.tv_num_3:
                setSelected(tv_num_3, "300人", "8-16位", "30元");
                price = 30;
                PT_PEOPLE = "300";
                break;
            case R.id.tv_num_4:
                setSelected(tv_num_4, "500人", "15-30位", "50元");
                price = 50;
                PT_PEOPLE = "500";
                break;
            case R.id.tv_num_5:
                setSelected(tv_num_5, "1000人", "28-65位", "100元");
                price = 100;
                PT_PEOPLE = "1000";
                break;
            case R.id.tv_num_6:
                setSelected(tv_num_6, "2000人", "50-130位", "200元");
                price = 200;
                PT_PEOPLE = "2000";
                break;
            case R.id.tv_num_7:
                setSelected(tv_num_7, "3000人", "70-200位", "300元");
                price = 300;
                PT_PEOPLE = "3000";
                break;
            case R.id.tv_num_8:
                setSelected(tv_num_8, "5000人", "100-330位", "500元");
                price = 500;
                PT_PEOPLE = "5000";
                break;
            case R.id.tv_num_9:
                setSelected(tv_num_9, "10000人", "300-660位", "1000元");
                price = 1000;
                PT_PEOPLE = "10000";
                break;
            // Closes without calling setResult, so a launcher expecting a result gets the default
            // cancelled result.
            case R.id.forget_back:
                this.finish();
                break;
        }
    }
}
