package com.renrazo.campai.xspace.event

/** Posted on the message bus when the user left the login page without logging in. */
class LoginCancelEvent
