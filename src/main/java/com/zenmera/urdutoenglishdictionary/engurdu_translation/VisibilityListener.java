package com.zenmera.urdutoenglishdictionary.engurdu_translation;

/**
 * Listener notified when a visibility state changes
 */
public interface VisibilityListener {
    /**
     * Receives true when the keyboard becomes visible and false when it is hidden.
     */
    void onVisibilityChanged(boolean isKeyboardVisible);
}
