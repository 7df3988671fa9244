package com.edu.android.lego.bean

import com.google.gson.annotations.SerializedName

/// 统计数据结果
data class StatisticResult(
        /// 唯一 id
        @SerializedName("unique_id") val uniqueId: String = "",
        /// 点击次数
        @SerializedName("click_count") val clickCount: Int = 0
)
