/*
 * Callback interface for a successful profile update, carrying no result data.
 */
package com.bytedance.eai.account.fragment.viewmodel

interface ProfileUpdateListener {
    /**
     * 用户个人信息更新成功的回调
     */
    fun onSuccess()

}
