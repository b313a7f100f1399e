/*
 * Loads the user's transaction log from the server and lists it. initView reads the token and
 * calls initData, which empties the shared logList and requests findTranLog.htm with that token. A
 * success response copies each entry into logList, and initListAndAdapter binds a new
 * TransactionAdapter over that list. Pulling down runs initData again, and a handled response or
 * an error closes both the spinner and the loading dialog.
 */
package com.example.administrator.wechatstorevip.activity.my;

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
import com.example.administrator.wechatstorevip.adapter.TransactionAdapter;
import com.example.administrator.wechatstorevip.bean.FindTranLogBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.VpSwipeRefreshLayout;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private ImageView forget_back;
    private TextView top_text_center;

    private ListView listView;
    private TransactionAdapter transactionAdapter;
    private List<FindTranLogBean.DataBean.TranLogBean> logList = new ArrayList<>();
    private VpSwipeRefreshLayout mSwipeLayout; //下拉刷新

    /**
     * Read once in initView; later refreshes reuse the same token.
     */
    String tokenid = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);

        initView();
    }

    private void initView() {
        tokenid = AppUtils.getTokenId(mContext);

        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("交易记录");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        mSwipeLayout = (VpSwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setProgressBackgroundColor(R.color.white); // 设定下拉圆圈的背景
        mSwipeLayout.setSize(SwipeRefreshLayout.LARGE); // 设置圆圈的大小


        // initData runs before the adapter exists, so its notify is skipped on the first load. The
        // list fills when the response adds to logList and initListAndAdapter binds it.
        initData();
        initListAndAdapter();
        initClick();
    }

    /**
     * Called at start-up and after every successful response, each time setting a fresh adapter
     * over the same logList instance.
     */
    private void initListAndAdapter() {
        listView = (ListView) findViewById(R.id.list);
        transactionAdapter = new TransactionAdapter(this, logList);
        listView.setAdapter(transactionAdapter);
    }

    private void initData() {
        // Cleared first so a refresh replaces the entries instead of adding them twice. The shown
        // list is told at once, so a layout pass before the response does not find it changed.
        logList.clear();
        if (transactionAdapter != null) {
            transactionAdapter.notifyDataSetChanged();
        }
        initTranRecord();
    }

    private void initTranRecord() {
        CommonUtils.showLoadingDialog(mContext);
        String findtranlogurl = VIPConstant.ROOT_URL + "findTranLog.htm";
        // The token is appended as the tokenid query parameter, giving ROOT_URL +
        // "findTranLog.htm?tokenid=" + tokenid.
        NetworkUtils.getNetData(mContext,findtranlogurl + "?tokenid=" + tokenid
                ,FindTranLogBean.class,new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                // Only a FindTranLogBean response is acted on. For such a response, the spinner
                // and the dialog are closed whatever its code.
                if (obj instanceof FindTranLogBean) {
                    FindTranLogBean findTranLogBean = (FindTranLogBean) obj;
                    // Code "0" means success, and code "9" means an expired token, which is handed
                    // to AppUtils.tokenExpired. Any other code shows the server's message.
                    if ("0".equals(findTranLogBean.getCode())) {
                        FindTranLogBean.DataBean dataBean = findTranLogBean.getData();

                        for (int i = 0; i < dataBean.getTranLog().size(); i++) {
                            // Only LOG_ID, PAY_INFO, SAVE_TIME and FEE are copied into each new
                            // bean, so other fields of the response are not carried to the
                            // adapter.
                            FindTranLogBean.DataBean.TranLogBean logBean = new FindTranLogBean.DataBean.TranLogBean();
                            logBean.setLOG_ID(dataBean.getTranLog().get(i).getLOG_ID());
                            logBean.setPAY_INFO(dataBean.getTranLog().get(i).getPAY_INFO());
                            logBean.setSAVE_TIME(dataBean.getTranLog().get(i).getSAVE_TIME());
                            logBean.setFEE(dataBean.getTranLog().get(i).getFEE());
                            logList.add(logBean);
                        }
                        initListAndAdapter();
                    }else{
                        if ("9".equals(findTranLogBean.getCode())) {
                            AppUtils.tokenExpired(TransactionActivity.this);
                        }else {
                            Toast.makeText(mContext, findTranLogBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    mSwipeLayout.setRefreshing(false);
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                mSwipeLayout.setRefreshing(false);
                CommonUtils.dismissLoadingDialog(mContext);
                String msg = "";
                // TimeoutError and ServerError get their own messages; any other exception is
                // reported as a connection problem. The spinner and the dialog are closed before
                // the message shows.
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

    private void initClick() {
        forget_back.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Refresh reuses initData, so it also shows the loading dialog and replaces the list
        // rather than appending to it.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_back:
                finish();
                break;

            default:
                break;
        }
    }

}
