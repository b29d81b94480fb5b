/*
 * Adds spacing below each RecyclerView item, with extra space below the last item and, optionally,
 * space above the first item.
 */
package com.brilano.common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mBottomSpace;
    private int mLastBottomSpace;
    private boolean mIsFirstTopSpace;

    public SpaceItemDecoration(int bottomSpace,int lastBottomSpace,boolean isFirstTopSpace) {
        mBottomSpace = bottomSpace;
        mLastBottomSpace = lastBottomSpace;
        mIsFirstTopSpace = isFirstTopSpace;
    }

    /**
     * mIsFirstTopSpace stays false with this constructor, so the first item gets no top space.
     */
    public SpaceItemDecoration(int bottomSpace,int lastBottomSpace) {
        mBottomSpace = bottomSpace;
        mLastBottomSpace = lastBottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);//当前位置

        if (position == 0 && mIsFirstTopSpace){//第一个itemView顶部预留的空间
            outRect.top = mBottomSpace ;
        }
        // The last item's bottom is the sum of both values; for example, bottomSpace 10 and
        // lastBottomSpace 20 give 30 below the last item and 10 below every other item.
        if (position == parent.getAdapter().getItemCount()-1){//最底部预留的空间
            outRect.bottom = mBottomSpace + mLastBottomSpace;
        }else {
            outRect.bottom = mBottomSpace;
        }
    }
}
