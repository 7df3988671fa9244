package com.bytedance.eai.sale

/**
 * The header of the sale tab: the greeting title, the line under it and the child's avatar URL.
 */
class UserTopInfo(val title: String, val subTitle: String, val avatarUrl: String)
