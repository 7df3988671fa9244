/*
 * Runs one of three callbacks depending on whether audio recording can start. With no network,
 * onNoNet runs. Without the RECORD_AUDIO permission, a request is made from the top activity, and
 * onAvailable or onPermissionDenied runs later from the PermissionsResultAction. Otherwise
 * onAvailable runs at once.
 */
package com.bytedance.eai.exercise.score

import android.Manifest
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.ActivityStack
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction

object RecordAudioGate {
    @JvmStatic
    fun runIfRecordAudioReady(
        onNoNet: () -> Unit,
        onPermissionDenied: () -> Unit,
        onAvailable: () -> Unit,
    ) {
        if (!NetworkUtils.isNetworkAvailable(ApplicationHolder.getApplication())) {
            onNoNet.invoke()
            return
        }

        if (!PermissionsManager.getInstance().hasAllPermissions(ActivityStack.getTopActivity(), permissions)) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                ActivityStack.getTopActivity(),
                permissions,
                entryAudioPermissionChecker(onPermissionDenied, onAvailable)
            )
        } else {
            onAvailable.invoke()
        }
    }

    /**
     * Adapts the two lambdas to the PermissionsResultAction callbacks. A denial passes the
     * permission name, which is not used.
     */
    private fun entryAudioPermissionChecker(
        onPermissionDenied: () -> Unit,
        onGranted: () -> Unit
    ) =
        object : PermissionsResultAction() {
            override fun onGranted() {
                onGranted.invoke()
            }

            override fun onDenied(permission: String) {
                onPermissionDenied.invoke()
            }
        }
}

/**
 * Checked and requested as one set, so both the check and the request cover only the recording
 * permission.
 */
private val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
