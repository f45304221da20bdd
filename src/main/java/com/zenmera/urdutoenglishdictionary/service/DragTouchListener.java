/*
 * Turns touches on the floating widget into drags, taps and drag-to-remove by moving its overlay
 * window through the service's WindowManager. A press stores the finger's screen position and the
 * window's x/y in the service and schedules a LongPressRunnable for 600 ms later. Each move places
 * the window at that stored offset plus the finger's travel. A release cancels the pending
 * callback. If a long press ended over the remove zone, the release stops the service; otherwise
 * it expands a tapped widget, clamps the window vertically and snaps it to the side the finger is
 * on. isLongPress and isStopping carry state from one event to the next.
 */
package com.zenmera.urdutoenglishdictionary.service;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class DragTouchListener implements View.OnTouchListener {
    final FloatingWidgetService widgetService;
    long downTime, clickTime = 0;
    /**
     * Set only by LongPressRunnable after 600 ms of holding; while it is true, each move is tested
     * against the remove zone.
     */
    boolean isLongPress = false;
    /**
     * True while the finger is over the remove zone, so the next release stops the service instead
     * of dropping the widget.
     */
    boolean isStopping = false;
    Handler longPressHandler;
    Runnable longPressRunnable;
    /**
     * Icon size at press time, used to restore the icon after it grows to 150% over the remove
     * zone.
     */
    int initialWidth = 0, initialHeight = 0;

    DragTouchListener(FloatingWidgetService service) {
        widgetService = service;
        longPressHandler = new Handler();
        longPressRunnable = new LongPressRunnable(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The window's own params object, so setting x/y on it and passing it to updateViewLayout
        // moves the window.
        WindowManager.LayoutParams mParams = (WindowManager.LayoutParams) FloatingWidgetService.getFloatingWidgetView(widgetService).getLayoutParams();
        int x_cord = (int) event.getRawX();
        int y_cord = (int) event.getRawY();
        int x_cord_Destination, y_cord_Destination;


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                try {
                    //remember the time when the press occurred
                    downTime = System.currentTimeMillis();

                    longPressHandler.postDelayed(longPressRunnable, 600);
                    initialWidth = FloatingWidgetService.getRemoveImageView(widgetService).getLayoutParams().width;
                    initialHeight = FloatingWidgetService.getRemoveImageView(widgetService).getLayoutParams().height;

                    FloatingWidgetService.setXInitCord(widgetService, x_cord);
                    FloatingWidgetService.setYInitCord(widgetService, y_cord);
                    FloatingWidgetService.setXInitMargin(widgetService, mParams.x);
                    FloatingWidgetService.setYInitMargin(widgetService, mParams.y);
                    if (FloatingWidgetService.isViewInBoundsOf(widgetService, FloatingWidgetService.getRemoveFloatingWidgetView(widgetService), (int) event.getRawX(), (int) event.getRawY())) {
                        FloatingWidgetService.editTextReceiveFocusOf(widgetService);
                    } else {
                        FloatingWidgetService.editTextDontReceiveFocusOf(widgetService);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true for the down event keeps the MOVE and UP events of this gesture
                // coming here.
                return true;
            case MotionEvent.ACTION_UP:
                try {
                    isLongPress = false;

                    FloatingWidgetService.getRemoveFloatingWidgetView(widgetService).setVisibility(View.GONE);
                    FloatingWidgetService.getRemoveImageView(widgetService).getLayoutParams().height = initialHeight;
                    FloatingWidgetService.getRemoveImageView(widgetService).getLayoutParams().width = initialWidth;
                    // Without this, a short tap would still flag a long press and show the remove
                    // target 600 ms later.
                    longPressHandler.removeCallbacks(longPressRunnable);

                    if (isStopping) {
                        widgetService.stopSelf();
                        isStopping = false;
                        return false;
                    }

                    int x_diff = x_cord - FloatingWidgetService.getXInitCord(widgetService);
                    int y_diff = y_cord - FloatingWidgetService.getYInitCord(widgetService);

                    // A tap needs under 5 px of travel on both axes and under 300 ms from press to
                    // release: 3 px in 120 ms expands a collapsed widget, 3 px in 400 ms does not.
                    if (Math.abs(x_diff) < 5 && Math.abs(y_diff) < 5) {
                        clickTime = System.currentTimeMillis();

                        if ((clickTime - downTime) < 300) {
                            FloatingWidgetService.onFloatingWidgetClickOf(widgetService);
                        }
                    }

                    y_cord_Destination = FloatingWidgetService.getYInitMargin(widgetService) + y_diff;

                    int barHeight = FloatingWidgetService.statusBarHeightOf(widgetService);
                    // Keeps the widget plus the status-bar allowance on screen: for a 1920 px tall
                    // window, a 200 px widget and a 66 px bar, any y above 1654 becomes 1654, and
                    // a negative y becomes 0.
                    if (y_cord_Destination < 0) {
                        y_cord_Destination = 0;
                    } else if (y_cord_Destination + (FloatingWidgetService.getFloatingWidgetView(widgetService).getHeight() + barHeight) > FloatingWidgetService.getWindowSize(widgetService).y) {
                        y_cord_Destination = FloatingWidgetService.getWindowSize(widgetService).y - (FloatingWidgetService.getFloatingWidgetView(widgetService).getHeight() + barHeight);
                    }

                    // Applied when the snap animation started next calls updateViewLayout with
                    // this same params object.
                    mParams.y = y_cord_Destination;

                    isStopping = false;
                    FloatingWidgetService.resetPositionOf(widgetService, x_cord);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            case MotionEvent.ACTION_MOVE:
                try {
                    int x_diff_move = x_cord - FloatingWidgetService.getXInitCord(widgetService);
                    int y_diff_move = y_cord - FloatingWidgetService.getYInitCord(widgetService);

                    // Pressed at (300, 500) with the window at (0, 100), a move to (340, 520)
                    // places the window at (40, 120).
                    x_cord_Destination = FloatingWidgetService.getXInitMargin(widgetService) + x_diff_move;
                    y_cord_Destination = FloatingWidgetService.getYInitMargin(widgetService) + y_diff_move;

                    if (isLongPress) {
                        // The zone spans 1.5 icon widths either side of the screen centre, in a
                        // bottom band 1.5 icon heights tall: on 1080×1920 with a 100 px icon, x
                        // 390 to 690 and y from 1770 down.
                        int removeMinX = (FloatingWidgetService.getWindowSize(widgetService).x / 2) - (int) (initialWidth * 1.5);
                        int removeMaxX = (FloatingWidgetService.getWindowSize(widgetService).x / 2) + (int) (initialWidth * 1.5);
                        int removeMinY = FloatingWidgetService.getWindowSize(widgetService).y - (int) (initialHeight * 1.5);

                        if (x_cord >= removeMinX && x_cord <= removeMaxX && y_cord >= removeMinY) {
                            isStopping = true;

                            int x_cord_remove = (int) ((FloatingWidgetService.getWindowSize(widgetService).x - (initialHeight * 1.5)) / 2);
                            int y_cord_remove = (int) (FloatingWidgetService.getWindowSize(widgetService).y - ((initialWidth * 1.5) + FloatingWidgetService.statusBarHeightOf(widgetService)));

                            // An icon still at its original height means this is the first move
                            // inside the zone, so the enlarging and moving of the target happen
                            // once per entry.
                            if (FloatingWidgetService.getRemoveImageView(widgetService).getLayoutParams().height == initialHeight) {
                                FloatingWidgetService.getRemoveImageView(widgetService).getLayoutParams().height = (int) (initialHeight * 1.5);
                                FloatingWidgetService.getRemoveImageView(widgetService).getLayoutParams().width = (int) (initialWidth * 1.5);

                                WindowManager.LayoutParams param_remove = (WindowManager.LayoutParams) FloatingWidgetService.getRemoveFloatingWidgetView(widgetService).getLayoutParams();
                                param_remove.x = x_cord_remove;
                                param_remove.y = y_cord_remove;

                                FloatingWidgetService.getWindowManager(widgetService).updateViewLayout(FloatingWidgetService.getRemoveFloatingWidgetView(widgetService), param_remove);
                            }

                            mParams.x = x_cord_remove + (Math.abs(FloatingWidgetService.getRemoveFloatingWidgetView(widgetService).getWidth() - FloatingWidgetService.getFloatingWidgetView(widgetService).getWidth())) / 2;

                            mParams.y = y_cord_remove + (Math.abs(FloatingWidgetService.getRemoveFloatingWidgetView(widgetService).getHeight() - FloatingWidgetService.getFloatingWidgetView(widgetService).getHeight())) / 2;

                            FloatingWidgetService.getWindowManager(widgetService).updateViewLayout(FloatingWidgetService.getFloatingWidgetView(widgetService), mParams);

                            return false;
                        }

                        // Leaving the zone during a long press clears the stop flag, restores the
                        // icon and expands a collapsed widget, on every such move.
                        isStopping = false;
                        FloatingWidgetService.getRemoveImageView(widgetService).getLayoutParams().height = initialHeight;
                        FloatingWidgetService.getRemoveImageView(widgetService).getLayoutParams().width = initialWidth;
                        FloatingWidgetService.onFloatingWidgetClickOf(widgetService);
                    }

                    mParams.x = x_cord_Destination;
                    mParams.y = y_cord_Destination;

                    FloatingWidgetService.getWindowManager(widgetService).updateViewLayout(FloatingWidgetService.getFloatingWidgetView(widgetService), mParams);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
        }
        return false;
    }
}
