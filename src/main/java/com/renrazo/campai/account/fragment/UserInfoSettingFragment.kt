/*
 * Shows and edits the signed-in user's profile (avatar, nickname, gender, grade) and offers a
 * logout confirmation, all through UserInfoPresenter. initData takes the user from LoginManager
 * into userEntity, and bindUserInfo copies that object into the rows. Each editing row reports the
 * click, checks the network and opens a dialog. Only a presenter SaveCallback writes a new value
 * into userEntity, pushes it to LoginManager and updates the row text. An avatar change passes
 * from album or camera to crop and then to upload, with each step chained through onActivityResult
 * request codes 160, 161 and 162.
 */
package com.renrazo.campai.account.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.common.utility.NetworkUtils
import com.renrazo.campai.R
import com.renrazo.campai.account.LoginManager
import com.renrazo.campai.account.dialog.GenderDialog
import com.renrazo.campai.account.dialog.GradeDialog
import com.renrazo.campai.account.dialog.ValueSelectListener
import com.renrazo.campai.account.fragment.contract.UserInfoContract
import com.renrazo.campai.account.fragment.presenter.UserInfoPresenter
import com.renrazo.campai.account.util.UserInfoEventHelper
import com.renrazo.campai.account.util.UserInfoTextHelper
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.dialog.AvatarChooserDialog
import com.renrazo.campai.guix.dialog.AvatarDialog
import com.renrazo.campai.guix.dialog.ConfirmDialog
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.xspace.common.BaseFragment
import com.renrazo.campai.xspace.image.CropUtils
import com.renrazo.campai.xspace.image.ImageUriUtils
import com.bytedance.eai.xspace.user.UserEntity
import com.renrazo.doraemon.photo.PathUtils
import com.renrazo.doraemon.photo.PhotoUtils
import com.renrazo.doraemon.photo.UriParser
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.toast.ToastUtils
import com.renrazo.uikit.dialog.LoadingDialog
import com.ss.android.messagebus.BusProvider
import java.io.File

class UserInfoSettingFragment: BaseFragment<UserInfoPresenter>(), UserInfoContract {
    /**
     * Camera output target, set in showAvatarChooser just before the camera opens and read back
     * when result 161 starts the crop.
     */
    private var photoUri: Uri? = null
    private var userEntity: UserEntity? = null
    private var nicknameDialog: AvatarDialog? = null
    /**
     * Crop destination, created once in initData and overwritten by every later crop.
     */
    private var cropFile: File? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Used as both placeholder and error drawable for avatar loads; bindUserInfo switches it to
     * R.drawable.un when gender is 2 and nothing switches it back.
     */
    private var avatarPlaceholder = R.drawable.um

    override fun createPresenter(context: Context?): UserInfoPresenter = newPresenter(context)

    fun newPresenter(context: Context?): UserInfoPresenter = UserInfoPresenter(context)

    override fun onPresenterAttached() {

    }

