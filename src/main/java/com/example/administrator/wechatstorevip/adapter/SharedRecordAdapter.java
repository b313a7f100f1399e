/*
 * Binds each promotion record the user has shared into a row with a poster, title, money figures,
 * complaint count and status label, and wires four taps: preview the promotion page, open the shop
 * owner's card, share again, or open the share results. Sharing runs in two steps: initDateShare
 * asks the server for a fresh share id using the token, and on success showShare opens a
 * SharePopupWindow filled through ShareSDKUtils. The tokenid and sharedid fields are shared state:
 * getView rewrites tokenid on every bind, and the network callback writes sharedid before the
 * popup is built.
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
import com.example.administrator.wechatstorevip.activity.makemoney.MySharedResultActivity;
import com.example.administrator.wechatstorevip.activity.makemoney.ShopManCardActivity;
import com.example.administrator.wechatstorevip.bean.MySharedIngBean;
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

public class SharedRecordAdapter extends BaseAdapter {
    private Context mContex;
    private List<MySharedIngBean.DataBean.MyShareBean> mList;
    private String sharedid;
    private String tokenid;
    /**
     * The context is cast to Activity when the token expires, so it must be an Activity; the list
     * must not be null, since getCount reads its size with no guard.
     */
    public SharedRecordAdapter(Context context, List<MySharedIngBean.DataBean.MyShareBean> list) {
        mContex = context;
        mList = list;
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
        // Re-read on every bind and kept in a field; initDateShare later puts this value into its
        // request URL, so a share uses the token read during the latest bind of any row.
        tokenid = AppUtils.getTokenId(mContex);
        ViewHolder viewHolder;
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView=View.inflate(mContex,R.layout.item_shared_record, null);
            viewHolder.iv_haibao= (ImageView) convertView.findViewById(R.id.iv_haibao);
            viewHolder.tv_shared_title= (TextView) convertView.findViewById(R.id.tv_shared_title);
            viewHolder.tv_three_color= (TextView) convertView.findViewById(R.id.tv_three_color);
            viewHolder.tv_take_money= (TextView) convertView.findViewById(R.id.tv_take_money);
            viewHolder.tv_over_money= (TextView) convertView.findViewById(R.id.tv_over_money);
            viewHolder.tv_all_money= (TextView) convertView.findViewById(R.id.tv_all_money);
            viewHolder.iv_wechatquan= (ImageView) convertView.findViewById(R.id.iv_wechatquan);
            viewHolder.iv_wechat= (ImageView) convertView.findViewById(R.id.iv_wechat);
            viewHolder.iv_qqQzone= (ImageView) convertView.findViewById(R.id.iv_qqQzone);
            viewHolder.iv_qq= (ImageView) convertView.findViewById(R.id.iv_qq);
            viewHolder.tv_complain= (TextView) convertView.findViewById(R.id.tv_complain);
            viewHolder.tv_text_shared_haibao= (TextView) convertView.findViewById(R.id.tv_text_shared_haibao);
            viewHolder.iv_eyes= (ImageView) convertView.findViewById(R.id.iv_eyes);
            viewHolder.iv_shops_man= (ImageView) convertView.findViewById(R.id.iv_shops_man);
            viewHolder.iv_shared_make_money= (ImageView) convertView.findViewById(R.id.iv_shared_make_money);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // The image is loaded only for a non-null, non-empty EP_PIC; otherwise the placeholder
        // is shown.
        if (mList.get(position).getEP_PIC()!=null && !mList.get(position).getEP_PIC().equals("")&&!mList.get(position).getEP_PIC().isEmpty()){
            Picasso.with(mContex).load(mList.get(position).getEP_PIC()).placeholder(R.mipmap.ic_no_picture).into(viewHolder.iv_haibao);
        }else {
            Picasso.with(mContex).cancelRequest(viewHolder.iv_haibao);
            viewHolder.iv_haibao.setImageResource(R.mipmap.ic_no_picture);
        }
        viewHolder.tv_shared_title.setText(StringUtils.NullToStr(mList.get(position).getPT_TITLE()));
        viewHolder.tv_take_money.setText("挣到："+StringUtils.NullToStr(String.valueOf(mList.get(position).getMoney()))+"元");
        viewHolder.tv_over_money.setText("剩余资金："+StringUtils.NullToStr(String.valueOf(mList.get(position).getOTHER_MONEY()))+"元");
        viewHolder.tv_all_money.setText("推广资金："+StringUtils.NullToStr(String.valueOf(mList.get(position).getPT_COST()))+"元");
        viewHolder.tv_complain.setText("投诉:"+StringUtils.NullToStr(String.valueOf(mList.get(position).getBad()))+"人");
        // 1 is unfinished, 2 is promoting (share controls shown), and 5 is finished (share
        // controls hidden). For 1 or any other value the share controls are hidden.
        int threeColor= StringUtils.NullToInt(mList.get(position).getPT_STS());
        // Both share controls are hidden first so that a recycled row which last showed status 2
        // does not keep them visible; only status 2 turns them back on.
        viewHolder.tv_text_shared_haibao.setVisibility(View.GONE);
        viewHolder.iv_shared_make_money.setVisibility(View.GONE);
        if (threeColor==1){
            viewHolder.tv_three_color.setText("未完成海报");
        }else if (threeColor==2){
            viewHolder.tv_three_color.setText("推广中");
            viewHolder.tv_text_shared_haibao.setVisibility(View.VISIBLE);
            viewHolder.iv_shared_make_money.setVisibility(View.VISIBLE);
        }else if (threeColor==5){
            viewHolder.tv_three_color.setText("已完成");
            viewHolder.iv_shared_make_money.setVisibility(View.GONE);
            viewHolder.tv_text_shared_haibao.setVisibility(View.GONE);
        }
        String epid=StringUtils.NullToStr(mList.get(position).getEP_ID());
        // EP_ID is split at its first '-': the part before it selects the preview activity and the
        // rest is the theme. For example "2-5" gives cutepid "2" and theme "5", and "3-a-b" gives
        // "3" and "a-b". With no '-', indexOf returns -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException, so EP_ID must contain one.
        final String cutepid=epid.substring(0,epid.indexOf("-"));
        final String theme=epid.substring(epid.indexOf("-")+1);
        final String ptid=StringUtils.NullToStr(mList.get(position).getPT_ID());
        // Prefixes "1" to "4" each open a different H5 promotion activity with the same two
        // extras, PT_ID and theme; any other prefix makes the tap do nothing.
        viewHolder.iv_eyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cutepid.equals("1")){
                    Intent intent1=new Intent(mContex, H5ShopPromotionActivity.class);
                    intent1.putExtra("PT_ID",ptid);
                    intent1.putExtra("theme",theme);
                    mContex.startActivity(intent1);
                }else if (cutepid.equals("2")){
                    Intent intent2=new Intent(mContex, H5SingleProductPromotionActivity.class);
                    intent2.putExtra("PT_ID",ptid);
                    intent2.putExtra("theme",theme);
                    mContex.startActivity(intent2);
                }else if (cutepid.equals("3")){
                    Intent intent3=new Intent(mContex, H5DiscountPromotionActivity.class);
                    intent3.putExtra("PT_ID",ptid);
                    intent3.putExtra("theme",theme);
                    mContex.startActivity(intent3);
                }else if (cutepid.equals("4")){
                    Intent intent4=new Intent(mContex, H5FullReductionPromotionActivity.class);
                    intent4.putExtra("PT_ID",ptid);
                    intent4.putExtra("theme",theme);
                    mContex.startActivity(intent4);
                }
            }
        });
        // USER_ID is read from mList when the icon is tapped, not captured at bind time like the
        // values above, so it reflects the list's content at that moment.
        viewHolder.iv_shops_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentcard=new Intent();
                intentcard.putExtra("user_id",mList.get(position).getUSER_ID());
                intentcard.setClass(mContex,ShopManCardActivity.class);
                mContex.startActivity(intentcard);
            }
        });
        // Captured at bind time for the share tap; PT_TEXT is passed on without the NullToStr step
        // used for the title and the icon.
        final String sharedtitle=StringUtils.NullToStr(mList.get(position).getPT_TITLE());
        final String sharedicon=StringUtils.NullToStr(mList.get(position).getTG_SHARE_PIC());
        final String content=mList.get(position).getPT_TEXT();
        viewHolder.iv_shared_make_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDateShare(v, sharedtitle, sharedicon, content,epid,ptid);
            }
        });
        // The row tap uses the record's existing SHARE_ID, not the fresh id that the share flow
        // fetches from the server.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentitem=new Intent();
                intentitem.putExtra("SHARE_ID",mList.get(position).getSHARE_ID());
                intentitem.setClass(mContex,MySharedResultActivity.class);
                mContex.startActivity(intentitem);
            }
        });
        return convertView;
    }

    /**
     * Shows the loading dialog, then requests getUUID.htm with the tokenid last stored by getView.
     * Code "0" stores the returned SHARE_ID in sharedid and opens the share popup with it. Code
     * "9" hands the context, as an Activity, to AppUtils.tokenExpired. Any other code toasts the
     * server's message. The dialog is dismissed after each of these three branches.
     */
    private void initDateShare(final View v, final String sharedtitle, final String sharedicon, final String content,
                               final String cutepid,final String ptid) {
        CommonUtils.showLoadingDialog(mContex);
        String dataurl= VIPConstant.ROOT_URL+"getUUID.htm?tokenid="+tokenid;
        NetworkUtils.getNetData(mContex, dataurl, TakeSharedIdBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                // The result is checked to be a TakeSharedIdBean before any of its fields are
                // read.
                if (obj instanceof TakeSharedIdBean){
                    TakeSharedIdBean takeSharedIdBean=(TakeSharedIdBean)obj;
                    if ("0".equals(takeSharedIdBean.getCode())){
                        TakeSharedIdBean.DataBean dataBean=takeSharedIdBean.getData();
                        sharedid=StringUtils.NullToStr(dataBean.getSHARE_ID());
                        // The new id is passed to showShare as an argument as well as kept in the
                        // field, so the popup gets the value from this response.
                        showShare(v, sharedtitle, sharedicon, sharedid,content,cutepid,ptid);
                    } else if ("9".equals(takeSharedIdBean.getCode())){
                        AppUtils.tokenExpired((Activity) mContex);
                    }else {
                        Toast.makeText(mContex, takeSharedIdBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContex);
                }
            }
            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContex);
                if (ex instanceof TimeoutError) {
                    message = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    message = "服务器错误";
                } else {
                    message = "连接异常";
                }
                Toast.makeText(mContex, message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 默认的分享操作
     *
     */
    protected void showShare( View view,String sharedtitle,String sharedicon,String sharedid,
                              String content,String cutepid,String ptid) {
        /** 创建弹出式菜单对象 */
        SharePopupWindow share = new SharePopupWindow(mContex, new SharePopupWindow.DissmissListener() {
            // The dismiss callback is empty, so closing the popup triggers no work in this
            // adapter.
            @Override
            public void myDissmiss() {
            }
        });
        ShareSDKUtils.getInstance(mContex);
        PlatformActionListener listner = ShareSDKUtils.defaultShareListner;
        ShareModel model=new ShareModel();
        // cutepid carries the whole EP_ID here: the share link is built from its prefix and the share id
        ShareSDKUtils.zixinguseDefaultGUI(sharedtitle, content,sharedicon,cutepid,sharedid,ptid,
                listner, model, share);
        // The tapped view only anchors the popup to its window; the popup appears at the bottom,
        // horizontally centred, with zero offsets.
        share.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Caches the row's views so that findViewById runs only when a row is first inflated.
     */
    class ViewHolder{
        private ImageView iv_haibao;
        private TextView tv_shared_title,tv_three_color;
        private TextView tv_take_money,tv_over_money,tv_all_money;
        private ImageView iv_wechatquan,iv_wechat,iv_qqQzone,iv_qq;
        private TextView tv_complain,tv_text_shared_haibao;
        private ImageView iv_eyes,iv_shops_man,iv_shared_make_money;
    }
}
