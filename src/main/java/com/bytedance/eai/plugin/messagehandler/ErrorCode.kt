/*
 * Status values for a reply's code field; success is 1 and failure is 0.
 */
package com.bytedance.eai.plugin.messagehandler

enum class  ErrorCode(val value: Int) {
    FAILURE(0),
    SUCCESS(1),
    UNAUTHORIZED(-1),
    NOEXIST(-2);
}
