/*
 * Shows a list of ShopAddressEntity rows with name, phone, a default marker and a joined address,
 * and passes delete and edit taps to two callback properties. onCreateViewHolder always builds the
 * nested ViewHolder. bind fills a holder only when it is that ViewHolder, so any other
 * BaseViewHolder is left as it is. The owner assigns onDeleteAddressCallback and
 * onUpdateAddressCallback, which do nothing until then.
 */
package com.brilano.order.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.order.R
import com.brilano.utils.StringUtils

class ShopAddressListAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<ShopAddressEntity, BaseViewHolder>(context, type) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_shape_add_list

    override fun bind(holder: BaseViewHolder?, entity: ShopAddressEntity?, position: Int) {
        if (holder == null || entity == null) return
        // The is-check smart-casts holder, which gives access to the row's views. Any other
        // BaseViewHolder skips all binding, including the click listeners.
        if (holder is ViewHolder) {
            holder.tvName?.text = StringUtils.getNotNullParam(entity.realName)
            holder.tvPhone?.text = StringUtils.getNotNullParam(entity.phone)
            // isDefault decides which of ivSelect and ivUnSelect is shown; each branch shows one
            // and hides the other. tvDefault appears only on the default address.
            if (entity.isDefault) {
                holder.tvDefault?.hasVisibility()
                holder.ivSelect.hasVisibility()
                holder.ivUnSelect.hasGone()
            } else {
                holder.tvDefault?.hasGone()
                holder.ivSelect.hasGone()
                holder.ivUnSelect.hasVisibility()
            }
            // The four parts are appended with no separator, so province "A", city "B", district
            // "C" and detail "D" display as "ABCD". Each part passes through getNotNullParam
            // before it is appended, and the joined string passes through it once more.
            holder.tvAddress?.text =
                StringUtils.getNotNullParam(
                    StringUtils.getStringBuilder()
                        .append(StringUtils.getNotNullParam(entity.province))
                        .append(StringUtils.getNotNullParam(entity.city))
                        .append(StringUtils.getNotNullParam(entity.district))
                        .append(StringUtils.getNotNullParam(entity.detail))
                        .toString()
                )
            // Each bind replaces this row's listeners, so a tap reports the position given to the
            // latest bind of the row. The owner resolves that index against its own list.
            holder.ivDelete?.setOnClickListener {
                onDeleteAddressCallback(position)
            }
            holder.ivUpdateAddress?.setOnClickListener {
                onUpdateAddressCallback(position)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvName: AppCompatTextView? = itemView.findViewById(R.id.tv_name)
        val tvPhone: AppCompatTextView? = itemView.findViewById(R.id.tv_phone)
        val tvDefault: AppCompatTextView? = itemView.findViewById(R.id.tv_default)
        val tvAddress: AppCompatTextView? = itemView.findViewById(R.id.tv_address)
        val ivSelect: AppCompatImageView? = itemView.findViewById(R.id.iv_select)
        val ivDelete: AppCompatImageView? = itemView.findViewById(R.id.iv_delete)
        val ivUpdateAddress: AppCompatImageView? = itemView.findViewById(R.id.iv_update_address)
        val ivUnSelect: AppCompatImageView? = itemView.findViewById(R.id.iv_un_select)
    }

    /**
     * Both callbacks default to lambdas that ignore the index.
     */
    var onDeleteAddressCallback = {_:Int->}
    var onUpdateAddressCallback = {_:Int->}
}
