/*
 * A plugin screen that only inflates fragment_unknown_plugin, sets up no views and reports itself
 * as not skippable.
 */
package com.bytedance.eai.course.plugin.unknown

import com.bytedance.eai.course.model.UnknownPluginData
import com.bytedance.eai.course.plugin.BasePluginFragment
import com.renrazo.campai.R

class UnknownPluginFragment : BasePluginFragment<UnknownPluginData>() {


    override fun getLayoutId(): Int {
        return R.layout.fragment_unknown_plugin
    }

    override fun initViews() {
    }

    override fun isSkippable(): Boolean {
        return false
    }
}
