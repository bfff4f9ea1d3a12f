package app.withdraw

import app.bootstrap.NetworkConfig
import com.mivono.data_core.model.BaseEntity
import com.quaroza.jnhy.entity.WithdrawData
import com.quaroza.jnhy.entity.WithdrawRecord
import va.b_2

object WithdrawApiLocator : WithdrawApi {
    val service: WithdrawApi by lazy {
        NetworkConfig.bpRetrofit.d(WithdrawApi::class.java)
    }

    override fun fetchPage(): b_2<BaseEntity<WithdrawData>> {
        return service.fetchPage()
    }

    override fun fetchRecords(): b_2<BaseEntity<List<WithdrawRecord>>> {
        return service.fetchRecords()
    }

    override fun submitWithdrawSigned(sign: String, productId: Int): b_2<BaseEntity<Any>> {
        return service.submitWithdrawSigned(sign, productId)
    }
}
