/*
 * Binds a list of goods beans to rows of R.layout.item_good. Each row shows an image, a sale-state
 * badge, a hot icon, the name and two prices, the second one struck through. getView reuses rows
 * through a ViewHolder kept in each row's tag and re-binds every field on each call, so a recycled
 * row takes on the new item. Taps on the top area, and in normal mode on the preview, edit and
 * spread buttons, go by position to a single GoodsEventListener. selectMode is fixed in the
 * constructor and decides whether the bottom action bar appears, and refreshData swaps the list
 * and redraws.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.GetGoodsBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GoodsManagerListAdapter extends BaseAdapter {

    private Context mContex;
    /**
     * Held by reference and may be null, since getCount treats null as an empty list.
     */
    private List<GetGoodsBean.DataBean.GoodsTypeBean.GoodsBean> mList;
    /**
     * Stays null until setGoodsEventListener is called, so every click handler checks it before
     * calling.
     */
    private GoodsEventListener mGoodsEventListener;
    private boolean selectMode;//是否设置为选择模式,true:选择模式,

    public GoodsManagerListAdapter(Context context, boolean selectMode, List<GetGoodsBean.DataBean.GoodsTypeBean.GoodsBean> list) {
        mContex = context;
        mList = list;
        this.selectMode = selectMode;
    }

    @Override
    public int getCount() {
        // A null or empty list reports 0 rows, so the list view asks for no row and getView is not
        // reached.
        if (mList == null || mList.size() == 0) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever refreshData changes the list.
        return position;
    }

    //设置监听
    public void setGoodsEventListener(GoodsEventListener moreEventListener) {
        // Replaces any earlier listener. Passing null makes every row tap do nothing.
        mGoodsEventListener = moreEventListener;
    }

    /**
     * Caches a row's child views so that findViewById runs only once per inflated row.
     */
    class ViewHolder{
        private LinearLayout ll_item_good_top;//整个item除底部按钮区域
        private ImageView iv_item_good_image;
        private ImageView iv_item_good_state;
        private ImageView iv_item_good_hot;//热点图标
        private TextView tv_item_good_name;
        private TextView tv_item_good_price;
        private TextView tv_item_good_price2;
        private LinearLayout ll_item_good_bottom;//底部操作按钮布局
        private LinearLayout ll_item_good_preview;
        private LinearLayout ll_item_good_edit;
        private LinearLayout ll_item_good_spread;
        private View v_item_good_line;//底部操作布局顶部的 分割线
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new row is inflated and searched. A recycled convertView already carries its
        // holder in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContex, R.layout.item_good, null);
            viewHolder.ll_item_good_top = (LinearLayout) convertView.findViewById(R.id.ll_item_good_top);
            viewHolder.iv_item_good_image = (ImageView) convertView.findViewById(R.id.iv_item_good_image);
            viewHolder.iv_item_good_state = (ImageView) convertView.findViewById(R.id.iv_item_good_state);
            viewHolder.iv_item_good_hot = (ImageView) convertView.findViewById(R.id.iv_item_good_hot);
            viewHolder.tv_item_good_name = (TextView) convertView.findViewById(R.id.tv_item_good_name);

            viewHolder.tv_item_good_price = (TextView) convertView.findViewById(R.id.tv_item_good_price);
            viewHolder.tv_item_good_price2 = (TextView) convertView.findViewById(R.id.tv_item_good_price2);

            // ORs the strike-through flag into the existing paint flags once at inflation. Because
            // the flag lives on the TextView's Paint, it stays set when the row is recycled.
            viewHolder.tv_item_good_price2.getPaint().setFlags(viewHolder.tv_item_good_price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置横线

            viewHolder.ll_item_good_bottom = (LinearLayout) convertView.findViewById(R.id.ll_item_good_bottom);
            viewHolder.ll_item_good_preview = (LinearLayout) convertView.findViewById(R.id.ll_item_good_preview);
            viewHolder.ll_item_good_edit = (LinearLayout) convertView.findViewById(R.id.ll_item_good_edit);
            viewHolder.ll_item_good_spread = (LinearLayout) convertView.findViewById(R.id.ll_item_good_spread);
            viewHolder.v_item_good_line = convertView.findViewById(R.id.v_item_good_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A null or empty URL takes the else branch. Cancelling the pending Picasso load for this
        // recycled ImageView keeps an earlier row's download from landing after the default image
        // is set.
        if (mList.get(position).getURL() != null && mList.get(position).getURL().length() > 0) {
            Picasso.with(mContex).load(mList.get(position).getURL())
                    .placeholder(R.mipmap.ic_image_default)
                    .into(viewHolder.iv_item_good_image);
        } else {
            Picasso.with(mContex).cancelRequest(viewHolder.iv_item_good_image);
            viewHolder.iv_item_good_image.setImageResource(R.mipmap.ic_image_default);
        }


        // This is a string comparison, so a null GOODS_STS throws here. Only "1" gives the
        // state_down badge, and any other value gives state_sale.
        if (mList.get(position).getGOODS_STS().equals("1")) {//上架0下架1
            viewHolder.iv_item_good_state.setImageResource(R.mipmap.state_down);
        } else {
            viewHolder.iv_item_good_state.setImageResource(R.mipmap.state_sale);
        }

        // Only "0" shows the hot icon. Every other value hides it with GONE, which also frees its
        // space.
        if (mList.get(position).getGOODS_HOT().equals("0")) {//热品0非热品1
            viewHolder.iv_item_good_hot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_item_good_hot.setVisibility(View.GONE);
        }

        viewHolder.tv_item_good_name.setText(mList.get(position).getGOODS_NAME());

        viewHolder.tv_item_good_name.setText(mList.get(position).getGOODS_NAME());
        // Both prices are the bean's values with the ￥ sign in front, so a null value shows as
        // "￥null".
        viewHolder.tv_item_good_price.setText("￥" + mList.get(position).getGOODS_PRICE());
        viewHolder.tv_item_good_price2.setText("￥" + mList.get(position).getGOODS_DIS_PRICE());


        //点击事件
        viewHolder.ll_item_good_top.setOnClickListener(new View.OnClickListener() {
            // A new listener is attached on each bind and captures this call's final position, so
            // a recycled row reports the item it now shows.
            @Override
            public void onClick(View v) {
                if (mGoodsEventListener != null) {
                    mGoodsEventListener.onGoodsClick(position);
                }
            }
        });

        //是否设置为选择模式
        if (selectMode) {//选择模式
            // Select mode hides the action bar and its divider and sets no button listeners, so
            // only the top-area tap reaches the listener.
            viewHolder.ll_item_good_bottom.setVisibility(View.GONE);
            viewHolder.v_item_good_line.setVisibility(View.GONE);

        } else {//正常模式
            // Normal mode shows the bar and binds its three buttons to this position.
            viewHolder.ll_item_good_bottom.setVisibility(View.VISIBLE);
            viewHolder.v_item_good_line.setVisibility(View.VISIBLE);

            //点击事件
            viewHolder.ll_item_good_preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mGoodsEventListener != null) {
                        mGoodsEventListener.onGoodsPreview(position);
                    }
                }
            });
            viewHolder.ll_item_good_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mGoodsEventListener != null) {
                        mGoodsEventListener.onGoodsEdit(position);
                    }
                }
            });
            viewHolder.ll_item_good_spread.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mGoodsEventListener != null) {
                        mGoodsEventListener.onGoodsSpread(position);
                    }
                }
            });
        }

        return convertView;
    }

    //刷新数据源
    public void refreshData(List<GetGoodsBean.DataBean.GoodsTypeBean.GoodsBean> list) {
        // Stores the new list by reference. notifyDataSetChanged makes the list call getCount and
        // getView again, and a null list shows no rows.
        mList = list;
        notifyDataSetChanged();
    }

    //设置监听的接口
    public interface GoodsEventListener {
        /**
         * Each callback receives the row position, an index into the list most recently given to
         * the adapter.
         */
        void onGoodsClick(int position);//item点击

        void onGoodsPreview(int position);//预览

        void onGoodsEdit(int position);//编辑

        void onGoodsSpread(int position);//立即推广

    }



}
