/*
 * A single object that implements WithdrawApi by forwarding each call to a Retrofit-generated
 * service, so callers can use the object directly.
 */
package app.withdraw

import app.bootstrap.NetworkConfig
import com.mivono.data_core.model.BaseEntity
import com.quaroza.jnhy.entity.WithdrawData
import com.quaroza.jnhy.entity.WithdrawRecord
import retrofit2.Call

object WithdrawApiLocator : WithdrawApi {
    /**
     * Built on first access from NetworkConfig.BP_RETROFIT. By default, lazy synchronizes this
     * creation, so only one instance is built.
     */
    val service: WithdrawApi by lazy {
        NetworkConfig.BP_RETROFIT.create(WithdrawApi::class.java)
    }

    override fun fetchPage(): Call<BaseEntity<WithdrawData>> {
        return service.fetchPage()
    }

    override fun fetchRecords(): Call<BaseEntity<List<WithdrawRecord>>> {
        return service.fetchRecords()
    }

    override fun submitWithdrawSigned(sign: String, productId: Int): Call<BaseEntity<Any>> {
        return service.submitWithdrawSigned(sign, productId)
    }
}
