/*
 * Holds the course and typed data for one plugin step. It turns a runtime permission request into
 * PermissionEvent values on permissionStatus, which observers use to react to a grant or a denial.
 */
package com.bytedance.eai.course.plugin

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.course.model.CourseInfo
import com.bytedance.eai.course.model.PluginData
import com.bytedance.eai.xspace.mvvm.BaseLifeViewModel
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction

open class BasePluginViewModel<T : PluginData>(application: Application) : BaseLifeViewModel(application), LifecycleObserver {

    var model: CourseInfo? = null
    var data: T? = null
    val pluginStatus: MutableLiveData<PluginEvent> = MutableLiveData()
    val permissionStatus: MutableLiveData<PermissionEvent> = MutableLiveData()

    /**
     * Defaults to the camera only; requestPermission asks for exactly this array.
     */
    var permissions: Array<String> = arrayOf(android.Manifest.permission.CAMERA)

    open fun bind(model: CourseInfo, data: T) {
        this.data = data
        this.model = model
    }

    /**
     * Results are set with LiveData.setValue, so these callbacks must run on the main thread. A
     * denial carries the name of the denied permission; a grant carries none.
     */
    open fun requestPermission(fragment: Fragment) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
            fragment, permissions,
            object : PermissionsResultAction() {
                override fun onGranted() {
                    permissionStatus.value = PermissionEvent(PermissionStatus.CLICK_GRANTED)
                }

                override fun onDenied(permission: String) {
                    permissionStatus.value =
                        PermissionEvent(PermissionStatus.CLICK_DENIED, permission)

                }
            })
    }

    companion object
}
