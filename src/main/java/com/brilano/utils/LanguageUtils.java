/*
 * Maps the language choice stored in UserProvider (0 Chinese, 1 Vietnamese, 2 English) to a
 * content code or Locale and applies it to a Context's resources. applyAppLanguage resolves the
 * Locale through getCurrentAppLocale and hands it to updateLanguage. updateLanguage skips the work
 * when language and country already match. For an Application context it also swaps
 * ContextWrapper's mBase by reflection. getAppLanguage later reads the resulting locale back from
 * BaseApplication.instance.
 */
package com.brilano.utils;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.brilano.base.BaseApplication;
import com.brilano.provider.UserProvider;

import java.lang.reflect.Field;
import java.util.Locale;

public class LanguageUtils {
    //中文简体
    public static final int LANGUAGE_CHINESE = 0;
    public static String LANGUAGE_CHINESE_CONTENT = "cn";
    //越南语
    public static final int LANGUAGE_VI = 1;
    public static String LANGUAGE_VI_CONTENT = "vi";
    public static final int LANGUAGE_ENGLISH = 2;
    public static String LANGUAGE_ENGLISH_CONTENT = "en";
    public static final int LANGUAGE_DEFAULT = LANGUAGE_CHINESE;
    public static final String SYSTEM_LANGUAGE_TAG = "systemLanguageTag";


    /**
     * Locale.equals compares the whole locale, so a current locale such as vi_VN is not equal to
     * plain "vi" and gives false.
     */
    public static boolean isVILanguage(Context context) {
        Locale locale = new Locale("vi");
        Locale currentLocale = context.getResources().getConfiguration().locale;
        return currentLocale.equals(locale);
    }

    public static String getCurrentAppLanguage() {
        // Any stored value other than 0 or 1 yields "en".
        if (UserProvider.Companion.getInstance().getLanguageSystemType() == LANGUAGE_CHINESE){
            return LANGUAGE_CHINESE_CONTENT;
        } else if (UserProvider.Companion.getInstance().getLanguageSystemType() == LANGUAGE_VI){
            return LANGUAGE_VI_CONTENT;
        } else {
            return LANGUAGE_ENGLISH_CONTENT;
        }
    }



    /**
     * 应用语言设置
     *
     * @param base
     */
    public static void applyAppLanguage(@NonNull Context base) {
        updateLanguage(base, getCurrentAppLocale());
    }

    /**
     * Unknown stored values fall to Simplified Chinese here, whereas getCurrentAppLanguage maps
     * them to "en".
     */
    private static Locale getCurrentAppLocale() {
        int systemSettingLanguageType = UserProvider.Companion.getInstance().getLanguageSystemType();
        Locale currentLocal = null;
        if (systemSettingLanguageType == LANGUAGE_ENGLISH) {
            currentLocal = Locale.US;
        } else if(systemSettingLanguageType == LANGUAGE_VI){
            currentLocal = new Locale("vi");
            // Only the Vietnamese branch changes the JVM default locale; the English and Chinese
            // branches leave it as it was.
            Locale.setDefault(currentLocal);
        } else {
            currentLocal = Locale.SIMPLIFIED_CHINESE;
        }
        return currentLocal;
    }


    /**
     * 更改应用语言
     *
     * @param context
     * @param locale
     */
    public static void updateLanguage(Context context, Locale locale) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        // Only language and country are compared, so a locale differing just in variant is treated
        // as the same and not applied.
        if (isSameLocale(config.locale, locale)) {
            return;
        }
        DisplayMetrics dm = res.getDisplayMetrics();
        config.setLocale(locale);
        if (context instanceof Application) {
            Context temp = context.createConfigurationContext(config);
            try {
                // Reflection on ContextWrapper's private field; any failure is only printed, and
                // the resources are still updated below.
                Field mBase = ContextWrapper.class.getDeclaredField("mBase");
                mBase.setAccessible(true);
                mBase.set(context, temp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        res.updateConfiguration(config, dm);
    }

    private static boolean isSameLocale(Locale a, Locale b) {
        return equals(b.getLanguage(), a.getLanguage())
                && equals(b.getCountry(), a.getCountry());
    }

    /**
     * A null-safe CharSequence equality check. Identical references, including two nulls, are
     * equal, and one null is not. Strings use equals; other sequences are compared char by char,
     * so "vi" equals a StringBuilder holding "vi".
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        int length;
        if (a != null && b != null && (length = a.length()) == b.length()) {
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }




    /**
     * 获取App当前报文语言标识
     *
     * @return
     */
    public static String getAppLanguage() {
        Locale locale = BaseApplication.instance.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // Builds a language-country tag: zh_CN gives "zh-CN", a locale without a country gives
        // just "vi", and an empty language with a country gives "-CN".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(language)) {
            sb.append(language);
        }
        if (!TextUtils.isEmpty(country)) {
            sb.append("-").append(country);
        }
        return sb.toString();
    }

    /**
     * 获取本机系统的语言环境
     *
     * @return
     */
    public static Locale getSystemLocale() {
        // Resources.getSystem() carries the device configuration, so any locale applied to the
        // app's resources does not show up here.
        return Resources.getSystem().getConfiguration().locale;
    }

}
