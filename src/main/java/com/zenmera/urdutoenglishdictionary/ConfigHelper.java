/*
 * Lets the rest of the app read remote switches, texts and numbers by method instead of by key
 * string. The constructor starts a background fetch, and refreshConfig repeats it. Nothing waits
 * for a fetch, so each getter reads whatever ParseConfig.getCurrentConfig holds at that moment,
 * which may be an older config or none. Three private helpers tie each getter to one value type.
 * The public-service URL getters and getChatPassword call getString with their own fallback
 * instead.
 */
package com.zenmera.urdutoenglishdictionary;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.parse.ParseConfig;

/**
 * The app's remote settings: the Parse Config of its server, fetched in the background at the
 * start; each getter reads the config fetched last. A key that is not set gives off, "" or 0;
 * the URL keys of the public services (yandexUrl to clarifaiUrl) give that service's address,
 * and chatPassword gives "a".
 *
 * The key of a getter is its name without "is" or "get", starting in lower case; a getter with
 * an int argument adds the number to the key (isAdEnabled(3) reads "adEnabled3").
 * on/off:
 *   chatEnabled, imageAllowedForAll, imageAllowedForPermittedUsers, feedbackOpen,
 *   inlinePrivateMessage, ignoreNoticeEnabled, deviceBanEnabled, fingerprintBanEnabled,
 *   androidIdBanEnabled, unblockByBlockerOnly, videoThumbnailEnabled, adTriggerEnabled,
 *   adminCleanupEnabled, pmCleanupEnabled, autoDeleteEnabled, autoDeleteOwnerOnly,
 *   deviceBanCheckEnabled, deviceIdCheckEnabled, deviceId2CheckEnabled, deviceId3CheckEnabled,
 *   userIdBanCheckEnabled, versionFilterEnabled, appFilterEnabled, duplicateFilterEnabled,
 *   deviceVerificationEnabled, abuseCheckEnabled, abuseBanEnabled, messageFilterEnabled,
 *   imageHistoryEnabled, nsfwCheckEnabled, cloneAppCheckEnabled, deviceLoginEnabled,
 *   loginByDeviceEnabled, loginByDevice2Enabled, loginByDevice3Enabled, banCheckEnabled,
 *   banByDeviceEnabled, banByDevice2Enabled, banByDevice3Enabled, banLimitEnabled,
 *   conversationGroupingEnabled, translationSavingEnabled, shouldShowInterstitial, adEnabled<slot>
 * text:
 *   chatNote, moderatorIds, ownerId, bannedDeviceIds, bannedFingerprints,
 *   bannedFingerprint1 to bannedFingerprint10, bannedAndroidIds, adTriggerText,
 *   bannedWord1 to bannedWord30, blockedMessage1 to blockedMessage4, blockedMimeType,
 *   privateMessageMode, adImage<slot>, adLink<slot>, cloneAppPackage<index>, key<index>, chatPassword
 * number: imageUnlockInterval, randomRange, autoDeleteLimit, messageQueryLimit, minVersion,
 *   banLimit, nsfwThreshold (decimal)
 * URL: yandexUrl, myMemoryUrl, pixabayUrl, wikipediaUrl, clarifaiUrl, fileBaseUrl, askAiUrl
 */
public class ConfigHelper {
    /**
     * Used only for the connectivity lookup. With the one shown caller it is the Application
     * instance, not an activity.
     */
    private final Context context;

    /**
     * Package-private, so only this package, such as Application, creates it. A successful fetch
     * replaces the current config that later getters read.
     */
    ConfigHelper(Context context) {
        this.context = context;
        ParseConfig.getInBackground();
    }

    /**
     * A value stored on the server with another type, such as the text "true", also reads as
     * false.
     */
    private static boolean flag(String key) {
        return ParseConfig.getCurrentConfig().getBoolean(key);
    }

    /**
     * A value that is not a string, such as a number, gives the "" fallback too.
     */
    private static String text(String key) {
        return ParseConfig.getCurrentConfig().getString(key, "");
    }

    /**
     * Any stored number is converted with intValue, so a decimal like 2.9 reads as 2. A non-number
     * reads as 0.
     */
    private static int number(String key) {
        return ParseConfig.getCurrentConfig().getInt(key);
    }

