/*
 * Supplies PermissionsManager with dialogs built on a material light AlertDialog.Builder, and
 * announces their visibility on the message bus. The factory's a(context) hands out a fresh
 * DialogBuilder. Callers chain the title, message and button setters, each returning the same
 * builder, then call a() to create the Dialog. That dialog gets the shared ShowListener and
 * DismissListener objects, which post PermissionDialogEvent(true) or PermissionDialogEvent(false)
 * through BusProvider. Each method first passes its arguments and redirector to PatchProxy.proxy;
 * when the result reports isSupported, that result is returned and the local body is skipped.
 */
package com.bytedance.eai.xspace.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.messagebus.BusProvider

class PermissionDialogFactory : PermissionsManager.d {
    companion object {
        @JvmField
        var redirector: ChangeQuickRedirect? =null
    }
    /**
     * Returns a new DialogBuilder on each call, so setters used for one dialog never touch another
     * dialog's AlertDialog.Builder.
     */
    override fun a(context: Context): PermissionsManager.c {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, redirector, false, 18117)
        if(!result.isSupported){
            return DialogBuilder(context)
        }else{
            return result.result as PermissionsManager.c
        }
    }

    class DialogBuilder(context: Context) : PermissionsManager.c() {
        companion object {
            @JvmField
            var redirector: ChangeQuickRedirect? =null
        }
        /**
         * Every setter below writes into this one AlertDialog.Builder, and the dialog theme is
         * fixed here at construction.
         */
        private val builder = AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog)

        override fun a(resId: Int): PermissionsManager.c? {
            val result = PatchProxy.proxy(arrayOf<Any?>(resId), this, redirector, false, 18114)
            if(!result.isSupported){
                builder.setTitle(resId)
                return this
            }else{
                return result.result as PermissionsManager.c?
            }
        }

        override fun a(message: CharSequence): PermissionsManager.c? {
            val result = PatchProxy.proxy(arrayOf<Any?>(message), this, redirector, false, 18115)
            if(!result.isSupported){
                builder.setMessage(message)
                return this
            }else{
                return result.result as PermissionsManager.c?
            }
        }

        /**
         * a(resId, listener) sets the positive button and b(resId, listener) the negative one, so
         * swapping the two calls swaps the buttons.
         */
        override fun a(resId: Int, listener: DialogInterface.OnClickListener): PermissionsManager.c? {
            val result = PatchProxy.proxy(arrayOf<Any?>(resId,listener), this, redirector, false, 18112)
            if(!result.isSupported){
                builder.setPositiveButton(resId, listener)
                return this
            }else{
                return result.result as PermissionsManager.c?
            }
        }

        override fun b(resId: Int, listener: DialogInterface.OnClickListener): PermissionsManager.c? {
            val result = PatchProxy.proxy(arrayOf<Any?>(resId,listener), this, redirector, false, 18111)
            if(!result.isSupported){
                builder.setNegativeButton(resId, listener)
                return this
            }else{
                return result.result as PermissionsManager.c?
            }
        }

        /**
         * Each call creates a new Dialog from the builder's current contents, so two calls give
         * two dialogs that share the same listener objects.
         */
        override fun a(): Dialog? {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, redirector, false, 18113)
            if(!result.isSupported){
                return builder.create().also {
                    it.setOnShowListener(ShowListener)
                    it.setOnDismissListener(DismissListener)
                }
            }else{
                return result.result as Dialog?
            }
        }

        /**
         * A single object shared by every dialog from this factory; it ignores which dialog fired
         * and only posts a true event.
         */
        object ShowListener : DialogInterface.OnShowListener {

            @JvmField
            var redirector: ChangeQuickRedirect? =null
            override fun onShow(dialog: DialogInterface?) {
                if(!PatchProxy.proxy(arrayOf<Any?>(dialog), this, redirector, false, 18109).isSupported){
                    BusProvider.post(PermissionDialogEvent(true))
                }
            }
        }

        /**
         * Counterpart of ShowListener: any dismissal posts a false event, which bus subscribers
         * can pair with the earlier true one.
         */
        object DismissListener : DialogInterface.OnDismissListener {

            @JvmField
            var redirector: ChangeQuickRedirect? =null
            override fun onDismiss(dialog: DialogInterface?) {
                if(!PatchProxy.proxy(arrayOf<Any?>(dialog), this, redirector, false, 18110).isSupported){
                    BusProvider.post(PermissionDialogEvent(false))
                }
            }
        }
    }
}
