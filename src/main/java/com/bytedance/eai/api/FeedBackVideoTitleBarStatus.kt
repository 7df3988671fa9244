/*
 * Lists the states a feedback video's title bar can take: default, close or hidden.
 */
package com.bytedance.eai.api

enum class FeedBackVideoTitleBarStatus {
    DEFAULT,
    CLOSE,
    HIDE
}
