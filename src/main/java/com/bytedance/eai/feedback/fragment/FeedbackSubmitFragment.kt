/*
 * Collects a feedback text and up to four images and hands them to FeedBackViewModel for
 * submission, then reacts to the network status the view model reports. onCreate passes the
 * activity intent to the view model. onViewCreated binds the observers, the submit button, the
 * text watcher and the toolbar, and adds the first image slot. Each image slot is keyed by its
 * view's hashCode. Tapping a slot stores that key in viewModel.imageIndex, and the gallery or
 * camera result then attaches the file to that slot. Every method first calls PatchProxy.proxy
 * and, when it reports the call as supported, returns at once, with its result for value-returning
 * methods.
 */
package com.bytedance.eai.feedback.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.eai.arch.common.KeyboardHelper
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.io.MediaHelper
import com.bytedance.eai.arch.io.UriHelper
import com.bytedance.eai.arch.io.UriPathResolver
import com.bytedance.eai.feedback.model.FeedbackEntry
import com.bytedance.eai.guix.CommonToolbarLayout
import com.bytedance.eai.guix.dialog.PhotoPickerDialog
import com.bytedance.eai.uikit.dialog.PlainLoadingDialog
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.ss.android.messagebus.BusProvider
import java.io.File

class FeedbackSubmitFragment : BaseFragment() {
    /**
     * Created on the first showLoading and reused afterwards, so repeated LOAD_START events show
     * the same dialog.
     */
    private var loadingDialog: PlainLoadingDialog? = null

