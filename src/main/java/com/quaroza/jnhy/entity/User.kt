/*
 * User record whose id, wxCode and isRestricted also accept alternate JSON keys. save stores it as
 * JSON in MMKV under the class name, delete removes that key, and applyToAppUser copies profile
 * fields onto GlobalInstance.user.
 */
package com.quaroza.jnhy.entity

import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.model.BaseBean
import com.mivono.data_core.share.CoreMMKV
import com.quaroza.jnhy.global.GlobalInstance
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class User(
    @SerializedName(value = "id", alternate = ["userId"])
    var id: Int = 0, //userId
    var nickName: String? = null,
    var mobile: String? = null,
    var photoUrl: String? = null,
    var createTime: Long = 0,
    var accessKey: String = "",
    @SerializedName(value = "wxCode", alternate = ["unionId"])
    var wxCode: String = "",
    @SerializedName(value = "anonymousUser", alternate = ["isRestricted"])
    var isRestricted: Boolean = false,
    var isAnonymous: Boolean = false,
) : BaseBean(), Serializable {

    fun save() {
        // Every User shares this one key, so saving overwrites any earlier stored user.
        CoreMMKV.mmkv.encode(User::class.java.name, GsonHelper.toJson(this))
    }

    fun delete() {
        CoreMMKV.mmkv.removeValueForKey(User::class.java.name)
    }

    /**
     * Mutates the global user in place and returns it, or returns null and copies nothing when
     * there is none; id and isAnonymous are not copied.
     */
    fun applyToAppUser(): User? {
        return GlobalInstance.user?.also { newUser ->
            newUser.mobile = this.mobile
            newUser.photoUrl = this.photoUrl
            newUser.nickName = this.nickName
            newUser.createTime = this.createTime
            newUser.isRestricted = this.isRestricted
            newUser.wxCode = this.wxCode
            newUser.accessKey = this.accessKey
        }
    }
}
