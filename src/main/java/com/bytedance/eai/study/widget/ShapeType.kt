/*
 * Marker annotation, kept only in source and dropped at compile time.
 */
package com.bytedance.eai.study.widget

@Retention(AnnotationRetention.SOURCE)
annotation class ShapeType
