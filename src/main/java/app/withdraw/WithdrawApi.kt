package app.withdraw

import com.mivono.data_core.model.BaseEntity
import com.quaroza.jnhy.entity.WithdrawData
import com.quaroza.jnhy.entity.WithdrawRecord
import va.b_2
import ya.f_2
import ya.i_2
import ya.o_2
import ya.t_2

interface WithdrawApi {

    /** 获取提现数据 */
    @f_2("cooperation/cash/page")
    fun fetchPage(): b_2<BaseEntity<WithdrawData>>

    /** 获取提现记录 */
    @f_2("cooperation/cash/record")
    fun fetchRecords(): b_2<BaseEntity<List<WithdrawRecord>>>

    /** 提交提现申请 */
    @o_2("cooperation/cash")
    fun submitWithdrawSigned(
        @i_2("sign") sign: String,
        @t_2("productId") productId: Int
    ): b_2<BaseEntity<Any>>

    companion object
}
