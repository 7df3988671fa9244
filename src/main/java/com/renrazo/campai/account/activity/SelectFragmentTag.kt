/*
 * Names two fragment choices, ONE_KEY and Mobile; the enum carries no data.
 */
package com.renrazo.campai.account.activity

public enum class SelectFragmentTag {
    ONE_KEY,
    Mobile
}
