/*
 * Shows a list of ChatListEntity messages in a RecyclerView as left or right bubbles.
 * getItemViewType reads each entity's viewType, getLayoutId and onCreateViewHolder turn that type
 * into a matching layout and holder, and bind copies the entity's content into that holder's
 * tv_message view.
 */
package com.brilano.chat.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.chat.R
import com.brilano.chat.entity.ChatListEntity
import com.brilano.utils.StringUtils

class ChatServiceAdapter constructor(context: Context, type: Any?) : BaseRecyclerViewAdapter<ChatListEntity, BaseViewHolder>(context, type) {

    companion object {
        const val CHAT_TYPE_LEFT = 0
        const val CHAT_TYPE_RIGHT = 1
    }

    override fun getItemViewType(position: Int): Int {
        // Three cases fall back to CHAT_TYPE_RIGHT: a position past the end of mDataList, a null
        // entry, or an entry whose viewType is null. For example, a list of 3 queried at position
        // 3 yields 1.
        return if (position < mDataList.size) mDataList[position]?.viewType ?: CHAT_TYPE_RIGHT else CHAT_TYPE_RIGHT
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            CHAT_TYPE_LEFT -> R.layout.item_left_list
            CHAT_TYPE_RIGHT -> R.layout.item_right_list
            else -> R.layout.item_right_list
        }
    }

    override fun bind(holder: BaseViewHolder?, entity: ChatListEntity?, position: Int) {
        // A null holder or entity leaves the row as it was.
        if (holder == null || entity == null) return

        if (holder is ViewLeftHolder) {
            holder.tvMessage?.text = StringUtils.getNotNullParam(entity.content)
        } else if (holder is ViewRightHolder) {
            holder.tvMessage?.text = StringUtils.getNotNullParam(entity.content)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        // The view is inflated with attachToRoot false so RecyclerView attaches it. Any type other
        // than 0 or 1 gets the right holder, the same fallback getLayoutId uses.
        return when (viewType) {
            CHAT_TYPE_LEFT -> ViewLeftHolder(itemView)
            CHAT_TYPE_RIGHT -> ViewRightHolder(itemView)
            else -> ViewRightHolder(itemView)
        }
    }

    class ViewLeftHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvMessage: AppCompatTextView? = itemView.findViewById(R.id.tv_message)
    }

    class ViewRightHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvMessage: AppCompatTextView? = itemView.findViewById(R.id.tv_message)
    }

}
