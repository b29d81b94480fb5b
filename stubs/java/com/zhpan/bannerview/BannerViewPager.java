/*
 * Stand-in for the BannerViewPager library (com.zhpan.bannerview), which no registry here serves:
 * only the members the app calls, written from its callers.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * A ViewPager2 of banner pages that turns to the next page every interval and reports page taps.
 */
public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(android.view.View clickedView, int position);
    }

    private final ViewPager2 mViewPager;
    private BaseBannerAdapter<T> mAdapter;
    private int mInterval = 3000;
    private int mIndicatorSlideMode;
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1) {
                // Past the last page this wraps to page 0 (with 3 pages: 2 goes to 0), scrolling
                // back over every page, unlike the library's loop, which keeps moving forward.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                postDelayed(this, mInterval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    /**
     * The mode is only stored: this stub draws no page indicator, which the library shows and
     * animates by this mode.
     */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        mIndicatorSlideMode = slideMode;
        return this;
    }

    /**
     * @param enabled whether page taps reach the listener
     */
    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener, boolean enabled) {
        if (mAdapter != null) {
            mAdapter.setPageClickListener(enabled ? listener : null);
        }
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mViewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public void create(List<T> data) {
        if (mAdapter == null) {
            throw new IllegalStateException("setAdapter before create");
        }
        mAdapter.setData(data);
        mViewPager.setAdapter(mAdapter);
        removeCallbacks(mLoopRunnable);
        postDelayed(mLoopRunnable, mInterval);
    }

    /**
     * The loop stops on detach, and nothing here restarts it on reattach, unlike the library,
     * which resumes auto play.
     */
    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }
}
