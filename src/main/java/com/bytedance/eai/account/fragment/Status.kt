/*
 * Login stages read from loginStatus; the one-key fragment acts on four.
 */
package com.bytedance.eai.account.fragment

enum class Status {
    INIT, SHOW_LOADING, HIDDEN_LOADING, NEXT_PAGE, LOGIN_SUCCESS, UPDATE_WAIT_TIME, NEED_CAPTCHA,
}
