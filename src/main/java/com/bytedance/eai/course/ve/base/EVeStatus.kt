/*
 * Declares four status constants, whose ordinals run from 0 for INIT to 3.
 */
package com.bytedance.eai.course.ve.base

enum class EVeStatus {
    INIT,
    LOAD_RESOURCE_COMPLETE,
    startConcatVideo,
    onCompileDone
}
