/*
 * Loads the shop's online store links from the server, lets the user edit them in a list, add
 * blank rows and delete rows, then posts every row back in one save request. onCreate builds the
 * views and an adapter bound to mList, and initDate fetches the links with cmd 1005 and hands the
 * new list to the adapter. Before each add, remove or save, syncUIDataToList copies the text typed
 * into the row views back into the beans, so typed edits survive the adapter redraw and reach the
 * save request. Rows with an empty OS_ID exist only on the device and are dropped locally, while
 * saved rows need confirmation and a cmd 1007 request. Every response uses code "0" for success
 * and "9" for an expired token.
 */
package com.example.administrator.wechatstorevip.activity.spread;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.search.H5AdvertisingActivity;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.adapter.ShopLinkListAdapter;
import com.example.administrator.wechatstorevip.bean.EmptyBean;
import com.example.administrator.wechatstorevip.bean.GetShopLinkBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网店链接
 */
public class ShopLinkActivity extends BaseActivity implements View.OnClickListener, ShopLinkListAdapter.ShopLinkEventListener {

    private ImageView forget_back;
    private TextView top_text_center, top_save;
    /**
     * Read once in initView and appended to the query string of every request this screen sends.
     */
    private String tokenid;
    private LinearLayout ll_activity_spread_shop_help, ll_activity_shop_link_add;
    private ListView lv_activity_shop_link_list;
    /**
     * Shared with the adapter; the fetch callback replaces this reference, and every later add,
     * remove, sync and save works on the new list.
     */
    private List<GetShopLinkBean.DataBean.OnlineStoreBean> mList = new ArrayList<>();
    private ShopLinkListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_link);
        initView();
        // Runs after initView because the response callback calls mAdapter, which initView
        // creates.
        initDate();
    }

    private void initView() {
        tokenid = AppUtils.getTokenId(mContext);
        //头部样式
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("网店链接");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        top_save = (TextView) findViewById(R.id.top_save);
        top_save.setVisibility(View.VISIBLE);

        ll_activity_spread_shop_help = (LinearLayout) findViewById(R.id.ll_activity_spread_shop_help);
        ll_activity_shop_link_add = (LinearLayout) findViewById(R.id.ll_activity_shop_link_add);
        lv_activity_shop_link_list = (ListView) findViewById(R.id.lv_activity_shop_link_list);
        mAdapter = new ShopLinkListAdapter(this, mList);
        mAdapter.setShopLinkEventListener(this);
        lv_activity_shop_link_list.setAdapter(mAdapter);
        initClick();
    }

    private void initDate() {
        CommonUtils.showLoadingDialog(mContext);
        //填写完整的请求路径
        String findtgurl = VIPConstant.ROOT_URL + "shopOperate.htm?tokenid=" + tokenid + "&cmd=1005&shop_id=" + AppUtils.getShopId(this);
        NetworkUtils.getNetData(mContext, findtgurl, GetShopLinkBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof GetShopLinkBean) {
                    GetShopLinkBean getShopLinkBean = (GetShopLinkBean) obj;
                    // Code "0" shows the data, "9" goes to the expired-token handling, and any
                    // other code shows the server's message in a toast.
                    if ("0".equals(getShopLinkBean.getCode())) {
                        GetShopLinkBean.DataBean dataBean = getShopLinkBean.getData();
                        // Replaces the list reference rather than filling the old one, so the
                        // adapter receives the new list through refreshDate.
                        mList = dataBean.getOnlineStore();
                        mAdapter.refreshDate(mList);
                    } else if ("9".equals(getShopLinkBean.getCode())) {
                        AppUtils.tokenExpired((Activity) mContext);
                    } else {
                        Toast.makeText(mContext, getShopLinkBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Closes the loading dialog after any of the three code branches.
                    CommonUtils.dismissLoadingDialog(mContext);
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

    private void initSaveShopLink() {
        // With no rows, nothing is sent, no dialog appears and the screen stays open.
        if (mList.size() != 0) {
            Map<String, String> params = new HashMap<>();
            params.put("cmd", "1006");
            params.put("shop_id", AppUtils.getShopId(this));
            // Synced before validation, so the blank-field check and the params see the text
            // currently in the rows.
            syncUIDataToList();
            int itemCount = 0;
            for (GetShopLinkBean.DataBean.OnlineStoreBean bean : mList) {
                // One row with a blank platform, name or address stops the whole save before the
                // loading dialog or any request. Values are trimmed during the sync, so a field
                // holding only spaces counts as blank.
                if (bean.getOS_PLATFORM().equals("") || bean.getOS_NAME().equals("") || bean.getOS_ADDR().equals("")) {
                    CommonUtils.showTipDialog(this, "提示", "请完整填写所有内容");
                    return;
                }
                // Keys are indexed by row order. For example, two rows give os_id[0],
                // os_platform[0], os_name[0], os_addr[0] and the same four keys with [1], and num
                // becomes "2". Rows added on the device send an empty os_id.
                params.put("os_id[" + itemCount + "]", bean.getOS_ID());
                params.put("os_platform[" + itemCount + "]", bean.getOS_PLATFORM());
                params.put("os_name[" + itemCount + "]", bean.getOS_NAME());
                params.put("os_addr[" + itemCount + "]", bean.getOS_ADDR());
                itemCount++;
            }
            // num matches the number of indexed entries, because the loop returns before adding
            // keys for any invalid row.
            params.put("num", String.valueOf(itemCount));

            CommonUtils.showLoadingDialog(mContext);
            //填写完整的请求路径
            String goodsOperateurl = VIPConstant.ROOT_URL + "shopOperate.htm";
            // The token travels in the URL, while cmd, shop_id, num and the row fields go in the
            // params map passed as the last argument.
            NetworkUtils.getNetWorkDataPost(mContext, goodsOperateurl + "?tokenid=" + tokenid, EmptyBean.class, new NetWorkCallBack() {
                @Override
                public void callBack(Object obj) {
                    if (obj instanceof EmptyBean) {
                        EmptyBean emptyBean = (EmptyBean) obj;
                        if ("0".equals(emptyBean.getCode())) {
                            // A successful save closes the screen; the list is not fetched again
                            // here.
                            finish();
                        } else if ("9".equals(emptyBean.getCode())) {
                            AppUtils.tokenExpired(ShopLinkActivity.this);
                        } else {
                            Toast.makeText(mContext, emptyBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        CommonUtils.dismissLoadingDialog(mContext);
                    }
                }

                @Override
                public void callBackWithException(Exception ex, String message) {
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
    }

    /**
     * position is final so the response callback can remove the same index that was confirmed.
     */
    private void initRemoveShopLink(final int position) {
        GetShopLinkBean.DataBean.OnlineStoreBean bean = mList.get(position);
        CommonUtils.showLoadingDialog(mContext);
        //填写完整的请求路径
        String findtgurl = VIPConstant.ROOT_URL + "shopOperate.htm?tokenid=" + tokenid + "&cmd=1007&os_id=" + bean.getOS_ID();
        NetworkUtils.getNetData(mContext, findtgurl, EmptyBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof EmptyBean) {
                    EmptyBean emptyBean = (EmptyBean) obj;
                    if ("0".equals(emptyBean.getCode())) {
                        // The remaining rows are synced before the removal so their typed text is
                        // kept when the adapter redraws.
                        syncUIDataToList();
                        mList.remove(position);
                        mAdapter.refreshDate(mList);

                    } else if ("9".equals(emptyBean.getCode())) {
                        AppUtils.tokenExpired((Activity) mContext);
                    } else {
                        Toast.makeText(mContext, emptyBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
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
        });
    }

    /**
     * Pairs list child view i with mList item i through the ViewHolder stored as the view's tag,
     * and writes the trimmed platform, name and address back into that bean.
     */
    private void syncUIDataToList() {
        for (int i = 0; i < mList.size(); i++) {
            ShopLinkListAdapter.ViewHolder holder = (ShopLinkListAdapter.ViewHolder) lv_activity_shop_link_list.getChildAt(i).getTag();
            mList.get(i).setOS_PLATFORM(holder.et_item_shop_link_platform.getText().toString().trim());
            mList.get(i).setOS_NAME(holder.et_item_shop_link_name.getText().toString().trim());
            mList.get(i).setOS_ADDR(holder.et_item_shop_link_address.getText().toString().trim());
        }
    }


    private void initClick() {
        forget_back.setOnClickListener(this);
        top_save.setOnClickListener(this);
        ll_activity_spread_shop_help.setOnClickListener(this);
        ll_activity_shop_link_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the H5 help page for html_id "10" with the given title.
            case R.id.ll_activity_spread_shop_help://地址帮助
                Intent intenthtml = new Intent();
                intenthtml.setClass(this, H5AdvertisingActivity.class);
                intenthtml.putExtra("html_id", "10");
                intenthtml.putExtra("title", "微店链接地址查找");
                startActivity(intenthtml);
                break;
            case R.id.ll_activity_shop_link_add:
                // Synced first so that text typed into the existing rows is not lost when the
                // adapter redraws with the new row.
                syncUIDataToList();
                // Every field is set to an empty string, so the later equals("") and length()
                // checks do not meet null. The empty OS_ID marks this row as not yet saved on the
                // server.
                GetShopLinkBean.DataBean.OnlineStoreBean newBean = new GetShopLinkBean.DataBean.OnlineStoreBean();
                newBean.setOS_ADDR("");
                newBean.setOS_ID("");
                newBean.setOS_NAME("");
                newBean.setOS_PLATFORM("");
                newBean.setSAVE_TIME("");
                newBean.setSHOP_ID("");
                mList.add(newBean);
                mAdapter.refreshDate(mList);
                break;
            case R.id.top_save://保存
                initSaveShopLink();
                break;
            case R.id.forget_back:
                finish();
                break;
        }
    }

    @Override
    public void onShopLinkRemove(final int position) {
        final GetShopLinkBean.DataBean.OnlineStoreBean bean = mList.get(position);
        // A non-empty OS_ID means the server has this row, so deleting it needs confirmation and a
        // server request.
        if (bean.getOS_ID().length() > 0) {
            CommonUtils.showSelectDialog(this, "删除", "您确定删除该网店信息吗？", "确定", "取消", new CommonUtils.SelectDialogCallBack() {
                @Override
                public void cancelClick() {
                }

                @Override
                public void sureClick() {
                    initRemoveShopLink(position);
                }

                @Override
                public void backClick() {
                }
            });
        } else {
            // A row that exists only on the device is removed from the list without a network
            // call.
            syncUIDataToList();
            mList.remove(position);
            mAdapter.refreshDate(mList);
        }
    }
}
