package task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Runs a block on the scope's main dispatcher after a delay; cancelled with the scope.
 */
object DelayedTask {

    fun run(scope: CoroutineScope, delayMillis: Long, block: () -> Unit): Job =
        scope.launch {
            delay(delayMillis)
            block()
        }

    fun schedule(scope: CoroutineScope, delayMillis: Long, block: () -> Unit): Job = run(scope, delayMillis, block)

    // Money texts of the invite and withdraw pages.
    private val moneyFormat = DecimalFormat("#.##").apply { roundingMode = RoundingMode.HALF_DOWN }

    /** Income already in yuan. */
    fun formatIncome(income: Number): String = moneyFormat.format(income)

    /** Reward limits come in 1/10000 yuan, e.g. 1880000 reads "188". */
    fun formatReward(reward: Int): String = moneyFormat.format(reward / 10000f)

    fun formatMoney(money: Int): String = formatReward(money)

    /** Amounts in fen, shown in yuan with two decimals, e.g. 30 reads "0.30". */
    fun amountInYuan(fen: Int): String = String.format("%.2f", fen / 100f)
}
