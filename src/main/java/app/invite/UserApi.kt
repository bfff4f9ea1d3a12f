package app.invite

import com.mivono.data_core.model.BaseEntity
import com.quaroza.jnhy.entity.ShareUrl
import com.quaroza.jnhy.entity.UserMessage
import va.b_2
import ya.f_2

interface UserApi {
    @f_2("user/message")
    fun getUserMessage(): b_2<BaseEntity<UserMessage>>

    @f_2("invite/shareUrl")
    fun getShareUrl():b_2<BaseEntity<ShareUrl>>
}
