package com.renrazo.campai.xspace.event

import com.bytedance.eai.xspace.user.UserEntity

/** Posted on the message bus when the user logged out, with that user. */
class LogoutEvent(@JvmField val user: UserEntity?)
