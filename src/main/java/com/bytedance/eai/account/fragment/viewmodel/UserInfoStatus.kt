/*
 * States for the settings screen, mostly the result of an avatar upload.
 */
package com.bytedance.eai.account.fragment.viewmodel

enum class UserInfoStatus {
    INIT,
    USER_UPLOAD_IMAGE_SUCCESS,
    USER_UPLOAD_IMAGE_FAIL
}
