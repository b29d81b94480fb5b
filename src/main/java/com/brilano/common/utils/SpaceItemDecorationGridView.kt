/*
 * Adds spacing around RecyclerView items laid out in two alternating columns: every item gets a
 * bottom gap, and each side gets half of leftSpace, with horizontalSpace added to the side picked
 * by position parity. When isFirstExcludeSpace is set, the first firstRowNumber positions get no
 * side spacing, and parity is shifted by firstRowNumber so the items after them still alternate.
 */
package com.brilano.common.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecorationGridView(
    space: Int, leftSpace: Int, count: Int, horizontalSpace: Int = 0, isFirstExcludeSpace: Boolean = false,
    firstRowNumber: Int = 1
) : RecyclerView.ItemDecoration() {

    private var mSpace = space
    private var mLeftSpace = leftSpace
    private var mCount = count
    private var mHorizontalSpace = horizontalSpace
    private var mIsFirstExcludeSpace = isFirstExcludeSpace
    private var mSize = 0
    private var mFirstRowNumber = firstRowNumber

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = mSpace
        if (parent.adapter != null && mSize == 0) {
            mSize = parent.adapter?.itemCount ?: 0
        }
        val position = parent.getChildAdapterPosition(view)
        if (position < mFirstRowNumber && mIsFirstExcludeSpace) {
            outRect.left = 0
            outRect.right = 0
        } else {
            // 左间距
            val leftIsEvenNumber = if (mIsFirstExcludeSpace) (position+mFirstRowNumber)%2 == 0 else position % 2 == 0
            // 是否偶数
            val rightIsEvenNumber = if (mIsFirstExcludeSpace) (position + mFirstRowNumber + 1)%2 == 0 else (position+mFirstRowNumber) % 2 == 0
            // Example with leftSpace 20, horizontalSpace 16 and default arguments: position 0 gets
            // left 26 and right 10, while position 1 gets left 10 and right 26.
            if (leftIsEvenNumber) {
                outRect.left = mLeftSpace / 2 + mHorizontalSpace
            } else {
                outRect.left = mLeftSpace / 2
            }
            if (rightIsEvenNumber) {
                outRect.right = mLeftSpace / 2 + mHorizontalSpace
            } else {
                outRect.right = mLeftSpace / 2
            }
        }

    }


}
