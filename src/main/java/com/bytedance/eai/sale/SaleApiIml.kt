/*
 * Implements SaleApi by supplying SaleFragment as the sale tab's fragment class.
 */
package com.bytedance.eai.sale

import androidx.fragment.app.Fragment

import com.bytedance.eai.api.sale.SaleApi

class SaleApiIml : SaleApi {
    override fun saleTabFragment(): Class<out Fragment> = SaleFragment::class.java
}
