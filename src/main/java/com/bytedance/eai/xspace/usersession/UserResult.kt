package com.bytedance.eai.xspace.usersession

import com.bytedance.eai.xspace.user.UserEntity

/**
 * 用户及其是否成功获取
 */
class UserResult @JvmOverloads constructor(@JvmField var user: UserEntity?, @JvmField var success: Boolean = true)
