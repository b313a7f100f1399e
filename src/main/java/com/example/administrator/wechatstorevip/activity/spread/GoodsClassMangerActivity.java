/*
 * Manages a shop's goods categories: it shows them in a grid, lets the user add, edit and delete
 * them through dialogs, and syncs each change with the server. Loading goes through
 * initDataFindAllCase, which posts cmd 1001 and pushes the returned list into the adapter. Add and
 * edit post cmd 1002 and delete posts cmd 1003 to a second endpoint, and each success reloads the
 * whole list instead of patching it locally. mTypeList is shared between the query callback and
 * the adapter's click callbacks, which index into it by position. Each request shows a loading
 * dialog first and dismisses it in its callbacks, and a response code "9" is handed to
 * AppUtils.tokenExpired.
 */
package com.example.administrator.wechatstorevip.activity.spread;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.adapter.GoodsClassMangerAdapter;
import com.example.administrator.wechatstorevip.bean.EmptyBean;
import com.example.administrator.wechatstorevip.bean.GetGoodsTypeBean;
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
 * Acts as its own click, refresh and adapter listener, so the adapter reports add taps, item taps
 * and long presses back into this activity.
 */
public class GoodsClassMangerActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, GoodsClassMangerAdapter.OnAddClickListener, GoodsClassMangerAdapter.ItemEventListener {
    private TextView top_text_center;
    private ImageView forget_back;


