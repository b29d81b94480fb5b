/*
 * Shows the shop's saved addresses in a list, filled once from page 1 of AddressViewModel into
 * mDataList. The adapter renders mDataList, and every handler changes it in place before calling
 * refreshAdapter. Address entities posted on EventBus are merged into the list by id. Tapping a
 * row either returns that address over EventBus and closes the screen, when isUpdateAddress is
 * set, or opens the add-address route with the row's id for editing. Deleting a row waits for the
 * view model's callback before the row is removed.
 */
package com.brilano.order.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.event.OrderUpdateAddressEventEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.order.adapter.ShopAddressListAdapter
import com.brilano.order.databinding.ActivityAddressListBinding
import com.brilano.order.viewmodel.AddressViewModel
import com.brilano.router.KRouter
import com.brilano.utils.DisplayUtil
import com.brilano.utils.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_order/shop_address_list")
class ShopAddressListActivity : BaseActivity<ActivityAddressListBinding>() {

    /**
     * Route parameter; when true, a row tap sends that address back and finishes instead of
     * opening the editor.
     */
    @Autowired
    @JvmField
    var isUpdateAddress = false
    /**
     * When not empty, the picked address is posted as an OrderUpdateAddressEventEntity tied to
     * this order rather than as the bare entity.
     */
    @Autowired
    @JvmField
    var orderId: String? = null

    private val mViewModel: AddressViewModel by viewModel()

    /**
     * The one list behind the adapter; each change to it is followed by refreshAdapter so the rows
     * stay in step.
     */
    val mDataList = mutableListOf<ShopAddressEntity>()

    private val mShopAddressListAdapter: ShopAddressListAdapter by lazy {
        ShopAddressListAdapter(this, 0)
    }

    override fun initActivity(bundle: Bundle?) {
        mBinding?.recyclerContent?.let { recyclerView ->
            val linearLayoutManager = LinearLayoutManager(this)
            // Gaps of 12dp and 10dp are converted to pixels for the screen density before being
            // given to the decoration.
            recyclerView.addItemDecoration(SpaceItemDecoration(DisplayUtil.dip2px(recyclerView.context,12f),DisplayUtil.dip2px(recyclerView.context,10f)))
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = mShopAddressListAdapter
            // Data loads only when the binding exists, since loadData needs it to switch between
            // list and empty view.
            loadData()
        }
    }

    private fun loadData() {
        val binding = mBinding ?: return
        // Results are appended to whatever mDataList already holds, not swapped in; only page 1 is
        // ever requested.
        mViewModel.addressList(1) {
            it?.list?.let { list ->
                mDataList.addAll(list)
                if (mDataList.isEmpty()){
                    binding.recyclerContent.hasGone()
                    binding.llNoData.hasVisibility()
                }else{
                    binding.recyclerContent.hasVisibility()
                    binding.llNoData.hasGone()
                }
            }
            // Runs even when the response or its list is null, then just redraws the rows already
            // held.
            mShopAddressListAdapter.refreshAdapter(mDataList)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressEvent(shopAddressEntity: ShopAddressEntity?) {
        // Example: an entity whose id matches the row at index 2 replaces that row, while an
        // unknown id is inserted at position 0.
        shopAddressEntity ?: return
        val index = mDataList.indexOfFirst {
            shopAddressEntity.id == it?.id
        }
        if (index == -1){
            mDataList.add(0,shopAddressEntity)
        }else{
            mDataList[index] = shopAddressEntity
        }
        // After a merge the list has at least one row, so the list is shown and the empty view
        // hidden.
        mBinding?.let { 
            it.recyclerContent.hasVisibility()
            it.llNoData.hasGone()
        }
        mShopAddressListAdapter.refreshAdapter(mDataList)
    }

    override fun translucentStatusBar(): Boolean = true

    override fun getClassName(): String = javaClass.name

    override fun initListener() {
        val binding = mBinding ?: return
        binding.llBack.setOnClickListener {
            finish()
        }

        binding.tvAddAddress.setOnClickListener {
            KRouter.push("/module_order/shop_add_address")
        }
        binding.llAddAddress.setOnClickListener {
            KRouter.push("/module_order/shop_add_address")
        }
        // When picking an address, send the choice back and close; otherwise open it for editing
        mShopAddressListAdapter.setOnItemClickListener { view, position, data, viewHolder ->
            if (position < mDataList.size){
                if (isUpdateAddress){
                    if (!StringUtils.isEmpty(orderId)){
                        // For an order, only the order id and the address id are sent, not the
                        // whole entity.
                        EventBus.getDefault().post(OrderUpdateAddressEventEntity(orderId,mDataList[position]?.id,0))
                    }else{
                        EventBus.getDefault().post(mDataList[position])
                    }
                    finish()
                }else{
                    val entity = mDataList[position]
                    KRouter.push("/module_order/shop_add_address", mapOf("addressId" to entity?.id))
                }
            }
        }

        // The row's edit action opens the same add-address screen as a row tap outside selection
        // mode.
        mShopAddressListAdapter.onUpdateAddressCallback = { position ->
            if (position < mDataList.size){
                val entity = mDataList[position]
                KRouter.push("/module_order/shop_add_address", mapOf("addressId" to entity?.id))
            }
        }
        mShopAddressListAdapter.onDeleteAddressCallback = { position ->
            if (position < mDataList.size){
                val entity = mDataList[position]
                // The row is removed only after the delete call reports back, found by its id,
                // since the list may have changed since the tap.
                mViewModel.deleteAddress(entity?.id) {
                    mDataList.removeAll { it?.id == entity?.id }
                    // Only the empty case switches views here; a list that still has rows keeps
                    // its current visibility.
                    if (mDataList.isEmpty()) {
                        binding.recyclerContent.hasGone()
                        binding.llNoData.hasVisibility()
                    }
                    mShopAddressListAdapter.refreshAdapter(mDataList)
                }
            }
        }
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityAddressListBinding {
        return ActivityAddressListBinding.inflate(layoutInflater)
    }

    /**
     * Opts this screen into EventBus, which addressEvent relies on to receive address posts.
     */
    override fun isShouldRegisterEventBus(): Boolean = true
}
