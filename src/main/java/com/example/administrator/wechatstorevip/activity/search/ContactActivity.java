/*
 * Shows one shop's contact details. onCreate reads the session token and the "user_id" extra,
 * binds the views, and then posts both to getContact.htm. initView must run before initData,
 * because the callback writes into those views. A response code of "0" fills in the shop name,
 * phone, QQ and QR image from the first list entry. "9" hands off to AppUtils.tokenExpired, and
 * any other code shows the server's message as a toast.
 */
package com.example.administrator.wechatstorevip.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.bumptech.glide.Glide;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.ContactBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class ContactActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backImg;
    private TextView shopNameTV, qrCodeTv;
    private ImageView qrCodeimg;
    private TextView contactPhone;
    private TextView contactQQ;
    private String tokenId;
    private String userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.title_color);
        setContentView(R.layout.activity_contact);
        tokenId = AppUtils.getTokenId(this);
        Intent intent = getIntent();
        if (intent != null) {
            // If the intent lacks the extra, userID stays null and is sent as the USER_ID value.
            userID = intent.getStringExtra("user_id");
        }
        initView();
        initData();
    }

    // 加载店铺的联系方式和二维码
    private void initData() {
        String url = VIPConstant.ROOT_URL + "getContact.htm";
        Map<String, String> params = new HashMap<>();
        params.put("USER_ID", userID);
        params.put("tokenid", tokenId);
        NetworkUtils.getNetWorkDataPost(this, url, ContactBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object pojo) {
                if (pojo instanceof ContactBean) {
                    ContactBean busineListBean = (ContactBean) pojo;
                    if ("0".equals(busineListBean.getCode())) {
                        // Only the first entry is used, so this expects a non-empty list; an empty
                        // one makes get(0) throw IndexOutOfBoundsException.
                        String shopName = busineListBean.getData().getList().get(0).getSHOP_NAME();
                        String shareQrCode = busineListBean.getData().getList().get(0).getQRCODE_PIC();
                        String shopTel = busineListBean.getData().getList().get(0).getSHOP_TEL();
                        String shopQq = busineListBean.getData().getList().get(0).getSHOP_QQ();
                        shopNameTV.setText(shopName);
                        contactPhone.setText("联系电话：" + shopTel);
                        contactQQ.setText("QQ号码：" + shopQq);
                        Glide.with(ContactActivity.this).load(shareQrCode).into(qrCodeimg);
                    } else if ("9".equals(busineListBean.getCode())) {
                        AppUtils.tokenExpired(ContactActivity.this);
                    } else {
                        Toast.makeText(ContactActivity.this, busineListBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Runs for every ContactBean response, whatever its code. A callback object of
                    // any other type is ignored entirely.
                    CommonUtils.dismissLoadingDialog(ContactActivity.this);
                }
            }

            @Override
            public void callBackWithException(Exception error, String text) {
                CommonUtils.dismissLoadingDialog(ContactActivity.this);
                String errMsg = null;
                // Volley errors map to messages: TimeoutError gives a retry hint, ServerError a
                // server message, and anything else a generic connection message.
                if (error instanceof TimeoutError) {
                    errMsg = "请求超时，请重试";
                } else if (error instanceof ServerError) {
                    errMsg = "服务器错误";
                } else {
                    errMsg = "连接异常";
                }
                Toast.makeText(ContactActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    private void initView() {
        shopNameTV = (TextView) findViewById(R.id.qr_code_shop_name);
        qrCodeimg = (ImageView) findViewById(R.id.qr_code_img);
        qrCodeTv = (TextView) findViewById(R.id.qr_code_tv);
        contactPhone = (TextView) findViewById(R.id.contact_phone);
        contactQQ = (TextView) findViewById(R.id.contact_qq);
        // Only the back image gets a click listener, so onClick's switch handles just
        // call_forget_back, which goes back through onBackPressed.
        backImg = (ImageView) findViewById(R.id.call_forget_back);
        backImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_forget_back:
                ContactActivity.this.onBackPressed();
                break;
            default:
                break;
        }
    }

}