    /**
     * Whether the device has a connected network.
     */
    public boolean isInternetAvailable() {
        // getActiveNetworkInfo returns null when no network is active, and the null test turns
        // that into false.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Called on every tap of a chat message: fetches the newest settings in the background.
     */
    public void refreshConfig() {
        // A getter called right after this still sees the previous config until the fetch
        // completes.
        ParseConfig.getInBackground();
    }

    public String getYandexUrl() {
        // The fallback applies only when the key is absent or not a string. An empty string set on
        // the server is returned as is, and the next four URL getters behave the same way.
        return ParseConfig.getCurrentConfig().getString("yandexUrl", "https://translate.yandex.net/");
    }

    public String getMyMemoryUrl() {
        return ParseConfig.getCurrentConfig().getString("myMemoryUrl", "https://api.mymemory.translated.net/");
    }

    public String getPixabayUrl() {
        return ParseConfig.getCurrentConfig().getString("pixabayUrl", "https://pixabay.com/");
    }

    public String getWikipediaUrl() {
        return ParseConfig.getCurrentConfig().getString("wikipediaUrl", "https://en.wikipedia.org/");
    }

    public String getClarifaiUrl() {
        return ParseConfig.getCurrentConfig().getString("clarifaiUrl", "https://api.clarifai.com/");
    }

    /**
     * Media files are at this address followed by their name; uploads are posted to it.
     */
    public String getFileBaseUrl() {
        // Unset gives "", so prefixing it leaves a file name unchanged rather than forming a full
        // address.
        return text("fileBaseUrl");
    }

    /**
     * Takes a POST of JSON {"question": ...} and answers JSON {"answer": ...}.
     */
    public String getAskAiUrl() {
        // Read afresh on each question, so a changed value takes effect after the next successful
        // fetch.
        return text("askAiUrl");
    }

    public boolean isChatEnabled() {
        // Each flag getter below reads its key on every call rather than caching it, so flags can
        // change while the app runs.
        return flag("chatEnabled");
    }

    public boolean isImageAllowedForAll() {
        return flag("imageAllowedForAll");
    }

    public boolean isImageAllowedForPermittedUsers() {
        return flag("imageAllowedForPermittedUsers");
    }

    public boolean isFeedbackOpen() {
        return flag("feedbackOpen");
    }

    public boolean isInlinePrivateMessage() {
        return flag("inlinePrivateMessage");
    }

    public boolean isIgnoreNoticeEnabled() {
        return flag("ignoreNoticeEnabled");
    }

    public boolean isDeviceBanEnabled() {
        return flag("deviceBanEnabled");
    }

    public boolean isFingerprintBanEnabled() {
        return flag("fingerprintBanEnabled");
    }

    public boolean isAndroidIdBanEnabled() {
        return flag("androidIdBanEnabled");
    }

    public boolean isUnblockByBlockerOnly() {
        return flag("unblockByBlockerOnly");
    }

    public boolean isVideoThumbnailEnabled() {
        return flag("videoThumbnailEnabled");
    }

    public boolean isAdTriggerEnabled() {
        return flag("adTriggerEnabled");
    }

    public boolean isAdminCleanupEnabled() {
        return flag("adminCleanupEnabled");
    }

    public boolean isPmCleanupEnabled() {
        return flag("pmCleanupEnabled");
    }

    public boolean isAutoDeleteEnabled() {
        return flag("autoDeleteEnabled");
    }

    public boolean isAutoDeleteOwnerOnly() {
        return flag("autoDeleteOwnerOnly");
    }

    public boolean isDeviceBanCheckEnabled() {
        return flag("deviceBanCheckEnabled");
    }

    public boolean isDeviceIdCheckEnabled() {
        return flag("deviceIdCheckEnabled");
    }

    public boolean isDeviceId2CheckEnabled() {
        return flag("deviceId2CheckEnabled");
    }

    public boolean isDeviceId3CheckEnabled() {
        return flag("deviceId3CheckEnabled");
    }

    public boolean isUserIdBanCheckEnabled() {
        return flag("userIdBanCheckEnabled");
    }

    public boolean isVersionFilterEnabled() {
        return flag("versionFilterEnabled");
    }

    public boolean isAppFilterEnabled() {
        return flag("appFilterEnabled");
    }

    public boolean isDuplicateFilterEnabled() {
        return flag("duplicateFilterEnabled");
    }

    public boolean isDeviceVerificationEnabled() {
        return flag("deviceVerificationEnabled");
    }

    public boolean isAbuseCheckEnabled() {
        return flag("abuseCheckEnabled");
    }

    public boolean isAbuseBanEnabled() {
        return flag("abuseBanEnabled");
    }

    public boolean isMessageFilterEnabled() {
        return flag("messageFilterEnabled");
    }

    public boolean isImageHistoryEnabled() {
        return flag("imageHistoryEnabled");
    }

    public boolean isNsfwCheckEnabled() {
        return flag("nsfwCheckEnabled");
    }

    public boolean isCloneAppCheckEnabled() {
        return flag("cloneAppCheckEnabled");
    }

    public boolean isDeviceLoginEnabled() {
        return flag("deviceLoginEnabled");
    }

    public boolean isLoginByDeviceEnabled() {
        return flag("loginByDeviceEnabled");
    }

    public boolean isLoginByDevice2Enabled() {
        return flag("loginByDevice2Enabled");
    }

    public boolean isLoginByDevice3Enabled() {
        return flag("loginByDevice3Enabled");
    }

    public boolean isBanCheckEnabled() {
        return flag("banCheckEnabled");
    }

    public boolean isBanByDeviceEnabled() {
        return flag("banByDeviceEnabled");
    }

    public boolean isBanByDevice2Enabled() {
        return flag("banByDevice2Enabled");
    }

    public boolean isBanByDevice3Enabled() {
        return flag("banByDevice3Enabled");
    }

    public boolean isBanLimitEnabled() {
        return flag("banLimitEnabled");
    }

    public boolean isConversationGroupingEnabled() {
        return flag("conversationGroupingEnabled");
    }

    public boolean isTranslationSavingEnabled() {
        return flag("translationSavingEnabled");
    }

    public boolean shouldShowInterstitial() {
        return flag("shouldShowInterstitial");
    }

    /**
     * The slot number is appended with no separator: slot 3 reads adEnabled3 and slot 12 reads
     * adEnabled12.
     */
    public boolean isAdEnabled(int slot) {
        return flag("adEnabled" + slot);
    }

    public String getChatNote() {
        return text("chatNote");
    }

    public String getModeratorIds() {
        return text("moderatorIds");
    }

    public String getOwnerId() {
        return text("ownerId");
    }

    /**
     * The one password of the chat's accounts: sign-up sets it, sign-in by phone uses it, and a
     * moderator signs in with it to change another user's account.
     */
    public String getChatPassword() {
        // Read on every call, so a changed password applies to later sign-ins only once a fetch
        // has completed.
        return ParseConfig.getCurrentConfig().getString("chatPassword", "a");
    }

    public String getBannedDeviceIds() {
        return text("bannedDeviceIds");
    }

    public String getBannedFingerprints() {
        return text("bannedFingerprints");
    }

    /**
     * The ten numbered fingerprint keys are separate config entries. Nothing here joins them, so a
     * caller reads each one.
     */
    public String getBannedFingerprint1() {
        return text("bannedFingerprint1");
    }

    public String getBannedFingerprint2() {
        return text("bannedFingerprint2");
    }

    public String getBannedFingerprint3() {
        return text("bannedFingerprint3");
    }

    public String getBannedFingerprint4() {
        return text("bannedFingerprint4");
    }

    public String getBannedFingerprint5() {
        return text("bannedFingerprint5");
    }

    public String getBannedFingerprint6() {
        return text("bannedFingerprint6");
    }

    public String getBannedFingerprint7() {
        return text("bannedFingerprint7");
    }

    public String getBannedFingerprint8() {
        return text("bannedFingerprint8");
    }

    public String getBannedFingerprint9() {
        return text("bannedFingerprint9");
    }

    public String getBannedFingerprint10() {
        return text("bannedFingerprint10");
    }

    public String getBannedAndroidIds() {
        return text("bannedAndroidIds");
    }

    public String getAdTriggerText() {
        return text("adTriggerText");
    }

    /**
     * Thirty numbered getters follow, one per key bannedWord1 to bannedWord30, each reading ""
     * when unset.
     */
    public String getBannedWord1() {
        return text("bannedWord1");
    }

    public String getBannedWord2() {
        return text("bannedWord2");
    }

    public String getBannedWord3() {
        return text("bannedWord3");
    }

    public String getBannedWord4() {
        return text("bannedWord4");
    }

    public String getBannedWord5() {
        return text("bannedWord5");
    }

    public String getBannedWord6() {
        return text("bannedWord6");
    }

    public String getBannedWord7() {
        return text("bannedWord7");
    }

    public String getBannedWord8() {
        return text("bannedWord8");
    }

    public String getBannedWord9() {
        return text("bannedWord9");
    }

    public String getBannedWord10() {
        return text("bannedWord10");
    }

    public String getBannedWord11() {
        return text("bannedWord11");
    }

    public String getBannedWord12() {
        return text("bannedWord12");
    }

    public String getBannedWord13() {
        return text("bannedWord13");
    }

    public String getBannedWord14() {
        return text("bannedWord14");
    }

    public String getBannedWord15() {
        return text("bannedWord15");
    }

    public String getBannedWord16() {
        return text("bannedWord16");
    }

    public String getBannedWord17() {
        return text("bannedWord17");
    }

    public String getBannedWord18() {
        return text("bannedWord18");
    }

    public String getBannedWord19() {
        return text("bannedWord19");
    }

    public String getBannedWord20() {
        return text("bannedWord20");
    }

    public String getBannedWord21() {
        return text("bannedWord21");
    }

    public String getBannedWord22() {
        return text("bannedWord22");
    }

    public String getBannedWord23() {
        return text("bannedWord23");
    }

    public String getBannedWord24() {
        return text("bannedWord24");
    }

    public String getBannedWord25() {
        return text("bannedWord25");
    }

    public String getBannedWord26() {
        return text("bannedWord26");
    }

    public String getBannedWord27() {
        return text("bannedWord27");
    }

    public String getBannedWord28() {
        return text("bannedWord28");
    }

    public String getBannedWord29() {
        return text("bannedWord29");
    }

    public String getBannedWord30() {
        return text("bannedWord30");
    }

    /**
     * Four separate texts follow, keyed blockedMessage1 to blockedMessage4.
     */
    public String getBlockedMessage1() {
        return text("blockedMessage1");
    }

    public String getBlockedMessage2() {
        return text("blockedMessage2");
    }

    public String getBlockedMessage3() {
        return text("blockedMessage3");
    }

    public String getBlockedMessage4() {
        return text("blockedMessage4");
    }

    public String getBlockedMimeType() {
        return text("blockedMimeType");
    }

    public String getPrivateMessageMode() {
        return text("privateMessageMode");
    }

    /**
     * Uses the same slot numbering as isAdEnabled, so slot 2 pairs adEnabled2 with adImage2 and
     * adLink2.
     */
    public String getAdImage(int slot) {
        return text("adImage" + slot);
    }

    public String getAdLink(int slot) {
        return text("adLink" + slot);
    }

    /**
     * The index is appended as given and nothing bounds it. Index 0 reads cloneAppPackage0, and an
     * index with no key reads "".
     */
    public String getCloneAppPackage(int index) {
        return text("cloneAppPackage" + index);
    }

    /**
     * Follows the same rule: index 4 reads key4.
     */
    public String getKey(int index) {
        return text("key" + index);
    }

    public int getImageUnlockInterval() {
        // Like the other int getters below, this goes through number(), so fractions are dropped.
        return number("imageUnlockInterval");
    }

    public int getRandomRange() {
        return number("randomRange");
    }

    public int getAutoDeleteLimit() {
        return number("autoDeleteLimit");
    }

    public int getMessageQueryLimit() {
        return number("messageQueryLimit");
    }

    /**
     * Unset reads as 0, which no valid Android version code is below.
     */
    public int getMinVersion() {
        return number("minVersion");
    }

    public int getBanLimit() {
        return number("banLimit");
    }

    public double getNsfwThreshold() {
        // Read as a double so a fraction such as 0.85 keeps its decimals. getDouble gives 0.0 when
        // the key is unset or not a number.
        return ParseConfig.getCurrentConfig().getDouble("nsfwThreshold");
    }
}
