/*
 * Holds one shared Gson instance, created once when the object first loads.
 */
package com.edu.android.lego.gson

import com.google.gson.Gson

object GsonHolder {
    val gson: Gson = Gson()
}
