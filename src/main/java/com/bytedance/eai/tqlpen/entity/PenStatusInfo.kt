package com.bytedance.eai.tqlpen.entity

/** The pen's reply to a status request: battery percent and whether it is charging. */
data class PenStatusInfo(val power: Int, val charging: Boolean)
