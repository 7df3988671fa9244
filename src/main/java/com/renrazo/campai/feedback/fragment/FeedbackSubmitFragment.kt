/*
 * Drives the feedback form: a content field whose live length counter gates the submit button, an
 * email field, and a row of up to four image slots. Taps go to the presenter through submit,
 * pickImage and removeImage. The presenter answers through the FeedbackSubmitView callbacks, which
 * show or dismiss the shared loading dialog, fill in picked images and finish the activity on
 * success. Each image slot is identified by its AddImageView hashCode: the code is handed to the
 * presenter when an image is picked or removed, and matched against the row's children when a
 * picked file arrives. Each method first lets PatchProxy.proxy replace its body.
 */
package com.renrazo.campai.feedback.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.feedback.event.FeedbackSubmitEvent
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.xspace.common.BaseFragment
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.doraemon.utility.InputUtils
import com.renrazo.toast.ToastUtils
import com.renrazo.uikit.dialog.LoadingDialog
import com.ss.android.messagebus.BusProvider
import java.io.File

class FeedbackSubmitFragment : BaseFragment(),
    FeedbackSubmitView {
    /**
     * Built from the hosting activity on the first showLoading and reused after that.
     * dismissLoadingDialog and onDestroyView only close it.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun createPresenter(context: Context?): MvpPresenter<*>? {
        return newPresenter(context)
    }

    /**
     * Presenter factory used by createPresenter. The unpatched path needs a non-null context.
     */
    fun newPresenter(context: Context?): FeedbackSubmitPresenter {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(context),
            this,
            changeQuickRedirect,
            false,
            16174
        )
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as FeedbackSubmitPresenter
        }

        return FeedbackSubmitPresenter(context!!)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.fp
    }

    override fun initViews(view: View) {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(view),
            this,
            changeQuickRedirect,
            false,
            16183
        )
        if (patchRedirectResult.isSupported) {
            return
        }

        super.initViews(view)
    }

    override fun initData(view: View, savedInstanceState: Bundle?) {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(view, savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            16181
        )
        if (patchRedirectResult.isSupported) {
            return
        }

        // The title and both bindings come after the view exists, because they look up children
        // through requireView(), which throws when there is no view.
        requireView().findViewById<CommonToolbarLayout>(R.id.x3).setTitle(R.string.iz)
        bindSubmitButton()
        bindContentWatcher()

        val etContent: EditText = requireView().findViewById(R.id.wi)
        // Focusing the content field before showKeyboard gives the keyboard a target as soon as
        // the form opens.
        etContent.requestFocus()
        InputUtils.showKeyboard(activity)
    }

    override fun initActions(view: View) {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(view),
            this,
            changeQuickRedirect,
            false,
            16184
        )
        if (patchRedirectResult.isSupported) {
            return
        }

        super.initActions(view)
        requireView().findViewById<CommonToolbarLayout>(R.id.x3).setOnToolbarActionClickListener(
            object : CommonToolbarLayout.ToolbarActionListener {
                var quickRedirect: ChangeQuickRedirect? = null

                override fun onActionClick(from: Int) {
                    val patchRedirectResult = PatchProxy.proxy(
                        arrayOf(from),
                        this,
                        quickRedirect,
                        false,
                        16168
                    )
                    if (patchRedirectResult.isSupported) {
                        return
                    }

                    // Only toolbar action 4 is handled; any other action code does nothing.
                    if (from == 4) {
                        InputUtils.hideKeyboard(activity)
                        activity!!.finish()
                    }
                }

            }
        )

        // When the row has no children, isLastSlotEmpty returns false, so this call adds the first
        // placeholder slot.
        addImageSlot()
    }

    override fun onDestroyView() {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16188
        )
        if (patchRedirectResult.isSupported) {
            return
        }

        super.onDestroyView()
        // Closes any dialog that showLoading left open, so it goes away together with the view.
        dismissLoadingDialog()
    }

    override fun getHostFragment(): Fragment {
        return this
    }

    override fun onSubmitSuccess() {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16185
        )
        if (patchRedirectResult.isSupported) {
            return
        }

        // The event is posted before the destroyed check, so subscribers hear of the submit even
        // when the page is gone. The toast and finish run only while the page is still alive.
        BusProvider.post(FeedbackSubmitEvent())
        dismissLoadingDialog()
        if (!isPageDestroyed()) {
            ToastUtils.show(context, R.string.iy)
            activity?.finish()
        }
    }

    override fun onSubmitFailed() {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16180
        )
        if (patchRedirectResult.isSupported) {
            return
        }

        // On failure the page stays open with the typed text; only a toast is shown and the dialog
        // is closed.
        ToastUtils.show(activity, R.string.ix)
        dismissLoadingDialog()
    }

    override fun showLoading() {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16187
        )
        if (patchRedirectResult.isSupported) {
            return
        }

        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity!!)
        }
        loadingDialog?.show()
    }

    private fun dismissLoadingDialog() {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16190
        )
        if (patchRedirectResult.isSupported) {
            return
        }

        // Dismisses only a dialog that exists and is currently showing, so a second call does
        // nothing.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    private fun bindSubmitButton() {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16178
        )
        if (patchRedirectResult.isSupported) {
            return
        }

        // Clicks pass the raw text of the content and email fields to the presenter. The watcher's
        // trimming affects only the enabled state, not the submitted text.
        requireView().findViewById<TextView>(R.id.q_)?.setOnClickListener(object :
            DebouncedClickListener() {
            var quickRedirect: ChangeQuickRedirect? = null

            override fun onDebouncedClick(v: View) {
                val patchRedirectResult = PatchProxy.proxy(
                    arrayOf(v),
                    this,
                    quickRedirect,
                    false,
                    16172
                )
                if (patchRedirectResult.isSupported) {
                    return
                }

                val presenter: FeedbackSubmitPresenter = presenter as FeedbackSubmitPresenter
                val etContent: EditText = requireView().findViewById(R.id.wi)
                val email: EditText = requireView().findViewById(R.id.wh)
                presenter.submit(etContent.text.toString(), email.text.toString())
            }
        })

        // Starts disabled; the content watcher enables it once the trimmed text is non-empty.
        requireView().findViewById<TextView>(R.id.q_)?.isEnabled = false

    }

    private fun bindContentWatcher() {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16189
        )
        if (patchRedirectResult.isSupported) {
            return
        }

        val contentView: EditText = requireView().findViewById(R.id.wi)
        contentView.addTextChangedListener(object : TextWatcher {
            var quickRedirect: ChangeQuickRedirect? = null

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                val patchRedirectResult = PatchProxy.proxy(
                    arrayOf(s, start, count, after),
                    this,
                    quickRedirect,
                    false,
                    16169
                )
                if (patchRedirectResult.isSupported) {
                    return
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val patchRedirectResult = PatchProxy.proxy(
                    arrayOf(s, start, before, count),
                    this,
                    quickRedirect,
                    false,
                    16170
                )
                if (patchRedirectResult.isSupported) {
                    return
                }
            }

            override fun afterTextChanged(s: Editable) {
                val patchRedirectResult = PatchProxy.proxy(
                    arrayOf(s),
                    this,
                    quickRedirect,
                    false,
                    16171
                )
                if (patchRedirectResult.isSupported) {
                    return
                }

                // The trim removes leading and trailing characters whose code is at most a space.
                // Example: "  hi " becomes "hi", the counter reads 2/200 and the button is enabled
                // at alpha 1. Three spaces give an empty string, a counter of 0/200 and a disabled
                // button at alpha 0.2.
                val content: String = s.toString().trim { it <= ' ' }
                val isEmpty: Boolean = TextUtils.isEmpty(content)
                requireView().findViewById<TextView>(R.id.q_).isEnabled = !isEmpty
                requireView().findViewById<TextView>(R.id.q_).alpha = if (isEmpty) 0.2f else 1f
                requireView()
                    .findViewById<TextView>(R.id.x2).text = (content.length.toString()) + "/200"
                // The colour uses the untrimmed length, so 199 characters plus a trailing space
                // reach 200 and switch to R.color.b0 while the counter still reads 199/200.
                if (s.length >= 200) {
                    requireView().findViewById<TextView>(R.id.x2).setTextColor(
                        resources.getColor(
                            R.color.b0
                        )
                    )
                } else {
                    requireView().findViewById<TextView>(R.id.x2).setTextColor(
                        resources.getColor(
                            R.color.a3
                        )
                    )
                }
            }
        })
    }

    /**
     * Receives the slot id that was passed to pickImage. The matching child gets the file, then
     * addImageSlot appends a fresh empty slot if the row has room.
     */
    override fun onImagePicked(image: File, hashCode: Int) {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(image, hashCode),
            this,
            changeQuickRedirect,
            false,
            16177
        )
        if (patchRedirectResult.isSupported) {
            return
        }

        val layout = requireView().findViewById<LinearLayout>(R.id.bx)
        for (child in layout.children) {
            if (child.hashCode() == hashCode) {
                (child as AddImageView).setImage(image)
            }
        }
        addImageSlot()
    }

    /**
     * Adds a placeholder slot at the end of the row unless the row already has four children or
     * its last slot is still empty, so at most one empty slot waits at the end. Example: with
     * three filled slots a fourth, empty one is added; once that one is filled, the count check
     * blocks any further slots.
     */
    private fun addImageSlot() {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16176
        )
        if (patchRedirectResult.isSupported) {
            return
        }

        val layout: LinearLayout = requireView().findViewById(R.id.bx)
        if (layout.childCount >= 4) {
            return
        }
        if (isLastSlotEmpty()) return
        val containerLayout = requireView().findViewById<LinearLayout>(R.id.bx)
        val count = containerLayout.childCount
        val addImageView = AddImageView(context!!)

        val layoutParams =
            LinearLayout.LayoutParams(DimenUtils.dp2px(76), DimenUtils.dp2px(76))
        // Each slot is 76dp square, and every slot after the first gets a 10dp left gap.
        if (count > 0) {
            layoutParams.leftMargin = DimenUtils.dp2px(10)
        }
        addImageView.showPlaceholder()
        requireView().findViewById<LinearLayout>(R.id.bx).addView(addImageView, layoutParams)
        addImageView.setOnClickListener(object : DebouncedClickListener() {
            var quickRedirect: ChangeQuickRedirect? = null

            override fun onDebouncedClick(v: View) {
                val patchRedirectResult = PatchProxy.proxy(
                    arrayOf(v),
                    this,
                    quickRedirect,
                    false,
                    16166
                )
                if (patchRedirectResult.isSupported) {
                    return
                }

                // Hides the keyboard before picking starts, and passes this slot's hashCode so
                // onImagePicked can find the slot again.
                InputUtils.hideKeyboard(activity)
                (presenter as FeedbackSubmitPresenter).pickImage(addImageView.hashCode())
            }
        })
        addImageView.setDeleteCallback(object : View.OnClickListener {
            var quickRedirect: ChangeQuickRedirect? = null

            override fun onClick(view: View) {
                val patchRedirectResult = PatchProxy.proxy(
                    arrayOf(view),
                    this,
                    quickRedirect,
                    false,
                    16167
                )
                if (patchRedirectResult.isSupported) {
                    return
                }

                (presenter as FeedbackSubmitPresenter).removeImage(addImageView.hashCode())

                val layout: LinearLayout =
                    requireView().findViewById(R.id.bx)
                // removeImage has already been called before these checks, so the presenter is
                // told even when the view itself is kept. A single remaining slot is never
                // removed.
                if (layout.childCount <= 1) {
                    return
                }
                val childCount = layout.childCount
                // The trailing empty slot is never removed
                if (layout.getChildAt(childCount - 1) == addImageView) {
                    return
                }
                // Example: with four filled slots, deleting the second removes it and leaves three
                // filled ones, then addImageSlot appends an empty slot, giving four again.
                requireView().findViewById<LinearLayout>(R.id.bx).removeView(addImageView)
                addImageSlot()
            }
        })
    }

    /**
     * Reports whether the row's last child is an empty slot. An empty row gives false, so
     * addImageSlot will create the first slot.
     */
    private fun isLastSlotEmpty(): Boolean {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16175
        )
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as Boolean
        }

        val layout = requireView().findViewById<LinearLayout>(R.id.bx)
        if (layout.childCount == 0) {
            return false
        }
        val containerLayout = requireView().findViewById<LinearLayout>(R.id.bx)
        val childCount = containerLayout.childCount
        val currentAddImageView =
            requireView().findViewById<LinearLayout>(R.id.bx).getChildAt(childCount - 1) as AddImageView
        return currentAddImageView.isEmptySlot()
    }

    override fun loadData() {
    }

    /**
     * Static redirect read by the fragment's own methods. The anonymous listeners pass their own
     * quickRedirect fields instead.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
