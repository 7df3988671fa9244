/*
 * Gates recording on the RECORD_AUDIO runtime permission and stores a prompt flag in shared
 * preferences. Both check methods return the grant state at call time. When it is missing, they
 * start an asynchronous request on the top activity, and its callback does the follow-up work
 * later. So a false return means the caller must not go on itself. The prompt flag reads true
 * until markPermissionPrompted writes false.
 */
package com.bytedance.eai.exercise.oral

import android.Manifest
import android.content.Context
import android.view.View
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.arch.storage.SPUtils
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import java.lang.ref.WeakReference

object OralPermissionHelper {
@JvmField val recordPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)

/*  定义常量 START  */
private val handsFreePermissionKey = "HANDS_FREE_PERMISSION" // SharedPreference name
private val recordPermissionKey = "RECORD_PERMISSION" // 记录权限弹窗标志位
/*  定义常量 END  */

fun getHandsFreePermissionKey() = handsFreePermissionKey

fun getRecordPermissions() = recordPermissions

/**
 * 检查录音权限，没有权限时跳转到权限页面
 */
fun checkPermissionsOrRejectAndClick(context: Context, view: View, playRejectAudio: () -> Unit): Boolean {
    // The weak reference stops the pending permission callback from keeping the view alive; if the
    // view has been collected by then, a grant does nothing.
    val weakView = WeakReference<View>(view)
    val grantedAll = PermissionsManager.getInstance().hasAllPermissions(context, recordPermissions)
    if (!grantedAll) {
        // The reject audio plays as soon as permission is missing, before the user answers the
        // request.
        playRejectAudio.invoke()
        PermissionsManager.getInstance()
                .requestPermissionsIfNecessaryForResult(ActivityStack.getTopActivity(), recordPermissions, object : PermissionsResultAction() {
                    // A denial does nothing beyond the reject audio already played.
                    override fun onDenied(permission: String?) {
                    }
                    // Re-dispatches the click so the view's click listener runs again now that the
                    // permission is held.
                    override fun onGranted() {
                        //扭转到授权的回调/
                        weakView.get()?.performClick()
                    }
                })
    }
    // This is the state before the request, so it stays false even if the user grants moments
    // later.
    return grantedAll
}

/**
 * 过程中会更加动态的授权，弹窗权限后，需要继续操作
 */
fun checkPermissionsAndRun(context: Context, grandTask: Runnable, deniedTask: Runnable): Boolean {

    // The pending request holds the tasks until the result arrives, so the matching one always runs.
    val grantedAll = PermissionsManager.getInstance().hasAllPermissions(context, recordPermissions)
    if (!grantedAll) {
        PermissionsManager.getInstance()
                .requestPermissionsIfNecessaryForResult(ActivityStack.getTopActivity(), recordPermissions, object : PermissionsResultAction() {
                    override fun onDenied(permission: String?) {
                        // Runs from the request result, not before this method returns.
                        deniedTask.run()
                    }
                    override fun onGranted() {
                        grandTask.run()
                    }
                })
    }
    // When this is true, neither task runs, so the caller must do the granted work directly.
    return grantedAll
}

fun hasPermissions(context: Context): Boolean {
    return PermissionsManager.getInstance().hasAllPermissions(context, recordPermissions)
}

/**
 * 读取是否需要弹出录音权限提示的标志位
 */
fun shouldShowPermissionPrompt(): Boolean {
    // Defaults to true, so before any markPermissionPrompted call the prompt is shown.
    return SPUtils.getInstance(ApplicationHolder.getApplication(), handsFreePermissionKey).getBoolean(recordPermissionKey, true)
}

/**
 * 标记录音权限提示已弹出
 */
fun markPermissionPrompted() {
    // Nothing here sets the flag back to true, so after this call the prompt stays suppressed.
    SPUtils.getInstance(ApplicationHolder.getApplication(), handsFreePermissionKey).put(recordPermissionKey, false)
}
}
