package com.zenmera.urdutoenglishdictionary;

/**
 * The layout ids under the names the code uses. MainActivity and DictionaryActivity share one
 * layout.
 */
public abstract class LayoutIds {
    public static final int activity_main = R.layout.activity_main;
    public static final int dictionaryLayout = R.layout.activity_main;
    public static final int word_card = R.layout.word_card;
    public static final int list_card = R.layout.list_card;
    public static final int translationItem = R.layout.translation_item;
    public static final int activityLearnDetail = R.layout.activity_learn_detail;
    public static final int learnListItem = R.layout.learn_list_item;
    public static final int activity_learneng_in_urdu = R.layout.activity_learneng_in_urdu;
    public static final int quizLayout = R.layout.activity_learn_urdu_quiz;
    public static final int activityChatRegister = R.layout.activity_chat_register;
    public static final int showPmLayout = R.layout.activity_chat;
    // ReceiveSelectedText's screen
    public static final int j = R.layout.activity_receive_selected_text;
}
