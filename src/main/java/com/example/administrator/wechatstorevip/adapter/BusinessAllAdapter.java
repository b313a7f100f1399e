/*
 * Binds each promotion record in the list to an item_business row. The row shows the poster,
 * title, online time, type label, remaining and total money, like and complain counts, and a
 * status label that also decides whether the share controls show. Each bind wires four taps: the
 * eye icon opens one of four H5 preview pages chosen by the EP_ID prefix, the owner icon opens
 * ShopManCardActivity, the poster opens WebActivity, and the share icon starts sharing. Sharing
 * runs in order: initDateShare asks the server for a share id with the stored token, then
 * showShare builds a SharePopupWindow through ShareSDKUtils and shows it.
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
import com.example.administrator.wechatstorevip.activity.some.WebActivity;
import com.example.administrator.wechatstorevip.bean.GetMoreChancingBean;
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

/**
 * 我的推广
 */

public class BusinessAllAdapter extends BaseAdapter {

    /**
     * Used for inflating, Picasso, toasts and starting activities; initDateShare casts it to
     * Activity when the token has expired, so it needs to be an Activity there.
     */
    private Context mContex;
    private List<GetMoreChancingBean.DataBean.ChancesBean> mList;
    /**
     * Refreshed on every getView and read later by initDateShare, so a share request uses the
     * token from the most recent bind.
     */
    private String tokenid;
    /**
     * Share id from the latest successful getUUID reply; each request overwrites it.
     */
    private String sharedid;

