/*
 * Keeps no state and only reports clicks: reportButtonClick sends a click_button event whose JSON
 * extra always has page_name "home" and the given button_type.
 */
package com.bytedance.eai.study.home

import android.content.Intent
import android.os.Bundle

import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.event.EventReporter

import org.json.JSONObject

class DateTaskViewModel : BaseViewModel() {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Empty body, so the fragment's call in onCreate has no effect here.
     */
    override fun handleIntent(intent: Intent?, bundle: Bundle?){  }
   fun reportButtonClick(buttonType: String) {
       if (PatchProxy.proxy(
               arrayOf(buttonType),
               this,
               changeQuickRedirect,
               false,
               10239
           ).isSupported
       ) {
           return
       }
        // For "check" the extra is {"page_name":"home","button_type":"check"}.
        val extra = JSONObject()
        extra.put("page_name", "home")
        extra.put("button_type", buttonType)
        EventReporter.onEvent("click_button", extra)
    }
}
