/*
 * Routes a layout resource id and the tag on an inflated root view to the matching generated
 * binding class. getDataBinder first maps the resource id to a small internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that id and checks the view's tag against the one
 * string expected for that layout before constructing the binding. getLayoutId goes the other way,
 * from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString names the
 * two binding variable ids. Every table is static and filled once during class initialization, and
 * collectDependencies lists the library mappers used alongside this one.
 */
package com.quaroza.jnhy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaroza.jnhy.databinding.ActivityMarketBindingImpl;
import com.quaroza.jnhy.databinding.ActivitySplashBindingImpl;
import com.quaroza.jnhy.databinding.FragmentAboutBindingImpl;
import com.quaroza.jnhy.databinding.FragmentFakeInstallBindingImpl;
import com.quaroza.jnhy.databinding.FragmentFakeVideoBindingImpl;
import com.quaroza.jnhy.databinding.FragmentFakeWithdrawBindingImpl;
import com.quaroza.jnhy.databinding.FragmentFriendsBindingImpl;
import com.quaroza.jnhy.databinding.FragmentInviteMoneyBindingImpl;
import com.quaroza.jnhy.databinding.FragmentLoginBindingImpl;
import com.quaroza.jnhy.databinding.FragmentMarketAboutBindingImpl;
import com.quaroza.jnhy.databinding.FragmentMarketDetailBindingImpl;
import com.quaroza.jnhy.databinding.FragmentMarketHomeBindingImpl;
import com.quaroza.jnhy.databinding.FragmentMarketMineBindingImpl;
import com.quaroza.jnhy.databinding.FragmentMarketRecyclerBindingImpl;
import com.quaroza.jnhy.databinding.FragmentMarketUnregisteredBindingImpl;
import com.quaroza.jnhy.databinding.FragmentMarketVideoBindingImpl;
import com.quaroza.jnhy.databinding.FragmentMarketWebBindingImpl;
import com.quaroza.jnhy.databinding.FragmentProfileBindingImpl;
import com.quaroza.jnhy.databinding.FragmentWithdrawBindingImpl;
import com.quaroza.jnhy.databinding.FragmentWithdrawRecordBindingImpl;
import com.quaroza.jnhy.databinding.MarketPrivacyAgreementBindingImpl;
import com.quaroza.jnhy.databinding.OverlayWechatBindingImpl;
import com.quaroza.jnhy.databinding.PopupLogoutBindingImpl;
import com.quaroza.jnhy.databinding.PopupPrivacyAgreementBindingImpl;
import com.quaroza.jnhy.databinding.PopupQrcodeBindingImpl;
import com.quaroza.jnhy.databinding.PopupStepBindingImpl;
import com.quaroza.jnhy.databinding.RealNameMinorTipsBindingImpl;
import com.quaroza.jnhy.databinding.RealNameTipsBindingImpl;
import com.quaroza.jnhy.databinding.RealNameVerifiedBindingImpl;
import com.quaroza.jnhy.databinding.UpgradeBindingImpl;
import com.quaroza.jnhy.databinding.UpgradeMustBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides five lookup methods of DataBinderMapper and keeps no instance state, so every instance
 * behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids lie between 1 and 36; the numbers of layouts no code uses are left out. 0 is
   * never used because SparseIntArray.get returns 0 for an absent key, and the "> 0" checks below
   * rely on that to mean the layout is not one of these.
   */
  private static final int LAYOUT_MARKETPRIVACYAGREEMENT = 2;

  /**
   * Changing one of these numbers moves its lookup entry and its case label together, since both
   * read the same constant.
   */
  private static final int LAYOUT_POPUPLOGOUT = 3;

  private static final int LAYOUT_POPUPPRIVACYAGREEMENT = 4;

  private static final int LAYOUT_REALNAMEMINORTIPS = 6;

  private static final int LAYOUT_REALNAMETIPS = 7;

  private static final int LAYOUT_REALNAMEVERIFIED = 8;

  private static final int LAYOUT_UPGRADE = 9;

  private static final int LAYOUT_UPGRADEMUST = 10;

  /**
   * Ids up to 36 continue the list. The switch only needs each value to be distinct.
   */
  private static final int LAYOUT_ACTIVITYMARKET = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_FRAGMENTABOUT = 14;

  private static final int LAYOUT_FRAGMENTFAKEINSTALL = 15;

  private static final int LAYOUT_FRAGMENTFAKEVIDEO = 16;

  private static final int LAYOUT_FRAGMENTFAKEWITHDRAW = 17;

  private static final int LAYOUT_FRAGMENTFRIENDS = 19;

  private static final int LAYOUT_FRAGMENTINVITEMONEY = 20;

  private static final int LAYOUT_FRAGMENTLOGIN = 21;

  private static final int LAYOUT_FRAGMENTMARKETABOUT = 22;

  private static final int LAYOUT_FRAGMENTMARKETDETAIL = 23;

  private static final int LAYOUT_FRAGMENTMARKETHOME = 24;

  private static final int LAYOUT_FRAGMENTMARKETMINE = 25;

  private static final int LAYOUT_FRAGMENTMARKETRECYCLER = 26;

  private static final int LAYOUT_FRAGMENTMARKETUNREGISTERED = 27;

  private static final int LAYOUT_FRAGMENTMARKETVIDEO = 28;

  private static final int LAYOUT_FRAGMENTMARKETWEB = 29;

  private static final int LAYOUT_FRAGMENTPROFILE = 30;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 32;

  private static final int LAYOUT_FRAGMENTWITHDRAWRECORD = 33;

  private static final int LAYOUT_OVERLAYWECHAT = 34;

  private static final int LAYOUT_POPUPQRCODE = 35;

  private static final int LAYOUT_POPUPSTEP = 36;

  /**
   * Keyed by R.layout resource ids and valued by the internal constants above. It holds 31
   * entries, so the 36 only presizes it. Being public and mutable, any put from elsewhere changes
   * which binding getDataBinder builds.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Each layout needs three entries kept in step: this put, a case in getDataBinder, and the tag
    // string in InnerLayoutIdLookup. Dropping this line makes getDataBinder return null for the
    // layout even though its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_privacy_agreement, LAYOUT_MARKETPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_logout, LAYOUT_POPUPLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_privacy_agreement, LAYOUT_POPUPPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.real_name_minor_tips, LAYOUT_REALNAMEMINORTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.real_name_tips, LAYOUT_REALNAMETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.real_name_verified, LAYOUT_REALNAMEVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upgrade, LAYOUT_UPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upgrade_must, LAYOUT_UPGRADEMUST);
    // Static initialization fills the table before any getDataBinder call on this class can read
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_market, LAYOUT_ACTIVITYMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fake_install, LAYOUT_FRAGMENTFAKEINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fake_video, LAYOUT_FRAGMENTFAKEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fake_withdraw, LAYOUT_FRAGMENTFAKEWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_money, LAYOUT_FRAGMENTINVITEMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_about, LAYOUT_FRAGMENTMARKETABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_detail, LAYOUT_FRAGMENTMARKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_home, LAYOUT_FRAGMENTMARKETHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_mine, LAYOUT_FRAGMENTMARKETMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_recycler, LAYOUT_FRAGMENTMARKETRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_unregistered, LAYOUT_FRAGMENTMARKETUNREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_video, LAYOUT_FRAGMENTMARKETVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_web, LAYOUT_FRAGMENTMARKETWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_record, LAYOUT_FRAGMENTWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlay_wechat, LAYOUT_OVERLAYWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_qrcode, LAYOUT_POPUPQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_step, LAYOUT_POPUPSTEP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that was never put, so a layout not listed here skips
    // the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case. A missing tag throws before any case is
      // tried, so the IllegalArgumentException messages below always report a non-null tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: for R.layout.popup_step the table gives 36. The LAYOUT_POPUPSTEP case accepts
      // only "layout/popup_step_0" and returns a PopupStepBindingImpl for the given component and
      // view.
      switch(localizedLayoutId) {
        case  LAYOUT_MARKETPRIVACYAGREEMENT: {
          // equals is called on the literal, so the throw below is reached by a tag that is not a
          // String, or by a String naming another layout or suffix, such as
          // "layout/market_privacy_agreement_1".
          if ("layout/market_privacy_agreement_0".equals(tag)) {
            return new MarketPrivacyAgreementBindingImpl(component, view);
          }
          // The received tag is joined by string concatenation, so a non-String tag shows its
          // toString text.
          throw new IllegalArgumentException("The tag for market_privacy_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLOGOUT: {
          if ("layout/popup_logout_0".equals(tag)) {
            return new PopupLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPRIVACYAGREEMENT: {
          // popup_privacy_agreement and market_privacy_agreement are separate layouts with ids 4
          // and 2, and each accepts only its own tag.
          if ("layout/popup_privacy_agreement_0".equals(tag)) {
            return new PopupPrivacyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_privacy_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_REALNAMEMINORTIPS: {
          if ("layout/real_name_minor_tips_0".equals(tag)) {
            return new RealNameMinorTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for real_name_minor_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_REALNAMETIPS: {
          if ("layout/real_name_tips_0".equals(tag)) {
            return new RealNameTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for real_name_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_REALNAMEVERIFIED: {
          if ("layout/real_name_verified_0".equals(tag)) {
            return new RealNameVerifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for real_name_verified is invalid. Received: " + tag);
        }
        case  LAYOUT_UPGRADE: {
          if ("layout/upgrade_0".equals(tag)) {
            return new UpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upgrade is invalid. Received: " + tag);
        }
        // Tags are compared whole, not by prefix, so this case rejects "layout/upgrade_0" even
        // though that is a prefix of its own tag.
        case  LAYOUT_UPGRADEMUST: {
          if ("layout/upgrade_must_0".equals(tag)) {
            return new UpgradeMustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upgrade_must is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKET: {
          if ("layout/activity_market_0".equals(tag)) {
            return new ActivityMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_market is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        // Like every case, this one either returns a new binding or throws, so no case falls
        // through into the next.
        case  LAYOUT_FRAGMENTFAKEINSTALL: {
          if ("layout/fragment_fake_install_0".equals(tag)) {
            return new FragmentFakeInstallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fake_install is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAKEVIDEO: {
          if ("layout/fragment_fake_video_0".equals(tag)) {
            return new FragmentFakeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fake_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAKEWITHDRAW: {
          if ("layout/fragment_fake_withdraw_0".equals(tag)) {
            return new FragmentFakeWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fake_withdraw is invalid. Received: " + tag);
        }
        // A new binding is created on every call and nothing is cached, so two calls with the same
        // view build two separate bindings.
        case  LAYOUT_FRAGMENTFRIENDS: {
          if ("layout/fragment_friends_0".equals(tag)) {
            return new FragmentFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITEMONEY: {
          if ("layout/fragment_invite_money_0".equals(tag)) {
            return new FragmentInviteMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_money is invalid. Received: " + tag);
        }
        // A wrong tag throws rather than returning null, so a caller sees a known layout with a
        // bad tag as an error, not as an unknown layout.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETABOUT: {
          if ("layout/fragment_market_about_0".equals(tag)) {
            return new FragmentMarketAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETDETAIL: {
          if ("layout/fragment_market_detail_0".equals(tag)) {
            return new FragmentMarketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETHOME: {
          if ("layout/fragment_market_home_0".equals(tag)) {
            return new FragmentMarketHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETMINE: {
          if ("layout/fragment_market_mine_0".equals(tag)) {
            return new FragmentMarketMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_mine is invalid. Received: " + tag);
        }
        // The tag is read at call time, so a caller that has replaced the root view's tag with its
        // own object gets an IllegalArgumentException here instead of a binding.
        case  LAYOUT_FRAGMENTMARKETRECYCLER: {
          if ("layout/fragment_market_recycler_0".equals(tag)) {
            return new FragmentMarketRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETUNREGISTERED: {
          if ("layout/fragment_market_unregistered_0".equals(tag)) {
            return new FragmentMarketUnregisteredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_unregistered is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETVIDEO: {
          if ("layout/fragment_market_video_0".equals(tag)) {
            return new FragmentMarketVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETWEB: {
          if ("layout/fragment_market_web_0".equals(tag)) {
            return new FragmentMarketWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        // fragment_withdraw and fragment_withdraw_record have ids 32 and 33 and tags that start
        // the same way. The exact equals keeps "layout/fragment_withdraw_record_0" out of this
        // case.
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWRECORD: {
          if ("layout/fragment_withdraw_record_0".equals(tag)) {
            return new FragmentWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYWECHAT: {
          if ("layout/overlay_wechat_0".equals(tag)) {
            return new OverlayWechatBindingImpl(component, view);
          }
          // The message names the layout of this case, not the layout the received tag belongs to.
          throw new IllegalArgumentException("The tag for overlay_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPQRCODE: {
          if ("layout/popup_qrcode_0".equals(tag)) {
            return new PopupQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_qrcode is invalid. Received: " + tag);
        }
        // LAYOUT_POPUPSTEP holds 36, the largest internal id, the same number used to presize
        // INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
        case  LAYOUT_POPUPSTEP: {
          if ("layout/popup_step_0".equals(tag)) {
            return new PopupStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_step is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown id, because every case listed above either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked. No switch follows, so every call
    // that does not throw returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also give null and so 0; the early return just skips the lookup. 0
    // is the result for any tag that is not a key in sKeys.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/upgrade_0" yields R.layout.upgrade. Passing that id to getDataBinder with a
    // view carrying the same tag builds an UpgradeBindingImpl, so the two tables round-trip.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null from an absent key becomes 0 here, so unboxing it cannot throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id other than 0 or 1 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list and two new mapper instances; capacity 2 fits the two entries
    // exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The list keeps insertion order: the base-adapters mapper first, then the mapper from the
    // base module's package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mivono.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to names: 0 is "_all" and 1 is "vm".
   */
  public static class InnerBrLookup {
    /**
     * Capacity 2 matches the two ids put below; like the other tables, this array is public and
     * mutable.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Capacity 36 is the highest internal id, not below the layout count. The map is public and
     * mutable, so a put from elsewhere changes what getLayoutId returns.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key must match, character for character, the string accepted by the matching case in
      // getDataBinder, or getLayoutId and getDataBinder disagree about the layout.
      sKeys.put("layout/market_privacy_agreement_0", R.layout.market_privacy_agreement);
      sKeys.put("layout/popup_logout_0", R.layout.popup_logout);
      sKeys.put("layout/popup_privacy_agreement_0", R.layout.popup_privacy_agreement);
      sKeys.put("layout/real_name_minor_tips_0", R.layout.real_name_minor_tips);
      sKeys.put("layout/real_name_tips_0", R.layout.real_name_tips);
      sKeys.put("layout/real_name_verified_0", R.layout.real_name_verified);
      sKeys.put("layout/upgrade_0", R.layout.upgrade);
      sKeys.put("layout/upgrade_must_0", R.layout.upgrade_must);
      sKeys.put("layout/activity_market_0", R.layout.activity_market);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_fake_install_0", R.layout.fragment_fake_install);
      sKeys.put("layout/fragment_fake_video_0", R.layout.fragment_fake_video);
      sKeys.put("layout/fragment_fake_withdraw_0", R.layout.fragment_fake_withdraw);
      sKeys.put("layout/fragment_friends_0", R.layout.fragment_friends);
      sKeys.put("layout/fragment_invite_money_0", R.layout.fragment_invite_money);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_market_about_0", R.layout.fragment_market_about);
      sKeys.put("layout/fragment_market_detail_0", R.layout.fragment_market_detail);
      sKeys.put("layout/fragment_market_home_0", R.layout.fragment_market_home);
      sKeys.put("layout/fragment_market_mine_0", R.layout.fragment_market_mine);
      sKeys.put("layout/fragment_market_recycler_0", R.layout.fragment_market_recycler);
      sKeys.put("layout/fragment_market_unregistered_0", R.layout.fragment_market_unregistered);
      sKeys.put("layout/fragment_market_video_0", R.layout.fragment_market_video);
      sKeys.put("layout/fragment_market_web_0", R.layout.fragment_market_web);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_withdraw_0", R.layout.fragment_withdraw);
      sKeys.put("layout/fragment_withdraw_record_0", R.layout.fragment_withdraw_record);
      sKeys.put("layout/overlay_wechat_0", R.layout.overlay_wechat);
      sKeys.put("layout/popup_qrcode_0", R.layout.popup_qrcode);
      // 31 keys are put, one for each entry in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/popup_step_0", R.layout.popup_step);
    }
  }
}
