/*
 * Lists class products in a RecyclerView fed by a ViewModel shared with the host activity. The
 * ViewModel is fetched in onAttach, so it exists before initView registers the observer that
 * pushes each product update into the adapter.
 */
package com.melsanor.kaoyan.ui.cladetails.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.TFragment
import com.melsanor.kaoyan.ui.cladetails.ClaDetailsViewModel
import com.melsanor.kaoyan.ui.cladetails.adapter.ClaMoreAdapter
import kotlinx.android.synthetic.main.fragment_cla_more.*

class ClaMoreFragment : TFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ClaMoreFragment()
    }

    private lateinit var adapter: ClaMoreAdapter
    private lateinit var viewModel: ClaDetailsViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Activity scope makes this the same ViewModel instance the activity's other fragments
        // use, so products loaded elsewhere reach this list.
        viewModel = ViewModelProvider(requireActivity())[ClaDetailsViewModel::class.java]
    }

    override fun getCreateViewLayoutId(): Int = R.layout.fragment_cla_more

    override fun initListener() {
    }

    override fun initView(inflateView: View, savedInstanceState: Bundle?) {
        // A new adapter is built each time initView runs, to match the observer that is registered
        // again for each new view.
        adapter = ClaMoreAdapter()
        mClaMoreProductRv.layoutManager = LinearLayoutManager(activity)
        mClaMoreProductRv.adapter = adapter
        // The owner is the fragment's view, so each new view has one observer and the old one goes
        // with the old view.
        viewModel.multiClaProductDataEvent.observe(viewLifecycleOwner) { adapter.refresh(it) }
    }

    override fun initDataAfterView() {
    }
}
