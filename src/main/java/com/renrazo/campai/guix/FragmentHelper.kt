package com.renrazo.campai.guix

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * One-call fragment transactions on an activity (committed allowing state loss, like the screens'
 * switches after async results).
 */
object FragmentHelper {

    @JvmStatic
    fun replaceFragment(activity: FragmentActivity?, fragment: Fragment, containerId: Int) {
        activity?.supportFragmentManager?.beginTransaction()?.replace(containerId, fragment)?.commitAllowingStateLoss()
    }

    /** Adds the fragment to the container unless it is added already. */
    @JvmStatic
    fun addFragment(activity: FragmentActivity?, fragment: Fragment, containerId: Int) {
        if (fragment.isAdded) return
        activity?.supportFragmentManager?.beginTransaction()?.add(containerId, fragment)?.commitAllowingStateLoss()
    }

    @JvmStatic
    fun attachFragment(activity: FragmentActivity?, fragment: Fragment) {
        activity?.supportFragmentManager?.beginTransaction()?.attach(fragment)?.commitAllowingStateLoss()
    }

    @JvmStatic
    fun hideFragment(activity: FragmentActivity?, fragment: Fragment) {
        activity?.supportFragmentManager?.beginTransaction()?.hide(fragment)?.commitAllowingStateLoss()
    }

    /** Shows the fragment, adding it to the container first when it is not added. */
    @JvmStatic
    @JvmOverloads
    fun showFragment(activity: FragmentActivity?, fragment: Fragment, containerId: Int = 0) {
        val transaction = activity?.supportFragmentManager?.beginTransaction() ?: return
        if (!fragment.isAdded && containerId != 0) transaction.add(containerId, fragment)
        transaction.show(fragment).commitAllowingStateLoss()
    }
}
