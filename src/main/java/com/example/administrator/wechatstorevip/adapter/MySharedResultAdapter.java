/*
 * Lists share result records, one row each, with four counters for how often a share went to 朋友圈,
 * 微信, QQ空间 and QQ. Rows are recycled through a ViewHolder kept in the view tag, and each bind
 * rewrites all four labels. Every counter is passed through StringUtils.NullToStr and wrapped in
 * its platform label and the unit 次.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.GetShareResultBean;
import com.example.administrator.wechatstorevip.utils.StringUtils;

import java.util.List;

/**
 * 我的分享效果: the times a share went out on each platform.
 */
public class MySharedResultAdapter extends BaseAdapter {
    private Context mContex;
    private List<GetShareResultBean.DataBean.SHARERESULTBean> mList;

    /**
     * Keeps the caller's list, which the caller refills in place before notifying.
     */
    public MySharedResultAdapter(Context mContex, List<GetShareResultBean.DataBean.SHARERESULTBean> mList) {
        this.mContex = mContex;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // The count comes straight from the held list, which the caller keeps refilled.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflated only when no row is offered for reuse; all four text views are found once and
        // kept in the holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContex, R.layout.item_money_my_shared_result, null);
            viewHolder.tv_money_result_moments = (TextView) convertView.findViewById(R.id.tv_money_result_moments);
            viewHolder.tv_money_result_wechat = (TextView) convertView.findViewById(R.id.tv_money_result_wechat);
            viewHolder.tv_money_result_qzone = (TextView) convertView.findViewById(R.id.tv_money_result_qzone);
            viewHolder.tv_money_result_qq = (TextView) convertView.findViewById(R.id.tv_money_result_qq);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A single record supplies all four counters shown in this row.
        GetShareResultBean.DataBean.SHARERESULTBean result = mList.get(position);
        // Example: MOMENTS "12" is shown as "朋友圈：12次"; the three lines below follow the same
        // pattern for their own platforms.
        viewHolder.tv_money_result_moments.setText("朋友圈：" + StringUtils.NullToStr(result.getMOMENTS()) + "次");
        viewHolder.tv_money_result_wechat.setText("微信：" + StringUtils.NullToStr(result.getWECHAT()) + "次");
        viewHolder.tv_money_result_qzone.setText("QQ空间：" + StringUtils.NullToStr(result.getQZONE()) + "次");
        viewHolder.tv_money_result_qq.setText("QQ：" + StringUtils.NullToStr(result.getQQ()) + "次");
        return convertView;
    }

    /**
     * Caches the four counter views of one row, so binds avoid repeated lookups.
     */
    class ViewHolder {
        private TextView tv_money_result_moments;
        private TextView tv_money_result_wechat;
        private TextView tv_money_result_qzone;
        private TextView tv_money_result_qq;
    }
}
