/*
 * Runs a profile-filling screen where the user picks an avatar from the gallery or camera, crops
 * it, sets a nickname and a gender, then submits. Clicks and dialogs write these choices into
 * FillInfoViewModel. Its LiveData streams (upload state, network state, name validity, avatar)
 * drive loading dialogs, toasts, the confirm button and the avatar image. The avatar flow chains
 * activity results: request 160 or 161 starts a crop under request 162, whose output file
 * cameraFile is then uploaded and deleted once the upload ends. Most methods and listeners first
 * ask PatchProxy, through changeQuickRedirect, whether the call is handled elsewhere, and return
 * early if so.
 */
package com.bytedance.eai.entrance.landing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.arch.io.MediaHelper
import com.bytedance.eai.arch.io.UriParser
import com.bytedance.eai.arch.io.UriPathResolver
import com.bytedance.eai.guix.CommonToolbarLayout
import com.bytedance.eai.guix.dialog.PhotoPickerDialog
import com.bytedance.eai.guix.dialog.TwoButtonDialog
import com.bytedance.eai.guix.dialog.UserNameInputDialog
import com.bytedance.eai.guix.shape.ShapeButton
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.uikit.dialog.PlainLoadingDialog
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.utils.DisplayUtils
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.image.ImageCropHelper
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.eai.xspace.mvvm.Status
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.ss.android.messagebus.BusProvider
import java.io.File

class FillInfoFragment : BaseFragment(), View.OnClickListener {

    /**
     * Created lazily on first access and scoped to this fragment, so the call in onCreate is what
     * first builds it.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(FillInfoViewModel::class.java) }
    /**
     * Starts as an empty placeholder path that initCameraFile and createCameraUri replace.
     * Whatever it holds when request 162 returns is the file uploaded, and the upload observer
     * deletes it afterwards.
     */
    private var cameraFile : File = File("")
    /**
     * Set only by the camera branch of the avatar picker, and read back as the crop source when
     * request 161 returns.
     */
    private var imageUri: Uri? = null
    /**
     * Built once on first use and then reused, so showNickNameDialog reassigns its confirm
     * listener on every call.
     */
    private var nickNameDialog: UserNameInputDialog? = null

    /**
     * Created on demand by showLoading and shared by the loading phases of both the avatar upload
     * and the profile submission.
     */
    private var loadingDialog : PlainLoadingDialog? = null
    /**
     * Replaced by a new dialog on every showExitDialog call.
     */
    private var exitDialog: TwoButtonDialog? = null

