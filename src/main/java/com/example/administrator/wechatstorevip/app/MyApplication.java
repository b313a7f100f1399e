/*
 * Sets up process-wide services when the app starts and hands out image display options to the
 * rest of the code. onCreate stores the application context in a static field, starts the MobSDK
 * library, configures the Universal Image Loader singleton and, for debuggable builds on Android
 * 4.4 or later, turns on WebView remote debugging. The static option getters rely on
 * initImageLoader having run, because the shared default options are built there.
 */
package com.example.administrator.wechatstorevip.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebView;

import com.example.administrator.wechatstorevip.R;
import com.mob.MobSDK;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.L;

public class MyApplication extends Application {
    /**
     * Static so getAppContext works without an instance; it stays null until onCreate has run.
     */
    private static Context mAppContext;

    /**
     * Shared default options, built once in initImageLoader with the no-picture placeholder; null
     * before that.
     */
    private static DisplayImageOptions sImgOpts;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = this.getApplicationContext();

        MobSDK.init(this);
        initImageLoader();
        // setWebContentsDebuggingEnabled exists only from API 19, hence the version check; the
        // flag test limits it to builds marked debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    public static Context getAppContext() {
        return mAppContext;
    }

    /** ImageLoader 初始化 */
    public void initImageLoader() {
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this.getApplicationContext());
        ImageLoader.getInstance().init(config);
        L.disableLogging();

        // Built after the loader is initialised, so getsImgOpts(0) has a value to return.
        sImgOpts = createDisplayImageOptions(R.mipmap.ic_no_picture, true);
    }

    public static DisplayImageOptions getsImgOpts(int placeHolder) {
        DisplayImageOptions opts;
        // Zero means no placeholder was given, so the shared default is reused; any other id
        // builds a fresh object on every call, e.g. getsImgOpts(R.mipmap.ic_no_picture) returns a
        // new object equal in settings to sImgOpts but not the same one.
        if (placeHolder != 0) {
            opts = createDisplayImageOptions(placeHolder, true);
        } else {
            opts = sImgOpts;
        }
        return opts;
    }

    public static DisplayImageOptions getsImgOptsWelcome(int placeHolder) {
        DisplayImageOptions opts = createDisplayImageOptions(placeHolder, false);
        return opts;
    }

    /**
     * With bLoad true the placeholder shows while loading, for an empty URI and on failure; with
     * false it shows only on failure. Both variants cache in memory and on disk and scale images
     * exactly to the view.
     */
    private static DisplayImageOptions createDisplayImageOptions(int placeHolder, boolean bLoad) {
        DisplayImageOptions displayImageOptions;
        if (bLoad) {
            displayImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(placeHolder)
                    .showImageForEmptyUri(placeHolder)
                    .showImageOnFail(placeHolder)
                    .cacheInMemory(true).cacheOnDisc(true)// 设置缓存
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.ARGB_8888).build();// 构建完成
        } else {
            displayImageOptions = new DisplayImageOptions.Builder().showImageOnFail(placeHolder)
                    .cacheInMemory(true).cacheOnDisk(true)// 设置缓存
                    .bitmapConfig(Bitmap.Config.ARGB_8888).imageScaleType(ImageScaleType.EXACTLY)
                    //ImageScaleType.EXACTLY这个是设置图片缩小成控件大小，不然可能会撑满内存
                    .build();// 构建完成
        }
        return displayImageOptions;
    }


}
