/*
 * Base dialog fragment that applies the R.style.nt theme and hands its three public listeners to
 * the dialog it builds. It also calls the cancel and dismiss listeners from the fragment's own
 * callbacks. show adds the fragment through its own transaction rather than the superclass's.
 * Every overridden method except onCancel and onDismiss first consults PatchProxy and returns
 * early when a patch handles it.
 */
package com.renrazo.uikit.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.campai.R

open class BaseDialogFragment : DialogFragment() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The dismiss and cancel listeners are set on the dialog at creation too. They are also called
     * from onCancel and onDismiss, which read the fields when the event happens.
     */
    var onShowListener: DialogInterface.OnShowListener? = null
    var onDismissListener: DialogInterface.OnDismissListener? = null
    var onCancelListener: DialogInterface.OnCancelListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 23132).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL, so only the theme R.style.nt changes.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.nt)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 23135).isSupported) {
            return
        }

        // With no dialog, showsDialog is switched off before super runs, so the superclass takes
        // its plain-fragment path instead of its dialog setup.
        if (dialog == null) {
            setShowsDialog(false)
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false,
            23136
        )
        if (result.isSupported) {
            return result.result as Dialog
        }

        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener is copied when the dialog is created. Setting it later does not reach a
        // dialog that already exists.
        dialog.setOnShowListener(onShowListener)
        dialog.setOnDismissListener(onDismissListener)
        dialog.setOnCancelListener(onCancelListener)
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(manager, tag), this, changeQuickRedirect, false, 23134).isSupported) {
            return
        }
        // commitAllowingStateLoss lets show run after the host has saved its state without
        // throwing, but the add can be lost on restore.
        val transaction = manager.beginTransaction()
        if (transaction != null) {
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Exists only to give PatchProxy a hook; otherwise it defers to super.
     */
    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23137).isSupported) {
            return
        }
        super.onDestroyView()
    }
}
