/*
 * Shows the results of one share, identified by the SHARE_ID intent extra, as a pull-to-refresh
 * list. The list is loaded once in onCreate and again on every pull, each time by POSTing the
 * stored token and SHARE_ID to getShareResult.htm and replacing data_list, which the adapter was
 * built on. Each parsed reply or network failure stops the refresh spinner and closes the loading
 * dialog.
 */
package com.example.administrator.wechatstorevip.activity.makemoney;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.adapter.MySharedResultAdapter;
import com.example.administrator.wechatstorevip.bean.GetShareResultBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.VpSwipeRefreshLayout;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySharedResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private TextView top_text_center;
    private ImageView forget_back;
    private String tokenid;
    /**
     * Read from the intent once in initView; getStringExtra yields null when the extra is absent.
     */
    private String SHARE_ID;
    /**
     * Backing list given to the adapter; initMyXiaoGuo clears and refills this same object and
     * then notifies the adapter.
     */
    private List<GetShareResultBean.DataBean.SHARERESULTBean> data_list = new ArrayList<>();
    private ImageView iv_haibao;
    private TextView tv_shared_title;
    private TextView tv_three_color;
    private TextView tv_take_money;
    private TextView tv_over_money;
    private TextView tv_all_money;
    private ImageView iv_wechatquan;
    private ImageView iv_wechat;
    private ImageView iv_qqQzone;
    private ImageView iv_qq;
    private TextView tv_complain;
    private VpSwipeRefreshLayout mSwipeLayout;
    private MySharedResultAdapter mySharedResultAdapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shared_result);
        initView();
        // Must run after initView, which reads tokenid and SHARE_ID and creates the adapter and
        // swipe layout that the callbacks use.
        initMyXiaoGuo();
    }

    private void initView() {
        tokenid = AppUtils.getTokenId(mContext);

        SHARE_ID = getIntent().getStringExtra("SHARE_ID");
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("我的分享效果");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        //下拉刷新
        mSwipeLayout = (VpSwipeRefreshLayout) findViewById(R.id.swipe_container);
        // 设置下拉刷新的监听
        mSwipeLayout.setOnRefreshListener(this);

        // 设置下拉刷新进度条的颜色
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Sets how far the user has to pull before onRefresh fires.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setProgressBackgroundColor(R.color.white);
        mSwipeLayout.setSize(SwipeRefreshLayout.LARGE);
        iv_haibao = (ImageView) findViewById(R.id.iv_haibao);
        tv_shared_title = (TextView) findViewById(R.id.tv_shared_title);
        tv_three_color = (TextView) findViewById(R.id.tv_three_color);
        tv_take_money = (TextView) findViewById(R.id.tv_take_money);
        tv_over_money = (TextView) findViewById(R.id.tv_over_money);
        tv_all_money = (TextView) findViewById(R.id.tv_all_money);
        iv_wechatquan = (ImageView) findViewById(R.id.iv_wechatquan);
        iv_wechat = (ImageView) findViewById(R.id.iv_wechat);
        iv_qqQzone = (ImageView) findViewById(R.id.iv_qqQzone);
        iv_qq = (ImageView) findViewById(R.id.iv_qq);
        tv_complain = (TextView) findViewById(R.id.tv_complain);
        listView = (ListView) findViewById(R.id.listview);

        mySharedResultAdapter = new MySharedResultAdapter(mContext, data_list);
        listView.setAdapter(mySharedResultAdapter);

        initClick();
    }

    private void initClick() {
        // Of the views bound in initView, only the back button gets a click listener.
        forget_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_back:
                finish();
                break;
        }
    }

    private void initMyXiaoGuo() {
        // The loading dialog is shown on pull-to-refresh too, on top of the swipe spinner.
        CommonUtils.showLoadingDialog(mContext);

        Map<String, String> params = new HashMap<>();
        params.put("tokenid", tokenid);
        params.put("SHARE_ID", SHARE_ID);
        //我的分享效果
        String getshareresulturl = VIPConstant.ROOT_URL + "getShareResult.htm";
        NetworkUtils.getNetWorkDataPost(mContext, getshareresulturl, GetShareResultBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof GetShareResultBean) {
                    GetShareResultBean getShareResultBean = (GetShareResultBean) obj;
                    // Reply codes: "0" replaces the list with data.SHARE_RESULT, "9" hands off to
                    // AppUtils.tokenExpired, and any other code toasts the server's message.
                    if ("0".equals(getShareResultBean.getCode())) {

                        GetShareResultBean.DataBean dataBean = getShareResultBean.getData();

                        // Clear-then-add makes a refresh replace the rows instead of appending a
                        // second copy of them.
                        data_list.clear();
                        for (GetShareResultBean.DataBean.SHARERESULTBean shareresultBean : dataBean.getSHARE_RESULT()) {
                            data_list.add(shareresultBean);
                        }
                        mySharedResultAdapter.notifyDataSetChanged();

                        mSwipeLayout.setRefreshing(false);
                    } else if ("9".equals(getShareResultBean.getCode())){
                        //token过期，重新登录
                        AppUtils.tokenExpired(MySharedResultActivity.this);
                    }else {

                        mSwipeLayout.setRefreshing(false);
                        Toast.makeText(mContext, getShareResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Stops the spinner on every code path, including the expired-token one, so a
                    // pull does not keep spinning after a parsed reply.
                    mSwipeLayout.setRefreshing(false);
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                // On failure the previous rows stay and only a toast explains why, using the same
                // Volley error mapping as BusinessActivity.
                mSwipeLayout.setRefreshing(false);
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

    @Override
    public void onRefresh() {
        // A pull sends the same request again and replaces the whole list.
        initMyXiaoGuo();
    }
}
