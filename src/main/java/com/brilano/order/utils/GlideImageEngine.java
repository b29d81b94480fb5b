/*
 * Loads images for the picture library through Glide by implementing its ImageEngine interface,
 * with one shared instance returned by createGlideEngine. Every method first checks the context
 * with ActivityCompatHelper and returns without doing anything if the check fails, then builds a
 * Glide request for that context. The load methods differ only in their request options.
 * pauseRequests and resumeRequests act on the context's Glide request manager, so a pause stays in
 * effect until resumeRequests is called for the same context.
 */
package com.brilano.order.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brilano.order.R;

import com.luck.picture.lib.engine.ImageEngine;

import com.luck.picture.lib.utils.ActivityCompatHelper;

public class GlideImageEngine implements ImageEngine {
    public static GlideImageEngine createGlideEngine() {
        return InstanceHolder.instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Skip when the context can no longer take requests
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // Skip when the context can no longer take requests
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // centerCrop fills the view from an image decoded at maxWidth by maxHeight, and
        // DiskCacheStrategy.ALL keeps both the source and the transformed result on disk.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().centerCrop().override(maxWidth, maxHeight).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Skip when the context can no longer take requests
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // sizeMultiplier scales the override before decoding, so covers load at 90 by 90 pixels
        // (180 × 0.5) instead of 180; asBitmap below decodes animated sources as a still frame.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.ps_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).asBitmap().load(url).apply(options).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Skip when the context can no longer take requests
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(200, 200)
                .placeholder(R.drawable.ps_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Skip when the context can no longer take requests
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        // Skip when the context can no longer take requests
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        Glide.with(context).resumeRequests();
    }

    // Lazily created singleton holder
    private static final class InstanceHolder {
        /**
         * The JVM initializes this holder once, on the first createGlideEngine call, so concurrent
         * first calls get the same instance without locking.
         */
        static final GlideImageEngine instance = new GlideImageEngine();
    }

    /**
     * Private so createGlideEngine is the only way to obtain an engine.
     */
    private GlideImageEngine() {
    }
}
