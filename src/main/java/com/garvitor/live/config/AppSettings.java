/*
 * Keeps the app's persisted settings behind one eagerly created singleton. Scalar values go
 * through the inherited typed get and put calls under string keys, and most getters supply a
 * default for when nothing is stored. Larger objects (user, splash banner, config, file and ad
 * config) are saved with saveObject and cached in fields. They are read back lazily on the first
 * get and replaced with an empty instance when nothing can be read, while lists are kept as Gson
 * JSON strings. setConfigInfo copies server properties into the same keys the getters read, many
 * ad getters prefer the cached AdConfigResponse over their stored keys, and resetDailyCounters
 * zeroes the per-day counters once the calendar day changes.
 */
package com.garvitor.live.config;

import android.text.TextUtils;

import com.cloud.im.log.IMLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.AdConfigResponse;
import com.garvitor.live.api.model.ConfigInfo;
import com.garvitor.live.api.model.CountryItem;
import com.garvitor.live.api.model.SplashBannerInfo;
import com.garvitor.live.tracking.UserTracker;
import com.garvitor.live.ui.file.FileInfo;
import com.garvitor.live.ui.me.bean.UserBeans;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.utils.video.LocationVideoFile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The constructor hands the preference name to PreferenceHelper, and every getX and putX call
 * below goes through the inherited methods with the string key shown; changing a key string makes
 * values already stored under the old key unreachable.
 */
public class AppSettings extends PreferenceHelper {
    /**
     * Display names for the language picker. Entry i pairs with localeCodes entry i, so both lists
     * must keep the same order and length, ten entries each. Arrays.asList gives fixed-size lists,
     * so add or remove throws UnsupportedOperationException.
     */
    public static List<String> languageNames = Arrays.asList("English", "हिन्दी", "Hindi English",
            "العربية", "Indonesia", "Türkçe", "Việt nam", "繁體中文", "Português", "Español");
    /**
     * Codes in the same order as languageNames: index 3 gives "العربية" with "ar", and index 1
     * gives "हिन्दी" with "hi_IN". getAppLanguageIndex holds such an index.
     */
    public static List<String> localeCodes = Arrays.asList("en", "hi_IN", "en_IN", "ar", "in_ID"
            , "tr_TR", "vi_VN", "zh_TW", "pt_PT", "es_ES");

    /**
     * Built when the class loads and reached only through getInstance, because the constructor is
     * private, so getInstance never returns null.
     */
    private final static AppSettings INSTANCE = new AppSettings("com.garvitor.live.DEVICE_PREF_HELPER");

    /**
     * In-memory copies of objects persisted with saveObject. Null means not loaded yet; the
     * matching getter then reads the store once and serves this copy afterwards. The setters
     * update both the copy and the store. The fields are package-private, so code in this package
     * can change them without touching the store.
     */
    UserInfo userInfo;
    SplashBannerInfo splashBannerInfo;
    ConfigInfo configInfo;
    FileInfo fileInfo;
    AdConfigResponse adConfig;

    private AppSettings(String sharedPreferencesName) {
        super(sharedPreferencesName);
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Time values such as this one and getNotifyTime default to 0 when never set; nothing here
     * converts units, so they come back exactly as callers stored them.
     */
    public long getShowLevelDialogTime() {
        return getLong("key_show_level_dialog_time", 0L);
    }

    public void setShowLevelDialogTime(long showLevelDialogTime) {
        putLong("key_show_level_dialog_time", showLevelDialogTime);
    }

    /**
     * Passing null clears the cached copy as well, so the next getFileInfo goes back to
     * readObject.
     */
    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
        saveObject(SocialApplication.getContext(), "key_file_info", fileInfo);
    }

    /**
     * Never returns null. A cache miss reads the store, and if that yields nothing, an empty
     * FileInfo is cached but not saved, so it lasts only for this process unless setFileInfo is
     * called. Unlike getUserInfo, an exception from readObject is not caught here and reaches the
     * caller.
     */
    public FileInfo getFileInfo() {
        if (fileInfo == null) {
            fileInfo = readObject(SocialApplication.getContext(), "key_file_info", FileInfo.class);
        }
        if (fileInfo == null) {
            fileInfo = new FileInfo();
        }
        return fileInfo;
    }

    public int getShowRate() {
        return getInt("key_show_rate", 0);
    }

    public void setShowRate(int showRate) {
        putInt("key_show_rate", showRate);
    }

    public long getNotifyTime() {
        return getLong("key_notify_time", 0L);
    }

    public void setNotifyTime(long notifyTime) {
        putLong("key_notify_time", notifyTime);
    }

    /**
     * Empty string, not null, when no token has been stored, so an isEmpty test covers the
     * signed-out case.
     */
    public String getToken() {
        return getString("key_token", "");
    }

    public void setToken(String token) {
        putString("key_token", token);
    }

    public void setLoginError(boolean isLoginError) {
        putBoolean("key_login_error", isLoginError);
    }

    /** True after the user signed out; sign-in sets it back to false. */
    public boolean isLoggedOut() {
        return getBoolean("key_logged_out", false);
    }

    public void setLoggedOut(boolean loggedOut) {
        putBoolean("key_logged_out", loggedOut);
    }

    /** The registration step the user is at; 0 once registration is done. */
    public void setRegisterStep(int registerStep) {
        putInt("key_register_step", registerStep);
    }

    /**
     * The default 24 * 60000 * 60 evaluates to 86,400,000, which is 24 hours counted in
     * milliseconds. The int part 24 * 60000 is 1,440,000 and stays well inside the int range
     * before the long multiply.
     */
    public long getRoomCountdown() {
        return getLong("room_countdown", 24 * 60000 * 60L);
    }

    public void setRoomCountdown(long roomCountdown) {
        putLong("room_countdown", roomCountdown);
    }

    /**
     * "0.0" until a version has been stored.
     */
    public String getResVersionGift() {
        return getString("res_version_gift", "0.0");
    }

    public void setResVersionGift(String resVersion) {
        putString("res_version_gift", resVersion);
    }

    /**
     * Returned in milliseconds: the default is 10,000 and the setter stores its argument
     * multiplied by 1000.
     */
    public long getRequestGiftInterval() {
        return getLong("request_gift_interval", 10000L);
    }

    /**
     * Takes seconds and stores milliseconds. For example, 15 is stored as 15,000, which
     * getRequestGiftInterval returns unchanged.
     */
    public void setRequestGiftInterval(long interval) {
        putLong("request_gift_interval", 1000L * interval);
    }

    /**
     * Returns a boxed Long made from getLong, with a default of 20 * 1000 = 20,000.
     */
    public Long getRechargeTime() {
        return getLong("key_recharge_time", 20 * 1000L);
    }

    public void setRechargeTime(long rechargeTime) {
        putLong("key_recharge_time", rechargeTime);
    }

