/*
 * Enum with two constants, CopyWeChat and CopyCode, naming a kind of copy.
 */
package com.bytedance.eai.guix.widget

enum class CopyType {
    CopyWeChat,
    CopyCode
}
