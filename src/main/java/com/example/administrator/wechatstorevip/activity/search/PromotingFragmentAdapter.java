/*
 * Binds each FourBean to a ranking_list_item row through CommonViewHolder, setting image, amounts,
 * time, badge and title. Each row gets three button handlers. They open ShopCardActivity with the
 * user id, open H5AdvertisingActivity with pt_key and a type-dependent page id, or show a share
 * popup filled through ShareSDKUtils. refreshData swaps the list and calls notifyDataSetChanged so
 * rows are rebound.
 */
package com.example.administrator.wechatstorevip.activity.search;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.sharesdk.framework.PlatformActionListener;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.SearchBean;
import com.example.administrator.wechatstorevip.bean.ShareModel;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.myview.SharePopupWindow;
import com.example.administrator.wechatstorevip.utils.ShareSDKUtils;

import java.util.List;

public class PromotingFragmentAdapter extends BaseAdapter{
    /**
     * Kept as the caller's reference. A null value is reported as zero rows by getCount.
     */
    private List<SearchBean.DataBean.FourBean> mList;
    private Context mContext;

    public PromotingFragmentAdapter(List<SearchBean.DataBean.FourBean> list, Context context){
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // Null counts as empty, so the fragment can attach this adapter before data arrives.
        return mList == null || mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        // Valid only for positions below getCount(), which are the ones the ListView requests.
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an item's id changes if a refreshed list moves it.
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        // The supplied view may be recycled from another position, so each setter below replaces
        // that position's old content.
        CommonViewHolder viewHolder = CommonViewHolder.getViewHolder(view, viewGroup,R.layout.ranking_list_item);

        // Values used inside the click listeners are finals captured now. Title, notice and
        // summary are read from mList again at click time.
        final int pt_sts = mList.get(i).getPT_STS();
        final int shared = mList.get(i).getShared();
        final int pt_type = mList.get(i).getPT_TYPE();
        final String pic = mList.get(i).getPic();
        String other_money = String.valueOf(mList.get(i).getOTHER_MONEY());
        String allmoeny = String.valueOf(mList.get(i).getPT_CASE());
        String save_time = mList.get(i).getSAVE_TIME();
        final String user_id = mList.get(i).getUSER_ID();
        final String pt_key = mList.get(i).getPT_KEY();
        final String goods_price = String.valueOf(mList.get(i).getGOODS_PRICE());
        final String pt_id = mList.get(i).getPT_ID();

        viewHolder.setImage(R.id.head_img ,pic);
        viewHolder.setText(R.id.label_money_tv,other_money);
        viewHolder.setText(R.id.label_all_money_tv,"投入资金￥" + allmoeny);
        // Concatenation turns a null save_time into the text null.
        viewHolder.setText(R.id.label_time_tv,"上线：" + save_time + "h前");
        // A shared row always shows the share badge. Otherwise pt_sts 2 and 5 pick a badge, and
        // other statuses clear the badge.
        if (shared == 1){
            viewHolder.setImageBackground(R.id.label_tv,R.drawable.state_share);
        }else if(pt_sts == 2){
            viewHolder.setImageBackground(R.id.label_tv,R.drawable.state_spread);
        }else if(pt_sts == 5){
            viewHolder.setImageBackground(R.id.label_tv,R.drawable.state_over);
        }else{
            viewHolder.setImageBackground(R.id.label_tv,0);
        }
        // Only pt_type 1 or 2 writes the title, so other types keep the recycled row's title text.
        if (pt_type == 1){
            viewHolder.setText(R.id.label_title_tv,"店铺:" + mList.get(i).getTitle());
        }else if (pt_type == 2){
            viewHolder.setText(R.id.label_title_tv,"商品:" + mList.get(i).getTitle());
        }
        viewHolder.setViewClick(R.id.shop_name_rbtn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the parent's context to launch and passes the user_id captured at bind
                // time.
                Intent intent = new Intent(viewGroup.getContext(),ShopCardActivity.class);
                intent.putExtra("user_id",user_id);
                viewGroup.getContext().startActivity(intent);
            }
        });
        viewHolder.setViewClick(R.id.shop_look_rbtn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(viewGroup.getContext(),H5AdvertisingActivity.class);
                // pt_key travels under the extra name user_id. pt_type 1 picks the first html_id
                // and title pair, and every other type picks the second.
                intent.putExtra("user_id",pt_key);
                if(pt_type == 1){
                    intent.putExtra("html_id","6");
                    intent.putExtra("title","店铺信息");
                }else{
                    intent.putExtra("html_id","7");
                    intent.putExtra("title","商品信息");
                }
                viewGroup.getContext().startActivity(intent);

            }
        });
        viewHolder.setViewClick(R.id.shop_share_rbtn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For type 1 the share uses the title, shop.html?spid=<pt_key> and the shop
                // notice. For type 2 it uses title + ￥ + price, goods.html?gdid=<pt_key> and the
                // goods summary. For example, key k2 gives H5_ROOT_URL + shop.html?spid=k2 for a
                // type 1 row. Any other type does nothing on click.
                if(pt_type == 1){
                    String titleNew = mList.get(i).getTitle();
                    String url = VIPConstant.H5_ROOT_URL + "shop.html?spid=" + pt_key;
                    String content = mList.get(i).getSHOP_NOTICE();
                    String imgUrl = pic;
                    // The url is passed twice, as the link and as the cutepid argument.
                    showShare(view,titleNew,imgUrl,url,content,url,pt_id);

                }else if (pt_type == 2){
                    String titleNew = mList.get(i).getTitle() + "￥" + goods_price;
                    String url = VIPConstant.H5_ROOT_URL +"goods.html?gdid=" + pt_key;
                    String content = mList.get(i).getGOODS_SUMMARY();
                    String imgUrl = pic;
                    showShare(view,titleNew,imgUrl,url,content,url,pt_id);
                }
            }
        });

        return viewHolder.getItemView();
    }

    /**
     * Each call creates its own popup, calls getInstance and then reads the static default
     * listener. It passes texts, listener, a new ShareModel and the popup to useDefaultGUI before
     * showing the popup at the bottom centre of the clicked view's window.
     */
    protected void showShare(View vieww, String sharedtitle, String sharedicon, String sharedid,
        String content,String cutepid,String ptid) {
        SharePopupWindow share = new SharePopupWindow(mContext, new SharePopupWindow.DissmissListener() {
            @Override
            public void myDissmiss() {

            }
        });
        ShareSDKUtils.getInstance(mContext);
        PlatformActionListener defaultShareListner = ShareSDKUtils.defaultShareListner;
        ShareModel model = new ShareModel();
        ShareSDKUtils.useDefaultGUI(sharedtitle, content, sharedicon, cutepid, sharedid, ptid, defaultShareListner, model, share);
        share.showAtLocation(vieww, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The fragment's setter calls this. The held list is replaced by reference, and
     * notifyDataSetChanged makes the ListView rebind visible rows.
     */
    public void refreshData(List<SearchBean.DataBean.FourBean> fourBeanList) {
        this.mList = fourBeanList;
        notifyDataSetChanged();
    }

}
