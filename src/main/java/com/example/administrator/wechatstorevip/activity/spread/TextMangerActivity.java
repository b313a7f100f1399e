/*
 * An Android screen that shows a list of text entries loaded from the server and lets the user add
 * a new one. The list is loaded first from initListview and again on each pull-to-refresh, and
 * each result replaces the contents of mList. A response code of "0" fills the list, "9" is passed
 * to AppUtils.tokenExpired, and any other code shows the server's message. The add button opens a
 * dialog whose OK button sends the typed text to a save endpoint. A successful save reloads the
 * list through the same load request.
 */
package com.example.administrator.wechatstorevip.activity.spread;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.adapter.TextAdapter;
import com.example.administrator.wechatstorevip.bean.FindTgDataBean;
import com.example.administrator.wechatstorevip.bean.GoodsTypeOperateBean;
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

/**
 * 文案管理
 */

public class TextMangerActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private ListView list_view;
    private TextView top_text_center;
    /**
     * Read once in initView and appended to every request URL as a query parameter, so a token
     * that changes later is not seen until the screen is created again.
     */
    private String tokenid;
    private ImageView forget_back;
    private VpSwipeRefreshLayout mSwipeLayout;
    private RelativeLayout rl_update_text;
    private TextAdapter textAdapter;
    /**
     * Given to TextAdapter at construction; the load callback clears and refills this same
     * instance before calling notifyDataSetChanged.
     */
    private List<FindTgDataBean.DataBean.DocBean> mList = new ArrayList<>();// 文案

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_manger);
        initView();
    }

    private void initView() {
        tokenid = AppUtils.getTokenId(mContext);
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("文案管理");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        mSwipeLayout = (VpSwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// in dips
        mSwipeLayout.setProgressBackgroundColor(R.color.white);//设定下拉圆圈的背景
        mSwipeLayout.setSize(SwipeRefreshLayout.LARGE);
        rl_update_text = (RelativeLayout) findViewById(R.id.rl_update_text);
        initListview();
        initClick();
    }

    /**
     * listview的adapter
     */
    private void initListview() {
        list_view = (ListView) findViewById(R.id.list_view);
        textAdapter = new TextAdapter(this, mList);
        list_view.setAdapter(textAdapter);
        // The first load starts only after the adapter exists, because the callback calls
        // textAdapter.notifyDataSetChanged.
        initDate();
    }

    /**
     * 网络请求，查询文案
     */
    private void initDate() {
        // A pull-to-refresh also shows this loading dialog on top of the swipe spinner.
        CommonUtils.showLoadingDialog(mContext);
        final Map<String, String> params = new HashMap<>();
        params.put("data_option", "DOC_");
        String findTgDataurl = VIPConstant.ROOT_URL + "findTgData.htm";
        // tokenid travels in the query string, while params are sent as the POST body.
        NetworkUtils.getNetWorkDataPost(mContext, findTgDataurl + "?tokenid=" + tokenid, FindTgDataBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                // Only a FindTgDataBean result is handled; any other object leaves the list,
                // dialog and spinner unchanged.
                if (obj instanceof FindTgDataBean) {
                    FindTgDataBean findTgDataBean = (FindTgDataBean) obj;
                    if ("0".equals(findTgDataBean.getCode())) {
                        FindTgDataBean.DataBean data = findTgDataBean.getData();
                        // Clearing first makes a reload replace the list rather than append to it.
                        // For example, 3 shown entries followed by a reply with 4 entries leaves 4
                        // rows, not 7.
                        mList.clear();
                        for (FindTgDataBean.DataBean.DocBean doc : data.getDoc()) {
                            mList.add(doc);
                        }
                        textAdapter.notifyDataSetChanged();
                        mSwipeLayout.setRefreshing(false);
                    } else if ("9".equals(findTgDataBean.getCode())) {
                        // The list is left untouched here, but the steps after the if chain still
                        // stop the spinner and close the dialog.
                        AppUtils.tokenExpired(TextMangerActivity.this);
                    } else {
                        mSwipeLayout.setRefreshing(false);
                        Toast.makeText(mContext, findTgDataBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Runs after every code branch, including "9", so the spinner and loading
                    // dialog stop whatever the code was.
                    mSwipeLayout.setRefreshing(false);
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                mSwipeLayout.setRefreshing(false);
                CommonUtils.dismissLoadingDialog(mContext);
                String msg;
                // TimeoutError is tested before ServerError, and every other exception gets the
                // generic connection message.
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
        // Pull-to-refresh reruns the full load, including the loading dialog.
        initDate();
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        rl_update_text.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the add row and the back arrow are registered, so no other id reaches this switch.
        switch (v.getId()) {
            case R.id.rl_update_text:
                newTextDialog();
                break;
            case R.id.forget_back:
                finish();
                break;
        }
    }

    /**
     * 新增文案
     */
    private void newTextDialog() {
        //创建一个AlertDialog
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Dialog).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // Giving the AlertDialog an EditText as its view before show keeps the window able to take
        // keyboard input; the layout set after show then replaces this view.
        final EditText et = new EditText(mContext);
        dialog.setView(et);
        //dialog出来后就弹开虚拟键盘
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialog) {
                // The field is looked up by id from the dialog's layout, and showKeyboard does
                // nothing if the lookup returns null.
                showKeyboard((EditText) ((AlertDialog) dialog).findViewById(R.id.et_content));
            }
        });
        dialog.show();
        //设置dialog显示的view
        dialog.getWindow().setContentView(R.layout.new_text_dialog_layout);//自定义布局应该在这里添加，要在dialog.show()的后面
        // These lookups work only because setContentView above has already installed the dialog
        // layout.
        final EditText et_content = (EditText) dialog.findViewById(R.id.et_content);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent exactly as typed, and an empty string is not rejected first.
                initDataFindAllCase(et_content.getText().toString());
                //延时500毫秒退出
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                    }
                }, 500);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //弹开软键盘
    public void showKeyboard(EditText editText) {
        // A null field is ignored so that a missing view in the layout cannot crash the show
        // listener.
        if (editText != null) {
            //设置可获得焦点
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) editText
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
            inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 保存文案数据
     */
    private void initDataFindAllCase(String datemsg) {
        // Sends the text with a fixed data_option value to saveWordData.htm. The caller's dialog
        // may already be closed by the time the reply arrives.
        CommonUtils.showLoadingDialog(mContext);
        final Map<String, String> params = new HashMap<>();
        params.put("data_msg", datemsg);
        params.put("data_option", "1001");
        String goodstypeoperateurl = VIPConstant.ROOT_URL + "saveWordData.htm";
        NetworkUtils.getNetWorkDataPost(mContext, goodstypeoperateurl + "?tokenid=" + tokenid, GoodsTypeOperateBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                // The reply is parsed as GoodsTypeOperateBean and only its code and message are
                // read. Any other result object is ignored.
                if (obj instanceof GoodsTypeOperateBean) {
                    GoodsTypeOperateBean goodsTypeOperateBean = (GoodsTypeOperateBean) obj;
                    if ("0".equals(goodsTypeOperateBean.getCode())) {
                        CommonUtils.dismissLoadingDialog(mContext);
                        mSwipeLayout.setRefreshing(false);
                        // A successful save reloads the whole list instead of inserting the new
                        // entry locally, so the rows match the server. initDate shows its own
                        // loading dialog again.
                        initDate();
                    } else if ("9".equals(goodsTypeOperateBean.getCode())) {
                        // An expired token skips the reload, and the dismiss steps after the if
                        // chain still run.
                        AppUtils.tokenExpired(TextMangerActivity.this);
                    } else {
                        CommonUtils.dismissLoadingDialog(mContext);
                        mSwipeLayout.setRefreshing(false);
                        Toast.makeText(mContext, goodsTypeOperateBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Runs after every code branch, so the loading dialog is closed again even
                    // where a branch already did it.
                    CommonUtils.dismissLoadingDialog(mContext);
                    mSwipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                mSwipeLayout.setRefreshing(false);
                String msg;
                // Uses the same error-to-message mapping as the load request, so the user sees the
                // same wording for both.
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
