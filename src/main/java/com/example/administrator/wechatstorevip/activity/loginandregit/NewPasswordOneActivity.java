/*
 * Runs the first screen of the forgotten-password flow, where the user enters a phone number,
 * requests a code and types a new password. Tapping ll_agin_spend posts the number to
 * sendCode.htm. On a "0" reply, the code returned by the server is kept in takeyzcode and a
 * 60-second countdown on yanzheng disables re-sending. Tapping login checks that all three fields
 * are filled, that the number passes RegexUtils.isNumber11 and that the typed code equals
 * takeyzcode. It then calls forgetDate, which posts the account and new password to
 * forgetPassword.htm. A "0" reply closes the screen, "9" is passed to AppUtils.tokenExpired, and
 * any other reply is shown as a toast.
 */
package com.example.administrator.wechatstorevip.activity.loginandregit;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * description: 忘记密码（第一页）
 */

public class NewPasswordOneActivity extends BaseActivity implements View.OnClickListener {

    private Button login_button;
    private AutoCompleteTextView emails;
    private AutoCompleteTextView pass_word;
    private AutoCompleteTextView editcode;
    private ImageView delete_pwd;
    private ImageView deletephone;
    private ImageView deleteyanzhengma;
    private ImageView topback;
    private TextView yanzheng;
    private TextView toptext_center;
    private String types = "";
    /**
     * Code returned by sendCode.htm. It stays null until a request succeeds, and
     * String.equals(null) is false, so before that any typed code leads to dialogWrongyanzheng.
     */
    private String takeyzcode;
    private String  tokenid;

