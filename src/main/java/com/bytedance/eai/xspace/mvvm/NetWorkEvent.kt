/*
 * Holds a network load state, its error text and a first-load flag.
 */
package com.bytedance.eai.xspace.mvvm

data class NetWorkEvent(var status: NetWorkStatus = NetWorkStatus.NET_INIT, var errorTips: String = "", var isFirsLoad:Boolean = true)
