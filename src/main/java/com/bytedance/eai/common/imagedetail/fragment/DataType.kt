/*
 * Names the two image sources: local content URIs, or remote URLs given as fragment arguments.
 */
package com.bytedance.eai.common.imagedetail.fragment

enum class DataType {
    TYPE_URI,
    TYPE_URL
}
