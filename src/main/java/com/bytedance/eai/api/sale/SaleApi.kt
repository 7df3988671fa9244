/*
 * Exposes, through an IService lookup, the Fragment class for the sale tab; callers get a class,
 * not an instance.
 */
package com.bytedance.eai.api.sale

import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService

interface SaleApi : IService {
    fun saleTabFragment(): Class<out Fragment>
}
