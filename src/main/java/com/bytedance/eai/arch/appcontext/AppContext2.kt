/*
 * Holds one shared set of app identity and version values. setup fills them from an
 * AppContextBuilder, and plain getters read them afterwards. setup copies the builder's ids and
 * names first. It then resolves each version value from a manifest metadata read, falling back to
 * the installed PackageInfo, and takes the channel from AppConfig2. The fields are @Volatile, so
 * values written by setup on one thread are visible to readers on other threads. setup must run
 * before any getter that touches application, because reading an unset lateinit property throws.
 */
package com.bytedance.eai.arch.appcontext

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.text.TextUtils
import com.bytedance.common.utility.a.b
import com.bytedance.common.utility.l
import com.bytedance.eai.arch.common.MetaDataReader

object AppContext2 {
    /**
     * Only setup assigns this. context, getContext and getApplication all throw
     * UninitializedPropertyAccessException until then.
     */
    @Volatile
    @get:JvmName("application")
    lateinit var application: Application
        private set

    val context: Context
        @JvmName("context")
        get() = application

    /**
     * These two are read on demand by their getters and then cached. null means not read yet, and
     * a missing metadata value is cached as an empty string so it is not looked up again.
     */
    private var gitBranch: String? = null
    private var gitCommitMessage: String? = null
    @Volatile
    private var versionName = ""
    @Volatile
    private var versionCode: Int = -1
    @Volatile
    private var updateVersionName = ""
    @Volatile
    private var updateVersionCode: Int = -1
    @Volatile
    private var packageVersionCode: Int = -1
    @Volatile
    private var packageVersionName: String = ""
    @Volatile
    private var buildChannel: String = ""
    @Volatile
    private var channel: String = ""
    @Volatile
    private var appId: Int = -1
    @Volatile
    private var appName: String = ""
    @Volatile
    private var appStringName: String = ""
    @Volatile
    private var feedbackKey: String = ""
    @Volatile
    private var releaseBuild: String = ""

    /** Start-up entry (InitLifecycleImpl): the same as [setup]. */
    fun init(builder: AppContextBuilder) {
        setup(builder)
    }

    fun setup(builder: AppContextBuilder) {
        application = builder.getContext()
        appId = builder.appId
        appName = builder.appName
        appStringName = builder.appStringName
        feedbackKey = builder.feedbackKey
        // If the lookup fails this stays null. The name fallbacks below are then skipped and the
        // code fallbacks use 1.
        var pi: PackageInfo? = null
        try {
            pi = application.packageManager
                    .getPackageInfo(application.packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If the read throws, versionName keeps its previous value, which is "" on the first call.
        try {
            versionName = b.a(application, "SS_VERSION_NAME") ?: ""
        } catch (ignore: Exception) {
        }

        if (l.a(versionName) && pi != null) {
            versionName = pi.versionName ?: "1"
        }

        try {
            versionCode = b.b(application, "SS_VERSION_CODE")
        } catch (ignore: Exception) {
        }

        // Both 0 and -1 count as unset, and -1 is also what remains if the read throws on the
        // first call. Example: the metadata read gives 0 and pi.versionCode is 42, so versionCode
        // becomes 42. With no PackageInfo it becomes 1.
        if (versionCode == -1 || versionCode == 0) {
            versionCode = if (pi != null) pi.versionCode else 1
        }

        try {
            updateVersionName = b.a(application, "UPDATE_VERSION_NAME") ?: ""
        } catch (ignore: Exception) {
        }

        if (l.a(updateVersionName) && pi != null) {
            updateVersionName = pi.versionName
            if (updateVersionName == null) {
                updateVersionName = "1"
            }
        }

        // This is resolved the same way as versionCode but from UPDATE_VERSION_CODE, so the two
        // values differ whenever their metadata differs.
        try {
            updateVersionCode = b.b(application, "UPDATE_VERSION_CODE")
        } catch (ignore: Exception) {
        }

        if (updateVersionCode == -1 || updateVersionCode == 0) {
            updateVersionCode = if (pi != null) pi.versionCode else 1
        }

        // Unlike the fields above, these take the package values unchanged, with no metadata
        // override. Without PackageInfo they keep -1 and "".
        if (pi != null) {
            packageVersionCode = pi.versionCode
            packageVersionName = pi.versionName
        }

        val appConfig = AppConfig2.getInstance(application)
        var buildChannelName: String? = appConfig.channel
        // A null or empty config channel leaves buildChannel as it was ("" on the first call).
        // channel then copies whatever buildChannel holds.
        if (!buildChannelName.isNullOrEmpty()) {
            buildChannel = buildChannelName
        }

        channel = buildChannel
    }

    fun getReleaseBuild(): String {
        // The read is retried on each call while the value is empty, so an empty or failed read is
        // never cached. If setup has not run, reading application throws inside the try and "" is
        // returned.
        if (TextUtils.isEmpty(releaseBuild)) {
            try {
                val appConfig = AppConfig2.getInstance(application)
                releaseBuild = appConfig.releaseBuild
            } catch (e: Exception) {
            }
        }
        return releaseBuild
    }

    fun getContext(): Context {
        return application
    }

    fun getApplication(): Application {
        return application
    }

    fun getAppStringName(): String {
        return appStringName
    }

    fun getAppName(): String {
        return appName
    }

    fun getVersionName(): String {
        return versionName
    }

    fun getFeedbackKey(): String {
        return feedbackKey
    }

    fun getBuildChannel(): String {
        return buildChannel
    }

    fun getChannel(): String {
        return channel
    }

    fun getVersionCode(): Int {
        return versionCode
    }

    fun getUpdateVersionCode(): Int {
        return updateVersionCode
    }

    fun getPackageVersionCode(): Int {
        return packageVersionCode
    }

    fun getPackageVersionName(): String {
        return packageVersionName
    }

    fun getAppId(): Int {
        return appId
    }

    // The same values under the names the analytics SDK's app context asks for (AppLogInitTask).

    fun getStringAppName(): String = appStringName

    fun getVersion(): String = versionName

    fun getFeedbackAppKey(): String = feedbackKey

    fun getTweakedChannel(): String = channel

    /** The versionCode in the package's manifest (-1 before setup). */
    fun getManifestVersionCode(): Int = packageVersionCode

    fun getManifestVersion(): String = packageVersionName

    fun getAid(): Int = appId

    /**
     * This reads metadata through the given context rather than application, so it works before
     * setup. The first result is cached, and the context passed on later calls is ignored.
     */
    fun getGitBranch(context: Context): String {
        if (gitBranch == null) {
            gitBranch = MetaDataReader.getMetaString(context, "GIT_BRANCH") ?: ""
        }
        return gitBranch.toString()
    }

    fun getGitCommitMessage(context: Context): String {
        if (gitCommitMessage == null) {
            gitCommitMessage = MetaDataReader.getMetaString(context, "GIT_COMMIT_MESSAGE") ?: ""
        }
        return gitCommitMessage.toString()
    }

}
