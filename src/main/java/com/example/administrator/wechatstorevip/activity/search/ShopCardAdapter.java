/*
 * Creates one view type, the shop card row, from a list of NewPromoteBean: getItemViewType returns
 * SHOP_CARD_ITEM_ONE for every position, so each row uses item_shop_card and is filled from its
 * bean's getRes image and getString text.
 */
package com.example.administrator.wechatstorevip.activity.search;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.example.administrator.wechatstorevip.R;

import java.util.List;

public class ShopCardAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * These ids pick the layout in onCreateViewHolder; only the first is returned by
     * getItemViewType.
     */
    private static final int SHOP_CARD_ITEM_ONE = 1000;
    private static final int SHOP_CARD_ITEM_LV_TWO = 1001;
    private static final int GRID_VIEW = 1002;



    private List<NewPromoteBean> list;

    public ShopCardAdapter(List<NewPromoteBean> list) {
        this.list = list;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type with no layout case, such as GRID_VIEW, would leave this holder null.
        CommonViewHolder lvViewHolder = null;
        switch (viewType){
            case SHOP_CARD_ITEM_ONE:
                lvViewHolder = CommonViewHolder.getViewHolder(parent, R.layout.item_shop_card);
                break;
            case SHOP_CARD_ITEM_LV_TWO:
                lvViewHolder = CommonViewHolder.getViewHolder(parent, R.layout.item_shop_card_recommended);
                break;
            default:
                break;
        }

        return lvViewHolder;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case SHOP_CARD_ITEM_ONE:
                // Both images share the bean's single image resource, and all six text views show
                // the same getString value.
                holder.setImage(R.id.item_shop_card_head_img, list.get(position).getRes());
                holder.setImage(R.id.item_shop_card_shard_img, list.get(position).getRes());
                holder.setText(R.id.item_shop_card_title_tv, list.get(position).getString());
                holder.setText(R.id.item_shop_card_remaining_tv, list.get(position).getString());
                holder.setText(R.id.item_shop_card_input_tv, list.get(position).getString());
                holder.setText(R.id.item_shop_card_hire_tv, list.get(position).getString());
                holder.setText(R.id.item_shop_card_communication_tv, list.get(position).getString());
                holder.setText(R.id.item_shop_card_time, list.get(position).getString());
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is a shop card, the type that onBindViewHolder fills.
        return SHOP_CARD_ITEM_ONE;
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list passed to the constructor, so a null list
        // throws here.
        return list.size();
    }


}
