/*
 * Collects a student's profile on one screen: a name typed into a dialog, a choice between two
 * gender toggles, and an avatar taken from the gallery or camera, cropped, then uploaded. Data and
 * rules live in StudentInfoPresenter; the fragment forwards each user action to it, and the
 * presenter calls back through the StudentInfoView methods setSubmitEnabled, showAvatarUrl,
 * showLoading and hideLoading. setUserLanding must run before loadUserData for the presenter to be
 * bound to the landing data. The avatar flow is chained through onActivityResult with request
 * codes 160, 161 and 162, and it shares the avatarUri and cropFile fields across those calls.
 */
package com.renrazo.campai.entrance.landing.fillinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.campai.R
import com.renrazo.campai.guix.FontLoader
import com.bytedance.eai.guix.dialog.PhotoPickerDialog as AvatarPickDialog
import com.bytedance.eai.guix.dialog.UserNameInputDialog as NameInputDialog
import com.renrazo.campai.guix.shape.ShapeButton
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.RespOfUserLanding
import com.renrazo.campai.xspace.common.BaseFragment
import com.renrazo.campai.xspace.image.PathUtils
import com.bytedance.eai.xspace.image.ImageCropHelper as ImageCropper
import com.renrazo.doraemon.util.CameraUtils
import com.bytedance.eai.arch.io.UriParser as FileUriUtils
import com.renrazo.doraemon.util.UriParser
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.toast.ToastUtils
import com.renrazo.uikit.dialog.LoadingDialog
import com.renrazo.uikit.immersive.ImmersiveUtils
import com.ss.android.messagebus.BusProvider
import java.io.File

