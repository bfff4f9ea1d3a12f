/*
 * Decides from an ID number's birth date whether the user is an adult, stores the answer in
 * App.isAdult, and for minors opens a RealNameTips page on the given activity outside the allowed
 * play hour. isAdultBirthday does the date comparison that checkRealName relies on. queryRealName
 * sends the Common.headers values through RealNameUseCase on the activity's lifecycle scope and,
 * depending on the result, opens a tips page or passes the failure to the activity.
 */
package realname

import androidx.lifecycle.lifecycleScope
import com.mivono.base.ui.NoBindActivity
import com.mivono.data_core.interceptor.Common
import com.quaroza.jnhy.application.App
import com.quaroza.jnhy.business.realname.RealNameMinorTips
import com.quaroza.jnhy.business.realname.RealNameTips
import app.network.base.ConfigRepository
import usecase.RealNameUseCase
import java.util.Calendar

object RealNameChecker {

    /**
     * Built on first access, so the repository instance is only fetched once queryRealName is
     * first called.
     */
    val realNameUseCase by lazy { RealNameUseCase(ConfigRepository.ConfigRepositoryHolder.instance) }

    /**
     * 检测身份证号对应的年龄规则
     * @return 是否需要显示实名认证提示
     */
    fun checkRealName(idNumber: String, activity: NoBindActivity): Boolean {
        // A 15-character number carries a two-digit year at indices 6 to 11, so "19" is prefixed;
        // an 18-character number carries yyyyMMdd at indices 6 to 13. For example, "20100715" at
        // index 6 of an 18-character number gives birthdayStr "20100715". Any other length falls
        // back to 20000101.
        val birthdayStr = when (idNumber.length) {
            15 -> "19${idNumber.substring(6, 12)}"
            18 -> idNumber.substring(6, 14)
            else -> "20000101"
        }

        // The adult result is stored in App.isAdult, so the branch below reads the flag
        // rather than a local value.
        App.isAdult = isAdultBirthday(birthdayStr)

        if (!App.isAdult) {
            // 未成年人仅可在 20 时至 21 时进行游戏
            val curHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // Outside hour 20 of Friday to Sunday the tips page is always shown. Inside it, it is
            // shown only until RealNameTips reports it has been seen.
            if (curHour != 20 || Calendar.getInstance().get(Calendar.DAY_OF_WEEK) in Calendar.MONDAY..Calendar.THURSDAY) {
                activity.navigateFragment(RealNameTips::class.java.name, {
                    RealNameTips(tips = "亲爱的玩家：\n由于您是未成年，仅可在周五、周六、周日和法定节假日每日20时至21时进行游戏，敬请谅解！")
                })
                return true
            } else {
                if (!RealNameTips.isShowTips) {
                    activity.navigateFragment(RealNameTips::class.java.name, {
                        RealNameTips(tips = "亲爱的玩家：\n由于您是未成年，仅可在周五、周六、周日和法定节假日每日20时至21时进行游戏，敬请谅解！")
                    })
                    return true
                }
            }
        }

        return false
    }

    /**
     * Returns false when the string is not 8 characters or a part fails to parse as a number.
     */
    fun isAdultBirthday(birthday: String): Boolean {
        var result = false
        if (birthday.length == 8) { // yyyyMMdd
            try {
                val birthdayYear = birthday.substring(0, 4).toInt()
                val birthdayMonth = birthday.substring(4, 6).toInt()
                val birthdayDay = birthday.substring(6).toInt()
                val birthdayC = Calendar.getInstance()
                // Calendar 的月份从 0 开始
                birthdayC.set(birthdayYear, birthdayMonth - 1, birthdayDay)
                val adultC = Calendar.getInstance()
                adultC.add(Calendar.YEAR, -18)
                // adultC is today minus 18 years, and a birthday on or before it counts as adult,
                // so someone turning 18 today is an adult.
                result = !adultC.before(birthdayC)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    fun showMinorTips(activity: NoBindActivity) {
        activity.navigateFragment(RealNameMinorTips::class.java.name, {
            RealNameMinorTips()
        })
    }

    fun queryRealName(activity: NoBindActivity) {
        realNameUseCase(hashMapOf(
            "product" to "jnhy",
            "os" to Common.headers["os"],
            "oaid" to Common.headers["oaid"],
            "ocpcDeviceId" to Common.headers["deviceId"],
            "mac" to Common.headers["mac"],
            "channel" to Common.headers["channel"],
            "version" to Common.headers["appVersion"],
            "androidId" to Common.headers["androidId"]
        ), activity.lifecycleScope) { result ->
            result.fold({
                activity.handleFailure(it)
            }, {
                // isShow is checked first; adultSymbol is compared with false, so a null value
                // opens no page.
                if (it.isShow) {
                    showMinorTips(activity)
                }  else if (it.adultSymbol == false) {
                    activity.navigateFragment(RealNameTips::class.java.name, {
                        RealNameTips(tips = "亲爱的玩家：\n由于您是未成年，仅可在周五、周六、周日和法定节假日每日20时至21时进行游戏，敬请谅解！")
                    })
                }
            })
        }
    }

}