    /**
     * Maps a view id to the view found for it; it is cleared in onDestroyView so a new view
     * hierarchy never gets views from the old one.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this) and only built on the first read of
     * viewModel.
     */
    private val viewModelLazy: Lazy<FeedBackViewModel> = lazy {
        ViewModelProvider(this).get(FeedBackViewModel::class.java)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.f2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 10864).isSupported) {
            return
        }

        super.onCreate(savedInstanceState)
        // Runs before the view exists, so the view model has the intent and saved state before
        // onViewCreated starts observing it.
        viewModel.handleIntent(activity?.intent, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 10867).isSupported) {
            return
        }

        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop delivering once the view is destroyed,
        // even while the fragment lives on.
        bindObservers()
        (findCachedViewById(R.id.a0b) as CommonToolbarLayout).setTitle(R.string.kk)
        initSubmitButton()
        initContentWatcher()
        (findCachedViewById(R.id.a04) as EditText).requestFocus()
        KeyboardHelper.show(activity)
        (findCachedViewById(R.id.a0b) as CommonToolbarLayout).setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
            override fun onActionClick(id: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(id), this, changeQuickRedirect, false, 10861).isSupported) {
                    return
                }

                // Only action id 4 is handled; the keyboard is hidden before the activity
                // finishes, and any other id is ignored.
                if (id == 4) {
                    KeyboardHelper.hide(activity)
                    activity!!.finish()
                }
            }
        })
        // With an empty container isLastImageEmpty is false, so the first placeholder slot is
        // added here without a left margin.
        addImageView()
    }

    private fun bindObservers() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10865).isSupported) {
            return
        }

        viewModel.fileLiveData.observe(viewLifecycleOwner, object : Observer<File> {
            override fun onChanged(it: File) {
                if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 10855).isSupported) {
                    return
                }

                // Files delivered by the view model take the same path as picker results: they are
                // attached to the slot whose key is stored in imageIndex.
                attachImage(it, viewModel.imageIndex)
            }
        })

        viewModel.netStatus.observe(viewLifecycleOwner, object : Observer<NetStatus> {
            override fun onChanged(it: NetStatus) {
                if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 10856).isSupported) {
                    return
                }

                // Any status other than these three is ignored.
                when (it.status) {
                    Status.LOAD_START -> {
                        showLoading()
                    }
                    Status.LOAD_SUCCESS -> {
                        onSubmitSuccess()
                    }
                    Status.LOAD_FAILED -> {
                        onSubmitFailed()
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10878).isSupported) {
            return
        }

        super.onDestroyView()
        // The dialog is dismissed before the view cache is cleared, so it does not stay open after
        // the view is gone.
        dismissLoading()
        clearFindViewByIdCache()
    }

    fun onSubmitSuccess() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10875).isSupported) {
            return
        }

        // The FeedbackEntry event is posted before the finishing check, so bus subscribers are
        // notified even when the activity is already closing.
        BusProvider.post(FeedbackEntry())

        dismissLoading()
        // When isActivityFinishing() is true, neither the toast nor finish runs.
        if (!isActivityFinishing()) {
            ToastUtils.showToast(context, R.string.kj)
            activity?.finish()
        }
    }

    fun onSubmitFailed() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10872).isSupported) {
            return
        }

        // The screen stays open with its inputs, so the user can submit again.
        ToastUtils.showToast(activity, R.string.ki)
        dismissLoading()
    }

    fun showLoading() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10877).isSupported) {
            return
        }

        // activity!! throws if the fragment is detached when loading first starts.
        if (loadingDialog == null) {
            loadingDialog = PlainLoadingDialog(activity!!)
        }
        loadingDialog?.show()
    }

    private fun dismissLoading() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10880).isSupported) {
            return
        }

        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog?.dismiss()
            }
        }
    }

    private fun initSubmitButton() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10870).isSupported) {
            return
        }

        (findCachedViewById(R.id.s6) as TextView?)?.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 10860).isSupported) {
                    return
                }

                // The a04 text is passed first and the a03 text second; context!! requires the
                // fragment to be attached.
                viewModel.submitFeedback((findCachedViewById(R.id.a04) as EditText).text.toString(), (findCachedViewById(R.id.a03) as EditText).text.toString(), context!!)
            }
        })
        (findCachedViewById(R.id.s6) as TextView?)?.isEnabled = false
    }

    private fun initContentWatcher() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10879).isSupported) {
            return
        }

        (findCachedViewById(R.id.a04) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(s, start, count, after), this, changeQuickRedirect, false, 10857).isSupported) {
                    return
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(s, start, before, count), this, changeQuickRedirect, false, 10858).isSupported) {
                    return
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 10859).isSupported) {
                    return
                }

                // The predicate trims every char up to and including space, control characters
                // too. For example, "  hi \n" becomes "hi", and whitespace-only input counts as
                // empty, leaving the button disabled at alpha 0.2.
                val trimmedContent = s.toString().trim { it <= ' ' }

                val isEmpty = TextUtils.isEmpty(trimmedContent)

                (findCachedViewById(R.id.s6) as TextView).isEnabled = !isEmpty
                (findCachedViewById(R.id.s6) as TextView).alpha = if (isEmpty) 0.2f else 1f

                (findCachedViewById(R.id.a0a) as TextView).setText(trimmedContent.length.toString() + "/200")
                // The colour is chosen from the untrimmed length s.length, switching to R.color.ap
                // at 200 characters or more.
                if (s.length >= 200) {
                    (findCachedViewById(R.id.a0a) as TextView).setTextColor(resources.getColor(R.color.ap))
                } else {
                    (findCachedViewById(R.id.a0a) as TextView).setTextColor(resources.getColor(R.color.s))
                }
            }
        })
    }

    fun attachImage(file: File, index: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(file, index), this, changeQuickRedirect, false, 10869).isSupported) {
            return
        }

        // Image slots are identified by the hash code of their view
        for (view in (findCachedViewById(R.id.by) as LinearLayout).children) {
            // If no child's hashCode matches, no view is updated, but the file is still stored and
            // a slot may still be appended.
            if (view.hashCode() == index) {
                (view as FeedbackImageView).setImage(file)
            }
        }
        // Once a slot is filled, a new placeholder is appended if there is room.
        addImageView()
        // The file is stored under the slot's hash key, the same key removeImageFile uses when the
        // slot is deleted.
        viewModel.putImageFile(index, file)
    }

    fun addImageView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10868).isSupported) {
            return
        }

        // A slot is added only when there are fewer than four children and the last one is not an
        // empty placeholder, so at most one empty slot exists. With three filled slots a fourth is
        // added; with four none is.
        if ((findCachedViewById(R.id.by) as LinearLayout).childCount < 4 && !isLastImageEmpty()) {
            val childCount = (findCachedViewById(R.id.by) as LinearLayout).childCount
            val imageView = FeedbackImageView(context!!)
            // Each slot is 76×76 dp-converted pixels, and every slot after the first gets a
            // 10-unit left gap.
            val lp = LinearLayout.LayoutParams(76.toPx(), 76.toPx()).apply {
                if (childCount > 0) {
                    leftMargin = 10.toPx()
                }
            }

            imageView.resetToPlaceholder()
            (findCachedViewById(R.id.by) as LinearLayout).addView(imageView, lp)
            imageView.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 10851).isSupported) {
                        return
                    }

                    KeyboardHelper.hide(activity)
                    // The slot's own hashCode becomes the index that the picker result attaches
                    // to.
                    showImagePicker(imageView.hashCode())
                }
            })
            imageView.setDeleteCallback(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 10852).isSupported) {
                        return
                    }

                    // The stored file is always dropped, but the view is removed only if it is not
                    // the last child. For example, with four filled slots, deleting the second
                    // leaves three filled ones, and addImageView then appends an empty fourth.
                    viewModel.removeImageFile(imageView.hashCode())
                    if ((findCachedViewById(R.id.by) as LinearLayout).childCount > 1) {
                        if ((findCachedViewById(R.id.by) as LinearLayout).getChildAt((findCachedViewById(R.id.by) as LinearLayout).childCount - 1) != imageView) {
                            (findCachedViewById(R.id.by) as LinearLayout).removeView(imageView)
                            addImageView()
                        }
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(requestCode, resultCode, data), this, changeQuickRedirect, false, 10876).isSupported) {
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // 160 is the request code given to openGallery. The returned URI is resolved to a
            // path, and an unresolved or empty path is ignored. data!! throws if no intent came
            // back.
            160 -> {
                val uri = data!!.data

                val filePath = UriPathResolver.getPath(context, uri) ?: ""
                if (!TextUtils.isEmpty(filePath)) {
                    attachImage(File(filePath), viewModel.imageIndex)
                }
            }
            // 161 is the request code given to takePhoto. The camera wrote into cachedFile, which
            // was created before launch, because this result carries no file of its own.
            161 -> {
                val cachedFile = viewModel.cachedFile
                if (cachedFile != null) {
                    attachImage(cachedFile, viewModel.imageIndex)
                }
            }
        }
    }

    fun showImagePicker(index: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(index), this, changeQuickRedirect, false, 10873).isSupported) {
            return
        }

        // Stored before the dialog opens so the later result, whether from onActivityResult or
        // fileLiveData, attaches to this slot.
        viewModel.imageIndex = index
        var dialog: PhotoPickerDialog? = null
        // Without a context no dialog is built, and dialog?.show() does nothing.
        if (context != null) {
            dialog = PhotoPickerDialog(context!!, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 10853).isSupported) {
                        return
                    }

                    MediaHelper.openGallery(this@FeedbackSubmitFragment, 160)
                }
            }, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 10854).isSupported) {
                        return
                    }

                    // The target file is kept in the view model before the camera starts, because
                    // the 161 handler reads it back from cachedFile.
                    viewModel.cachedFile = MediaHelper.createCameraFile(context)
                    MediaHelper.takePhoto(this@FeedbackSubmitFragment, UriHelper.getUriForFile(context, viewModel.cachedFile), 161)
                }
            })
        }
        dialog?.show()
    }

    private fun isLastImageEmpty(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10866)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        // An empty container counts as not ending in a placeholder, which lets addImageView create
        // the first slot.
        if ((findCachedViewById(R.id.by) as LinearLayout).childCount == 0) {
            return false
        } else {
            // The last child is cast to FeedbackImageView; it counts as empty when it still shows
            // its placeholder.
            if (((findCachedViewById(R.id.by) as LinearLayout).getChildAt((findCachedViewById(R.id.by) as LinearLayout).childCount - 1) as FeedbackImageView).isPlaceholderShown()) {
                return true
            } else {
                return false
            }
        }
    }

    val viewModel: FeedBackViewModel
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10871)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as FeedBackViewModel
            }

            return viewModelLazy.value
        }

    // Looks up a view of the fragment's layout once and keeps it for later calls
    fun findCachedViewById(id: Int): View? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(id), this, changeQuickRedirect, false, 10874)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }

        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null entry triggers findViewById on the root. With no fragment view, null is returned
        // without caching. An id that is not found is stored as null and is looked up again on the
        // next call.
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    fun clearFindViewByIdCache() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10863).isSupported) {
            return
        }

        // Needed whenever the view is destroyed, since the cached views belong to the old
        // hierarchy.
        viewCache?.clear()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
