package com.renrazo.campai.account.interceptor

import com.bytedance.eai.account.config2.PassportErrorInterceptor
import com.bytedance.retrofit2.c.a_2

/** The renrazo account service's network interceptor: the app's passport error handling. */
class AccountInterceptor : a_2 by PassportErrorInterceptor()
