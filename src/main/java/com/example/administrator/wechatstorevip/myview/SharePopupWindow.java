/*
 * Builds a bottom popup holding a grid of share targets and sends the stored content through
 * ShareSDK to the target that is picked. The caller fills the content with initShareParams (and
 * setDate), builds the view with showShareWindow, shows the popup and may attach a
 * PlatformActionListener. A click on the grid dismisses the popup and calls shareCommon, which
 * derives per-platform parameters from the stored shareParams. Each dismiss, whatever its path,
 * also notifies the DissmissListener passed to the constructor.
 */
package com.example.administrator.wechatstorevip.myview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.adapter.ShareAdapter;
import com.example.administrator.wechatstorevip.bean.GetMoneyBean;
import com.example.administrator.wechatstorevip.bean.ShareModel;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CustomToast;
import com.example.administrator.wechatstorevip.utils.NetUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.ShareSDKUtils;
import com.example.administrator.wechatstorevip.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SharePopupWindow extends PopupWindow {
    private Context context;
    /**
     * This listener is handed to the chosen platform just before sharing, and it is still null if
     * it was never set.
     */
    private PlatformActionListener platformActionListener;
    /**
     * Template filled by initShareParams; shareCommon reads it and shares nothing without it.
     */
    private Platform.ShareParams shareParams;
    private DissmissListener mDissmissListener;

    private String fenxiangid;
    private String ptId;
    /**
     * dissmissListener is called on every dismiss, so it must not be null.
     */
    public SharePopupWindow(Context cx, DissmissListener dissmissListener) {
        this.context = cx;
        this.mDissmissListener = dissmissListener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    /**
     * Only builds and configures the popup content; showing it at a position is left to the
     * caller. The background colour 0x33000000 is a mostly transparent black.
     */
    public void showShareWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.share_layout, null);
        GridView gridView = (GridView) view.findViewById(R.id.share_gridview);
        ShareAdapter adapter = new ShareAdapter(context);
        gridView.setAdapter(adapter);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        setBackgroundDrawable(dw);

        gridView.setOnItemClickListener(new ShareItemClickListener(this));
    }

    private class ShareItemClickListener implements AdapterView.OnItemClickListener {
        private PopupWindow pop;

        public ShareItemClickListener(PopupWindow pop) {
            this.pop = pop;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked cell's tag is its platform index. A tag that converts to -1 is ignored,
            // and the popup then stays open.
            int iTag = StringUtils.NullToInt(view.getTag());
            if (iTag != -1) {
                // Dismissing first means the DissmissListener fires before the share starts.
                pop.dismiss();
                shareCommon(iTag);
            }
        }
    }

    //初始化数据
    public void initShareParams(ShareModel shareModel) {
        // A null model leaves any earlier params in place. The model's url also fills the site and
        // siteUrl fields.
        if (shareModel != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(shareModel.getShareType());
            sp.setTitle(shareModel.getTitle());
            sp.setText(shareModel.getText());
            sp.setUrl(shareModel.getUrl());
            sp.setTitleUrl(shareModel.getTitleUrl());
            sp.setImageUrl(shareModel.getImageUrl());
            sp.setSite(shareModel.getUrl());
            sp.setSiteUrl(shareModel.getUrl());
            shareParams = sp;
        }
    }
    /**
     * Stores the two ids; ptId is later sent as PT_ID by initDate.
     */
    public void setDate(String share_id,String  pt_id){
        this.fenxiangid=share_id;
        this.ptId=pt_id;
    }
    /**
     * 执行分享操作
     *
     * @param tag 分享平台的序号
     */
    private void shareCommon(int tag) {
        // A fresh params object is built for each share so that fields meant for one platform do
        // not carry over to another; empty fields are skipped.
        Platform.ShareParams sp = new Platform.ShareParams();
        if (shareParams != null) {
            sp.setShareType(shareParams.getShareType());
            if (StringUtils.isNotEmpty(shareParams.getTitle())) {
                sp.setTitle(shareParams.getTitle());
            }
            if (StringUtils.isNotEmpty(shareParams.getImageUrl())) {
                // An image url that contains SD_DIRECTORY is treated as a local file and passed as
                // a path; any other value is passed as a remote url.
                if (shareParams.getImageUrl().contains(VIPConstant.SD_DIRECTORY)) {
                    sp.setImagePath(shareParams.getImageUrl());
                } else {
                    sp.setImageUrl(shareParams.getImageUrl());
                }
            }
            if (StringUtils.isNotEmpty(shareParams.getUrl())) {
                sp.setUrl(shareParams.getUrl());
            }
            // The title url goes only to QQ and QZONE, and the site fields go only to QZONE.
            if (tag == ShareAdapter.QQ || tag == ShareAdapter.QZONE) {
                if (StringUtils.isNotEmpty(shareParams.getTitleUrl())) {
                    sp.setTitleUrl(shareParams.getTitleUrl());
                }
                if (tag == ShareAdapter.QZONE) {
                    sp.setSite(shareParams.getSite());  //qq空间需要
                    sp.setSiteUrl(shareParams.getSiteUrl());
                }
            }
            // For SINA the text is wrapped with a fixed promotional prefix and an appDownload.html
            // suffix; every other platform gets the plain text.
            if (tag == ShareAdapter.SINA) {
                if (StringUtils.isNotEmpty(shareParams.getText())) {
                    sp.setText("超级优惠！我在“示例商店”看到的好东西，必须分享！" + shareParams.getText() + "appDownload.html");
                }
            } else {
                if (StringUtils.isNotEmpty(shareParams.getText())) {
                    sp.setText(shareParams.getText());
                }
            }
            // tag indexes ShareSDK's platform list, so it must follow the adapter's order and stay
            // in range. The variable holds whichever platform the tag selects.
            Platform wechat = ShareSDK.getPlatform(ShareSDK.getPlatformList()[tag].getName());
            // The listener is attached right before share so callbacks reach the current
            // platformActionListener; when offline, only a toast is shown.
            if (NetUtils.isNetworkAvailable(context)) {
                wechat.setPlatformActionListener(platformActionListener);
                wechat.share(sp);
            } else {
                CustomToast.showCustomToast(context, "当前网络未连接", CustomToast.eLength.SHORT);
            }
        } else {
            // When no params were set, this shows the same offline toast and nothing is shared.
            CustomToast.showCustomToast(context, "当前网络未连接", CustomToast.eLength.SHORT);
        }
    }




    /**
     * Posts a share record to saveShare.htm with the token, the ptId from setDate and the given
     * type. Toasts and token handling use ShareSDKUtils.mContext rather than this popup's context.
     */
    private void initDate(String type){
        String tokenid= AppUtils.getTokenId(ShareSDKUtils.mContext);
        Map<String, String> params = new HashMap<String, String>();
        params.put("tokenid",tokenid);
        params.put("PT_ID",ptId);
        params.put("SHARE_TYPE",type);
        String findposterdetail=VIPConstant.ROOT_URL+"saveShare.htm";
        NetworkUtils.getNetWorkDataPost(ShareSDKUtils.mContext,findposterdetail,GetMoneyBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof GetMoneyBean) {
                    GetMoneyBean getMoneyBean = (GetMoneyBean) obj;
                    // Code 0 is a silent success. Code 9 hands over to token-expiry handling,
                    // which casts mContext to Activity, so mContext must be one. Any other code
                    // shows the server's message.
                    if (!"0".equals(getMoneyBean.getCode())) {
                        if("9".equals(getMoneyBean.getCode())){
                            AppUtils.tokenExpired((Activity) ShareSDKUtils.mContext);
                        }
                        else {
                            Toast.makeText(ShareSDKUtils.mContext, getMoneyBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                // Timeouts and server errors get their own messages; every other failure falls
                // back to a general connection message.
                String msg = "连接异常";
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                }
                Toast.makeText(ShareSDKUtils.mContext, msg, Toast.LENGTH_SHORT).show();
            }
        },params);
    }

    @Override
    public void dismiss() {
        // The parent dismiss runs first and the listener after it, so the listener sees the popup
        // already closed.
        super.dismiss();
        mDissmissListener.myDissmiss();
    }

    /**
     * Callback fired after each dismiss of the popup.
     */
    public interface DissmissListener {
        void myDissmiss();
    }
}
