package com.bytedance.eai.network

/**
 * Error described by a numeric code and a message.
 */
interface ErrorInfo {
    //错误码
    val code: Int
    //错误信息
    val message: String
}
