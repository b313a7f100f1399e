/*
 * Lists online shop links, each row showing "platform: name" with an icon. The icon is picked by
 * matching the platform text against five fixed names, with a fallback icon for anything else.
 * Tapping the open control hands the shop address to whatever installed app can view it.
 */
package com.example.administrator.wechatstorevip.activity.search;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.ShopCardBean;

import java.util.List;

public class ShopTwoAdapter extends BaseAdapter {

    private List<ShopCardBean.DataBean.OnlineShopBean> list;

    public ShopTwoAdapter(List<ShopCardBean.DataBean.OnlineShopBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        return list != null && list.size() != 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, final ViewGroup viewGroup) {

        // Every view is set on each bind, since the row may be recycled from another position.
        CommonViewHolder viewHolder = CommonViewHolder.getViewHolder(view, viewGroup, R.layout.item_shop_card_recommended);
        String os_platform = list.get(i).getOS_PLATFORM();
        String os_name     = list.get(i).getOS_NAME();
        // Captured as final so the click handler opens the address of the entry bound to this row.
        final String os_addr     = list.get(i).getOS_ADDR();
        viewHolder.setText(R.id.two_lv_title_tv, os_platform + ": " + os_name);
        // Only exact text matches pick a platform icon; other spellings or extra spaces fall
        // through to the generic icon.
        if (os_platform.equals("淘宝")){
            viewHolder.setImage(R.id.two_lv_img, R.mipmap.q_taobao);
        }else if (os_platform.equals("京东")) {
            viewHolder.setImage(R.id.two_lv_img, R.mipmap.q_jingdong);
        }else if (os_platform.equals("一号店")) {
            viewHolder.setImage(R.id.two_lv_img, R.mipmap.q_yihaodian);
        }else if (os_platform.equals("天猫")) {
            viewHolder.setImage(R.id.two_lv_img, R.mipmap.q_tianmao);
        }else if (os_platform.equals("微店")) {
            viewHolder.setImage(R.id.two_lv_img, R.mipmap.q_weidian);
        }else {
            viewHolder.setImage(R.id.two_lv_img, R.mipmap.q_qita);
        }
        // Opens OS_ADDR through an implicit VIEW intent using the parent's context. The address
        // opens only if it parses as a URI that some installed app can handle.
        viewHolder.setViewClick(R.id.two_lv_open_tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(os_addr);
                intent.setData(content_url);
                try {
                    // The parent's context is used because this adapter holds no context of its
                    // own.
                    viewGroup.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app can handle this address; leave the list as it is.
                }
            }
        });
        return viewHolder.getItemView();
    }
}
