/*
 * Lists editable goods for an H5 promotion page, styling each row in one of four colour themes
 * fixed at construction. A delete tap removes the row directly. An edit tap reports the position
 * to a listener and remembers it, so a later updateGoods call writes the edited goods back into
 * that same slot. addGoods appends to the list passed to the constructor, which the adapter holds
 * by reference, so the caller's list changes too.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.GoodsBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShopPromotionGoodsAdapter extends BaseAdapter {

    private List<GoodsBean> datas;

    private Context mContext;

    /**
     * Index of the row whose edit was last tapped. It stays -1 until then, which makes updateGoods
     * do nothing.
     */
    private int updatePosition = -1;

    /**
     * Set once in the constructor. Values 1 to 4 select a style in getView, and any other value
     * applies none of them.
     */
    private int theme;

    public ShopPromotionGoodsAdapter(Context mContext,List<GoodsBean> datas, int theme) {
        this.mContext = mContext;
        this.datas = datas;
        this.theme = theme;
    }

    public void addGoods(GoodsBean bean) {
        datas.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Copies the id, image URL, price and title into the existing entry instead of replacing the
     * object. Any other state held on that entry stays as it was.
     */
    public void updateGoods(GoodsBean bean){
        if (updatePosition >= 0) {
            datas.get(updatePosition).setId(bean.getId());
            datas.get(updatePosition).setImgUrl(bean.getImgUrl());
            datas.get(updatePosition).setGoodsPrice(bean.getGoodsPrice());
            datas.get(updatePosition).setGoodsTitle(bean.getGoodsTitle());
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.h5_item_good, null);
            holder = new ViewHolder();
            holder.imgHeader = (ImageView) view.findViewById(R.id.img_goods_header);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_goosds_title);
            holder.tvPrice = (TextView) view.findViewById(R.id.tv_goods_price);
            holder.btnAdd = (TextView) view.findViewById(R.id.btn_update_goods);
            holder.btnDelete = (TextView) view.findViewById(R.id.btn_delete_goods);
            holder.tv_want_buy = (TextView) view.findViewById(R.id.tv_want_buy);
            holder.img_price_bg = (LinearLayout) view.findViewById(R.id.img_price_bg);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        // An empty id marks goods that carry a locally held drawable instead of a server image.
        // The pending Picasso load for this recycled view is cancelled first so it cannot
        // overwrite the drawable. Any other id loads imgUrl, with a placeholder shown meanwhile.
        if ("".equals(datas.get(i).getId())) {
            Picasso.with(mContext).cancelRequest(holder.imgHeader);
            holder.imgHeader.setImageDrawable(datas.get(i).getLoaclImg());
        }else{
            Picasso.with(mContext).load(datas.get(i).getImgUrl()).placeholder(R.mipmap.ic_no_picture).into(holder.imgHeader);
        }
        // 根据模板改变字体及风格
        switch (theme){
            // 红色
            case 1:
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.main_red_light));
                holder.img_price_bg.setBackgroundResource(R.drawable.shape_red);
                holder.tv_want_buy.setTextColor(mContext.getResources().getColor(R.color.main_red_light));
                holder.tv_want_buy.setBackgroundResource(R.drawable.shape_gold);
                holder.btnAdd.setBackgroundColor(mContext.getResources().getColor(R.color.main_red_light));
                break;
            // 黄色
            case 2:
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.main_yellow_light));
                holder.img_price_bg.setBackgroundResource(R.drawable.shape_yellow);
                holder.tv_want_buy.setTextColor(mContext.getResources().getColor(R.color.main_yellow_light));
                holder.tv_want_buy.setBackgroundResource(R.drawable.shape_gold);
                holder.btnAdd.setBackgroundColor(mContext.getResources().getColor(R.color.main_yellow_light));
                break;
            // 蓝色
            case 3:
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.main_blue_light));
                holder.img_price_bg.setBackgroundResource(R.drawable.shape_blue);
                holder.tv_want_buy.setTextColor(mContext.getResources().getColor(R.color.main_blue_light));
                holder.tv_want_buy.setBackgroundResource(R.drawable.shape_white);
                holder.btnAdd.setBackgroundColor(mContext.getResources().getColor(R.color.main_blue_light));
                break;
            // 绿色
            case 4:
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.main_green_light));
                holder.img_price_bg.setBackgroundResource(R.drawable.shape_green);
                holder.tv_want_buy.setTextColor(mContext.getResources().getColor(R.color.main_green_light));
                holder.tv_want_buy.setBackgroundResource(R.drawable.shape_white);
                holder.btnAdd.setBackgroundColor(mContext.getResources().getColor(R.color.main_green_light));
                break;
        }

        holder.tvTitle.setText(datas.get(i).getGoodsTitle());
        holder.tvPrice.setText(datas.get(i).getGoodsPrice());
        // The listener is told first, and updatePosition is set only when a listener is
        // registered. Without a listener the tap has no effect, and a later updateGoods writes
        // nowhere new.
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onGoodsUpdate(i);
                    updatePosition = i;
                }
            }
        });
        // Removes by the index captured at bind time. notifyDataSetChanged then rebinds every
        // visible row, giving each a listener with its new index.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datas.remove(i);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Cached row views kept in the tag so recycled rows skip the lookups.
     */
    class ViewHolder{
        ImageView imgHeader;
        TextView tvTitle;
        TextView tvPrice;
        TextView btnAdd;
        TextView btnDelete;
        LinearLayout img_price_bg;
        TextView tv_want_buy;
    }

    /**
     * Receives the edit taps. It may stay null, in which case edit taps are ignored.
     */
    private OnClickListener onClickListener;

    public void setOnDataUpdateListener(OnClickListener onDataUpdateListener) {
        this.onClickListener = onDataUpdateListener;
    }

    public interface OnClickListener{
        // 修改商品
        void onGoodsUpdate(int position);
    }
}
