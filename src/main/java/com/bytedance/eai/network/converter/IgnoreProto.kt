package com.bytedance.eai.network.converter

/**
 * Marks a response class the protobuf converter leaves alone (and NetCacheManager never builds
 * from cache); such a class is read by the next converter, JSON.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreProto
