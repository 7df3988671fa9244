/*
 * Keeps the login screen's launch options and which login fragment is currently selected, and
 * survives configuration changes as a ViewModel. LoginActivity calls parseIntent once in onCreate,
 * then reads and writes the selected tag as the user moves between the one-key and mobile screens.
 */
package com.bytedance.eai.account.activity

import android.content.Intent
import android.os.Bundle
import com.bytedance.eai.xspace.mvvm.BaseViewModel

class LoginViewModel : BaseViewModel() {
    private var closeApp = false
    /**
     * Starts as ONE_KEY. LoginActivity sets it again in initFragments to match the first fragment
     * shown.
     */
    private var selectedTag: SelectFragmentTag = SelectFragmentTag.ONE_KEY
    var enterFrom: String = ""

    fun parseIntent(intent: Intent?, savedInstanceState: Bundle?) {
        // Extras that are present must have the right types, because the casts throw for any other
        // type. Extras that are absent leave the fields unchanged.
        if (intent?.extras?.get("close_app") != null) {
            closeApp = intent.extras?.get("close_app") as Boolean
        }
        if (intent?.extras?.get("enter_from") != null) {
            enterFrom = intent.extras?.get("enter_from") as String
        }
    }

    fun getSelectedTag(): SelectFragmentTag {
        return selectedTag
    }

    fun setSelectedTag(tag: SelectFragmentTag) {
        this.selectedTag = tag
    }

    fun syncTag() {
        val tag = selectedTag
    }

}
