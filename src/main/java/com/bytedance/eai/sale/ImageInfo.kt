package com.bytedance.eai.sale

/**
 * An image of a sale card: its URL.
 */
class ImageInfo(val url: String)
