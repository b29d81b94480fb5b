/*
 * Inflates FragmentMonthPayBinding and shows its layout. Every lifecycle and setup override here
 * is empty or only calls super, so no data is loaded and no listeners are attached.
 */
package com.brilano.module.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilano.base.BaseFragment
import com.brilano.module.databinding.FragmentMonthPayBinding

class MonthPayFragment: BaseFragment<FragmentMonthPayBinding>() {

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMonthPayBinding {
        return FragmentMonthPayBinding.inflate(inflater, container, false)
    }

    override fun initFragment(view: View, savedInstanceState: Bundle?) {


    }

    override fun initListener() {
        // mBinding is nullable, so let runs its block only while a binding exists; the block is
        // empty.
        mBinding?.let {

        }
    }

    override fun actionsOnViewInflate() {

    }

    override fun onFirstResume() {

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
