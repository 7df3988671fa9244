package com.bytedance.eai.xspace.mvvm

/** A screen's load state as its view model posts it: the status and, on failure, the message to show. */
data class ViewState(val status: Status, val message: String? = null)
