/*
 * Binds the caller's list of joined-member records to rows built from the item_vip_spread_user
 * layout. Each row shows an avatar, a name, a phone number, the joining time and a fee.
 * VipSpreadYaoQingAdapter uses the same layout with the fee view hidden. This adapter therefore
 * sets the fee view visible on every bind rather than relying on the layout default.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.GetVipSpreadBean;
import com.example.administrator.wechatstorevip.myview.CircleImageView;
import com.example.administrator.wechatstorevip.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Rows of 已入会: the member's avatar, name, phone, when they joined (TIME) and the fee (FEE).
 */
public class VipSpreadRuHuiAdapter extends BaseAdapter {
    private Context mContext;
    private List<GetVipSpreadBean.DataBean.RuhuiBean> mList;

    public VipSpreadRuHuiAdapter(Context context, List<GetVipSpreadBean.DataBean.RuhuiBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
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
        // A row is inflated only when there is none to reuse; all five views are found once and
        // kept in the holder.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_vip_spread_user, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_pic = (CircleImageView) convertView.findViewById(R.id.iv_item_vip_spread_pic);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_vip_spread_name);
            viewHolder.tv_tel = (TextView) convertView.findViewById(R.id.tv_item_vip_spread_tel);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_item_vip_spread_time);
            viewHolder.tv_fee = (TextView) convertView.findViewById(R.id.tv_item_vip_spread_fee);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GetVipSpreadBean.DataBean.RuhuiBean bean = mList.get(position);
        // An avatar address that is not empty loads through Picasso behind the default head
        // picture; otherwise the default is set directly.
        if (StringUtils.isNotEmpty(bean.getUSER_PIC())) {
            Picasso.with(mContext).load(bean.getUSER_PIC()).placeholder(R.mipmap.head_default).into(viewHolder.iv_pic);
        } else {
            viewHolder.iv_pic.setImageResource(R.mipmap.head_default);
        }
        if (StringUtils.isEmpty(StringUtils.NullToStr(bean.getUSER_NAME()))) {
            viewHolder.tv_name.setText("用户昵称");
        } else {
            viewHolder.tv_name.setText(bean.getUSER_NAME());
        }
        viewHolder.tv_tel.setText(StringUtils.NullToStr(bean.getUSER_TEL()));
        // Example: TIME "2020-01-01" gives "入会时间：2020-01-01".
        viewHolder.tv_time.setText("入会时间：" + StringUtils.NullToStr(bean.getTIME()));
        // Forced visible because the same row layout is also bound by the invited list, which
        // hides this view.
        viewHolder.tv_fee.setVisibility(View.VISIBLE);
        // Example: FEE "99" shows as "99元".
        viewHolder.tv_fee.setText(StringUtils.NullToStr(bean.getFEE()) + "元");
        return convertView;
    }

    class ViewHolder {
        /**
         * Declares the same view set as the invited list's holder, matching the shared layout.
         */
        private CircleImageView iv_pic;
        private TextView tv_name, tv_tel, tv_time, tv_fee;
    }
}
