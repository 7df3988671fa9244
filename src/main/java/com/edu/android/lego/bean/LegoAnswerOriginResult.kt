/*
 * Gson-mapped answer record: each field binds by @SerializedName to a snake_case JSON key, all are
 * nullable, and status stays untyped as Any.
 */
package com.edu.android.lego.bean

import com.google.gson.annotations.SerializedName

data class AnswerOriginResult(
        @SerializedName("submit_type") val submitType: String?,
        @SerializedName("questions") val userQuestions: String?,
        @SerializedName("status") val status: Any?,
        @SerializedName("page_index") val pageIndex: Int?,
        @SerializedName("user_answer") val userAnswer: String?,
        @SerializedName("question_source") val questionSource: Int?
)
