/*
 * Binds each LogisticsEntity to one row of a tracking timeline. onCreateViewHolder inflates the
 * layout from getLayoutId and wraps it in ViewHolder, which looks up its four views once. bind
 * then fills the status and time text and sets the two connector views from the row's position in
 * dataList.
 */
package com.brilano.order.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasInVisibility
import com.brilano.common.extension.hasVisibility
import com.brilano.order.R
import com.brilano.order.entity.LogisticsEntity
import com.brilano.utils.StringUtils

class OrderLogisticsDetailAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<LogisticsEntity, OrderLogisticsDetailAdapter.ViewHolder>(context, type) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_logistics_detail_list

    override fun bind(holder: ViewHolder?, entity: LogisticsEntity?, position: Int) {
        if (holder == null || entity == null) return
        holder.tvContent?.text = StringUtils.getNotNullParam(entity.status)
        holder.tvTime?.text = StringUtils.getNotNullParam(entity.time)
        // The last row, at position dataList.size - 1, calls hasInVisibility on viewLine, and
        // every other row calls hasVisibility. In a one-item list, position 0 is also the last
        // row, so that row gets both the end-of-line branch and the top-view branch below.
        if(position == dataList.size-1){
            holder.viewLine?.hasInVisibility()
        }else{
            holder.viewLine?.hasVisibility()
        }
        // Only position 0 shows viewTop. Every later row calls hasGone on it.
        if(position == 0){
            holder.viewTop?.hasVisibility()
        }else{
            holder.viewTop?.hasGone()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * Each lookup is kept as a nullable view, so bind reaches every view through ?. and skips any
     * id the inflated layout lacks.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvContent: AppCompatTextView? = itemView.findViewById(R.id.tv_logistics_content)
        val tvTime: AppCompatTextView? = itemView.findViewById(R.id.tv_logistics_time)
        val viewLine: View? = itemView.findViewById(R.id.view_line)
        val viewTop: View? = itemView.findViewById(R.id.view_top)
    }
}
