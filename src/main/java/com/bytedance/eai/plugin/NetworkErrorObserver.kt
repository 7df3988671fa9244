/*
 * On each observed network error, shows a two-button dialog with a fixed prompt. The left button
 * exits by finishing the plugin context, and the right button calls submit on the fragment's view
 * model.
 */
package com.bytedance.eai.plugin

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.eai.guix.dialog.TwoButtonDialog
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class NetworkErrorObserver(
    private val model: GamePluginViewModel,
    private val fragment: GamePluginFragment,
) : Observer<String> {
    override fun onChanged(msg: String) {
        showNetworkError(msg)
    }

    fun showNetworkError(message: String) {
        if (PatchProxy.proxy(
                arrayOf(message),
                this,
                changeQuickRedirect,
                false,
                13959
            ).isSupported
        ) {
            return
        }
        // requireContext throws if the fragment is detached, so the dialog can only be built while
        // it is attached.
        val activity = fragment.requireContext()
        val leftButtonClick = View.OnClickListener { model.gamePluginContext.finish() }
        val rightButtonClick = View.OnClickListener { fragment.viewModel.submit() }
        // Every change builds and shows a new dialog, so repeated errors are not merged into one.
        TwoButtonDialog(
            context = activity,
            leftListener = leftButtonClick,
            rightListener = rightButtonClick,
            desc = "啊哦，网络开小差啦，点击重试继续课程～",
            leftText = "退出",
            rightText = "继续提交"
        ).show()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
