/*
 * Loads the signed-in user's followed shops from findMyFollow.htm and shows them in a
 * pull-to-refresh list through MyFavoriteAdapter. mList is the shared state: each successful fetch
 * replaces it and hands it to the adapter, and the adapter's delete and click callbacks look items
 * up in it by position. A delete first asks for confirmation, then posts the item's FLW_ID to
 * delFollow.htm and, on success, fetches the whole list again. A tap opens H5AdvertisingActivity
 * for the item's SHOP_ID, and the back icon closes the screen.
 */
package com.example.administrator.wechatstorevip.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.search.H5AdvertisingActivity;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.adapter.MyFavoriteAdapter;
import com.example.administrator.wechatstorevip.bean.EmptyBean;
import com.example.administrator.wechatstorevip.bean.FindMyFollowBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.ListViewCompat;
import com.example.administrator.wechatstorevip.myview.VpSwipeRefreshLayout;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏
 */
public class MyLookManActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, MyFavoriteAdapter.MyFavoriteEventListener {
    private TextView top_text_center;
    private ImageView forget_back;
    private VpSwipeRefreshLayout mSwipeLayout;
    private ListViewCompat listViewCompat;
    private MyFavoriteAdapter mAdapter;
    /**
     * Starts empty so the adapter built in initListAndAdapter has a non-null list before the first
     * response arrives; later responses reassign it rather than clearing it.
     */
    private List<FindMyFollowBean.DataBean.MyFollowBean> mList = new ArrayList<>();
    private String tokenid = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_look_man);
        initView();   //初始化view
    }

    private void initView() {
        // Cached once here and reused by initDate and removeFavorite, which each append it to
        // their URL as the tokenid query parameter.
        tokenid = AppUtils.getTokenId(mContext);
        top_text_center = (TextView) this.findViewById(R.id.login_tittle);
        top_text_center.setText("我的收藏");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) this.findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        mSwipeLayout = (VpSwipeRefreshLayout) this.findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setProgressBackgroundColor(R.color.white); // 设定下拉圆圈的背景
        mSwipeLayout.setSize(SwipeRefreshLayout.LARGE);// 设置圆圈的大小
        // The adapter must exist before initDate runs, because the fetch callback calls
        // mAdapter.refreshData; the refresh listener set above is what later re-enters initDate.
        initListAndAdapter();
        initDate();
        initClick();
    }

    private void initDate() {
        //TODO 请求成功，展示数据，失败，提示
        CommonUtils.showLoadingDialog(mContext);
        String findmyfollowurl = VIPConstant.ROOT_URL + "findMyFollow.htm";
        // Both the first load and every pull-to-refresh come through here, so the callbacks clear
        // the swipe spinner as well as the loading dialog.
        NetworkUtils.getNetData(mContext, findmyfollowurl + "?tokenid=" + tokenid, FindMyFollowBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof FindMyFollowBean) {
                    FindMyFollowBean findMyFollowBean = (FindMyFollowBean) obj;
                    // Only code "0" updates the list; "9" is handed to AppUtils.tokenExpired, and
                    // any other code shows the server's message while the current list stays as it
                    // was.
                    if ("0".equals(findMyFollowBean.getCode())) {
                        FindMyFollowBean.DataBean dataBean = findMyFollowBean.getData();
                        // The same reference goes to refreshData, so the positions passed to
                        // onFavoriteDelete and onFavoriteClick are resolved against the list the
                        // adapter was last given.
                        mList = dataBean.getMyFollow();
                        mAdapter.refreshData(mList);
                    } else if ("9".equals(findMyFollowBean.getCode())) {
                        AppUtils.tokenExpired(MyLookManActivity.this);
                    } else {
                        Toast.makeText(mContext, findMyFollowBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // These two calls sit inside the instanceof check, so they run only when the
                    // response parsed as a FindMyFollowBean.
                    mSwipeLayout.setRefreshing(false);
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                mSwipeLayout.setRefreshing(false);
                CommonUtils.dismissLoadingDialog(mContext);
                String msg = "";
                // The toast text depends only on the exception type: a TimeoutError gets the retry
                // text, a ServerError the server-error text, and any other exception, including
                // null, gets the connection text.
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

    private void initListAndAdapter() {
        listViewCompat = (ListViewCompat) findViewById(R.id.list);
        mAdapter = new MyFavoriteAdapter(mList, this);
        mAdapter.setMyFavoriteEventListener(this);
        listViewCompat.setAdapter(mAdapter);
    }


    // 删除成功后重新请求数据刷新列表
    private void removeFavorite(String flw_id) {
        // Only flw_id goes in the POST body; the token travels in the query string, as in the
        // fetch.
        Map<String, String> params = new HashMap<>();
        params.put("flw_id", flw_id);
        CommonUtils.showLoadingDialog(this);
        String goodsOperateurl = VIPConstant.ROOT_URL + "delFollow.htm";
        NetworkUtils.getNetWorkDataPost(this, goodsOperateurl + "?tokenid=" + tokenid, EmptyBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof EmptyBean) {
                    EmptyBean emptyBean = (EmptyBean) obj;
                    if ("0".equals(emptyBean.getCode())) {
                        // A successful delete triggers a full re-fetch instead of removing the row
                        // locally, so mList and the list view are rebuilt from the server's reply.
                        initDate();
                    } else if ("9".equals(emptyBean.getCode())) {
                        AppUtils.tokenExpired(MyLookManActivity.this);
                    } else {
                        Toast.makeText(MyLookManActivity.this, emptyBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(MyLookManActivity.this);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(MyLookManActivity.this);
                String msg = "";
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                } else {
                    msg = "连接异常";
                }
                Toast.makeText(MyLookManActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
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

    @Override
    public void onFavoriteDelete(final int position) {
        CommonUtils.showSelectDialog(this, "删除", "您确定要删除该收藏吗？", "确定", "取消", new CommonUtils.SelectDialogCallBack() {
            @Override
            public void backClick() {

            }

            @Override
            public void cancelClick() {

            }

            @Override
            public void sureClick() {
                // position is captured when the dialog opens and is looked up in mList only when
                // the user confirms; the back and cancel callbacks do nothing here.
                removeFavorite(mList.get(position).getFLW_ID());
            }
        });
    }

    @Override
    public void onFavoriteClick(int position) {
        //查看该收藏的详情，
        Intent previewIntent = new Intent();
        previewIntent.setClass(this, H5AdvertisingActivity.class);
        previewIntent.putExtra("title", "店铺信息");//标题
        previewIntent.putExtra("html_id", "6");
        // The value sent as user_id is the SHOP_ID of the item at the tapped position in mList.
        previewIntent.putExtra("user_id", mList.get(position).getSHOP_ID());//店铺ID
        startActivity(previewIntent);
    }
}
