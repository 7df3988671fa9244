package com.renrazo.campai.xspace.event

import com.bytedance.eai.xspace.user.UserEntity

/** Posted on the message bus when a user logged in, with that user. */
class LoginSuccessEvent(@JvmField val user: UserEntity?)
