/*
 * Fills a grid from the caller's list of share records, with each cell showing the share's poster
 * picture and the amount it earned. Cells are recycled through a ViewHolder in the view tag. The
 * picture comes from EP_PIC through Picasso, or a placeholder when none is given. The amount comes
 * from GET with a ￥ prefix.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.GetMoneyBean;
import com.example.administrator.wechatstorevip.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 我的共享: one grid cell a share, its poster and what the share earned.
 */
public class MySpreadSmallAdapter extends BaseAdapter {
    private Context mContex;
    private List<GetMoneyBean.DataBean.MyShareBean> mList;

    /**
     * Keeps the caller's list, which the caller refills in place before notifying.
     */
    public MySpreadSmallAdapter(Context mContex, List<GetMoneyBean.DataBean.MyShareBean> mList) {
        this.mContex = mContex;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // The cell count is the size of the held list, which the caller refills.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Cell ids are positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A cell is inflated only when none is offered for reuse.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContex, R.layout.item_money_my_spread_small, null);
            viewHolder.iv_money_small_haibao = (ImageView) convertView.findViewById(R.id.iv_money_small_haibao);
            viewHolder.tv_money_small_get = (TextView) convertView.findViewById(R.id.tv_money_small_get);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Example for the text below: GET "3.50" shows as "￥3.50".
        String pic = StringUtils.NullToStr(mList.get(position).getEP_PIC());
        // With no picture address, the placeholder is set directly and no request is made.
        if (pic.isEmpty()) {
            viewHolder.iv_money_small_haibao.setImageResource(R.mipmap.ic_haibao_zanwei);
        } else {
            // The placeholder shows until Picasso finishes loading the poster.
            Picasso.with(mContex).load(pic).placeholder(R.mipmap.ic_haibao_zanwei).into(viewHolder.iv_money_small_haibao);
        }
        //挣到的钱
        viewHolder.tv_money_small_get.setText("￥" + StringUtils.NullToStr(mList.get(position).getGET()));
        return convertView;
    }

    class ViewHolder {
        /**
         * Caches the poster image and earnings text of one cell.
         */
        private ImageView iv_money_small_haibao;
        private TextView tv_money_small_get;
    }
}