    private GridView gv_activity_goods_class_manager;    // 列表
    private GoodsClassMangerAdapter mCategoryAdapter;
    /**
     * Starts empty so the adapter can be built before any data arrives. Each successful query
     * replaces the reference instead of mutating it, and the click handlers look items up here by
     * position, so it must match what the adapter shows.
     */
    private List<GetGoodsTypeBean.DataBean.GoodsTypeBean> mTypeList = new ArrayList<>();
    private String tokenid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_class_manger);
        initView();
    }

    // 自定义初始化控件
    private void initView() {
        // Read before initListAndAdapter runs, because that method fires the first query and its
        // URL embeds this token.
        tokenid = AppUtils.getTokenId(mContext);
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("分类管理");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        // 商品分类列表
        initListAndAdapter();
        initClick();    // 初始化监听
    }

    // 初始化商品分类列表并加载数据
    private void initListAndAdapter() {
        // 商品分类列表
        gv_activity_goods_class_manager = (GridView) findViewById(R.id.gv_activity_goods_class_manager);
        // The adapter starts with the same empty list instance, and later lists reach it only
        // through refreshData.
        mCategoryAdapter = new GoodsClassMangerAdapter(this, mTypeList);
        mCategoryAdapter.setOnAddClickListener(this);
        mCategoryAdapter.setItemEventListener(this);
        gv_activity_goods_class_manager.setAdapter(mCategoryAdapter);

        // The first load starts as soon as the adapter is attached to the grid.
        initDataFindAllCase();  // 查询商品分类

        gv_activity_goods_class_manager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    // 商品分类新增修改
    private void initDataFixCase(String typeId, String typeName, String typeOrder) {
        // The same cmd 1002 call serves both dialogs: showNewDialog passes an empty typeId and
        // showEditDialog passes the chosen category's id.
        CommonUtils.showLoadingDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "1002");
        params.put("shop_id", AppUtils.getShopId(this));
        params.put("type_order", typeOrder);    // 分类排序
        params.put("type_name", typeName);    // 分类名称
        params.put("type_id", typeId);    // 分类id

        // Add, edit and delete use this endpoint, while the query uses goodsOperate.htm.
        String goodstypeoperateurl = VIPConstant.ROOT_URL + "goodsTypeOperate.htm";
        // The token goes in the query string, and the remaining fields go in the POST params.
        NetworkUtils.getNetWorkDataPost(mContext, goodstypeoperateurl + "?tokenid=" + tokenid, EmptyBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof EmptyBean) {
                    EmptyBean emptyBean = (EmptyBean) obj;
                    // On code "0" the list is reloaded from the server so the grid shows the saved
                    // result. The reload shows its own loading dialog.
                    if ("0".equals(emptyBean.getCode())) {
                        initDataFindAllCase();
                    } else if ("9".equals(emptyBean.getCode())) {
                        AppUtils.tokenExpired(GoodsClassMangerActivity.this);
                    } else {
                        CommonUtils.dismissLoadingDialog(mContext);
                        Toast.makeText(mContext, emptyBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // This dismissal follows each of the three branches above.
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception e, String ex) {
                CommonUtils.dismissLoadingDialog(mContext);
                // The default message covers any exception that is neither a TimeoutError nor a
                // ServerError. For example, a TimeoutError shows the retry message instead.
                String msg = "连接异常";
                if (e instanceof TimeoutError) {//超时
                    msg = "请求超时，请重试";
                } else if (e instanceof ServerError) {//服务端报错
                    msg = "服务器错误";
                }
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }


    // 商品分类查询
    public void initDataFindAllCase() {
        CommonUtils.showLoadingDialog(mContext);
        Map<String, String> params = new HashMap<>();
        // The query sends only the command and the shop id.
        params.put("cmd", "1001");
        params.put("shop_id", AppUtils.getShopId(this));
        String goodsoperateurl = VIPConstant.ROOT_URL + "goodsOperate.htm?tokenid=" + tokenid;
        NetworkUtils.getNetWorkDataPost(mContext, goodsoperateurl, GetGoodsTypeBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof GetGoodsTypeBean) {
                    GetGoodsTypeBean getGoodsTypeBean = (GetGoodsTypeBean) obj;
                    if ("0".equals(getGoodsTypeBean.getCode())) {
                        GetGoodsTypeBean.DataBean dataBean = getGoodsTypeBean.getData();
                        // A missing goodsType becomes an empty list, so the adapter and later
                        // position lookups get a list rather than null.
                        if (dataBean.getGoodsType() != null) {
                            mTypeList = dataBean.getGoodsType();
                        } else {
                            mTypeList = new ArrayList<GetGoodsTypeBean.DataBean.GoodsTypeBean>();
                        }

                        // The adapter is handed the new list, and mTypeList now refers to the same
                        // list it displays.
                        mCategoryAdapter.refreshData(mTypeList);
                        CommonUtils.dismissLoadingDialog(mContext);

                    } else if ("9".equals(getGoodsTypeBean.getCode())) {
                        // Code "9" is treated as an expired token and handed to AppUtils, the same
                        // as in the other two requests.
                        AppUtils.tokenExpired(GoodsClassMangerActivity.this);
                    } else {
                        CommonUtils.dismissLoadingDialog(mContext);
                        Toast.makeText(mContext, getGoodsTypeBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception e, String ex) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg = "连接异常";
                if (e instanceof TimeoutError) {//超时
                    msg = "请求超时，请重试";
                } else if (e instanceof ServerError) {//服务端报错
                    msg = "服务器错误";
                }
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    // 商品分类删除
    private void initDataRemoveClass(String typeId) {
        CommonUtils.showLoadingDialog(mContext);
        Map<String, String> params = new HashMap<>();
        // Unlike cmd 1002, the delete request carries only the command and the type id, with no
        // shop id.
        params.put("cmd", "1003");
        params.put("type_id", typeId);

        String goodstypeoperateurl = VIPConstant.ROOT_URL + "goodsTypeOperate.htm";
        NetworkUtils.getNetWorkDataPost(mContext, goodstypeoperateurl + "?tokenid=" + tokenid, EmptyBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof EmptyBean) {
                    EmptyBean emptyBean = (EmptyBean) obj;
                    // After a delete succeeds, the full list is fetched again, so the removed item
                    // disappears only once the server confirms it.
                    if ("0".equals(emptyBean.getCode())) {
                        initDataFindAllCase();
                    } else if ("9".equals(emptyBean.getCode())) {
                        AppUtils.tokenExpired(GoodsClassMangerActivity.this);
                    } else {
                        CommonUtils.dismissLoadingDialog(mContext);
                        Toast.makeText(mContext, emptyBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception e, String ex) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg = "连接异常";
                if (e instanceof TimeoutError) {//超时
                    msg = "请求超时，请重试";
                } else if (e instanceof ServerError) {//服务端报错
                    msg = "服务器错误";
                }
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh simply repeats the full category query.
        initDataFindAllCase();
    }

    // 初始化监听
    private void initClick() {
        // Only the back button is registered here, and onClick handles only that id.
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


    /**
     * 隐式打开软键盘
     *
     * @param editText
     */
    public void showKeyboard(EditText editText) {
        // A null check is needed because the field is looked up with findViewById inside the
        // dialog's show callback.
        if (editText != null) {
            //设置可获得焦点
            editText.setFocusable(true);
            // The field must be focusable in touch mode before requestFocus can give it focus, and
            // the input method needs focus on the view before it will show a keyboard.
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
            inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onAddClick() {
        showNewDialog();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes mTypeList, so taps map to the right category only while this list
        // and the adapter hold the same items.
        showEditDialog(mTypeList.get(position));
    }

    @Override
    public void onItemLongClick(View view, final int position) {
        // The bean is captured before the confirm dialog opens. Confirming therefore deletes the
        // category named in the message, even if a reload replaces mTypeList meanwhile.
        final GetGoodsTypeBean.DataBean.GoodsTypeBean bean = mTypeList.get(position);
        CommonUtils.showSureDialog(GoodsClassMangerActivity.this, "删除分类", "您确定删除<" + bean.getTYPE_NAME() + ">吗？", "删除", new CommonUtils.SureDialogCallBack() {
            @Override
            public void sureClick() {
               initDataRemoveClass(bean.getTYPE_ID());
            }
        });
    }

    /**
     * 修改分类dialog
     */
    private void showEditDialog(final GetGoodsTypeBean.DataBean.GoodsTypeBean bean) {
        // The dialog is built empty and filled with a custom layout after it is shown.
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Dialog).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // A placeholder EditText is set before show, so AlertDialog treats its content as text
        // input and does not block the soft keyboard. The real layout replaces it after show.
        dialog.setView(new EditText(mContext));
        // 焦点获取
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // onShow is delivered through a posted message, so the custom layout set right
                // after show() is already in place when this lookup runs.
                showKeyboard((EditText) ((AlertDialog) dialog).findViewById(R.id.et_dialog_goods_class_edit_name));
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        // The content view is set after show() because show builds the window's decor. All the
        // findViewById calls below depend on this layout.
        window.setContentView(R.layout.dialog_goods_class_edit);

        // 找到所有控件
        final EditText et_dialog_goods_class_edit_name = (EditText) dialog.findViewById(R.id.et_dialog_goods_class_edit_name);
        final EditText et_dialog_goods_class_edit_order = (EditText) dialog.findViewById(R.id.et_dialog_goods_class_edit_order);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView sure = (TextView) dialog.findViewById(R.id.sure);
        title.setText("修改分类");

        // The fields are pre-filled with the category's current name and order.
        et_dialog_goods_class_edit_name.setText(bean.getTYPE_NAME());
        et_dialog_goods_class_edit_order.setText(bean.getTYPE_ORDER());

        // 确定点击事件
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String typeName = et_dialog_goods_class_edit_name.getText().toString().trim();
                // Both values are trimmed, so input of only spaces counts as empty.
                final String typeOrder = et_dialog_goods_class_edit_order.getText().toString().trim();
                if (typeName == null || typeName.length() == 0) {
                    CommonUtils.showTipDialog(GoodsClassMangerActivity.this, "提示", "请输入分类名称");
                } else if (typeOrder == null || typeOrder.length() == 0) {
                    CommonUtils.showTipDialog(GoodsClassMangerActivity.this, "提示", "请输入分类排序");
                } else {
                    // The order must parse as an int of zero or more. For example, "5" and "0"
                    // pass, while "abc" and an overflowing "99999999999" fail to parse and keep
                    // -1. "-3" parses but is still below zero, so all three get the
                    // positive-integer tip.
                    int orderInt = -1;
                    try {
                        orderInt = Integer.parseInt(typeOrder);
                    } catch (Exception e) {

                    }
                    if (orderInt < 0) {
                        CommonUtils.showTipDialog(GoodsClassMangerActivity.this, "提示", "排序值请输入正整数");
                    } else {
                        // The trimmed text is sent, not the parsed int, so "007" reaches the
                        // server as "007".
                        initDataFixCase(bean.getTYPE_ID(), typeName, typeOrder);
                        // The dialog closes 500 ms after submitting, whatever the request's
                        // outcome. The request's own loading dialog and toast report the result,
                        // and this Handler is created on the UI thread, so the dismissal runs
                        // there.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 500);
                    }
                }
            }
        });

        // Cancel closes the dialog without sending anything.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 新增分类dialog
     */
    private void showNewDialog() {
        // Built the same way as the edit dialog, but the fields start empty and the title differs.
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Dialog).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(new EditText(mContext));
        // 焦点获取
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showKeyboard((EditText) ((AlertDialog) dialog).findViewById(R.id.et_dialog_goods_class_edit_name));
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_goods_class_edit);

        // 找到所有控件
        final EditText et_dialog_goods_class_edit_name = (EditText) dialog.findViewById(R.id.et_dialog_goods_class_edit_name);
        final EditText et_dialog_goods_class_edit_order = (EditText) dialog.findViewById(R.id.et_dialog_goods_class_edit_order);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView sure = (TextView) dialog.findViewById(R.id.sure);
        title.setText("新分类");

        // 确定点击事件
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same validation as in the edit dialog applies: a blank name, a blank order,
                // or an order that does not parse to zero or more shows a tip and sends nothing.
                String typeName = et_dialog_goods_class_edit_name.getText().toString().trim();
                final String typeOrder = et_dialog_goods_class_edit_order.getText().toString().trim();
                if (typeName == null || typeName.length() == 0) {
                    CommonUtils.showTipDialog(GoodsClassMangerActivity.this, "提示", "请输入分类名称");
                } else if (typeOrder == null || typeOrder.length() == 0) {
                    CommonUtils.showTipDialog(GoodsClassMangerActivity.this, "提示", "请输入分类排序");
                } else {
                    int orderInt = -1;
                    try {
                        orderInt = Integer.parseInt(typeOrder);
                    } catch (Exception e) {

                    }
                    if (orderInt < 0) {
                        CommonUtils.showTipDialog(GoodsClassMangerActivity.this, "提示", "排序值请输入正整数");
                    } else {
                        // An empty type id is passed where the edit dialog passes an existing one,
                        // and the success path reloads the list so the new category appears.
                        initDataFixCase("", typeName, typeOrder);
                        // The same 500 ms delayed dismissal as in the edit dialog applies.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 500);
                    }
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }
}
