/*
 * Copies user fields from two response models into a UserEntity. Each method writes into the
 * entity it is given, or into a new one when that is null, and returns that same non-null object.
 * Calling both methods on one entity merges their results, and the later call overwrites gender,
 * nickName and avatarUrl.
 */
package com.bytedance.eai.account.support

import com.bytedance.eai.xspace.user.UserEntity
import com.bytedance.edu.campai.model.nano.RespOfGetUserInfo
import com.bytedance.sdk.account.model.UserInfoData

object UserEntityMapper {
    fun mapUserDetail(entity: UserEntity?, user: RespOfGetUserInfo): UserEntity? {
        val target = entity ?: UserEntity()
        // Without userInfo, only hasLanding is written, and grade and studylevel are skipped even
        // when their sections exist.
        user.userInfo?.let { info ->
            target.gender = info.gender
            target.nickName = info.nickName
            if (user.userBusiness != null) {
                target.grade = user.userBusiness.grade
            }
            if (user.userLevel != null) {
                target.studylevel = user.userLevel.compositeLevelName
            }
            target.avatarUrl = info.avatarImg?.imageUrl ?: ""
        }
        target.hasLanding = user.hasLanding
        return target
    }

    fun mapBdUser(entity: UserEntity?, user: UserInfoData): UserEntity? {
        val target = entity ?: UserEntity()
        target.userId = user.userId.toString()
        target.mobile = user.mobile
        target.newUser = user.isNewUser
        // If rawData has no data object, the profile fields keep their earlier values. Keys
        // missing inside it become empty strings, or 0 for gender.
        val bdUserJson = user.rawData.optJSONObject("data")
        if (bdUserJson != null) {
            target.avatarUrl = bdUserJson.optString("avatar_url", "")
            target.nickName = bdUserJson.optString("name", "")
            target.gender = bdUserJson.optInt("gender", 0)
            target.birthday = bdUserJson.optString("birthday", "")
        }
        return target
    }
}
