/*
 * Sells a membership through Alipay in two stages. initRecharge posts fixed recharge parameters
 * with the stored tokenid to recharge.htm. When the reply's state is "0", a worker thread hands
 * the returned order string to the Alipay SDK's PayTask.payV2. The result map is sent as a Message
 * to mHandler, which wraps it in PayResult and shows a toast chosen by its resultStatus. A state
 * other than "0" shows the server message and never opens Alipay.
 */
package com.example.administrator.wechatstorevip.activity.my;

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
import com.example.administrator.wechatstorevip.app.AppActivityManager;
import com.example.administrator.wechatstorevip.bean.PayResultBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 我要成为会员界面
 */

public class IwantVipActivity extends BaseActivity implements View.OnClickListener{

    private ImageView forget_back;
    private TextView top_text_center,tv_vip_money;
    private Button btn_goto_open;
    private String tokenid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iwant_vip);
        initView();
    }

    private void initView() {
        tokenid = AppUtils.getTokenId(mContext);
        AppActivityManager mam = AppActivityManager.getInstance();
        // Adds this activity to the activities tracked by the AppActivityManager singleton.
        mam.pushOneActivity(IwantVipActivity.this);

        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("成为会员");
        top_text_center.setVisibility(View.VISIBLE);

        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        tv_vip_money= (TextView) findViewById(R.id.tv_vip_money);

        btn_goto_open= (Button) findViewById(R.id.btn_goto_open);
        initClick();
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        btn_goto_open.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.forget_back:
                finish();
                break;
            case R.id.btn_goto_open:
                initRecharge();
                break;
        }
    }
    private void initRecharge() {
        CommonUtils.showLoadingDialog(mContext);
        // The token is built into the URL here, while the pay type, fee and trade type go in the
        // POST body.
        String rechargeourl = VIPConstant.ROOT_URL + "recharge.htm?tokenid" + "=" + tokenid;
        Map<String,String> params = new HashMap<>();
        params.put("pay_type","2");// 充值方式：支付宝
        params.put("fee","198");// 充值金额
        params.put("trade","3");// 充值类型：会员
        NetworkUtils.getNetWorkDataPost(mContext, rechargeourl, PayResultBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof PayResultBean) {
                    final PayResultBean payResultBean = (PayResultBean) obj;
                    // This reply is read through getState and getMsg; only "0" starts payment, and
                    // any other state shows the server's message.
                    if ("0".equals(payResultBean.getState())) {
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {

                                // PayTask takes the activity so the SDK can present its payment
                                // screens from it.
                                PayTask alipay = new PayTask(IwantVipActivity.this);
                                String orderInfo = payResultBean.getData().getJson();

                                // payV2 blocks this worker thread until the Alipay flow returns,
                                // then gives back its result fields as a map.
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.obj = result;
                                // Posting through mHandler moves the result to the thread that
                                // created the handler, where the toasts can be shown.
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        Toast.makeText(mContext, payResultBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    // The dialog closes as soon as the worker thread starts, not when payment
                    // ends.
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg = "";
                // Volley timeout and server errors get specific wording; all others read as a
                // connection error.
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

    /**
     * Created in a field initialiser, so it binds to the Looper of the thread that constructs the
     * activity, which Android does on the main thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be the map returned by payV2; PayResult reads resultStatus from it.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            payResult.getResult();

            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (resultStatus.equals("9000")) {
                Toast.makeText(IwantVipActivity.this,"支付成功",Toast.LENGTH_SHORT).show();
            } else if (resultStatus.equals("4000")) {
                Toast.makeText(IwantVipActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
            } else if (resultStatus.equals("6001")) {
                Toast.makeText(IwantVipActivity.this,"取消支付",Toast.LENGTH_SHORT).show();
            } else if (resultStatus.equals("8000")) {
                Toast.makeText(IwantVipActivity.this,"支付结果确认中",Toast.LENGTH_SHORT).show();
            } else {
                // 其他值视为支付错误
                Toast.makeText(IwantVipActivity.this,"支付错误",Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void newCreatThread() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                String s = "d";
                PayTask alipay = new PayTask(IwantVipActivity.this);
                Map<String, String> result = alipay.payV2(s, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
