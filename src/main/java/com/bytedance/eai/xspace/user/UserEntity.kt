/*
 * Holds one user's profile as mutable properties that default to empty strings, zero or false,
 * except hasLanding. equals and hashCode compare all eleven properties, and toString prints every
 * one of them.
 */
package com.bytedance.eai.xspace.user

import java.io.Serializable

class UserEntity : Keepable, Serializable {

    /**
     * The custom setter only stores the value, so it acts like a plain property.
     */
    var userId: String = ""
        set(value) {
            field = value
        }
    var birthday: String = ""
        set(value) {
            field = value
        }
    var gender: Int = 0
    var studylevel: String = ""
    var grade: Int = 0
    var nickName: String = ""
    var avatarUrl: String = ""
        set(url) {
            field = url
        }
    var mobile: String = ""
    /**
     * This is the only flag that defaults to true.
     */
    var hasLanding: Boolean = true
    var newUser:Boolean = false
    var oldUserId: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so an instance of a subclass never equals a UserEntity, even
        // with identical fields.
        if (javaClass != other?.javaClass) return false

        other as UserEntity

        if (userId != other.userId) return false
        if (birthday != other.birthday) return false
        if (gender != other.gender) return false
        if (studylevel != other.studylevel) return false
        if (grade != other.grade) return false
        if (nickName != other.nickName) return false
        if (avatarUrl != other.avatarUrl) return false
        if (mobile != other.mobile) return false
        if (hasLanding != other.hasLanding) return false
        if (newUser != other.newUser) return false
        if (oldUserId != other.oldUserId) return false

        return true
    }

    /**
     * Folds each field in the same order as equals, with multiplier 31, so equal objects hash
     * equally. Because every property is var, changing one after the object is used as a hash key
     * breaks lookup.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + birthday.hashCode()
        result = 31 * result + gender
        result = 31 * result + studylevel.hashCode()
        result = 31 * result + grade
        result = 31 * result + nickName.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + mobile.hashCode()
        // Booleans add 1231 for true and 1237 for false, while Int fields add in directly.
        result = 31 * result + hasLanding.hashCode()
        result = 31 * result + newUser.hashCode()
        result = 31 * result + oldUserId.hashCode()
        return result
    }

    override fun toString(): String {
        // The label studyLevel is printed for the studylevel property.
        return "UserEntity(userId='$userId', birthday='$birthday', gender=$gender, studyLevel=$studylevel, grade=$grade, nickName='$nickName', avatarUrl='$avatarUrl', mobile='$mobile', hasLanding=$hasLanding, newUser=$newUser, oldUserId='$oldUserId')"
    }


}
