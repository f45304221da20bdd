package com.zenmera.urdutoenglishdictionary;

/**
 * The string ids under the names the code uses. The interstitial ad unit has three names.
 */
public abstract class StringIds {
    public static final int ad_unit_id = R.string.ad_unit_id;
    public static final int adUnitId = R.string.ad_unit_id;
    public static final int interstitialAdUnitId = R.string.ad_unit_id;
    public static final int learnEnglishTitle = R.string.learn_english_title;
    public static final int chatTitle = R.string.chat_app_name;
    public static final int registerTitle = R.string.register_title;
    public static final int signingUpMessage = R.string.signing_up_message;
    public static final int uploadingMessage = R.string.uploading_message;
    public static final int usernameErrorPrefix = R.string.username_error_prefix;
    public static final int usernameErrorSuffix = R.string.username_error_suffix;
    // MessagingService: the notification channel id and the notification title
    public static final int b = R.string.default_notification_channel_id;
    public static final int h = R.string.app_name;
}