    /**
     * This can return null, both when the key is absent (Gson gives null for an empty string) and
     * when JsonSyntaxException is thrown. Callers must check for null.
     */
    public ArrayList<CountryItem> getCountryList() {
        ArrayList<CountryItem> countryLists = null;
        try {
            String countryIds = getString("key_country_list", "");
            // The anonymous TypeToken subclass keeps the ArrayList<CountryItem> element type at
            // run time, so Gson builds CountryItem objects instead of generic maps.
            countryLists = new Gson().fromJson(countryIds, new TypeToken<ArrayList<CountryItem>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return countryLists;
    }

    /**
     * Serialises the whole list on each call. Passing null stores the JSON text "null", which
     * getCountryList parses back to null.
     */
    public void setCountryList(ArrayList<CountryItem> countryItems) {
        putString("key_country_list", new Gson().toJson(countryItems));
    }

    public void setVersionInfo(UserBeans.VersionInfo versionInfo) {
        saveObject(SocialApplication.getContext(), "key_version_info", versionInfo);
    }

    /**
     * Parses the stored JSON on every call. An absent, empty or unparsable list counts as not
     * containing the id.
     */
    public boolean isInPayNotifyList(String orderId) {
        List<String> list = getPayNotifyList();
        if (list == null || list.size() == 0) {
            return false;
        }
        return list.contains(orderId);
    }

    /**
     * A read-modify-write of the JSON list. A duplicate id is skipped, so adding the same order id
     * twice leaves one entry, and the list is rewritten even when nothing changed. No method here
     * removes single entries.
     */
    public void addPayNotify(String orderId) {
        ArrayList<String> list = getPayNotifyList();
        // A missing or corrupt stored list is replaced by a new one. A JsonSyntaxException in the
        // old data therefore drops the earlier ids on this write.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!list.contains(orderId)) {
            list.add(orderId);
        }
        putString("pay_notify", new Gson().toJson(list));
    }


    /**
     * This can return null when the key is absent or JsonSyntaxException is thrown. Both callers handle null.
     */
    private ArrayList<String> getPayNotifyList() {
        ArrayList<String> list = null;
        try {
            String orderId = getString("pay_notify", "");
            Gson gson = new Gson();
            // Same TypeToken technique as getCountryList, here for a list of plain strings.
            list = gson.fromJson(orderId, new TypeToken<ArrayList<String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }

    public boolean isSoundOff() {
        return getBoolean("key_sound_off", false);
    }

    public void setSoundOff(boolean isOpen) {
        putBoolean("key_sound_off", isOpen);
    }

    public boolean isVibrate() {
        return getBoolean("key_vibrate", false);
    }

    public void setVibrate(boolean isOpen) {
        putBoolean("key_vibrate", isOpen);
    }

    /** The chosen app language: an index into languageNames and localeCodes; -1 until one is chosen. */
    public int getAppLanguageIndex() {
        return getInt("key_app_language_index", -1);
    }

    /**
     * No range check: an index outside 0..9 is stored as given, so anything indexing languageNames
     * or localeCodes with it has to bound it first.
     */
    public void setAppLanguageIndex(int index) {
        putInt("key_app_language_index", index);
    }

    /** The code the server keys its localized names by ("en", "ar", ...) for the chosen language. */
    public String getAppLanguageCode() {
        return getString("key_app_language_code", "en");
    }

    public void setAppLanguageCode(String code) {
        putString("key_app_language_code", code);
    }

    /** The language tag chat messages are translated into; null until one is chosen. */
    public String getTranslateLanguage() {
        return getString("key_translate_language", null);
    }

    public void setTranslateLanguage(String tag) {
        putString("key_translate_language", tag);
    }

    public void setSplashHome(boolean isSplashHome) {
        putBoolean("splash_home", isSplashHome);
    }

    /** The messages tab's quick-call explainer has been shown once. */
    public boolean isMatchDialogShown() {
        return getBoolean("key_match_dialog_shown", false);
    }

    public void setMatchDialogShown(boolean shown) {
        putBoolean("key_match_dialog_shown", shown);
    }

    /** The messages tab's user-match explainer has been shown once. */
    public boolean isUserMatchDialogShown() {
        return getBoolean("key_user_match_dialog_shown", false);
    }

    public void setUserMatchDialogShown(boolean shown) {
        putBoolean("key_user_match_dialog_shown", shown);
    }

    /**
     * Defaults to true, and resetDailyCounters sets it back to true on each new day, so setting it
     * false lasts at most until the date changes.
     */
    public boolean isNotifyDialog() {
        return getBoolean("key_notify_dialog", true);
    }

    public void setNotifyDialog(boolean isNotifyDialog) {
        putBoolean("key_notify_dialog", isNotifyDialog);
    }

    public boolean isGuideClick() {
        return getBoolean("key_guide_click", false);
    }

    public boolean isGuideVertical() {
        return getBoolean("key_guide_vertical", false);
    }

    public boolean isGuideHorizontal() {
        return getBoolean("key_guide_horizontal", false);
    }

    public void setShowGuid(boolean isShowGuid) {
        putBoolean("show_guid", isShowGuid);
    }

    public boolean isShowGuidHome() {
        return getBoolean("show_guid_home", false);
    }

    public void setShowGuidHome(boolean isShowGuidHome) {
        putBoolean("show_guid_home", isShowGuidHome);
    }

    public boolean isShowGuidHomeLive() {
        return getBoolean("key_show_guid_home_live", false);
    }

    public void setShowGuidHomeLive(boolean isShowGuidHomeLive) {
        putBoolean("key_show_guid_home_live", isShowGuidHomeLive);
    }

    public boolean isShowUpdateDialog() {
        return getBoolean("key_show_update_dialog", false);
    }

    public void setShowUpdateDialog(boolean isShowUpdateDialog) {
        putBoolean("key_show_update_dialog", isShowUpdateDialog);
    }

    public String getUpdateLink() {
        return getString("key_update_link", "https://go.onelink.me/app/ONELINK_ID");
    }

    /**
     * Null or empty input is ignored, since TextUtils.isEmpty covers both cases. The previously
     * stored link, or the default, stays in place.
     */
    public void setUpdateLink(String updateLink) {
        if (!TextUtils.isEmpty(updateLink)) {
            putString("key_update_link", updateLink);
        }
    }

    /**
     * Defaults to true, as do isUnlockPrivacyPicDialog, isStartAppOnlyOneHome and
     * isShowPermissionDialog. They read as enabled until explicitly set false.
     */
    public boolean isShowGiftDialog() {

        return getBoolean("key_gift_dialog", true);
    }

    public void setShowGiftDialog(boolean isShowGiftDialog) {
        putBoolean("key_gift_dialog", isShowGiftDialog);
    }

    public boolean isUnlockPrivacyPicDialog() {

        return getBoolean("key_unlock_privacy_pic_dialog", true);
    }

    public void setUnlockPrivacyPicDialog(boolean isUnlockPrivacyPicDialog) {
        putBoolean("key_unlock_privacy_pic_dialog", isUnlockPrivacyPicDialog);
    }

    public boolean isPrivatePicGuideShowed() {
        return getBoolean("private_pic_guide_showed", false);
    }

    public void setPrivatePicGuideShowed(boolean isPrivatePicGuideShowed) {
        putBoolean("private_pic_guide_showed", isPrivatePicGuideShowed);
    }

    public boolean isStartAppOnlyOneHome() {

        return getBoolean("start_app_only_one_home", true);
    }

    public void setStartAppOnlyOneHome(boolean isStart) {
        putBoolean("start_app_only_one_home", isStart);
    }

    public boolean isHomeState() {

        return getBoolean("key_home_state", false);
    }

    public boolean isShowRateVipBoolean() {

        return getBoolean("key_show_rate_vip_boolen", false);
    }

    public void setShowRateVipBoolean(boolean showRateVipBoolean) {
        putBoolean("key_show_rate_vip_boolen", showRateVipBoolean);
    }

    /**
     * Written here but not read back by any getter in this class.
     */
    public void setShowRateDialog(boolean showed) {
        putBoolean("key_show_rate_dialog", showed);
    }

    public boolean isShowPermissionDialog() {
        return getBoolean("key_show_permission_dialog", true);
    }

    public void setShowPermissionDialog(boolean showPermissionDialog) {
        putBoolean("key_show_permission_dialog", showPermissionDialog);
    }

    public boolean isShowFastCall() {
        return getBoolean("show_fast_call", false);
    }

    public void setShowFastCall(boolean showFastCall) {
        putBoolean("show_fast_call", showFastCall);
    }

    public boolean isShowQuickCall() {
        return getBoolean("show_quick_call", false);
    }

    public void setShowQuickCall(boolean showQuickCall) {
        putBoolean("show_quick_call", showQuickCall);
    }

    /**
     * The base URLs fall back to fixed hosts until a value is stored. Their setters accept any
     * string, including empty or null, and store it unchecked.
     */
    public String getUrlApi() {
        return getString("key_url_api", "https://api.app.example/");
    }

    public void setUrlApi(String url) {
        putString("key_url_api", url);
    }

    public String getUrlIm() {
        return getString("key_url_im", "https://sso.app.example/");
    }

    public void setUrlIm(String url) {
        putString("key_url_im", url);
    }

    public String getUrlEvent() {
        return getString("key_url_event", "https://report.app.example/");
    }

    public void setUrlEvent(String url) {
        putString("key_url_event", url);
    }

    public String getUpload() {
        return getString("key_upload", "https://upload.app.example/");
    }

    public void setUpload(String url) {
        putString("key_upload", url);
    }

    public String getZegoRtmpUrl() {
        return getString("key_zego_rtmp", "rtmp://publish.app.example/live/");
    }

    public void setZegoRtmpUrl(String url) {
        putString("key_zego_rtmp", url);
    }

    public int getShowRateVip() {
        return getInt("key_show_rate_vip", 0);
    }

    public void setShowRateVip(int showRateVip) {
        putInt("key_show_rate_vip", showRateVip);
    }

    /**
     * -1 means no position has been clicked yet; getLastClickGemsPosition uses the same
     * convention.
     */
    public int getLastClickVipPosition() {
        return getInt("key_last_click_vip_position", -1);
    }

    public void setLastClickVipPosition(int lastClickVipPosition) {
        putInt("key_last_click_vip_position", lastClickVipPosition);
    }

    public int getLastClickGemsPosition() {
        return getInt("key_last_click_gems_position", -1);
    }

    public void setLastClickGemsPosition(int lastClickGemsPosition) {
        putInt("key_last_click_gems_position", lastClickGemsPosition);
    }

    public int getAnnouncementId() {
        return getInt("ANNOUNCEMENT_ID", 0);
    }

    public void setAnnouncementId(int announcementId) {
        putInt("ANNOUNCEMENT_ID", announcementId);
    }

    public String getCountryId() {
        return getString("country_id", "");
    }

    public void setCountryId(String token) {
        putString("country_id", token);
    }

    public String getStatusValue() {
        return getString("key_status_value", "");
    }

    public void setStatusValue(String statusValue) {
        putString("key_status_value", statusValue);
    }

    /**
     * The default JSON holds a "result" array of two entries, one for country "ar" and a catch-all
     * "all", each with a skipweb number and a url. The second url carries six numbered
     * placeholders, {0} to {5}. A stored string replaces the whole default and is not checked as
     * JSON here.
     */
    public String getFeedBackJson() {
        return getString("feed_back_json", "{\"result\": [" +
                "{ \"country\": \"ar\",\"skipweb\": 3,\"url\": \"support@feedback.example\"}," +
                "{ \"country\": \"all\",\"skipweb\": 4,\"url\": \"https://docs.google.com/forms/d/e/FEEDBACK_FORM_ID/viewform?usp=pp_url&entry.1696159737={0}&entry.276393223={1}&entry.1549210806={2}&entry.485428648={3}&entry.879531967={4}&entry.314104786={5}\"}]}");
    }

    public void setFeedBackJson(String json) {
        putString("feed_back_json", json);
    }

    /**
     * An empty stored value, including one written by setFeedbackUrl(""), falls back to the
     * built-in form link, so storing an empty string restores the default. The placeholders {0} to
     * {5} are left in the text for callers to fill.
     */
    public String getFeedbackUrl() {
        String url = getString("feedback_url", "");
        return TextUtils.isEmpty(url) ? "https://docs.google.com/forms/d/e/FEEDBACK_FORM_ID/viewform?usp=pp_url&entry.1696159737={0}&entry.276393223={1}&entry.1549210806={2}&entry.485428648={3}&entry.879531967={4}&entry.314104786={5}" : url;
    }

    public void setFeedbackUrl(String feedbackUrl) {
        putString("feedback_url", feedbackUrl);
    }

    /**
     * Same fallback rule as getFeedbackUrl; the built-in link here has four placeholders, {0} to
     * {3}.
     */
    public String getRichBackUrl() {
        String url = getString("key_rich_back_url", "");
        return TextUtils.isEmpty(url) ? "https://docs.google.com/forms/d/e/RICH_BACK_FORM_ID/viewform?usp=pp_url&entry.1505987225={0}&entry.934082539={1}&entry.1134353969={2}&entry.123432498={3}" : url;
    }

    public void setRichBackUrl(String richBackUrl) {
        putString("key_rich_back_url", richBackUrl);
    }

    public String getAppsFlyerId() {
        return getString("key_appflyer_id", "");
    }

    public void setAppsFlyerId(String appsFlyerId) {
        putString("key_appflyer_id", appsFlyerId);
    }

    /**
     * "GLOBAL" until a code is stored.
     */
    public String getNationCode() {
        return getString("key_nation_code", "GLOBAL");
    }

    public void setNationCode(String isocode) {
        putString("key_nation_code", isocode);
    }

    public String getMediaSource() {
        return getString("key_media_source", "");
    }

    public void setMediaSource(String agency) {
        putString("key_media_source", agency);
    }

    public String getCampaign() {
        return getString("key_campaign", "");
    }

    public void setCampaign(String campaign) {
        putString("key_campaign", campaign);
    }

    public void setDescription(String description) {
        putString("KEY_DESCRIPTION", description);
    }

    public void setIsShowLive(long isShowLive) {
        putLong("key_is_show_live", isShowLive);
    }

    /**
     * Caches and persists the user. The tracker receives the user id only for a non-null user.
     * After setUserInfo(null) the field is null, so the next getUserInfo goes back to readObject
     * and, failing that, to a fresh empty UserInfo.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        saveObject(SocialApplication.getContext(), "key_user_info", userInfo);
        if (userInfo != null)
            UserTracker.setUserId(userInfo.getUserId());
    }

    /**
     * Any exception from readObject is printed and swallowed, leaving the field null. An empty
     * UserInfo is then returned and cached, so callers never get null but may get an object
     * without a user id; that empty object is not saved.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            try {
                userInfo = readObject(SocialApplication.getContext(), "key_user_info", UserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    public void setSplashBannerInfo(SplashBannerInfo bannerInfo) {
        this.splashBannerInfo = bannerInfo;
        saveObject(SocialApplication.getContext(), "key_splash_banner_info", bannerInfo);
    }

    /**
     * Same lazy load as getUserInfo: failures are swallowed and an unsaved empty SplashBannerInfo
     * is cached, so callers never see null.
     */
    public SplashBannerInfo getSplashBannerInfo() {
        if (splashBannerInfo == null) {
            try {
                splashBannerInfo = readObject(SocialApplication.getContext(), "key_splash_banner_info", SplashBannerInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (splashBannerInfo == null) {
            splashBannerInfo = new SplashBannerInfo();
        }
        return splashBannerInfo;
    }

    /**
     * Never returns null. Read failures are also written to IMLog under the "crash" tag before the
     * empty ConfigInfo fallback.
     */
    public ConfigInfo getConfigInfo() {
        if (configInfo == null) {
            try {
                configInfo = readObject(SocialApplication.getContext(), "key_config_info", ConfigInfo.class);
            } catch (Exception e) {
                IMLog.log("crash", "ex: " + e.getMessage());
                e.printStackTrace();
            }
        }
        if (configInfo == null) {
            configInfo = new ConfigInfo();
        }
        return configInfo;
    }

    /**
     * Also applies the server's switches (the config's properties) to the settings stored under
     * the same keys: a number as a long and true or false as a boolean, as their getters read
     * them, any other value as text.
     */
    public void setConfigInfo(ConfigInfo configInfo) {
        this.configInfo = configInfo;
        saveObject(SocialApplication.getContext(), "key_config_info", configInfo);
        // A null config or a null property map still saves and caches the config itself, but
        // changes no stored switch.
        if (configInfo != null && configInfo.getProperties() != null) {
            for (Map.Entry<String, String> property : configInfo.getProperties().entrySet()) {
                String value = property.getValue();
                // Matching is exact and case-sensitive, and the boolean test runs before the
                // number test. "True" is stored as text, while "1" becomes a long.
                if ("true".equals(value) || "false".equals(value)) {
                    putBoolean(property.getKey(), Boolean.parseBoolean(value));
                } else if (value != null && value.matches("-?\\d+")) {
                    putLong(property.getKey(), Long.parseLong(value));
                } else {
                    // Everything else, including a null value, is stored as a string exactly as
                    // given.
                    putString(property.getKey(), value);
                }
            }
        }
    }

    /**
     * This never returns null. An absent key or a thrown JsonSyntaxException both yield an empty list.
     */
    public List<UserBeans.TagItem> getTagsList() {
        List<UserBeans.TagItem> list = null;
        try {
            String tagsJson = getString("key_tags_list", "");
            Gson gson = new Gson();
            list = gson.fromJson(tagsJson, new TypeToken<ArrayList<UserBeans.TagItem>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (list == null) list = new ArrayList<>();
        return list;
    }

    /**
     * Passing null stores "null", which getTagsList turns into an empty list.
     */
    public void setTagsList(List<UserBeans.TagItem> tags) {
        Gson gson = new Gson();
        putString("key_tags_list", gson.toJson(tags));
    }

    public boolean isStartGuid() {
        return getBoolean("start_guid", false);
    }

    public void setStartGuid(boolean isStart) {
        putBoolean("start_guid", isStart);
    }

    public Set<String> getPaySdkList() {
        return getStringSet("key_pay_sdk_list");
    }

    /**
     * Changes the set returned by getPaySdkList and writes it back. Adding a name that is already
     * present leaves the set unchanged, per the Set contract.
     */
    public void addPaySdk(String paySdk) {
        Set<String> set = getPaySdkList();
        set.add(paySdk);
        putStringSet("key_pay_sdk_list", set);
    }

    public String getUpi() {
        return getString("upi", "");
    }

    public void setUpi(String upiList) {
        putString("upi", upiList);
    }

    /**
     * Read with getLong and narrowed to int, because setConfigInfo stores numeric server
     * properties as longs. The cast keeps only the low 32 bits of a value outside the int range.
     * getSubscriptionStyle and getPayStyle do the same.
     */
    public int getWalletsStyle() {
        return (int) getLong("wallets_style", 0);
    }

    public int getSubscriptionStyle() {
        return (int) getLong("subscription_style", 0);
    }

    public int getPayStyle() {
        return (int) getLong("pay_style", 0);
    }

    /**
     * Unlike the style getters above, this one reads with getInt.
     */
    public int getVipChannel() {
        return getInt("vip_channel", 0);
    }

    public void setVipChannel(int vipChannel) {
        putInt("vip_channel", vipChannel);
    }

    public String getVipSku() {
        return getString("vip_sku", "");
    }

    public void setVipSku(String vipSku) {
        putString("vip_sku", vipSku);
    }

    /**
     * The purchase-window switches return boxed Longs. The first-charge, new-user and non-member
     * switches default to 1, and the close-window switch defaults to 0.
     */
    public Long getGemBuyFirstChargeDiscountWindowSwitch() {
        return getLong("gem_buy_first_charge_discount_window_switch", 1L);
    }

    public void setGemBuyFirstChargeDiscountWindowSwitch(long gemBuyFirstChargeDiscountWindowSwitch) {
        putLong("gem_buy_first_charge_discount_window_switch", gemBuyFirstChargeDiscountWindowSwitch);
    }

    public Long getBuyVipCloseWindowsSwitch() {
        return getLong("buy_vip_close_windows_switch", 0L);
    }

    public void setBuyVipCloseWindowsSwitch(long buyVipCloseWindowsSwitch) {
        putLong("buy_vip_close_windows_switch", buyVipCloseWindowsSwitch);
    }

    public Long getBuyVipNewUserWindowsSwitch() {
        return getLong("buy_vip_new_user_windows_switch", 1L);
    }

    public void setBuyVipNewUserWindowsSwitch(long newUserWindowsSwitch) {
        putLong("buy_vip_new_user_windows_switch", newUserWindowsSwitch);
    }

    public Long getBuyVipNonMembersWindowsSwitch() {
        return getLong("buy_vip_non_members_windows_switch", 1L);
    }

    public void setBuyVipNonMembersWindowsSwitch(long nonMembersWindowsSwitch) {
        putLong("buy_vip_non_members_windows_switch", nonMembersWindowsSwitch);
    }

    public void setBuyVipChatVideoAndGift(long buyVipChatVideoAndGift) {
        putLong("buy_vip_chat_video_and_gift", buyVipChatVideoAndGift);
    }

    public void setBuyActivityCloseWindowsSwitch(long activityCloseWindowsSwitch) {
        putLong("buy_activity_close_windows_switch", activityCloseWindowsSwitch);
    }

    public void setBuyGemsCloseWindowsSwitch(long buyGemsCloseWindowsSwitch) {
        putLong("buy_gems_close_windows_switch", buyGemsCloseWindowsSwitch);
    }

    /**
     * How the VIP, gem and low-balance purchase pages were offered, as reported with the exit
     * window's events; nothing stores them in this version, so they read 0.
     */
    public long getSubscribePurchaseShowType() {
        return getLong("subscribe_purchase_show_type", 0L);
    }

    public long getGemsPurchaseShowType() {
        return getLong("gems_purchase_show_type", 0L);
    }

    public long getInsufficientPurchaseShowType() {
        return getLong("insufficient_purchase_show_type", 0L);
    }

    /**
     * The daily limit that getSayHiFrequencyToday is compared against, with a default of 0.
     */
    public Long getSayHiUpperLimitFrequency() {
        return getLong("SayHi_upper_limit_frequency", 0L);
    }

    public void setSayHiUpperLimitFrequency(long sayHiUpperLimitFrequency) {
        putLong("SayHi_upper_limit_frequency", sayHiUpperLimitFrequency);
    }

    /**
     * Reads the persisted count, adds one and writes it back. The count returns to 0 only through
     * resetSayHiFrequencyToday, which resetDailyCounters calls on a new day.
     */
    public void incrementSayHiFrequencyToday() {
        putLong("SayHi_frequency_today", getSayHiFrequencyToday() + 1);
    }

    public long getSayHiFrequencyToday() {
        return getLong("SayHi_frequency_today", 0L);
    }

    public void resetSayHiFrequencyToday() {
        putLong("SayHi_frequency_today", 0L);
    }

    public Long getShowFactmatchBtn() {
        return getLong("SHOW_FACTMATCH_BTN", 1L);
    }

    public void setShowFactmatchBtn(long showFactmatchBtn) {
        putLong("SHOW_FACTMATCH_BTN", showFactmatchBtn);
    }

    public long getMeAddEmailShow() {
        return getLong("me_add_email_show", 0L);
    }

    public void setMeAddEmailShow(long meAddEmailShow) {
        putLong("me_add_email_show", meAddEmailShow);
    }

    public long getRegisterAddEmailShow() {
        return getLong("register_add_email_show", 0L);
    }

    public void setRegisterAddEmailShow(long registerAddEmailShow) {
        putLong("register_add_email_show", registerAddEmailShow);
    }

    public long getRegisterAddEmailSkipShow() {
        return getLong("register_add_email_skip_show", 0L);
    }

    public void setRegisterAddEmailSkipShow(long registerAddEmailSkipShow) {
        putLong("register_add_email_skip_show", registerAddEmailSkipShow);
    }

    public long getVipBuyGemsDialogStyle() {
        return getLong("vip_buy_gems_dialog_style", 1L);
    }

    public void setVipBuyGemsDialogStyle(long vipBuyGemsDialogStyle) {
        putLong("vip_buy_gems_dialog_style", vipBuyGemsDialogStyle);
    }

    public long getVipShowCallingPage() {
        return getLong("vip_show_calling_page", 0L);
    }

    public void setVipShowCallingPage(long vipShowCallingPage) {
        putLong("vip_show_calling_page", vipShowCallingPage);
    }

    public long getNoneVipShowCallingPage() {
        return getLong("none_vip_show_calling_page", 0L);
    }

    public void setNoneVipShowCallingPage(long noneVipShowCallingPage) {
        putLong("none_vip_show_calling_page", noneVipShowCallingPage);
    }

    /**
     * Prefers the cached adConfig over the stored key. The field is read directly, not through
     * getAdConfig. Until getAdConfig or a non-null setAdConfig has run in this process, the stored
     * value (default 0) is used; afterwards the AdConfigResponse value wins and setVipShowImRv no
     * longer affects this getter.
     */
    public long getVipShowImRv() {
        // Copying the field into a local makes the null check and the read use the same reference.
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getVipShowImRv();
        }
        return getLong("vip_show_im_rv", 0L);
    }

    public void setVipShowImRv(long vipShowImRv) {
        putLong("vip_show_im_rv", vipShowImRv);
    }

    public long getAfEventClientControl() {
        return getLong("af_event_client_control", 1L);
    }

    public void setAfEventClientControl(long afEventClientControl) {
        putLong("af_event_client_control", afEventClientControl);
    }

    public boolean isGooglePlayReferrer() {
        return getBoolean("google_play_referrer", false);
    }

    public void setGooglePlayReferrer(boolean googlePlayReferrer) {
        putBoolean("google_play_referrer", googlePlayReferrer);
    }

    public long getVipMessaging() {
        return getLong("VIP_messaging", 0);
    }

    public void setVipMessaging(long vipMessaging) {
        putLong("VIP_messaging", vipMessaging);
    }

    public long getNotVipMessaging() {
        return getLong("Not_VIP_messaging", 0);
    }

    public void setNotVipMessaging(long notVipMessaging) {
        putLong("Not_VIP_messaging", notVipMessaging);
    }

    /**
     * Call prices default to 100 each when nothing is stored.
     */
    public long getCallAudioPrice() {
        return getLong("call_audio_price", 100);
    }

    public void setCallAudioPrice(long callAudioPrice) {
        putLong("call_audio_price", callAudioPrice);
    }

    public long getCallVideoPrice() {
        return getLong("call_video_price", 100);
    }

    public void setCallVideoPrice(long callVideoPrice) {
        putLong("call_video_price", callVideoPrice);
    }

    /**
     * Defaults to 1, as do getAfEventClientControl and getShowFactmatchBtn, while most other
     * numeric switches here default to 0.
     */
    public long getCallShowHangup() {
        return getLong("key_call_show_hangup", 1);
    }

    public void setCallShowHangup(long callShowHangup) {
        putLong("key_call_show_hangup", callShowHangup);
    }

    public long getLiveVideoInviteSwitch() {
        return getLong("live_video_invite_switch", 0);
    }

    public void setLiveVideoInviteSwitch(long liveVideoInviteSwitch) {
        putLong("live_video_invite_switch", liveVideoInviteSwitch);
    }

    /**
     * The daily invite count, compared with getLiveVideoInviteLimit (default 5) and zeroed by
     * resetDailyCounters.
     */
    public long getLiveVideoInviteToday() {
        return getLong("live_video_invite_today", 0);
    }

    public void incrementLiveVideoInviteToday() {
        putLong("live_video_invite_today", getLiveVideoInviteToday() + 1);
    }

    public void resetLiveVideoInviteToday() {
        putLong("live_video_invite_today", 0);
    }

    public long getLiveVideoInviteLimit() {
        return getLong("live_video_invite_limit", 5);
    }

    public void setLiveVideoInviteLimit(long limit) {
        putLong("live_video_invite_limit", limit);
    }

    /**
     * The first-invite bounds default to 30..60 and the between-invite bounds to 100..150. Their
     * setters store values as given.
     */
    public long getLiveVideoInviteFirstMax() {
        return getLong("live_video_invite_first_max", 60);
    }

    public void setLiveVideoInviteFirstMax(long liveVideoInviteFirstMax) {
        putLong("live_video_invite_first_max", liveVideoInviteFirstMax);
    }

    public long getLiveVideoInviteFirstMin() {
        return getLong("live_video_invite_first_min", 30);
    }

    public void setLiveVideoInviteFirstMin(long liveVideoInviteFirstMin) {
        putLong("live_video_invite_first_min", liveVideoInviteFirstMin);
    }

    public long getLiveVideoInviteIntervalMax() {
        return getLong("live_video_invite_interval_max", 150);
    }

    public void setLiveVideoInviteIntervalMax(long liveVideoInviteIntervalMax) {
        putLong("live_video_invite_interval_max", liveVideoInviteIntervalMax);
    }

    public long getLiveVideoInviteIntervalMin() {
        return getLong("live_video_invite_interval_min", 100);
    }

    public void setLiveVideoInviteIntervalMin(long liveVideoInviteIntervalMin) {
        putLong("live_video_invite_interval_min", liveVideoInviteIntervalMin);
    }

    public long getGiftGuideSwitch() {
        return getLong("gift_guide_switch", 0);
    }

    public void setGiftGuideSwitch(long giftGuideSwitch) {
        putLong("gift_guide_switch", giftGuideSwitch);
    }

    /**
     * The number of guide showings allowed per day in switch-1 mode, with a default of 1.
     */
    public long getGiftGuideLimit() {
        return getLong("gift_guide_limit", 1);
    }

    public void setGiftGuideLimit(long giftGuideLimit) {
        putLong("gift_guide_limit", giftGuideLimit);
    }

    /**
     * This bumps the daily count and stamps the current time together, and isGiftGuideShowed
     * compares against that time. It is cleared by resetGiftGuideToday only in switch-1 mode.
     */
    public void incrementGiftGuideToday() {
        putLong("gift_guide_today", getGiftGuideToday() + 1);
        setGiftGuideLastTime(System.currentTimeMillis());
    }

    /**
     * Stays 0 when the switch is not 1, because then setGiftGuideShowed writes the flag instead of
     * the counter.
     */
    public long getGiftGuideToday() {
        return getLong("gift_guide_today", 0);
    }

    /**
     * The timestamp goes back to 0 with the counter, so the elapsed-time check in
     * isGiftGuideShowed sees a very large gap.
     */
    public void resetGiftGuideToday() {
        putLong("gift_guide_today", 0);
        setGiftGuideLastTime(0L);
    }

    public void setGiftGuideLastTime(long time) {
        putLong("gift_guide_last_time", time);
    }

    public long getGiftGuideLastTime() {
        return getLong("gift_guide_last_time", 0);
    }

    /**
     * True means the guide counts as already shown. In switch-1 mode it is true once today's count
     * reaches the limit, or while less than the interval has passed since the last showing. For
     * example, with limit 3 and a 20 minute interval, a count of 1 with a showing 5 minutes ago
     * gives true, 25 minutes ago gives false, and a count of 3 gives true. Any other switch value
     * uses only the persistent flag.
     */
    public boolean isGiftGuideShowed() {
        long switchGiftGuide = getGiftGuideSwitch();
        if (switchGiftGuide == 1) {
            if (getGiftGuideToday() < getGiftGuideLimit()) {
                if ((System.currentTimeMillis() - getGiftGuideLastTime()) < getGiftGuideInterval()) {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            return getBoolean("gift_guide_showed", false);
        }
        // Reached only in switch-1 mode, when the count is below the limit and the interval has
        // passed since the last showing.
        return false;
    }

    /**
     * The default 20L * 60 * 1000 is 1,200,000 ms, twenty minutes.
     */
    public long getGiftGuideInterval() {
        return getLong("gift_guide_interval", 20L * 60 * 1000);
    }

    /**
     * Takes minutes and stores milliseconds: 5 becomes 300,000, which getGiftGuideInterval returns
     * as is.
     */
    public void setGiftGuideInterval(long giftGuideInterval) {
        putLong("gift_guide_interval", giftGuideInterval * 60L * 1000L);
    }

    /**
     * How "showed" is recorded follows the same switch as isGiftGuideShowed. With switch 1 it
     * bumps the daily counter and stamps the current time. Otherwise it sets the persistent flag.
     * Passing false only clears the flag and never lowers the counter.
     */
    public void setGiftGuideShowed(boolean showed) {
        if (showed) {
            if (getGiftGuideSwitch() == 1) {
                incrementGiftGuideToday();
            } else {
                putBoolean("gift_guide_showed", true);
            }
        } else {
            putBoolean("gift_guide_showed", false);
        }
    }

    /**
     * The unread-message count tied to the notify dialog, with a default of 30.
     */
    public long getShowNotifyDialogUnreadCount() {
        return getLong("show_notify_dialog_unread_count", 30);
    }

    public void setShowNotifyDialogUnreadCount(long unreadCount) {
        putLong("show_notify_dialog_unread_count", unreadCount);
    }

    public long getVideoSwitch() {
        return getLong("video_switch", 0);
    }

    public void setVideoSwitch(long videoSwitch) {
        putLong("video_switch", videoSwitch);
    }

    /**
     * Same precedence as getVipShowImRv: the cached ad config wins, and otherwise the stored key
     * is read with a default of 0.
     */
    public long getAdVideoWatchInterval() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getAdVideoWatchInterval();
        }
        return getLong("ad_video_watch_interval", 0L);
    }

    public void setAdVideoWatchInterval(long interval) {
        putLong("ad_video_watch_interval", interval);
    }

    public long getTranslationPrice() {
        return getLong("translation_price", 100);
    }

    public void setTranslationPrice(long price) {
        putLong("translation_price", price);
    }

    public long getLiveVideoAnchorStart() {
        return getLong("live_video_anchor_start", 0L);
    }

    public void setLiveVideoAnchorStart(long videoAnchorStart) {
        putLong("live_video_anchor_start", videoAnchorStart);
    }

    public long getBonusTaskImageSend() {
        return getLong("bonus_task_image_send", 1L);
    }

    /**
     * Zero or negative values are ignored, so the stored value or the default 1 stays. Every
     * bonus-task setter below follows the same positive-only rule.
     */
    public void setBonusTaskImageSend(long imageSend) {
        if (imageSend > 0L) {
            putLong("bonus_task_image_send", imageSend);
        }
    }

    public long getBonusTaskMessageReceive() {
        return getLong("bonus_task_message_receive", 5L);
    }

    public void setBonusTaskMessageReceive(long messageReceive) {
        if (messageReceive > 0L) {
            putLong("bonus_task_message_receive", messageReceive);
        }
    }

    public long getBonusTaskRewardRate() {
        return getLong("bonus_task_reward_rate", 10L);
    }

    public void setBonusTaskRewardRate(long rewardRate) {
        if (rewardRate > 0L) {
            putLong("bonus_task_reward_rate", rewardRate);
        }
    }

    // Stored in seconds, returned in milliseconds.
    public long getBonusTaskTimeLimit() {
        // For example, the default 600 comes back as 600,000.
        return getLong("bonus_task_time_limit", 600L) * 1000L;
    }

    public void setBonusTaskTimeLimit(long timeLimit) {
        if (timeLimit > 0L) {
            putLong("bonus_task_time_limit", timeLimit);
        }
    }

    public long getBonusTaskVoiceSend() {
        return getLong("bonus_task_voice_send", 1L);
    }

    public void setBonusTaskVoiceSend(long voiceSend) {
        if (voiceSend > 0L) {
            putLong("bonus_task_voice_send", voiceSend);
        }
    }

    public void setBonusTaskAnchorReceive(long anchorReceive) {
        if (anchorReceive > 0L) {
            putLong("key_bonus_task_anchor_receive", anchorReceive);
        }
    }

    public void setAdNativeNearbyWholeClickable(long adNativeNearbyWholeClickable) {
        putLong("ad_native_nearby_whole_clickable", adNativeNearbyWholeClickable);
    }

    public long getAdNativeNearbyWholeClickable() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getAdNativeNearbyWholeClickable();
        }
        return getLong("ad_native_nearby_whole_clickable", 0L);
    }

    public void setAdNativeHotRate(long rate) {
        putLong("ad_native_hot_rate", rate);
    }

    public void setAdNativeImRate(long rate) {
        putLong("ad_native_im_rate", rate);
    }

    /**
     * Native ad rates fall back to 100 and whole-clickable flags to 0 when no ad config is cached.
     * The stored keys are consulted only in that case.
     */
    public long getAdNativeImRate() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getAdNativeImRate();
        }
        return getLong("ad_native_im_rate", 100);
    }

    public void setAdNativeImWholeClickable(long imWholeClickable) {
        putLong("ad_native_im_whole_clickable", imWholeClickable);
    }

    public long getAdNativeImWholeClickable() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getAdNativeImWholeClickable();
        }
        return getLong("ad_native_im_whole_clickable", 0);
    }

    public long getAdProfileOutTypeSwitch() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getAdProfileOutTypeSwitch();
        }
        return getLong("ad_profile_out_type_switch", 0);
    }

    public void setAdProfileOutTypeSwitch(long adProfileOutTypeSwitch) {
        putLong("ad_profile_out_type_switch", adProfileOutTypeSwitch);
    }

    public void setAdNativeProfileBottomRate(long rate) {
        putLong("ad_native_profile_bottom_rate", rate);
    }

    public long getAdNativeProfileBottomRate() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getAdNativeProfileBottomRate();
        }
        return getLong("ad_native_profile_bottom_rate", 100);
    }

    public void setAdNativeProfileBottomWholeClickable(long wholeClickable) {
        putLong("ad_native_profile_bottom_whole_clickable", wholeClickable);
    }

    public long getAdNativeProfileBottomWholeClickable() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getAdNativeProfileBottomWholeClickable();
        }
        return getLong("ad_native_profile_bottom_whole_clickable", 0);
    }

    public void setAdNativeProfileOutRate(long outRate) {
        putLong("ad_native_profile_out_rate", outRate);
    }

    public long getAdNativeProfileOutRate() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getAdNativeProfileOutRate();
        }
        return getLong("ad_native_profile_out_rate", 100);
    }

    public void setAdNativeSplashRate(long nativeSplashRate) {
        putLong("ad_native_splash_rate", nativeSplashRate);
    }

    public long getAdNativeSplashRate() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getAdNativeSplashRate();
        }
        return getLong("ad_native_splash_rate", 100);
    }

    public void setAdNativeSplashWholeClickable(long nativeSplashWholeClickable) {
        putLong("ad_native_splash_whole_clickable", nativeSplashWholeClickable);
    }

    public long getAdNativeSplashWholeClickable() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getAdNativeSplashWholeClickable();
        }
        return getLong("ad_native_splash_whole_clickable", 0);
    }

    public long getNearbyNativeBannerRate() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getNearbyNativeBannerRate();
        }
        return getLong("nearby_native_banner_rate", 100);
    }

    public void setNearbyNativeBannerRate(long nativeBannerRate) {
        putLong("nearby_native_banner_rate", nativeBannerRate);
    }

    public long getNearbyNativeBannerShow() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getNearbyNativeBannerShow();
        }
        return getLong("nearby_native_banner_show", 0);
    }

    public void setNearbyNativeBannerShow(long nativeBannerShow) {
        putLong("nearby_native_banner_show", nativeBannerShow);
    }

    /**
     * Falls back to a stored limit of 10 per day; the day count in getNearbyNativeBannerToday is
     * zeroed by resetDailyCounters.
     */
    public long getNearbyNativeBannerLimit() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getNearbyNativeBannerLimit();
        }
        return getLong("nearby_native_banner_limit", 10);
    }

    public void setNearbyNativeBannerLimit(long nativeBannerLimit) {
        putLong("nearby_native_banner_limit", nativeBannerLimit);
    }

    public long getNearbyNativeBannerToday() {
        return getLong("nearby_native_banner_today", 0);
    }

    public void resetNearbyNativeBannerToday() {
        putLong("nearby_native_banner_today", 0);
    }

    /**
     * The room music limits default to 100 and 5, and getPreloadGiftResBalance defaults to 50.
     */
    public long getRoomMusicNumLimit() {
        return getLong("room_music_num_limit", 100);
    }

    public void setRoomMusicNumLimit(long musicNumLimit) {
        putLong("room_music_num_limit", musicNumLimit);
    }

    public long getRoomMusicTimeLimit() {
        return getLong("room_music_time_limit", 5);
    }

    public void setRoomMusicTimeLimit(long musicTimeLimit) {
        putLong("room_music_time_limit", musicTimeLimit);
    }

    public long getPreloadGiftResBalance() {
        return getLong("preload_gift_res_balance", 50);
    }

    public void setPreloadGiftResBalance(long preloadGiftResBalance) {
        putLong("preload_gift_res_balance", preloadGiftResBalance);
    }

    public long getPayProxyWitch() {
        return getLong("pay_proxy_witch", 0);
    }

    public void setPayProxyWitch(long payProxyWitch) {
        putLong("pay_proxy_witch", payProxyWitch);
    }

    /**
     * Only ever set to true by markPayProxyShowed. resetDailyCounters does not touch it, so it
     * stays true across days.
     */
    public boolean isPayProxyShowed() {
        return getBoolean("pay_proxy_showed", false);
    }

    public void markPayProxyShowed() {
        putBoolean("pay_proxy_showed", true);
    }

    /**
     * The cached config's VIP interstitial limit wins; otherwise the stored key is read with a
     * default of 10. The rate getter below falls back to 100.
     */
    public long getAdInterVipLimit() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getAdVipInterLimit();
        }
        return getLong("ad_inter_vip_limit", 10);
    }

    public long getAdInterVipRate() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getAdVipInterRate();
        }
        return getLong("ad_inter_vip_rate", 100);
    }

    public void setAdInterVipRate(long rate) {
        putLong("ad_inter_vip_rate", rate);
    }

    public void setAdInterVipLimit(long limit) {
        putLong("ad_inter_vip_limit", limit);
    }

    public void setAdInterVipLimit2(long limit) {
        putLong("ad_inter_vip_limit", limit);
    }

    public long getAdInterVipToday() {
        return getLong("ad_inter_vip_today", 0);
    }

    /**
     * Each interstitial counter uses this read-increment-write pattern on its own key, and each
     * one is zeroed in resetDailyCounters.
     */
    public void incrementAdInterVipToday() {
        putLong("ad_inter_vip_today", getAdInterVipToday() + 1);
    }

    public void resetAdInterVipToday() {
        putLong("ad_inter_vip_today", 0);
    }

    public long getAdInterUserDetailLimit() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getAdInterUserDetailLimit();
        }
        return getLong("ad_inter_user_detail_limit", 5);
    }

    public void setAdInterUserDetailLimit(long limit) {
        putLong("ad_inter_user_detail_limit", limit);
    }

    public long getAdInterUserDetailRate() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getAdInterUserDetailRate();
        }
        return getLong("ad_inter_user_detail_rate", 30);
    }

    public void setAdInterUserDetailRate(long rate) {
        putLong("ad_inter_user_detail_rate", rate);
    }

    public long getAdInterUserDetailToday() {
        return getLong("ad_inter_user_detail_today", 0);
    }

    public void incrementAdInterUserDetailToday() {
        putLong("ad_inter_user_detail_today", getAdInterUserDetailToday() + 1);
    }

    public void resetAdInterUserDetailToday() {
        putLong("ad_inter_user_detail_today", 0);
    }

    /**
     * The cached config's full-screen free-gems limit and rate win; otherwise the stored keys are
     * read with defaults of 10 and 100.
     */
    public long getAdInterFreeGemsLimit() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getFreeGemsFullscreenLimit();
        }
        return getLong("ad_inter_free_gems_limit", 10);
    }

    public void setAdInterFreeGemsRate(long rate) {
        putLong("ad_inter_free_gems_rate", rate);
    }

    public long getAdInterFreeGemsRate() {
        AdConfigResponse adConfigResponse = adConfig;
        if (adConfigResponse != null) {
            return adConfigResponse.getFreeGemsFullscreenRate();
        }
        return getLong("ad_inter_free_gems_rate", 100);
    }

    public long getAdInterFreeGemsToday() {
        return getLong("ad_inter_free_gems_today", 0);
    }

    public void incrementAdInterFreeGemsToday() {
        putLong("ad_inter_free_gems_today", getAdInterFreeGemsToday() + 1);
    }

    public void resetAdInterFreeGemsToday() {
        putLong("ad_inter_free_gems_today", 0);
    }

    public long getAdInterProfileToday() {
        return getLong("ad_inter_profile_today", 0);
    }

    public void incrementAdInterProfileToday() {
        putLong("ad_inter_profile_today", getAdInterProfileToday() + 1);
    }

    public void resetAdInterProfileToday() {
        putLong("ad_inter_profile_today", 0);
    }

    public long getAdInterLiveToday() {
        return getLong("ad_inter_live_today", 0);
    }

    public void incrementAdInterLiveToday() {
        putLong("ad_inter_live_today", getAdInterLiveToday() + 1);
    }

    public void resetAdInterLiveToday() {
        putLong("ad_inter_live_today", 0);
    }

    public long getAdInterLuckyToday() {
        return getLong("ad_inter_lucky_today", 0);
    }

    public void incrementAdInterLuckyToday() {
        putLong("ad_inter_lucky_today", getAdInterLuckyToday() + 1);
    }

    public void resetAdInterLuckyToday() {
        putLong("ad_inter_lucky_today", 0);
    }

    public long getAdInterVideoToday() {
        return getLong("ad_inter_video_today", 0);
    }

    public void incrementAdInterVideoToday() {
        putLong("ad_inter_video_today", getAdInterVideoToday() + 1);
    }

    public void resetAdInterVideoToday() {
        putLong("ad_inter_video_today", 0);
    }

    /**
     * Returns the stored day of the last daily reset as yyyy/MM/dd, or today's date in the same
     * format when none is stored. SimpleDateFormat here uses the device's default locale and time
     * zone.
     */
    public String getAdInterLast() {
        SimpleDateFormat simple = new SimpleDateFormat("yyyy/MM/dd");
        String date = simple.format(new Date(System.currentTimeMillis()));
        return getString("ad_inter_last", date);
    }

    /**
     * Compares today's yyyy/MM/dd string with the stored one. When they differ, it stores today's
     * date first, then zeros each per-day counter and turns the notify dialog back on. A second
     * call on the same day finds equal strings and does nothing; the day changes at local
     * midnight.
     */
    public void resetDailyCounters() {
        SimpleDateFormat simple = new SimpleDateFormat("yyyy/MM/dd");
        String date = simple.format(new Date(System.currentTimeMillis()));
        if (TextUtils.isEmpty(date) || !date.equals(getAdInterLast())) {
            putString("ad_inter_last", date);
            resetAdInterUserDetailToday();
            resetAdInterVipToday();
            resetAdInterFreeGemsToday();
            resetNearbyNativeBannerToday();
            resetAdInterProfileToday();
            resetAdInterLuckyToday();
            resetAdInterLiveToday();
            resetAdInterVideoToday();
            resetLiveVideoInviteToday();
            resetSayHiFrequencyToday();
            setNotifyDialog(true);
            // The gift guide's daily count and last time are cleared only when the switch is 1.
            // Otherwise its persistent flag is left as is across days.
            if (getGiftGuideSwitch() == 1) resetGiftGuideToday();
        }
    }

    public void setGamePlaneSwitch(long gamePlaneSwitch) {
        putLong("key_game_plane_switch", gamePlaneSwitch);
    }

    public void setGameFruitSwitch(long gameFruitSwitch) {
        putLong("key_game_fruit_switch", gameFruitSwitch);
    }

    public void setDailyTaskSwitch(long dailyTaskSwitch) {
        putLong("key_daily_task_switch", dailyTaskSwitch);
    }

    /**
     * The two game switches default to 0, while the daily-task switch defaults to 1 and the
     * catch-fish switch to 0.
     */
    public long getGamePlaneSwitch() {
        return getLong("key_game_plane_switch", 0);
    }

    public long getGameFruitSwitch() {
        return getLong("key_game_fruit_switch", 0);
    }

    public long getDailyTaskSwitch() {
        return getLong("key_daily_task_switch", 1);
    }

    public void setCatchFishSwitch(long catchFishSwitch) {
        putLong("key_catch_fish_switch", catchFishSwitch);
    }

    public long getCatchFishSwitch() {
        return getLong("key_catch_fish_switch", 0);
    }

    /**
     * Fallback coordinates returned when none are stored. Being floats, they keep about seven
     * significant digits.
     */
    public float getLatitude() {
        return getFloat("key_latitude", 40.077015f);
    }

    public float getLongitude() {
        return getFloat("key_longitude", 116.35585f);
    }

    /**
     * Overwrites the whole stored list with the given one as JSON. Null stores "null", which
     * getLocationVideoFiles reads back as null.
     */
    public void setLocationVideoFiles(ArrayList<LocationVideoFile> video) {
        Gson gson = new Gson();
        putString("key_location_video_file", gson.toJson(video));
    }

    /**
     * This can return null when the key is absent or JsonSyntaxException is thrown.
     */
    public ArrayList<LocationVideoFile> getLocationVideoFiles() {
        ArrayList<LocationVideoFile> list = null;
        try {
            String tagsJson = getString("key_location_video_file", "");
            Gson gson = new Gson();
            list = gson.fromJson(tagsJson, new TypeToken<ArrayList<LocationVideoFile>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Appends without checking for duplicates, unlike addPayNotify, and rewrites the whole JSON
     * list. A corrupt stored list is dropped and replaced by a list holding only the new entry.
     */
    public void addLocationVideoFile(LocationVideoFile locationVideoFile) {
        ArrayList<LocationVideoFile> videoFiles = getLocationVideoFiles();
        if (videoFiles == null) {
            videoFiles = new ArrayList<>();
        }
        videoFiles.add(locationVideoFile);
        setLocationVideoFiles(videoFiles);
    }

    /**
     * Caching a non-null config makes each ad getter that checks adConfig return its values
     * instead of the stored keys. Passing null brings the stored keys back until getAdConfig runs.
     */
    public void setAdConfig(AdConfigResponse adConfig) {
        this.adConfig = adConfig;
        saveObject(SocialApplication.getContext(), "ad_config", adConfig);
    }

    /**
     * Never returns null. The fallback empty AdConfigResponse is cached, so from then on the ad
     * getters read from it rather than from the stored keys. An exception from readObject is not
     * caught here.
     */
    public AdConfigResponse getAdConfig() {
        if (adConfig == null) {
            adConfig = readObject(SocialApplication.getContext(), "ad_config", AdConfigResponse.class);
        }
        if (adConfig == null) adConfig = new AdConfigResponse();
        return adConfig;
    }

    // Calls and lives

    /** Below this much time left (ms) a paying user's call shows the countdown. */
    public long getCountdownThreshold() {
        return getLong("key_call_countdown_threshold", 60_000L);
    }

    /**
     * Takes milliseconds, the unit the getter returns; the default 60_000 is one minute.
     */
    public void setCountdownThreshold(long millis) {
        putLong("key_call_countdown_threshold", millis);
    }

    /** 0: an incoming call with the caller's clip shows only accept; else decline too. */
    public long getDeclineSwitch() {
        return getLong("key_call_decline_switch", 1L);
    }

    /**
     * Stores the value as given. Only 0 is singled out by the getter's contract; any other value
     * keeps the decline button.
     */
    public void setDeclineSwitch(long declineSwitch) {
        putLong("key_call_decline_switch", declineSwitch);
    }

    /** The flag a call is cancelled with when the user leaves the VIP page (or the gems page) unpaid. */
    public long getNoVipHangupFlag() {
        return getLong("key_call_no_vip_hangup", 0L);
    }

    public long getNoGemHangupFlag() {
        return getLong("key_call_no_gem_hangup", 0L);
    }

    /** The remark typed for the end-of-call rating; the rating dialog clears it as it opens the editor. */
    public void setRemark(String remark) {
        putString("key_call_remark", remark);
    }
}
