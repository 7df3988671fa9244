/*
 * Shows the signed-in user's avatar, nickname, gender and mobile, and lets the user change the
 * first three or log out. onCreate hands the activity intent to the view model, and onViewCreated
 * wires the clicks, subscribes to the view model and then loads the user, which arrives through
 * userLiveData into showUserInfo and is cached in userEntity. A new avatar comes from the gallery
 * or camera, is cropped square to 300x300 into cameraFile, and is then uploaded; the upload result
 * comes back through stateLiveData. A successful upload, name change or gender change goes through
 * editInformation, and its success callback updates the cached user, LoginManager and the matching
 * label.
 */
package com.bytedance.eai.account.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bytedance.eai.account.LoginManager
import com.bytedance.eai.account.fragment.viewmodel.ProfileUpdateListener
import com.bytedance.eai.account.fragment.viewmodel.UserInfoSettingViewModel
import com.bytedance.eai.account.fragment.viewmodel.UserInfoStatus
import com.bytedance.eai.account.gender.GenderDialog
import com.bytedance.eai.account.gender.GenderListener
import com.bytedance.eai.account.support.AccountLogger
import com.bytedance.eai.account.support.LicenseTextBuilder
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.io.FileUtils
import com.bytedance.eai.arch.io.MediaHelper
import com.bytedance.eai.arch.io.UriHelper
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.guix.CommonToolbarLayout
import com.bytedance.eai.guix.dialog.PhotoPickerDialog
import com.bytedance.eai.guix.dialog.TwoButtonDialog
import com.bytedance.eai.guix.dialog.UserNameInputDialog
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.uikit.dialog.PlainLoadingDialog
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.crop.CropHelper
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.eai.xspace.user.UserEntity
import com.renrazo.campai.R
import com.ss.android.messagebus.BusProvider
import java.io.File

class EditUserInfoFragment : BaseFragment() {

