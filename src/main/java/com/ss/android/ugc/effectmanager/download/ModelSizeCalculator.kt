/*
 * Computes a size, as a Long, for a model from its info and fetch type.
 */
package com.ss.android.ugc.effectmanager.download

import com.ss.android.ugc.effectmanager.FetchModelType
import com.ss.android.ugc.effectmanager.model.ModelInfo

interface ModelSizeCalculator {
    fun calculateSize(modelInfo: ModelInfo, fetchModelType: FetchModelType): Long
}
