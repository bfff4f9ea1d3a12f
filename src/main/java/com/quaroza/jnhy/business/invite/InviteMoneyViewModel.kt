/*
 * Backs the invite-money screen with read-only LiveData texts and images. They start from zero
 * placeholders and from the current user's code, nickname and avatar in GlobalInstance. Three
 * lazily built use cases run on viewModelScope to fetch invite statistics, the share URL and the
 * first page of friends. On success each writes formatted strings into the private MutableLiveData
 * behind those views; on failure each passes the error to postException. The screen has to call
 * requestShareUrl, loadFriends and loadInviteData itself.
 */
package com.quaroza.jnhy.business.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivono.base.vm.BaseViewModel
import com.quaroza.jnhy.R
import com.quaroza.jnhy.entity.InviteDataModel
import com.quaroza.jnhy.global.GlobalInstance
import app.friends.FriendsListUseCase
import app.friends.InviteDataUseCase
import app.friends.InviteRepository
import app.invite.GetShareUrlUseCase
import app.invite.UserRepository
import java.math.RoundingMode
import java.text.DecimalFormat

class InviteMoneyViewModel : BaseViewModel() {
  /**
   * Prints at most two decimals and drops trailing zeros, so 1.5f prints "1.5" and 2.0f prints
   * "2"; HALF_DOWN only changes the result on an exact tie at the third decimal.
   */
  val decimalFormat = DecimalFormat("#.##").apply {
    roundingMode = RoundingMode.HALF_DOWN
  }
  private val _inviteData = MutableLiveData<InviteDataModel>()
  val inviteDataLive: LiveData<InviteDataModel> = _inviteData

  /**
   * This value, the nickname and the avatar are read from GlobalInstance once, when the view model
   * is built, so a later change of user does not update them.
   */
  private val _inviteCodeText =
    MutableLiveData<String>().apply { value = "我的邀请码：" + GlobalInstance.userId }
  val inviteCodeTextLive: LiveData<String> = _inviteCodeText
  private val _nicknameLive = MutableLiveData<String>().apply { value = GlobalInstance.user?.nickName }
  val nicknameLive: LiveData<String> = _nicknameLive
  private val _validPrenticeDescLive = MutableLiveData<String>()
  val validPrenticeDescLive: LiveData<String> = _validPrenticeDescLive
  private val _avatarUrl = MutableLiveData<String>().apply { value = GlobalInstance.user?.photoUrl }
  val avatarLive: LiveData<String> = _avatarUrl
  private val _friend0AvatarLive = MutableLiveData<String>()
  val friend0AvatarLive: LiveData<String> = _friend0AvatarLive
  private val _friend1AvatarLive = MutableLiveData<String>()
  val friend1AvatarLive: LiveData<String> = _friend1AvatarLive
  private val friend2AvatarLive = MutableLiveData<String>()
  private val _friend0NameLive = MutableLiveData<String>()
  val friend0NameLive: LiveData<String> = _friend0NameLive
  private val _friend1NameLive = MutableLiveData<String>()
  val friend1NameLive: LiveData<String> = _friend1NameLive
  private val _shareUrlLive = MutableLiveData<String>()
  val shareUrlLive: LiveData<String> = _shareUrlLive
  /**
   * These are placeholders until loadInviteData succeeds; a failed load leaves them showing zero.
   */
  private val _friendCountLive =
    MutableLiveData<String>().apply { value = "好友人数：0人" }
  val friendCountTextLive: LiveData<String> = _friendCountLive
  private val myFriendsCountLive =
    MutableLiveData<String>().apply { value = "我的好友：0位" }
  private val incomeAmountLive = MutableLiveData<String>().apply { value = "0" }
  private val _conditionContentLive =
    MutableLiveData<String>().apply { value = getFormattedString(R.string.near_week_performance, 0) }
  val conditionText1Live: LiveData<String> = _conditionContentLive
  private val _reward0Live = MutableLiveData<String>().apply { value = "最高得0元" }
  val highestReward1Live: LiveData<String> = _reward0Live
  private val _reward1Live = MutableLiveData<String>().apply { value = "最高得0元" }
  val highestReward2Live: LiveData<String> = _reward1Live
  private val _conditionContent1Live =
    MutableLiveData<String>().apply { value = getFormattedString(R.string.near_month_performance, 0) }
  val conditionText2Live: LiveData<String> = _conditionContent1Live

