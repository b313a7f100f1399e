/*
 * Lets the user withdraw part of their account balance to a payment account, guarded by a
 * verification code. initView reads the balance, phone number and real name from the launching
 * Intent and the tokenid from storage. getValidateCode requests a code from sendCode.htm for that
 * phone, keeps the code the server returns in takeyzcode, and starts runnableTime counting the
 * send button down. The pay button's click checks the form against the balance and that stored
 * code, and only then does initSaveDate post the request to withdrawCash.htm. recLen, handlerTime
 * and takeyzcode are shared between the request callback, the countdown and the click handler.
 */
package com.example.administrator.wechatstorevip.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.bean.FindPersonalInfoBean;
import com.example.administrator.wechatstorevip.bean.SendcodeBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *我要提现
 */

public class IwantTakeMoneyActivity extends BaseActivity implements View.OnClickListener{
    private TextView  tv_account_balance;
    /**
     * Declared as TextView but bound to EditText views in initView; only getText and setText are
     * used on them.
     */
    private TextView et_take_money,et_alipay_name;
    private EditText et_alipay_num;
    private EditText et_yanzhengma;
    private Button btn_get_spends;
    private Button btn_goto_pay;
    private ImageView forget_back;
    private TextView top_text_center;

    /**
     * phone and yue (the balance string) come from the launching Intent; yue is parsed with
     * Double.parseDouble in onClick, so it must hold a number.
     */
    private String phone ="";
    private String yue ="";
    /**
     * Verification code returned by sendCode.htm. It is null until a request succeeds, so any
     * entered code fails the equals check before then.
     */
    private String takeyzcode;
    private String tokenid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iwant_take_money);
        initView();
    }

    private void initView() {

        Intent intent = getIntent();
        tokenid = AppUtils.getTokenId(mContext);
        // An empty "moneys" extra becomes "0", so the label reads "0元" and onClick still has a
        // number to parse.
        if (intent.getStringExtra("moneys").equals("")) {
            yue = "0";
        } else {
            yue =intent.getStringExtra("moneys");
        }
        phone = intent.getStringExtra("phone");

        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("我要提现");
        top_text_center.setVisibility(View.VISIBLE);

        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        et_alipay_num= (EditText) findViewById(R.id.et_alipay_num);
        et_alipay_name= (EditText) findViewById(R.id.et_alipay_name);
        // The real-name field is prefilled from the "real_name" extra and remains editable.
        et_alipay_name.setText(intent.getStringExtra("real_name"));
        tv_account_balance= (TextView) findViewById(R.id.tv_account_balance);
        tv_account_balance.setText(yue+"元");
        et_take_money= (EditText) findViewById(R.id.et_take_money);

        et_yanzhengma= (EditText) findViewById(R.id.et_yanzhengma);

        btn_get_spends = (Button) findViewById(R.id.btn_get_spends);

        btn_goto_pay= (Button) findViewById(R.id.btn_goto_pay);

        initClick();

    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        btn_goto_pay.setOnClickListener(this);
        btn_get_spends.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.forget_back:
                finish();
                break;
            case R.id.btn_get_spends:
                getValidateCode();
                break;
            case R.id.btn_goto_pay:
                String account = et_alipay_num.getText().toString().trim();
                String real_name = et_alipay_name.getText().toString().trim();
                String money = et_take_money.getText().toString().trim();
                String code = et_yanzhengma.getText().toString().trim();

                // NullToStr guards each value before the emptiness test; any one blank field stops
                // the submission.
                if (StringUtils.isEmpty(StringUtils.NullToStr(account)) || StringUtils.isEmpty(StringUtils.NullToStr(real_name))
                        || StringUtils.isEmpty(StringUtils.NullToStr(money)) || StringUtils.isEmpty(StringUtils.NullToStr(code))) {
                    Toast.makeText(mContext, "请输入完整信息", Toast.LENGTH_SHORT).show();
                } else {
                    // Any decimal point is rejected, so "10.5" is refused while "10" goes on to
                    // the later checks. Those run in order: amount above balance, then balance
                    // under 10, then the code. With balance "8" and amount "5", 5 > 8 is false, so
                    // the balance-below-10 message is shown.
                    if (money.contains(".")) {
                        Toast.makeText(mContext, "只能提现整数金额", Toast.LENGTH_SHORT).show();

                    } else if (Double.parseDouble(money) > Double.parseDouble(yue)) {
                        Toast.makeText(mContext,"不要太贪心哦，你没有足够的余额",Toast.LENGTH_SHORT).show();
                    } else if (Double.parseDouble(yue) < 10) {
                        Toast.makeText(mContext, "账户余额小于10元，不能提现", Toast.LENGTH_SHORT).show();
                    } else if (!et_yanzhengma.getText().toString().trim().equals(takeyzcode)) {
                        // Reached when the entered code differs from the one stored from the last
                        // successful sendCode.htm reply; nothing is sent.
                        dialogWrongyanzheng();
                    } else {
                        initSaveDate();
                    }
                }

                break;
        }

    }

    /**
     * 验证码的请求
     */
    public int recLen;
    public void getValidateCode() {
        CommonUtils.showLoadingDialog(mContext);
        String sendcodeurl= VIPConstant.ROOT_URL+"sendCode.htm";
        // GET request with the Intent's phone as user_tel; no tokenid is sent with it.
        NetworkUtils.getNetData(mContext, sendcodeurl + "?user_tel=" + phone, SendcodeBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof SendcodeBean){
                    SendcodeBean sendcodeBean=(SendcodeBean)obj;
                    if ("0".equals(sendcodeBean.getCode())){
                        SendcodeBean.DataBean dataBean=sendcodeBean.getData();
                        // Calling run directly lowers the count to 59 and shows it at once; the
                        // runnable then reposts itself every second.
                        recLen = 60;//设置倒计时一分钟
                        runnableTime.run();
                        takeyzcode =StringUtils.NullToStr(dataBean.getCode());
                    }else if ("9".equals(sendcodeBean.getCode())){
                        AppUtils.tokenExpired(IwantTakeMoneyActivity.this);
                    }else {
                        Toast.makeText(mContext,sendcodeBean.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg="";
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                } else {
                    msg = "连接异常";
                }
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    Handler handlerTime = new Handler();
    /**
     * Countdown tick on handlerTime, driven by recLen. Each call lowers recLen by one: from 59
     * down to 1 it shows the seconds left and keeps the button disabled. At 0 it re-enables the
     * button as a resend and resets recLen to 60 without reposting, so one cycle lasts about 59
     * seconds after the first tick.
     */
    Runnable runnableTime = new Runnable() {
        @Override
        public void run() {
            recLen--;
            if (recLen == 0) {
                btn_get_spends.setText("重新发送");
                btn_get_spends.setTextColor(0xff8f8f8f);
                btn_get_spends.setEnabled(true);
                // Drops any still-queued tick of this runnable so the countdown stops here.
                handlerTime.removeCallbacks(this);
                recLen = 60;
            } else {
                btn_get_spends.setText("重新发送(" + recLen + "s)");
                btn_get_spends.setTextColor(0xff8f8f8f);
                handlerTime.postDelayed(this, 1000);
                btn_get_spends.setEnabled(false);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes pending ticks so the runnable does not update the button after the activity is
        // destroyed.
        handlerTime.removeCallbacks(runnableTime);
        super.onDestroy();
    }


    /**
     * 提交提现申请
     */
    private void initSaveDate() {
        CommonUtils.showLoadingDialog(mContext);
        String withdrawcashurl= VIPConstant.ROOT_URL+"withdrawCash.htm";
        // Form fields go in the POST body, and the tokenid goes in the query string.
        Map<String,String> params =new HashMap<>();
        params.put("user_zhifubao",et_alipay_num.getText().toString().trim());
        params.put("user_real_name",et_alipay_name.getText().toString().trim());
        params.put("withdraw_money",et_take_money.getText().toString().trim());
        params.put("user_real_name","");

        NetworkUtils.getNetWorkDataPost(mContext, withdrawcashurl + "?tokenid=" + tokenid, FindPersonalInfoBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof FindPersonalInfoBean){
                    FindPersonalInfoBean findPersonalInfoBean=(FindPersonalInfoBean)obj;
                    if ("0".equals(findPersonalInfoBean.getCode())){
                        // 成功时不做处理
                    }else if ("9".equals(findPersonalInfoBean.getCode())){
                        AppUtils.tokenExpired(IwantTakeMoneyActivity.this);
                    }else {
                        Toast.makeText(mContext, findPersonalInfoBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg="";
                // Same mapping as getValidateCode: timeout, server error, otherwise a generic
                // connection message.
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                } else {
                    msg = "连接异常";
                }
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        },params);

    }
    /**
     * 验证码错误的弹窗
     */
    private void dialogWrongyanzheng() {
        // Only informs the user; the sure callback is empty, so the form and the stored code stay
        // as they were.
        CommonUtils.showSureDialog(this,"验证码错误","输入有误请重试","确定",new CommonUtils.SureDialogCallBack(){

            @Override
            public void sureClick() {

            }
        });
    }
}
