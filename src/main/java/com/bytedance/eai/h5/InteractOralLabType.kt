/*
 * Declares five constant labels with no fields or methods.
 */
package com.bytedance.eai.h5

enum class InteractOralLabType {
    AILAB_CN,
    AILAB_EN,
    ASR_CN,
    OEE_EN,
    UNKNOW;
}
