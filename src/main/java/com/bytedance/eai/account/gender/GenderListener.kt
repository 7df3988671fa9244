/*
 * Receives the gender code and label chosen in GenderDialog.
 */
package com.bytedance.eai.account.gender

interface GenderListener {
    fun onGenderSelected(gender: Int, genderText: String)
}
