package com.brilano.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表ViewHolder基类
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
