package lib.kingja.switchbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Replacement for the SwitchButton library's SwitchMultiButton (stubs/: not served). A row of tabs
 * named by the layout attribute app:switchTabs (a string array); a tap selects a tab and tells the
 * listener.
 */
public class SwitchMultiButton extends LinearLayout {

    private static final int SELECTED = 0xFF3F51B5;
    private OnSwitchListener listener;

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int tabsId = attrs == null ? 0
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "switchTabs", 0);
        String[] tabs = tabsId == 0 ? new String[0] : getResources().getStringArray(tabsId);
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            TextView tab = new TextView(context);
            tab.setText(tabs[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(8, 16, 8, 16);
            tab.setOnClickListener(v -> setSelectedTab(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setSelectedTab(0);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    /** Marks a tab as selected and tells the listener, whether a tap or the code selects it. */
    public void setSelectedTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setBackgroundColor(i == position ? SELECTED : Color.WHITE);
            tab.setTextColor(i == position ? Color.WHITE : SELECTED);
        }
        if (listener != null) listener.onSwitch(position, ((TextView) getChildAt(position)).getText().toString());
    }

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }
}
