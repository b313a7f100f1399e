/*
 * Lists the user's promotion records fetched from the server in a pull-to-refresh ListView.
 * initView sets up the title bar and the swipe layout, then initListAndAdapter finds the list and
 * sends the first request. onRefresh repeats the same request. Each successful response replaces
 * mList with the server's list and builds a new MySpreadAdapter around it.
 */
package com.example.administrator.wechatstorevip.activity.spread;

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
import com.example.administrator.wechatstorevip.adapter.MySpreadAdapter;
import com.example.administrator.wechatstorevip.bean.FindTGListBean;
import com.example.administrator.wechatstorevip.bean.MyTGBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.VpSwipeRefreshLayout;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的推广
 *
 * */
public class MySpreadActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{

    private VpSwipeRefreshLayout mSwipeLayout;
    private ImageView forget_back;
    private TextView top_text_center;
    private MySpreadAdapter mySpreadAdapter;
    /**
     * The empty list only holds until the first success. After that, the field points to the list
     * taken from the response.
     */
    private List<MyTGBean> mList = new ArrayList<>();
    private String tokenid;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_spread);
        initView();

    }

    private void initView() {
        tokenid = AppUtils.getTokenId(mContext);
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("推广记录");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        mSwipeLayout=(VpSwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The user must pull 600 pixels before onRefresh fires.
        mSwipeLayout.setDistanceToTriggerSync(600);
        mSwipeLayout.setProgressBackgroundColor(R.color.white);
        mSwipeLayout.setSize(SwipeRefreshLayout.LARGE);

        initListAndAdapter();
        initClick();
    }
    // 请求网络
    private void FindTGinitDate() {
        // Shown on every request, including pull-to-refresh, and dismissed in both callbacks.
        CommonUtils.showLoadingDialog(mContext);
        String findpostermoreurl = VIPConstant.ROOT_URL+"findTGLog.htm";
        // The token is sent as the tokenid query parameter, and the response is parsed into
        // FindTGListBean.
        NetworkUtils.getNetData(mContext, findpostermoreurl+"?tokenid="+tokenid, FindTGListBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if(obj instanceof FindTGListBean){
                    FindTGListBean findTGListBean = (FindTGListBean)obj;
                    // Code "0" means success. Code "9" hands control to AppUtils.tokenExpired.
                    // Other codes show the server's message.
                    if ("0".equals(findTGListBean.getCode())){
                        FindTGListBean.DataBean dataBean = findTGListBean.getData();
                        // A new adapter is set on every success, so the list is rebuilt from
                        // scratch rather than updated in place.
                        mList = dataBean.getMyTG();
                        mySpreadAdapter = new MySpreadAdapter(MySpreadActivity.this, mList);
                        listView.setAdapter(mySpreadAdapter);
                        mSwipeLayout.setRefreshing(false);
                    }else if ("9".equals(findTGListBean.getCode())) {
                        AppUtils.tokenExpired(MySpreadActivity.this);
                    }else {
                        mSwipeLayout.setRefreshing(false);
                        Toast.makeText(mContext,findTGListBean.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                    // Runs for every response code, but only when the object is the expected bean.
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }
            @Override
            public void callBackWithException(Exception ex,String describe) {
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
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * listView must be assigned before FindTGinitDate, because the callback calls setAdapter on
     * it.
     */
    private void initListAndAdapter() {
        listView = (ListView) findViewById(R.id.list);
        FindTGinitDate();
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        FindTGinitDate();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, through initClick.
        switch (v.getId()){
            case R.id.forget_back:
                finish();
                break;
        }
    }
}