  // 邀请数据
  private val inviteDataUseCase by lazy {
    // Each use case is built on the first call of its request method; this one and friendsUseCase
    // both get their repository from InviteRepository.RepositoryHolder.
    InviteDataUseCase(InviteRepository.RepositoryHolder.getRepository())
  }

  // 分享地址
  private val shareUrlUseCase by lazy {
    GetShareUrlUseCase(UserRepository.UserRepositoryHolder.instance.getRepository())
  }

  // 好友列表
  private val friendsUseCase by lazy {
    FriendsListUseCase(InviteRepository.RepositoryHolder.getRepository())
  }

  fun requestShareUrl() {
    // Only a non-null url is published, so a response without one keeps the previous value; value
    // is set directly, so this callback must run on the main thread.
    shareUrlUseCase(Unit, viewModelScope, {
      it.fold(::postException) { shareUrl ->
        shareUrl.url?.let { url -> _shareUrlLive.value = url }
        shareUrl
      }
    })
  }

  fun loadFriends() {
    // Asks for page 1 with at most three entries, one for each avatar slot filled below.
    friendsUseCase(
      HashMap<String, Any>().apply {
        put("pageIndex", 1)
        put("pageSize", 3)
        put("status", 2)
      },
      viewModelScope
    ) {
      it.fold(::postException) { friendsModel ->
        friendsModel.friendList?.let {
          // Slots fill by index: a two-entry list sets slots 0 and 1 and leaves slot 2 as it was,
          // and a null list changes nothing.
          if (it.size > 0) {
            _friend0AvatarLive.value = it[0].prenticeImg
            _friend0NameLive.value = it[0].prenticeName
          }
          if (it.size > 1) {
            _friend1AvatarLive.value = it[1].prenticeImg
            _friend1NameLive.value = it[1].prenticeName
          }
          if (it.size > 2) {
            friend2AvatarLive.value = it[2].prenticeImg
          }
        }
        friendsModel
      }
    }
  }

  fun loadInviteData() {
    inviteDataUseCase(Unit, viewModelScope) {
      // The whole model goes to inviteDataLive first, then each derived text is rebuilt from it;
      // both condition texts use validCondition with different string resources.
      it.fold(::postException) { inviteDataModel ->
        _inviteData.value = inviteDataModel
        _validPrenticeDescLive.value = inviteDataModel.validPrenticeDesc
        // 好友人数
        _friendCountLive.value = "好友人数：${inviteDataModel.friendCount}人"

        myFriendsCountLive.value = "我的好友：${inviteDataModel.friendCount}位"
        // 收益金额
        incomeAmountLive.value = decimalFormat.format(inviteDataModel.income)
        // 条件 1 有效徒弟数
        _conditionContentLive.value =
          getFormattedString(R.string.near_week_performance, inviteDataModel.validCondition)
        // 条件 2 有效徒弟数
        _conditionContent1Live.value =
          getFormattedString(R.string.near_month_performance, inviteDataModel.validCondition)
        // 有效徒弟数 1,2对应的 奖励金额设置
        inviteDataModel.newCoopConf?.apply {
          // Limits are divided by 10000 before formatting, so a firstLimit of 15000 gives
          // "最高得1.5元"; if newCoopConf is null, both rewards keep their placeholder.
          _reward0Live.value = "最高得${decimalFormat.format(firstLimit / 10000f)}元"
          _reward1Live.value = "最高得${decimalFormat.format(secondLimit / 10000f)}元"
        }
        inviteDataModel
      }
    }
  }
}
