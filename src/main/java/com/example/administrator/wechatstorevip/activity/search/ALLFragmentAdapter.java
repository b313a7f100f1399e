/*
 * Binds search-result entries to list rows and wires each row's tap targets. Each row shows an
 * image, two amounts, an age in hours, a status badge and a title prefixed by entry type. Tapping
 * the name opens ShopCardActivity. Tapping the look button or the row top opens
 * H5AdvertisingActivity with a page chosen by type. Tapping share first fetches a share id through
 * CommonUtils.getShareId, then builds an H5 link and opens SharePopupWindow through showShare.
 * refreshData swaps the backing list and redraws.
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
import com.example.administrator.wechatstorevip.bean.SearchBean;
import com.example.administrator.wechatstorevip.bean.ShareModel;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.myview.SharePopupWindow;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.ShareSDKUtils;

import java.util.List;

public class ALLFragmentAdapter extends BaseAdapter {
    /**
     * May be null: getCount reports zero rows then, so the ListView never calls getItem or
     * getView, which index the list directly.
     */
    private List<SearchBean.DataBean.OneBean> mList;
    private Context mContext;

    public ALLFragmentAdapter(List<SearchBean.DataBean.OneBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mList == null || mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so ids refer to different entries after refreshData
        // replaces the list.
        return position;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        // Rows can be recycled, so every view below is set again for each row: the share icon is
        // reset to qun_sharde before a status of 5 may gray it, and the badge is cleared with 0
        // when no status matches.
        CommonViewHolder myviewHolder = CommonViewHolder.getViewHolder(view, viewGroup, R.layout.ranking_list_item);
        // These values are final so each click listener keeps this row's data, not whatever mList
        // holds later after refreshData.
        final int shared;
        final int pt_sts = mList.get(i).getPT_STS();
        shared = mList.get(i).getShared();
        final String pic = mList.get(i).getPic();
        String other_money = String.valueOf(mList.get(i).getOTHER_MONEY());
        String allmoeny = String.valueOf(mList.get(i).getPT_COST());
        String save_time = mList.get(i).getSAVE_TIME();
        final String user_id = mList.get(i).getUSER_ID();
        final String pt_key = mList.get(i).getPT_KEY();
        final String goods_price = String.valueOf(mList.get(i).getGOODS_PRICE());
        final String pt_id = mList.get(i).getPT_ID();
        final int pt_type = mList.get(i).getPT_TYPE();
        final String title = mList.get(i).getTitle();
        final String shop_notice = mList.get(i).getSHOP_NOTICE();
        final String goods_summary = mList.get(i).getGOODS_SUMMARY();



        myviewHolder.setImage(R.id.head_img, pic);
        myviewHolder.setText(R.id.label_money_tv, other_money);
        myviewHolder.setText(R.id.label_all_money_tv, "投入资金￥" + allmoeny);
        myviewHolder.setText(R.id.label_time_tv, "上线：" + save_time + "h前");
        myviewHolder.setRadioDrawableTop(R.id.shop_share_rbtn, R.mipmap.qun_sharde);
        // shared wins over status: with shared 1 and pt_sts 5 the share badge shows and the icon
        // stays colored, but the share click below is still removed, because that check looks only
        // at pt_sts.
        if (shared == 1) {
            myviewHolder.setImageBackground(R.id.label_tv, R.drawable.state_share);
        } else if (pt_sts == 2) {
            myviewHolder.setImageBackground(R.id.label_tv, R.drawable.state_spread);
        } else if (pt_sts == 5) {
            myviewHolder.setImageBackground(R.id.label_tv, R.drawable.state_over);
            myviewHolder.setRadioDrawableTop(R.id.shop_share_rbtn, R.mipmap.share_gray);
        } else {
            myviewHolder.setImageBackground(R.id.label_tv, 0);
        }
        // Any pt_type other than 1 or 2 sets no title text.
        if (pt_type == 1) {
            myviewHolder.setText(R.id.label_title_tv, "店铺:" + mList.get(i).getTitle());

        } else if (pt_type == 2) {
            myviewHolder.setText(R.id.label_title_tv, "商品:" + mList.get(i).getTitle());

        }
        myviewHolder.setViewClick(R.id.shop_name_rbtn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(viewGroup.getContext(), ShopCardActivity.class);
                intent.putExtra("user_id", user_id);
                viewGroup.getContext().startActivity(intent);
            }
        });
        myviewHolder.setViewClick(R.id.shop_look_rbtn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(viewGroup.getContext(), H5AdvertisingActivity.class);
                // The extra named "user_id" carries pt_key, not the entry's user id. html_id is
                // "6" for pt_type 1 and "7" for every other type, 2 included.
                intent.putExtra("user_id", pt_key);
                if (pt_type == 1) {
                    intent.putExtra("html_id", "6");
                    intent.putExtra("title", "店铺信息");
                } else {
                    intent.putExtra("html_id", "7");
                    intent.putExtra("title", "商品信息");
                }
                viewGroup.getContext().startActivity(intent);
            }
        });
        // Status 5 sets a null listener, so the grayed share button does nothing when tapped.
        if (pt_sts != 5) {
            //分享
            myviewHolder.setViewClick(R.id.shop_share_rbtn, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The share id arrives asynchronously, and the link is built only inside the
                    // callback. A pt_type other than 1 or 2 fetches an id but shows nothing.
                    CommonUtils.getShareId(mContext, new CommonUtils.OnShareFinishListener() {
                        @Override
                        public void onShareFinish(String shareId) {
                            // Title, notice, summary, pic, pt_id and goods_price were all
                            // captured at bind time.
                            if (pt_type == 1) {
                                String cutePid = VIPConstant.H5_ROOT_URL + "shop.html?share_id=" + shareId;
                                // Requires the Context given to the constructor to be an Activity;
                                // otherwise this cast throws ClassCastException.
                                showShare(((Activity) mContext).getWindow().getDecorView(), title, pic, shareId, shop_notice, cutePid, pt_id);
                            } else if (pt_type == 2) {
                                // A goods title carries its price: title "Tea" with goods_price
                                // 12.5 gives "Tea￥12.5".
                                String shareTitle = title + "￥" + goods_price;
                                String cutePid = VIPConstant.H5_ROOT_URL + "goods.html?share_id=" + shareId;
                                showShare(((Activity) mContext).getWindow().getDecorView(), shareTitle, pic, shareId, goods_summary, cutePid, pt_id);
                            }
                        }
                    });
                }
            });
        } else {
            myviewHolder.setViewClick(R.id.shop_share_rbtn, null);
        }
        myviewHolder.setViewClick(R.id.ll_item_ranking_list_top, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(viewGroup.getContext(), H5AdvertisingActivity.class);
                intent.putExtra("user_id", pt_key);
                if (pt_type == 1) {
                    intent.putExtra("html_id", "6");
                    intent.putExtra("title", "店铺信息");
                } else {
                    intent.putExtra("html_id", "7");
                    intent.putExtra("title", "商品信息");
                }

                viewGroup.getContext().startActivity(intent);
            }
        });
        return myviewHolder.getItemView();
    }

    /**
     * 分享页面的设置
     */
    protected void showShare(View view, String sharedtitle, String sharedicon, String sharedid, String sharedsummary, String cutepid, String ptid) {
        // The dismiss callback is empty, so closing the popup triggers no further work here.
        SharePopupWindow share = new SharePopupWindow(mContext, new SharePopupWindow.DissmissListener() {
            @Override
            public void myDissmiss() {
            }
        });
        // 网址分享
        ShareSDKUtils.getInstance(mContext);
        PlatformActionListener platformActionListener = ShareSDKUtils.defaultShareListner;
        ShareModel shareModel = new ShareModel();
        // A new ShareModel is passed on each share. The popup is filled in here and only then
        // shown, at the bottom centre of the window that holds the given view.
        ShareSDKUtils.useDefaultGUI(sharedtitle, sharedsummary, sharedicon, cutepid, sharedid, ptid, platformActionListener, shareModel, share);
        //设置分享菜单的显示位置
        share.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void refreshData(List<SearchBean.DataBean.OneBean> list) {
        // The list is taken by reference, and null is accepted; getCount then gives zero rows.
        this.mList = list;
        notifyDataSetChanged();
    }
}
