/*
 * Shows a WeChat id and an optional code, each with a copy button, in a layout inflated into this
 * RelativeLayout. bindWeChat fills the texts and attaches debounced click listeners. Copying the
 * id puts it on the clipboard, enables the second-step views, launches an app through AppLauncher
 * and reports CopyType.CopyWeChat; copying the code does the same for the code and reports
 * CopyType.CopyCode. A blank code hides step2Layout. Views are looked up once and kept in
 * cachedViews by findCachedView, and onCompleteListener, if set, hears about each copy.
 */
package com.renrazo.campai.guix.widget

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.doraemon.utility.AppLauncher
import com.renrazo.toast.ToastUtils

class CommonAddWeChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Map from view id to view, created on the first findCachedView call and never cleared; the
     * layout is inflated only once, in init.
     */
    private var cachedViews: HashMap<Int, View?>? = null
    /**
     * Called after each copy click with the CopyType and a flag; while it is null the callback is
     * skipped.
     */
    var onCompleteListener: OnCompleteListener? = null

    init {
        // attachToRoot true makes the layout's views children of this view, so findViewById on
        // this view finds them.
        LayoutInflater.from(context).inflate(R.layout.view_common_add_wechat, this, true)
    }

    /**
     * Can be called again: each call replaces the id button's listener and, for a non-blank code,
     * the code button's listener, and both capture this call's strings.
     */
    fun bindWeChat(weChat: String, code: String, isCopyTwoPart: Boolean = false) {
        if (PatchProxy.proxy(arrayOf<Any?>(weChat, code, (if (isCopyTwoPart) 1 else 0).toByte()), this, changeQuickRedirect, false, 17487).isSupported) {
            return
        }
        val wechatIdText = findCachedView(R.id.tvWeChatId) as TextView
        wechatIdText.text = weChat
        val copyWeChatButton = findCachedView(R.id.btnCopyWeChatId) as TextView
        // The id copy enables the five second-step views, so the code step becomes usable only
        // after the id is copied, unless isCopyTwoPart enables it at bind time.
        copyWeChatButton.setOnClickListener(object : DebouncedClickListener() {
            private var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onDebouncedClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 17482).isSupported) {
                    return
                }
                val copyWeChatIdBtn = findCachedView(R.id.btnCopyWeChatId) as TextView
                copyWeChatIdBtn.isSelected = true

                val stepIcon2WechatApp2 = findCachedView(R.id.iconStep2) as TextView
                stepIcon2WechatApp2.isEnabled = true
                val stepText2WechatApp2 = findCachedView(R.id.tvStep2) as TextView
                stepText2WechatApp2.isEnabled = true
                val checkInfoTextView = findCachedView(R.id.tvCheckInfoTitle) as TextView
                checkInfoTextView.isEnabled = true
                val checkInfoDescriptionTextView = findCachedView(R.id.tvCheckInfoContent) as TextView
                checkInfoDescriptionTextView.isEnabled = true
                val copyCheckInfoButtonTextView = findCachedView(R.id.btnCopyCheckInfo) as TextView
                copyCheckInfoButtonTextView.isEnabled = true

                // context is the view's own. The later cast to Activity throws ClassCastException
                // if the view was built with a non-Activity context.
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("landing", weChat)
                clipboard.setPrimaryClip(clip)
                ToastUtils.showToast(context, "复制成功，请前往微信添加老师")
                // 自动跳转到微信
                AppLauncher.launchApp(context as Activity, "com.tencent.mm")
                // The flag is true only when step2Layout is GONE, which bindWeChat sets for a
                // blank code. It is read at click time, so it reflects the latest bind.
                onCompleteListener?.onComplete(CopyType.CopyWeChat, (findCachedView(R.id.step2Layout) as RelativeLayout).visibility == View.GONE)
            }
        })

        // 如果兑换码不存在，则去掉兑换码的提示
        if (code.isBlank()) {
            // isBlank treats empty and whitespace-only codes as absent; hiding this layout also
            // makes the id copy report true to the listener.
            val relativeLayout = findCachedView(R.id.step2Layout) as RelativeLayout
            relativeLayout.visibility = View.GONE
        } else {
            (findCachedView(R.id.step2Layout) as RelativeLayout).visibility = View.VISIBLE
            val checkInfoDescriptionText = findCachedView(R.id.tvCheckInfoContent) as TextView
            checkInfoDescriptionText.text = code
            val copyCheckInfoButton = findCachedView(R.id.btnCopyCheckInfo) as TextView
            // The code copy sets the clipboard and reports CopyCode with a fixed true flag before
            // showing its toast, whereas the id copy notifies the listener last.
            copyCheckInfoButton.setOnClickListener(object : DebouncedClickListener() {
                private var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onDebouncedClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 17483).isSupported) {
                        return
                    }
                    val copyCheckInfoButton = findCachedView(R.id.btnCopyCheckInfo) as TextView
                    copyCheckInfoButton.isSelected = true
                    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("landing", code)
                    clipboard.setPrimaryClip(clip)
                    onCompleteListener?.onComplete(CopyType.CopyCode, true)
                    ToastUtils.showToast(context, "复制成功，请通过微信发送给老师")
                    // 自动跳转到微信
                    AppLauncher.launchApp(context as Activity, "com.tencent.mm")
                }
            })
        }

        // 强制设置可点击
        if (isCopyTwoPart) {
            // Enables the same five views that the id copy click enables, before any click. With
            // false nothing runs here and those views keep whatever state they had.
            val stepIcon2WechatApp2 = findCachedView(R.id.iconStep2) as TextView
            stepIcon2WechatApp2.isEnabled = true
            val stepText2WechatApp2 = findCachedView(R.id.tvStep2) as TextView
            stepText2WechatApp2.isEnabled = true
            val checkInfoTextView = findCachedView(R.id.tvCheckInfoTitle) as TextView
            checkInfoTextView.isEnabled = true
            val checkInfoDescriptionTextView = findCachedView(R.id.tvCheckInfoContent) as TextView
            checkInfoDescriptionTextView.isEnabled = true
            val copyCheckInfoButtonTextView = findCachedView(R.id.btnCopyCheckInfo) as TextView
            copyCheckInfoButtonTextView.isEnabled = true
        }
    }

    /**
     * Same lazy lookup as in BookFlipView: a miss calls findViewById and stores the result, a
     * stored null is looked up again, and a supported PatchProxy result is returned instead.
     */
    fun findCachedView(@IdRes id: Int): View? {
        val patchRedisult = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 17486)
        if (patchRedisult.isSupported) {
            return patchRedisult.result as View
        }

        if (cachedViews == null) {
            cachedViews = hashMapOf()
        }
        var view: View? = cachedViews!!.get(id)
        if (view == null) {
            view = this.findViewById(id)
            cachedViews!!.put(id, view)
        }
        return view
    }

    companion object {
        /**
         * Static hook read by every PatchProxy.proxy call in this class, each with its own method
         * number.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
