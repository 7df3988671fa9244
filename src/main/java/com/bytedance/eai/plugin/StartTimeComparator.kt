/*
 * Orders SongRecordReqItem values by ascending startTime; arguments of any other type throw
 * ClassCastException.
 */
package com.bytedance.eai.plugin

import com.bytedance.eai.api.SongRecordReqItem
import java.util.Comparator

class StartTimeComparator<T>:Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
       return compareValues((o1 as SongRecordReqItem).startTime, (o2 as SongRecordReqItem).startTime)
    }
}
