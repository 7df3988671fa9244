package com.renrazo.campai.xspace.event

import com.bytedance.eai.xspace.user.UserEntity

/** Posted on the message bus when the user's profile was refreshed, with the new user. */
class AccountRefreshEvent(@JvmField val user: UserEntity?)
