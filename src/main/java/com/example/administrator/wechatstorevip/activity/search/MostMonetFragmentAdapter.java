/*
 * Renders each ThreeBean as a ranking row with a picture, money figures, a status badge and a
 * typed title, and gives every row three buttons. The name button opens ShopCardActivity, the look
 * button opens H5AdvertisingActivity with html_id 6 for shops or 7 otherwise, and the share button
 * opens a SharePopupWindow with a shop or goods link. refreshData swaps mList and notifies the
 * ListView.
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

public class MostMonetFragmentAdapter extends BaseAdapter {
    private List<SearchBean.DataBean.ThreeBean> mList;
    private Context mContext;

    public MostMonetFragmentAdapter(List<SearchBean.DataBean.ThreeBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so getItem and getView are only called for
        // real positions.
        return mList!=null&&mList.size()!=0?mList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across refreshes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup viewGroup) {
        CommonViewHolder viewHolder = CommonViewHolder.getViewHolder(convertView, viewGroup,R.layout.ranking_list_item);

        // Row values are copied into finals so the click listeners below can capture them for this
        // row.
        final int pt_sts = mList.get(position).getPT_STS();
        int shared = mList.get(position).getShared();
        final int pt_type = mList.get(position).getPT_TYPE();
        final String pic = mList.get(position).getPic();
        String other_money =  String.valueOf(mList.get(position).getOTHER_MONEY());
        String allmoeny = String.valueOf(mList.get(position).getPT_CASE());
        String save_time = mList.get(position).getSAVE_TIME();
        final String user_id = mList.get(position).getUSER_ID();
        final String pt_key = mList.get(position).getPT_KEY();
        final String goods_price = String.valueOf(mList.get(position).getGOODS_PRICE());
        final String pt_id = mList.get(position).getPT_ID();

        viewHolder.setImage(R.id.head_img,pic);
        viewHolder.setText(R.id.label_money_tv,other_money);
        viewHolder.setText(R.id.label_all_money_tv,"投入资金￥"+allmoeny);
        viewHolder.setText(R.id.label_time_tv,"上线："+save_time+"h前");
        // Badge priority: shared == 1 wins over the status, then PT_STS 2 and 5 pick their
        // drawables, and any other case passes resource id 0.
        if (shared ==1){
            viewHolder.setImageBackground(R.id.label_tv,R.drawable.state_share);
        }else if (pt_sts==2){
            viewHolder.setImageBackground(R.id.label_tv,R.drawable.state_spread);
        }else if (pt_sts==5){
            viewHolder.setImageBackground(R.id.label_tv,R.drawable.state_over);
        }else {
            viewHolder.setImageBackground(R.id.label_tv,0);
        }
        // Types other than 1 and 2 do not set the title.
        if (pt_type==1) {//类型1：店铺
            viewHolder.setText(R.id.label_title_tv,"店铺"+":"+mList.get(position).getTitle());
        } else if (pt_type ==2) {//类型2：商品
            viewHolder.setText(R.id.label_title_tv,"商品"+":"+mList.get(position).getTitle());
        }
        viewHolder.setViewClick(R.id.shop_name_rbtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the parent's context and passes the row's USER_ID.
                Intent intent = new Intent(viewGroup.getContext(),ShopCardActivity.class);
                intent.putExtra("user_id",user_id);
                viewGroup.getContext().startActivity(intent);
            }
        });
        viewHolder.setViewClick(R.id.shop_look_rbtn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(viewGroup.getContext(),H5AdvertisingActivity.class);
                // The extra named user_id carries PT_KEY, which H5AdvertisingActivity appends as
                // spid or gdid.
                intent.putExtra("user_id",pt_key);//类型1：店铺，2：商品
                // Any type other than 1 opens the goods page, while the share button below does
                // nothing for types other than 1 and 2.
                if (pt_type==1){
                    intent.putExtra("html_id","6");
                    intent.putExtra("title","店铺信息");
                }else {
                    intent.putExtra("html_id","7");
                    intent.putExtra("title","商品信息");
                }
                viewGroup.getContext().startActivity(intent);
            }
        });
        viewHolder.setViewClick(R.id.shop_share_rbtn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shop shares use the title and shop notice, and goods shares append the price, so
                // a title "Tea" priced 9.9 becomes "Tea￥9.9". Both pass the page URL as id and
                // cutepid, and PT_ID as ptid.
                if (pt_type == 1) {//类型1：店铺
                    // mList is read at click time, so after refreshData the position indexes the
                    // new list.
                    String titleNew = mList.get(position).getTitle();
                    String url = VIPConstant.H5_ROOT_URL+"shop.html?spid="+pt_key;
                    String content = mList.get(position).getSHOP_NOTICE();

                    showShare(view,titleNew,pic,url,content,url,pt_id);

                } else if (pt_type ==2) {//类型2：商品
                    String titleNew = mList.get(position).getTitle()+"￥"+goods_price;
                    String url  = VIPConstant.H5_ROOT_URL+"goods.html?gdid="+pt_key;
                    String content = mList.get(position).getGOODS_SUMMARY();

                    showShare(view,titleNew,pic,url,content,url,pt_id);
                }
            }
        });
        return viewHolder.getItemView();
    }

    /**
     * Follows the same steps as the activities' showShare but uses the adapter's mContext; content
     * moves ahead of the icon and cutepid comes before sharedid in the ShareSDKUtils call.
     */
    protected void showShare(View view, String sharedtitle, String sharedicon, String sharedid,String content, String cutepid, String ptid) {
        SharePopupWindow share = new SharePopupWindow(mContext, new SharePopupWindow.DissmissListener() {
            @Override
            public void myDissmiss() {

            }
        });
        //初始化分享全局变量   使用默认分享对话框
        ShareSDKUtils.getInstance(mContext);
        PlatformActionListener defaultShareListner = ShareSDKUtils.defaultShareListner;
        ShareModel model  = new ShareModel();
        ShareSDKUtils.useDefaultGUI(sharedtitle,content,sharedicon,cutepid,sharedid,ptid,defaultShareListner,model,share);
        share.showAtLocation(view,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

    /**
     * Replaces the list reference instead of copying it and then redraws; null is accepted and
     * shows zero rows.
     */
    public void refreshData(List<SearchBean.DataBean.ThreeBean> threeBeanList) {
        mList=threeBeanList;
        notifyDataSetChanged();
    }
}
