package com.melsanor.kaoyan.ui.cladetails.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.TFragment
import com.melsanor.kaoyan.databinding.FragmentClaDescriptBinding
import com.melsanor.kaoyan.ui.cladetails.ClaDetailsViewModel

/**
 * 课程详情-简介
 */
class ClaDescriptFragment : TFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = ClaDescriptFragment()
    }

    private lateinit var viewModel: ClaDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentClaDescriptBinding.inflate(inflater, container, false)
        // Scoped to the activity, so the product shown here is the one the activity loaded.
        viewModel = ViewModelProvider(requireActivity())[ClaDetailsViewModel::class.java]
        binding.viewModel = viewModel
        // The original price is struck through, as on the package's course rows (ClaMoreAdapter).
        binding.MTvClaPrice2.paint.flags = binding.MTvClaPrice2.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // The intro is HTML from the server and is shown in the WebView below the prices.
        viewModel.claDetailsIntroObservable.observe(viewLifecycleOwner) {
            binding.mTvClaDescript.loadDataWithBaseURL(null, it ?: "", "text/html", "utf-8", null)
        }
        return binding.root
    }

    override fun getCreateViewLayoutId(): Int = R.layout.fragment_cla_descript

    override fun initListener() {
    }

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
    }

    override fun initDataAfterView() {
    }
}
