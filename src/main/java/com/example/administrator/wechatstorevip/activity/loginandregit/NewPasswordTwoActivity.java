/*
 * Lets a user change their password from two fields. pswd1 is sent as user_password and pwd2 as
 * new_password, after both are checked for being non-blank and passing RegexUtils.is616. They are
 * posted to updatePassword.htm, with the stored tokenid appended as a query parameter. Reply code
 * "0" shows the server message and closes the screen, "9" goes to AppUtils.tokenExpired, and any
 * other code shows the message. Validation failures store their text in the message field and show
 * it through dialog_one, so message must be assigned before that call.
 */
package com.example.administrator.wechatstorevip.activity.loginandregit;

import android.os.Bundle;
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
import com.example.administrator.wechatstorevip.bean.LoginBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.RegexUtils;
import com.example.administrator.wechatstorevip.utils.TextWatcherUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 修改密码
 */
public class NewPasswordTwoActivity extends BaseActivity implements View.OnClickListener {

    private Button login_button;

    private AutoCompleteTextView pswd1;
    private AutoCompleteTextView pwd2;
    private ImageView delete_pwd1;
    private ImageView delete_pwd2;
    private ImageView topback;
    private TextView toptext_center;
    private String types = "";

    private LinearLayout ll_login_thirds;

    private static final int MSG_ACTION_CCALLBACK = 2;

    private boolean zhuce = false;
    /**
     * Text shown by dialog_one; CheckPassword assigns it just before each call.
     */
    private String message = "";
    private String phone_num = "";
    private String code = "";
    /**
     * Read once in onCreate and appended to the update URL, so a token refreshed elsewhere is not
     * seen until the screen is recreated.
     */
    private String  tokenid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password_two);
        // Extras from the launching intent; getStringExtra yields null when an extra is absent.
        phone_num = getIntent().getStringExtra("phone_num");
        code = getIntent().getStringExtra("code");
        tokenid = AppUtils.getTokenId(mContext);
        initView();
    }

    private void initView() {
        AppActivityManager mam = AppActivityManager.getInstance();
        mam.pushOneActivity(this);

        toptext_center = (TextView) findViewById(R.id.login_tittle);
        pswd1 = (AutoCompleteTextView) findViewById(R.id.pswd1);
        pwd2 = (AutoCompleteTextView) findViewById(R.id.pwd2);
        login_button = (Button) findViewById(R.id.login);
        delete_pwd1 = (ImageView) findViewById(R.id.delete_pwd1);
        delete_pwd2 = (ImageView) findViewById(R.id.delete_pwd2);

        topback = (ImageView) findViewById(R.id.forget_back);
        toptext_center.setText("修改密码");

        topback.setOnClickListener(new View.OnClickListener() {
            // 返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both password fields use the same string argument and each is paired with its own clear
        // icon, which onClick hides after clearing the field.
        pswd1.addTextChangedListener(new TextWatcherUtils(pswd1, this, delete_pwd1, "16"));
        pwd2.addTextChangedListener(new TextWatcherUtils(pwd2, this, delete_pwd2, "16"));

        login_button.setOnClickListener(this);
        delete_pwd1.setOnClickListener(this);
        delete_pwd2.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                CheckPassword();
                break;

            case R.id.delete_pwd1:
                pswd1.setText("");
                delete_pwd1.setVisibility(View.GONE);
                break;

            case R.id.delete_pwd2:
                pwd2.setText("");
                delete_pwd2.setVisibility(View.GONE);
                break;
        }
    }

    /** 检查密码 */
    private void CheckPassword() {
        // Either field blank after trimming is enough to fail, e.g. "abc123" with a blank second
        // field shows "密码不能为空"; the fields are only made focusable, not given focus.
        if (pwd2.getText().toString().trim().equals("") || pswd1.getText().toString().trim().equals("")) {
            pwd2.setFocusable(true);
            pswd1.setFocusable(true);
            message = "密码不能为空";
            dialog_one();
        } else if (!RegexUtils.is616(pwd2.getText().toString()) || !RegexUtils.is616(pswd1.getText().toString())) {
            pwd2.setFocusable(true);
            pswd1.setFocusable(true);
            message = "密码需是6到16位数字或字母";
            dialog_one();
        } else {
            // Reached only when both fields are non-blank and pass is616.
            upDatePwd();
        }
    }

    /** 修改密码 */
    private void upDatePwd() {
        CommonUtils.showLoadingDialog(mContext);
        String updatePasswordurl = VIPConstant.ROOT_URL + "updatePassword.htm";
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_password", pswd1.getText().toString().trim());
        params.put("new_password", pwd2.getText().toString().trim());
        // The token goes in the URL query while the passwords go in the params map posted with the
        // request.
        NetworkUtils.getNetWorkDataPost(mContext, updatePasswordurl+"?tokenid="+tokenid, LoginBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof LoginBean) {
                    LoginBean loginBean = (LoginBean) obj;
                    if ("0".equals(loginBean.getCode())) {
                        Toast.makeText(mContext, loginBean.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else if("9".equals(loginBean.getCode())){
                        AppUtils.tokenExpired(NewPasswordTwoActivity.this);
                    }else {
                        Toast.makeText(mContext, loginBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Dismisses the loading dialog for every parsed LoginBean reply, whichever
                    // code it carries.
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

    //    密码错误提示
    public void dialog_one() {
        // Title and button are fixed, the body comes from message, and the empty sureClick means
        // confirming only closes the dialog.
        CommonUtils.showSureDialog(this, "密码错误", message, "确定", new CommonUtils.SureDialogCallBack() {
            public void sureClick() {
            }
        });
    }
}
