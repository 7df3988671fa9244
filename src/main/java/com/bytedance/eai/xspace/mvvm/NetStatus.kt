package com.bytedance.eai.xspace.mvvm

/**
 * Fields are var, so an instance can be changed in place.
 */
data class NetStatus(var status: Status = Status.LOAD_START, var msg: String = "",var isFirsLoad:Boolean = true)
