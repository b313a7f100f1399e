/*
 * Shows the cost of a poster promotion passed in by Intent, fetches the user's balance from the
 * server, and submits the poster when the balance covers the cost. onCreate binds the views, reads
 * the extras and wires the clicks. onResume then requests the balance, so it is fetched again each
 * time the screen comes back to the front, for example after the recharge screen opened from
 * tv_chongzhi. The balance is kept in havePrice, which the pay button compares with price before
 * uploading the poster image and its fields to savePoster.htm. A success result code closes the
 * screen.
 */
package com.example.administrator.wechatstorevip.activity.h5model;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.my.IwantRechargeActivity;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.bean.FindPersonalInfoBean;
import com.example.administrator.wechatstorevip.bean.uppicturebean.GoodsResultBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class H5PayActivity extends BaseActivity implements View.OnClickListener {
    private TextView toptext_center;
    private ImageView topback;
    private TextView tv_price;
    private String cate,imgUrl,content,title;
    private TextView tv_have_price;
    private TextView tv_chongzhi;
    private Button btn_pay;
    /**
     * havePrice starts at -1, so until the balance request returns, the pay check fails for any
     * non-negative price. For example, price 0.0 gives -1 >= 0.0, which is false, and the
     * insufficient-balance toast is shown.
     */
    private double price,havePrice=-1;
    /**
     * PT_ID, EP_ID and PT_PEOPLE come straight from the Intent extras and are sent unchanged as
     * form fields of the poster request.
     */
    private String PT_ID;
    private String EP_ID;
    private String PT_PEOPLE;
    private String chooseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        initView();
    }

    private void initView() {
        //得到头部控件的实例
        toptext_center = (TextView) findViewById(R.id.login_tittle);
        toptext_center.setText("推广支付");
        topback = (ImageView) findViewById(R.id.forget_back);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_have_price = (TextView) findViewById(R.id.tv_have_price);
        tv_chongzhi = (TextView) findViewById(R.id.tv_chongzhi);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        topback.setVisibility(View.VISIBLE);
        initData();
        initClick();
    }

    /**
     * A missing "price" extra defaults to 0, while missing string extras are left null and are
     * placed into the request map as null later.
     */
    public void initData() {
        Intent intent = getIntent();
        imgUrl = intent.getStringExtra("imgUrl");
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        price = intent.getDoubleExtra("price", 0);
        cate = intent.getStringExtra("cate");
        PT_ID=intent.getStringExtra("PT_ID");
        EP_ID=intent.getStringExtra("EP_ID");
        PT_PEOPLE=intent.getStringExtra("PT_PEOPLE");

        // This runs from onCreate, before onResume starts the balance request, so on first
        // creation havePrice is still -1 and the balance label is not set here.
        if (havePrice >= 0)
            tv_have_price.setText("￥"+havePrice);
        // The double is joined to the yuan sign as is; for example 30.0 becomes "￥30.0".
        tv_price.setText("￥"+price);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getHaveMoney();
    }

    /**
     * Posts to getBalance.htm with the token in the query string and an empty form map. The
     * loading dialog opened here is closed by whichever callback runs.
     */
    public void getHaveMoney() {
        CommonUtils.showLoadingDialog(mContext);
        final String tokenid = AppUtils.getTokenId(mContext);

        String dataurl = VIPConstant.ROOT_URL + "getBalance.htm";
        final Map<String, String> goodsList = new HashMap<>();
        Log.e("request", goodsList.toString());
        NetworkUtils.getNetWorkDataPost(mContext, dataurl + "?tokenid=" + tokenid, GoodsResultBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof GoodsResultBean) {
                    GoodsResultBean findTgDataBean = (GoodsResultBean) obj;

                    // The label and havePrice both come from USER_BALANCEX. A result of another
                    // type leaves the previous balance in place, but the dialog is still closed.
                    if (tv_have_price != null)
                    tv_have_price.setText("￥"+String.valueOf(findTgDataBean.getData().getUSER_BALANCEX()));
                    havePrice = findTgDataBean.getData().getUSER_BALANCEX();
                }

                CommonUtils.dismissLoadingDialog(mContext);
            }

            // Failures become a toast: timeouts and server errors get their own messages, and
            // anything else gets a generic connection message. havePrice is left unchanged.
            @Override
            public void callBackWithException(Exception ex, String url) {
                CommonUtils.dismissLoadingDialog(mContext);
                String result = "连接异常";
                if (ex instanceof TimeoutError) {
                    result = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    result = "服务器错误";
                }
                Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
            }
        }, goodsList);
    }

    private void initClick() {
        topback.setOnClickListener(this);
        btn_pay.setOnClickListener(this);
        tv_chongzhi.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_chongzhi:
                 intent = new Intent(mContext, IwantRechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_pay:
                // The check uses the locally cached balance. For example, balance 50.0 and price
                // 30.0 go ahead, while balance 20.0 shows the recharge toast and sends no request.
                if (havePrice >= price) {
                    // The image file at imgUrl is decoded, and AppUtils.getBitmapByte turns it
                    // into the string sent as tg_share_pic.
                    String image = AppUtils.getBitmapByte(BitmapFactory.decodeFile(imgUrl));
                    final String tokenid = AppUtils.getTokenId(mContext);
                    CommonUtils.showLoadingDialog(mContext);
                    // The token is sent both in the query string and as the tokenid form field.
                    String findPersonalInfourl = VIPConstant.ROOT_URL + "savePoster.htm?tokenid=" + tokenid;
                    Map<String, String> params = new HashMap<>();
                    params.put("tokenid", tokenid);
                    params.put("tg_share_pic", image);
                    params.put("PT_ID", PT_ID);
                    params.put("EP_ID", EP_ID);
                    params.put("PT_TRADE", cate);
                    params.put("PT_TITLE", title);
                    params.put("PT_TEXT", content);
                    params.put("PT_PEOPLE", PT_PEOPLE);
                    // The cost is sent as the double's string form; for example 30.0 becomes
                    // "30.0".
                    params.put("PT_COST", price + "");

                    NetworkUtils.getNetWorkDataPost(mContext, findPersonalInfourl, FindPersonalInfoBean.class, new NetWorkCallBack() {
                        @Override
                        public void callBack(Object obj) {
                            if (obj instanceof FindPersonalInfoBean) {
                                FindPersonalInfoBean findPersonalInfoBean = (FindPersonalInfoBean) obj;
                                // Result code "0" closes this screen, "9" hands off to
                                // AppUtils.tokenExpired, and any other code shows the server's
                                // message.
                                if ("0".equals(findPersonalInfoBean.getCode())) {
                                    finish();
                                } else if ("9".equals(findPersonalInfoBean.getCode())) {
                                    AppUtils.tokenExpired(H5PayActivity.this);
                                } else {
                                    Toast.makeText(mContext, findPersonalInfoBean.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                CommonUtils.dismissLoadingDialog(mContext);
                            }
                        }

                        @Override
                        public void callBackWithException(Exception ex, String url) {
                            CommonUtils.dismissLoadingDialog(mContext);
                            String result = "连接异常";
                            if (ex instanceof TimeoutError) {
                                result = "请求超时，请重试";
                            } else if (ex instanceof ServerError) {
                                result = "服务器错误";
                            }
                            Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
                        }
                    }, params);
                } else {
                    Toast.makeText(mContext, "余额不足，请充值！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.forget_back:
                this.finish();
                break;
        }
    }
}
