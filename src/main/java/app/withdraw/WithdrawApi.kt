/*
 * Retrofit service definition for the withdrawal endpoints. It has two GETs, one for the page data
 * and one for the record list, and a POST that sends a signature in a header and productId as a
 * query parameter.
 */
package app.withdraw

import com.mivono.data_core.model.BaseEntity
import com.quaroza.jnhy.entity.WithdrawData
import com.quaroza.jnhy.entity.WithdrawRecord
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface WithdrawApi {

    /** 获取提现数据 */
    @GET("cooperation/cash/page")
    fun fetchPage(): Call<BaseEntity<WithdrawData>>

    /** 获取提现记录 */
    @GET("cooperation/cash/record")
    fun fetchRecords(): Call<BaseEntity<List<WithdrawRecord>>>

    /** 提交提现申请 */
    @POST("cooperation/cash")
    fun submitWithdrawSigned(
        @Header("sign") sign: String,
        @Query("productId") productId: Int
    ): Call<BaseEntity<Any>>

    companion object
}
