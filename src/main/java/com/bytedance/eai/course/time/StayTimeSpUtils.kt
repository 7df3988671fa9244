/*
 * Keeps study intervals in shared preferences, one string list per login user and key, with each
 * entry stored as "start,end". Recording and removing both read the whole list through
 * getDurations, change it in memory and write it all back.
 */
package com.bytedance.eai.course.time

import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.arch.storage.SPUtils
import com.bytedance.news.common.service.manager.ServiceLocator

//sts -> 学习时长
object StayTimeSpUtils {
    /**
     * Fetched once when the object is first used, and nullable; every read and write goes through
     * a safe call, so all of them are skipped if it is null.
     */
    private var spUtils: SPUtils? = SPUtils.getInstance(ApplicationHolder.application, "lesson.study")

    //存储的key按登录用户区分
    private fun getUserKey(key: Long): String {
        // The user id and the key are joined as text, e.g. user 42 and key 7 give "427"; with no
        // account service, Kotlin string concatenation makes the prefix the text null.
        return (ServiceLocator.get(
            AccountApi::class
        ) as AccountApi?)?.getLoginUserId() + key
    }

    fun getDurations(key: Long): ArrayList<StudyDuration> {
        val userKey = getUserKey(key)
        val durations = ArrayList<StudyDuration>()
        spUtils?.getStringListValue(userKey)?.let { stringList ->
            stringList.forEach { item ->
                val splits = item.split(",")
                // Entries that do not split into exactly two parts are dropped.
                if (splits.size == 2) {
                    durations.add(StudyDuration(splits[0].toLong(), splits[1].toLong()))
                }
            }
        }
        return durations
    }

    fun recordDuration(key: Long, startTime: Long, endTime: Long) {
        // Non-positive times and spans of 500 ms or less are not stored, e.g. 1000 to 1500 is
        // dropped and 1000 to 1501 is kept.
        if (startTime <= 0 || endTime <= 0 || endTime - startTime <= 500) {
            //低于一定时长不进行统计。
            Logger2.warn(
                "StayTimeSpUtils", "Study_Time   setStudyDuration() ->  startTime:" + startTime +
                        "  endTime:" + endTime + "    time  too too short!!! return "
            )
            return
        }
        val duration = StudyDuration(startTime, endTime)
        val userKey = getUserKey(key)
        val durations = getDurations(key)
        durations.add(duration)
        val list = ArrayList<String>()
        durations.forEach {
            list.add("${it.startTime},${it.endTime}")
        }
        spUtils?.setStringListValue(userKey, list)
    }

    fun removeDurations(key: Long, reqList: ArrayList<StudyDuration>) {
        val spOriginList = getDurations(key)
        // Matching uses StudyDuration value equality, and since subtract yields a set, identical
        // stored intervals collapse to one when saved.
        val subSet = spOriginList.subtract(reqList)
        Logger2.error(
            "StayTimeSpUtils", "Study_Time , removeDurationTimeList() -->" +
                    " reqList.Size:${reqList.size}  spOriginList.size:${spOriginList.size}   subSet:${subSet.size}"
        )
        saveDurations(subSet, key)
    }

    private fun saveDurations(set: Set<StudyDuration>, key: Long) {
        val userKey = getUserKey(key)

        val list = ArrayList<String>()
        if (set.isNotEmpty()) {
            set.forEach {
                list.add("${it.startTime},${it.endTime}")
            }
        }

        spUtils?.setStringListValue(userKey, list)
    }
}
