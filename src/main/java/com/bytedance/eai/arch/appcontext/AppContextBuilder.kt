/*
 * Collects the values that AppContext2.setup copies. Its fluent setters return the same builder so
 * calls can be chained, and @JvmField exposes the fields directly to Java. setContext must be
 * called before setup, because getContext reads a lateinit property and throws if it was never
 * set.
 */
package com.bytedance.eai.arch.appcontext

import android.app.Application

class AppContextBuilder {
    private lateinit var context: Application

    @JvmField
    var appId: Int = 0
    @JvmField
    var appName: String = ""
    @JvmField
    var appStringName: String = ""
    @JvmField
    var feedbackKey: String = ""

    fun getContext(): Application {
        return context
    }

    fun setAppId(appId: Int): AppContextBuilder {
        this.appId = appId
        return this
    }

    fun setAppName(appName: String): AppContextBuilder {
        this.appName = appName
        return this
    }

    fun setAppStringName(appStringName: String): AppContextBuilder {
        this.appStringName = appStringName
        return this
    }

    fun setFeedbackKey(feedbackKey: String): AppContextBuilder {
        this.feedbackKey = feedbackKey
        return this
    }

    fun setContext(context: Application): AppContextBuilder {
        this.context = context
        return this
    }
}
