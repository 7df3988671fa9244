package com.bytedance.eai.xspace.mvvm

/**
 * Fields are var, so an instance can be changed in place. hasContent: the screen already shows
 * content, so a load state is drawn over it rather than in its place.
 */
data class NetStatus(var status: Status = Status.LOAD_START, var msg: String = "",var isFirsLoad:Boolean = true, var hasContent: Boolean = true)