class StudentInfoFragment : BaseFragment<StudentInfoPresenter>(), View.OnClickListener, StudentInfoView {
    /**
     * Set through setUserLanding and handed to the presenter in loadUserData; while it is null the
     * presenter is never bound.
     */
    @JvmField
    var userLanding: RespOfUserLanding? = null
    /**
     * Camera output target, assigned when the take-photo option is chosen and read back as the
     * crop source in the 161 result.
     */
    @JvmField
    var avatarUri: Uri? = null
    /**
     * Crop destination passed to every crop request; created in loadUserData, so a crop started
     * before that call gets a null file.
     */
    private var cropFile: File? = null
    /**
     * Built lazily on the first name edit and reused afterwards, so its listener and text are
     * reset on each show.
     */
    @JvmField
    var nameDialog: NameInputDialog? = null
    private var loadingDialog: LoadingDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.rz_gh
    }

    override fun createPresenter(context: Context): StudentInfoPresenter {
        return newPresenter(context)
    }

    fun setUserLanding(data: RespOfUserLanding) {
        userLanding = data
    }

    /**
     * Creates the crop file first, then binds the presenter, so both are ready before any picker
     * result arrives.
     */
    override fun loadUserData() {
        cropFile = CameraUtils.createCropFile()
        if (userLanding != null) {
            presenter.bindUserLanding(userLanding!!)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.let {
            ImmersiveUtils.setLightStatusBar(it, false)
        }
    }

    /**
     * The name field uses a debounced listener instead of this fragment's onClick, so fast
     * repeated taps do not stack dialogs; the avatar is loaded with a corner radius of 12.
     */
    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        view?.findViewById<ShapeButton>(R.id.g0)?.setOnClickListener(this)
        view?.findViewById<EZImageView>(R.id.tf)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.fj)?.setOnClickListener(this)

        view?.findViewById<LinearLayout>(R.id.ve)?.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.v7)?.setOnClickListener(this)
        ImageLoaderUtils.loadRoundImage(
            this.view?.findViewById<EZImageView>(R.id.tf),
            presenter.getAvatarUrl(),
            12F
        )

        view?.findViewById<TextView>(R.id.ps)?.setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    showNameDialog()
                }
            }
        )
    }

    fun newPresenter(context: Context): StudentInfoPresenter {
        return StudentInfoPresenter(context)
    }

    /**
     * The confirm listener is reassigned on every call and checks only a minimum length: an input
     * of length 1 shows a toast and leaves the dialog open, while length 2 or more is written to
     * the name field, switched to font b, saved through the presenter, and the dialog is closed.
     */
    private fun showNameDialog() {
        if (nameDialog == null) {
            nameDialog = NameInputDialog(activity)
        }
        nameDialog?.apply {
            confirmListener = View.OnClickListener {
                val inputText = nameDialog?.getInputText() ?: ""
                if (inputText.length < 2) {
                    ToastUtils.showToast(this@StudentInfoFragment.activity, "仅支持2-5个汉字以内的中文名")
                } else {
                    this@StudentInfoFragment.view?.findViewById<TextView>(R.id.ps)?.text = inputText
                    this@StudentInfoFragment.view?.findViewById<TextView>(R.id.ps)?.typeface =
                        FontLoader.loadFont(this@StudentInfoFragment.context!!, R.font.b)
                    nameDialog?.dismiss()
                    presenter?.saveName(inputText)
                }

            }

        }
        // Prefills the dialog with the field's current text, so reopening it shows the last
        // confirmed name.
        nameDialog?.apply {
            val inputText = when {
                this@StudentInfoFragment.view?.findViewById<TextView>(R.id.ps)?.text == null -> ""
                else -> this@StudentInfoFragment.view?.findViewById<TextView>(R.id.ps)?.text.toString()
            }
            setInputText(inputText)
        }
        nameDialog?.show()
    }

    /**
     * The first option opens the gallery with request code 160; the second creates a new file and
     * opens the camera with request code 161, writing into that file's uri.
     */
    private fun showAvatarPicker() {
        // Show avatar picker dialog
        val dialog = context?.let {
            AvatarPickDialog(
                it,
                View.OnClickListener {
                    CameraUtils.pickImage(
                        this@StudentInfoFragment,
                        160
                    )
                },
                View.OnClickListener {
                    avatarUri = FileUriUtils.getFileUri(activity, CameraUtils.createCropFile())
                    CameraUtils.takePhoto(this@StudentInfoFragment, avatarUri,  161)
                })
        }
        dialog?.show()
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker, camera or crop does nothing. Both sources
     * end in a 1:1 crop to 300x300 pixels that reports back with code 162, where the upload
     * starts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    160 -> run {
                        // The picked content is resolved to a file and rewrapped as a file uri for
                        // the cropper; without an activity or returned data the step is skipped
                        // silently.
                        val path = Uri.fromFile(cropFile)
                        if (activity != null && data?.data != null) {
                            val file = UriParser.getFile(activity, data.data)
                            val uri = FileUriUtils.getFileUri(activity, file)
                            // Crop to a 300x300 square, the result comes back with request code 162
                            ImageCropper.cropImage(
                                this@StudentInfoFragment,
                                uri,
                                path,
                                1,
                                1,
                                300,
                                300,
                               162
                            )
                        }
                    }

                    161 -> run {
                        // No intent data is needed here, because the camera wrote the photo into
                        // avatarUri.
                        val path = Uri.fromFile(cropFile)
                        // Crop to a 300x300 square, the result comes back with request code 162
                        ImageCropper.cropImage(
                            this@StudentInfoFragment,
                            avatarUri,
                            path,
                            1,
                            1,
                            300,
                            300,
                            162
                        )
                    }

                    162 -> run {
                        // Above Android Q the cropped image is located through the returned intent
                        // data and resolved to a real path; otherwise the crop file on disk is
                        // uploaded, and only if it exists, with a loading dialog shown while it
                        // uploads.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            if (activity != null && data?.data != null) {
                                val path = UriParser.getFile(activity, data.data)
                                val file = FileUriUtils.getFileUri(activity, path)
                                val realPath = PathUtils.getRealPath(context, file)
                                presenter.uploadAvatar(File(realPath))
                            }
                        } else {
                            if (cropFile != null && cropFile!!.exists()) {
                                showLoading("头像上传中")
                                presenter.uploadAvatar(cropFile!!)
                            }
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Called by the presenter to gate the submit button.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        view?.findViewById<ShapeButton>(R.id.g0)?.isEnabled = enabled
    }

    /**
     * Dispatches by comparing the clicked view against fresh lookups; the avatar image and the
     * separate image with id fj both open the avatar picker.
     */
    override fun onClick(v: View?) {
        when {
            v == view?.findViewById<ShapeButton>(R.id.g0) -> {
                presenter.trackClick("timetable")
                presenter.submit()

            }
            v == view?.findViewById<EZImageView>(R.id.tf) || v == view?.findViewById<ImageView>(R.id.fj) -> {
                presenter.trackClick("photo")
                showAvatarPicker()
            }
            // A tap acts only when this option is not already selected, so repeated taps do not
            // call selectGender again. It selects the container, icon and label of this option,
            // clears the other option's three views, and swaps fonts b and d between the two
            // labels.
            v == view?.findViewById<LinearLayout>(R.id.ve) -> {
                if (view?.findViewById<LinearLayout>(R.id.ve)?.isSelected() != true) {
                    view?.findViewById<LinearLayout>(R.id.ve)?.setSelected(true)
                    view?.findViewById<ImageView>(R.id.t_)?.setSelected(true)
                    view?.findViewById<TextView>(R.id.a_z)?.setSelected(true)

                    view?.findViewById<LinearLayout>(R.id.v7)?.setSelected(false)
                    view?.findViewById<ImageView>(R.id.t3)?.setSelected(false)
                    view?.findViewById<TextView>(R.id.a_n)?.setSelected(false)
                    view?.findViewById<TextView>(R.id.a_z)?.typeface =
                        FontLoader.loadFont(context!!, R.font.b)
                    view?.findViewById<TextView>(R.id.a_n)?.typeface =
                        FontLoader.loadFont(context!!, R.font.d)
                    presenter.selectGender(1)
                }
            }
            v == view?.findViewById<LinearLayout>(R.id.v7) -> {
                if (view?.findViewById<LinearLayout>(R.id.v7)?.isSelected() != true) {
                    view?.findViewById<LinearLayout>(R.id.ve)?.setSelected(false)
                    view?.findViewById<ImageView>(R.id.t_)?.setSelected(false)
                    view?.findViewById<TextView>(R.id.a_z)?.setSelected(false)

                    view?.findViewById<LinearLayout>(R.id.v7)?.setSelected(true)
                    view?.findViewById<ImageView>(R.id.t3)?.setSelected(true)
                    view?.findViewById<TextView>(R.id.a_n)?.setSelected(true)
                    view?.findViewById<TextView>(R.id.a_z)?.typeface =
                        FontLoader.loadFont(context!!, R.font.d)
                    view?.findViewById<TextView>(R.id.a_n)?.typeface =
                        FontLoader.loadFont(context!!, R.font.b)
                    presenter.selectGender(2)
                }
            }
        }
    }

    /**
     * Closes the loading dialog shown during upload, then displays facePhotoUrl; the avatarUrl
     * argument is not used here.
     */
    override fun showAvatarUrl(avatarUrl: String, facePhotoUrl: String) {
        dismissLoading()
        ImageLoaderUtils.loadRoundImage(this.view?.findViewById<EZImageView>(R.id.tf), facePhotoUrl, 12F)
    }

    /**
     * Unregisters from the message bus and closes any open loading dialog, so neither outlives the
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.unregister(this)
        dismissLoading()
    }

    /**
     * Returns without showing anything when isLoginRequired() is true or there is no context;
     * otherwise one dialog instance is reused and only its message changes.
     */
    override fun showLoading(content: String) {
        if (isLoginRequired() || context == null) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context!!)
        }
        loadingDialog?.setMessage(content, true, null);
        loadingDialog?.show()
    }

    override fun hideLoading() {
        dismissLoading()
    }

    /**
     * Dismisses only a dialog that is currently showing, so it can be called repeatedly or before
     * any dialog exists.
     */
    override fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }
}
