/*
 * Pairs a Status with a message, defaulting to INIT and an empty string.
 */
package com.bytedance.eai.account.fragment

data class LoginStatus(var status: Status = Status.INIT, var msg: String = "")
