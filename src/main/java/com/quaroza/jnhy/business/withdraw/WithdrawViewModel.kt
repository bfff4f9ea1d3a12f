package com.quaroza.jnhy.business.withdraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.withdraw.WithdrawRecordsUseCase
import app.withdraw.WithdrawRepository
import com.mivono.base.vm.BaseViewModel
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

    private val recordsUseCase by lazy {
        WithdrawRecordsUseCase(WithdrawRepository.Impl())
    }

    fun loadRecords() {
        recordsUseCase(Unit, viewModelScope) {
            it.fold(::postException) { list ->
                _records.value = list
            }
        }
    }
}
