/*
 * Binds a list of GoodsBean items to discount-promotion rows, colors each row by one of four
 * numbered themes, and loads each row's picture either from a local drawable or by URL through
 * Picasso. The adapter holds the caller's list and changes it in place: addGoods appends, the
 * delete button removes, and updateGoods overwrites fields. Editing takes two steps. The edit
 * button tells the registered listener which row was tapped and records that row in
 * updatePosition. A later updateGoods call then writes the new values into that recorded row.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.GoodsBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 折扣促销商品列表
 */

public class DisCountPromotionAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference, so addGoods, updateGoods and row deletion change the caller's list
     * itself.
     */
    private List<GoodsBean> datas;

    /**
     * Selects the color set applied in getView: 1 pink, 2 blue, 3 yellow, 4 green; any other value
     * skips the switch and leaves the layout's own colors.
     */
    private int theme;
    /**
     * Stays -1 until an edit button is tapped while a listener is set, and updateGoods does
     * nothing while it is negative.
     */
    private int updatePosition = -1;//点击修改的是哪个条目

    public DisCountPromotionAdapter(Context mContext, List<GoodsBean> datas, int theme) {
        this.mContext = mContext;
        this.datas = datas;
        this.theme = theme;
    }

    public void addGoods(GoodsBean goodsBean) {
        datas.add(goodsBean);
        notifyDataSetChanged();
    }

    /**
     * Copies id, image URL, price, title and content from the given bean into the row recorded by
     * updatePosition; last price, discount and local image stay as they were. Example: after the
     * edit button on row 2 is tapped, updateGoods(bean) rewrites row 2 and redraws the list.
     */
    public void updateGoods(GoodsBean goodsBean) {
        if (updatePosition >= 0) {
            datas.get(updatePosition).setId(goodsBean.getId());
            datas.get(updatePosition).setImgUrl(goodsBean.getImgUrl());
            datas.get(updatePosition).setGoodsPrice(goodsBean.getGoodsPrice());
            datas.get(updatePosition).setGoodsTitle(goodsBean.getGoodsTitle());
            datas.get(updatePosition).setGoodsContent(goodsBean.getGoodsContent());
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view gets zero rows.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Builds the row and its holder only for a fresh view; a recycled convertView brings its
        // holder back through the tag set below, which skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_discount_goods, null);
            holder = new ViewHolder();
            holder.imgHeader = (ImageView) convertView.findViewById(R.id.img_goods_header);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_goosds_title);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_goosds_content);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_goods_price);
            holder.btnAdd = (TextView) convertView.findViewById(R.id.btn_update_goods);
            holder.btnDelete = (TextView) convertView.findViewById(R.id.btn_delete_goods);
            holder.tv_want_buy = (TextView) convertView.findViewById(R.id.tv_want_buy);
            holder.tv_last_price = (TextView) convertView.findViewById(R.id.tv_last_price);
            holder.tv_goods_chekou = (TextView) convertView.findViewById(R.id.tv_goods_chekou);
            holder.tv_fu = (TextView) convertView.findViewById(R.id.tv_fu);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // An item with an empty id takes its picture from the local drawable. Any pending Picasso
        // request on this recycled ImageView is cancelled first, so a late network load cannot
        // overwrite the local picture.
        if ("".equals(datas.get(position).getId())) {
            Picasso.with(mContext).cancelRequest(holder.imgHeader);
            holder.imgHeader.setImageDrawable(datas.get(position).getLoaclImg());
        } else {
            // Other items load by URL and show the placeholder until the image arrives.
            Picasso.with(mContext).load(datas.get(position).getImgUrl()).placeholder(R.mipmap.ic_no_picture).into(holder.imgHeader);
        }
        // Each case colors the same views (title, content, price, last price, discount badge,
        // currency mark, buy button and edit button), so the themes differ only in colors and
        // button background.
        switch (theme) {
            case 1:
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.promotion_pink_text));
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.promotion_pink_text));
                holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.promotion_pink_deep));
                holder.tv_last_price.setTextColor(mContext.getResources().getColor(R.color.promotion_pink_deep));
                holder.tv_goods_chekou.setBackgroundColor(mContext.getResources().getColor(R.color.promotion_pink_deep));
                holder.tv_fu.setTextColor(mContext.getResources().getColor(R.color.promotion_pink_deep));
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.promotion_pink_text));
                holder.tv_want_buy.setBackgroundResource(R.mipmap.promotion_btn_bg_01);
                holder.btnAdd.setBackgroundColor(mContext.getResources().getColor(R.color.main_red_light));
                break;
            case 2:
                holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.promotion_blue_deep));
                holder.tv_last_price.setTextColor(mContext.getResources().getColor(R.color.promotion_blue_deep));
                holder.tv_goods_chekou.setBackgroundColor(mContext.getResources().getColor(R.color.promotion_blue_deep));
                holder.tv_fu.setTextColor(mContext.getResources().getColor(R.color.promotion_blue_deep));

                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.promotion_blue_text));
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.promotion_blue_text));
                holder.tv_want_buy.setBackgroundResource(R.mipmap.promotion_btn_bg_02);
                holder.btnAdd.setBackgroundColor(mContext.getResources().getColor(R.color.main_blue_light));
                break;
            case 3:
                holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.promotion_yellow_deep));
                holder.tv_last_price.setTextColor(mContext.getResources().getColor(R.color.promotion_yellow_deep));
                holder.tv_goods_chekou.setBackgroundColor(mContext.getResources().getColor(R.color.promotion_yellow_deep));
                holder.tv_fu.setTextColor(mContext.getResources().getColor(R.color.promotion_yellow_deep));
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.promotion_yellow_text));
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.promotion_yellow_text));
                holder.tv_want_buy.setBackgroundResource(R.mipmap.promotion_btn_bg_03);
                holder.btnAdd.setBackgroundColor(mContext.getResources().getColor(R.color.main_yellow_light));
                break;
            case 4:
                holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.promotion_green_deep));
                holder.tv_last_price.setTextColor(mContext.getResources().getColor(R.color.promotion_green_deep));
                holder.tv_goods_chekou.setBackgroundColor(mContext.getResources().getColor(R.color.promotion_green_deep));
                holder.tv_fu.setTextColor(mContext.getResources().getColor(R.color.promotion_green_deep));
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.promotion_green_text));
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.promotion_green_text));
                holder.tv_want_buy.setBackgroundResource(R.mipmap.promotion_btn_bg_04);
                holder.btnAdd.setBackgroundColor(mContext.getResources().getColor(R.color.main_green_light));
                break;
        }
        holder.tvTitle.setText(datas.get(position).getGoodsTitle());
        holder.tvPrice.setText(datas.get(position).getGoodsPrice());
        holder.tvContent.setText(datas.get(position).getGoodsContent());

        // The old price gets a currency sign, so 99 shows as ￥99.
        holder.tv_last_price.setText("￥" + datas.get(position).getGoodsLastPrice());
        // The strike-through flag is ORed into the existing paint flags so the others stay set,
        // and repeating it on a recycled row changes nothing.
        holder.tv_last_price.getPaint().setFlags(holder.tv_last_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The discount figure is followed by 折, so 8 becomes 8折.
        holder.tv_goods_chekou.setText(datas.get(position).getGoodsChekou() + "折");

        // Listeners are reattached on every bind so the captured position matches the item this
        // recycled view now shows.
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The listener hears the position first, then updatePosition records it for
                    // the later updateGoods call.
                    onClickListener.onGoodsUpdate(position);
                    updatePosition = position;
                }
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the item from the shared list directly, without any listener callback.
                // The refresh rebinds the visible rows so their buttons capture the shifted
                // positions.
                datas.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView imgHeader;
        TextView tvTitle;
        TextView tvContent;
        TextView tvPrice;
        TextView btnAdd;
        TextView btnDelete;
        TextView tv_fu;
        TextView tv_want_buy;
        TextView tv_last_price;
        TextView tv_goods_chekou;
    }

    /**
     * Implemented by the screen that edits goods, which receives the tapped row's index. It is
     * called only when a listener was set through setOnDataUpdateListener.
     */
    public interface OnClickListener {
        void onGoodsUpdate(int position);
    }

    private OnClickListener onClickListener;

    public void setOnDataUpdateListener(OnClickListener listener) {
        this.onClickListener = listener;
    }
}
