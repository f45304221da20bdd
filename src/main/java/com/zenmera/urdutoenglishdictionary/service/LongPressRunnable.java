/*
 * Fires 600 ms after a press on the floating widget unless the release removes it first. It marks
 * the press as long on the drag listener, shows the remove target and moves it to the bottom
 * centre.
 */
package com.zenmera.urdutoenglishdictionary.service;

import android.view.View;

class LongPressRunnable implements Runnable {
    final DragTouchListener dragListener;

    LongPressRunnable(DragTouchListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public void run() {
        try {
            dragListener.isLongPress = true;
            FloatingWidgetService.getRemoveFloatingWidgetView(dragListener.widgetService).setVisibility(View.VISIBLE);
            FloatingWidgetService.onFloatingWidgetLongClickOf(dragListener.widgetService);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
