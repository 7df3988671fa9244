/*
 * Builds the rows of an about screen as a LiveData list and rebuilds it when an update check
 * reports a newer version. loadItems and UpdateCallback both go through buildItems, which fixes
 * the row order and attaches a click listener to each row. Most listeners look up the top activity
 * at click time rather than storing one. checkForUpdate registers an UpdateCallback that posts a
 * rebuilt list on the main dispatcher, and onCleared removes the update listener.
 */
package com.bytedance.eai.profile.about

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.api.update.UpdateApi
import com.bytedance.eai.api.update.UpdateListener
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.plugin2.ProjectModeManager
import com.bytedance.eai.profile.analytics.ProfileEventReporter
import com.bytedance.eai.profile.item.ItemViewData
import com.bytedance.eai.xspace.WebViewSchemeBuilder
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.news.common.service.manager.ext.ServiceLocator
import com.bytedance.router.RouteParser
import com.renrazo.campai.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AboutViewModel : BaseViewModel() {

    /**
     * Stays unset until loadItems or an update result assigns it. Each rebuild replaces the whole
     * list rather than editing single rows.
     */
    val aboutItems: MutableLiveData<List<ItemViewData>> = MutableLiveData()

    /**
     * Neither parameter is read; the context comes from ActivityStack. With no top activity the
     * let yields null, so aboutItems is set to null and observers must accept a null list.
     */
    fun loadItems(intent: Intent?, bundle: Bundle?) {
        aboutItems.value = ActivityStack.getTopActivity()?.let {
            // Whether the debug rows appear depends only on whether a ProjectModeApi
            // implementation is registered, and this is checked again on every call.
            val hasProjectMode = ServiceLocator.get(ProjectModeApi::class) != null
            buildItems(it, hasProjectMode)
        }
    }

    /**
     * Returns seven rows, or nine when hasProjectMode is true, always in this order. An empty
     * newVersion means no update is known, so the version row shows a fixed resource string and
     * passes false as its third argument. For example, newVersion "2.1.0" gives "v2.1.0" and true.
     */
    fun buildItems(context: Context, hasProjectMode: Boolean = false, newVersion: String = ""): List<ItemViewData> {
        val items = mutableListOf<ItemViewData>()
        val versionValue = if (newVersion.isEmpty()) context.resources.getString(R.string.or) else "v$newVersion"
        // Listeners that keep a context are given the application context, so the stored rows do
        // not hold on to the activity passed in.
        items.add(
            ItemViewData(
                context.resources.getString(R.string.oy),
                versionValue,
                newVersion.isNotEmpty(),
                VersionClickListener(context.applicationContext)
            )
        )

        items.add(
            ItemViewData(
                context.resources.getString(R.string.op),
                null,
                false,
                AgreementClickListener
            )
        )

        items.add(
            ItemViewData(
                context.resources.getString(R.string.ou),
                null,
                false,
                PrivacyClickListener
            )
        )

        items.add(
            ItemViewData(
                context.resources.getString(R.string.oq),
                null,
                false,
                BadInfoReportClickListener(context.applicationContext)
            )
        )

        items.add(
            ItemViewData(
                context.resources.getString(R.string.ox),
                null,
                false,
                ThirdSdkClickListener
            )
        )

        items.add(
            ItemViewData(
                context.resources.getString(R.string.ot),
                null,
                false,
                PermissionClickListener
            )
        )

        items.add(
            ItemViewData(
                context.resources.getString(R.string.ow),
                null,
                false,
                QualificationClickListener
            )
        )

        // Debug entries, only when the project mode service is available
        if (hasProjectMode) {
            items.add(
                ItemViewData(
                    context.resources.getString(R.string.ov),
                    null,
                    false,
                    ProjectModeClickListener
                )
            )
            items.add(
                ItemViewData(
                    context.resources.getString(R.string.os),
                    null,
                    false,
                    LoadPatchClickListener(context.applicationContext)
                )
            )
        }

        return items
    }

    /**
     * Holds the application context of the context given to buildItems, and prefers the top
     * activity at click time.
     */
    class VersionClickListener(private val context: Context): View.OnClickListener {

        override fun onClick(v: View?) {
            // The click is reported before the check starts. Passing true here differs from
            // checkForUpdate, which passes an UpdateCallback instead.
            ProfileEventReporter.instance.reportAboutVersionUpdateClick()
            val updateApi = ServiceLocator.get(UpdateApi::class)
            updateApi?.checkAppUpdate(ActivityStack.getTopActivity() ?: context, true)
        }
    }

    object AgreementClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            // The top activity may be null here because no fallback context is held, unlike the
            // listeners built with one.
            SchemaHandler.openSchema(
                ActivityStack.getTopActivity(),
                WebViewSchemeBuilder.instance.buildWebViewUrl("https://www.about-pages.example/magic/page/ejs/605ff570a969c402ebea7aa9?appType=campai")
            )
        }
    }

    object PrivacyClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            SchemaHandler.openSchema(
                ActivityStack.getTopActivity(),
                WebViewSchemeBuilder.instance.buildWebViewUrl("https://www.about-pages.example/magic/page/ejs/605ff6fcf42a9002e54a71ab?appType=campai")
            )
        }
    }

    class BadInfoReportClickListener(private val context: Context) : View.OnClickListener {

        override fun onClick(v: View?) {
            // The inner address is percent-encoded so it stays a single url query value inside the
            // campai scheme.
            RouteParser.parse(ActivityStack.getTopActivity() ?: context, "campai://webview?&wait_dom_ready=1&bounce_disable=1&url=https%3A%2F%2Fwww.about-pages.example%2Fpages%2Fissue_report").open()
        }
    }

    object ThirdSdkClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            SchemaHandler.openSchema(
                ActivityStack.getTopActivity(),
                WebViewSchemeBuilder.instance.buildWebViewUrl("https://www.about-pages.example/magic/page/ejs/609d45f71bdc0c02dda520ba?appType=campai")
            )
        }
    }

    object PermissionClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            SchemaHandler.openSchema(
                ActivityStack.getTopActivity(),
                WebViewSchemeBuilder.instance.buildWebViewUrl("https://www.about-pages.example/magic/page/ejs/609d465b3c2a620312878d03?appType=campai")
            )
        }
    }

    object QualificationClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            SchemaHandler.openSchema(
                ActivityStack.getTopActivity(),
                WebViewSchemeBuilder.instance.buildWebViewUrl("https://www.about-pages.example/magic/page/ejs/609d46bf28040e02e4f2d04c?appType=campai")
            )
        }
    }

    object ProjectModeClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            // Routes with whatever top activity exists, which may be null.
            RouteParser.parse(ActivityStack.getTopActivity(), "//projectMode").open()
        }
    }

    class LoadPatchClickListener(private val context: Context) : View.OnClickListener {

        override fun onClick(v: View?) {
            // The stored context is an application context and never an Activity, so this fallback
            // makes the click do nothing. Only a real top activity enters project mode.
            val current = ActivityStack.getTopActivity() ?: context
            if (current is Activity) {
                ProjectModeManager.instance.enterProjectMode(current)
            }
        }
    }

    /**
     * Does nothing when no activity is on top or no UpdateApi is registered. Otherwise the result
     * arrives later through UpdateCallback.
     */
    fun checkForUpdate() {
        val activity = ActivityStack.getTopActivity()
        activity?.let {
            val updateApi = ServiceLocator.get(UpdateApi::class)
            updateApi?.checkAppUpdate(it, UpdateCallback(it, this))
        }
    }

    /**
     * Removes the listener that checkForUpdate registered once this model is cleared.
     */
    override fun onCleared() {
        val updateApi = ServiceLocator.get(UpdateApi::class)
        updateApi?.clearUpdateListener()
    }

    /**
     * Keeps the activity and the model until onResult is called, and uses that activity as the
     * context for the rebuilt rows.
     */
    class UpdateCallback(private val activity: Activity, private val model: AboutViewModel) : UpdateListener {
        override fun onResult(newVersion: String) {
            // onResult gives no guarantee about its thread, and LiveData.value may only be set on
            // the main thread, hence Dispatchers.Main. Launching in viewModelScope means the
            // rebuild is cancelled once the model is cleared.
            model.viewModelScope.launch(Dispatchers.Main) {
                // Project mode availability is checked again, so the debug rows follow the current
                // registration and not the value seen in loadItems.
                model.aboutItems.value = model.buildItems(activity, ServiceLocator.get(ProjectModeApi::class) != null, newVersion)
            }
        }
    }
}