    override fun setupViews(view: View?, savedInstanceState: Bundle?) {

        requireView().findViewById<CommonToolbarLayout>(R.id.acl).apply {

            this.setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
                override fun onToolbarAction(action: Int) {
                    // The left action first offers handleBack; the activity finishes only when that
                    // returns false.
                    if (action == CommonToolbarLayout.ToolbarAlignType.LEFT) {
                        if (!handleBack()) {
                            activity?.finish()
                        }
                    }
                }
            })
        }
        // Every row below follows the same pattern: a debounced click is reported, a toast is
        // shown and nothing else happens when there is no network, otherwise the matching editor
        // opens.
        requireView().findViewById<RelativeLayout>(R.id.acd).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                UserInfoEventHelper.reportClick("photo")
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.showToast(context, "无网络连接")
                } else {
                    showAvatarChooser()
                }
            }

        })
        requireView().findViewById<RelativeLayout>(R.id.acp).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                UserInfoEventHelper.reportClick("name")
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.showToast(context, "无网络连接")
                } else {
                    showNicknameEditor()
                }
            }

        })
        requireView().findViewById<RelativeLayout>(R.id.acf).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                UserInfoEventHelper.reportClick("sexual")
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.showToast(context, "无网络连接")
                } else {
                    showGenderSelector()
                }
            }

        })
        requireView().findViewById<RelativeLayout>(R.id.aci).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                UserInfoEventHelper.reportClick("grade")
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.showToast(context, "无网络连接")
                } else {
                    showGradeSelector()
                }
            }

        })
        requireView().findViewById<TextView>(R.id.w8).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view1: View?) {
                // Declared as a nullable var before it is assigned so the two button lambdas can
                // refer to the dialog they belong to.
                var dialog: ConfirmDialog? = null
                dialog = ConfirmDialog(activity!!,
                        View.OnClickListener { view ->
                            dialog?.dismiss()
                        },
                        View.OnClickListener { view ->
                            dialog?.dismiss()
                            UserInfoEventHelper.reportClick("login_out")
                            presenter.logout()
                        },
                        "确认要退出登录吗?",
                        null, null, "取消", "确认", true)

                dialog?.show()
            }
        })

        // bindUserInfo returns at once on null, so with no current user the rows keep their layout
        // text.
        bindUserInfo(userEntity)
    }


    override fun initData() {
        // Created once per fragment instance, so every crop writes to this same file.
        cropFile = PhotoUtils.createImageFile()
        userEntity = LoginManager.getInstance().currentUser
        UserInfoEventHelper.reportPageShow()
    }

    override fun getLayoutId() = R.layout.a_

    override fun afterViewCreated(view: View?) {
        super.afterViewCreated(view)
        presenter.loadData()
        // Paired with the unregister in onDestroyView, so bus events reach this fragment only
        // while its view exists.
        BusProvider.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.unregister(this)
        // Closes an upload spinner that is still showing so it does not outlive the view.
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulled after release so a later showNicknameEditor builds a fresh dialog.
        nicknameDialog?.release()
        nicknameDialog = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, which leaves photoUri and cropFile as they
        // were.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Album pick: the returned content Uri is turned into a path and then a file Uri, and
            // cropping into cropFile is started with request code 162.
            160 -> {
                //重新处理图片

                val cropFileUri = Uri.fromFile(cropFile)
                if (activity != null && data?.data != null) {
                    val fileUri = UriParser.getFileUri(activity, PathUtils.getPath(activity, data.data))
                    CropUtils.startCrop(this, fileUri, cropFileUri, 1, 1, 300, 300, 162)
                }
            }
            // Camera shot: the image is read from photoUri, set before launch, not from the result
            // intent.
            161 -> {
                //重新处理图片
                val cropFileUri = Uri.fromFile(cropFile)
                CropUtils.startCrop(this, photoUri, cropFileUri, 1, 1, 300,
                    300, 162)
            }
            162 -> {

                // Above Android Q the cropped image is located through the Uri in the result
                // intent. Otherwise cropFile itself is uploaded, and only if it exists, behind a
                // loading dialog that is created once and reused.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        if (activity != null && data?.data != null) {
                            val resultThumbUri = UriParser.getFileUri(activity, PathUtils.getPath(activity, data.data))
                            val sso = ImageUriUtils.getRealPath(context, resultThumbUri)
                            presenter.uploadAvatar(File(sso))
                        }
                } else {
                    //上传图片
                    if (cropFile==null || !cropFile!!.exists()) return
                    if (loadingDialog == null) {
                        loadingDialog = LoadingDialog(activity!!)
                    }
                    loadingDialog?.setMessage(getString(R.string.d6), true, null)
                    loadingDialog?.show()
                    presenter.uploadAvatar(cropFile!!)
                }
            }
        }
    }

    /**
     * Replaces userEntity with the given object, so later edits compare against it and mutate it.
     * requireView throws if called when the fragment has no view.
     */
    fun bindUserInfo(user: UserEntity?) {
        if (user == null) return
        userEntity = user
        //账号性别头像修改
        if (user.gender == 2) {
            avatarPlaceholder = R.drawable.un
        }
        val iv = requireView().findViewById<EZImageView>(R.id.acc)
        ImageLoaderUtils.loadRoundImage(
            iv,
            user.avatarUrl,
            9f,
            avatarPlaceholder,
            avatarPlaceholder
        )
        requireView().findViewById<TextView>(R.id.acq)?.text = user.nickName
        requireView().findViewById<TextView>(R.id.acg)?.text = UserInfoTextHelper.getGenderText(user.gender)
        requireView().findViewById<TextView>(R.id.acj)?.text = UserInfoTextHelper.getGradeText(user.grade)
        requireView().findViewById<TextView>(R.id.aco).text = user.mobile
    }


    /**
     * Closes the spinner and shows the new url straight away, then saves the avatar field with a
     * suffixed url. Only on a successful save does userEntity take the bare url and go to
     * LoginManager.
     */
    override fun onAvatarUploaded(uri: String?, url: String?) {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        val uriWithSuffix = "$url~0x0.png"
        val iv = requireView().findViewById<EZImageView>(R.id.acc)
        ImageLoaderUtils.loadRoundImage(iv, url, 12f, avatarPlaceholder, avatarPlaceholder)

        presenter.saveFields(mapOf(Pair("avatar", uriWithSuffix)), object: UserInfoPresenter.SaveCallback{
            override fun onSaved() {
                if (userEntity != null) {
                    userEntity?.avatarUrl = url.toString()
                    LoginManager.getInstance().updateUser(userEntity)
                }
            }

        })
    }

    override fun dismissLoadingDialog() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * With no context no dialog is shown. The album button launches with code 160; the camera
     * button first creates a new image file and stores its Uri in photoUri, then launches with
     * code 161.
     */
    private fun showAvatarChooser() {
        val dialog = context?.let { AvatarChooserDialog(it, View.OnClickListener {
            PhotoUtils.openAlbum(this,
                160)
        }, View.OnClickListener {
            photoUri = UriParser.getFileUri(activity, PhotoUtils.createImageFile())
            PhotoUtils.openCamera(this, photoUri, 161)
        }) }

        dialog?.show()
    }

    private fun showNicknameEditor() {
        // The dialog is reused across openings; its confirm listener is reassigned each time,
        // replacing the previous one.
        if (nicknameDialog == null) {
            nicknameDialog = AvatarDialog(activity )
        }
        nicknameDialog?.confirmListener = object: View.OnClickListener {
            override fun onClick(view: View) {
                if (nicknameDialog?.getInputText()?.length ?: 0 < 2) {
                    ToastUtils.showToast(activity, "仅支持2-5个汉字以内的中文名")
                    return
                }
                // The input is cleared before the comparison, so confirming an unchanged name
                // empties the field and returns without saving.
                val newName = nicknameDialog?.getInputText().toString()
                nicknameDialog?.clearInput()
                if(userEntity?.nickName == newName) return
                presenter.saveFields(mapOf(Pair("name", newName)), object: UserInfoPresenter.SaveCallback{
                    override fun onSaved() {
                        userEntity?.nickName = newName
                        LoginManager.getInstance().updateUser(userEntity)
                        this@UserInfoSettingFragment.view?.findViewById<TextView>(R.id.acq)?.text = newName
                    }

                })
            }

        }

        // Pre-fills with the current nickname, or empty when no user is loaded.
        nicknameDialog?.setInitialText(if (userEntity != null) userEntity?.nickName else "")
        nicknameDialog?.showDialog()
    }

    private fun showGenderSelector() {
        // With no user the dialog starts at 0.
        var selected = userEntity?.gender ?: 0
        val dialog = context?.let { GenderDialog(it, selected, object : ValueSelectListener {
            override fun onValueSelected(value: Int, displayText: String) {
                // An unchanged value saves nothing; when userEntity is null, any value is sent to
                // the presenter.
                if (userEntity != null && value == userEntity!!.gender) {
                    return
                }
                // The int is sent as its decimal text, for example 1 becomes "1".
                presenter.saveFields(mapOf(Pair("gender", value.toString())), object : UserInfoPresenter.SaveCallback {
                    override fun onSaved() {
                        userEntity?.gender = value
                        view?.findViewById<TextView>(R.id.acg)?.text = displayText
                        LoginManager.getInstance().updateUser(userEntity)
                    }

                })
            }

        }) }

        dialog?.show()
    }

    private fun showGradeSelector() {
        // With no user the dialog starts at 1.
        var currentGrade = userEntity?.grade ?: 1
        val dialog = context?.let { GradeDialog(it, currentGrade, object : ValueSelectListener {
            override fun onValueSelected(value: Int, displayText: String) {
                if (userEntity != null && value == userEntity?.grade) {
                    return
                }
                // Grade goes through saveGrade rather than saveFields. On success both grade and
                // gradeString are updated, and the row shows the dialog's displayText.
                presenter.saveGrade(value, object : UserInfoPresenter.SaveCallback {
                    override fun onSaved() {
                        userEntity?.grade = value
                        userEntity?.gradeString = UserInfoTextHelper.getGradeText(value)
                        view?.findViewById<TextView>(R.id.acj)?.text =
                            displayText
                        LoginManager.getInstance().updateUser(userEntity)
                    }
                })
            }
        }) }

        dialog?.show()
    }



}
