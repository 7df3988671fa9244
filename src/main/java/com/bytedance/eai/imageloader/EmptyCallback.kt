package com.bytedance.eai.imageloader

/**
 * Internal class with no members that implements the a_2 interface with Any.
 */
internal class EmptyCallback : com.c.a.a.a_2<Any>
