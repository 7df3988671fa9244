/*
 * Reads the pen's connection state from TqlPenManager in a coroutine tied to the view lifecycle.
 * It then switches the layout to either a connected view with battery icon and percentage, or a
 * disconnected view with a link action. A loading overlay is shown first, and whichever state
 * method runs hides it. Three help entries open the parent PenStatusDialog's description page with
 * a fixed title and text. The link action dismisses the dialog and then calls its onLinkClick
 * callback.
 */
package com.bytedance.eai.exercise.pen.manager.status.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.exercise.pen.manager.status.PenStatusDialog
import com.bytedance.eai.tqlpen.TqlPenManager
import com.renrazo.campai.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class PenStatusFragment: Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.e4, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initStatus()
    }

    private fun initStatus() {
        // The view lifecycle scope cancels this coroutine when the view is destroyed, so a pending
        // status read does not go on to touch views that no longer exist.
        viewLifecycleOwner.lifecycleScope.launch {
            // Overlay stays visible while the pen status is being read
            requireView().findViewById<View>(R.id.oy).isVisible = true
            // Only the calls inside the try below fall back to the disconnected view when they
            // fail.
            val isConnected = TqlPenManager.instance.isPenConnected()
            try {
                if (isConnected) {
                    updateConnectedState()
                } else {
                    showDisconnectedState()
                }
            } catch (e: Exception) {
                // Cancellation is rethrown because the view may already be destroyed. Calling
                // showDisconnectedState at that point would make requireView throw
                // IllegalStateException.
                if (e is CancellationException) throw e
                e.printStackTrace()
                showDisconnectedState()
            }
            // The help listeners are attached after the state is drawn. Using view?. skips them if
            // the view is already gone. Each one passes a fixed title and description to
            // showDescPage.
            view?.findViewById<TextView>(R.id.os)?.setOnClickListener {
                (parentFragment as? PenStatusDialog)?.showDescPage(
                    "智能笔书写错误",
                    "请先在屏幕上清除笔迹，然后在练习册上用橡皮擦除后重新书写。"
                )
            }

            view?.findViewById<TextView>(R.id.ot)?.setOnClickListener {
                (parentFragment as? PenStatusDialog)?.showDescPage(
                    "智能笔没电了",
                    "请使用键盘完成输入，上课前及时给智能笔充电哦。"
                )
            }

            view?.findViewById<TextView>(R.id.ou)?.setOnClickListener {
                (parentFragment as? PenStatusDialog)?.showDescPage(
                    "智能笔坏了",
                    "请联系辅导老师处理。"
                )
            }
        }
    }

    /**
     * The overlay is hidden only after getPenStatus returns. A power below 20 selects one battery
     * icon, and 20 or more selects the other. For example, 19 gives vg and 20 gives vh. The
     * percentage text is the power followed by "%", so 55 shows as "55%".
     */
    private suspend fun updateConnectedState() {
        val status = TqlPenManager.instance.getPenStatus()
        requireView().findViewById<View>(R.id.oy).isVisible = false
        requireView().findViewById<ImageView>(R.id.oi).setImageResource(R.drawable.vf)
        requireView().findViewById<ImageView>(R.id.oj).setImageResource(R.drawable.vm)
        requireView().findViewById<TextView>(R.id.ok).text = "已连接"
        requireView().findViewById<ImageView>(R.id.om).isVisible = true
        if (status.power < 20) {
            requireView().findViewById<ImageView>(R.id.om).setImageResource(R.drawable.vg)
        } else {
            requireView().findViewById<ImageView>(R.id.om).setImageResource(R.drawable.vh)
        }
        requireView().findViewById<TextView>(R.id.oo).isVisible = true
        requireView().findViewById<TextView>(R.id.oo).text = "${status.power}%"
        requireView().findViewById<TextView>(R.id.on).isVisible = true
        // This hides the link view that the disconnected state shows, so only one state's views
        // are visible.
        requireView().findViewById<TextView>(R.id.ol).isVisible = false
    }

    /**
     * This is the reverse of updateConnectedState. It hides the overlay and the power views, and
     * shows the link view with its click action.
     */
    fun showDisconnectedState() {
        requireView().findViewById<View>(R.id.oy).isVisible = false
        requireView().findViewById<ImageView>(R.id.oi).setImageResource(R.drawable.vi)
        requireView().findViewById<ImageView>(R.id.oj).setImageResource(R.drawable.vn)
        requireView().findViewById<TextView>(R.id.ok).text = "未连接"
        requireView().findViewById<TextView>(R.id.ol).isVisible = true
        requireView().findViewById<TextView>(R.id.ol).setOnClickListener {
            (parentFragment as? PenStatusDialog)?.run {
                // The dialog is dismissed before the callback runs. Because onLinkClick is
                // nullable, nothing more happens if it is unset.
                this.dismissAllowingStateLoss()
                this.onLinkClick?.invoke()
            }
        }
        requireView().findViewById<ImageView>(R.id.om).isVisible = false
        requireView().findViewById<TextView>(R.id.oo).isVisible = false
        requireView().findViewById<TextView>(R.id.on).isVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
