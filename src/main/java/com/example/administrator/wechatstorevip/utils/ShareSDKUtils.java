/*
 * Sets up and shows a share popup for ShareSDK platforms, then reports each completed share to the
 * server. A caller first passes the current Activity to getInstance, which stores it in the static
 * mContext, and then calls useDefaultGUI or zixinguseDefaultGUI. Those methods fill the
 * ShareModel, store the share and party ids in static fields, dim the window and show the popup.
 * When a platform finishes, defaultShareListner posts a message code to its Handler, whose
 * callback shows a toast and, on success, calls initDate to post the ids and a per-platform share
 * type to saveShare.htm. Closing the popup brings the window back to full brightness through
 * poponDismissListener.
 */
package com.example.administrator.wechatstorevip.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.bean.GetMoneyBean;
import com.example.administrator.wechatstorevip.bean.ShareModel;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.SharePopupWindow;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ShareSDKUtils {
    /**
     * The two GUI methods set this and initDate reads it when a share completes, so a later popup
     * overwrites the ids that a pending completion will report.
     */
    private static String share_id;
    private static String pt_id;
    private static String tokenid;
    public static ShareSDKUtils mInstance;
    public static Object mLock = new Object();
    public static Context mContext;

    /**
     * mContext becomes the context of the latest call, so the share that follows dims and reports
     * to the screen it starts from. backgroundAlpha and initDate cast it to Activity, so callers
     * must pass an Activity.
     */
    public static ShareSDKUtils getInstance(Context mCxt) {
        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    mInstance = new ShareSDKUtils();
                }
            }
        }
        mContext = mCxt;
        return mInstance;
    }

    /**
     * Fills shareModel with the given title, text and image URL, and uses link as both url and
     * titleUrl. It stores share and pratyid for initDate, passes them to the popup through
     * setDate, and shows the popup with the window dimmed to 0.4. mContext must already hold an
     * Activity from getInstance, because backgroundAlpha casts it.
     */
    public static void useDefaultGUI(String sharetitle, String contentDescription, String sharePicUrl, String link, String share, String pratyid, PlatformActionListener defaultShareListener, ShareModel shareModel, SharePopupWindow menuWindow) {
        menuWindow.setPlatformActionListener(defaultShareListener);
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        ShareSDKUtils.backgroundAlpha(0.4f);

        menuWindow.setOnDismissListener(new poponDismissListener());

        shareModel.setTitle(sharetitle);
        shareModel.setText(contentDescription);

        shareModel.setImageUrl(sharePicUrl);
        share_id = share;
        pt_id = pratyid;
        String siteUrl = link;
        shareModel.setUrl(siteUrl);
        shareModel.setTitleUrl(siteUrl);
        shareModel.setShareType(4);

        menuWindow.initShareParams(shareModel);
        menuWindow.setDate(share, pratyid);
        menuWindow.showShareWindow();
        menuWindow.setOnDismissListener(new poponDismissListener());

    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to a fixed path, replacing any file already
     * there. An IOException, including the one thrown when the pic directory is missing, is only
     * printed, so the caller gets no signal of failure.
     */
    public void saveBitmapFile(Bitmap bitmap) {
        File file = new File("/mnt/sdcard/pic/01.jpg");
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
     * returns null when the decoded bytes are not an image, so callers must handle both outcomes.
     */
    public static Bitmap base64ToBitmap(String base64ToBitmap) {
        byte[] bytes = Base64.decode(base64ToBitmap, Base64.DEFAULT);
        Bitmap bitmap = null;
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap;
    }


    /**
     * The GUI methods receive this shared listener. Its callbacks only post message codes to
     * mHandler, so the toasts and the network call in initDate run on the handler's thread instead
     * of the thread that invoked the callback.
     */
    public static PlatformActionListener defaultShareListner = new PlatformActionListener() {

        @Override
        public void onError(Platform platformToShare, int action, Throwable throwable) {
            throwable.printStackTrace();
            // The error text travels in msg.obj and is appended to the failure toast under code 7.
            Message msg = new Message();
            msg.what = 7;
            msg.obj = throwable.getMessage();
            mHandler.sendMessage(msg);
        }

        @Override
        public void onComplete(Platform platformToShare, int action, HashMap<String, Object> result) {
            // Maps each platform to a message code: QZone 2, Wechat 3, WechatMoments 4 and QQ 5.
            // Any other platform sends nothing, so its completion is neither shown nor reported.
            if (platformToShare.getName().equals(QZone.NAME)) {
                mHandler.sendEmptyMessage(2);
            } else if (platformToShare.getName().equals(Wechat.NAME)) {
                mHandler.sendEmptyMessage(3);
            } else if (platformToShare.getName().equals(WechatMoments.NAME)) {
                mHandler.sendEmptyMessage(4);
            } else if (platformToShare.getName().equals(QQ.NAME)) {
                mHandler.sendEmptyMessage(5);
            }

        }

        @Override
        public void onCancel(Platform platformToShare, int action) {
            mHandler.sendEmptyMessage(6);
        }

        // The handler is built with the Looper-less Handler constructor, so it binds to the Looper
        // of the thread that creates this listener, which happens while ShareSDKUtils is
        // initialised. That thread must have a Looper.
        Handler mHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                Log.e("DDDDDDDDDDDDDDDDDebug", msg.toString());
                // Each success code calls initDate with its own SHARE_TYPE, and these values
                // differ from the message codes: 2 sends "2", 3 sends "4", 4 sends "3" and 5 sends
                // "1". Cancel (6) and error (7) only show a toast.
                switch (msg.what) {
                    case 2: {
                        initDate("2");
                        Log.e("DDDDDDDDDDDDDDDDDebug", "QQ空间分享成功");
                        Toast.makeText(mContext, "QQ空间分享成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                    case 3: {
                        initDate("4");
                        Log.e("DDDDDDDDDDDDDDDDDebug", "微信分享成功");
                        Toast.makeText(mContext, "微信分享成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                    case 4: {
                        initDate("3");
                        Log.e("DDDDDDDDDDDDDDDDDebug", "朋友圈分享成功");
                        Toast.makeText(mContext, "朋友圈分享成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                    case 5: {
                        initDate("1");
                        Log.e("DDDDDDDDDDDDDDDDDebug", "QQ分享成功");
                        Toast.makeText(mContext, "QQ分享成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                    case 6: {
                        Log.e("DDDDDDDDDDDDDDDDDebug", "取消分享");
                        Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
                    }
                    break;

                    case 7: {
                        Log.e("DDDDDDDDDDDDDDDDDebug", "分享失败");
                        Toast.makeText(mContext, "分享失败:" + msg.obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Returning false lets Handler fall through to its own handleMessage, which does
                // nothing here.
                return false;
            }
        });
    };

    /**
     * Works like useDefaultGUI, with three differences. It ignores sharePicUrl and uses a fixed
     * image URL, it builds the page link from the type prefix of the link argument, and it does
     * not call setDate on the popup.
     */
    public static void zixinguseDefaultGUI(String sharetitle, String contentDescription, String sharePicUrl, String link, String share, String pratyid, PlatformActionListener defaultShareListener, ShareModel shareModel, SharePopupWindow menuWindow) {
        menuWindow.setPlatformActionListener(defaultShareListener);
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        ShareSDKUtils.backgroundAlpha(0.4f);

        menuWindow.setOnDismissListener(new poponDismissListener());

        shareModel.setTitle(sharetitle);
        shareModel.setText(contentDescription);

        shareModel.setImageUrl("http://pic.example/share/logo.jpg");

        share_id = share;
        pt_id = pratyid;
        // siteUrl stays empty when the prefix is not 1 to 4. link must contain '-', because
        // otherwise indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
        String siteUrl = "";
        // the share type is the part of the id before the first '-'
        String temp = link.substring(0, link.indexOf("-"));
        if (temp.equals("1")) {
            String link1 = VIPConstant.H5_ROOT_URL + "shop/shop.html?share_id=";
            siteUrl = link1 + share;

        } else if (temp.equals("2")) {
            // For example, link "2-77" gives the prefix "2", so with share "abc" siteUrl becomes
            // H5_ROOT_URL + "single/single.html?share_id=abc".
            String link1 = VIPConstant.H5_ROOT_URL + "single/single.html?share_id=";
            siteUrl = link1 + share;
        } else if (temp.equals("3")) {
            String link1 = VIPConstant.H5_ROOT_URL + "sale_persent/index.html?share_id=";
            siteUrl = link1 + share;
        } else if (temp.equals("4")) {
            String link1 = VIPConstant.H5_ROOT_URL + "sale_minus/index.html?share_id=";
            siteUrl = link1 + share;
        }
        shareModel.setUrl(siteUrl);
        shareModel.setTitleUrl(siteUrl);
        shareModel.setShareType(4);

        menuWindow.initShareParams(shareModel);
        menuWindow.showShareWindow();
        menuWindow.setOnDismissListener(new poponDismissListener());

    }

    /**
     * Restores full window opacity and removes the dim whenever the popup closes, undoing the 0.4
     * set when it opened.
     */
    static class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);

        }

    }

    /**
     * Sets the alpha on the current Activity's window attributes and toggles FLAG_DIM_BEHIND. Only
     * an exact 1 clears the flag, and any other value adds it. The new alpha takes effect only
     * once setAttributes is called with the changed lp.
     */
    protected static void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the file's absolute path and returns a
     * content URI built from that row's id. If no row matches and the file exists, it inserts a
     * new row and returns the URI from insert; otherwise it returns null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {

        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",

                new String[]{filePath}, null);

        // The cursor is closed in both branches before the method returns.
        if (cursor != null && cursor.moveToFirst()) {

            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();

            Uri baseUri = Uri.parse("content://media/external/images/media");

            return Uri.withAppendedPath(baseUri, "" + id);

        } else {
            if (cursor != null) {
                cursor.close();
            }

            if (imageFile.exists()) {

                ContentValues values = new ContentValues();

                values.put(MediaStore.Images.Media.DATA, filePath);

                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            } else {

                return null;

            }

        }

    }

    /**
     * Posts the current token, the stored share and party ids and the platform share type to
     * saveShare.htm. share_id and pt_id hold whatever the last GUI call stored, and mContext must
     * be an Activity for the token-expired path.
     */
    private static void initDate(String type) {
        tokenid = AppUtils.getTokenId(mContext);
        Map<String, String> param = new HashMap<>();
        param.put("tokenid", tokenid);
        param.put("SHARE_ID", share_id);
        param.put("PT_ID", pt_id);
        param.put("SHARE_TYPE", type);
        String findposterdetail = VIPConstant.ROOT_URL + "saveShare.htm";
        NetworkUtils.getNetWorkDataPost(mContext, findposterdetail, GetMoneyBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object object) {
                // Response code "0" is only logged, "9" passes the Activity to
                // AppUtils.tokenExpired, and any other code shows the server's message in a toast.
                // Objects that are not a GetMoneyBean are ignored.
                if (object instanceof GetMoneyBean) {
                    GetMoneyBean bean = (GetMoneyBean) object;
                    String code = bean.getCode();
                    if ("0".equals(code)) {
                        Log.e("DDDDDDDDDDDDDDDDDebug", "保存分享成功！");
                    } else if ("9".equals(code)) {
                        AppUtils.tokenExpired((Activity) mContext);
                    } else {
                        Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void callBackWithException(Exception exception, String URL) {
                String message = "";
                // Volley errors fall into three groups, timeout, server error and anything else,
                // and each group has its own toast.
                if (exception instanceof TimeoutError) {
                    message = "请求超时，请重试";
                } else if (exception instanceof ServerError) {
                    message = "服务器错误";
                } else {
                    message = "连接异常";
                }
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }, param);
    }
}
