package com.quaroza.jnhy.business.withdraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.withdraw.WithdrawDataUseCase
import app.withdraw.WithdrawRecordsUseCase
import app.withdraw.WithdrawRepository
import app.withdraw.WithdrawUseCase
import com.mivono.base.vm.BaseViewModel
import com.quaroza.jnhy.entity.WithdrawData
import com.quaroza.jnhy.entity.WithdrawRecord
import java.math.RoundingMode
import java.text.DecimalFormat

class WithdrawViewModel : BaseViewModel() {

    /** At most two decimals, no trailing zeros. */
    val moneyFormat = DecimalFormat("#.##").apply {
        roundingMode = RoundingMode.HALF_DOWN
    }

    private val _records = MutableLiveData<List<WithdrawRecord>>()
    val records: LiveData<List<WithdrawRecord>> = _records

    private val _page = MutableLiveData<WithdrawData>()
    val page: LiveData<WithdrawData> = _page

    private val repository by lazy { WithdrawRepository.Impl() }

    private val recordsUseCase by lazy {
        WithdrawRecordsUseCase(repository)
    }

    private val pageUseCase by lazy { WithdrawDataUseCase(repository) }

    private val withdrawUseCase by lazy { WithdrawUseCase(repository) }

    fun loadPage() {
        pageUseCase(Unit, viewModelScope) {
            it.fold(::postException) { data -> _page.value = data }
        }
    }

    /** Submits the withdrawal, then reloads the page so the new balance shows. */
    fun withdraw(productId: Int) {
        withdrawUseCase(productId, viewModelScope) {
            it.fold(::postException) { loadPage() }
        }
    }

    fun loadRecords() {
        recordsUseCase(Unit, viewModelScope) {
            it.fold(::postException) { list ->
                _records.value = list
            }
        }
    }
}
