/*
 * Keeps the queue of prepared popups in a PopupPrefs store under three keys: a JSON list of
 * ActivatePopupInfo, its element count, and the last popup time. The count is written next to the
 * list on every save and removal, and isPreparedEmpty reads only the count, so the two keys must
 * always be updated together. Writers load the list, change it, and write both keys back; readers
 * parse the JSON afresh on each call.
 */
package app.popup;

import android.text.TextUtils;

import common.Logger;
import common.PopupPrefs;
import json.GsonHolder;
import reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 缓存已准备弹出的弹框
 */
public class ActivatePopupCache {
    /**
     * Created on first use by getPrefs; code here reaches the store only through that method.
     */
    public static PopupPrefs prefs;

    /**
     * 获取最后一次弹出的时间
     *
     * @return 毫秒
     */
    public static long getLastActivatePopupTime() {
        // Returns 0 when nothing has been stored. The value can lie ahead of the clock, because
        // the manager stores the end of the expected exposure.
        return getPrefs().getLong("key_last_activate_popup_time", 0L);
    }

    /**
     * 设置最后一次弹出的时间
     *
     * @param lastPopOutTime 毫秒
     */
    public static void setLastActivatePopupTime(long lastPopOutTime) {
        getPrefs().putLong("key_last_activate_popup_time", lastPopOutTime);
    }

    /**
     * 是否还未准备好弹出的广告素材
     */
    public static boolean isPreparedEmpty() {
        return getPreparedPopupCount() == 0;
    }

    /**
     * 获取准备好弹出的广告
     */
    public static List<ActivatePopupInfo> getPreparedPopups() {
        // Returns null for an absent or empty string, and also when parsing fails after logging
        // the error, so callers must treat null as nothing prepared.
        final String str = getPrefs().getString("key_prepare_activate_popup_list", null);
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        List<ActivatePopupInfo> popups = null;
        try {
            popups = GsonHolder.getGson().fromJson(str, new TypeToken<List<ActivatePopupInfo>>() {
            }.getType());
        } catch (Exception e) {
            Logger.logError("ActivatePopupCache", e.getMessage());
        }

        return popups;
    }

    /**
     * 获取准备好弹出的广告数量
     */
    public static int getPreparedPopupCount() {
        return getPrefs().getInt("key_prepare_activate_popup_count", 0);
    }

    /**
     * 获取第一个准备好弹出的广告
     */
    public static ActivatePopupInfo getFirstPopup() {
        // Lists are saved sorted by lastPopupTime in ascending order, so the first non-null entry
        // has the earliest time. Null entries are skipped, and a list holding only nulls gives
        // null.
        final List<ActivatePopupInfo> preparedPopups = getPreparedPopups();
        if (preparedPopups == null || preparedPopups.isEmpty()) {
            return null;
        }

        int index = -1;
        for (int i = 0; i < preparedPopups.size(); i++) {
            if (preparedPopups.get(i) == null) {
                continue;
            }

            index = i;
            break;
        }

        if (index == -1) {
            return null;
        }

        return preparedPopups.get(index);
    }

    /**
     * 保存准备好弹出的广告
     *
     * @param popups     列表
     * @param forceClear 是否先删除缓存中相同的广告数据
     */
    public static void savePreparedPopups(final List<ActivatePopupInfo> popups, boolean forceClear) {
        if (popups == null || popups.isEmpty()) {
            return;
        }

        // With forceClear, cached entries whose popupId matches any incoming one are removed
        // first, so the new copy replaces the old. Example: cache [id 1 at 100, id 2 at 50] plus
        // incoming [id 1 at 30] gives [id 1 at 30, id 2 at 50] with count 2; without forceClear
        // the old id 1 stays and the count is 3.
        final List<ActivatePopupInfo> list = getPreparedPopups();

        List<ActivatePopupInfo> newList = popups;
        if (list != null) {
            if (forceClear) {
                // 强制删除缓存中相同的广告数据
                List<ActivatePopupInfo> result = new ArrayList<>();
                for (ActivatePopupInfo popup : popups) {
                    final int index = indexOfPopup(list, popup);
                    if (index == -1) {
                        continue;
                    }

                    result.add(list.get(index));
                }

                list.removeAll(result);
            }

            list.addAll(popups);
            newList = list;
        }

        // Sorts by ascending lastPopupTime. Collections.sort is stable, so entries with equal
        // times keep their insertion order, with cached entries ahead of new ones.
        Collections.sort(newList, new Comparator<ActivatePopupInfo>() {
            @Override
            public int compare(ActivatePopupInfo o1, ActivatePopupInfo o2) {
                if (o1.getLastPopupTime() == o2.getLastPopupTime()) {
                    return 0;
                }

                if (o1.getLastPopupTime() < o2.getLastPopupTime()) {
                    return -1;
                }

                return 1;
            }
        });

        getPrefs().putString("key_prepare_activate_popup_list", GsonHolder.getGson().toJson(newList));
        getPrefs().putInt("key_prepare_activate_popup_count", newList.size());
    }

    /**
     * 删除一条已准备待弹出的广告数据
     *
     * @param popup 弹出信息
     */
    public static void removePreparedPopup(final ActivatePopupInfo popup) {
        // Relies on the stored count: at 0 it returns without reading the list. If the list is
        // gone or empty while the count is not 0, the count is reset to 0 so that the two keys
        // agree again.
        if (isPreparedEmpty()) {
            return;
        }

        final List<ActivatePopupInfo> list = getPreparedPopups();
        if (list == null || list.isEmpty()) {
            getPrefs().putInt("key_prepare_activate_popup_count", 0);
            return;
        }

        // Only the first entry with the same popupId is removed; an id that is not present leaves
        // both keys untouched.
        final int index = indexOfPopup(list, popup);
        if (index == -1) {
            return;
        }

        list.remove(index);
        getPrefs().putString("key_prepare_activate_popup_list", GsonHolder.getGson().toJson(list));
        getPrefs().putInt("key_prepare_activate_popup_count", list.size());
    }

    /**
     * 删除弹框数据
     */
    public static void clear() {
        // Calls clear on the whole store, which is the same store that holds the last popup time.
        getPrefs().clear();
    }

    /**
     * 获取活动弹框缓存中的索引
     */
    public static int indexOfPopup(List<ActivatePopupInfo> list, ActivatePopupInfo popup) {
        // Matches by popupId alone, skipping null entries, and returns the first match or -1. The
        // popup argument must not be null, since its id is read on every step.
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            final ActivatePopupInfo popupInfo = list.get(i);
            if (popupInfo == null) {
                continue;
            }

            if (popupInfo.getPopupId() == popup.getPopupId()) {
                index = i;
                break;
            }
        }

        return index;
    }

    public static PopupPrefs getPrefs() {
        if (prefs == null) {
            prefs = new PopupPrefs("activate-popup-prefs");
        }

        return prefs;
    }
}
