/*
 * Drives a phone-number registration screen with three input fields, a send-code link that runs a
 * 60-second countdown, and a submit button. All clicks go through one onClick switch. The
 * send-code request stores the server's returned code in takeyzcode, and the submit check compares
 * the typed code against it before posting phone and password to regist.htm. Both requests use
 * NetworkUtils.getNetWorkDataPost with a callback that reads a result code, "0" for success and
 * "9" handed to AppUtils.tokenExpired. The countdown reuses one Runnable posted on handlerTime,
 * and onDestroy cancels it.
 */
package com.example.administrator.wechatstorevip.activity.loginandregit;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.app.AppActivityManager;
import com.example.administrator.wechatstorevip.bean.RegitResultBean;
import com.example.administrator.wechatstorevip.bean.SendcodeBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.RegexUtils;
import com.example.administrator.wechatstorevip.utils.StringUtils;
import com.example.administrator.wechatstorevip.utils.TextWatcherUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener, so every view wired in initClick is dispatched by view id in
 * onClick.
 */
public class NewRegitActivity extends BaseActivity implements View.OnClickListener {
    private ImageView topback;
    private TextView toptext_center;

    private AutoCompleteTextView auto_phone_num;
    private ImageView delete_phone_num;

    private AutoCompleteTextView auto_yanzheng_code;
    private ImageView delete_yanzheng_code;
    private TextView tv_agin_spend;

    private AutoCompleteTextView auto_pass_word;
    private ImageView delete_password;

    private Button btn_login;
    /**
     * Verification code from the last successful sendCode.htm response, and null until one
     * arrives. A trimmed non-empty string never equals null, so the submit check fails until a
     * code has been fetched.
     */
    private String takeyzcode;

