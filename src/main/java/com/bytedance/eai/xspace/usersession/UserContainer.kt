/*
 * Holds one nullable, mutable UserEntity reference as a plain Java field.
 */
package com.bytedance.eai.xspace.usersession

import com.bytedance.eai.xspace.user.UserEntity

class UserContainer(@JvmField var user: UserEntity?)
