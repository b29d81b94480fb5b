/*
 * Collects Android helpers: mapping the active connection to an ImgNetPolicy.NetStatus, version
 * checks, unit conversions, package and process lookups, permission checks, HTML parsing and
 * reading asset properties. Permission checks first consult MIN_SDK_PERMISSIONS, filled in the
 * static initializer, through permissionExists, and only then ask hasSelfPermission.
 * isFastDoubleClick keeps its state in the static lastClickTime. The unit conversions use the same
 * rounding formulas as DisplayUtil.
 */
package com.brilano.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.collection.SimpleArrayMap;
import androidx.core.content.PermissionChecker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.Properties;
import java.util.regex.Pattern;

/**
 * 通用工具方法
 * <p>
 * explain:
 * 1.判断系统权限问题
 */
@SuppressLint("ServiceCast")
public class Utils {


    //根据当前连接的网络类型判断网络状态，未连接或无法识别时返回null
    public static synchronized ImgNetPolicy.NetStatus adjustNetStatus(Context context) {
        // The method is synchronized on the Utils class, so concurrent callers run one at a time.
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connMgr.getActiveNetworkInfo();
        // Returns null when there is no active network or it is neither connected nor connecting.
        if (network != null && network.isConnectedOrConnecting()) {
            int type = network.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes not listed here, such as HSPA, 1xRTT or NR, reach the default
                // branch and return null, just as having no connection does.
                switch (network.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        return ImgNetPolicy.NetStatus.MOBILE_2G;

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        return ImgNetPolicy.NetStatus.MOBILE_3G;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return ImgNetPolicy.NetStatus.MOBILE_4G;

                    default:
                        break;
                }
                return null;
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                return ImgNetPolicy.NetStatus.WIFI;
            } else if (type == ConnectivityManager.TYPE_WIMAX) {
                return ImgNetPolicy.NetStatus.WIFI;
            } else if (type == ConnectivityManager.TYPE_ETHERNET) {
                return ImgNetPolicy.NetStatus.WIFI;
            }
        }
        return null;
    }

    /**
     * Shared by every caller of isFastDoubleClick, so clicks on different views are timed against
     * each other.
     */
    private static long lastClickTime;//过滤双击事件时间戳

    /**
     * 判断url是否是图片地址
     * png jpg jpeg gif
     *
     * @param url
     * @return boolean   返回类型
     */
    public static boolean isImgUrl(String url) {
        if (url == null || url.trim().length() == 0) {
            return false;
        }
        // The regex ".*?(gif|jpeg|png|jpg|bmp)" used with matches() requires the whole string to
        // end in one of these words. The check is case-sensitive and needs no dot, so "a.png" and
        // "xpng" match but "a.PNG" and "a.png?x=1" do not.
        String end = "(gif|jpeg|png|jpg|bmp)";
        String regex = ".*?";
        String s = regex + end;
        return Pattern.compile(s).matcher(url).matches();
    }


    public static PackageInfo getPackageInfo(Context context) {
        // Null is returned both for a null context and when the package lookup fails.
        PackageInfo pi = null;
        if (context == null) return null;
        PackageManager pm = context.getPackageManager();
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return pi;
    }

    /**
     * 获取进程名
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return null;
        // Returns the name of the first running process whose pid matches, or null if there is no
        // such process or no list.
        List<ActivityManager.RunningAppProcessInfo> runningApps = manager.getRunningAppProcesses();
        if (runningApps == null || runningApps.isEmpty()) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 判断系统版本是否高于ANDROID_VERSION_CODE_Q
     *
     * @return
     */
    public static boolean isHigherThanVersionQ() {
        // Strictly greater than 29 means API 30 and up; isOverVersionQ also includes 29.
        return Build.VERSION.SDK_INT > ANDROID_VERSION_CODE_Q;
    }

    /**
     * 判断系统版本是否不低于Android M
     *
     * @return
     */
    public static boolean isOverVersionM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 判断系统版本是否不低于ANDROID_VERSION_CODE_Q
     *
     * @return
     */
    public static boolean isOverVersionQ() {
        return Build.VERSION.SDK_INT >= ANDROID_VERSION_CODE_Q;
    }

    private static final int ANDROID_VERSION_CODE_Q = 29;

    private static final String CJJ_CACHE = "cjj-cache";

    /**
     * 获取缓存文件
     *
     * @param context
     */
    public static File createDefaultCacheDir(Context context) {

        // The directory sits under the application's cache dir. The same File is returned whether
        // or not mkdirs succeeds.
        File defaultCacheDir = new File(context.getApplicationContext().getCacheDir(), CJJ_CACHE);

        if (!defaultCacheDir.exists()) {
            defaultCacheDir.mkdirs();
        }
        return defaultCacheDir;
    }

    /**
     * 获取应用可用的内存等级(MB)，声明了largeHeap时取大内存等级
     *
     * @param context
     * @return
     */
    public static int calculateMemoryCacheSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        int memoryClass = am.getMemoryClass();
        // The large memory class is used only when the manifest sets largeHeap; otherwise the
        // normal per-app class is returned.
        if (largeHeap && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            memoryClass = am.getLargeMemoryClass();
        }
        return memoryClass;
    }

    public static boolean checkApkExist(Context context, String packageName) {
        boolean installed = false;
        if (StringUtils.isEmpty(packageName))
            return false;
        try {
            // Any exception, including an unknown package name, makes the result false.
            installed = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES) != null;
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        // Throws NullPointerException with errorMessage when the reference is null; otherwise
        // returns it unchanged.
        return Objects.requireNonNull(reference, errorMessage);
    }

    public static DisplayMetrics getDeviceDisplayInfo(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 获取应用名称
     */
    public static String getAppName(Context context) {
        String name = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        // Removes every occurrence of "UAT" from the label, so "Shop UAT" becomes "Shop " with the
        // trailing space kept.
        if (!TextUtils.isEmpty(name) && name.contains("UAT")) {
            return name.replace("UAT", "");
        }
        return name;
    }

    /**
     * dip 转换为 px
     *
     * @param context
     * @param dip
     * @return
     */
    public static int dip2px(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * px 转换为 dip
     *
     * @param context
     * @param px
     * @return
     */
    public static int px2dip(Context context, int px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * px 转换为 sp
     *
     * @param context
     * @param px
     * @return
     */
    public static int px2sp(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scale + 0.5f);
    }

    /**
     * sp 转换为 px
     *
     * @param context
     * @param sp
     * @return
     */
    public static int sp2px(Context context, float sp) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * Java picks this overload over dip2px(Context, float) for int arguments; both compute the
     * same value.
     */
    public static int dip2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Maps a permission to the lowest API level on which it exists. Permissions absent from the
     * map are treated as existing on every level.
     */
    private static final SimpleArrayMap<String, Integer> MIN_SDK_PERMISSIONS = new SimpleArrayMap<>(8);

    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            // Returns false at the first permission that exists but is not granted; an empty array
            // returns true.
            if (permissionExists(permission) && !hasSelfPermission(context, permission)) {
                return false;
            }
        }

        return true;
    }

    private static boolean permissionExists(String permission) {
        // Check if the permission could potentially be missing on this device
        Integer minVersion = MIN_SDK_PERMISSIONS.get(permission);
        // If null was returned from the above call, there is no need for a device API level check for the permission;
        // otherwise, we check if its minimum API level requirement is met
        return minVersion == null
                || Build.VERSION.SDK_INT >= minVersion.intValue();
    }

    @SuppressLint("WrongConstant")
    private static boolean hasSelfPermission(Context context, String permission) {
        try {
            // Any RuntimeException from the check counts as not granted.
            return PermissionChecker.checkSelfPermission(context, permission)
                    == PermissionChecker.PERMISSION_GRANTED;
        } catch (RuntimeException t) {
            return false;
        }
    }

    static {
        MIN_SDK_PERMISSIONS.put("com.android.voicemail.permission.ADD_VOICEMAIL",
                Build.VERSION_CODES.ICE_CREAM_SANDWICH);
        MIN_SDK_PERMISSIONS.put("android.permission.BODY_SENSORS",
                Build.VERSION_CODES.KITKAT_WATCH);
        MIN_SDK_PERMISSIONS.put("android.permission.READ_CALL_LOG",
                Build.VERSION_CODES.JELLY_BEAN);
        MIN_SDK_PERMISSIONS.put("android.permission.READ_EXTERNAL_STORAGE",
                Build.VERSION_CODES.JELLY_BEAN);
        MIN_SDK_PERMISSIONS.put("android.permission.USE_SIP",
                Build.VERSION_CODES.GINGERBREAD);
        MIN_SDK_PERMISSIONS.put("android.permission.WRITE_CALL_LOG",
                Build.VERSION_CODES.JELLY_BEAN);
        // With SYSTEM_ALERT_WINDOW mapped to API 23, a device on API 22 makes permissionExists
        // false, so checkPermission returns true without checking the grant.
        MIN_SDK_PERMISSIONS.put("android.permission.SYSTEM_ALERT_WINDOW",
                Build.VERSION_CODES.M);
        MIN_SDK_PERMISSIONS.put("android.permission.WRITE_SETTINGS",
                Build.VERSION_CODES.M);
    }

    /**
     * 判断单个权限是否可用：本机系统不存在该权限或已授予时返回true
     */
    public static boolean checkPermission(Context context, String permission) {
        if (permissionExists(permission) && !hasSelfPermission(context, permission)) {
            return false;
        }
        return true;
    }


    /**
     * 获取状态栏高度
     *
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // Stays 0 when the framework dimen "status_bar_height" cannot be found.
        int height = 0;//状态栏高度
        Resources resources = context.getResources();
        //获取资源id
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    public static void setScreenOrientationPortraitUnderOrea(Activity activity) {
        // 低于Android 8.0时固定为竖屏
        if (Build.VERSION.SDK_INT < 26) {
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * 防止双击
     *
     * @param time
     * @return
     */
    public static boolean isFastDoubleClick(int time) {
        // Example with time 500 and lastClickTime 1000: a click at 1300 gives diff 300 and returns
        // true, without updating lastClickTime. A click at 1600 returns false and stores 1600. A
        // zero or negative diff counts as a normal click.
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastClickTime;
        if (0 < timeDiff && timeDiff < time) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 获取h5 字符串转化spanned
     *
     * @param html
     * @return
     */
    public static CharSequence getTextFromHtml(String html) {
        // Null or empty input returns an empty string rather than a Spanned.
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        Spanned source;
        // From API 24 the mode-taking fromHtml is used with FROM_HTML_MODE_LEGACY; older levels
        // use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            source = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            source = Html.fromHtml(html);
        }
        return source;
    }


    /**
     * 在assets文件夹中加载Property 并读取key对应的值
     *
     * @param context
     * @param env
     * @param key
     * @return String   返回类型
     * @throws IOException
     */
    public static String loadProperty(Context context, String env, String key) throws IOException {
        // env is the asset file name. The stream is closed by try-with-resources. A missing key
        // returns null, and a missing asset throws IOException to the caller.
        try (InputStream is = context.getAssets().open(env)) {
            Properties property = new Properties();
            property.load(is);
            return property.getProperty(key);
        }
    }


}
