package com.melsanor.kaoyan.ui.question

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.melsanor.SuccessCallbacks
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.TFragment
import com.melsanor.kaoyan.entity.question.StudentSubjects
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.question.exam.ExamListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.fragment_question.*

/**
 * 题库首页: the subject of the chosen exam project (tap the name to switch) over three tabs,
 * chapter practice, past papers and mock exams.
 */
class QuestionFragment : TFragment() {

    companion object {
        /**
         * knowledge_tree_id of the chosen subject; 0 until the subject list has loaded.
         */
        var subjectId: Int = 0

        private var change = false

        /**
         * True once after the subject was switched while the chapter tab was not shown, so that
         * tab reloads the next time it becomes visible.
         */
        fun isChange(): Boolean {
            val changed = change
            change = false
            return changed
        }
    }

    private val titles = listOf("章节练习", "真题练习", "考前模拟")
    private val directoryFragment = QDirectoryFragment.getDirectoryFragment(TKQuestionActivity.Q_TYPE_ZJLX)
    private val fragments: List<Fragment> = listOf(
        directoryFragment,
        ExamListFragment.newInstance(TKQuestionActivity.Q_TYPE_ZTLX),
        ExamListFragment.newInstance(TKQuestionActivity.Q_TYPE_KQMN)
    )
    private var subjects: List<StudentSubjects> = emptyList()

    override fun getCreateViewLayoutId(): Int = R.layout.fragment_question

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        mTvSubjectName.setOnClickListener {
            if (subjects.isNotEmpty()) {
                QChangeSubjectDialog.getInstance(subjects) { changeSubject(it) }.show(childFragmentManager, null)
            }
        }
    }

    override fun initDataAfterView() {
        requestModel.getTKSubjects(LoginUserInfoHelper.getSkuId(), lifecycleSubject, object : SuccessCallbacks<List<StudentSubjects>>() {
            override fun onSuccess(data: List<StudentSubjects>?) {
                subjects = data ?: emptyList()
                if (subjects.isNotEmpty()) changeSubject(subjects[0])
            }
        })
    }

    /**
     * The tabs are built with the first subject, so each list loads with a real subject id. On a
     * later switch the shown lists reload at once and the chapter tab, when hidden, on its next
     * showing.
     */
    private fun changeSubject(subject: StudentSubjects) {
        subjectId = subject.knowledge_tree_id.toInt()
        mTvSubjectName.text = subject.subject_name
        if (mViewPager.adapter == null) {
            mViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
                override fun getCount(): Int = fragments.size

                override fun getItem(position: Int): Fragment = fragments[position]

                override fun getPageTitle(position: Int): CharSequence = titles[position]
            }
            mTabLayout.setupWithViewPager(mViewPager)
            return
        }
        directoryFragment.initOpenPosition()
        if (mViewPager.currentItem == 0) directoryFragment.getData() else change = true
        // A created exam list restarts from page 1 through its own pull-to-refresh.
        fragments.filterIsInstance<ExamListFragment>().forEach {
            it.view?.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout)?.autoRefresh()
        }
    }
}
