/*
 * Fills one list row per poster entry, binding its picture, title, balance, input, hire and spread
 * counts and time into the row, then choosing a status badge and wiring three tap areas. The
 * picture and info areas open H5AdvertisingActivity with a title and page id chosen by the entry's
 * type, and pass PT_KEY as user_id. Unless the status is 5, the share area first asks
 * CommonUtils.getShareId for an id. It then builds a share title, page URL and text from the entry
 * and hands them to showShare. showShare fills a SharePopupWindow through ShareSDKUtils and shows
 * it at the bottom of the screen.
 */
package com.example.administrator.wechatstorevip.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.sharesdk.framework.PlatformActionListener;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.ShareModel;
import com.example.administrator.wechatstorevip.bean.ShopCardBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.myview.SharePopupWindow;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.ShareSDKUtils;

import java.util.List;

public class ShopOneAdapter extends BaseAdapter {

    /**
     * Entries to show, one per row; the caller's list is kept as given, so rows reflect whatever
     * it holds when the list view asks.
     */
    private List<ShopCardBean.DataBean.PostersBean> list;
    /**
     * Used to start activities and to build the share popup; the share path casts it to Activity,
     * so it must be one there.
     */
    private Context mContext;

    public ShopOneAdapter(List<ShopCardBean.DataBean.PostersBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 rows, so getView is never asked for a position
        // in them.
        return list != null && list.size() != 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // The position comes from the list view and is expected in 0..getCount()-1.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids follow positions rather than entries.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // Every view below is set on each call, since the row handed in may be recycled from
        // another position.
        CommonViewHolder holder = CommonViewHolder.getViewHolder(view, viewGroup, R.layout.item_shop_card);

        final String title  = list.get(i).getTitle();//名字
        final String pic    = list.get(i).getPIC();//图片
        String other_money  = String.valueOf(list.get(i).getOTHER_MONEY());//余额
        String pt_cost      = String.valueOf(list.get(i).getPT_COST());//投入
        String look_num     = String.valueOf(list.get(i).getLOOK_NUM());//传播
        String share_num    = String.valueOf(list.get(i).getSHARE_NUM());//雇佣
        String save_time    = list.get(i).getSAVE_TIME();//发布时间
        int shared          = list.get(i).getShared();
        int pt_sts          = list.get(i).getPT_STS();//状态
        final String pt_key = list.get(i).getPT_KEY();
        final String goods_price = String.valueOf(list.get(i).getGOODS_PRICE());
        final String pt_id = list.get(i).getPT_ID();//店铺或者商品的ID
        final int pt_type = list.get(i).getPT_TYPE();//1店铺2商品
        holder.setImage(R.id.item_shop_card_head_img, pic);
        holder.setText(R.id.item_shop_card_title_tv, title);
        holder.setText(R.id.item_shop_card_remaining_tv,"￥" +other_money);
        holder.setText(R.id.item_shop_card_input_tv,"投入：￥" +pt_cost);
        holder.setText(R.id.item_shop_card_hire_tv, "雇佣：" +share_num);
        holder.setText(R.id.item_shop_card_communication_tv, "传播：" + look_num);
        holder.setText(R.id.item_shop_card_time, save_time);

        // Order matters here. shared == 1 takes precedence over pt_sts, then states 2 and 5 each
        // get a badge. Any other combination clears the label background.
        if (shared == 1){
            holder.setImageBackground(R.id.item_shop_card_label_img,R.drawable.state_share);
        } else if (pt_sts == 2){
            holder.setImageBackground(R.id.item_shop_card_label_img,R.drawable.state_spread);
        } else if (pt_sts == 5){
            holder.setImageBackground(R.id.item_shop_card_label_img,R.drawable.state_over);
        } else {
            // Passing 0 removes a badge that a recycled row may still carry from an earlier entry.
            holder.setImageBackground(R.id.item_shop_card_label_img,0);
        }

        // The picture area and the info area both open the same preview: type 1 gets page "6"
        // titled as shop info, and any other type gets page "7" titled as goods info.
        holder.setViewClick(R.id.item_shop_card_img_rl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转模板
                if (pt_type == 1){
                    Intent previewIntent = new Intent();
                    previewIntent.setClass(mContext, H5AdvertisingActivity.class);
                    previewIntent.putExtra("title","店铺信息");
                    previewIntent.putExtra("html_id","6");
                    // The entry is read again at tap time by position i, not taken from the values
                    // bound above.
                    previewIntent.putExtra("user_id",list.get(i).getPT_KEY());
                    mContext.startActivity(previewIntent);
                } else {
                    Intent previewIntent = new Intent();
                    previewIntent.setClass(mContext, H5AdvertisingActivity.class);
                    previewIntent.putExtra("title","商品信息");
                    previewIntent.putExtra("html_id","7");
                    previewIntent.putExtra("user_id",list.get(i).getPT_KEY());
                    mContext.startActivity(previewIntent);
                }
            }
        });

        // Same handling as the picture area, so a tap on the info block opens the same page.
        holder.setViewClick(R.id.item_shop_card_info_ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转模板
                if (pt_type == 1){
                    Intent previewIntent = new Intent();
                    previewIntent.setClass(mContext, H5AdvertisingActivity.class);
                    previewIntent.putExtra("title","店铺信息");
                    previewIntent.putExtra("html_id","6");
                    previewIntent.putExtra("user_id",list.get(i).getPT_KEY());
                    mContext.startActivity(previewIntent);
                } else {
                    Intent previewIntent = new Intent();
                    previewIntent.setClass(mContext, H5AdvertisingActivity.class);
                    previewIntent.putExtra("title","商品信息");
                    previewIntent.putExtra("html_id","7");
                    previewIntent.putExtra("user_id",list.get(i).getPT_KEY());
                    mContext.startActivity(previewIntent);
                }
            }
        });

        // State 5 shows the grey share icon and clears the share click handler in this branch.
        if (pt_sts == 5){
            holder.setImage(R.id.item_shop_card_shard_img, R.mipmap.share_gray);
            holder.setViewClick(R.id.item_shop_card_shard_ll, null);
        } else {
            holder.setImage(R.id.item_shop_card_shard_img, R.mipmap.qun_sharde);

            holder.setViewClick(R.id.item_shop_card_shard_ll, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The share id is fetched first, and title and URL are built only in its
                    // callback, because the share URL carries that id.
                    CommonUtils.getShareId(mContext, new CommonUtils.OnShareFinishListener() {
                        @Override
                        public void onShareFinish(String shareId) {
                            // Type 1 shares the shop page with SHOP_NOTICE as text. Type 2 shares
                            // the goods page with the price appended, e.g. title "Tea" and price
                            // 9.9 give "Tea￥9.9". Any other type does nothing when the id arrives.
                            if (pt_type==1){
                                String titleNew = title;
                                String url = VIPConstant.H5_ROOT_URL +"shop.html?share_id="+ shareId;
                                String shop_notice = list.get(i).getSHOP_NOTICE();
                                String content = shop_notice;
                                // The activity window's decor view anchors the popup to the whole
                                // screen.
                                showShare(((Activity)mContext).getWindow().getDecorView(), titleNew, pic , shareId, content, url , pt_id);
                            } else if (pt_type == 2){
                                String titleNew = title + "￥" + goods_price;
                                String url = VIPConstant.H5_ROOT_URL + "goods.html?share_id=" + shareId;
                                String goods_summary = list.get(i).getGOODS_SUMMARY();
                                String content = goods_summary;
                                showShare(((Activity)mContext).getWindow().getDecorView(), titleNew, pic , shareId, content, url, pt_id);
                            }
                        }
                    });
                }
            });
        }

        return holder.getItemView();
    }

    /**
     * cutepid receives the page URL and sharedid the share id from getView, and both go on to
     * ShareSDKUtils.useDefaultGUI with the model and popup.
     */
    protected void showShare(View view,String sharedtitle,String sharedicon,String sharedid,String content,
                             String cutepid,
                             String ptid) {

        SharePopupWindow share = new SharePopupWindow(mContext, new SharePopupWindow.DissmissListener() {
            @Override
            public void myDissmiss() {

            }
        });
        // Called for its effect before defaultShareListner is read; its return value is not kept.
        ShareSDKUtils.getInstance(mContext);
        PlatformActionListener pl = ShareSDKUtils.defaultShareListner;
        ShareModel model = new ShareModel();
        ShareSDKUtils.useDefaultGUI(sharedtitle,
                content,
                sharedicon,
                cutepid,
                sharedid,
                ptid,
                pl, model, share);

        // Shown at the bottom, centred horizontally, with no offset.
        share.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
