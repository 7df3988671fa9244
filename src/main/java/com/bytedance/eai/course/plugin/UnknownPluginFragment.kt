/*
 * A fragment whose only own behaviour is naming its content layout; the view teardown is left to
 * the base class.
 */
package com.bytedance.eai.course.plugin

import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.renrazo.campai.R

class UnknownPluginFragment : BaseFragment() {


    override fun getContentViewLayoutId(): Int {
        return R.layout.gy
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