    companion object {
        /**
         * Shared by every PatchProxy.proxy call in this class, including the calls inside
         * listeners and lambdas.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.g4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 8431).isSupported) {
            return
        }

        super.onCreate(savedInstanceState)
        // Runs before the view exists. If the fragment has no activity yet, a null intent is
        // passed along with the saved state.
        viewModel.setAvatarUrlFromIntent(activity?.intent, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 8438).isSupported) {
            return
        }

        super.onViewCreated(view, savedInstanceState)
        // initViews must run before observeViewModel, because the observers look up views such as
        // the avatar image and the confirm button. initCameraFile gives cameraFile its first real
        // path.
        initViews()
        initCameraFile()
        observeViewModel()
    }

    private fun initViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8434).isSupported) {
            return
        }

        // The toolbar starts in the non-light status bar style; the scroll listener below switches
        // it back and forth.
        requireView().findViewById<CommonToolbarLayout>(R.id.xu)?.setIsLightStatusBar(false)

        // Throttled, so a burst of taps does not stack exit dialogs. It reports the same go_back
        // event as needLoadOnVisible.
        requireView().findViewById<CommonToolbarLayout>(R.id.xu)?.setCloseButton(R.drawable.xm,
            object : ThrottledClickListener(){
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 8420).isSupported) {
                    return
                }
                context?.let { showExitDialog(it) }
                viewModel.reportClickEvent("go_back")
            }
        })

        // 修改 maincard margin top : 取决于屏幕高度
        val toolbarTopMargin = (DisplayUtils.getScreenHeight() * 0.14778325f).toInt()
        // Worked example: on a 2000 px tall screen, toolbarTopMargin is (2000 ×
        // 0.14778325).toInt() = 295 px. The cast below requires the card's parent to use
        // FrameLayout.LayoutParams.
        val layout = requireView().findViewById<RelativeLayout>(R.id.o0)
        (layout?.layoutParams as FrameLayout.LayoutParams).topMargin = toolbarTopMargin
        // Splits the scroll position into three bands around toolbarTopMargin, which is captured
        // once when the listener is set.
        requireView().findViewById<NestedScrollView>(R.id.a_u)?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (PatchProxy.proxy(arrayOf(v, scrollX, scrollY, oldScrollX, oldScrollY), this, changeQuickRedirect, false, 8421).isSupported) {
                return@OnScrollChangeListener
            }
            // Past the card's top margin, the header image an9 is fully opaque and the toolbar
            // switches to its other close icon and the light status bar.
            if (scrollY > toolbarTopMargin) {
                requireView().findViewById<ImageView>(R.id.an9).alpha = 1.0f
                requireView().findViewById<CommonToolbarLayout>(R.id.xu)?.setCloseBtnRes(R.drawable.xl)
                requireView().findViewById<CommonToolbarLayout>(R.id.xu)?.setIsLightStatusBar(true)
            } else if (scrollY > (toolbarTopMargin - 10.toPxF())) {
                requireView().findViewById<ImageView>(R.id.an9).alpha = (scrollY - toolbarTopMargin + 10.toPxF()) / 10.toPxF()
            } else {
                // Above the ramp, the header is hidden and the toolbar returns to the look set at
                // the top of initViews.
                requireView().findViewById<ImageView>(R.id.an9).alpha = 0.0f
                requireView().findViewById<CommonToolbarLayout>(R.id.xu)?.setCloseBtnRes(R.drawable.xm)
                requireView().findViewById<CommonToolbarLayout>(R.id.xu)?.setIsLightStatusBar(false)
            }
        })

        // 初始化信息填写页面
        requireView().findViewById<View>(R.id.g8)?.setOnClickListener(this)
        // onClick tells these views apart by comparing the clicked view with a fresh lookup of
        // each id, so the ids registered here and matched there must stay in sync.
        requireView().findViewById<EZImageView>(R.id.wn)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.fh)?.setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.z1)?.setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.yv)?.setOnClickListener(this)
        // The nickname field uses its own throttled listener instead of the shared onClick.
        requireView().findViewById<TextView>(R.id.rc)?.setOnClickListener(object : ThrottledClickListener(){
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 8422).isSupported) {
                    return
                }
                showNickNameDialog()
            }
        })

        // Example: a 2000 px screen gives xs a top margin of (2000 × 0.10837439).toInt() = 216 px
        // and, below, gives image u3 a height of 689 px.
        val avatarLayoutParams = requireView().findViewById<TextView>(R.id.xs).layoutParams as RelativeLayout.LayoutParams
        avatarLayoutParams.topMargin = (DisplayUtils.getScreenHeight() * 0.10837439f).toInt()

        requireView().findViewById<ImageView>(R.id.u3).layoutParams.height = (DisplayUtils.getScreenHeight() * 0.3448276f).toInt()
    }

    private fun initCameraFile() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8437).isSupported) {
            return
        }

        // getCameraFile receives the context as is, which may be null if this ever runs while the
        // fragment is detached.
        cameraFile = MediaHelper.getCameraFile(this.context)
    }

    private fun createCameraUri(): Uri? {
        // Returns the redirect's result directly when one handles the call.
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8429)
        if (result.isSupported) {
            return result.result as Uri
        }

        // Swaps cameraFile for a fresh file and returns its file Uri as the crop output. The file
        // uploaded on request 162 is therefore the one the crop writes. Both the 160 and 161
        // branches call this as a cropImage argument.
        cameraFile = MediaHelper.getCameraFileForAndroidQ(requireContext())
        return Uri.fromFile(cameraFile)
    }

    private fun showAvatarPicker() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8446).isSupported) {
            return
        }

        // Reported before the context check, so the event is sent even when no dialog can be
        // shown.
        viewModel.reportClickEvent("upload_avatar")

        context?.let { ctx ->
            val openGalleryClick = View.OnClickListener {
                if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8423).isSupported) {
                    return@OnClickListener
                }
                // Request code 160 comes back to onActivityResult as the gallery result.
                MediaHelper.openGallery(this, 160)
            }
            val takeCameraClick = View.OnClickListener {
                if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8424).isSupported) {
                    return@OnClickListener
                }
                // The capture target comes from a new getCameraFile call, not from cameraFile. Its
                // Uri is kept in imageUri so that the 161 result can crop it.
                imageUri = UriParser.getFileUri(activity, MediaHelper.getCameraFile(context))
                MediaHelper.takePhoto(this, imageUri, 161)
            }
            val dialog = PhotoPickerDialog(ctx, openGalleryClick, takeCameraClick)
            dialog.show()
        }
    }

    private fun observeViewModel() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8433).isSupported) {
            return
        }

        // Both success and failure delete the cropped cameraFile and close the loading dialog.
        // Only failure also shows the message as a toast.
        viewModel.avatarUploadState.observe(viewLifecycleOwner, Observer {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8416).isSupported) {
                return@Observer
            }

            when (it.status) {
                Status.LOAD_START -> {
                    showLoading(it.msg)
                }
                Status.LOAD_SUCCESS -> {
                    if (cameraFile.exists()) {
                        cameraFile.delete()
                    }
                    dismissLoading()
                }
                Status.LOAD_FAILED -> {
                    if (cameraFile.exists()) {
                        cameraFile.delete()
                    }
                    dismissLoading()
                    ToastUtils.showToast(context, it.msg)
                }
                else -> {
                }
            }
        })

        // Tracks the profile submission. Success dismisses the loading dialog and advances through
        // goToNextStep; failure shows the message.
        viewModel.netStatus.observe(viewLifecycleOwner, Observer {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8417).isSupported) {
                return@Observer
            }

            when (it.status) {
                Status.LOAD_START -> {
                    showLoading(it.msg)
                }
                Status.LOAD_SUCCESS -> {
                    dismissLoading()

                    goToNextStep()
                }
                Status.LOAD_FAILED -> {
                    dismissLoading()
                    ToastUtils.showToast(context, it.msg)
                }
                else -> {
                }
            }
        })

        // Enables or disables ShapeButton g7 each time the view model emits a name-validity value.
        viewModel.nameValid.observe(viewLifecycleOwner, Observer {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8418).isSupported) {
                return@Observer
            }

            setConfirmEnabled(it)
        })

        // Each new avatar value is loaded into wn as a rounded image with radius 12.
        viewModel.avatarLiveData.observe(viewLifecycleOwner, Observer {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8419).isSupported) {
                return@Observer
            }

            ImageLoaderUtils.loadRoundImage(
                requireView().findViewById<EZImageView>(R.id.wn),
                it,
                12f,
                0,
                0,
                true
            )
        })
    }

    fun goToNextStep() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8432).isSupported) {
            return
        }

        // Does nothing unless the fragment is hosted by LandingActivity. There it refreshes the
        // activity's data before telling the view model to finish.
        val ctx = context
        if (ctx is LandingActivity) {
            ctx.refreshData()
            viewModel.onFinish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf(requestCode, resultCode, data), this, changeQuickRedirect, false, 8441).isSupported) {
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, captures and crops all stop here, leaving cameraFile and the screen
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Resolves the picked content Uri to a path and back to a file Uri, then crops it to a
            // 1:1, 300 × 300 image in a new cameraFile under request 162. This is skipped when the
            // fragment is detached or the result carries no data.
            160 -> {
                if (activity != null && data?.data != null) {
                    //获取选择照片的数据视图
                    val selectedImage = data.data
                    //从数据视图中获取已选择图片的路径
                    val filePathColumn = UriPathResolver.getPath(activity, selectedImage)
                    val uriPath = UriParser.getFileUri(activity, filePathColumn)
                    ImageCropHelper.cropImage(this, uriPath, createCameraUri(), 1, 1, 300, 300, 162)
                }
            }
            161 -> {
                // Crops the captured photo at imageUri with the same ratio, size and request code
                // as the gallery branch.
                ImageCropHelper.cropImage(this, imageUri, createCameraUri(), 1, 1, 300, 300, 162)
            }
            162 -> {
                // By now the crop has written cameraFile. The upload observer deletes it once the
                // upload succeeds or fails.
                viewModel.uploadAvatar(requireContext(), cameraFile)
            }
            else -> {
            }
        }
    }

    fun setConfirmEnabled(enable: Boolean) {
        if (PatchProxy.proxy(arrayOf(enable), this, changeQuickRedirect, false, 8435).isSupported) {
            return
        }

        // Uses the nullable view, so a call that arrives after the view is destroyed changes
        // nothing.
        view?.findViewById<ShapeButton>(R.id.g7)?.isEnabled = enable
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 8436).isSupported) {
            return
        }

        // The when compares the clicked view by equality with each freshly looked-up view. The
        // first match wins, and an unmatched view does nothing.
        when (v) {
            requireView().findViewById<View>(R.id.g8) -> {
                // The result of the submission comes back through the netStatus observer, not
                // here.
                viewModel.submitProfile()
            }
            requireView().findViewById<EZImageView>(R.id.wn) -> {
                showAvatarPicker()
            }
            requireView().findViewById<ImageView>(R.id.fh) -> {
                showAvatarPicker()
            }
            // Tapping the already selected option does nothing. Otherwise the z1 group (container,
            // icon wf, label ahr) is selected, the yv group is cleared, the bold font moves to ahr
            // and gender is set to 1.
            requireView().findViewById<LinearLayout>(R.id.z1) -> {
                // male
                if (!requireView().findViewById<LinearLayout>(R.id.z1).isSelected) {
                    requireView().findViewById<LinearLayout>(R.id.z1).isSelected = true
                    requireView().findViewById<ImageView>(R.id.wf).isSelected = true
                    requireView().findViewById<TextView>(R.id.ahr).isSelected = true

                    requireView().findViewById<LinearLayout>(R.id.yv).isSelected = false
                    requireView().findViewById<ImageView>(R.id.w3).isSelected = false
                    requireView().findViewById<TextView>(R.id.ah_).isSelected = false

                    requireView().findViewById<TextView>(R.id.ahr).typeface = FontCache.getTypeface(
                        FontType.FONT_B_GB)
                    requireView().findViewById<TextView>(R.id.ah_).typeface = FontCache.getTypeface(
                        FontType.FONT_R_GB)

                    viewModel.gender = 1
                }
            }
            // Mirrors the branch above: selects the yv group, clears z1, moves the bold font to
            // ah_ and sets gender to 2. Until either branch runs, neither option is selected and
            // gender keeps its starting value in the view model.
            requireView().findViewById<LinearLayout>(R.id.yv) -> {
                // female
                if (!requireView().findViewById<LinearLayout>(R.id.yv).isSelected) {
                    requireView().findViewById<LinearLayout>(R.id.z1).isSelected = false
                    requireView().findViewById<ImageView>(R.id.wf).isSelected = false
                    requireView().findViewById<TextView>(R.id.ahr).isSelected = false

                    requireView().findViewById<LinearLayout>(R.id.yv).isSelected = true
                    requireView().findViewById<ImageView>(R.id.w3).isSelected = true
                    requireView().findViewById<TextView>(R.id.ah_).isSelected = true

                    requireView().findViewById<TextView>(R.id.ahr).typeface = FontCache.getTypeface(
                        FontType.FONT_R_GB)
                    requireView().findViewById<TextView>(R.id.ah_).typeface = FontCache.getTypeface(
                        FontType.FONT_B_GB)

                    viewModel.gender = 2
                }
            }
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8444).isSupported) {
            return
        }

        // Unregisters this fragment from the message bus and closes any loading dialog still
        // showing, together with the view.
        super.onDestroyView()
        BusProvider.unregister(this)
        dismissLoading()
    }

    fun showLoading(msg: String?) {
        if (PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 8448).isSupported) {
            return
        }

        val ctx = context
        // Skipped when the host activity is finishing or the fragment has no context. Otherwise
        // the shared dialog is created if needed, configured with the new message and shown.
        if (isActivityFinishing() || ctx == null) return
        if (loadingDialog == null) {
            loadingDialog = PlainLoadingDialog(ctx)
        }
        loadingDialog?.configure(msg, true, null)
        loadingDialog?.show()
    }

    fun dismissLoading() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8442).isSupported) {
            return
        }

        // Works when no dialog was ever created or it is already hidden, so onDestroyView and
        // every observer can call it without checks.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    fun showNickNameDialog() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8445).isSupported) {
            return
        }

        if (nickNameDialog == null) {
            nickNameDialog = UserNameInputDialog(activity)
        }
        // Names shorter than 2 characters keep the dialog open and show a toast. An accepted name
        // goes into rc in bold, closes the dialog and is stored in viewModel.userName.
        nickNameDialog?.confirmListener = View.OnClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8425).isSupported) {
                return@OnClickListener
            }
            val name = nickNameDialog?.getInputText() ?: ""
            if (name.length < 2) {
                ToastUtils.showToast(activity, "仅支持2-10个字的中英文昵称")
                return@OnClickListener
            }
            view?.findViewById<TextView>(R.id.rc)?.text = name
            view?.findViewById<TextView>(R.id.rc)?.typeface = FontCache.getTypeface(FontType.FONT_B_GB)
            nickNameDialog?.dismiss()
            viewModel.userName = name
        }
        // Prefills the input with the current text of rc, so reopening the dialog shows the last
        // accepted name.
        nickNameDialog?.setInputText(view?.findViewById<TextView>(R.id.rc)?.text?.toString() ?: "")
        nickNameDialog?.show()
    }

    fun showExitDialog(ctx: Context) {
        if (PatchProxy.proxy(arrayOf(ctx), this, changeQuickRedirect, false, 8443).isSupported) {
            return
        }

        // ctx must be a LandingActivity for this first listener. It refreshes the activity,
        // reports the user event, then asks the view model to go to the next page before onRetry.
        exitDialog = TwoButtonDialog(ctx, View.OnClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8426).isSupported) {
                return@OnClickListener
            }
            (ctx as LandingActivity).refreshData()
            // 上报埋点
            viewModel.reportUserEvent()
            viewModel.goToNextPage()
            viewModel.onRetry()
        }, View.OnClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8427).isSupported) {
                return@OnClickListener
            }
            // The second listener only asks the view model to go to the home page.
            viewModel.goToHomePage()
        }, "档案创建尚未完成，退出将无法保存哦", "", "", "退出创建", "我再想想", false)
        exitDialog?.show()
    }

    override fun needLoadOnVisible(): Boolean {
        // Returns the redirect's Boolean directly when one handles the call.
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8439)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // Behaves like the toolbar close button: reports go_back, opens the exit dialog when a
        // context exists, then returns true.
        viewModel.reportClickEvent("go_back")
        context?.let { showExitDialog(it) }
        return true
    }
}
