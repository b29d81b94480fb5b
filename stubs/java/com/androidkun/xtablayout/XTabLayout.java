/*
 * Stand-in for the XTabLayout library (com.androidkun.xtablayout), which no registry here serves:
 * only the members the app calls, written from its callers, on top of Material's TabLayout.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose tabs are {@link Tab}s and whose selection listener takes them.
 */
public class XTabLayout extends TabLayout {

    /**
     * Called when a tab is selected, unselected or selected again.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * One tab: position, text and custom view as in TabLayout.
     */
    public static class Tab extends TabLayout.Tab {
    }

    public XTabLayout(@NonNull Context context) {
        super(context);
    }

    public XTabLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    /**
     * Replaces the listener set before (the one setupWithViewPager adds stays).
     */
    public void setOnTabSelectedListener(final OnTabSelectedListener listener) {
        setOnTabSelectedListener(listener == null ? null : new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected((Tab) tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected((Tab) tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected((Tab) tab);
            }
        });
    }
}
