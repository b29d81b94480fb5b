/*
 * Registers app-wide default header and footer creators for SmartRefreshLayout in a static
 * initializer. They take effect only once this class has been loaded. Refresh layouts created
 * before that do not get these defaults.
 */
package com.brilano.utils;

import android.content.Context;

import com.brilano.base.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * 全局设置SmartRefreshLayout默认的刷新Header和加载Footer
 */
public class SmartRefreshUtils {
        static {
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @Override
                public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                    // Each layout served by this creator also gets its primary colours set, from
                    // the color_3BD6CC resource and white.
                    layout.setPrimaryColorsId(R.color.color_3BD6CC, android.R.color.white);
                    return new ClassicsHeader(context);
                }
            });
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
                @Override
                public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                    // Every layout gets a new ClassicsFooter with its drawable size set to 20.
                    return new ClassicsFooter(context).setDrawableSize(20);
                }
            });
        }


}
