/*
 * Fetches the list of shop types with cmd 1001 and shows them in a ListView for the user to pick
 * one. Tapping a row returns that row's type_id and type_name to the caller with RESULT_OK and
 * closes the screen. The request starts during onCreate through initListAndAdapter, and each
 * successful response replaces both mTypeList and the adapter. The back button closes the screen
 * without a result.
 */
package com.example.administrator.wechatstorevip.activity.spread;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.adapter.ShopTypeListAdapter;
import com.example.administrator.wechatstorevip.bean.GetShopTypeBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;

import java.util.List;

/**
 * 商铺类型选择
 */
public class ShopTypeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView forget_back;
    private TextView top_text_center;
    private String tokenid;
    private ListView lv_activity_shop_type;
    private ShopTypeListAdapter mAdapter;
    /**
     * Stays null until the first response with code "0"; the item click handler checks for that.
     */
    private List<GetShopTypeBean.DataBean.ShopTypeBean> mTypeList;

    private RelativeLayout rl_case_manger, rl_update_goods;//案例管理布局
    private ImageView iv_manger, iv_up;
    private TextView tv_manger, tv_up;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_type);
        initView();
    }

    private void initView() {
        tokenid = AppUtils.getTokenId(mContext);
        //头部样式
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("商铺类型");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        initListAndAdapter();
        initCaseAndUpdate();
        initClick();
    }

    private void initListAndAdapter() {
        lv_activity_shop_type = (ListView) findViewById(R.id.lv_activity_shop_type);

        // Registered before any data arrives. If a tap comes before the first successful response,
        // the null and size checks make it do nothing.
        lv_activity_shop_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mTypeList != null) {
                    if (mTypeList.size() > 0) {
                        Intent intent = new Intent();
                        // position indexes mTypeList, the same list given to the adapter, so the
                        // returned id and name belong to the tapped row.
                        intent.putExtra("type_id", mTypeList.get(position).getSHOP_TYPE_ID());
                        intent.putExtra("type_name", mTypeList.get(position).getTYPE_NAME());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

        // Starts the request while onCreate is still running, since initView calls this method.
        initDate();

    }

    private void initDate() {
        //填写完整的请求路径
        String findtgurl = VIPConstant.ROOT_URL + "shopOperate.htm?tokenid=" + tokenid + "&cmd=1001";
        NetworkUtils.getNetData(mContext, findtgurl, GetShopTypeBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof GetShopTypeBean) {
                    GetShopTypeBean getShopTypeBean = (GetShopTypeBean) obj;
                    // Only code "0" is handled; any other code leaves the list and adapter as they
                    // were and shows nothing.
                    if ("0".equals(getShopTypeBean.getCode())) {
                        mTypeList = getShopTypeBean.getData().getShopType();
                        // Each successful response builds a new adapter and replaces the one on
                        // the ListView.
                        mAdapter = new ShopTypeListAdapter(ShopTypeActivity.this, mTypeList);
                        lv_activity_shop_type.setAdapter(mAdapter);
                    }
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg;
                // Volley timeouts and server errors get their own messages; every other failure is
                // reported as a connection error.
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

    private void initCaseAndUpdate() {
    }

    /**
     * Runs the same request again; a successful response replaces the shown list.
     */
    public void onRefresh() {
        initDate();

    }

    private void initClick() {
        forget_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes without setResult, so the caller receives RESULT_CANCELED.
            case R.id.forget_back:
                finish();
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
