/*
 * Password login screen. initView registers the activity with AppActivityManager, attaches
 * TextWatcherUtils and a clear button to the phone and password fields, and wires the click
 * handlers. On login, onClick validates the input and shows a confirm dialog for each problem;
 * only valid input reaches initDateDoLogin, which posts the account and password to login.htm. A
 * "0" response saves the first returned user's token, ids, account and VIP value in the "shopInfo"
 * preferences with loginFlag set to true, then opens MainActivity and closes this screen. The
 * other links open the registration and password reset screens.
 */
package com.example.administrator.wechatstorevip.activity.loginandregit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.example.administrator.wechatstorevip.activity.some.MainActivity;
import com.example.administrator.wechatstorevip.app.AppActivityManager;
import com.example.administrator.wechatstorevip.bean.LoginBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.RegexUtils;
import com.example.administrator.wechatstorevip.utils.StringUtils;
import com.example.administrator.wechatstorevip.utils.TextWatcherUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginMiMaActivity extends BaseActivity implements View.OnClickListener{

    private TextView toptext_center;
    private ImageView topback;
    private AutoCompleteTextView auto_phone_num;//手机号
    private ImageView delete_phone_num;//删除手机号按钮
    private AutoCompleteTextView auto_pass_word;//密码
    private ImageView delete_password;//删除密码按钮
    private Button btn_login;//登录
    private TextView tv_login_reg;//注册
    private TextView tv_forget_mima;//忘记密码
    private SharedPreferences shopInfoSp;//shareprefence,用来存储一些数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_mi_ma);
        initView();
    }
    private void initView(){
        AppActivityManager msm=AppActivityManager.getInstance();
        // The activity is handed to the shared AppActivityManager instance before any views are
        // looked up.
        msm.pushOneActivity(this);

        toptext_center = (TextView) findViewById(R.id.login_tittle);
        toptext_center.setText("登录");
        topback = (ImageView) findViewById(R.id.forget_back);
        // The title bar's back arrow is hidden on this screen, so it offers no back action there.
        topback.setVisibility(View.GONE);

        auto_phone_num = (AutoCompleteTextView) findViewById(R.id.auto_phone_num);
        auto_phone_num.setHint("请输入您的手机号");
        delete_phone_num = (ImageView) findViewById(R.id.delete_phone_num);

        auto_pass_word = (AutoCompleteTextView) findViewById(R.id.auto_pass_word);
        auto_pass_word.setHint("密码");
        delete_password= (ImageView) findViewById(R.id.delete_password);

        btn_login=(Button) findViewById(R.id.btn_login);
        tv_login_reg=(TextView) findViewById(R.id.tv_login_reg);
        tv_forget_mima=(TextView) findViewById(R.id.tv_forget_mima);


        //自定义的
        auto_phone_num.addTextChangedListener(new TextWatcherUtils(auto_phone_num, LoginMiMaActivity.this, delete_phone_num, "11"));
        // Each field gets its own clear button and a string argument: "11" for the phone field and
        // "16" for the password.
        auto_pass_word.addTextChangedListener(new TextWatcherUtils(auto_pass_word, LoginMiMaActivity.this, delete_password, "16"));
        initClick();
    }

    private void initClick(){
        delete_phone_num.setOnClickListener(this);
        delete_password.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_forget_mima.setOnClickListener(this);
        tv_login_reg.setOnClickListener(this);
    }

    private void initDateDoLogin(){
        CommonUtils.showLoadingDialog(mContext);
        String loginurl=VIPConstant.ROOT_URL+"login.htm";
        Map<String, String> params = new HashMap<>();
        // Both values are trimmed before sending, so surrounding spaces in the password are
        // dropped.
        params.put("user_account",auto_phone_num.getText().toString().trim());
        params.put("user_password",auto_pass_word.getText().toString().trim());
        NetworkUtils.getNetWorkDataPost(mContext, loginurl, LoginBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object object) {
                if(object instanceof LoginBean){
                    LoginBean loginBean=(LoginBean)object;
                    if("0".equals(loginBean.getCode())){
                        LoginBean.DataBean dataBean=loginBean.getData();
                        // A success response is expected to hold at least one user. Every saved
                        // field comes from element 0 of getTgUser(), and each passes through
                        // NullToStr first.
                        String tokenid=StringUtils.NullToStr(dataBean.getTgUser().get(0).getTokenid());

                        // The preferences are written with commit(), which is synchronous, so the
                        // values are stored before MainActivity starts.
                        shopInfoSp = getSharedPreferences("shopInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = shopInfoSp.edit();
                        editor.putString("token_id",tokenid);
                        editor.putString("user_id", StringUtils.NullToStr(dataBean.getTgUser().get(0).getUSER_ID()));
                        editor.putString("login_name",StringUtils.NullToStr(dataBean.getTgUser().get(0).getUSER_ACCOUNT()));
                        editor.putString("shop_id",StringUtils.NullToStr(dataBean.getTgUser().get(0).getSHOP_ID()));
                        editor.putString("user_vip",StringUtils.NullToStr( dataBean.getTgUser().get(0).getUSER_VIP()));
                        editor.putBoolean("loginFlag", true);
                        editor.commit();
                        Toast.makeText(mContext,loginBean.getMessage(),Toast.LENGTH_SHORT).show();
                        Intent intentmain=new Intent();
                        intentmain.setClass(mContext,MainActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if a MainActivity already exists in the
                        // task, the activities above it are removed and it is brought forward.
                        intentmain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intentmain);
                        LoginMiMaActivity.this.finish();
                    }else{
                        Toast.makeText(mContext,loginBean.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                    // The loading dialog is closed on both the success and the failure branch; on
                    // success this happens after finish() has been requested.
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception e, String errorExceptionString) {
                CommonUtils.dismissLoadingDialog(mContext);
                String erroMsg="";
                // The toast text depends on the error type: a timeout asks the user to retry, a
                // server error says so, and anything else is reported as a connection problem.
                if (e instanceof TimeoutError) {
                    erroMsg = "请求超时，请重试";
                }else if (e instanceof ServerError) {
                    erroMsg = "服务器错误";
                }else {
                    erroMsg = "连接异常";
                }
                Toast.makeText(mContext, erroMsg, Toast.LENGTH_SHORT).show();
            }
        },params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //删除手机号按钮
            case R.id.delete_phone_num:
                // Clearing the field also hides its clear button directly, in the click handler.
                auto_phone_num.setText("");
                delete_phone_num.setVisibility(View.GONE);
                break;
            //删除密码按钮
            case R.id.delete_password:
                auto_pass_word.setText("");
                // This handles the password field the same way as the phone field above.
                delete_password.setVisibility(View.GONE);
                break;
            case R.id.btn_login:
                // The checks run in order, and the first match shows its dialog. If either field
                // is blank after trimming, the incomplete-input dialog appears. Otherwise
                // RegexUtils.isNumber11 is applied to the untrimmed phone text. For example, phone
                // "138" with password "x" passes the blank check and goes to dialogPhonenumWrong
                // if isNumber11 rejects it. Only input that passes every check calls
                // initDateDoLogin.
                if (auto_phone_num.getText().toString().trim().equals("") || auto_pass_word.getText().toString().trim().equals("") ) {
                    //提示信息不完整
                    dialogContentNOOK();
                } else if (auto_phone_num.getText().toString().trim().equals("")) {
                    dialogNoEditPhoneNum();//手机号未填写
                } else if (!RegexUtils.isNumber11(auto_phone_num.getText().toString())) {
                    dialogPhonenumWrong();//手机号错误
                } else if (auto_pass_word.getText().toString().trim().equals("")) {
                    dialogNoEditPassword();//密码未填写
                } else{
                    initDateDoLogin();
                }
                break;
            case R.id.tv_login_reg:
                //注册
                Intent intentReg=new Intent(mContext,NewRegitActivity.class);
                // Registration opens on top of this screen without finishing it, so backing out of
                // registration returns here.
                startActivity(intentReg);
                break;
            case R.id.tv_forget_mima:
                Intent intentForget=new Intent(mContext,NewPasswordOneActivity.class);
                // Password reset is also opened on top, leaving this screen in place underneath.
                startActivity(intentForget);
                //忘记密码
                break;
        }
    }

    //信息不完整提示
    private void dialogContentNOOK() {
        // The callback passed here is empty, so confirming the dialog triggers nothing more in
        // this activity; the same holds for the three dialogs below.
        CommonUtils.showSureDialog(this, "输入错误", "您输入的内容不完整或未填写登录内容", "请重新输入", new CommonUtils.SureDialogCallBack() {
            @Override
            public void sureClick() {

            }
        });
    }

    //手机号未填写提示
    private void dialogNoEditPhoneNum() {
        CommonUtils.showSureDialog(this, "手机号码未填写", "请输入手机号", "确定", new CommonUtils.SureDialogCallBack() {
            @Override
            public void sureClick() {

            }
        });
    }

    //手机号格式错误
    private void dialogPhonenumWrong() {
        // This dialog is shown only when both fields are filled but isNumber11 rejects the phone
        // text.
        CommonUtils.showSureDialog(this, "手机号码错误", "你输入的是一个无效的手机号", "确定", new CommonUtils.SureDialogCallBack() {
            @Override
            public void sureClick() {

            }
        });
    }

    //密码未填写
    private void dialogNoEditPassword() {
        CommonUtils.showSureDialog(this, "密码未填写", "请输入密码", "确定", new CommonUtils.SureDialogCallBack() {
            @Override
            public void sureClick() {

            }
        });
    }
}
