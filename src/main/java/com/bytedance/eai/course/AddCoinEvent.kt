package com.bytedance.eai.course

/** Coins earned inside a placement-test scene, posted on the message bus. */
data class AddCoinEvent(val coin: Int)
