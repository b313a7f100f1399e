/*
 * Fills ranking_list_item rows from HomePageBean list entries for a ranking list. Each getView
 * call gets a row holder from CommonViewHolder and copies the entry's fields into final locals
 * that the click listeners capture. It sets the picture, amounts, time, status badge and typed
 * title, and wires four click targets. The shop button opens ShopCardActivity for USER_ID; the
 * look button and the top area open H5AdvertisingActivity with a page id chosen by PT_TYPE. Unless
 * PT_STS is 5, the share button first fetches a share id through CommonUtils.getShareId, then
 * builds a share link and opens a SharePopupWindow through showShare.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.sharesdk.framework.PlatformActionListener;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.search.CommonViewHolder;
import com.example.administrator.wechatstorevip.activity.search.H5AdvertisingActivity;
import com.example.administrator.wechatstorevip.activity.search.ShopCardActivity;
import com.example.administrator.wechatstorevip.bean.HomePageBean;
import com.example.administrator.wechatstorevip.bean.ShareModel;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.myview.SharePopupWindow;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.ShareSDKUtils;

import java.util.List;

/**
 * 排行榜适配器
 */

public class RankingListAdapter extends BaseAdapter {

    private List<HomePageBean.DataBean.ListBean> mList;
    private Context mContext;

    public RankingListAdapter(List<HomePageBean.DataBean.ListBean> list, Context context){
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null or empty list yields 0 rows, so the adapter can be built before data arrives.
        return mList == null || mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        // The row comes from CommonViewHolder.getViewHolder, given the recycled view and the
        // parent. The item view it holds is what getView returns.
        final CommonViewHolder holder = CommonViewHolder.getViewHolder(view, viewGroup, R.layout.ranking_list_item);

        // Fields are read once into final locals, so the anonymous listeners below capture this
        // row's values instead of reading the list at click time.
        final int pt_sts = mList.get(i).getPT_STS();
        final int shared = mList.get(i).getShared();
        final int pt_type = mList.get(i).getPT_TYPE();
        final String pic = mList.get(i).getPic();
        // Numeric amounts and the goods price are turned into text with String.valueOf.
        final String other_money = String.valueOf(mList.get(i).getOTHER_MONEY());
        final String allmoeny = String.valueOf( mList.get(i).getPT_COST());
        final String save_time = mList.get(i).getSAVE_TIME();
        final String title = mList.get(i).getTitle();
        final String user_id = mList.get(i).getUSER_ID();
        final String pt_key = mList.get(i).getPT_KEY();
        final String goods_price = String.valueOf( mList.get(i).getGOODS_PRICE());
        final String pt_id = mList.get(i).getPT_ID();
        final String shop_notice = mList.get(i).getSHOP_NOTICE();
        final String goods_summary = mList.get(i).getGOODS_SUMMARY();

        holder.setImage(R.id.head_img, pic);

        holder.setText(R.id.label_money_tv, other_money);
        holder.setText(R.id.label_all_money_tv, "投入资金￥"+allmoeny); //本次传播投入的资金总和
        // SAVE_TIME is shown as given, followed by an hours-ago suffix.
        holder.setText(R.id.label_time_tv, "上线：" + save_time+"h前");

        // The share icon is reset to the normal drawable on every bind, before the ended branch
        // may gray it, so a recycled row does not keep a gray icon.
        holder.setRadioDrawableTop(R.id.shop_share_rbtn,  R.mipmap.qun_sharde);

        // shared == 1 takes precedence, so a shared row shows the shared badge whatever its
        // PT_STS. Otherwise 2 and 5 pick their badges, and any other status clears the background
        // with 0.
        if (shared == 1){ //已分享
            holder.setImageBackground(R.id.label_tv, R.drawable.state_share);
        }else if (pt_sts == 2){ //传播中
            holder.setImageBackground(R.id.label_tv, R.drawable.state_spread);
        }else if (pt_sts == 5){ //结束
            holder.setImageBackground(R.id.label_tv, R.drawable.state_over);
            holder.setRadioDrawableTop(R.id.shop_share_rbtn,  R.mipmap.share_gray);

        }else{
            holder.setImageBackground(R.id.label_tv, 0);
        }

        if (pt_type == 1){  //店铺
            holder.setText(R.id.label_title_tv, "店铺:"+title);
        }else if (pt_type == 2){ //商品
            holder.setText(R.id.label_title_tv, "商品:"+title);
        }

        holder.setViewClick(R.id.shop_name_rbtn, new View.OnClickListener() { //进入店铺
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(viewGroup.getContext(), ShopCardActivity.class);
                intent.putExtra("user_id",user_id);
                viewGroup.getContext().startActivity(intent);
            }
        });

