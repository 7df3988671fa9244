/*
 * Supplies the app-wide values required by AppCommonContext. Most calls are forwarded to static
 * getters on AppContext2, and the device id comes from TeaAgent. getSdkAppId and the A/B methods
 * from getAbClient through getAbVersion return fixed empty strings or 0L without consulting any
 * source.
 */
package com.bytedance.eai.launcher

import android.content.Context

import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.services.app.common.context.api.AppCommonContext
import com.ss.android.common.applog.TeaAgent

class AppContextImpl : AppCommonContext {
    override fun getContext(): Context{
        return AppContext2.getContext()
    }

    /**
     * The aid is the numeric app id taken from AppContext2.
     */
    override fun getAid(): Int {
        return AppContext2.getAppId()

    }

    override fun getSdkAppId(): String {
        return ""
    }

    override fun getAbClient(): String {
        return ""
    }

    override fun getAbFeature(): String {
        return ""
    }

    override fun getAbFlag(): Long {
        return 0L
    }

    override fun getAbGroup(): String {
        return ""
    }

    override fun getAbVersion(): String {
        return ""
    }

    override fun getStringAppName(): String {
        return AppContext2.getAppStringName()
    }

    override fun getAppName(): String {
        return AppContext2.getAppName()
    }

    override fun getFeedbackAppKey(): String {
        return AppContext2.getFeedbackAppKey()
    }

    /**
     * Returns the version name string. The numeric codes come from the three Int getters below.
     */
    override fun getVersion(): String {
        return AppContext2.getVersionName()
    }

    override fun getManifestVersionCode(): Int {
        return AppContext2.getPackageVersionCode()
    }

    override fun getManifestVersion(): String {
        return AppContext2.getPackageVersionName()
    }

    override fun getUpdateVersionCode(): Int {
        return AppContext2.getUpdateVersionCode()
    }

    override fun getVersionCode(): Int {
        return AppContext2.getVersionCode()
    }

    /**
     * The names cross over here: getChannel returns AppContext2's build channel, while
     * getTweakedChannel below returns AppContext2.getChannel().
     */
    override fun getChannel(): String {
        return AppContext2.getBuildChannel()
    }

    override fun getTweakedChannel(): String {
        return AppContext2.getChannel()
    }

    override fun getReleaseBuild(): String {
        return AppContext2.getReleaseBuild()
    }


    /**
     * Read from TeaAgent on every call; it is not cached in this class.
     */
    override fun getDeviceId(): String {
        return TeaAgent.getServerDeviceId()
    }
}
