/*
 * Shows how one promotion has performed. onCreate reads the MyTGBean from the intent extra "data",
 * then initView fills a header card from it and finds the result views. initDate then POSTs to
 * getShareResult.htm, and its callback writes the per-channel share counts and a list of sharers
 * into those views. The views must be found before the request starts, because the callback writes
 * into them. The share button opens a bottom popup with a fixed invite message whose link carries
 * the current user's id.
 */
package com.example.administrator.wechatstorevip.activity.spread;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lankton.flowlayout.FlowLayout;
import cn.sharesdk.framework.PlatformActionListener;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.adapter.SpreadResultAdapter;
import com.example.administrator.wechatstorevip.bean.FindPosterDetailBean;
import com.example.administrator.wechatstorevip.bean.GetShareResultBean;
import com.example.administrator.wechatstorevip.bean.MyTGBean;
import com.example.administrator.wechatstorevip.bean.ShareModel;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.MyListViewLikeGrid;
import com.example.administrator.wechatstorevip.myview.SharePopupWindow;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.ShareSDKUtils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的推广效果详情
 */

public class SpreadResultActivity extends BaseActivity implements View.OnClickListener {


    private TextView top_text_center;
    private ImageView forget_back;
    private LinearLayout ll_activity_spread_result_top;
    /**
     * Read from the intent extra "ptid" in initView; the request in initDate is keyed on
     * spreadData's PT_ID instead.
     */
    private String ptid;
    /**
     * Session token read in initView and sent as the "tokenid" parameter of the result request.
     */
    private String tokenid;
    private MyListViewLikeGrid myListViewLikeGrid;
    private SpreadResultAdapter spreadResultAdapter;
    private List<FindPosterDetailBean.DataBean.ShareLogBean> data_list = new ArrayList<FindPosterDetailBean.DataBean.ShareLogBean>();
    private TextView tv_activity_spread_result_pyq;
    private TextView tv_activity_spread_result_wechat;
    private TextView tv_activity_spread_result_qzone;
    private TextView tv_activity_spread_result_qq;
    private FlowLayout fl_activity_spread_result_detail_layout;
    private Button btn_activity_spread_result_share;
    /**
     * Holds the sharer section; shown or hidden by the network callback depending on whether
     * SHARE_PERSON has entries.
     */
    private LinearLayout ll_activity_spread_result_people_layout;

