package com.bytedance.eai.guix.util

import android.view.View
import com.ss.android.common.applog.AppLogNewUtils
import org.json.JSONObject

/** Logs that this view was shown to the child (the analytics "expose" event), named by its id. */
fun View.exposeEvent() {
    val name = if (id == View.NO_ID) javaClass.simpleName else runCatching { resources.getResourceEntryName(id) }.getOrDefault(id.toString())
    AppLogNewUtils.onEventV3ForStatistics("view_expose", JSONObject().put("view", name))
}
