package com.bytedance.eai.arch.common

import android.content.Context

// dp to px in float, in the call form that passes a context (the density is the app's either way).

fun Int.toPxF(context: Context?): Float = toPxF()

fun Float.toPxF(context: Context?): Float = toPxF()
