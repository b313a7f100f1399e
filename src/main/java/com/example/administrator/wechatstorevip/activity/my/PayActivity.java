/*
 * Confirms and launches an Alipay recharge for the amount passed in the "key" extra. Pressing the
 * pay button posts the amount to recharge.htm; when the reply's state is "0", its order string
 * goes to PayTask.payV2 on a new background thread. The SDK's result map travels back in a Message
 * to mHandler, which runs on the thread that created the activity, shows the outcome and closes
 * the screen only on success. The back icon finishes the screen at any time.
 */
package com.example.administrator.wechatstorevip.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.alipay.PayResult;
import com.example.administrator.wechatstorevip.bean.PayResultBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付页面
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {
    private TextView top_text_center;
    private ImageView forget_back;
    private TextView tv_recharge_money;//充值金额
    private TextView tv_take_money_man;//收款人

    private Button btn_ok_pay;

    /**
     * Taken unchanged from the "key" intent extra; if the extra is absent it stays null, the label
     * shows "null元" and a null fee goes into the request parameters.
     */
    private String money = null;
    String tokenid = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        tokenid = AppUtils.getTokenId(mContext);
        money = intent.getStringExtra("key");
        top_text_center = (TextView) this.findViewById(R.id.login_tittle);
        top_text_center.setText("支付");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) this.findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        tv_recharge_money = (TextView) this.findViewById(R.id.tv_recharge_money);
        tv_take_money_man = (TextView) this.findViewById(R.id.tv_take_money_man);
        btn_ok_pay = (Button) this.findViewById(R.id.btn_ok_pay);
        tv_recharge_money.setText(money + "元");
        initClick();
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        btn_ok_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok_pay://确定支付
                initRecharge();
                break;
            case R.id.forget_back://返回
                finish();
                break;
        }
    }

    /**
     * 发起充值数据，提示成功，跳往支付宝，提示是否成功，成功返回，失败，提示
     */
    private void initRecharge() {
        CommonUtils.showLoadingDialog(mContext);
        // The token is part of the URL, while pay_type, fee and trade go in the POST body built
        // below.
        String rechargeourl = VIPConstant.ROOT_URL + "recharge.htm?tokenid=" + tokenid;

        Map<String, String> params = new HashMap<>();
        params.put("pay_type", "2");         //充值方式：1：微信 2：支付宝
        params.put("fee", money);                //充值金额
        params.put("trade", "1");

        NetworkUtils.getNetWorkDataPost(mContext, rechargeourl, PayResultBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof PayResultBean) {
                    final PayResultBean payResultBean = (PayResultBean) obj;
                    // This reply is read with getState and getMsg, and it has no separate
                    // expired-token branch: any state other than "0" just shows the message.
                    if ("0".equals(payResultBean.getState())) {
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // payV2 blocks until the Alipay flow ends, so it runs on its own
                                // thread; payResultBean is final so this runnable can read the
                                // order string from it.
                                PayTask alipay = new PayTask(PayActivity.this);
                                String orderInfo = payResultBean.getData().getJson();// 订单信息
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.obj = result;
                                // The result is not shown from this worker thread; it is posted to
                                // mHandler, which handles it on the activity's thread.
                                mHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        Toast.makeText(mContext, payResultBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    // The dialog closes right after the thread starts, not when payment ends, so
                    // the payment outcome reaches the user only through mHandler.
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg = "";
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                } else {
                    msg = "连接异常";
                }
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }


    private void newCreatThread() {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayActivity.this);
                // 调用支付接口，获取支付结果
                String orderInfo = "d";// 订单信息

                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with the no-argument Handler constructor during field initialisation, so it is bound
     * to the looper of the thread that creates the activity, normally the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the map returned by payV2, which matches this unchecked cast.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if ("9000".equals(resultStatus)) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                // Only the success branch closes the screen; after a failure the user stays here
                // and can press the pay button again, which starts a new recharge request.
                finish();
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
