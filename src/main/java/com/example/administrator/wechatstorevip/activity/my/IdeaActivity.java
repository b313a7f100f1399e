/*
 * Collects a feedback text and posts it to the server's saveView.htm endpoint. onCreate builds the
 * views, registers this activity with AppActivityManager and reads the stored tokenid. onClick
 * checks the text length before ObtainInformation sends it as the view_content form field, with
 * the token in the query string. The network callback shows a thank-you toast and closes the
 * screen on code "0", hands code "9" to AppUtils.tokenExpired, and otherwise shows the server's
 * message. Transport failures become one of three fixed toasts.
 */
package com.example.administrator.wechatstorevip.activity.my;

import android.os.Bundle;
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
import com.example.administrator.wechatstorevip.app.AppActivityManager;
import com.example.administrator.wechatstorevip.bean.EmptyBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.CustomToast;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户反馈界面
 */

public class IdeaActivity extends BaseActivity implements View.OnClickListener{
    private TextView top_text_center;
    private EditText edit_content;
    private Button btn_commit;
    private ImageView forget_back;
    /**
     * Session token, read once in initView and appended to the submit URL; it is not re-read if it
     * changes while the screen is open.
     */
    private String tokenid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea);
        initViewAndData();
    }

    /**
     * 初始化界面
     */
    private void initViewAndData() {
        initView();
        initClick();
    }

    private void initView() {
        // Adds this activity to the activities tracked by the AppActivityManager singleton.
        AppActivityManager mam = AppActivityManager.getInstance();
        mam.pushOneActivity(IdeaActivity.this);
        tokenid = AppUtils.getTokenId(this);
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("反馈");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        edit_content = (EditText) findViewById(R.id.edt_content);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        edit_content.setMaxHeight(edit_content.getHeight());
        btn_commit.setOnClickListener(this);


    }
    private void initClick() {
        forget_back.setOnClickListener(this);
    }

    /**
     * 提交内容的请求
     */
    public void ObtainInformation() {
        Map<String, String> feedback = new HashMap<>();
        // The text is trimmed before sending, while onClick measured the untrimmed length, so
        // leading or trailing spaces count toward the 10 to 500 limit but are not posted.
        feedback.put("view_content", edit_content.getText().toString().trim());

        CommonUtils.showLoadingDialog(IdeaActivity.this);
        String goodsOperateurl = VIPConstant.ROOT_URL+"saveView.htm";
        // The token travels in the query string and the feedback in the POST body map passed as
        // the last argument.
        NetworkUtils.getNetWorkDataPost(IdeaActivity.this, goodsOperateurl + "?tokenid=" + tokenid, EmptyBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof EmptyBean){
                    EmptyBean emptyBean=(EmptyBean)obj;
                    if ("0".equals(emptyBean.getCode())){
                        Toast.makeText(mContext,"谢谢您的宝贵意见！",Toast.LENGTH_SHORT).show();
                        finish();
                    }else if ("9".equals(emptyBean.getCode())){
                        AppUtils.tokenExpired(IdeaActivity.this);
                    }else {
                        Toast.makeText(IdeaActivity.this, emptyBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Closes the loading dialog opened before the request, after whichever of the
                    // three status branches ran.
                    CommonUtils.dismissLoadingDialog(IdeaActivity.this);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(IdeaActivity.this);
                String msg="";
                // Volley's TimeoutError and ServerError get their own wording; every other
                // exception reads as a connection error.
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                } else {
                    msg = "连接异常";
                }
                Toast.makeText(IdeaActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        },feedback);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_commit:
                // Checks run in order: empty, under 10 characters, over 500. A 9-character entry
                // hits the second branch, and a 10-character one is submitted.
                if (edit_content.getText().toString().length()==0){
                    CustomToast.showCustomToast(getApplicationContext(),"提交的内容不能为空！", CustomToast.eLength.SHORT);
                }else if (edit_content.getText().toString().length()<10){
                    CustomToast.showCustomToast(getApplicationContext(),"提交内容不能少于10字！", CustomToast.eLength.SHORT);
                }else if (edit_content.getText().toString().length()>500){
                    CustomToast.showCustomToast(getApplicationContext(),"提交内容不能超过500字！", CustomToast.eLength.SHORT);
                }else {
                    ObtainInformation();
                }
                break;
            case R.id.forget_back:
                finish();
                break;
        }
    }


}
