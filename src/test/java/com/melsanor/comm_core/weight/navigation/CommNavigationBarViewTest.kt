/*
 * Builds the bar in a bare FragmentActivity with three text fragments. Its listener records each
 * clicked position and vetoes every tab other than the first while loggedIn is false. The test
 * then checks which fragments were added or shown. Idling the looper after each action lets
 * pending fragment transactions run before the assertions.
 */
package com.melsanor.comm_core.weight.navigation

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.melsanor.kaoyan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The bottom tabs as MainActivity sets them up: a tab whose OnTabClickListener returns true (the
 * login-gated tabs when nobody is logged in) is not switched to.
 */
@RunWith(RobolectricTestRunner::class)
class CommNavigationBarViewTest {

    class TabFragment : Fragment() {
        /**
         * A minimal fragment, so visibility can be checked without any app layout.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = arguments?.getString("name") }
    }

    private fun tab(name: String) = TabFragment().apply { arguments = Bundle().apply { putString("name", name) } }

    @Test
    fun vetoedTabIsNotShown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragments = listOf(tab("home"), tab("study"), tab("me"))
        val clicked = mutableListOf<Int>()
        var loggedIn = false
        val nav = CommNavigationBarView(activity)
        activity.setContentView(nav)
        nav.titleItems(arrayOf("首页", "学习", "我的"))
            .normalIconItems(intArrayOf(R.mipmap.ic_home_no_select, R.mipmap.ic_study_no_select, R.mipmap.ic_me_no_select))
            .selectIconItems(intArrayOf(R.mipmap.ic_home_select, R.mipmap.ic_study_select, R.mipmap.ic_me_select))
            .fragmentList(fragments)
            .fragmentManager(activity.supportFragmentManager)
            .onTabClickListener(object : CommNavigationBarView.OnTabClickListener {
                override fun onTabClickEvent(view: View, position: Int): Boolean {
                    clicked += position
                    // Position 0 is never vetoed. Positions 1 and 2 are vetoed until loggedIn is
                    // set.
                    return position != 0 && !loggedIn
                }
            }).build()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = nav.findViewById<ViewGroup>(R.id.comm_navigation_tabs)
        assertTrue(fragments[0].isVisible)

        tabs.getChildAt(1).performClick()
        // selectTab goes through the same listener as a tap, as the recorded positions 1 and 2
        // show.
        nav.selectTab(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2), clicked)
        assertTrue(fragments[0].isVisible)
        // A vetoed tab's fragment is never added at all, not merely kept hidden.
        assertFalse(fragments[1].isAdded)
        assertFalse(fragments[2].isAdded)

        loggedIn = true
        tabs.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragments[2].isVisible)
        // Switching hides the earlier fragment rather than removing it.
        assertTrue(fragments[0].isHidden)
    }
}
