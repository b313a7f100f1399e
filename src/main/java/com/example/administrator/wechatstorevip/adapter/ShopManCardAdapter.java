/*
 * Fills promotion-post cards with a poster image, title, publish time, type label, status,
 * remaining and total money and good/bad counts, and wires the card's icons to actions. The eye
 * icon opens one of four H5 preview activities, chosen from the prefix of the post's EP_ID. The
 * share icon first asks the server for a fresh share id, using the token read in getView, then
 * passes the title, text, icon, EP_ID, share id and PT_ID to a share popup. The tokenid and
 * sharedid fields are shared by all rows, so each holds the value from the latest bind or the
 * latest successful request.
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
import com.example.administrator.wechatstorevip.bean.GoShopOwnerBean;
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

public class ShopManCardAdapter extends BaseAdapter
{
    private Context mContex;
    private List<GoShopOwnerBean.DataBean.PostsBean> mList;
    private String tokenid;
    private String sharedid;
    
    public ShopManCardAdapter(Context context, List<GoShopOwnerBean.DataBean.PostsBean> list)
    {
        this.mContex = context;
        this.mList = list;
    }
    
    @Override
    public int getCount()
    {
        // Every branch yields mList.size(), because a list size is never negative. The list must
        // be non-null.
        return mList.size() > 3 ? mList.size() : mList.size() < 0 ? 0 : mList.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return mList.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // The token is reread on every bind and kept in a field. A share request started later
        // from any row therefore uses the token current at the most recent bind.
        tokenid = AppUtils.getTokenId(mContex);
        ViewHolder viewHolder;
        // Only a new row inflates the layout and hides the card icon and the business-card label.
        // Recycled rows keep that hidden state from their first inflation.
        if (convertView == null)
        {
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
            viewHolder.tv_mingpian = (TextView) convertView.findViewById(R.id.tv_mingpian);
            viewHolder.iv_eyes = (ImageView) convertView.findViewById(R.id.iv_eyes);
            viewHolder.iv_shops_man = (ImageView) convertView.findViewById(R.id.iv_shops_man);
            viewHolder.iv_shops_man.setVisibility(View.GONE);
            viewHolder.tv_mingpian.setVisibility(View.GONE);
            viewHolder.iv_shared_make_money = (ImageView) convertView.findViewById(R.id.iv_shared_make_money);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null or empty EP_PIC first cancels any Picasso load still pending for this recycled
        // ImageView, then shows the placeholder. Without the cancel, a slow load for the row's
        // previous item could replace the placeholder afterwards.
        if (mList.get(position).getEP_PIC() != null && !mList.get(position).getEP_PIC().equals("") && !mList.get(position).getEP_PIC().isEmpty())
        {
            // The placeholder is shown until the poster image arrives.
            Picasso.with(mContex).load(StringUtils.NullToStr(mList.get(position).getEP_PIC())).placeholder(R.mipmap.ic_haibao_zanwei).into
                    (viewHolder.iv_haibao);
        } else
        {
            Picasso.with(mContex).cancelRequest(viewHolder.iv_haibao);
            viewHolder.iv_haibao.setImageResource(R.mipmap.ic_haibao_zanwei);
        }
        viewHolder.tv_shared_title.setText(StringUtils.NullToStr(mList.get(position).getPT_TITLE()));
        viewHolder.tv_up_line.setText("上线时间:" + StringUtils.NullToStr(mList.get(position).getSAVE_TIME()));
        // PT_TYPE values 1 to 4 map to the shop, single-product, discount and full-reduction
        // promotion labels.
        int type = StringUtils.NullToInt(mList.get(position).getPT_TYPE());
        
        if (type == 1)
        {
            viewHolder.tv_shop_icon.setText("店铺推广");
        } else if (type == 2)
        {
            viewHolder.tv_shop_icon.setText("单品推广");
        } else if (type == 3)
        {
            viewHolder.tv_shop_icon.setText("折扣推广");
        } else if (type == 4)
        {
            viewHolder.tv_shop_icon.setText("满减推广");
        }
        
        viewHolder.tv_over_money.setText("剩余:￥" + StringUtils.NullToStr(mList.get(position).getOTHER_MONEY()));
        viewHolder.tv_all_money.setText("总资产:￥" + StringUtils.NullToStr(mList.get(position).getPT_COST()));
        viewHolder.tv_good_for_you.setText(StringUtils.NullToStr(String.valueOf(mList.get(position).getGood())));
        viewHolder.tv_complain.setText(StringUtils.NullToStr(String.valueOf(mList.get(position).getBad())));
        
        // Statuses 1, 2 and 5 each get a label. Any other status clears the text, so a recycled
        // row does not show the previous item's status.
        int threeColor = StringUtils.NullToInt(mList.get(position).getPT_STS());
        if (threeColor == 1)
        {
            viewHolder.tv_three_color.setText("未完成海报");
        } else if (threeColor == 2)
        {
            viewHolder.tv_three_color.setText("推广中");
        } else if (threeColor == 5)
        {
            viewHolder.tv_three_color.setText("已完成");
        } else
        {
            viewHolder.tv_three_color.setText("");
        }
        // EP_ID holds the promotion type and the theme on either side of its first hyphen. For
        // example, "3-2" gives cutepid "3", which opens the discount preview, and theme "2". The
        // whole EP_ID, not just the prefix, is what later goes to sharing.
        final String epid = StringUtils.NullToStr(mList.get(position).getEP_ID());
        final String cutepid = epid.substring(0, epid.indexOf("-"));
        final String theme = epid.substring(epid.indexOf("-") + 1);
        final String ptid = StringUtils.NullToStr(mList.get(position).getPT_ID());
        // Each cutepid value from "1" to "4" opens a different preview activity, passing the
        // post's PT_ID and theme as extras. Any other prefix does nothing.
        viewHolder.iv_eyes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (cutepid.equals("1"))
                {
                    Intent intent1 = new Intent(mContex, H5ShopPromotionActivity.class);
                    intent1.putExtra("PT_ID", ptid);
                    intent1.putExtra("theme", theme);
                    mContex.startActivity(intent1);
                } else if (cutepid.equals("2"))
                {
                    Intent intent2 = new Intent(mContex, H5SingleProductPromotionActivity.class);
                    intent2.putExtra("PT_ID", ptid);
                    intent2.putExtra("theme", theme);
                    mContex.startActivity(intent2);
                } else if (cutepid.equals("3"))
                {
                    Intent intent3 = new Intent(mContex, H5DiscountPromotionActivity.class);
                    intent3.putExtra("PT_ID", ptid);
                    intent3.putExtra("theme", theme);
                    mContex.startActivity(intent3);
                } else if (cutepid.equals("4"))
                {
                    Intent intent4 = new Intent(mContex, H5FullReductionPromotionActivity.class);
                    intent4.putExtra("PT_ID", ptid);
                    intent4.putExtra("theme", theme);
                    mContex.startActivity(intent4);
                }
            }
        });
        viewHolder.iv_shops_man.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intentcard = new Intent();
                intentcard.setClass(mContex, ShopManCardActivity.class);
                mContex.startActivity(intentcard);
            }
        });
        
        // These values are captured at bind time, so a tap shares the item the row showed when it
        // was last bound. PT_TEXT is passed on without the null-to-string conversion used for the
        // other fields.
        final String sharedtitle = StringUtils.NullToStr(mList.get(position).getPT_TITLE());
        final String sharedicon = StringUtils.NullToStr(mList.get(position).getTG_SHARE_PIC());
        final String content = mList.get(position).getPT_TEXT();
        viewHolder.iv_shared_make_money.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                initDateShare(v, sharedtitle, sharedicon, content, epid, ptid);
            }
        });
        return convertView;
    }
    
    /**
     * Asks the server for a share id and, on success, opens the share popup for this post. A
     * loading dialog is shown for the duration of the request.
     */
    private void initDateShare(final View v, final String sharedtitle, final String sharedicon, final String content, final String cutepid, final
    String ptid)
    {
        CommonUtils.showLoadingDialog(mContex);
        // The token sent is the one stored by the most recent getView call.
        String dataurl = VIPConstant.ROOT_URL + "getUUID.htm?tokenid=" + tokenid;
        NetworkUtils.getNetData(mContex, dataurl, TakeSharedIdBean.class, new NetWorkCallBack()
        {
            @Override
            public void callBack(Object obj)
            {
                if (obj instanceof TakeSharedIdBean)
                {
                    TakeSharedIdBean takeSharedIdBean = (TakeSharedIdBean) obj;
                    // Code "0" stores the returned SHARE_ID in the shared field and opens the
                    // popup. Code "9" goes to token-expired handling, which casts mContex, so the
                    // adapter's context must be an Activity. Any other code shows the server's
                    // message.
                    if ("0".equals(takeSharedIdBean.getCode()))
                    {
                        TakeSharedIdBean.DataBean dataBean = takeSharedIdBean.getData();
                        sharedid = StringUtils.NullToStr(dataBean.getSHARE_ID());
                        showShare(v, sharedtitle, sharedid, sharedicon, content, cutepid, ptid);
                    } else if ("9".equals(takeSharedIdBean.getCode()))
                    {
                        AppUtils.tokenExpired((Activity) mContex);
                    } else
                    {
                        Toast.makeText(mContex, takeSharedIdBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Runs after each of the three code branches, so the dialog closes once a
                    // TakeSharedIdBean reply has been handled.
                    CommonUtils.dismissLoadingDialog(mContex);
                }
            }
            
            @Override
            public void callBackWithException(Exception ex, String message)
            {
                CommonUtils.dismissLoadingDialog(mContex);
                String msg;
                // Volley timeouts and server errors get their own messages. Every other exception,
                // such as a connection failure, shows a generic connection error.
                if (ex instanceof TimeoutError)
                {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError)
                {
                    msg = "服务器错误";
                } else
                {
                    msg = "连接异常";
                }
                Toast.makeText(mContex, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    /**
     * Builds a share popup whose dismiss callback does nothing and lets ShareSDKUtils fill it from
     * the post data and the default platform listener. The popup is then shown at the bottom
     * centre of the window that holds v.
     */
    protected void showShare(View v, String sharedtitle, String sharedid, String sharedicon, String content, String cutepid, String ptid)
    {
        SharePopupWindow share = new SharePopupWindow(mContex, new SharePopupWindow.DissmissListener()
        {
            @Override
            public void myDissmiss()
            {
            }
        });
        ShareSDKUtils.getInstance(mContex);
        PlatformActionListener defaultShareListner = ShareSDKUtils.defaultShareListner;
        ShareModel model = new ShareModel();
        // cutepid carries the whole EP_ID here: the share link is built from its prefix and the share id
        ShareSDKUtils.zixinguseDefaultGUI(sharedtitle, content, sharedicon, cutepid, sharedid, ptid, defaultShareListner, model, share);
        share.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    
    /**
     * Cached child views of one card, kept in the row's tag so recycled rows skip the findViewById
     * lookups.
     */
    class ViewHolder
    {
        private ImageView iv_haibao;
        private TextView tv_shared_title;
        private TextView tv_three_color;
        private TextView tv_up_line;
        private TextView tv_shop_icon;
        private TextView tv_good_for_you;
        private TextView tv_over_money;
        private TextView tv_all_money;
        private TextView tv_complain;
        private TextView tv_mingpian;
        private ImageView iv_eyes;
        private ImageView iv_shops_man;
        private ImageView iv_shared_make_money;
    }
    
}