    public BusinessAllAdapter(Context mContex, List<GetMoreChancingBean.DataBean.ChancesBean> mList) {
        this.mContex = mContex;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // Both branches of the ternary give mList.size(), so the count is the list length, e.g. 2
        // records give 2 rows; a null list throws here.
        return mList.size() > 3 ? mList.size() : mList.size() < 0 ? 0 : mList.size();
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
        tokenid = AppUtils.getTokenId(mContex);
        ViewHolder viewHolder;
        // A new row inflates item_business and caches its views in a ViewHolder tag; a recycled
        // row reuses that holder, so every view state below has to be set again for each position.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContex, R.layout.item_business, null);
            viewHolder.iv_haibao = convertView.findViewById(R.id.iv_haibao);
            viewHolder.tv_shared_title = convertView.findViewById(R.id.tv_shared_title);
            viewHolder.tv_three_color = convertView.findViewById(R.id.tv_three_color);
            viewHolder.tv_up_line = convertView.findViewById(R.id.tv_up_line);
            viewHolder.tv_shop_icon = convertView.findViewById(R.id.tv_shop_icon);
            viewHolder.tv_good_for_you = convertView.findViewById(R.id.tv_good_for_you);
            viewHolder.tv_over_money = convertView.findViewById(R.id.tv_over_money);
            viewHolder.tv_all_money = convertView.findViewById(R.id.tv_all_money);
            viewHolder.tv_complain = convertView.findViewById(R.id.tv_complain);
            viewHolder.tv_text_shared_haibao = convertView.findViewById(R.id.tv_text_shared_haibao);
            viewHolder.iv_eyes = convertView.findViewById(R.id.iv_eyes);
            viewHolder.iv_shops_man = convertView.findViewById(R.id.iv_shops_man);
            viewHolder.iv_shared_make_money = convertView.findViewById(R.id.iv_shared_make_money);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        //判断是否有海报，增加占位符
        Picasso.with(mContex).cancelRequest(viewHolder.iv_haibao);
        // The cancel above and this placeholder come before any new load, so a recycled row does
        // not show the previous record's poster or receive its late download.
        viewHolder.iv_haibao.setImageResource(R.mipmap.ic_haibao_zanwei);
        // Only a non-null, non-empty EP_PIC starts a load; otherwise the placeholder just set
        // stays.
        if (mList.get(position).getEP_PIC() != null) {
            if (!mList.get(position).getEP_PIC().equals("") && !mList.get(position).getEP_PIC().isEmpty()) {
                Picasso.with(mContex).load(StringUtils.NullToStr(mList.get(position).getEP_PIC())).placeholder(R.mipmap.ic_haibao_zanwei).into(viewHolder.iv_haibao);
            }
        }
        //推广名称
        viewHolder.tv_shared_title.setText(StringUtils.NullToStr(mList.get(position).getPT_TITLE()));
        viewHolder.tv_up_line.setText("上线时间:" + StringUtils.NullToStr(mList.get(position).getSAVE_TIME()));
        // PT_TYPE 1 to 4 picks the label; any other value leaves whatever label the recycled row
        // had before.
        int t = StringUtils.NullToInt(mList.get(position).getPT_TYPE());
        //判断是何种类型的推广店铺、折扣、单品、满减
        if (t == 1) {
            viewHolder.tv_shop_icon.setText("店铺推广");
        } else if (t == 2) {
            viewHolder.tv_shop_icon.setText("单品推广");
        } else if (t == 3) {
            viewHolder.tv_shop_icon.setText("折扣推广");
        } else if (t == 4) {
            viewHolder.tv_shop_icon.setText("满减推广");
        }

        //剩余金额多少
        viewHolder.tv_over_money.setText("剩余:￥" + StringUtils.NullToStr(Double.valueOf(mList.get(position).getOTHER_MONEY())));
        //总资产
        viewHolder.tv_all_money.setText("总资产:￥" + StringUtils.NullToStr(Double.valueOf(mList.get(position).getPT_COST())));
        //点赞
        viewHolder.tv_good_for_you.setText(StringUtils.NullToStr(String.valueOf(mList.get(position).getGood())));
        //吐槽
        viewHolder.tv_complain.setText(StringUtils.NullToStr(String.valueOf(mList.get(position).getBad())));
        //判断推广状态
        int ptsts = StringUtils.NullToInt(mList.get(position).getPT_STS());
        // PT_STS 2 shows the share button and text, and 1 and 5 hide them.
        if (ptsts == 1) {
            // A PT_STS outside 1, 2 and 5 changes neither the label nor the share controls, so a
            // recycled row keeps its previous state.
            viewHolder.tv_three_color.setText("未完成海报");
            viewHolder.iv_shared_make_money.setVisibility(View.GONE);
            viewHolder.tv_text_shared_haibao.setVisibility(View.GONE);
        } else if (ptsts == 2) {
            viewHolder.tv_three_color.setText("推广中");
            viewHolder.iv_shared_make_money.setVisibility(View.VISIBLE);
            viewHolder.tv_text_shared_haibao.setVisibility(View.VISIBLE);
        } else if (ptsts == 5) {
            viewHolder.tv_three_color.setText("已完成");
            viewHolder.iv_shared_make_money.setVisibility(View.GONE);
            viewHolder.tv_text_shared_haibao.setVisibility(View.GONE);
        }
        //EP_ID 形如 "类型-主题"
        final String epid = StringUtils.NullToStr(mList.get(position).getEP_ID());
        // EP_ID must contain a hyphen, because indexOf returns -1 otherwise and substring throws;
        // for "3-2", cutepid is "3" and theme is "2".
        final String cutepid = epid.substring(0, epid.indexOf("-"));
        final String theme = epid.substring(epid.indexOf("-") + 1);
        final String ptid = StringUtils.NullToStr(mList.get(position).getPT_ID());



        //按推广类型打开对应的预览页面
        viewHolder.iv_eyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefix 1 to 4 selects the shop, single-product, discount or full-reduction
                // preview, each given PT_ID and theme; any other prefix opens nothing.
                if (cutepid.equals("1")) {
                    Intent intent1 = new Intent(mContex, H5ShopPromotionActivity.class);
                    intent1.putExtra("PT_ID",ptid);
                    intent1.putExtra("theme",theme);
                    mContex.startActivity(intent1);
                }
                if (cutepid.equals("2")) {
                    Intent intent2 = new Intent(mContex, H5SingleProductPromotionActivity.class);
                    intent2.putExtra("PT_ID",ptid);
                    intent2.putExtra("theme",theme);
                    mContex.startActivity(intent2);
                }
                if (cutepid.equals("3")) {
                    Intent intent3 = new Intent(mContex,H5DiscountPromotionActivity.class);
                    intent3.putExtra("PT_ID",ptid);
                    intent3.putExtra("theme",theme);
                    mContex.startActivity(intent3);
                }
                if (cutepid.equals("4")) {
                    Intent intent4 = new Intent(mContex, H5FullReductionPromotionActivity.class);
                    intent4.putExtra("PT_ID",ptid);
                    intent4.putExtra("theme",theme);
                    mContex.startActivity(intent4);
                }

            }
        });
        //跳转到店主名片
        viewHolder.iv_shops_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentcard = new Intent();
                // USER_ID is read from mList at tap time using the captured position, so the list
                // must still hold that index when tapped.
                intentcard.putExtra("user_id", mList.get(position).getUSER_ID());
                intentcard.setClass(mContex, ShopManCardActivity.class);
                mContex.startActivity(intentcard);
            }
        });
        /**
         * 获取分享的title，content，iconurl
         */
        final String sharedtitle = StringUtils.NullToStr(mList.get(position).getPT_TITLE());
        final String sharedicon = StringUtils.NullToStr(mList.get(position).getTG_SHARE_PIC());
        // Unlike the title and icon, PT_TEXT is not passed through NullToStr, so a null text
        // reaches the share call as null.
        final String content = mList.get(position).getPT_TEXT();
        //发起转发

        viewHolder.iv_shared_make_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Sharing needs a share id from the server first, so this tap only starts that
                // request; the share window opens from its callback.
                initDateShare(v, sharedtitle, sharedicon, content, epid, ptid);

            }
        });


        /**
         * 跳转到web页面
         */
        viewHolder.iv_haibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The poster tap sends PT_ID and the type prefix under the lower-case keys pt_id
                // and cutepid, unlike the preview intents' PT_ID and theme.
                intent.putExtra("pt_id", ptid);
                intent.putExtra("cutepid", cutepid);

                intent.setClass(mContex, WebActivity.class);
                mContex.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * 初始化分享
     */
    private void initDateShare(final View v, final String sharedtitle, final String icon, final String content, final String cutepid, final String ptid) {
        // The dialog opened here is closed in both callbacks; on success it closes after the reply
        // code has been handled.
        CommonUtils.showLoadingDialog(mContex);
        // Uses the tokenid field from the latest getView, not a value captured with this row.
        String dataurl = VIPConstant.ROOT_URL + "getUUID.htm?tokenid=" + tokenid;
        NetworkUtils.getNetData(mContex, dataurl, TakeSharedIdBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof TakeSharedIdBean) {
                    TakeSharedIdBean getShareIdBean = (TakeSharedIdBean) obj;
                    // Code "0" stores the share id and opens the share window; "9" treats the
                    // token as expired; any other code shows the server's message.
                    if ("0".equals(getShareIdBean.getCode())) {
                        TakeSharedIdBean.DataBean dataBean = getShareIdBean.getData();
                        sharedid = StringUtils.NullToStr(dataBean.getSHARE_ID());
                        showShare(v, sharedtitle, icon, sharedid, content, cutepid, ptid);
                    } else if ("9".equals(getShareIdBean.getCode())) {
                        // This cast requires mContex to be an Activity; any other Context throws
                        // ClassCastException here.
                        AppUtils.tokenExpired((Activity) mContex);
                    } else {
                        Toast.makeText(mContex, getShareIdBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContex);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContex);
                String msg = "";
                // Volley timeouts and server errors get their own messages; every other exception
                // shows a generic connection message.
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

    protected void showShare(View view, String sharedtitle, String sharedicon, String sharedid, String content, String cutepid, String ptid) {
        // The dismiss listener is empty, so closing the popup does nothing in this adapter.
        SharePopupWindow share = new SharePopupWindow(mContex, new SharePopupWindow.DissmissListener() {
            @Override
            public void myDissmiss() {
            }
        });
        // Called only for its effect, since its return value is dropped, and it runs before the
        // static defaultShareListner is read.
        ShareSDKUtils.getInstance(mContex);
        PlatformActionListener platformActionListener = ShareSDKUtils.defaultShareListner;
        ShareModel model = new ShareModel();
        // cutepid carries the whole EP_ID here: the share link is built from its prefix and the share id
        ShareSDKUtils.zixinguseDefaultGUI(sharedtitle, content, sharedicon, cutepid, sharedid, ptid, platformActionListener, model,share);
        // Anchored to the tapped share icon's window and shown at the bottom, centred
        // horizontally, with no offset.
        share.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Holds each row's views, found once at inflation, so later binds skip findViewById.
     */
    class ViewHolder {
        private ImageView iv_haibao;
        private TextView tv_shared_title;
        private TextView tv_text_shared_haibao;
        private TextView tv_three_color;
        private TextView tv_up_line;
        private TextView tv_shop_icon;
        private ImageView iv_eyes;
        private TextView tv_good_for_you;
        private TextView tv_complain;
        private TextView tv_all_money;
        private ImageView iv_shops_man;
        private ImageView iv_shared_make_money;
        private TextView tv_over_money;

    }
}
