/*
 * Binds a list of MyTGBean promotion records to rows of item_my_spread for a ListView. getView
 * inflates a row once and keeps its views in a ViewHolder stored as the view's tag. It then fills
 * the row: picture and title come from the first shop_info or goods_info entry according to
 * PT_TYPE, a state icon from PT_STS, and also the save time, the remaining amount and the PT_COST,
 * SNum and LNum texts. Tapping a row opens SpreadResultActivity with that record. The adapter
 * keeps the list reference it is given, so changes the caller makes to that list show once the
 * adapter is notified.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.spread.SpreadResultActivity;
import com.example.administrator.wechatstorevip.bean.MyTGBean;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

public class MySpreadOneAdapter extends BaseAdapter {
    private List<MyTGBean> mList;
    private Context mContex;

    public MySpreadOneAdapter(Context mContext, List<MyTGBean> list) {
        mContex = mContext; //上下文
        mList = list; //集合
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view is inflated and its child views are looked up once. A recycled view brings
        // its ViewHolder back from the tag, so the values set below overwrite those an earlier row
        // left.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContex, R.layout.item_my_spread, null);
            holder.iv_item_my_spread_image = (ImageView) view.findViewById(R.id.iv_item_my_spread_image);
            holder.iv_item_my_spread_state = (ImageView) view.findViewById(R.id.iv_item_my_spread_state);
            holder.tv_item_my_spread_title = (TextView) view.findViewById(R.id.tv_item_my_spread_title);
            holder.tv_item_my_spread_date = (TextView) view.findViewById(R.id.tv_item_my_spread_date);
            holder.tv_item_my_spread_shengyu = (TextView) view.findViewById(R.id.tv_item_my_spread_shengyu);
            holder.tv_item_my_spread_touru = (TextView) view.findViewById(R.id.tv_item_my_spread_touru);
            holder.tv_item_my_spread_guyong = (TextView) view.findViewById(R.id.tv_item_my_spread_guyong);
            holder.tv_item_my_spread_chuangbo = (TextView) view.findViewById(R.id.tv_item_my_spread_chuangbo);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (mList.size() > 0) {
            // PT_TYPE "1" takes the shop branch and "2" the goods branch. Both read entry 0 of
            // their info list, so that list must hold at least one entry for these rows.
            if (mList.get(i).getPT_TYPE().equals("1")) { //店铺
                // A null or empty PIC skips the load and shows the placeholder.
                if (mList.get(i).getShop_info().get(0).getPIC() != null && mList.get(i).getShop_info().get(0).getPIC().length() > 0) {
                    Picasso.with(mContex).load(mList.get(i).getShop_info().get(0).getPIC()).placeholder(R.mipmap.ic_haibao_zanwei).into(holder.iv_item_my_spread_image);
                } else {
                    // Cancels any load still pending for this recycled ImageView, so a picture
                    // requested for an earlier row cannot land after the placeholder is set.
                    Picasso.with(mContex).cancelRequest(holder.iv_item_my_spread_image);
                    holder.iv_item_my_spread_image.setImageResource(R.mipmap.ic_haibao_zanwei);
                }
                holder.tv_item_my_spread_title.setText(mList.get(i).getShop_info().get(0).getSHOP_NAME());
            } else if (mList.get(i).getPT_TYPE().equals("2")) { //商品
                if (mList.get(i).getGoods_info().get(0).getPIC() != null && mList.get(i).getGoods_info().get(0).getPIC().length() > 0) {
                    Picasso.with(mContex).load(mList.get(i).getGoods_info().get(0).getPIC()).placeholder(R.mipmap.ic_haibao_zanwei).into(holder.iv_item_my_spread_image);
                } else {
                    Picasso.with(mContex).cancelRequest(holder.iv_item_my_spread_image);
                    holder.iv_item_my_spread_image.setImageResource(R.mipmap.ic_haibao_zanwei);
                }
                holder.tv_item_my_spread_title.setText(mList.get(i).getGoods_info().get(0).getGOODS_NAME());
            }
            if (mList.get(i).getPT_STS().equals("2")) { //传播中
                holder.iv_item_my_spread_state.setImageResource(R.mipmap.state_spread);
            } else if (mList.get(i).getPT_STS().equals("5")) { //结束
                holder.iv_item_my_spread_state.setImageResource(R.mipmap.state_over);
            }

            // SAVE_TIME is parsed with seconds and formatted again without them, so a value ending
            // 14:20:33 shows as ending 14:20. A null or unparsable value reaches the catch and is
            // shown as it came.
            try {
                SimpleDateFormat formatToYYYYMMDD = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                holder.tv_item_my_spread_date.setText(formatToYYYYMMDD.format(format.parse(mList.get(i).getSAVE_TIME())));
            } catch (Exception e) {
                holder.tv_item_my_spread_date.setText(mList.get(i).getSAVE_TIME());
            }

            // Both amounts start at 0.0, so a null field counts as zero. One try covers both
            // parses: PT_COST "100" with PT_COST_USE "40" shows "60.0", but if PT_COST fails to
            // parse, the second parse is skipped and "0.0" is shown.
            double dPT_COST = 0.0;
            double dPT_COST_USE = 0.0;
            try {
                if (mList.get(i).getPT_COST() != null) {
                    dPT_COST = Double.parseDouble(mList.get(i).getPT_COST());
                }
                if (mList.get(i).getPT_COST_USE() != null) {
                    dPT_COST_USE = Double.parseDouble(mList.get(i).getPT_COST_USE());
                }
            } catch (Exception e) {

            }
            holder.tv_item_my_spread_shengyu.setText(String.valueOf(dPT_COST - dPT_COST_USE));
            // The invested amount is shown as the raw PT_COST text, while the remaining amount
            // above is the printed double.
            holder.tv_item_my_spread_touru.setText(mList.get(i).getPT_COST()); //投入
            holder.tv_item_my_spread_guyong.setText(mList.get(i).getSNum()); //雇佣
            holder.tv_item_my_spread_chuangbo.setText(mList.get(i).getLNum()); //传播
        }

        // A new listener is set on every bind, so the captured position i matches the row now
        // shown and not the one the recycled view held before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContex, SpreadResultActivity.class);
                // The cast requires MyTGBean to be Serializable; otherwise a ClassCastException is
                // thrown when the row is tapped.
                intent.putExtra("data", (Serializable) mList.get(i));
                mContex.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Caches one row's child views so findViewById runs only when a row is inflated.
     */
    class ViewHolder {
        private ImageView iv_item_my_spread_image; //宣传图片
        private ImageView iv_item_my_spread_state; //状态
        private TextView tv_item_my_spread_title; //标题
        private TextView tv_item_my_spread_date;//时间
        private TextView tv_item_my_spread_shengyu; //剩余金额
        private TextView tv_item_my_spread_touru;// 投入
        private TextView tv_item_my_spread_guyong; //雇佣数
        private TextView tv_item_my_spread_chuangbo; //传播数
    }
}
