package com.zenmera.urdutoenglishdictionary;

/**
 * The view and menu-item ids under the names the code uses, one constant per name. Two spellings
 * of one view (MainActivity's snake_case, DictionaryActivity's camelCase, ShowPMActivity's "...Id")
 * name the same id, since those screens share their layouts.
 */
public abstract class ViewIds {
    public static final int drawer_layout = R.id.drawer_layout;
    public static final int ad_view = R.id.ad_view;
    public static final int view_pager = R.id.view_pager;
    public static final int content = R.id.content;
    public static final int view_pager_near_by = R.id.view_pager_near_by;
    public static final int frame_tabs = R.id.frame_tabs;
    public static final int frame_ad = R.id.frame_ad;
    public static final int line = R.id.line;
    public static final int switch_multi_button = R.id.switch_multi_button;
    public static final int btn_date = R.id.btn_date;
    public static final int nav_view = R.id.nav_view;
    public static final int search_bar = R.id.search_bar;
    public static final int card_dictionary = R.id.card_dictionary;
    public static final int card_ai = R.id.card_ai;
    public static final int card_translation = R.id.card_translation;
    public static final int card_chat = R.id.card_chat;
    public static final int card_quiz = R.id.card_quiz;
    public static final int card_quick = R.id.card_quick;
    public static final int card_learn_english = R.id.card_learn_english;
    public static final int card_settings = R.id.card_settings;
    public static final int card_rate = R.id.card_rate;
    public static final int card_share = R.id.card_share;
    public static final int card_meaning = R.id.card_meaning;
    public static final int meaning_word = R.id.meaning_word;
    public static final int meaning_roman_urdu = R.id.meaning_roman_urdu;
    public static final int meaning_volum = R.id.meaning_volum;
    public static final int keyboard_view = R.id.keyboard_view;
    public static final int menu_quick = R.id.menu_quick;
    public static final int menu_rate = R.id.menu_rate;
    public static final int menu_share = R.id.menu_share;
    public static final int action_settings = R.id.action_settings;
    public static final int nav_dictionary = R.id.nav_dictionary;
    public static final int nav_translation = R.id.nav_translation;
    public static final int nav_quick = R.id.nav_quick;
    public static final int nav_history = R.id.nav_history;
    public static final int nav_settings = R.id.nav_settings;
    public static final int nav_share = R.id.nav_share;
    public static final int nav_rate = R.id.nav_rate;
    // DictionaryActivity
    public static final int frameTabs = R.id.frame_tabs;
    public static final int adView = R.id.ad_view;
    public static final int viewPager = R.id.view_pager;
    public static final int viewPagerNearBy = R.id.view_pager_near_by;
    public static final int frameAd = R.id.frame_ad;
    public static final int switchMultiButton = R.id.switch_multi_button;
    public static final int drawerLayout = R.id.drawer_layout;
    public static final int navigationView = R.id.nav_view;
    public static final int searchBar = R.id.search_bar;
    public static final int cardDictionary = R.id.card_dictionary;
    public static final int cardTranslation = R.id.card_translation;
    public static final int cardQuick = R.id.card_quick;
    public static final int cardSettings = R.id.card_settings;
    public static final int cardRate = R.id.card_rate;
    public static final int cardShare = R.id.card_share;
    public static final int cardMeaning = R.id.card_meaning;
    public static final int meaningWord = R.id.meaning_word;
    public static final int meaningRomanUrdu = R.id.meaning_roman_urdu;
    public static final int meaningVolum = R.id.meaning_volum;
    public static final int keyboardView = R.id.keyboard_view;
    public static final int menuOpenDrawer = R.id.menu_open_drawer;
    public static final int menuIgnore = R.id.menu_ignore;
    public static final int menuClearSearch = R.id.menu_clear_search;
    public static final int menuAction = R.id.action_settings;
    // result and meaning cards
    public static final int word = R.id.word;
    public static final int meaning = R.id.meaning;
    public static final int favourite = R.id.favourite;
    public static final int speaker = R.id.speaker;
    public static final int unfavourite = R.id.unfavourite;
    public static final int speaking = R.id.speaking;
    public static final int details_button = R.id.details_button;
    public static final int ask_ai_button = R.id.ask_ai_button;
    public static final int card_view = R.id.card_view;
    public static final int list_card_view = R.id.list_card_view;
    public static final int word_image = R.id.word_image;
    public static final int translationFrom = R.id.translationFrom;
    public static final int translationTo = R.id.translationTo;
    // learn and quiz
    public static final int toolbarId = R.id.toolbar;
    public static final int listView = R.id.listView;
    public static final int cardVocabulary = R.id.cardVocabulary;
    public static final int cardPhrases = R.id.cardPhrases;
    public static final int cardConversation = R.id.cardConversation;
    public static final int cardWord = R.id.cardWord;
    public static final int wordView = R.id.wordView;
    public static final int checkButton = R.id.checkButton;
    public static final int cardMeaning1 = R.id.cardMeaning1;
    public static final int cardMeaning2 = R.id.cardMeaning2;
    public static final int cardMeaning3 = R.id.cardMeaning3;
    public static final int cardMeaning4 = R.id.cardMeaning4;
    public static final int meaning1 = R.id.meaning1;
    public static final int meaning2 = R.id.meaning2;
    public static final int meaning3 = R.id.meaning3;
    public static final int meaning4 = R.id.meaning4;
    public static final int meaningRoman1 = R.id.meaningRoman1;
    public static final int meaningRoman2 = R.id.meaningRoman2;
    public static final int meaningRoman3 = R.id.meaningRoman3;
    public static final int meaningRoman4 = R.id.meaningRoman4;
    // chat sign-up and the private-message inbox (the chat room's views)
    public static final int usernameEditText = R.id.usernameEditText;
    public static final int passwordEditText = R.id.passwordEditText;
    public static final int sexSpinner = R.id.sexSpinner;
    public static final int uploadRegisterButton = R.id.uploadRegisterButton;
    public static final int registerButton = R.id.registerButton;
    public static final int goWithoutRegisterButton = R.id.goWithoutRegisterButton;
    public static final int profileImageView = R.id.profileImageView;
    public static final int noteChatTextviewId = R.id.note_chat_textview;
    public static final int adViewId = R.id.ad_view;
    public static final int imagePreviewId = R.id.image_preview;
    public static final int etMessageId = R.id.etMessage;
    public static final int btSendId = R.id.btSend;
    public static final int btCloseId = R.id.btClose;
    public static final int btImageId = R.id.btImage;
    public static final int lvChatId = R.id.lvChat;
    public static final int llSendId = R.id.llSend;
    public static final int adImageId = R.id.ad_image;
    public static final int profileMenuItemId = R.id.upload_profile_picture;
}
