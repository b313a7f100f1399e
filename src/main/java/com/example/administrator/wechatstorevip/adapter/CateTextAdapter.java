/*
 * Adapts a caller's list of GoodsBean for a list view, with each recycled row showing one item's
 * goods title.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.GoodsBean;

import java.util.List;

/**
 * 分享类型列表：每行显示一个类型名称。
 */
public class CateTextAdapter extends BaseAdapter {
    private Context mContex;
    private List<GoodsBean> mList;

    public CateTextAdapter(Context context, List<GoodsBean> list) {
        this.mContex = context;
        // The list is held by reference, so the caller's later changes show up after
        // notifyDataSetChanged.
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is none to reuse; its ViewHolder is stored in the tag
        // for later binds.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContex, R.layout.h5_item_cate_text, null);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, which replaces the title left over from a reused row.
        holder.tv_content.setText(mList.get(position).getGoodsTitle());
        return convertView;
    }

    class ViewHolder {
        private TextView tv_content;
    }
}
