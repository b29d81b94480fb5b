/*
 * Builds a settings list from SystemSettingEntity items, where each item's viewType picks one of
 * four row kinds: text rows, spacers, lines and a login row. getItemViewType reads that type from
 * the data, getLayoutId turns it into a layout, onCreateViewHolder inflates the layout and wraps
 * it in a matching holder, and bind writes the entity's content into holders that have a text
 * view. A type outside the four constants falls back to the text row layout and holder.
 */
package com.brilano.mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.mine.R
import com.brilano.mine.entity.SystemSettingEntity
import com.brilano.utils.StringUtils

class SystemSettingAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<SystemSettingEntity, BaseViewHolder>(context, type) {
    companion object {
        /** 系统设置内容 */
        const val SYSTEM_VIEW_CONTENT_TYPE = 0

        /** 系统设置内容分隔控件 */
        const val SYSTEM_VIEW_SPACE_TYPE = 1

        /** 系统设置内容线条 */
        const val SYSTEM_VIEW_LINE_TYPE = 2

        /** 系统设置内容登陆控件 */
        const val SYSTEM_VIEW_LOGIN_TYPE = 3
    }

    override fun getItemViewType(position: Int): Int {
        // A position past the end of the list, a null list or a null entry or viewType all yield
        // the text row type.
        return if (mDataList?.size ?: 0 > position) {
            mDataList[position]?.viewType ?: SYSTEM_VIEW_CONTENT_TYPE
        } else {
            SYSTEM_VIEW_CONTENT_TYPE
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            SYSTEM_VIEW_CONTENT_TYPE -> R.layout.item_system_setting
            SYSTEM_VIEW_SPACE_TYPE -> R.layout.item_space_setting
            SYSTEM_VIEW_LINE_TYPE -> R.layout.item_line_setting
            SYSTEM_VIEW_LOGIN_TYPE -> R.layout.item_login_setting
            else -> R.layout.item_system_setting
        }
    }

    /**
     * Spacer and line holders have no views to fill, so only the two text-bearing holders are
     * bound.
     */
    override fun bind(holder: BaseViewHolder?, entity: SystemSettingEntity?, position: Int) {
        if (holder == null || entity == null) {
            return
        }
        if (holder is ViewHolder) {
            holder.tvContent?.text = StringUtils.getEliminateDot(entity.content)
        } else if (holder is ViewLoginHolder) {
            holder.tvContent?.text = StringUtils.getEliminateDot(entity.content)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return when (viewType) {
            SYSTEM_VIEW_CONTENT_TYPE -> ViewHolder(view)
            SYSTEM_VIEW_SPACE_TYPE -> ViewSpaceHolder(view)
            // Line rows reuse the spacer holder because neither carries views that bind touches.
            SYSTEM_VIEW_LINE_TYPE -> ViewSpaceHolder(view)
            SYSTEM_VIEW_LOGIN_TYPE -> ViewLoginHolder(view)
            else -> ViewHolder(view)
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvContent = itemView.findViewById<AppCompatTextView>(R.id.tv_content)
    }

    class ViewSpaceHolder(itemView: View) : BaseViewHolder(itemView)

    class ViewLoginHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvContent = itemView.findViewById<AppCompatTextView>(R.id.tv_content)
    }
}
