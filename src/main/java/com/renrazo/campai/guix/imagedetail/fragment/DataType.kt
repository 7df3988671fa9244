/*
 * Marks whether detail images are local URIs, which can be deleted, or remote URLs.
 */
package com.renrazo.campai.guix.imagedetail.fragment

enum class DataType{
    TYPE_URI,
    TYPE_URL
}
