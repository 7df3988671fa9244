/*
 * Abstract source of index titles, looked up by position, and of how many indexes exist.
 */
package com.bytedance.eai.uikit.indexbar.suspension

abstract class SuspensionIndexProvider {
    abstract fun getIndexTitle(index: Int): String
    abstract fun getIndexCount(): Int
}
