/*
 * Loads the user's profile when the screen opens and fills in the head picture, nickname, phone
 * account and the two payee fields. The save text at the top sends the edited real name and 支付宝
 * account back and closes the screen on success. Both requests put the stored tokenid in the query
 * string. They also share one answer scheme: code "0" is success, "9" is an expired login, and any
 * other code shows the server's message. Each request opens the loading dialog before it starts,
 * and its callbacks close it.
 */
package com.example.administrator.wechatstorevip.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.bean.EmptyBean;
import com.example.administrator.wechatstorevip.bean.FindPersonalInfoBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.CircleImageView;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人资料: shows the user's data from findPersonalInfo.htm and saves the payee details (真实姓名,
 * 支付宝账号) with savePersonalInfo.htm.
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {
    private TextView top_text_center;
    private ImageView forget_back;
    private TextView top_save;

    private CircleImageView iv_personal_head;
    private TextView tv_personal_name;
    private TextView tv_personal_phone;
    private EditText et_personal_real_name;//真实姓名
    private EditText et_personal_zhifubao;//支付宝账号

    private String tokenid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        initView();
    }

    private void initView() {
        // The token must be read before initDate runs, because that request's URL needs it.
        tokenid = AppUtils.getTokenId(mContext);
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("个人资料");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        top_save = (TextView) findViewById(R.id.top_save);
        top_save.setVisibility(View.VISIBLE);

        iv_personal_head = (CircleImageView) findViewById(R.id.iv_personal_head);
        tv_personal_name = (TextView) findViewById(R.id.tv_personal_name);
        tv_personal_phone = (TextView) findViewById(R.id.tv_personal_phone);
        et_personal_real_name = (EditText) findViewById(R.id.et_personal_real_name);
        et_personal_zhifubao = (EditText) findViewById(R.id.et_personal_zhifubao);
        initClick();
        // The request starts last, after every view it fills in has been found and the click
        // listeners are set.
        initDate();
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        top_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_back://返回
                finish();
                break;
            case R.id.top_save://保存收款信息
                String real_name = et_personal_real_name.getText().toString().trim();
                String zhifubao = et_personal_zhifubao.getText().toString().trim();
                // Both fields are trimmed first, so input made only of spaces counts as empty and
                // no request is sent.
                if (StringUtils.isEmpty(real_name) || StringUtils.isEmpty(zhifubao)) {
                    Toast.makeText(mContext, "请输入完整信息", Toast.LENGTH_SHORT).show();
                } else {
                    savePersonalInfo(real_name, zhifubao);
                }
                break;
        }
    }

    /**
     * 获取个人资料
     */
    private void initDate() {
        CommonUtils.showLoadingDialog(mContext);
        String findpersonalinfourl = VIPConstant.ROOT_URL + VIPConstant.FINDPERSONALINFO;
        NetworkUtils.getNetData(mContext, findpersonalinfourl + "?tokenid=" + tokenid, FindPersonalInfoBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof FindPersonalInfoBean) {
                    FindPersonalInfoBean findPersonalInfoBean = (FindPersonalInfoBean) obj;
                    if ("0".equals(findPersonalInfoBean.getCode())) {
                        FindPersonalInfoBean.DataBean dataBean = findPersonalInfoBean.getData();
                        // The picture request runs only for a non-empty address, and otherwise the
                        // view keeps its picture from the layout. While the download runs, Picasso
                        // shows head_default.
                        if (StringUtils.isNotEmpty(dataBean.getPIC())) {
                            Picasso.with(mContext).load(dataBean.getPIC()).placeholder(R.mipmap.head_default).into(iv_personal_head);
                        }
                        FindPersonalInfoBean.DataBean.TgUserBean tgUser = dataBean.getTgUser();
                        // A missing or empty USER_NAME falls back to the fixed label 用户昵称.
                        if (StringUtils.isEmpty(StringUtils.NullToStr(tgUser.getUSER_NAME()))) {
                            tv_personal_name.setText("用户昵称");
                        } else {
                            tv_personal_name.setText(tgUser.getUSER_NAME());
                        }
                        tv_personal_phone.setText(StringUtils.NullToStr(tgUser.getUSER_ACCOUNT()));
                        // The editable fields are filled with the saved values, so saving without
                        // changes sends the same values back.
                        et_personal_real_name.setText(StringUtils.NullToStr(tgUser.getUSER_REAL_NAME()));
                        et_personal_zhifubao.setText(StringUtils.NullToStr(tgUser.getUSER_ZHIFUBAO()));
                    } else if ("9".equals(findPersonalInfoBean.getCode())) {
                        AppUtils.tokenExpired(PersonalDataActivity.this);
                    } else {
                        Toast.makeText(mContext, findPersonalInfoBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // The dialog is closed for every answer code, and for a failed request the
                    // exception callback below closes it.
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg = "";
                // A timeout and a server error status get their own messages, and any other
                // failure gets the generic connection text.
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

    /**
     * 设置收款信息
     */
    private void savePersonalInfo(String real_name, String zhifubao) {
        CommonUtils.showLoadingDialog(mContext);
        String savepersonalinfourl = VIPConstant.ROOT_URL + VIPConstant.SAVEPERSONALINFO;
        // The two values go in the POST body under the keys defined in VIPConstant, while only the
        // token travels in the URL.
        Map<String, String> params = new HashMap<>();
        params.put(VIPConstant.USER_REAL_NAME, real_name);
        params.put(VIPConstant.USER_ZHIFUBAO, zhifubao);
        NetworkUtils.getNetWorkDataPost(mContext, savepersonalinfourl + "?tokenid=" + tokenid, EmptyBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof EmptyBean) {
                    EmptyBean emptyBean = (EmptyBean) obj;
                    if ("0".equals(emptyBean.getCode())) {
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                        // On success the screen closes, and the dialog dismissal below still runs
                        // after finish has been called.
                        finish();
                    } else if ("9".equals(emptyBean.getCode())) {
                        AppUtils.tokenExpired(PersonalDataActivity.this);
                    } else {
                        Toast.makeText(mContext, emptyBean.getMessage(), Toast.LENGTH_SHORT).show();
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
