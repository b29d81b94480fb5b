/*
 * Loads images into ImageViews with Glide. Each method first checks that the view is non-null and
 * that ContextExtKt.isValid accepts its context, and most also require a non-empty URL. Several
 * overloads turn a URL without "http" into an absolute one on a fixed host. All of them cache only
 * the decoded, transformed resource on disk and cross-fade the result in. They differ in cropping,
 * corner rounding and placeholder. Both clearMemory methods have empty bodies and do nothing.
 */
package com.brilano.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.brilano.base.R;

/**
 * @describe Glide工具类
 */
public class GlideUtils {

    /**
     * 使用MultiTransformation 将居中裁剪和圆角集合，圆角半径单位为dp
     */
    public static void displayImage(ImageView view, int radius, String url){
        // If any check fails the call returns without touching the view, so it keeps whatever
        // image it had.
        if(view != null && !StringUtils.isEmpty(url) && ContextExtKt.isValid(view.getContext())){
            // Any URL containing "http" anywhere is left as is. Otherwise "/img/a.png" or a
            // backslash-led path is appended directly to the host, while "img/a.png" gets a "/"
            // inserted first. charAt(0) cannot fail here because empty URLs were already rejected.
            if(!url.contains("http")){
                if(url.charAt(0) == '\\' || url.charAt(0) == '/'){
                    url = "https://app.example" + url;
                }else{
                    url = "https://app.example" + "/" + url;
                }
            }
            // The radius is taken in dp and converted to pixels: 8dp at density 3 gives 24px.
            RoundedCorners roundedCorners = new RoundedCorners(DisplayUtil.dip2px(view.getContext(), radius));
            // CenterCrop runs before RoundedCorners, so the corners are rounded on the
            // already-cropped bitmap.
            RequestOptions requestOptions = RequestOptions
                    .bitmapTransform(new MultiTransformation<>(new CenterCrop(), roundedCorners))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//磁盘只缓存解码转换后的资源
            Glide.with(view.getContext()).load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.app_video_placeholder)
                    .apply(requestOptions).into(view);
        }
    }

    public static void displayImage(ImageView view, String url){
        if(view != null && !StringUtils.isEmpty(url) && ContextExtKt.isValid(view.getContext())){
            if(!url.contains("http")){
                if(url.charAt(0) == '\\' || url.charAt(0) == '/'){
                    url = "https://app.example" + url;
                }else{
                    url = "https://app.example" + "/" + url;
                }
            }

            // Cropping here comes from centerCrop() on the request rather than from a bitmap
            // transform.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//磁盘只缓存解码转换后的资源
            Glide.with(view.getContext()).load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .placeholder(R.drawable.app_default_placeholder)
                    .apply(requestOptions).into(view);
        }
    }

    /**
     * Unlike the other URL overloads, this one does not prefix the host, so the URL must already
     * be loadable as given. The caller supplies the placeholder resource.
     */
    public static void displayImage(ImageView view, String url, int placeholder){
        if(view != null && !StringUtils.isEmpty(url) && ContextExtKt.isValid(view.getContext())){
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//磁盘只缓存解码转换后的资源
            Glide.with(view.getContext()).load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .placeholder(placeholder).into(view);
        }
    }

    /**
     * Same host handling as displayImage(view, url) but without centerCrop, so the image is not
     * cropped by the request.
     */
    public static void displayOriginImage(ImageView view, String url){
        if(view != null && !StringUtils.isEmpty(url) && ContextExtKt.isValid(view.getContext())){
            if(!url.contains("http")){
                if(url.charAt(0) == '\\' || url.charAt(0) == '/'){
                    url = "https://app.example" + url;
                }else{
                    url = "https://app.example" + "/" + url;
                }
            }
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//磁盘只缓存解码转换后的资源
            Glide.with(view.getContext()).load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.app_default_placeholder)
                    .apply(requestOptions).into(view);
        }
    }

    /**
     * Avatar loading with the default avatar placeholder and no cropping.
     */
    public static void displayAvatar(ImageView view, String url){
        if(view != null && !StringUtils.isEmpty(url) && ContextExtKt.isValid(view.getContext())){
            if(!url.contains("http")){
                if(url.charAt(0) == '\\' || url.charAt(0) == '/'){
                    url = "https://app.example" + url;
                }else{
                    url = "https://app.example" + "/" + url;
                }
            }
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//磁盘只缓存解码转换后的资源
            Glide.with(view.getContext()).load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions).placeholder(R.drawable.icon_default_avatar).into(view);
        }
    }

    /**
     * This overload has no URL check and does no host prefixing, so the URL goes to Glide
     * unchanged.
     */
    public static void displayAvatar(ImageView view, String url, int placeholderResId){
        if(view != null && ContextExtKt.isValid(view.getContext())){
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//磁盘只缓存解码转换后的资源
            Glide.with(view.getContext()).load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .placeholder(placeholderResId)
                    .into(view);
        } else {
            // Zero means no placeholder. When the view exists but its context is invalid, the
            // placeholder is set directly without Glide.
            if (placeholderResId != 0 && view != null) {
                view.setImageResource(placeholderResId);
            }
        }
    }

    /**
     * The int argument is loaded as the image itself through Glide, despite its name; no
     * placeholder is set.
     */
    public static void displayImage(ImageView view, int placeholder){
        if(view != null && ContextExtKt.isValid(view.getContext())){
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//磁盘只缓存解码转换后的资源
            Glide.with(view.getContext()).load(placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .into(view);
        }
    }

    /**
     * Empty body: calling either clearMemory method has no effect.
     */
    public static void clearMemory(ImageView view){
    }

    public static void clearMemory(){
    }
}
