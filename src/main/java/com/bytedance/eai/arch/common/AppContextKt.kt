package com.bytedance.eai.arch.common

import android.app.Application
import android.content.res.Resources
import com.bytedance.eai.arch.ApplicationHolder

/**
 * Function forms of the application accessors; AppContextProps.kt has the property forms.
 */
fun getAppContext(): Application = ApplicationHolder.getApplication

fun getRes(): Resources = getAppContext().resources

/** Width of the application's display in px. */
fun getScreenWidth(): Int = getRes().displayMetrics.widthPixels

/** Height of the application's display in px. */
fun getScreenHeight(): Int = getRes().displayMetrics.heightPixels
