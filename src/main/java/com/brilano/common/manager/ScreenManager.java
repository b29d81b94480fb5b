/*
 * Holds the screen size in pixels in one shared instance, read from the default display through
 * the application context. Each getter fills its value lazily by calling getScreenSize while the
 * stored value is zero or below, so no setup call is needed first. getIntMetaData is a static
 * helper that reads an integer from the application's manifest meta-data.
 */
package com.brilano.common.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.brilano.base.BaseApplication;

public class ScreenManager {

    private int mWidthScreen;//屏幕宽度
    private int mHeightScreen;//屏幕高度
    private int designWidth;//宽度
    private int designHeight;//高度
    private double widthRatio;//宽度比
    private double heightRatio;//高度比

    /**
     * Created eagerly when the class loads, so getInstance always returns this one object.
     */
    private static final ScreenManager instance = new ScreenManager();
    public static ScreenManager getInstance() {
        return instance;
    }

    public static int getIntMetaData(Context context, String metadataName) {
        int code = 0;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // Bundle.getInt yields 0 when the key is absent, and a failed package lookup is only
            // printed, so it also returns 0.
            code = appInfo.metaData.getInt(metadataName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 获取屏幕宽度
     */
    public double getWidth() {
        if (mWidthScreen<=0){
            getScreenSize();
        }
        return mWidthScreen;
    }

    /**
     * 获取屏幕高度
     */
    public double getHeight() {
        if (mHeightScreen<=0){
            getScreenSize();
        }
        return mHeightScreen;
    }

    /**
     * 得到宽度比例
     */
    public double getWidthRadio(){
        if (widthRatio<=0){
            getScreenSize();
        }
        return widthRatio;
    }

    public double getHeightRadio(){
        if (heightRatio<=0){
            getScreenSize();
        }
        return heightRatio;
    }

    /**
     * 获取屏幕大小
     */
    public void getScreenSize() {
        WindowManager wm = (WindowManager) BaseApplication.instance.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The size is replaced only when the reported height exceeds the stored one, so the first
        // call fills it in from zero and later calls keep the tallest reading.
        if (mHeightScreen<dm.heightPixels){
            mWidthScreen = dm.widthPixels;
            mHeightScreen = dm.heightPixels;
        }
    }
}
