/*
 * Adds three empty, overridable tab hooks to BaseFragment; onDestroyView only defers to the
 * parent.
 */
package com.bytedance.eai.xspace.tab

import com.bytedance.eai.xspace.mvvm.BaseFragment

abstract class BaseTabFragment : BaseFragment() {


    open fun onTabVisible() {
    }

    open fun onTabHidden() {
    }

    open fun onTabRefresh() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
