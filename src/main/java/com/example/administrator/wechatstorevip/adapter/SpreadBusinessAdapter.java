/*
 * Fills rows that describe the user's promotion campaigns and wires three buttons on each row. The
 * view button opens one of four H5 promotion screens, chosen by the part of EP_ID before the
 * hyphen, and passes PT_ID and the theme number that follows the hyphen. A second button opens
 * ShopManCardActivity. The share button first requests a share id from getUUID.htm and, on
 * success, opens a SharePopupWindow filled by ShareSDKUtils. The token read in getView is kept in
 * a field for that request, and the share id returned is kept in another field.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.PlatformActionListener;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.h5model.H5DiscountPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5FullReductionPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5ShopPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5SingleProductPromotionActivity;
import com.example.administrator.wechatstorevip.activity.makemoney.ShopManCardActivity;
import com.example.administrator.wechatstorevip.bean.GetMoneyBean;
import com.example.administrator.wechatstorevip.bean.ShareModel;
import com.example.administrator.wechatstorevip.bean.TakeSharedIdBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.SharePopupWindow;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.ShareSDKUtils;
import com.example.administrator.wechatstorevip.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SpreadBusinessAdapter extends BaseAdapter {
    private Context mContex;
    private List<GetMoneyBean.DataBean.MyChanceBean> mList;
    /**
     * Refreshed on every getView call and read later by initDateShare when it builds the share-id
     * request URL.
     */
    private String tokenid;
    /**
     * Holds the id from the last successful getUUID.htm reply; it is set just before showShare is
     * called with it.
     */
    private String sharedid;

    public SpreadBusinessAdapter(Context context, List<GetMoneyBean.DataBean.MyChanceBean> list) {
        this.mContex = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reading the token on every bind keeps the field current for any share request started
        // from any row.
        tokenid = AppUtils.getTokenId(mContex);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContex, R.layout.item_business, null);
            holder.iv_haibao = (ImageView) convertView.findViewById(R.id.iv_haibao);
            holder.tv_shared_title = (TextView) convertView.findViewById(R.id.tv_shared_title);
            holder.tv_three_color = (TextView) convertView.findViewById(R.id.tv_three_color);
            holder.tv_up_line = (TextView) convertView.findViewById(R.id.tv_up_line);
            holder.tv_shop_icon = (TextView) convertView.findViewById(R.id.tv_shop_icon);
            holder.tv_good_for_you = (TextView) convertView.findViewById(R.id.tv_good_for_you);
            holder.tv_over_money = (TextView) convertView.findViewById(R.id.tv_over_money);
            holder.tv_all_money = (TextView) convertView.findViewById(R.id.tv_all_money);
            holder.tv_complain = (TextView) convertView.findViewById(R.id.tv_complain);
            holder.iv_eyes = (ImageView) convertView.findViewById(R.id.iv_eyes);
            holder.iv_shops_man = (ImageView) convertView.findViewById(R.id.iv_shops_man);
            holder.iv_shared_make_money = (ImageView) convertView.findViewById(R.id.iv_shared_make_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Picasso is called only for a non-empty poster URL. With no URL, any pending load is
        // cancelled and the placeholder is shown.
        if (mList.get(position).getEP_PIC() != null && !mList.get(position).getEP_PIC().equals("") && !mList.get(position).getEP_PIC().isEmpty()) {
            Picasso.with(mContex).load(StringUtils.NullToStr(mList.get(position).getEP_PIC())).placeholder(R.mipmap.ic_haibao_zanwei).into(holder.iv_haibao);
        } else {
            Picasso.with(mContex).cancelRequest(holder.iv_haibao);
            holder.iv_haibao.setImageResource(R.mipmap.ic_haibao_zanwei);
        }
        holder.tv_shared_title.setText(StringUtils.NullToStr(mList.get(position).getPT_TITLE()));
        holder.tv_up_line.setText("上线时间:" + StringUtils.NullToStr(mList.get(position).getSAVE_TIME()));

        //闪图的展示
        int type = StringUtils.NullToInt(mList.get(position).getPT_TYPE());
        if (type == 1) {
            holder.tv_shop_icon.setText("店铺推广");
        } else if (type == 2) {
            holder.tv_shop_icon.setText("单品推广");
        } else if (type == 3) {
            holder.tv_shop_icon.setText("折扣推广");
        } else if (type == 4) {
            holder.tv_shop_icon.setText("满减推广");
        }
        holder.tv_over_money.setText("剩余:￥" + StringUtils.NullToStr(mList.get(position).getOTHER_MONEY()));
        holder.tv_all_money.setText("总资产:￥" + StringUtils.NullToStr(mList.get(position).getPT_COST()));
        // getGood() and getBad() are joined with an empty string before NullToStr, so the counts
        // are shown in their string form.
        holder.tv_good_for_you.setText(StringUtils.NullToStr(mList.get(position).getGood() + ""));
        holder.tv_complain.setText(StringUtils.NullToStr(mList.get(position).getBad() + ""));
        // EP_ID is split at its first hyphen. For "3-2", cutepid is "3", which selects the
        // discount screen, and theme is 2. These two lines need the id to contain a hyphen
        // followed by an integer.
        final String epid = StringUtils.NullToStr(mList.get(position).getEP_ID());
        final String cutepid = epid.substring(0, epid.indexOf("-"));
        final int theme = Integer.parseInt(epid.substring(epid.indexOf("-") + 1));
        final String ptid = StringUtils.NullToStr(mList.get(position).getPT_ID());
        //按钮的点击事件
        //查看
        holder.iv_eyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefixes "1" to "4" open the shop, single-product, discount and full-reduction
                // screens, each given the same PT_ID and theme. Any other prefix does nothing.
                if (cutepid.equals("1")) {
                    Intent intent1 = new Intent(mContex, H5ShopPromotionActivity.class);
                    intent1.putExtra("PT_ID", ptid);
                    intent1.putExtra("theme", theme);
                    mContex.startActivity(intent1);
                } else if (cutepid.equals("2")) {
                    Intent intent2 = new Intent(mContex, H5SingleProductPromotionActivity.class);
                    intent2.putExtra("PT_ID", ptid);
                    intent2.putExtra("theme", theme);
                    mContex.startActivity(intent2);
                } else if (cutepid.equals("3")) {
                    Intent intent3 = new Intent(mContex, H5DiscountPromotionActivity.class);
                    intent3.putExtra("PT_ID", ptid);
                    intent3.putExtra("theme", theme);
                    mContex.startActivity(intent3);
                } else if (cutepid.equals("4")) {
                    Intent intent4 = new Intent(mContex, H5FullReductionPromotionActivity.class);
                    intent4.putExtra("PT_ID", ptid);
                    intent4.putExtra("theme", theme);
                    mContex.startActivity(intent4);
                }
            }
        });
        //吸粉王
        holder.iv_shops_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentcard = new Intent();
                intentcard.setClass(mContex, ShopManCardActivity.class);
                mContex.startActivity(intentcard);
            }
        });
        //赚钱
        final String sharedtitle = StringUtils.NullToStr(mList.get(position).getPT_TITLE());
        final String sharedicon = StringUtils.NullToStr(mList.get(position).getTG_SHARE_PIC());
        final String content = mList.get(position).getPT_TEXT();
        holder.iv_shared_make_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing takes two steps: fetch a share id from the server, then show the share
                // window with it.
                initDateShare(v, sharedtitle, sharedicon, content, cutepid, ptid);


            }
        });

        return convertView;
    }

    /**
     * Shows a loading dialog and requests a fresh share id using the stored tokenid. Code "0"
     * stores the id and calls showShare. Code "9" goes to AppUtils.tokenExpired, which receives
     * the context cast to Activity, so the adapter must be built with an Activity. Any other code
     * shows the server message. The dialog is dismissed after each TakeSharedIdBean reply and
     * after a network failure.
     */
    private void initDateShare(final View v, final String sharedtitle, final String sharedicon, final String content, final String cutepid, final String ptid) {
        CommonUtils.showLoadingDialog(mContex);
        String dataurl = VIPConstant.ROOT_URL + "getUUID.htm?" + "tokenid=" + tokenid;
        NetworkUtils.getNetData(mContex, dataurl, TakeSharedIdBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                // Only a reply parsed as TakeSharedIdBean is handled here.
                if (obj instanceof TakeSharedIdBean) {
                    TakeSharedIdBean takeSharedIdBean = (TakeSharedIdBean) obj;
                    if ("0".equals(takeSharedIdBean.getCode())) {
                        TakeSharedIdBean.DataBean datamodel = takeSharedIdBean.getData();
                        sharedid = StringUtils.NullToStr(datamodel.getSHARE_ID());
                        showShare(v, sharedtitle, sharedicon, sharedid, content, cutepid, ptid);
                    } else if ("9".equals(takeSharedIdBean.getCode())) {
                        AppUtils.tokenExpired((Activity) mContex);
                    } else {
                        Toast.makeText(mContex, takeSharedIdBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContex);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContex);
                String msg;
                // Volley's TimeoutError and ServerError get their own messages; every other
                // exception shows a general connection error.
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                } else {
                    msg = "连接异常";
                }
                Toast.makeText(mContex, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Builds a share popup whose dismiss callback does nothing and initialises ShareSDKUtils with
     * the context. useDefaultGUI then fills the popup with the campaign data, the share id and the
     * default share listener. Finally the popup is shown at the bottom centre of the window that
     * holds the tapped view.
     */
    protected void showShare(View view, String sharedtitle, String sharedicon, String sharedid, String content, String cutepid, String ptid) {
        SharePopupWindow share = new SharePopupWindow(mContex, new SharePopupWindow.DissmissListener() {
            @Override
            public void myDissmiss() {
            }
        });
        ShareSDKUtils.getInstance(mContex);
        PlatformActionListener defaultShareListner = ShareSDKUtils.defaultShareListner;
        ShareModel shareModel = new ShareModel();
        ShareSDKUtils.useDefaultGUI( sharedtitle, content, sharedicon, cutepid, sharedid, ptid, defaultShareListner,shareModel, share);
        share.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 显示窗口
    }

    /**
     * Holds the row's views, found once when the row is inflated and reused through the view tag.
     */
    class ViewHolder {
        private ImageView iv_haibao, iv_eyes, iv_shops_man, iv_shared_make_money;
        private TextView tv_shared_title, tv_three_color, tv_up_line, tv_shop_icon, tv_good_for_you, tv_over_money, tv_complain
                , tv_all_money;
    }
}
