/*
 * Keeps a list of fragments, at most one per class, and switches which of them is visible inside
 * one container layout. contentLayoutId and fragmentManager must be set before showFragment is
 * called. On its first show, the chosen fragment is added under the tag "fragment_<index>", its
 * position in the list. The call then shows that fragment, hides every other added one and commits
 * in a single transaction.
 */
package com.melsanor.kaoyan.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.properties.Delegates

class FragmentChangeUtils {
    private val fragments = ArrayList<Fragment>()
    var contentLayoutId: Int by Delegates.notNull()//framlayout id
    lateinit var fragmentManager: FragmentManager

    /**
     * A fragment whose class is already in the list is dropped, so the first instance registered
     * for a class is the one that stays.
     */
    fun addFragment(fragment: Fragment) {
        if (fragments.isEmpty()) {
            fragments.add(fragment)
        }else{
            for (frag in fragments) {
                if (fragment.javaClass==frag.javaClass){
                    return
                }
            }
            fragments.add(fragment)
        }
    }

    fun showFragment(fragmentClass: Class<out Fragment>) {
        if (fragments.isEmpty()) return
        val trx = fragmentManager.beginTransaction()
        for ((index, fragment) in fragments.withIndex()) {
            if (fragment.javaClass == fragmentClass) { //show
                // Adding happens only when the fragment is not added and no fragment already holds
                // its tag, so repeated calls never add it twice.
                if (!fragment.isAdded && fragmentManager.findFragmentByTag("fragment_$index") == null) {
                    trx.add(contentLayoutId, fragment, "fragment_$index")
                }
                trx.show(fragment)
            } else { // hide
                if (fragment.isAdded) {
                    trx.hide(fragment)
                }
            }
        }
        // The commit runs synchronously, and state loss is allowed, so it does not throw when the
        // host state has already been saved.
        trx.commitNowAllowingStateLoss()
    }
}
