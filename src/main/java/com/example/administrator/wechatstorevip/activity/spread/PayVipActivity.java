/*
 * Pays a membership fee through the Alipay SDK and marks the user as VIP when the payment
 * succeeds. The amount arrives as the string extra "key", is shown with a 元 suffix, and is sent
 * unchanged as fee. Pressing the confirm button posts it to recharge.htm. When the response state
 * is "0", the server's order string goes to PayTask.payV2 on a new thread. The result map is
 * posted to mHandler, which runs on the main thread: status "9000" stores VIP flag "1" via
 * AppUtils.putUserVip and closes the screen, and any other status shows a failure toast.
 */
package com.example.administrator.wechatstorevip.activity.spread;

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
 * Handles its own back and pay clicks and keeps no balance state; the amount is fixed by the
 * launching intent.
 */
public class PayVipActivity extends BaseActivity implements View.OnClickListener {
    private TextView top_text_center;
    private ImageView forget_back;
    private TextView tv_take_money_man;
    // 取得的金额
    private String money = null;
    private TextView tv_recharge_money;
    private Button btn_ok_pay;

    // tokenid
    String tokenid = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_vip);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        tokenid = AppUtils.getTokenId(mContext);
        // Kept as the raw string from the intent and used both for display and as the fee
        // parameter.
        money = intent.getStringExtra("key");
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("办理会员");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        tv_recharge_money = (TextView) findViewById(R.id.tv_recharge_money);
        tv_take_money_man = (TextView) findViewById(R.id.tv_take_money_man);
        btn_ok_pay = (Button) findViewById(R.id.btn_ok_pay);
        // For example an extra of "99" is shown as "99元".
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
            case R.id.forget_back:
                finish();
                break;
            case R.id.btn_ok_pay:
                initRecharge();
                break;
        }
    }
    /**
     * 充值
     */
    private void initRecharge() {
        CommonUtils.showLoadingDialog(mContext);
        String rechargeourl = VIPConstant.ROOT_URL + "recharge.htm" + "?tokenid=" + tokenid;
        Map<String, String> params = new HashMap<String, String>();
        // pay_type and trade are fixed constants for every request from this screen; only fee
        // varies, taken from money.
        params.put("pay_type", "2");
        params.put("fee", money);
        params.put("trade", "3");
        NetworkUtils.getNetWorkDataPost(mContext, rechargeourl, PayResultBean.class,
                new NetWorkCallBack() {
                    @Override
                    public void callBack(Object obj) {
                        if (obj instanceof PayResultBean) {
                            final PayResultBean payResultBean = (PayResultBean) obj;
                            // This response is judged by getState() being "0", not by a code
                            // field, and any other state only shows getMsg() as a toast.
                            if ("0".equals(payResultBean.getState())) {
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // PayTask is tied to this activity, and payV2 returns only
                                        // after the user leaves the Alipay payment flow, which is
                                        // why this runs off the main thread.
                                        PayTask alipay = new PayTask(PayVipActivity.this);

                                        //服务端返回的订单信息
                                        String orderInfo = payResultBean.getData().getJson();

                                        Map<String, String> result = alipay.payV2(orderInfo, true);

                                        // The result map goes back through mHandler because Toast
                                        // and finish() in handleMessage need the main thread, and
                                        // payV2 is running on a worker thread.
                                        Message msg = new Message();
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                Toast.makeText(mContext, payResultBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                            // Runs right after the thread starts, so the loading dialog closes
                            // before payment finishes while the Alipay screen takes over.
                            CommonUtils.dismissLoadingDialog(mContext);
                        }
                    }

                    @Override
                    public void callBackWithException(Exception ex, String message) {
                        CommonUtils.dismissLoadingDialog(mContext);
                        String msg;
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
                PayTask alipay = new PayTask(PayVipActivity.this);

                String orderInfo = "d";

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

    //支付宝回调

    private Handler mHandler = new Handler() {
        // mHandler is built with the no-argument constructor during activity construction, so it
        // is bound to the main thread's looper and its messages are handled there.
        @Override
        public void handleMessage(Message msg) {
            // Each message sent to this handler carries the Map returned by payV2 in obj, which is
            // what makes this cast hold.
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if ("9000".equals(resultStatus)) {
                Toast.makeText(PayVipActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                // The VIP flag is written before finish() so that screens reading it after this
                // one closes see the new state.
                AppUtils.putUserVip(PayVipActivity.this,"1");
                finish();
            } else {
                Toast.makeText(PayVipActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
