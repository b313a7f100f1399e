/*
 * Lists text entries, each with an icon that, when tapped, sends cmd 1004 and the entry's DATA_ID
 * by POST to goodsOperate.htm, with the token in the query string. Only a reply with code "0"
 * removes the row from the list and refreshes it. Code "9" goes to the token-expired handling, and
 * other codes show the server message. A loading dialog covers the request and is dismissed when a
 * reply or failure arrives.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.FindTgDataBean;
import com.example.administrator.wechatstorevip.bean.GoodsOperateBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextAdapter extends BaseAdapter {
    private Context mContex;
    private List<FindTgDataBean.DataBean.DocBean> mList;

    public TextAdapter(Context context, List<FindTgDataBean.DataBean.DocBean> list) {
        this.mContex = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null; a null list makes this call fail.
        return mList.size();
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContex, R.layout.text_item, null);
            holder.iv_edit = (ImageView) convertView.findViewById(R.id.iv_edit);
            holder.iv_huishouzhan = (ImageView) convertView.findViewById(R.id.iv_huishouzhan);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The id and token are read when the row is bound and captured by that row's click
        // listener, so a later tap uses these values.
        final String idData = StringUtils.NullToStr(mList.get(position).getDATA_ID());
        final String tokenid = AppUtils.getTokenId(mContex);
        holder.tv_content.setText(mList.get(position).getDATA_MSG());
        holder.iv_huishouzhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDataDelText(idData, tokenid, position);
            }
        });
        return convertView;
    }

    /**
     * Shows a loading dialog before posting. Every GoodsOperateBean reply and every network
     * failure dismisses it.
     */
    private void initDataDelText(String idData, String tokenid, final int position) {
        CommonUtils.showLoadingDialog(mContex);
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "1004");
        params.put("data_id", idData);
        String goodsOperateUrl = VIPConstant.ROOT_URL + "goodsOperate.htm";
        // The token goes in the query string, and the cmd and data_id pairs are passed separately
        // as the POST parameters.
        NetworkUtils.getNetWorkDataPost(mContex, goodsOperateUrl + "?tokenid=" + tokenid, GoodsOperateBean.class, new NetWorkCallBack() {

            @Override
            public void callBack(Object obj) {
                if (obj instanceof GoodsOperateBean) {
                    GoodsOperateBean goodsOperateBean = (GoodsOperateBean) obj;
                    if ("0".equals(goodsOperateBean.getCode())) {
                        // Removes the entry at the position captured when the row was bound, then
                        // notifyDataSetChanged redraws the remaining rows.
                        mList.remove(position);
                        notifyDataSetChanged();
                    } else if ("9".equals(goodsOperateBean.getCode())) {
                        // tokenExpired receives the context cast to Activity, so the adapter must
                        // be built with an Activity.
                        AppUtils.tokenExpired((Activity) mContex);
                    } else {
                        CommonUtils.dismissLoadingDialog(mContex);
                        Toast.makeText(mContex, goodsOperateBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContex);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContex);
                String msg;
                // Volley's TimeoutError and ServerError get their own messages; every other
                // exception shows a general connection error.
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                } else {
                    msg = "连接异常";
                }
                Toast.makeText(mContex, msg, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    /**
     * Holds the row views found once at inflation; only the text and the delete icon are set in
     * getView.
     */
    class ViewHolder {
        private ImageView iv_edit, iv_huishouzhan;
        private TextView tv_content;
    }
}
