/*
 * Shows the caller's list of text strings, one per recycled row, with each string shown exactly as
 * stored.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import com.example.administrator.wechatstorevip.R;

/**
 * 文本编辑页的文案列表：每行显示一条文案，点击由页面处理。
 */
public class GoodsTextAdapter extends BaseAdapter {
    private Context mContex;
    private List<String> mList;

    public GoodsTextAdapter(Context context, List<String> list) {
        this.mContex = context;
        // Held by reference, so edits the caller makes show after notifyDataSetChanged.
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
        // Row ids are positions in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is none to reuse; later binds read the holder from the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContex, R.layout.h5_item_goods_text, null);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The string is put in the row unchanged; an empty string gives a blank row.
        holder.tv_content.setText(mList.get(position));
        return convertView;
    }

    class ViewHolder {
        private TextView tv_content;
    }
}
