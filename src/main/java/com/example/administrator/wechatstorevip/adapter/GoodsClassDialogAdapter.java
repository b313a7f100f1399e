/*
 * Feeds a category picker list, with each recycled row showing the TYPE_NAME of one goods category
 * from the caller's list.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.GetGoodsTypeBean;

import java.util.List;

/**
 * 商品分类选择弹窗的列表: one row per goods category, showing its name.
 */
public class GoodsClassDialogAdapter extends BaseAdapter {
    private Context mContex;
    private List<GetGoodsTypeBean.DataBean.GoodsTypeBean> mList;

    public GoodsClassDialogAdapter(Context context, List<GetGoodsTypeBean.DataBean.GoodsTypeBean> list) {
        mContex = context;
        // Held by reference; the caller can swap or refill it and then notify the adapter.
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list can be shown before it has a list to draw
        // from.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated only when no row is offered for reuse; the holder then goes in the tag.
            convertView = View.inflate(mContex, R.layout.spread_item_goods_class_dialog, null);
            viewHolder.tv_item_goods_class_dialog_name = (TextView) convertView.findViewById(R.id.tv_item_goods_class_dialog_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The name is set on every bind, so a reused row never keeps the previous category's name.
        viewHolder.tv_item_goods_class_dialog_name.setText(mList.get(position).getTYPE_NAME());
        return convertView;
    }

    class ViewHolder {
        private TextView tv_item_goods_class_dialog_name;
    }
}
