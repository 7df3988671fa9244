/*
 * Supplies the deep-link SDK with the host app's identity, logging and event hooks through
 * IDeepLinkDepend. Identity values come from AppContext2 and a device-id call, log calls go to
 * Logger2, and events go to a_2.a. The monitoring callbacks record nothing, and the
 * custom-parameter, clipboard and scheme-list hooks return false or an empty list. Each method
 * that returns a list builds a new one on every call, so a caller may modify it.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks

import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.b.a_2
import org.json.JSONObject

/**
 *相关介绍: 这里实现监控上报、log、埋点发送等
 */
class DeepLinkDependImpl :IDeepLinkDepend{
    override fun monitorStatusAndDuration(serviceName: String?, status: Int, duration: JSONObject?, logExtra: JSONObject?) {

    }

    override fun monitorEvent(serviceName: String?, category: JSONObject?, metric: JSONObject?, logExtr: JSONObject?) {
    }

    override fun processCustomParameter(zlinkData: JSONObject?): Boolean {
        return false
    }

    /**
     * The event name and payload pass through unchanged, nulls included.
     */
    override fun onEvent(eventName: String?, jsonObject: JSONObject?) {
        a_2.a(eventName, jsonObject)
    }

    override fun logI(tag: String?, msg: String?) {
        // A call with a null tag or message is dropped rather than logged.
        if(tag != null && msg!= null) Logger2.info(tag, msg)
    }

    override fun logD(tag: String?, msg: String?) {
        if(tag != null && msg!= null) Logger2.debug(tag, msg)
    }

    override fun logE(tag: String?, msg: String?, tr: Throwable?) {
        if(tag != null && msg!= null) Logger2.error(tag, msg)
    }

    override fun getSchemeList(): MutableList<String> {
        return mutableListOf()
    }

    override fun getAppId(): String {
        // The id goes through toString, so the SDK always receives a String.
        return AppContext2.getAppId().toString()
    }

    override fun getDeviceId(): String {
        return TeaAgent.getServerDeviceId()
    }

    override fun getAppVersion(): String {
        return AppContext2.getVersionName()
    }

    override fun delayMillis(): Long {
        return 500
    }

    override fun getUpdateVersionCode(): String {
        return AppContext2.getUpdateVersionCode().toString()
    }

    /**
     * Two settings endpoints are returned, in this order.
     */
    override fun getMonitorConfigUrl(): MutableList<String> {
        val list = ArrayList<String>()
        list.add("https://mon1.monitor.example/monitor/appmonitor/v2/settings")
        list.add("https://settings.monitor.example/monitor/appmonitor/v2/settings")
        return list
    }


    /**
     * Four collection endpoints are returned, in this order.
     */
    override fun getMonitorReportUrl(): MutableList<String> {
        val list = ArrayList<String>()
        list.add("https://mon1.monitor.example/monitor/collect/")
        list.add("https://mon2.monitor.example/monitor/collect/")
        list.add("https://mon3.monitor.example/monitor/collect/")
        list.add("https://mon4.monitor.example/monitor/collect/")
        return list
    }

    override fun dealWithClipboard(isCheckedClipboard: Boolean, text: String?): Boolean {
        return false
    }


}
