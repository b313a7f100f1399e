/*
 * Reads and writes the login session in the private "shopInfo" preferences, where each getter
 * falls back to "" when its key is absent. tokenExpired wipes that file and restarts at the login
 * screen. The bitmap helpers decode a picture in two passes, first the bounds only and then at a
 * power-of-two sample size from calculateInSampleSize. getBitmapByte turns a Bitmap into Base64
 * text.
 */
package com.example.administrator.wechatstorevip.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import com.example.administrator.wechatstorevip.activity.loginandregit.LoginMiMaActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The login session kept in the "shopInfo" preferences (as LoginMiMaActivity writes it), and the
 * picture helpers used before an upload.
 */
public class AppUtils {

    /**
     * The test suite opens the same file name directly, so the two must stay in step.
     */
    private static final String SHOP_INFO = "shopInfo";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SHOP_INFO, Context.MODE_PRIVATE);
    }

    /** A login is stored: loginFlag set and a token kept. */
    public static boolean isLogin(Context context) {
        // Both checks are needed: a set flag with an empty token, or a token without the flag,
        // counts as logged out.
        return sp(context).getBoolean("loginFlag", false) && getTokenId(context).length() > 0;
    }

    public static String getTokenId(Context context) {
        return sp(context).getString("token_id", "");
    }

    public static String getUserId(Context context) {
        return sp(context).getString("user_id", "");
    }

    public static String getLoginName(Context context) {
        return sp(context).getString("login_name", "");
    }

    public static String getShopId(Context context) {
        return sp(context).getString("shop_id", "");
    }

    public static void putShopId(Context context, String shopId) {
        // NullToStr stores null, or the text "null", as ""; commit writes synchronously before
        // returning.
        sp(context).edit().putString("shop_id", StringUtils.NullToStr(shopId)).commit();
    }

    public static String getUserVip(Context context) {
        return sp(context).getString("user_vip", "");
    }

    public static void putUserVip(Context context, String userVip) {
        sp(context).edit().putString("user_vip", StringUtils.NullToStr(userVip)).commit();
    }

    /** The server no longer knows the token: the session is dropped and the login screen opens. */
    public static void tokenExpired(Activity activity) {
        if (activity == null) {
            return;
        }
        Toast.makeText(activity, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
        // clear removes every key in shopInfo, not only the token, so isLogin, the ids and the vip
        // level all read empty afterwards.
        sp(activity).edit().clear().commit();
        Intent intent = new Intent(activity, LoginMiMaActivity.class);
        // NEW_TASK with CLEAR_TASK drops the whole back stack, so the login screen is the only
        // activity left and Back cannot return to a screen that needs the dropped session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** The picture as Base64 of its JPEG bytes, the form in which uploads are sent; "" for none. */
    public static String getBitmapByte(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 trades some detail for size; Base64.DEFAULT also breaks the text into lines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /** Decodes a picked picture, sampled down to about reqWidth x reqHeight. */
    public static Bitmap getSmallBitmap(Context context, Uri uri, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass decodes only the size into outWidth and outHeight and allocates no
            // pixels.
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            close(in);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            close(in);
            return bitmap;
        } catch (IOException e) {
            // openInputStream throws FileNotFoundException, which is an IOException, for a Uri it
            // cannot open, and the caller then gets null.
            return null;
        }
    }

    /** Decodes a picture file, sampled down to about reqWidth x reqHeight. */
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        // A missing or undecodable file makes decodeFile return null.
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Doubles the sample size while one more halving would still meet both requested sizes.
        // Example: 4000x3000 with a request of 800x600 gives 2 (2000x1500), then 4 (1000x750). 8
        // would give a width of 500, below 800, so 4 is kept and the result is never smaller than
        // requested.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Tolerates null; a close error is passed to the caller's catch.
     */
    private static void close(InputStream in) throws IOException {
        if (in != null) {
            in.close();
        }
    }
}
