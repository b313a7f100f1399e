/*
 * Shows an editable list of GoodsBean items in item_chekou_goods rows, colored by one of four
 * themes fixed at construction. addGoods, updateGoods and the delete button all change the list
 * reference given to the constructor, and each is followed by notifyDataSetChanged. Editing takes
 * two steps: the edit button reports its position through OnClickListener.onGoodsUpdate and
 * records it in updatePosition, and the caller later hands the new values to updateGoods, which
 * copies them into the item at that position. Items with an empty id show a locally held drawable;
 * the others load imgUrl with Picasso.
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

public class ReductionPromotionAdapter extends BaseAdapter {

    private Context mContext;
    private List<GoodsBean> datas;
    /**
     * Values 1 to 4 select the pink, blue, yellow and green colors in getView; any other value
     * applies none.
     */
    private int theme;

    /**
     * Set through setOnDataUpdateListener. While it is null the edit button does nothing, so no
     * position is recorded.
     */
    private OnClickListener onClickListener;

    public void setOnDataUpdateListener(OnClickListener onDataUpdateListener) {
        onClickListener = onDataUpdateListener;
    }

    /**
     * -1 means no edit has been requested yet, and updateGoods ignores calls until then. It is
     * never reset afterwards, so a later updateGoods writes to the same position again.
     */
    private int updatePosition = -1;  //要更新的商品位置

    public ReductionPromotionAdapter(Context mContext, List<GoodsBean> datas, int theme) {
        this.mContext = mContext;
        this.datas = datas;
        this.theme = theme;
    }

    /**
     * 添加商品
     * @param goodsBean
     */
    public void addGoods(GoodsBean goodsBean){
        // Appends to the caller's own list and refreshes the rows.
        this.datas.add(goodsBean);
        notifyDataSetChanged();
    }

    public void updateGoods(GoodsBean goodsBean){

        // Fields are copied into the existing item instead of replacing it, so the list keeps the
        // same object at that position.
        if (updatePosition >= 0){
            this.datas.get(updatePosition).setId(goodsBean.getId());
            this.datas.get(updatePosition).setImgUrl(goodsBean.getImgUrl());
            this.datas.get(updatePosition).setGoodsPrice(goodsBean.getGoodsPrice());
            this.datas.get(updatePosition).setGoodsTitle(goodsBean.getGoodsTitle());
            this.datas.get(updatePosition).setGoodsContent(goodsBean.getGoodsContent());
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        // A null list gives 0 rows.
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
        // A null view is inflated and its children are looked up once. A reused view returns its
        // holder from the tag.
        if (view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_chekou_goods, null);
            holder = new ViewHolder();
            holder.imgHeader = (ImageView) view.findViewById(R.id.img_goods_header);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_goosds_title);
            holder.tvContent = (TextView) view.findViewById(R.id.tv_goosds_content);
            holder.tvPrice = (TextView) view.findViewById(R.id.tv_goods_price);
            holder.btnAdd = (TextView) view.findViewById(R.id.btn_update_goods);
            holder.btnDelete = (TextView) view.findViewById(R.id.btn_delete_goods);
            holder.tv_want_buy = (TextView)view.findViewById(R.id.tv_want_buy);
            holder.tv_fu = (TextView) view.findViewById(R.id.tv_fu);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        // Only an id equal to the empty string selects the local drawable. Any other id, including
        // null, goes to Picasso, which shows ic_no_picture until the load ends.
        if ("".equals(datas.get(i).getId())){
            holder.imgHeader.setImageDrawable(datas.get(i).getLoaclImg());
        }else {
            Picasso.with(mContext)
                    .load(datas.get(i).getImgUrl())
                    .placeholder(R.mipmap.ic_no_picture)
                    .into(holder.imgHeader);
        }

        // Every theme sets the same six views. The default case leaves them as the layout or an
        // earlier bind left them.
        switch (theme){
            case 1:
                holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.promotion_pink_deep));
                holder.tv_fu.setTextColor(mContext.getResources().getColor(R.color.promotion_pink_deep));
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.promotion_pink_text));
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.promotion_pink_text));
                holder.tv_want_buy.setBackgroundResource(R.mipmap.promotion_btn_bg_01);
                holder.btnAdd.setBackgroundColor(mContext.getResources().getColor(R.color.main_red_light));
                break;
            case 2:
                holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.promotion_blue_deep));
                holder.tv_fu.setTextColor(mContext.getResources().getColor(R.color.promotion_blue_deep));
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.promotion_blue_text));
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.promotion_blue_text));
                holder.tv_want_buy.setBackgroundResource(R.mipmap.promotion_btn_bg_02);
                holder.btnAdd.setBackgroundColor(mContext.getResources().getColor(R.color.main_blue_light));
                break;
            case 3:
                holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.promotion_yellow_deep));
                holder.tv_fu.setTextColor(mContext.getResources().getColor(R.color.promotion_yellow_deep));
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.promotion_yellow_text));
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.promotion_yellow_text));
                holder.tv_want_buy.setBackgroundResource(R.mipmap.promotion_btn_bg_03);
                holder.btnAdd.setBackgroundColor(mContext.getResources().getColor(R.color.main_yellow_light));
                break;
            case 4:
                holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.promotion_green_deep));
                holder.tv_fu.setTextColor(mContext.getResources().getColor(R.color.promotion_green_deep));
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.promotion_green_text));
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.promotion_green_text));
                holder.tv_want_buy.setBackgroundResource(R.mipmap.promotion_btn_bg_04);
                holder.btnAdd.setBackgroundColor(mContext.getResources().getColor(R.color.main_green_light));
                break;
            default:
                break;
        }
        holder.tvTitle.setText(datas.get(i).getGoodsTitle());
        holder.tvPrice.setText(datas.get(i).getGoodsPrice());
        holder.tvContent.setText(datas.get(i).getGoodsContent());

        // onGoodsUpdate runs before updatePosition is stored, so updateGoods has to be called
        // after this handler returns for the update to reach position i.
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null){
                    onClickListener.onGoodsUpdate(i);
                    updatePosition = i;
                }
            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // remove(i) uses the position captured at bind time. notifyDataSetChanged then
                // rebinds the rows, giving every listener its new position.
                datas.remove(i);
                notifyDataSetChanged();
            }
        });

        return view;
    }

    /**
     * Receives the position of the row whose edit button was tapped.
     */
    public interface OnClickListener{
        void onGoodsUpdate(int i);
    }

    /**
     * Caches one row's child views so findViewById runs only when a row is inflated.
     */
    class ViewHolder{
        LinearLayout img_price_bg;
        ImageView imgHeader;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvContent;
        TextView btnAdd;
        TextView btnDelete;
        TextView tv_want_buy;
        TextView tv_fu;
    }
}
