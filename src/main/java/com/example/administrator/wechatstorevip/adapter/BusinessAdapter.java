/*
 * Binds up to three promotion records from a GetMoneyBean list into list rows. Each row shows a
 * poster, a title, type and status labels, balances and feedback counts, and has several tap
 * targets. Tapping the eye icon opens one of four H5 promotion screens, chosen by the EP_ID
 * prefix; the poster opens WebActivity and the avatar opens ShopManCardActivity. Tapping the share
 * icon calls initDateShare, which fetches a share id from the server using the token read during
 * getView, stores it in sharedid and then opens a SharePopupWindow through showShare. The context,
 * the list, the token and the last share id are shared state across these methods.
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

public class BusinessAdapter extends BaseAdapter{
    /**
     * Used to inflate rows, load images with Picasso and start activities; initDateShare casts it
     * to Activity when the token has expired, so it must be an Activity for that path to work.
     */
    private Context mContex;
    private List<GetMoneyBean.DataBean.MyChanceBean> mList;
    /**
     * Refreshed at the start of every getView call and read later by initDateShare to build the
     * request URL, so a share request uses the token from the most recent bind.
     */
    private String tokenid;
    /**
     * Overwritten with each successful share-id fetch before being handed to showShare.
     */
    private String sharedid;

    public BusinessAdapter(Context mContex, List<GetMoneyBean.DataBean.MyChanceBean> mList) {
        this.mContex = mContex;
        this.mList = mList;
    }
    @Override
    public int getCount() {
        // Caps the row count at three, so extra list items are never shown: a list of 5 gives 3
        // rows, a list of 2 gives 2, and an empty list gives 0.
        return mList.size()<=3?(mList.size()<0?0:mList.size()):3;
    }

    @Override
    public Object getItem(int position) {
        // Indexes the full list, so positions beyond the capped count are still accepted here.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        tokenid = AppUtils.getTokenId(mContex);
        ViewHolder viewHolder = null;
        // Inflates the row and looks up its child views only when no recycled view is supplied;
        // otherwise the holder stored in the view's tag is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContex, R.layout.item_business, null);
            viewHolder.iv_haibao = (ImageView) convertView.findViewById(R.id.iv_haibao);
            viewHolder.tv_shared_title = (TextView) convertView.findViewById(R.id.tv_shared_title);
            viewHolder.tv_three_color = (TextView) convertView.findViewById(R.id.tv_three_color);
            viewHolder.tv_up_line = (TextView) convertView.findViewById(R.id.tv_up_line);
            viewHolder.tv_shop_icon = (TextView) convertView.findViewById(R.id.tv_shop_icon);
            viewHolder.tv_good_for_you = (TextView) convertView.findViewById(R.id.tv_good_for_you);
            viewHolder.tv_over_money = (TextView) convertView.findViewById(R.id.tv_over_money);
            viewHolder.tv_all_money = (TextView) convertView.findViewById(R.id.tv_all_money);
            viewHolder.tv_complain = (TextView) convertView.findViewById(R.id.tv_complain);
            viewHolder.tv_text_shared_haibao = (TextView) convertView.findViewById(R.id.tv_text_shared_haibao);
            viewHolder.iv_eyes = (ImageView) convertView.findViewById(R.id.iv_eyes);
            viewHolder.iv_shops_man = (ImageView) convertView.findViewById(R.id.iv_shops_man);
            viewHolder.iv_shared_make_money = (ImageView) convertView.findViewById(R.id.iv_shared_make_money);
            convertView.setTag(viewHolder);
        } else  {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An empty or null EP_PIC skips the Picasso load, so the image view shows the placeholder
        // for this row.
        if (mList.get(position).getEP_PIC()==null||mList.get(position).getEP_PIC().equals("")||
                mList.get(position).getEP_PIC().isEmpty()) {
            // Cancelling any pending load stops an earlier Picasso request on a recycled view from
            // later overwriting the placeholder image.
            Picasso.with(mContex).cancelRequest(viewHolder.iv_haibao);
            viewHolder.iv_haibao.setImageResource(R.mipmap.ic_haibao_zanwei);
        }else {
            Picasso.with(mContex).load(StringUtils.NullToStr(mList.get(position).getEP_PIC())).placeholder(R.mipmap.ic_haibao_zanwei).into(viewHolder.iv_haibao);

        }
            viewHolder.tv_shared_title.setText(StringUtils.NullToStr(mList.get(position).getPT_TITLE()));
            viewHolder.tv_up_line.setText("上线时间:"+StringUtils.NullToStr(mList.get(position).getSAVE_TIME()));
        // Maps the promotion type to a label; a type outside 1 to 4 sets no text here.
        int type = StringUtils.NullToInt(mList.get(position).getPT_TYPE());
        if (type == 1){
            viewHolder.tv_shop_icon.setText("店铺推广");
        }else if (type == 2){
            viewHolder.tv_shop_icon.setText("单品推广");
        }else if(type == 3){
            viewHolder.tv_shop_icon.setText("折扣推广");
        }else if (type == 4){
            viewHolder.tv_shop_icon.setText("满减推广");
        }

        viewHolder.tv_over_money.setText("剩余:￥"+StringUtils.NullToStr(mList.get(position).getOTHER_MONEY()));
        viewHolder.tv_all_money.setText("总资产:￥"+StringUtils.NullToStr(mList.get(position).getPT_COST()));
        viewHolder.tv_good_for_you.setText(StringUtils.NullToStr(mList.get(position).getGood()+""));
        viewHolder.tv_complain.setText(StringUtils.NullToStr(mList.get(position).getBad()+""));

        int threeColor = StringUtils.NullToInt(mList.get(position).getPT_STS());
        // Only status values 1, 2 and 5 set a label. Other values clear the text.
        if (threeColor == 1){
            viewHolder.tv_three_color.setText("未完成海报");
        }else if (threeColor == 2){
            viewHolder.tv_three_color.setText("推广中");
        }else if(threeColor == 5){
            viewHolder.tv_three_color.setText("已完成");
        }else{
            viewHolder.tv_three_color.setText("");
        }
        // EP_ID has the form "<promotion type>-<theme>"
        final String epid = StringUtils.NullToStr( mList .get(position).getEP_ID());
        // Requires a hyphen in EP_ID: without one, indexOf returns -1 and substring(0, -1) throws.
        // For example, "3-7" gives cutepid "3" and theme "7", so the eye icon opens
        // H5DiscountPromotionActivity.
        final String cutepid = epid.substring(0,epid.indexOf("-"));
        final String theme = epid.substring(epid.indexOf("-") + 1);
        final String ptid = StringUtils.NullToStr(mList.get(position).getPT_ID());
        // Starts the H5 preview screen that matches the prefix, passing PT_ID and the theme; a
        // prefix other than 1 to 4 does nothing on tap.
        viewHolder.iv_eyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cutepid.equals("1")){
                    Intent intent1 = new Intent(mContex,H5ShopPromotionActivity.class);
                    intent1.putExtra("PT_ID",ptid);
                    intent1.putExtra("theme", theme);
                    mContex.startActivity(intent1);
                }
                else if(cutepid.equals("2")){
                    Intent intent2 = new Intent(mContex,H5SingleProductPromotionActivity.class);
                    intent2.putExtra("PT_ID",ptid);
                    intent2.putExtra("theme", theme);
                    mContex.startActivity(intent2);
                }
                else if(cutepid.equals("3")){
                    Intent intent3 = new Intent(mContex,H5DiscountPromotionActivity.class);
                    intent3.putExtra("PT_ID",ptid);
                    intent3.putExtra("theme", theme);
                    mContex.startActivity(intent3);
                }
                else if(cutepid.equals("4")){
                    Intent intent4 = new Intent(mContex,H5FullReductionPromotionActivity.class);
                    intent4.putExtra("PT_ID",ptid);
                    intent4.putExtra("theme", theme);
                    mContex.startActivity(intent4);
                }
            }
        });
        viewHolder.iv_shops_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentcard=new Intent();
                // Reads the item at click time rather than using a value captured at bind time.
                intentcard.putExtra("user_id",mList.get(position).getUSER_ID());
                intentcard.setClass(mContex,ShopManCardActivity.class);
                mContex.startActivity(intentcard);

            }
        });

        final String sharedtitle = StringUtils.NullToStr(mList.get(position).getPT_TITLE());
        final String sharedicon =StringUtils.NullToStr(mList.get(position).getTG_SHARE_PIC());
        // Unlike the title and icon, this text is not passed through NullToStr, so it can reach
        // the share call as null.
        final String content = mList.get(position).getPT_TEXT();
        viewHolder.iv_shared_make_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share popup opens only after the server has returned a share id.
                initDateShare(v, sharedtitle, sharedicon,content,epid,ptid);
            }
        });
        viewHolder.iv_haibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only the prefix of EP_ID, under the key cutepid, together with the
                // promotion id.
                Intent intent = new Intent();
                intent.putExtra("pt_id",ptid);
                intent.putExtra("cutepid",cutepid);
                intent.setClass(mContex,WebActivity.class);
                mContex.startActivity(intent);

            }
        });

        return convertView;
    }

    /**
     * Caches a row's child views in the row's tag, so findViewById runs only when a row is first
     * inflated.
     */
    class ViewHolder {
        private ImageView iv_haibao;
        private TextView tv_shared_title;
        private TextView tv_three_color;
        private TextView tv_up_line;
        private TextView tv_shop_icon;
        private TextView tv_over_money;
        private TextView tv_all_money;
        private TextView tv_good_for_you;
        private TextView tv_complain;
        private TextView tv_text_shared_haibao;
        private ImageView iv_eyes;
        private ImageView iv_shared_make_money;
        private ImageView iv_shops_man;
    }
    /**
     * Shows a loading dialog, then requests a share id with the stored token; the result arrives
     * asynchronously in the callback below.
     */
    private void initDateShare(final View v, final String sharedtitle, final String sharedicon, final String content, final String cutepid, final String ptid) {
        CommonUtils.showLoadingDialog(mContex);
        String dataurl = VIPConstant.ROOT_URL + "getUUID.htm?tokenid=" + tokenid;
        NetworkUtils.getNetData(mContex, dataurl, TakeSharedIdBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                // Code "0" carries the share id and opens the popup, code "9" hands off to the
                // token-expiry handling, and any other code shows the server's message; the dialog
                // is dismissed after each of these three outcomes.
                if (obj instanceof TakeSharedIdBean) {
                    TakeSharedIdBean takeSharedIdBean = (TakeSharedIdBean)obj;
                    String code = takeSharedIdBean.getCode();
                    if ("0".equals(code)) {
                        TakeSharedIdBean.DataBean dataBean = takeSharedIdBean.getData();
                         // Stored in the field as well as passed on, so the last fetched id stays
                         // on the adapter.
                         sharedid = StringUtils.NullToStr(dataBean.getSHARE_ID());
                        showShare(v,sharedtitle,sharedicon,sharedid,content,cutepid,ptid);
                    } else if ("9".equals(code)) {
                        AppUtils.tokenExpired((Activity)mContex);
                    } else {
                        Toast.makeText(mContex, takeSharedIdBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContex);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                // Dismisses the dialog first, then maps the Volley exception type to a message: a
                // timeout, a server error, or any other failure reported as a connection error.
                CommonUtils.dismissLoadingDialog(mContex);
                String msg;
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError){
                    msg = "服务器错误";
                } else {
                    msg = "连接异常";
                }
                Toast.makeText(mContex, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected void showShare(View view, String sharedtitle, String sharedicon, String sharedid,String content,String cutepid,String ptid) {
        // The dismiss callback is empty, so closing the popup triggers no further work here.
        SharePopupWindow share = new SharePopupWindow(mContex, new SharePopupWindow.DissmissListener() {
            @Override
            public void myDissmiss() {
            }
        });
        // The returned instance is discarded; the call runs before the static defaultShareListner
        // is read.
        ShareSDKUtils.getInstance(mContex);
        PlatformActionListener defaultShareListner = ShareSDKUtils.defaultShareListner;

        ShareModel model = new ShareModel();
        // cutepid carries the whole EP_ID here: the share link is built from its prefix and the share id
        ShareSDKUtils.zixinguseDefaultGUI(sharedtitle,content,sharedicon,cutepid,sharedid,ptid,defaultShareListner,model,share);

        // Anchors the popup at the bottom centre of the window that holds the tapped view, with no
        // offset.
        share.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
