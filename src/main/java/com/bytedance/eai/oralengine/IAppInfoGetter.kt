/*
 * Supplies app, user and device identifiers plus a recording directory to OralEngineManager.
 */
package com.bytedance.eai.oralengine

interface IAppInfoGetter {

    fun getAppId(): String

    fun getAppVersion(): String

    fun getUserId(): String

    fun getAppUpdateVersion(): String

    fun getDeviceId(): String

    fun getRecordSaveDir(): String

}
