package com.bytedance.eai.exercise.pen.manager.linkdevice

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.eai.exercise.pen.manager.linkdevice.pages.ConnectedFragment
import com.bytedance.eai.exercise.pen.manager.linkdevice.pages.DisConnectedFragment
import com.bytedance.eai.exercise.pen.manager.linkdevice.pages.FindDeviceFragment
import com.bytedance.eai.exercise.pen.manager.linkdevice.pages.OpenPenFragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.tqlpen.TqlPenManager
import com.bytedance.eai.tqlpen.entity.InitCode
import kotlinx.coroutines.launch
import com.renrazo.campai.R
import kotlinx.coroutines.CompletableDeferred

/**
 * Pen pairing guide: open the pen, scan and pair, then connected or failed. The pages call back into it
 * (showPenList, onLinkSuccess, onLinkFailed, d). awaitShow returns once the dialog is closed, with whether the pen
 * is connected then.
 */
class PenGuideDialog : DialogFragment() {

    companion object {
        const val TAG = "PenGuideDialog"
        private const val ARG_RECONNECT = "isReconnect"
        /** How long the connected/failed page stays before the dialog closes. */
        const val RESULT_PAGE_MS = 2000L
    }

    private val closed = CompletableDeferred<Boolean>()
    private val handler = Handler(Looper.getMainLooper())
    private val closeRunnable = Runnable { dismissAllowingStateLoss() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.pen_guide_dialog, container, false)
        view.findViewById<View>(R.id.pen_dialog_close).setOnClickListener { dismissAllowingStateLoss() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            val reconnect = arguments?.getBoolean(ARG_RECONNECT, false) ?: false
            // The pen SDK is set up on the first pairing; a phone without Bluetooth LE goes to the failed page.
            viewLifecycleOwner.lifecycleScope.launch {
                if (TqlPenManager.initialize() != InitCode.SUCCESS) {
                    onLinkFailed()
                } else {
                    showPage(OpenPenFragment().apply { arguments = Bundle().apply { putBoolean(ARG_RECONNECT, reconnect) } })
                }
            }
        }
    }

    private fun showPage(page: Fragment) {
        handler.removeCallbacks(closeRunnable)
        childFragmentManager.beginTransaction().replace(R.id.pen_guide_container, page).commitAllowingStateLoss()
    }

    /** From the open-pen page: scan for pens. */
    fun showPenList() = showPage(FindDeviceFragment())

    fun onLinkSuccess() = showPage(ConnectedFragment())

    fun onLinkFailed() = showPage(DisConnectedFragment())

    /** A result page is up: close the dialog after it has been seen. */
    fun scheduleClose() {
        handler.removeCallbacks(closeRunnable)
        handler.postDelayed(closeRunnable, RESULT_PAGE_MS)
    }

    fun show(fm: FragmentManager) = showGuide(fm, false)

    fun showGuide(fm: FragmentManager, isReconnect: Boolean) {
        arguments = Bundle().apply { putBoolean(ARG_RECONNECT, isReconnect) }
        show(fm, TAG)
    }

    suspend fun awaitShow(fm: FragmentManager, isReconnect: Boolean = false): Boolean {
        showGuide(fm, isReconnect)
        return closed.await()
    }

    suspend fun showAndWait(fm: FragmentManager): Boolean = awaitShow(fm)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        handler.removeCallbacks(closeRunnable)
        closed.complete(TqlPenManager.isPenConnected())
    }
}
