package com.bytedance.eai.network

import com.bytedance.retrofit2.b.b
import com.bytedance.retrofit2.c.a_2

/**
 * What the app tells the network stack at start-up (TTNetInitHelper.init). RetrofitCreator adds
 * the token, account and any-door interceptors it returns to every service it builds.
 */
interface NetworkConfig {
    fun getVersionCodeString(): String

    fun isDebugEnabled(): Boolean

    fun getExtraParamOne(): String

    fun getExtraParamTwo(): String

    fun getExtraParamThree(): String

    fun getExtraParamFour(): String

    fun getExtraParamFive(): String

    fun getAnyDoorInterceptor(): a_2?

    fun getChannelString(): String

    fun getAppRegion(): String

    fun onSessionExpired(url: String, headerList: MutableList<b>)

    fun getDeviceIdString(): String

    fun initCrashMonitor()

    fun getTokenInterceptor(): a_2?

    fun isForceUseHttp(): Boolean

    fun getHostIP(): String

    fun getAppIdString(): String

    fun getAppIdentifier(): String

    fun getInputHttpHeader(): String

    fun isTestApiDebugEnabled(): Boolean

    fun getAccountInterceptor(): a_2?

    /** Whether requests go to the BOE test environment (mirrored into a flag file). */
    fun isBoeEnabled(): Boolean = false

    /** Called once the start-up check finds no earlier Cronet crash. */
    fun onCronetCrashCheckPassed() {
    }
}
