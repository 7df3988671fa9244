/*
 * Says which content the sale page has: courses, only banners, or neither.
 */
package com.bytedance.eai.sale

enum class EmptyPageInfo {
    HAS_COURSE, HAS_BANNER, HAS_NOTHING
}
