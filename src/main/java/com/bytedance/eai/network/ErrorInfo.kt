/*
 * Contract for an error that exposes an integer code and a message.
 */
package com.bytedance.eai.network

interface ErrorInfo {
    //错误码
    fun getCode(): Int
    //错误信息
    fun getMessage(): String
}