    /**
     * The promotion passed by the caller; initView and initDate dereference it directly, so every
     * caller must supply the "data" extra.
     */
    private MyTGBean spreadData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_result);
        // Must be read before initView, because both the header binding and the request use it.
        spreadData = (MyTGBean) getIntent().getSerializableExtra("data");
        initView();
    }

    private void initView() {
        tokenid = AppUtils.getTokenId(mContext);
        Intent intent = getIntent();
        if (intent != null) {
            ptid = intent.getStringExtra("ptid");
        }
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("推广效果");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        ll_activity_spread_result_top = (LinearLayout) findViewById(R.id.ll_activity_spread_result_top);
        // These views are looked up inside the header container, so the ids resolve to the
        // header's own children.
        ImageView iv_item_my_spread_image = (ImageView) ll_activity_spread_result_top.findViewById(R.id.iv_item_my_spread_image);
        ImageView iv_item_my_spread_state = (ImageView) ll_activity_spread_result_top.findViewById(R.id.iv_item_my_spread_state);
        TextView tv_item_my_spread_title = (TextView) ll_activity_spread_result_top.findViewById(R.id.tv_item_my_spread_title);
        TextView tv_item_my_spread_date = (TextView) ll_activity_spread_result_top.findViewById(R.id.tv_item_my_spread_date);
        TextView tv_item_my_spread_shengyu = (TextView) ll_activity_spread_result_top.findViewById(R.id.tv_item_my_spread_shengyu);
        TextView tv_item_my_spread_touru = (TextView) ll_activity_spread_result_top.findViewById(R.id.tv_item_my_spread_touru);
        TextView tv_item_my_spread_guyong = (TextView) ll_activity_spread_result_top.findViewById(R.id.tv_item_my_spread_guyong);
        TextView tv_item_my_spread_chuangbo = (TextView) ll_activity_spread_result_top.findViewById(R.id.tv_item_my_spread_chuangbo);

        // PT_TYPE "1" takes the picture and name from the first shop entry, and "2" from the first
        // goods entry. Any other value leaves the header image and title as the layout sets them.
        if (spreadData.getPT_TYPE().equals("1")) {
            // Picasso is only asked to load a non-empty URL and shows the placeholder while
            // loading; otherwise the ImageView keeps its layout image.
            if (spreadData.getShop_info().get(0).getPIC() != null && spreadData.getShop_info().get(0).getPIC().length() > 0) {
                Picasso.with(SpreadResultActivity.this).load(spreadData.getShop_info().get(0).getPIC()).placeholder(R.mipmap.ic_haibao_zanwei).into(iv_item_my_spread_image);
            }
            tv_item_my_spread_title.setText(spreadData.getShop_info().get(0).getSHOP_NAME());
        } else if (spreadData.getPT_TYPE().equals("2")) {
            if (spreadData.getGoods_info().get(0).getPIC() != null && spreadData.getGoods_info().get(0).getPIC().length() > 0) {
                Picasso.with(SpreadResultActivity.this).load(spreadData.getGoods_info().get(0).getPIC()).placeholder(R.mipmap.ic_haibao_zanwei).into(iv_item_my_spread_image);
            }
            tv_item_my_spread_title.setText(spreadData.getGoods_info().get(0).getGOODS_NAME());
        }

        // Status "2" shows the spreading badge and "5" the finished badge; any other status keeps
        // the layout's image.
        if (spreadData.getPT_STS().equals("2")) {
            iv_item_my_spread_state.setImageResource(R.mipmap.state_spread);
        } else if (spreadData.getPT_STS().equals("5")) {
            iv_item_my_spread_state.setImageResource(R.mipmap.state_over);
        }
        // A SAVE_TIME in yyyy-MM-dd HH:mm:ss form is shown without its seconds; text that does not
        // parse is shown unchanged.
        try {
            tv_item_my_spread_date.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(spreadData.getSAVE_TIME())));
        } catch (ParseException e) {
            tv_item_my_spread_date.setText(spreadData.getSAVE_TIME());
        }

        // Remaining budget is PT_COST minus PT_COST_USE, with a null field counting as 0. For
        // example, "100" and "40" give "60.0", and "100" and "35.5" give "64.5". If PT_COST fails
        // to parse, the exception skips the second parse, so both stay 0.
        double cost = 0;
        double costUse = 0;
        try {
            if (spreadData.getPT_COST() != null) {
                cost = Double.parseDouble(spreadData.getPT_COST());
            }
            if (spreadData.getPT_COST_USE() != null) {
                costUse = Double.parseDouble(spreadData.getPT_COST_USE());
            }
        } catch (Exception e) {
        }
        tv_item_my_spread_shengyu.setText(cost - costUse + "");
        // The total budget is shown as the raw server string, not the parsed number.
        tv_item_my_spread_touru.setText(spreadData.getPT_COST());
        tv_item_my_spread_guyong.setText(spreadData.getSNum());
        tv_item_my_spread_chuangbo.setText(spreadData.getLNum());

        // These four channel counts stay as the layout sets them until the request succeeds.
        tv_activity_spread_result_pyq = (TextView) findViewById(R.id.tv_activity_spread_result_pyq);
        tv_activity_spread_result_wechat = (TextView) findViewById(R.id.tv_activity_spread_result_wechat);
        tv_activity_spread_result_qzone = (TextView) findViewById(R.id.tv_activity_spread_result_qzone);
        tv_activity_spread_result_qq = (TextView) findViewById(R.id.tv_activity_spread_result_qq);

        ll_activity_spread_result_people_layout = (LinearLayout) findViewById(R.id.ll_activity_spread_result_people_layout);
        fl_activity_spread_result_detail_layout = (FlowLayout) findViewById(R.id.fl_activity_spread_result_detail_layout);
        btn_activity_spread_result_share = (Button) findViewById(R.id.btn_activity_spread_result_share);
        // The request starts only after every view its callback writes to has been found; the
        // clicks are wired after it.
        initDate();
        initClick();

    }

    /**
     * 联网获取数据
     */
    private void initDate() {
        // The dialog is dismissed in the success callback once a GetShareResultBean arrives,
        // whatever its code, or in the error callback.
        CommonUtils.showLoadingDialog(mContext);
        Map<String, String> params = new HashMap<String, String>();
        params.put("tokenid", tokenid);
        params.put("PT_ID", spreadData.getPT_ID());
        String findposterdetailurl = VIPConstant.ROOT_URL + "getShareResult.htm";
        NetworkUtils.getNetWorkDataPost(mContext, findposterdetailurl, GetShareResultBean.class,
                new NetWorkCallBack() {
                    @Override
                    public void callBack(Object obj) {
                        // Result code "0" fills the views, "9" hands off to AppUtils.tokenExpired,
                        // and any other code shows the server's message as a toast.
                        if (obj instanceof GetShareResultBean) {
                            GetShareResultBean getShareResultBean = (GetShareResultBean) obj;
                            if ("0".equals(getShareResultBean.getCode())) {
                                GetShareResultBean.DataBean dataBean = getShareResultBean.getData();

                                // Only the first SHARE_RESULT entry is read. Its moments, WeChat,
                                // QZone and QQ counts go to the four channel views.
                                tv_activity_spread_result_pyq.setText(dataBean.getSHARE_RESULT().get(0).getMOMENTS());
                                tv_activity_spread_result_wechat.setText(dataBean.getSHARE_RESULT().get(0).getWECHAT());
                                tv_activity_spread_result_qzone.setText(dataBean.getSHARE_RESULT().get(0).getQZONE());
                                tv_activity_spread_result_qq.setText(dataBean.getSHARE_RESULT().get(0).getQQ());

                                // A null or empty SHARE_PERSON hides the sharer section. Otherwise
                                // the rows are rebuilt after removeAllViews, so the layout holds
                                // exactly one row per entry.
                                if (dataBean.getSHARE_PERSON() != null && dataBean.getSHARE_PERSON().size() > 0) {
                                    ll_activity_spread_result_people_layout.setVisibility(View.VISIBLE);
                                    fl_activity_spread_result_detail_layout.removeAllViews();
                                    for (int i = 0; i < dataBean.getSHARE_PERSON().size(); i++) {
                                        // Inflated with no parent, so the FlowLayout supplies the
                                        // row's layout params when it is added.
                                        View layout = getLayoutInflater().inflate(R.layout.item_share_result, null, false);
                                        TextView name = (TextView) layout.findViewById(R.id.tv_item_share_result_name);
                                        TextView people = (TextView) layout.findViewById(R.id.tv_item_share_result_people);
                                        name.setText(dataBean.getSHARE_PERSON().get(i).getUSER_NAME());
                                        // getLook is set directly as the text of the count view
                                        // beside each sharer's name.
                                        people.setText(dataBean.getSHARE_PERSON().get(i).getLook());
                                        fl_activity_spread_result_detail_layout.addView(layout);
                                    }
                                } else {
                                    ll_activity_spread_result_people_layout.setVisibility(View.GONE);
                                }
                            } else if ("9".equals(getShareResultBean.getCode())) {
                                AppUtils.tokenExpired(SpreadResultActivity.this);
                            } else {
                                Toast.makeText(mContext, getShareResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            // Runs after every result-code branch, including the token-expired
                            // hand-off.
                            CommonUtils.dismissLoadingDialog(mContext);
                        }
                    }

                    @Override
                    public void callBackWithException(Exception ex, String message) {
                        CommonUtils.dismissLoadingDialog(mContext);
                        // The toast depends on the Volley error type: timeout, server error, or a
                        // generic connection message for anything else.
                        if (ex instanceof TimeoutError) {
                            Toast.makeText(mContext, "请求超时，请重试", Toast.LENGTH_SHORT).show();
                        } else if (ex instanceof ServerError) {
                            Toast.makeText(mContext, "服务器错误", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "连接异常", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, params);
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        btn_activity_spread_result_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen; the share button opens the share popup.
        switch (v.getId()) {
            case R.id.forget_back:
                finish();
                break;
            case R.id.btn_activity_spread_result_share:
                // 转发
                String titleNew = "微商店主产品推广的绝密好渠道，2018年发~发~发~";
                // The inviter query parameter is the current user's id. The same URL is passed as
                // both link arguments of showShare, and its ptid argument is empty.
                String url = VIPConstant.H5_ROOT_URL + "invite.html?inviter=" + AppUtils.getUserId(SpreadResultActivity.this);
                String pic = VIPConstant.H5_IMAGE_URL + "ruhui.png";
                String content = "花个小钱雇他100人帮做朋友圈广告！从此再也不愁没有客源了。";
                // The window's root view is only the anchor for the popup's window; the popup
                // itself sits at the bottom.
                showShare(getWindow().getDecorView().getRootView(), titleNew, pic, url, content, url, "");
                break;
        }
    }

    /**
     * Builds a share popup with an empty dismiss listener, and lets ShareSDKUtils fill it using
     * its default platform listener and a new ShareModel. ShareSDKUtils.getInstance is called
     * before its static listener is read. useDefaultGUI takes the arguments in a different order
     * from this method: content comes before the icon, and cutepid before sharedid.
     */
    protected void showShare(View view, String sharedtitle, String sharedicon, String sharedid, String content, String cutepid, String ptid) {

        SharePopupWindow share = new SharePopupWindow(this, new SharePopupWindow.DissmissListener() {
            @Override
            public void myDissmiss() {

            }
        });

        ShareSDKUtils.getInstance(this);
        PlatformActionListener plat = ShareSDKUtils.defaultShareListner;
        ShareModel model = new ShareModel();
        ShareSDKUtils.useDefaultGUI(sharedtitle, content, sharedicon, cutepid, sharedid, ptid, plat, model, share);
        // Centred horizontally at the bottom of the anchor's window, with no offset.
        share.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
