/*
 * Shows records of MyTGBean as rows, each with an image, a status badge, a save time, PT_COST, the
 * difference PT_COST minus PT_COST_USE, and the SNum and LNum values. A tapped row opens
 * SpreadResultActivity with the whole bean as a Serializable extra. getView takes the image and
 * title from the first shop_info entry when PT_TYPE is "1", or from the first goods_info entry
 * when it is "2". The list is held by reference from the constructor, and getCount reads its size
 * directly, so it must not be null.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class MySpreadAdapter extends BaseAdapter {

    private Context mContex;
    private List<MyTGBean> mList;

    public MySpreadAdapter(Context context, List<MyTGBean> myTGBeanList) {
        mContex = context;
        mList = myTGBeanList;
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
        return position;
    }


    class ViewHolder{
        private ImageView iv_item_my_spread_image;
        private ImageView iv_item_my_spread_state;
        private TextView tv_item_my_spread_title,tv_item_my_spread_date,tv_item_my_spread_shengyu,tv_item_my_spread_touru;
        private TextView tv_item_my_spread_guyong,tv_item_my_spread_chuangbo;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContex, R.layout.item_my_spread, null);
            viewHolder.iv_item_my_spread_image =  (ImageView)convertView.findViewById(R.id.iv_item_my_spread_image);
            viewHolder.iv_item_my_spread_state =  (ImageView)convertView.findViewById(R.id.iv_item_my_spread_state);
            viewHolder.tv_item_my_spread_title =  (TextView)convertView.findViewById(R.id.tv_item_my_spread_title);
            viewHolder.tv_item_my_spread_date =  (TextView)convertView.findViewById(R.id.tv_item_my_spread_date);
            viewHolder.tv_item_my_spread_shengyu =  (TextView)convertView.findViewById(R.id.tv_item_my_spread_shengyu);
            viewHolder.tv_item_my_spread_touru =  (TextView)convertView.findViewById(R.id.tv_item_my_spread_touru);
            viewHolder.tv_item_my_spread_guyong =  (TextView)convertView.findViewById(R.id.tv_item_my_spread_guyong);
            viewHolder.tv_item_my_spread_chuangbo =  (TextView)convertView.findViewById(R.id.tv_item_my_spread_chuangbo);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        if(mList.size()>0){
            // For PT_TYPE "1" or "2", the matching info list needs at least one entry, or get(0)
            // throws. No other PT_TYPE value sets the image or title.
            if (mList.get(position).getPT_TYPE().equals("1")) {
                if (mList.get(position).getShop_info().get(0).getPIC()!=null&&mList.get(position).getShop_info().get(0).getPIC().length()>0) {
                    Picasso.with(mContex).load(mList.get(position).getShop_info().get(0).getPIC()).placeholder(R.mipmap.ic_haibao_zanwei).into(viewHolder.iv_item_my_spread_image);
                } else {
                    Picasso.with(mContex).cancelRequest(viewHolder.iv_item_my_spread_image);
                    viewHolder.iv_item_my_spread_image.setImageResource(R.mipmap.ic_haibao_zanwei);
                }
                viewHolder.tv_item_my_spread_title.setText(mList.get(position).getShop_info().get(0).getSHOP_NAME());
            }else if (mList.get(position).getPT_TYPE().equals("2")) {
                if (mList.get(position).getGoods_info().get(0).getPIC()!=null&&mList.get(position).getGoods_info().get(0).getPIC().length()>0) {
                    Picasso.with(mContex).load(mList.get(position).getGoods_info().get(0).getPIC()).placeholder(R.mipmap.ic_haibao_zanwei).into(viewHolder.iv_item_my_spread_image);
                } else {
                    Picasso.with(mContex).cancelRequest(viewHolder.iv_item_my_spread_image);
                    viewHolder.iv_item_my_spread_image.setImageResource(R.mipmap.ic_haibao_zanwei);
                }
                viewHolder.tv_item_my_spread_title.setText(mList.get(position).getGoods_info().get(0).getGOODS_NAME());
            }
            // Only "2" and "5" set a badge image.
            if (mList.get(position).getPT_STS().equals("2")) {//推广中
                viewHolder.iv_item_my_spread_state.setImageResource(R.mipmap.state_spread);
            } else if (mList.get(position).getPT_STS().equals("5")){//推广结束
                viewHolder.iv_item_my_spread_state.setImageResource(R.mipmap.state_over);
            }
            try {
                // Parses SAVE_TIME with the seconds pattern and prints it without the seconds.
                // Both formatters use the default time zone, so the shown time is unchanged apart
                // from the dropped seconds. If parsing fails, the raw string is shown instead.
                viewHolder.tv_item_my_spread_date.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mList.get(position).getSAVE_TIME())));
            } catch (ParseException e) {
                viewHolder.tv_item_my_spread_date.setText(mList.get(position).getSAVE_TIME());
            }

            // Both amounts start at 0, so a null field counts as zero. The catch also leaves the
            // rest at 0: if PT_COST is not numeric, costUse is never parsed. For example, "100"
            // and "37.5" show 62.5, while "abc" and "37.5" show 0.0.
            double cost = 0;
            double costUse = 0;
            try {
                if(mList.get(position).getPT_COST()!=null) {
                    cost = Double.parseDouble(mList.get(position).getPT_COST());
                }
                if(mList.get(position).getPT_COST_USE()!=null) {
                    costUse = Double.parseDouble(mList.get(position).getPT_COST_USE());
                }
            } catch (Exception e) {
            }
            viewHolder.tv_item_my_spread_shengyu.setText(String.valueOf(cost-costUse));
            // Shows the raw PT_COST string, not the parsed number. SNum and LNum are shown as
            // returned.
            viewHolder.tv_item_my_spread_touru.setText(mList.get(position).getPT_COST());
            viewHolder.tv_item_my_spread_guyong.setText(mList.get(position).getSNum());
            viewHolder.tv_item_my_spread_chuangbo.setText(mList.get(position).getLNum());

            // The whole row is clickable. The listener is set again on each bind so it reads the
            // item at this call's position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //*查看详情*//
                    Intent intent = new Intent();
                    intent.setClass(mContex,SpreadResultActivity.class);
                    // The bean is cast to Serializable for the extra, so MyTGBean must implement
                    // it or this cast throws ClassCastException.
                    intent.putExtra("data",(Serializable) mList.get(position));
                    mContex.startActivity(intent);
                }
            });
        }
        return convertView;
    }

}