    /**
     * Lazy, but it needs an attached activity, so the first access must happen while the fragment
     * is attached; it is shown during an avatar upload and hidden on upload success, upload
     * failure or view destruction.
     */
    private val loadingDialog: PlainLoadingDialog by lazy {
        PlainLoadingDialog(requireActivity())
    }
    /**
     * Null until the first user load; the edit callbacks change it in place and push it to
     * LoginManager, and they skip that local update while it is null.
     */
    private var userEntity: UserEntity? = null
    /**
     * Created on the first name edit and reused afterwards, then released and cleared in
     * onDestroy.
     */
    private var nameDialog: UserNameInputDialog? = null
    private val avatarPlaceholderRes = R.drawable.ev
    /**
     * Crop output file; createCameraUri replaces it before each crop and the upload handlers
     * delete it, and every read first checks exists().
     */
    private var cameraFile = File("")
    private val viewModel: UserInfoSettingViewModel by lazy {
        ViewModelProvider(this).get(UserInfoSettingViewModel::class.java)
    }
    /**
     * Camera capture target, set just before the camera launches and read back as the crop source
     * when the camera result arrives.
     */
    private var photoUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AccountLogger.reportPersonalInfoEnter()
        // Runs before any view exists, so the view model holds the intent and saved state before
        // loadUserInfo is called.
        viewModel.onIntent(activity?.intent, savedInstanceState)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.a_
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        // Bus registration is paired with the unregister in onDestroyView.
        BusProvider.register(this)
        observeViewModel()
        // Called after both observers are attached, so the loaded user reaches showUserInfo.
        viewModel.loadUserInfo()
    }

    private fun observeViewModel() {
        /**
         * 上传图片相关
         */
        viewModel.stateLiveData.observe(viewLifecycleOwner, {
            // Success and failure both delete the temporary crop file; on success msg carries the
            // uploaded image URL that updateAvatar saves.
            when (it.status) {
                UserInfoStatus.USER_UPLOAD_IMAGE_SUCCESS -> {
                    if (cameraFile.exists()) cameraFile.delete()
                    updateAvatar(it.msg)
                }
                UserInfoStatus.USER_UPLOAD_IMAGE_FAIL -> {
                    if (cameraFile.exists()) cameraFile.delete()
                    dismissLoadingDialog()
                }
                else -> {
                }
            }
        })
        viewModel.userLiveData.observe(viewLifecycleOwner, {
            showUserInfo(it)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.unregister(this)
        // Dismissed here so the spinner is not left showing once the view is gone.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        nameDialog?.release()
        nameDialog = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result of any request is ignored, leaving cameraFile and photoUri
        // as they are.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_CHOOSE -> {
                activity?.run {
                    data?.data?.let {
                        // The gallery content URI is turned into a file and then into a URI from
                        // UriHelper, which becomes the crop source.
                        val sourceUri = UriHelper.getUriForFile(this, FileUtils.getFileFromUri(this, it))
                        // Square crop at 300x300, written into a fresh cameraFile; its result
                        // comes back here under REQUEST_CODE_UCROP.
                        CropHelper.startCrop(
                            fragment = this@EditUserInfoFragment,
                            srcUri = sourceUri,
                            destUri = createCameraUri(),
                            rateX = 1,
                            rateY = 1,
                            width = 300,
                            height = 300,
                            requestCode = REQUEST_CODE_UCROP
                        )
                    }
                }
            }
            REQUEST_CODE_TAKE_PIC -> {
                // The photo the camera wrote to photoUri is cropped the same way as a gallery
                // pick.
                CropHelper.startCrop(
                    fragment = this@EditUserInfoFragment,
                    srcUri = photoUri,
                    destUri = createCameraUri(),
                    rateX = 1,
                    rateY = 1,
                    width = 300,
                    height = 300,
                    requestCode = REQUEST_CODE_UCROP
                )
            }
            REQUEST_CODE_UCROP -> {
                // Uploads only if the crop produced a file; the spinner stays up until
                // stateLiveData reports success or failure.
                if (cameraFile.exists()) {
                    loadingDialog.configure(getString(R.string.cp), true, null)
                    loadingDialog.show()
                    viewModel.uploadAvatar(requireContext(), cameraFile)
                }
            }
            else -> {
            }
        }
    }

    private fun createCameraUri(): Uri {
        // Each call makes a new file, so the crop result check always reads the latest crop
        // destination.
        cameraFile = MediaHelper.getCameraFileForAndroidQ(requireContext())
        return Uri.fromFile(cameraFile)
    }

    private fun bindClickListeners() {
        requireView().findViewById<CommonToolbarLayout>(R.id.ald).setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
            override fun onActionClick(action: Int) {
                when (action) {
                    // Action 4 finishes the activity unless it is already finishing.
                    4 -> if (!isActivityFinishing()) {
                        activity?.finish()
                    }
                }
            }
        })
        requireView().findViewById<RelativeLayout>(R.id.al_).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                AccountLogger.reportClick("photo")
                // Each row logs its click and then opens its dialog only when checkNetwork returns
                // true.
                if (viewModel.checkNetwork()) {
                    showAvatarPickerDialog()
                }
            }
        })
        requireView().findViewById<RelativeLayout>(R.id.alh).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                AccountLogger.reportClick("name")
                if (viewModel.checkNetwork()) {
                    showNameDialog()
                }
            }
        })
        requireView().findViewById<RelativeLayout>(R.id.ala).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                AccountLogger.reportClick("sexual")
                if (viewModel.checkNetwork()) {
                    showGenderDialog()
                }
            }
        })
        requireView().findViewById<TextView>(R.id.zr).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                // On the "monkey" channel the logout row does nothing.
                if ("monkey" == AppContext2.getChannel()) return
                // Declared before construction so that both button listeners can capture it and
                // dismiss it; the right button also logs the sign-out and calls viewModel.logout.
                var dialog: TwoButtonDialog? = null
                dialog =
                        TwoButtonDialog(activity!!, object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                dialog?.dismiss()
                            }
                        }, object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                AccountLogger.reportSignOut()
                                dialog?.dismiss()
                                viewModel.logout()
                            }
                        }, "确认要退出登录吗?", leftText = "取消", rightText = "确认")
                dialog?.show()
            }
        })
    }

    fun showUserInfo(userEntity: UserEntity?) {
        // Logs at error level under the "dev" tag on every call.
        Logger2.error("dev", "bindUserInfoView: ")
        // A null user is ignored, so the previous views and cache stay as they were.
        if (userEntity == null) {
            return
        }
        this.userEntity = userEntity
        val ivAvatar = requireView().findViewById<EZImageView>(R.id.al9)
        // Corner radius 9, with the same placeholder drawable passed for both image arguments.
        ImageLoaderUtils.loadRoundImage(ivAvatar,
            userEntity.avatarUrl,
            9.0f,
            avatarPlaceholderRes,
            avatarPlaceholderRes)

        requireView().findViewById<TextView>(R.id.ali)?.apply {
            text = userEntity.nickName
        }

        requireView().findViewById<TextView>(R.id.alb)?.apply {
            // The numeric gender is turned into a display label by LicenseTextBuilder.
            text = LicenseTextBuilder.genderLabel(userEntity.gender)
        }

        requireView().findViewById<TextView>(R.id.alg)?.apply {
            text = userEntity.mobile
        }

    }

    private fun showAvatarPickerDialog() {
        // Gallery opens under REQUEST_CODE_CHOOSE; camera first stores a new file URI in photoUri
        // and then launches under REQUEST_CODE_TAKE_PIC. Nothing is shown if context is null.
        context?.run {
            PhotoPickerDialog(this, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    MediaHelper.openGallery(this@EditUserInfoFragment, REQUEST_CODE_CHOOSE)
                }
            }, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    photoUri = UriHelper.getUriForFile(activity, MediaHelper.createCameraFile(context))
                    MediaHelper.takePhoto(this@EditUserInfoFragment, photoUri, REQUEST_CODE_TAKE_PIC)
                }
            })
        }?.show()
    }

    private fun showNameDialog() {
        if (nameDialog == null) {
            nameDialog = UserNameInputDialog(activity)
        }
        // The listener is reassigned on every open, so it reads the current userEntity.
        nameDialog?.confirmListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Null input or input under two characters shows a toast and keeps the dialog
                // open; "A" is rejected, while "Al" goes on.
                if (nameDialog?.getInputText() == null || nameDialog?.getInputText()!!.length < 2) {
                    ToastUtils.showToast(activity, "仅支持2-10个字的中英文昵称")
                } else {
                    nameDialog?.dismiss()
                    val newName = nameDialog?.getInputText().toString()
                    // If the name is unchanged, the dialog is closed and no request is sent.
                    if (userEntity?.nickName == newName) return
                    viewModel.editInformation(mapOf("name" to newName), object : ProfileUpdateListener {
                        override fun onSuccess() {
                            userEntity?.nickName = newName
                            LoginManager.getInstance().updateUser(userEntity)
                            // view? is used because the view may be destroyed before the callback
                            // arrives.
                            view?.findViewById<TextView>(R.id.ali)?.apply {
                                text = newName
                            }
                        }
                    })
                }
            }
        }
        // Pre-fills the current nickname, or an empty string if no user has loaded.
        nameDialog?.setInputText(if (userEntity != null) userEntity?.nickName else "")
        nameDialog?.show()
    }

    private fun showGenderDialog() {
        // Gender 0 is preselected when no user has loaded.
        val gender = userEntity?.gender ?: 0
        context?.let {
            GenderDialog(it, gender, object : GenderListener {
                override fun onGenderSelected(gender: Int, text: String) {
                    // Choosing the current gender sends no request.
                    if (gender == userEntity?.gender) {
                        return
                    } else {
                        // Sent as a string, so gender 2 becomes "2".
                        viewModel.editInformation(mapOf("gender" to gender.toString()), object : ProfileUpdateListener {
                            override fun onSuccess() {
                                userEntity?.gender = gender
                                view?.findViewById<TextView>(R.id.alb)?.apply {
                                    // Uses the label text supplied by the dialog and not a
                                    // recomputed label.
                                    this.text = text
                                }
                                // 头像
                                ImageLoaderUtils.loadRoundImage(
                                    view?.findViewById(R.id.al9),
                                    userEntity?.avatarUrl ?: "",
                                    9.0f,
                                    avatarPlaceholderRes,
                                    avatarPlaceholderRes
                                )
                                // Pushes the updated gender to LoginManager after the views are
                                // refreshed.
                                LoginManager.getInstance().updateUser(userEntity)
                            }
                        })
                    }
                }
            })
        }?.show()
    }

    fun updateAvatar(url: String?) {
        // Closes the spinner that was opened for the upload.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        // Shows the new avatar right away with radius 12, before the profile save is confirmed.
        ImageLoaderUtils.loadRoundImage(requireView().findViewById(R.id.al9), url, 12.0f, R.drawable.bi, avatarPlaceholderRes)
        // The profile gets the URL plus a ":0:0.webp" suffix, so "img/a" is sent as
        // "img/a:0:0.webp", while the cache keeps the plain URL.
        val avatarUri = "$url:0:0.webp"
        viewModel.editInformation(mapOf("avatar" to avatarUri), object : ProfileUpdateListener {
            override fun onSuccess() {
                // The cache and LoginManager are updated only if a user has loaded.
                if (userEntity != null) {
                    userEntity?.avatarUrl = url.toString()
                    LoginManager.getInstance().updateUser(userEntity)
                }
            }
        })
    }

    /**
     * Called from the upload-failure branch of the state observer.
     */
    fun dismissLoadingDialog() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    companion object {
        /**
         * These three codes route results in onActivityResult to the gallery, camera and crop
         * branches, so they must stay distinct.
         */
        private const val REQUEST_CODE_CHOOSE = 160
        private const val REQUEST_CODE_TAKE_PIC = 161
        private const val REQUEST_CODE_UCROP = 162
    }

}