    private LinearLayout ll_agin_spend;     //再次获取验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password_one);
        initView();
        tokenid = AppUtils.getTokenId(mContext);
    }

    /** findViews 并 初始化组件 */
    private void initView() {
        // Registers this screen with the shared AppActivityManager instance before any views are
        // bound.
        AppActivityManager mam = AppActivityManager.getInstance();
        mam.pushOneActivity(this);

        toptext_center = (TextView) findViewById(R.id.login_tittle);
        toptext_center.setText("忘记密码");

        topback = (ImageView) findViewById(R.id.forget_back);

        emails = (AutoCompleteTextView) findViewById(R.id.email);
        deletephone = (ImageView) findViewById(R.id.delete_phone);
        editcode = (AutoCompleteTextView) findViewById(R.id.edit_code);
        deleteyanzhengma = (ImageView) findViewById(R.id.delete_yanzhengma);

        pass_word = (AutoCompleteTextView) findViewById(R.id.pass_word);
        delete_pwd = (ImageView) findViewById(R.id.delete_pwd);

        yanzheng = (TextView) findViewById(R.id.yanzheng);
        ll_agin_spend = (LinearLayout) findViewById(R.id.ll_agin_spend);
        login_button = (Button) findViewById(R.id.login);
        ll_agin_spend = (LinearLayout) findViewById(R.id.ll_agin_spend);

        // Each watcher receives its field, this activity, the field's clear icon and a string
        // argument; the matching onClick branches clear the field and hide that icon.
        emails.addTextChangedListener(new TextWatcherUtils(emails, this, deletephone, "11"));
        pass_word.addTextChangedListener(new TextWatcherUtils(pass_word, this, delete_pwd, "16"));
        editcode.addTextChangedListener(new TextWatcherUtils(editcode, this, deleteyanzhengma, "6"));

        // Must run after every findViewById above, since initClick dereferences those view fields.
        initClick();
    }

    /** initClick 注册监听 */
    private void initClick() {
        topback.setOnClickListener(this);
        deletephone.setOnClickListener(this);
        ll_agin_spend.setOnClickListener(this);
        deleteyanzhengma.setOnClickListener(this);
        delete_pwd.setOnClickListener(this);
        login_button.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any loading dialog still showing when the screen comes back to the foreground.
        CommonUtils.dismissLoadingDialog(mContext);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick so runnableTime does not update the views of a
        // destroyed activity up to a second later.
        handlerTime.removeCallbacks(runnableTime);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_back:
                finish();
                break;

            case R.id.delete_yanzhengma:
                editcode.setText("");
                deleteyanzhengma.setVisibility(View.GONE);
                break;

            case R.id.delete_phone:
                emails.setText("");
                deletephone.setVisibility(View.GONE);
                break;

            case R.id.ll_agin_spend:
                // Only emptiness of the trimmed number is checked here; any non-blank text is sent
                // to the server without the isNumber11 check used on submit.
                if (StringUtils.isEmpty(emails.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号为空，不能发送验证码", Toast.LENGTH_SHORT).show();
                } else {
                    getValidateCode();
                }
                break;

            case R.id.delete_pwd:
                pass_word.setText("");
                delete_pwd.setVisibility(View.GONE);
                break;

            case R.id.login:
                // The outer test requires all three trimmed fields to be non-blank, otherwise the
                // generic dialogContentNOOK is shown; the inner chain then picks the first
                // specific failure in order: number format, then code match.
                if (!emails.getText().toString().trim().equals("") && !editcode.getText().toString().trim().equals("")
                        && !pass_word.getText().toString().trim().equals("")) {
                    if (emails.getText().toString().trim().equals("")) {  //验证手机号
                        dialogNoEditPhoneNum();
                    } else if (!RegexUtils.isNumber11(emails.getText().toString())) {
                        dialogPhonenumWrong();
                    } else if (pass_word.getText().toString().trim().equals("")) {
                        dialogNoEditPassword();
                    } else if (editcode.getText().toString().trim().equals("")) {
                        dialogNoEdityanzheng();
                    } else if (!editcode.getText().toString().trim().equals(takeyzcode)) {
                        dialogWrongyanzheng();
                    } else {
                        forgetDate();
                    }
                } else {
                    dialogContentNOOK();
                }
                break;

        }
    }

    Handler handlerTime = new Handler();
    /**
     * Seconds left before another code can be requested. It is set to 60 before each countdown
     * starts and reset to 60 when it reaches zero.
     */
    public int recLen;
    /**
     * One tick per second. The first direct call takes 60 to 59 and shows "重新发送(59s)", then
     * reposts itself every 1000 ms with ll_agin_spend disabled. About 59 ticks later recLen hits
     * 0, the label reverts to "重新发送", the button is re-enabled and the counter is back at 60.
     */
    Runnable runnableTime = new Runnable() {   //验证码发送时间

        @Override
        public void run() {
            recLen--;
            if (recLen == 0) {
                yanzheng.setText("重新发送");
                yanzheng.setTextColor(0xff8f8f8f);
                ll_agin_spend.setEnabled(true);
                handlerTime.removeCallbacks(this);
                recLen = 60;
            } else {
                yanzheng.setText("重新发送(" + recLen + "s)");
                yanzheng.setTextColor(0xff8f8f8f);
                handlerTime.postDelayed(this, 1000);
                ll_agin_spend.setEnabled(false);
            }
        }
    };

    /** 获取验证码 */
    public void getValidateCode() {
        CommonUtils.showLoadingDialog(mContext);
        String sendcodeurl = VIPConstant.ROOT_URL + "sendCode.htm";
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_tel", emails.getText().toString().trim());

        NetworkUtils.getNetWorkDataPost(mContext, sendcodeurl, SendcodeBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof SendcodeBean) {
                    SendcodeBean sendcodeBean = (SendcodeBean) obj;
                    if ("0".equals(sendcodeBean.getCode())) {
                        SendcodeBean.DataBean dataBean = sendcodeBean.getData();
                        // Resetting to 60 before run() matters because run() decrements first;
                        // calling it directly rather than posting it makes the first tick appear
                        // at once.
                        recLen = 60;
                        runnableTime.run();
                        takeyzcode = StringUtils.NullToStr(dataBean.getCode());
                        Toast.makeText(mContext, sendcodeBean.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, sendcodeBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Runs for both success and error codes, so the loading dialog closes after
                    // any parsed SendcodeBean reply.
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

    /** 忘记密码 */
    private void forgetDate() {
        CommonUtils.showLoadingDialog(mContext);
        if (StringUtils.isEmpty(emails.getText().toString().trim())) {
            dialogNoEditPhoneNum();
        } else if (StringUtils.isEmpty(pass_word.getText().toString().trim())) {
            dialogNoEditPassword();
        } else if (StringUtils.isEmpty(editcode.getText().toString().trim())) {
            dialogNoEdityanzheng();
        } else {
            String forgetPasswordurl = VIPConstant.ROOT_URL + "forgetPassword.htm";
            Map<String, String> params = new HashMap<String, String>();
            params.put("user_account", emails.getText().toString().trim());
            params.put("user_password", pass_word.getText().toString().trim());
            NetworkUtils.getNetWorkDataPost(mContext, forgetPasswordurl, RegitResultBean.class, new NetWorkCallBack() {
                @Override
                public void callBack(Object obj) {
                    if (obj instanceof RegitResultBean) {
                        RegitResultBean regitResultBean = (RegitResultBean) obj;
                        if ("0".equals(regitResultBean.getCode())) {
                            Toast.makeText(mContext, regitResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                            // On success the server message is shown first, then the screen closes
                            // and returns to whatever launched it.
                            finish();
                        } else if ("9".equals(regitResultBean.getCode())) {
                            // Code "9" skips the toast and hands this activity to
                            // AppUtils.tokenExpired.
                            AppUtils.tokenExpired(NewPasswordOneActivity.this);
                        } else {
                            Toast.makeText(mContext, regitResultBean.getMessage(), Toast.LENGTH_SHORT).show();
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
    }

    //1、错误内容提示
    private void dialogContentNOOK() {
        // All six dialog helpers share this shape: a CommonUtils confirm dialog whose sureClick is
        // empty, so pressing the button only dismisses it and leaves the fields as typed.
        CommonUtils.showSureDialog(this, "输入错误", "您输入的内容不完整或未填写注册内容", "请重新输入", new CommonUtils.SureDialogCallBack() {
            public void sureClick() {
            }
        });
    }

    //2、手机号码未填写
    private void dialogNoEditPhoneNum() {
        CommonUtils.showSureDialog(this, "手机号码未填写", "请输入手机号", "确定", new CommonUtils.SureDialogCallBack() {
            public void sureClick() {
            }
        });
    }

    //3、手机号码错误
    private void dialogPhonenumWrong() {
        CommonUtils.showSureDialog(this, "手机号码错误", "你输入的是一个无效的手机号", "确定", new CommonUtils.SureDialogCallBack() {
            public void sureClick() {
            }
        });
    }

    //4、密码未填写
    private void dialogNoEditPassword() {
        CommonUtils.showSureDialog(this, "密码未填写", "请输入密码", "确定", new CommonUtils.SureDialogCallBack() {
            public void sureClick() {
            }
        });
    }

    //5、验证码未填写
    private void dialogNoEdityanzheng() {
        CommonUtils.showSureDialog(this, "验证码未填写", "请输入验证码", "确定", new CommonUtils.SureDialogCallBack() {
            public void sureClick() {
            }
        });
    }

    //6、验证码错误
    private void dialogWrongyanzheng() {
        CommonUtils.showSureDialog(this, "验证码错误", "输入有误请重试", "确定", new CommonUtils.SureDialogCallBack() {
            public void sureClick() {
            }
        });
    }
}
