/*
 * Lists goods categories for a management screen and adds one extra row at the end that acts as an
 * add button. Taps and long presses on category rows, and taps on the add row, go to listeners the
 * screen registers; the adapter does not act on them itself. The adapter also holds a rename
 * dialog and two requests to the category endpoint: one renames a category by id (cmd 1003) and
 * one deletes it (cmd 1004). Each request shows a loading dialog, sends the token in the query
 * string and redraws on success. refreshData swaps in a new list.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.GetGoodsTypeBean;
import com.example.administrator.wechatstorevip.bean.GoodsTypeOperateBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsClassMangerAdapter extends BaseAdapter {
    private Context mContex;
    private List<GetGoodsTypeBean.DataBean.GoodsTypeBean> mList;
    private ItemEventListener mItemEventListener;
    private OnAddClickListener mOnAddClickListener;

    public GoodsClassMangerAdapter(Context context, List<GetGoodsTypeBean.DataBean.GoodsTypeBean> list) {
        mContex = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // One more than the number of categories: with 3 categories there are 4 rows, positions 0
        // to 2 for categories and 3 for the add row.
        return mList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        // The last position is the add row; every other position maps directly to an index in
        // mList.
        if (position == getCount() - 1) {
            // convertView is not reused and each call inflates a fresh view, so an add row is
            // never rebound as a category row or the other way round.
            view = View.inflate(mContex, R.layout.item_goods_class_manger_add, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddClickListener != null) {
                        mOnAddClickListener.onAddClick();
                    }
                }
            });
        } else {
            view = View.inflate(mContex, R.layout.item_goods_class_manger, null);
            TextView tv_item_goods_class_manager = (TextView) view.findViewById(R.id.tv_item_goods_class_manager);
            tv_item_goods_class_manager.setText(StringUtils.NullToStr(mList.get(position).getTYPE_NAME()));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemEventListener != null) {
                        // The position passed is the category's index in mList, because the add
                        // row never reaches this listener.
                        mItemEventListener.onItemClick(v, position);
                    }
                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemEventListener != null) {
                        mItemEventListener.onItemLongClick(v, position);
                    }
                    // Consumed, so lifting the finger does not also open the edit dialog.
                    return true;
                }
            });
        }

        return view;
    }


    private void fixTextDialog(final String idType, final String tokenid, final int position, final TextView title) {
        // The dialog is created and shown before its content is replaced. AlertDialog installs its
        // own layout when shown, and the setContentView call afterwards swaps in the custom
        // layout.
        final AlertDialog dialog = new AlertDialog.Builder(mContex, R.style.Dialog).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // The throwaway EditText makes AlertDialog treat the dialog as one holding a text field,
        // so the soft keyboard can open for the field in the replacement layout.
        dialog.setView(new EditText(mContex));
        dialog.show();
        dialog.getWindow().setContentView(R.layout.new_text_dialog_layout);
        // These lookups work only after setContentView above has installed the custom layout.
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_title.setText("修改分类");
        final EditText et_content = (EditText) dialog.findViewById(R.id.et_content);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        final Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showKeyboard(et_content);
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK closes the dialog half a second later through a Handler on the current
                // thread's looper, not at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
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

    public void showKeyboard(EditText editText) {
        if (editText != null) {
            //设置可获得焦点
            editText.setFocusable(true);
            // In touch mode, requestFocus gives no focus to a view that is not focusable in touch
            // mode, so this must be set first. SHOW_IMPLICIT then asks the input method to appear;
            // a null editText does nothing.
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    /**
     * Renames the category with the given id to fixContent. Code 0 sets the row's title from the
     * name held in mList and redraws. Code 9 hands token expiry to AppUtils, which needs the
     * adapter to be built with an Activity context. Any other code shows the server's message.
     */
    private void initDataFixCase(final String fixContent, final String idType, final String tokenid, final int position,
                                 final TextView title) {
        CommonUtils.showLoadingDialog(mContex);
        Map<String, String> mapParams = new HashMap<>();
        // cmd selects the operation on the shared goodsTypeOperate endpoint: 1003 here, 1004 in
        // initDataDelCase.
        mapParams.put("cmd", "1003");
        mapParams.put("type_name", fixContent);
        mapParams.put("type_id", idType);
        String goodstypeoperateurl = VIPConstant.ROOT_URL + "goodsTypeOperate.htm";
        // The token travels in the query string while cmd and the type fields go as POST
        // parameters; the reply is parsed into GoodsTypeOperateBean.
        NetworkUtils.getNetWorkDataPost(mContex, goodstypeoperateurl + "?tokenid=" + tokenid, GoodsTypeOperateBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object response) {
                if (response instanceof GoodsTypeOperateBean) {
                    GoodsTypeOperateBean goodsTypeOperateBean = (GoodsTypeOperateBean) response;
                    if ("0".equals(goodsTypeOperateBean.getCode())) {
                        //成功
                        title.setText(StringUtils.NullToStr(mList.get(position).getTYPE_NAME()));
                        notifyDataSetChanged();

                    } else if("9".equals(goodsTypeOperateBean.getCode())){
                        /**token过期*/
                        AppUtils.tokenExpired((Activity) mContex);
                    }else {
                        //失败
                        CommonUtils.dismissLoadingDialog(mContex);
                        Toast.makeText(mContex, goodsTypeOperateBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Reached for every parsed reply, so the loading dialog also closes on success
                    // and on token expiry.
                    CommonUtils.dismissLoadingDialog(mContex);

                }
            }

            @Override
            public void callBackWithException(Exception ex, String errorMsg) {
                CommonUtils.dismissLoadingDialog(mContex);
                String tost = "";
                if (ex instanceof TimeoutError) {
                    tost = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    tost = "服务器错误";
                } else {
                    tost = "连接异常";
                }
                Toast.makeText(mContex, tost, Toast.LENGTH_SHORT).show();
            }
        }, mapParams);

    }


    class ViewHolder {
        private TextView tv_item_goods_class_manager;
    }

    /**
     * Receives category-row events with the row's index in mList; the add row never triggers it.
     */
    public interface ItemEventListener {
        public void onItemLongClick(View v, int position);

        public void onItemClick(View v, int position);
    }

    public void setItemEventListener(ItemEventListener itemEventListener) {
        mItemEventListener = itemEventListener;
    }

    /**
     * 添加
     */
    public interface OnAddClickListener {
        public void onAddClick();
    }

    /**
     * Without a listener set, taps on the add row do nothing.
     */
    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        mOnAddClickListener = onAddClickListener;
    }

    /**
     * 更新数据
     *
     * @param goodsTypeBeanList
     */
    public void refreshData(List<GetGoodsTypeBean.DataBean.GoodsTypeBean> goodsTypeBeanList) {
        // Stores the given list itself, not a copy, so later changes made here, such as deletions,
        // act on the caller's list.
        mList = goodsTypeBeanList;
        notifyDataSetChanged();
    }


    /**
     * Deletes the category with the given id. On code 0 the entry at position leaves mList and the
     * list redraws, so position must still point at that category when the reply arrives. Code 9
     * and other codes are handled as in the rename request.
     */
    private void initDataDelCase(final String idType, final String tokenid, final int position) {
        CommonUtils.showLoadingDialog(mContex);
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("cmd", "1004");
        mapParams.put("type_id", idType);
        String goodstypeoperateurl = VIPConstant.ROOT_URL + "goodsTypeOperate.htm";
        NetworkUtils.getNetWorkDataPost(mContex, goodstypeoperateurl + "?tokenid=" + tokenid, GoodsTypeOperateBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object response) {
                if (response instanceof GoodsTypeOperateBean) {
                    GoodsTypeOperateBean goodsTypeOperateBean = (GoodsTypeOperateBean) response;
                    if ("0".equals(goodsTypeOperateBean.getCode())) {
                        //成功
                        mList.remove(position);
                        notifyDataSetChanged();

                    } else if("9".equals(goodsTypeOperateBean.getCode())){
                        /**token过期*/
                        AppUtils.tokenExpired((Activity) mContex);
                    }else {
                        //失败
                        CommonUtils.dismissLoadingDialog(mContex);
                        Toast.makeText(mContex, goodsTypeOperateBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContex);

                }
            }

            @Override
            public void callBackWithException(Exception ex, String errorMsg) {
                CommonUtils.dismissLoadingDialog(mContex);
                String tost = "";
                if (ex instanceof TimeoutError) {
                    tost = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    tost = "服务器错误";
                } else {
                    tost = "连接异常";
                }
                Toast.makeText(mContex, tost, Toast.LENGTH_SHORT).show();
            }
        }, mapParams);

    }



}
