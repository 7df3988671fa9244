/*
 * Captures List<StatisticResult> as a TypeToken so Gson can deserialize statistic arrays.
 */
package com.edu.android.lego.jsbridge

import com.edu.android.lego.bean.StatisticResult
import com.google.gson.reflect.TypeToken

internal class BeanListTypeToken : TypeToken<List<StatisticResult>>()