        holder.setViewClick(R.id.shop_look_rbtn, new View.OnClickListener() { //查看
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(viewGroup.getContext(), H5AdvertisingActivity.class);
                intent.putExtra("user_id",pt_key);
                // PT_TYPE 1 opens page id 6; any other type, including 2, opens page id 7. The
                // pt_key value travels under the user_id extra.
                if (pt_type == 1){
                    intent.putExtra("html_id","6");
                    intent.putExtra("title","店铺信息");
                }else{
                    intent.putExtra("html_id","7");
                    intent.putExtra("title","商品信息");
                }
                viewGroup.getContext().startActivity(intent);
            }
        });

        // Ended rows (PT_STS 5) get a null listener, which also drops any listener a recycled row
        // may still carry.
        if (pt_sts != 5){
            holder.setViewClick(R.id.shop_share_rbtn, new View.OnClickListener() { //分享
                @Override
                public void onClick(View view) {
                    // The share id is fetched first; the link and popup are built only in the
                    // callback once it arrives.
                    CommonUtils.getShareId(mContext, new CommonUtils.OnShareFinishListener() {
                        @Override
                        public void onShareFinish(String shareId) {
                            if (pt_type == 1) {
                                // For example, shareId "42" gives H5_ROOT_URL followed by
                                // shop.html?share_id=42. The cast requires mContext to be an
                                // Activity, whose decor view anchors the popup.
                                String cutepid = VIPConstant.H5_ROOT_URL + "shop.html?share_id=" + shareId;
                                showShare(((Activity)mContext).getWindow().getDecorView(), title,pic,shareId,shop_notice,cutepid,pt_id);
                            } else if (pt_type == 2) {

                                // Goods titles carry the price: title Tea with goods_price 12.5
                                // becomes Tea￥12.5. A PT_TYPE other than 1 and 2 reaches neither
                                // branch, so nothing is shared.
                                String titleNew = title + "￥" + goods_price;
                                String cutepid = VIPConstant.H5_ROOT_URL + "goods.html?share_id=" + shareId;

                                showShare(((Activity)mContext).getWindow().getDecorView(), titleNew,pic,shareId,goods_summary,cutepid,pt_id);
                            }
                        }
                    });
                }
            });
        } else {
            holder.setViewClick(R.id.shop_share_rbtn, null);
        }
        // The top area repeats the look button's action, with the same activity and the same
        // extras.
        holder.setViewClick(R.id.ll_item_ranking_list_top, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(viewGroup.getContext(), H5AdvertisingActivity.class);
                intent.putExtra("user_id",pt_key);
                if (pt_type == 1){
                    intent.putExtra("html_id","6");
                    intent.putExtra("title","店铺信息");
                }else{
                    intent.putExtra("html_id","7");
                    intent.putExtra("title","商品信息");
                }
                viewGroup.getContext().startActivity(intent);
            }
        });
        return holder.getItemView();
    }
    /**
     * 调用自定义分享界面，传递实际数据
     */
    protected void showShare(View view, String sharedtitle, String sharedicon, String sharedid,String content, String cutepid,String ptid) {

        // The popup's dismiss callback does nothing.
        SharePopupWindow share = new SharePopupWindow(mContext,
                new SharePopupWindow.DissmissListener() {
                    @Override
                    public void myDissmiss() {
                    }
                });

        // getInstance is called with mContext before defaultShareListner is read; its return value
        // is not kept.
        ShareSDKUtils.getInstance(mContext);
        PlatformActionListener sharelistner=ShareSDKUtils.defaultShareListner;
        ShareModel model=new ShareModel();
        // The shared fields, the listener, a new ShareModel and the popup go to useDefaultGUI
        // before the popup is shown.
        ShareSDKUtils.useDefaultGUI(sharedtitle,content,sharedicon,cutepid,sharedid,ptid,sharelistner,model,share);

        // Shown at the bottom center of the given view's window, with no offset.
        share.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }
}
