package com.zenmera.urdutoenglishdictionary.learn_english;

import com.zenmera.urdutoenglishdictionary.R;

/**
 * The quiz's answer-card backgrounds: green marks the right answer and red a wrong pick.
 */
public abstract class CardBackgroundIds {
    public static final int correctBackground = R.drawable.correct_background;
    public static final int wrongBackground = R.drawable.wrong_background;
}
