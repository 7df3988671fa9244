/*
 * Shows an upgrade prompt with a title, a tip text, a version label and confirm and cancel buttons
 * whose click handlers come from the caller through bindData. The dialog registers with
 * BusProvider so that an AvailableInstallEvent restores the confirm button after
 * showDownloadProgress has replaced it with a progress view. show always hands an event name and a
 * JSON extra to a_2.a. dismiss does so only while confirmed is false.
 */
package com.bytedance.eai.upgrade

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bytedance.common.utility.m
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.upgrade.event.AvailableInstallEvent
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.ss.android.common.b.a_2
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONException
import org.json.JSONObject

class UpgradeDialog(context: Context) : Dialog(context, R.style.k9) {

    private var titleView: TextView? = null
    @JvmField
    var updateTipView: TextView? = null
    private var confirmView: TextView? = null
    private var cancelView: TextView? = null
    private var versionView: TextView? = null
    private var progressView: View? = null

    /**
     * Set by the confirm handler before dismissal so that dismiss does not send
     * notice_popup_cancel for a confirmed upgrade; nothing here resets it.
     */
    @JvmField
    var confirmed = false

    init {
        setContentView(R.layout.l0)
        initViews()
    }

    private fun initViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 17295).isSupported) return

        titleView = findViewById(R.id.title)
        updateTipView = findViewById(R.id.ph)
        confirmView = findViewById(R.id.akk)
        cancelView = findViewById(R.id.xw)
        versionView = findViewById(R.id.alt)
        progressView = findViewById(R.id.akm)

        // Registration lets the @Subscriber method onAvailableInstall receive events from
        // BusProvider; dismiss unregisters.
        BusProvider.register(this)
    }

    fun bindData(forceUpdate: Boolean, title: String, versionName: String, updateTip: String, confirmListener: ThrottledClickListener, cancelListener: ThrottledClickListener) {
        if (PatchProxy.proxy(arrayOf<Any>((if (forceUpdate) 1 else 0).toByte(), title, versionName, updateTip, confirmListener, cancelListener), this, changeQuickRedirect, false, 17296).isSupported) return

        // A forced update cannot be closed with the back key or a touch outside, and only then is
        // the cancel view passed to m.a with View.GONE.
        setCancelable(!forceUpdate)
        setCanceledOnTouchOutside(!forceUpdate)
        if (forceUpdate) {
            m.a(cancelView, View.GONE)
        }

        titleView!!.text = title
        updateTipView!!.text = updateTip

        // lineCount is read in a posted runnable because it is only known after the text has been
        // laid out; a one-line tip is centered, while longer tips keep the layout's gravity.
        updateTipView!!.post(object : Runnable {

            override fun run() {

                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 17292).isSupported) return

                if (updateTipView!!.lineCount == 1) {
                    updateTipView!!.gravity = Gravity.CENTER
                }
            }
        })

        confirmView!!.setOnClickListener(confirmListener)
        cancelView!!.setOnClickListener(cancelListener)
        // The version gets a V prefix, so 1.2.0 shows as V1.2.0.
        versionView!!.text = "V$versionName"
    }

    override fun show() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 17298).isSupported) return

        // A JSONException is ignored, so the event may go out with a partly filled extra object.
        val extra = JSONObject()
        try {
            extra.put("content", "gray_released")
            extra.put("version_type", AppContext2.getUpdateVersionCode())
        } catch (e: JSONException) {
        }

        a_2.a("client_monitor_message", extra)

        BusProvider.register(this)
        super.show()
    }

    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 17297).isSupported) return

        // Only an unconfirmed close, such as the cancel button, the back key or an outside touch,
        // sends notice_popup_cancel.
        if (!confirmed) {
            val extra = JSONObject()
            try {
                extra.put("content", "gray_released")
                extra.put("version_type", AppContext2.getUpdateVersionCode())
            } catch (e: JSONException) {
            }

            a_2.a("notice_popup_cancel", extra)
        }
        super.dismiss()
        BusProvider.unregister(this)
    }

    fun showDownloadProgress() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 17294).isSupported) return
        // The confirm button is disabled and emptied while the progress view shows, so repeated
        // taps during the download deliver no clicks until resetConfirmButton runs.
        progressView!!.visibility = View.VISIBLE
        confirmView!!.isEnabled = false
        confirmView!!.text = ""
    }

    private fun resetConfirmButton() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 17293).isSupported) return
        if (progressView == null || confirmView == null) {
            return
        }
        progressView!!.visibility = View.GONE
        confirmView!!.text = "立即升级"
        confirmView!!.isEnabled = true
    }

    @Subscriber
    private fun onAvailableInstall(event: AvailableInstallEvent) {
        if (PatchProxy.proxy(arrayOf<Any>(event), this, changeQuickRedirect, false, 17299).isSupported) return

        // An AvailableInstallEvent hides the progress view and re-enables the confirm button with
        // its 立即升级 label, so a forced-update dialog that stays open can be tapped again.
        resetConfirmButton()
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
