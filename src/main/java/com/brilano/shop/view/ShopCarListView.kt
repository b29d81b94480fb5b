/*
 * A vertical RecyclerView of cart rows. Every query and mutation here reads or edits the adapter's
 * dataList in place, then refreshes the adapter. Tapping a row flips that item's isSelect and
 * fires onSelectCallback. The adapter's plus and minus position callbacks are forwarded with the
 * item at that position, but only while the position is inside the list. updateShopCarSum changes
 * a quantity by one and drops rows that fall to zero. The listeners attach to the adapter created
 * in initView, so if initListener ran first, the safe calls would attach nothing.
 */
package com.brilano.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilano.common.entity.ShopCarEntity
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.shop.adapter.ShopCarListAdapter
import com.brilano.shop.databinding.ViewShopCarListBinding
import com.brilano.utils.DisplayUtil
import com.brilano.view.base.BaseLinearLayout

class ShopCarListView : BaseLinearLayout<ViewShopCarListBinding> {

    private var mShopCarListAdapter: ShopCarListAdapter? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun initView(context: Context?, attrs: AttributeSet?) {
        mShopCarListAdapter = ShopCarListAdapter(this.context, 1)
        val layoutManager = LinearLayoutManager(this.context)
        // Row spacing is 12dp, converted to pixels for the item decoration.
        val itemDecoration = SpaceItemDecoration(
            DisplayUtil.dip2px(context, 12f),
            0,
            true
        )
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mShopCarListAdapter
    }

    override fun createView(): ViewShopCarListBinding {
        return ViewShopCarListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var onAddShopCarCallback: (ShopCarEntity?, Int) -> Unit = { _, _ -> }
    var onJShopCarCallback: (ShopCarEntity?, Int) -> Unit = { _, _ -> }
    var onSelectCallback: () -> Unit = {}

    override fun initListener() {
        mShopCarListAdapter?.onAddShopCarCallback = { position ->
            if ((getDataList()?.size ?: 0) > position) {
                onAddShopCarCallback(getDataList()?.get(position), position)
            }
        }
        mShopCarListAdapter?.onJShopCarCallback = { position ->
            if ((getDataList()?.size ?: 0) > position) {
                onJShopCarCallback(getDataList()?.get(position), position)
            }
        }
        mShopCarListAdapter?.setOnItemClickListener { _, position, _, _ ->
            updateSelectUI(position)
        }
    }

    /**
     * Flips one item's selection. A null isSelect counts as false, so the first tap selects the
     * item. Then it redraws the list and lets the host recompute totals.
     */
    private fun updateSelectUI(position: Int) {
        getDataList()?.let {
            it[position]?.isSelect = !(it[position]?.isSelect == true)
        }
        mShopCarListAdapter?.refreshAdapter()
        onSelectCallback()
    }

    /**
     * Returns 0 when the position is out of range or the item's quantity is null.
     */
    fun getShopCarSum(position: Int): Int {
        return if ((getDataList()?.size ?: 0) > position) {
            getDataList()?.get(position)?.cartNum ?: 0
        } else {
            0
        }
    }

    fun getDataList(): MutableList<ShopCarEntity>? {
        return mShopCarListAdapter?.dataList
    }

    /**
     * Stops at the first selected item. Returns false for a null or empty list.
     */
    fun isSelectHaveShop(): Boolean {
        getDataList()?.forEach { item ->
            if (item?.isSelect == true) {
                return true
            }
        }
        return false
    }

    /**
     * Sets every item to the given state without calling onSelectCallback. The caller is expected
     * to refresh totals itself.
     */
    fun updateSelectAllUI(isSelected: Boolean) {
        getDataList()?.forEach { item ->
            item?.isSelect = isSelected
        }
        mShopCarListAdapter?.refreshAdapter()
    }

    /**
     * A null quantity counts as 0. For example, a quantity of 1 with isAdd false becomes 0, and
     * the row is then removed.
     */
    fun updateShopCarSum(position: Int, isAdd: Boolean) {
        if ((getDataList()?.size ?: 0) > position) {
            getDataList()?.get(position)?.let {
                it.cartNum =  if (isAdd) {
                    (it.cartNum ?: 0) + 1
                } else {
                    (it.cartNum ?: 0) - 1
                }
            }
        }

        // Removing a row shifts every later position, so a deletion redraws the whole list. A
        // plain count change redraws only that row.
        val isDelete = if ((getDataList()?.get(position)?.cartNum ?: 0) <= 0) {
            mShopCarListAdapter?.dataList?.removeAt(position)
            true
        } else {
            false
        }
        if (isDelete) {
            mShopCarListAdapter?.refreshAdapter()
        } else {
            mShopCarListAdapter?.refreshAdapter(position)
        }
    }

    /**
     * Hands the new list to the adapter. Later reads through getDataList see the adapter's
     * dataList.
     */
    fun updateUI(data: MutableList<ShopCarEntity>?) {
        mShopCarListAdapter?.refreshAdapter(data)
    }
}
