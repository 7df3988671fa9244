/*
 * The three stages of a load: started, succeeded or failed.
 */
package com.bytedance.eai.xspace.mvvm

enum class Status {

    LOAD_START,

    LOAD_SUCCESS,

    LOAD_FAILED

}
