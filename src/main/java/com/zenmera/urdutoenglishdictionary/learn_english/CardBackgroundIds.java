package com.zenmera.urdutoenglishdictionary.learn_english;

/**
 * Holds no members and, being abstract, cannot be instantiated directly.
 */
public abstract class CardBackgroundIds {
}
