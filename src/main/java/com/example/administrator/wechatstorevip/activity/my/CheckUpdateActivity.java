/*
 * Shows the installed version name, then asks the server for the latest release. The answer goes
 * to a status line and, when the release is newer, to a dialog. The versionCode read in initView
 * is the number compared with the server's VERSION_CODE in the callback of initDate. Server
 * answers are branched on their code string: "0" is success, "9" is an expired login, and any
 * other code shows the server's message. A network failure is mapped to one of three fixed
 * messages.
 */
package com.example.administrator.wechatstorevip.activity.my;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.bean.FindVersionBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.StringUtils;

/**
 * 检查更新: asks findVersion.htm for the newest release and compares it with this app's version;
 * a newer one is offered in the update dialog, whose 确定 opens its download address.
 */
public class CheckUpdateActivity extends BaseActivity implements View.OnClickListener {
    private TextView top_text_center;
    private ImageView forget_back;
    private TextView tv_current_version;
    private TextView tv_update_state;

    /**
     * This stays 0 when the package lookup fails, so any server VERSION_CODE above 0 then counts
     * as newer.
     */
    private int versionCode = 0;
    private String tokenid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_update);
        initView();
    }

    private void initView() {
        // The token is read before initDate runs, because the request URL carries it as the
        // tokenid query parameter.
        tokenid = AppUtils.getTokenId(mContext);
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("检查更新");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        forget_back.setOnClickListener(this);
        tv_current_version = (TextView) findViewById(R.id.tv_current_version);
        tv_update_state = (TextView) findViewById(R.id.tv_update_state);
        String versionName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_current_version.setText("当前版本：" + StringUtils.NullToStr(versionName));
        initDate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_back://返回
                finish();
                break;
        }
    }

    /**
     * 获取最新版本
     */
    private void initDate() {
        // The loading dialog opened here is closed either in the success callback or in the error
        // callback.
        CommonUtils.showLoadingDialog(mContext);
        String findversionurl = VIPConstant.ROOT_URL + VIPConstant.FINDVERSION;
        NetworkUtils.getNetData(mContext, findversionurl + "?tokenid=" + tokenid, FindVersionBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof FindVersionBean) {
                    FindVersionBean findVersionBean = (FindVersionBean) obj;
                    if ("0".equals(findVersionBean.getCode())) {
                        final FindVersionBean.DataBean dataBean = findVersionBean.getData();
                        // Only a strictly larger code counts as an update. With 12 installed, a
                        // server answer of 13 opens the dialog, while 12 or lower shows 已是最新版本.
                        if (dataBean.getVERSION_CODE() > versionCode) {
                            tv_update_state.setText("发现新版本：" + StringUtils.NullToStr(dataBean.getVERSION_NAME()));
                            CommonUtils.showUpDateDialog(mContext, "发现新版本" + StringUtils.NullToStr(dataBean.getVERSION_NAME()),
                                    StringUtils.NullToStr(dataBean.getVERSION_INFO()), new CommonUtils.SelectDialogCallBack() {
                                        // Cancel and back do nothing more, so the status line
                                        // keeps showing the newer version.
                                        @Override
                                        public void cancelClick() {

                                        }

                                        @Override
                                        public void backClick() {

                                        }

                                        // The release URL goes to the system as an ACTION_VIEW
                                        // intent, so another app opens the address for the
                                        // download.
                                        @Override
                                        public void sureClick() {
                                            // 打开下载地址
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dataBean.getURL())));
                                        }
                                    });
                        } else {
                            tv_update_state.setText("已是最新版本");
                        }
                    } else if ("9".equals(findVersionBean.getCode())) {
                        // Code "9" is the expired-login answer, and this screen leaves its
                        // handling to AppUtils.tokenExpired.
                        AppUtils.tokenExpired(CheckUpdateActivity.this);
                    } else {
                        Toast.makeText(mContext, findVersionBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // The dialog is dismissed after each answer code, including the one that opens
                    // the update dialog, so the spinner does not stay over it.
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg = "";
                // Volley reports a timeout as TimeoutError and an error status from the server as
                // ServerError. Every other failure gets the generic connection message.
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
}
