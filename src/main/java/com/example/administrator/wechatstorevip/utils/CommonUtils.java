/*
 * Static helpers for the app's screens: string and money formatting, URL probing, POST body
 * building, app restart, and a set of custom dialogs. Each dialog builder follows one pattern. It
 * creates an AlertDialog with R.style.Dialog, shows it, then puts a layout on its window and wires
 * the views. Each button dismisses the dialog before reporting through SelectDialogCallBack or
 * SureDialogCallBack. One static loading dialog, sWaitDialog, is shared by showLoadingDialog,
 * dismissLoadingDialog and getShareId, so at most one spinner from this class exists at a time.
 * getShareId pairs that spinner with a network request and reports success through
 * OnShareFinishListener.
 */
package com.example.administrator.wechatstorevip.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.bumptech.glide.Glide;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.TakeSharedIdBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CommonUtils {
    /**
     * Shared by every caller, so opening a loading dialog from one screen replaces one still open
     * from another. It keeps a reference to the Context it was built with until
     * dismissLoadingDialog clears it.
     */
    private static Dialog sWaitDialog;

    /**
     * 判断地址是否存在
     *
     * @param strUrl
     * @return
     */
    public static boolean isUrlExist(String strUrl) {
        HttpURLConnection con = null;
        // Any failure, such as a malformed URL, an unreachable host, a timeout or Android refusing
        // network work on the main thread, lands in the catch and returns false.
        try {
            URL u = new URL(strUrl);
            con = (HttpURLConnection) u.openConnection();
            // Connect and read may each wait up to 2000 ms, so a call can block the calling thread
            // for about four seconds.
            con.setConnectTimeout(2000);
            con.setReadTimeout(2000);
            int code = con.getResponseCode();
            // Only status 200 counts as existing; for example 204 or 404 both give false.
            if (code == HttpURLConnection.HTTP_OK) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        } finally {
            // Runs on every path, including the early returns, so the connection is released
            // whether or not a status was read.
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * 获取fragment中字符串
     *
     * @param id
     * @return
     */
    public static String getResourcesStr(Fragment fragment, int id, String defaultStr) {
        // Reading resources from a fragment that isn't attached to an activity throws, so a
        // detached fragment gets defaultStr instead.
        return fragment.isAdded() ? fragment.getResources().getString(id) : defaultStr;
    }

    /**
     * 获取最后一个字符
     *
     * @param strWinnerCode
     * @return
     */
    public static final String SubstringLastCode(String strWinnerCode) {
        // Returns the last character as a string, so "A1B7" gives "7"; when StringUtils.isNotEmpty
        // rejects the input the result is "".
        return StringUtils.isNotEmpty(strWinnerCode) ? strWinnerCode.substring(strWinnerCode.length() - 1, strWinnerCode.length()) : "";
    }

    /**
     * 随机生成uuid
     *
     * @return
     */
    public static final String GenerateGUID() {
        UUID uuid = UUID.randomUUID();
        // UUID.toString gives the 36-character hyphenated form of a random UUID, so each call
        // yields a new value.
        return uuid.toString();
    }


    /**
     * 重启程序
     *
     * @param c
     */
    public static void restartApplication(Context c) {
        // Uses the package's own launch intent; FLAG_ACTIVITY_CLEAR_TOP closes the activities
        // above the launcher activity if it is already in the task. The process itself is not
        // restarted.
        Intent intent = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.startActivity(intent);
    }

    /**
     * 只取行政区
     *
     * @param strIp
     * @return
     */
    public static String replaceIPlocation(String strIp) {
        String strLocation = "";
        if (StringUtils.isEmpty(strIp)) {
            return "";
        }
        // Longer suffixes are removed before their last character, so "自治县" goes as a whole before
        // "县" is stripped. The final regex drops a whitespace character and the run of Chinese
        // characters after it. Example: "广东省深圳市 南山区" becomes "广东深圳 南山" and then "广东深圳".
        strLocation = strIp.replaceAll("自治县", "").replaceAll("自治州", "").replaceAll("自治区", "").replaceAll("县", "").replaceAll("区", "").replaceAll("市", "").replaceAll("省", "").replaceAll("\\s[\\u4E00-\\u9FA5]*", "");
        // Caps the result at six characters; a shorter result is returned as is.
        if (strLocation.length() > 6) {
            strLocation = strLocation.substring(0, 6);
        }
        return strLocation;
    }

    /**
     * 金额格式化
     *
     * @return
     */

    public static String ellipsisMoney(String money) {
        // Expects a plain digit string and truncates, not rounds, to one decimal place of
        // ten-thousands. Example: "129999" gives temp1 "12" and temp2 "9", so "12.9万". "120000"
        // has temp2 "0", so the decimal is dropped and the result is "12万". Inputs under five
        // characters come back unchanged.
        if (money.length() >= 5) {
            String temp1 = money.substring(0, money.length() - 4);
            String temp2 = money.substring(money.length() - 4, money.length() - 3);
            if (!"0".equals(temp2)) {
                temp1 = temp1 + "." + temp2;
            }
            money = temp1 + "万";

        }
        return money;
    }

    /**
     * 答题金额格式化
     *
     * @return
     */

    public static String quizellipsisMoney(String money) {
        // Same truncation as ellipsisMoney, plus a thousands step. Example: "3456" gives temp1 "3"
        // and temp2 "4", so "3.4K". "3056" gives "3K". "123456" gives "12.3W". Inputs under four
        // characters are unchanged.
        if (money.length() >= 5) {
            String temp1 = money.substring(0, money.length() - 4);
            String temp2 = money.substring(money.length() - 4, money.length() - 3);
            if (!"0".equals(temp2)) {
                temp1 = temp1 + "." + temp2;
            }
            money = temp1 + "W";
        } else if (money.length() >= 4) {
            String temp1 = money.substring(0, money.length() - 3);
            String temp2 = money.substring(money.length() - 3, money.length() - 2);
            if (!"0".equals(temp2)) {
                temp1 = temp1 + "." + temp2;
            }
            money = temp1 + "K";
        }
        return money;
    }

    /**
     * 格式化成小于万为k，大于万，精确到百元的正整数
     *
     * @param money
     * @return
     */
    public static String quizellipsisMoney2(String money) {
        // Drops the digits below the unit with no decimal. Example: "3999" gives "3K" and "123456"
        // gives "12W".
        if (money.length() >= 5) {
            String temp1 = money.substring(0, money.length() - 4);
            money = temp1 + "W";
        } else if (money.length() >= 4) {
            String temp1 = money.substring(0, money.length() - 3);
            money = temp1 + "K";
        }
        return money;
    }


    /**
     * 创建post参数
     *
     * @param mapParam
     * @return
     */
    public static String createPostParam(Map<String, Object> mapParam) {
        // Builds "key=value" pairs joined by "&" in the map's iteration order, and appends keys
        // and values as given. A value that isn't a String leaves just "key=". Example: a map
        // holding a="1" and b=2 gives "a=1&b=", or "b=&a=1" if b is iterated first.
        StringBuilder sbSQL = new StringBuilder();
        String strKey = "";
        Set<String> setParam = mapParam.keySet();
        Iterator<String> it = setParam.iterator();
        //遍历参数
        while (it.hasNext()) {
            strKey = it.next();
            //处理每个参数
            if (!"".equals(sbSQL.toString())) {
                sbSQL.append("&");
            }
            sbSQL.append(strKey);
            sbSQL.append("=");
            Object oValue = mapParam.get(strKey);
            if (oValue instanceof String) {
                sbSQL.append(oValue);
            }
        }
        return sbSQL.toString();
    }

    /**
     * 随机生成
     *
     * @param iMin
     * @param iMax
     * @return
     */
    public static int randomNum(int iMin, int iMax) {
        // Math.random is in [0,1), so the base value covers iMin through iMax inclusive and is
        // then scaled by 1000. For example, iMin 1 and iMax 3 gives 1000, 2000 or 3000.
        int iNum = iMin + (int) (Math.random() * (iMax - iMin + 1));
        return iNum * 1000;
    }

    /**
     * 获取时间
     *
     * @return
     */
    public static String getLocalDate() {
        // Formats the current moment with the device's default locale and time zone, so the text
        // differs between devices.
        DateFormat ddtf = DateFormat.getDateTimeInstance();
        // 使用Date类实例化一个日期对象
        Date date = new Date();
        return ddtf.format(date);
    }

    public static void showLoadingDialog(final Context context) {
        // Dismisses any dialog still showing so the old one isn't left on screen when the field is
        // replaced.
        if (sWaitDialog != null && sWaitDialog.isShowing()) {
            dismissLoadingDialog(context);
        }
        // A freshly built dialog is not showing yet, so the setup block below always runs.
        sWaitDialog = new Dialog(context, R.style.Theme_Dialog_progress);
        if (!sWaitDialog.isShowing()) {
            sWaitDialog.setContentView(R.layout.alert_dialog_loading);
            // Back and an outside touch close the dialog without clearing sWaitDialog; the field
            // stays set until dismissLoadingDialog runs.
            sWaitDialog.setCanceledOnTouchOutside(true);
            sWaitDialog.setCancelable(true);
            TextView view = (TextView) sWaitDialog
                    .findViewById(R.id.tv_toast);
            ImageView progressView = (ImageView) sWaitDialog
                    .findViewById(R.id.progressbar);
            int resourceId = R.drawable.ic_loading;
            // Glide loads the loading drawable into the layout's progress ImageView.
            Glide.with(context).load(resourceId).into(progressView);
            sWaitDialog.show();
        }
    }

    /**
     * With no dialog set this does nothing. Otherwise it reloads the loading drawable into the
     * progress view and clears Glide's memory cache before dismissing.
     */
    public static void dismissLoadingDialog(Context mContext) {
        if (sWaitDialog != null) {
            try {
                // Any exception is swallowed; for example, Glide.with throws for an activity that
                // is already destroyed. The field is cleared afterwards, so dismissing again does
                // nothing.
                ImageView progressView = (ImageView) sWaitDialog
                        .findViewById(R.id.progressbar);
                int resourceId = R.drawable.ic_loading;
                Glide.with(mContext).load(resourceId).into(progressView);//加载loading图片
                Glide.get(mContext).clearMemory();
                sWaitDialog.dismiss();
            } catch (Exception e) {
            }
            sWaitDialog = null;
        }
    }
    /**
     * 自定义提示dialog
     *
     * @param mContext
     */
    public static void showTipDialog(Context mContext, String title, String content) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext,
                R.style.Dialog).create();
        dialog.setCancelable(true);
        dialog.show();
        // AlertDialog builds its own layout the first time it is shown, so the custom layout is
        // set on the window only after show(). Every dialog builder below uses the same order.
        dialog.getWindow().setContentView(R.layout.dialog_tip);
        TextView mTitle = (TextView) dialog.findViewById(R.id.tv_dialog_tip_title);
        TextView mSelectText = (TextView) dialog.findViewById(R.id.tv_dialog_tip_content);
        // An empty title only hides the title view; its text is still set below.
        if (StringUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
        }
        TextView mEnsure = (TextView) dialog.findViewById(R.id.tv_dialog_tip_confirm);
        mSelectText.setText(content);
        mTitle.setText(title);
        // Only the confirm button is wired and no callback exists; back or an outside touch also
        // close this dialog.
        mEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * 自定义弹出框(点击确定或者取消后，不会回退到上个界面)
     *
     * @param mContext
     */
    public static void showSelectDialog(Context mContext, String title, String content, String sureBtnTxt, String cancelBtnTxt, final SelectDialogCallBack selectDialogCallBack) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Dialog).create();
        // Back can't close it, so it leaves only through the two buttons. Each button dismisses
        // first and then calls selectDialogCallBack, which therefore must not be null.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_ensure);
        TextView mTitle = (TextView) dialog.findViewById(R.id.title);
        View mTitleLine = dialog.findViewById(R.id.title_line);
        TextView mSelectText = (TextView) dialog.findViewById(R.id.tv_select);
        if (StringUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
            mTitleLine.setVisibility(View.GONE);

        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitleLine.setVisibility(View.VISIBLE);
            // With a title present, the message is centered vertically in the RelativeLayout and
            // its text is centered.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            mSelectText.setGravity(Gravity.CENTER);
            mSelectText.setLayoutParams(params);
        }
        TextView mCancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView mEnsure = (TextView) dialog.findViewById(R.id.sure);
        // Empty button texts keep whatever the dialog_ensure layout defines.
        if (StringUtils.isNotEmpty(sureBtnTxt)) {
            mEnsure.setText(sureBtnTxt);
        }
        if (StringUtils.isNotEmpty(cancelBtnTxt)) {
            mCancel.setText(cancelBtnTxt);
        }


        mSelectText.setText(content);
        mTitle.setText(title);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectDialogCallBack.cancelClick();
            }
        });
        mEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectDialogCallBack.sureClick();
            }
        });
    }

    /**
     * 显示确认dialog
     *
     * @param mContext
     * @param title
     * @param content
     * @param sureText
     * @param sureDialogCallBack
     */
    public static void showSureDialog(Context mContext, String title, String content, String sureText, final SureDialogCallBack sureDialogCallBack) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_ensure);
        TextView mTitle = (TextView) dialog.findViewById(R.id.title);
        View mTitleLine = dialog.findViewById(R.id.title_line);
        TextView mSelectText = (TextView) dialog.findViewById(R.id.tv_select);
        if (StringUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
            mTitleLine.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitleLine.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            mSelectText.setGravity(Gravity.CENTER);
            mSelectText.setLayoutParams(params);
        }
        TextView mCancel = (TextView) dialog.findViewById(R.id.cancel);
        // Reuses dialog_ensure with the cancel button hidden, so the sure button is the only way
        // out of this non-cancelable dialog.
        mCancel.setVisibility(View.GONE);
        TextView mEnsure = (TextView) dialog.findViewById(R.id.sure);
        mEnsure.setText(sureText);
        mSelectText.setText(content);
        mTitle.setText(title);
        mEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sureDialogCallBack.sureClick();
            }
        });
    }

    public static void refreshVirtual() {
    }


    /**
     * 自定义提示
     *
     * @param mContext
     */

    public static void showPhotoDialog(Context mContext, String title, String content, String locality, String shoot, final SelectDialogCallBack selectDialogCallBack) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Dialog).create();
        dialog.setCancelable(true);
        // Back or an outside touch closes this dialog without calling any callback; only the three
        // views below report a choice.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_ensure);
        TextView mTitle = (TextView) dialog.findViewById(R.id.title);
        View mTitleLine = dialog.findViewById(R.id.title_line);
        // The back view triggers backClick; within this class, this dialog is the only caller of
        // SelectDialogCallBack.backClick.
        TextView back = (TextView) dialog.findViewById(R.id.back);
        TextView mSelectText = (TextView) dialog.findViewById(R.id.tv_select);

        if (StringUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
            mTitleLine.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitleLine.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            mSelectText.setGravity(Gravity.CENTER);
            mSelectText.setLayoutParams(params);
        }

        TextView mCancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView mEnsure = (TextView) dialog.findViewById(R.id.sure);
        // The button texts are always replaced, here by locality and shoot, unlike
        // showSelectDialog, which keeps the layout defaults for empty texts.
        mCancel.setText(locality);
        mEnsure.setText(shoot);
        mSelectText.setText(content);
        mTitle.setText(title);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectDialogCallBack.cancelClick();
            }
        });
        mEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectDialogCallBack.sureClick();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectDialogCallBack.backClick();
            }
        });
    }


    public static void showUpDateDialog(Context mContext, String title, String content, final SelectDialogCallBack selectDialogCallBack) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext,
                R.style.Dialog).create();
        dialog.setCanceledOnTouchOutside(true);
        // setCancelable(false) comes after setCanceledOnTouchOutside(true), so neither back nor an
        // outside touch closes the dialog; only the two buttons do.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_update);
        TextView mTitle = (TextView) dialog.findViewById(R.id.title);
        View mTitleLine = dialog.findViewById(R.id.title_line);
        TextView mSelectText = (TextView) dialog.findViewById(R.id.tv_select);

        if (StringUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
            mTitleLine.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitleLine.setVisibility(View.VISIBLE);
        }
        TextView mCancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView mEnsure = (TextView) dialog.findViewById(R.id.sure);
        // Turns literal backslash-n sequences from the server text into real line breaks and drops
        // carriage returns. For example, "1.a\\n2.b" shows as two lines.
        String str = content.replace("\\n", "\n").replace("\r","");

        mSelectText.setText(str);
        mTitle.setText(title);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectDialogCallBack.cancelClick();
            }
        });
        mEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectDialogCallBack.sureClick();
            }
        });

    }

    /**
     * Returns the dialog's ProgressBar, already made visible, so the caller can update it while
     * the dialog is open. The message view and cancel button are hidden, and the sure button
     * closes the dialog and calls sureDialogCallBack.
     */
    public static ProgressBar showUpDateDialog1(Context mContext, String title, String sureText, final SureDialogCallBack sureDialogCallBack) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_ensure);
        TextView mTitle = (TextView) dialog.findViewById(R.id.title);
        View mTitleLine = dialog.findViewById(R.id.title_line);

        ProgressBar mProgress = (ProgressBar) dialog.findViewById(R.id.mProgress);
        mProgress.setVisibility(View.VISIBLE);
        TextView mSelectText = (TextView) dialog.findViewById(R.id.tv_select);
        if (StringUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
            mTitleLine.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitleLine.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            mSelectText.setGravity(Gravity.CENTER);
            mSelectText.setLayoutParams(params);
        }

        TextView mCancel = (TextView) dialog.findViewById(R.id.cancel);
        mCancel.setVisibility(View.GONE);
        TextView mEnsure = (TextView) dialog.findViewById(R.id.sure);
        mEnsure.setText(sureText);
        mSelectText.setVisibility(View.GONE);
        mTitle.setText(title);
        mEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sureDialogCallBack.sureClick();
            }
        });
        return mProgress;
    }

    /**
     * backClick is only fired by showPhotoDialog, but implementers still have to supply it for
     * showSelectDialog and showUpDateDialog.
     */
    public interface SelectDialogCallBack {
        void cancelClick();

        void backClick();

        void sureClick();
    }

    /**
     * Used by showSureDialog, showUpDateDialog1 and showNoTakePhoneDialog; of these, only
     * showNoTakePhoneDialog checks it for null.
     */
    public interface SureDialogCallBack {
        void sureClick();
    }

    public interface CancelDialogCallBack {
        void cancelClick();
    }

    public static void showNoTakePhoneDialog(Context mContext, final SureDialogCallBack sureDialogCallBack) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext,
                R.style.Dialog).create();
        dialog.setCancelable(false);
        // setCanceledOnTouchOutside(true) turns cancelable back on, so after the earlier
        // setCancelable(false) the dialog still closes on back or an outside touch. The OK button
        // dismisses it and then calls the callback, if there is one.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_notakephone);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_good);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (sureDialogCallBack != null)
                    sureDialogCallBack.sureClick();
            }
        });
    }
    /**
     * 分享开始
     *
     * @param context
     */
    public static void getShareId(final Context context, final OnShareFinishListener listener) {
        String tokenid = AppUtils.getTokenId(context);
        showLoadingDialog(context);
        // The token goes into the query string of a request to the getUUID.htm endpoint under
        // VIPConstant.ROOT_URL. The spinner is already showing while the request runs.
        String dataurl = VIPConstant.ROOT_URL + "getUUID.htm?tokenid=" + tokenid;
        NetworkUtils.getNetData(context, dataurl, TakeSharedIdBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof TakeSharedIdBean) {
                    TakeSharedIdBean takeSharedIdBean = (TakeSharedIdBean) obj;
                    // Code "0" passes the share id to the listener and code "9" hands off to
                    // AppUtils.tokenExpired. Any other code shows the server's message as a toast.
                    if ("0".equals(takeSharedIdBean.getCode())) {
                        if (listener != null)
                            listener.onShareFinish(takeSharedIdBean.getData().getSHARE_ID());
                    } else if ("9".equals(takeSharedIdBean.getCode())) {
                        // Casts context to Activity, so on this branch the caller has to pass an
                        // Activity.
                        AppUtils.tokenExpired((Activity) context);
                    } else {
                        Toast.makeText(context, takeSharedIdBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Runs after each of the three code branches; a result that isn't a
                    // TakeSharedIdBean skips this block, including the dismissal.
                    dismissLoadingDialog(context);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String s) {
                String msg = "";
                // The spinner is dismissed before the toast. The message is picked from the Volley
                // error type: timeout, server error, or anything else as a connection error.
                dismissLoadingDialog(context);
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                } else {
                    msg = "连接异常";
                }
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Receives the SHARE_ID from getShareId, and only when the response code is "0".
     */
    public interface OnShareFinishListener {
        void onShareFinish(String shareId);
    }
}
