/*
 * Reads values from the application's manifest meta-data through the PackageManager and caches the
 * whole bundle in a process-wide field, so later lookups skip the PackageManager.
 */
package com.bytedance.eai.arch.common

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle

object MetaDataReader {
    private var metaData: Bundle? = null

    private fun readMetaData(context: Context?, keyName: String): Any? {
        // Once the bundle is cached, the context is ignored.
        metaData?.run {
            return get(keyName)
        }
        context?:return null
        try{
            val ai: ApplicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            metaData=ai.metaData
            // If the app declares no meta-data, the bundle is null and !! throws; the catch
            // returns null and the next call fetches again.
            return metaData!!.get(keyName)
        } catch(e: Exception) {
            // Meta-data unavailable; fall through to null.
        }
        return null
    }

    /**
     * A missing key yields null, and a non-string value throws ClassCastException.
     */
    fun getMetaString(context: Context?, keyName: String): String? = readMetaData(context, keyName) as String?
}