    /**
     * Created during construction on the main thread with the no-arg constructor, so the countdown
     * Runnable runs on that thread and may update tv_agin_spend directly.
     */
    Handler handlerTime = new Handler();
    /**
     * Seconds left in the resend countdown. It is set to 60 before each start and reset to 60 when
     * it reaches zero.
     */
    public int recLen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_regit);

        initView();
    }

    private void initView() {
        // Adds this activity to the shared AppActivityManager before any views are looked up.
        AppActivityManager mam = AppActivityManager.getInstance();
        mam.pushOneActivity(this);

        topback = (ImageView) findViewById(R.id.forget_back);
        toptext_center = (TextView) findViewById(R.id.login_tittle);
        toptext_center.setText("注册");

        auto_phone_num = (AutoCompleteTextView) findViewById(R.id.auto_phone_num);
        delete_phone_num = (ImageView) findViewById(R.id.delete_phone_num);

        auto_yanzheng_code = (AutoCompleteTextView) findViewById(R.id.auto_yanzheng_code);
        delete_yanzheng_code = (ImageView) findViewById(R.id.delete_yanzheng_code);
        tv_agin_spend = (TextView) findViewById(R.id.tv_agin_spend);

        auto_pass_word = (AutoCompleteTextView) findViewById(R.id.auto_pass_word);
        delete_password = (ImageView) findViewById(R.id.delete_password);

        btn_login = (Button) findViewById(R.id.btn_login);

        //监听三个输入框的内容变化
        auto_phone_num.addTextChangedListener(new TextWatcherUtils(auto_phone_num, this, delete_phone_num, "11"));
        auto_yanzheng_code.addTextChangedListener(new TextWatcherUtils(auto_yanzheng_code, this, delete_yanzheng_code, "6"));
        auto_pass_word.addTextChangedListener(new TextWatcherUtils(auto_pass_word, this, delete_password, "16"));

        initClick();
    }


    /**
     * All six clickable views share this activity as listener, and a view not registered here
     * never reaches onClick.
     */
    private void initClick() {
        topback.setOnClickListener(this);
        delete_phone_num.setOnClickListener(this);
        tv_agin_spend.setOnClickListener(this);
        delete_yanzheng_code.setOnClickListener(this);
        delete_password.setOnClickListener(this);
        btn_login.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, and ids with no case are ignored.
        switch (v.getId()) {
            case R.id.delete_phone_num:
                // Each delete case empties its field and hides that field's delete icon.
                auto_phone_num.setText("");
                delete_phone_num.setVisibility(View.GONE);
                break;

            case R.id.delete_password:
                auto_pass_word.setText("");
                delete_password.setVisibility(View.GONE);
                break;

            case R.id.btn_login:

                // Any blank field after trimming opens the generic incomplete-input dialog. For
                // example, phone "13800000000", password "abc" and an empty code end here rather
                // than at dialogNoEdityanzheng.
                if (auto_phone_num.getText().toString().trim().equals("") || (auto_pass_word.getText().toString().trim().equals("")) || (auto_yanzheng_code.getText().toString().trim().equals(""))) {
                    dialogContentNOOK();
                } else if (auto_phone_num.getText().toString().trim().equals("")) {
                    dialogNoEditPhoneNum();
                } else if (!RegexUtils.isNumber11(auto_phone_num.getText().toString())) {
                    // RegexUtils.isNumber11 receives the untrimmed text, so surrounding spaces
                    // reach the check.
                    dialogPhonenumWrong();
                } else if (auto_pass_word.getText().toString().trim().equals("")) {
                    dialogNoEditPassword();
                } else if (auto_yanzheng_code.getText().toString().trim().equals("")) {
                    dialogNoEdityanzheng();
                } else if (!auto_yanzheng_code.getText().toString().trim().equals(takeyzcode)) {
                    // The trimmed code must equal takeyzcode exactly, and a mismatch or a code not
                    // yet fetched lands here.
                    dialogWrongyanzheng();
                } else {
                    // Reached only when all fields are filled, the phone passes isNumber11 and the
                    // code matches.
                    regitNetWork();
                }
                break;

            case R.id.delete_yanzheng_code:
                auto_yanzheng_code.setText("");
                delete_yanzheng_code.setVisibility(View.GONE);
                break;

            case R.id.tv_agin_spend:
                // Only checks that the phone field is non-empty, not its format, before requesting
                // a code.
                if (StringUtils.isEmpty(auto_phone_num.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号为空，不能发送验证码", Toast.LENGTH_SHORT).show();
                } else {
                    getValidateCode();
                }
                break;

            case R.id.forget_back:
                finish();
                break;

        }
    }

    /**
     * Shows the loading dialog first, repeats the empty-field checks, then posts the form. The
     * callbacks below dismiss the dialog.
     */
    private void regitNetWork() {

        CommonUtils.showLoadingDialog(mContext);

        if (StringUtils.isEmpty(auto_phone_num.getText().toString().trim())) {

            dialogNoEditPhoneNum();

        } else if (StringUtils.isEmpty(auto_pass_word.getText().toString().trim())) {

            dialogNoEditPassword();

        } else if (StringUtils.isEmpty(auto_yanzheng_code.getText().toString().trim())) {

            dialogNoEdityanzheng();
        } else {
            // The form sent carries only user_account and user_password, both trimmed.
            String regiturl = VIPConstant.ROOT_URL + "regist.htm";
            Map<String, String> params = new HashMap<String, String>();
            params.put("user_account", auto_phone_num.getText().toString().trim());
            params.put("user_password", auto_pass_word.getText().toString().trim());

            // Passes RegitResultBean as the response type. callBack acts only when it receives an
            // object of that class.
            NetworkUtils.getNetWorkDataPost(mContext, regiturl, RegitResultBean.class, new NetWorkCallBack() {

                @Override
                public void callBack(Object obj) {
                    if (obj instanceof RegitResultBean) {
                        RegitResultBean RegitResultBean = (com.example.administrator.wechatstorevip.bean.RegitResultBean) obj;
                        // Result code "0" means success, "9" goes to AppUtils.tokenExpired, and
                        // any other code shows the server message.
                        if("0".equals(RegitResultBean.getCode())){
                            RegitResultBean.DataBean dataBean = RegitResultBean.getData();
                            // A success with a null or empty tgUser list counts as failure. It
                            // toasts, dismisses the loading dialog and returns early, skipping the
                            // shared dismissal below.
                            if (dataBean.getTgUser() == null || dataBean.getTgUser().size() == 0) {
                                Toast.makeText(mContext, "信息有误", Toast.LENGTH_SHORT).show();
                                CommonUtils.dismissLoadingDialog(mContext);
                                return;
                            }else {
                                // On success the screen closes and the server message is then
                                // shown as a toast.
                                finish();
                                Toast.makeText(mContext, RegitResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else if("9".equals(RegitResultBean.getCode())){
                            AppUtils.tokenExpired(NewRegitActivity.this);
                        }else {
                            Toast.makeText(mContext, RegitResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Shared dismissal for every branch of a RegitResultBean response except
                        // the early return above.
                        CommonUtils.dismissLoadingDialog(mContext);
                    }
                }

                @Override
                public void callBackWithException(Exception ex, String message) {
                    CommonUtils.dismissLoadingDialog(mContext);
                    String msg = "";
                    // Maps Volley error types to toast text: TimeoutError, ServerError, and any
                    // other exception as a connection error. The message argument is not used.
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
    }


    /**
     * Posts the trimmed phone as user_tel to sendCode.htm. On result "0" it starts the countdown
     * and keeps the returned code for the submit check.
     */
    public void getValidateCode() {

        CommonUtils.showLoadingDialog(mContext);

        String sendcodeurl = VIPConstant.ROOT_URL + "sendCode.htm";
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_tel", auto_phone_num.getText().toString().trim());

        NetworkUtils.getNetWorkDataPost(mContext, sendcodeurl, SendcodeBean.class, new NetWorkCallBack() {

            @Override
            public void callBack(Object obj) {
                if (obj instanceof SendcodeBean) {
                    SendcodeBean sendcodeBean = (SendcodeBean) obj;
                    if ("0".equals(sendcodeBean.getCode())) {
                        SendcodeBean.DataBean dataBean = sendcodeBean.getData();

                        // Setting 60 and calling run() directly makes the first tick happen at
                        // once, showing 59s. Each later tick is posted 1000 ms apart.
                        recLen = 60;
                        runnableTime.run();

                        // NullToStr of the returned code becomes the value the submit button
                        // compares against.
                        takeyzcode = StringUtils.NullToStr(dataBean.getCode());
                        Toast.makeText(mContext, sendcodeBean.getMessage(), Toast.LENGTH_SHORT).show();

                    } else if ("9".equals(sendcodeBean.getCode())) {
                        AppUtils.tokenExpired(NewRegitActivity.this);
                    } else {
                        Toast.makeText(mContext, sendcodeBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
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

    /**
     * Each run decrements recLen, then either reschedules itself one second later with the link
     * disabled or, at zero, restores the link. Starting from 60, the first run shows 59s and the
     * run posted 58 seconds later shows 1s. The next run reaches 0, so the link is re-enabled
     * about 59 seconds after the code arrives.
     */
    Runnable runnableTime = new Runnable() {
        @Override
        public void run() {
            recLen--;
            // At zero the text and enabled state are restored and recLen goes back to 60, ready
            // for the next send.
            if (recLen == 0) {
                tv_agin_spend.setText("重新发送");
                tv_agin_spend.setTextColor(0xff8f8f8f);
                tv_agin_spend.setEnabled(true);
                handlerTime.removeCallbacks(this);
                recLen = 60;
            } else {
                tv_agin_spend.setText("重新发送" + "(" + recLen + "s)");
                tv_agin_spend.setTextColor(0xff8f8f8f);
                handlerTime.postDelayed(this, 1000);
                // A disabled view receives no clicks, so no second code request can start from the
                // link during the countdown.
                tv_agin_spend.setEnabled(false);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick before destruction so the Runnable does not update views of a
        // finished activity.
        handlerTime.removeCallbacks(runnableTime);
        super.onDestroy();
    }


    /**
     * Each dialog helper shows a one-button dialog through CommonUtils.showSureDialog with an
     * empty sureClick. Confirming does nothing further here and leaves the fields as typed.
     */
    private void dialogContentNOOK() {
        CommonUtils.showSureDialog(this, "输入错误", "您输入的内容不完整或未填写注册内容", "请重新输入", new CommonUtils.SureDialogCallBack() {
            @Override
            public void sureClick() {

            }
        });
    }

    /**
     * Shown when the phone field is blank, both from the submit checks and from regitNetWork's own
     * check.
     */
    private void dialogNoEditPhoneNum() {
        CommonUtils.showSureDialog(this, "手机号码未填写", "请输入手机号", "确定", new CommonUtils.SureDialogCallBack() {
            @Override
            public void sureClick() {

            }
        });
    }

    /**
     * Shown when the phone text fails RegexUtils.isNumber11.
     */
    private void dialogPhonenumWrong() {
        CommonUtils.showSureDialog(this, "手机号码错误", "你输入的是一个无效的手机号", "确定", new CommonUtils.SureDialogCallBack() {
            @Override
            public void sureClick() {

            }
        });

    }

    private void dialogNoEditPassword() {
        CommonUtils.showSureDialog(this, "密码未填写", "请输入密码", "确定", new CommonUtils.SureDialogCallBack() {
            @Override
            public void sureClick() {

            }
        });

    }

    private void dialogNoEdityanzheng() {
        CommonUtils.showSureDialog(this, "验证码未填写", "请输入验证码", "确定", new CommonUtils.SureDialogCallBack() {
            @Override
            public void sureClick() {

            }
        });

    }

    private void dialogWrongyanzheng() {
        CommonUtils.showSureDialog(this, "验证码错误", "输入有误请重试", "确定", new CommonUtils.SureDialogCallBack() {
            @Override
            public void sureClick() {

            }
        });

    }
}
