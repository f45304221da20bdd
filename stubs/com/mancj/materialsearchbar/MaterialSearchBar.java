package com.mancj.materialsearchbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;

/**
 * Replacement for the MaterialSearchBar library (stubs/: the library's build that the app was
 * written against, with the clear button's code 4, is not served). A row of buttons around a
 * search field, with a popup menu, above a list that shows the app's suggestion adapter. Tapping
 * the idle bar runs the bar's own click listener, which the app sets; openSearch(boolean) then
 * opens search.
 */
public class MaterialSearchBar extends LinearLayout {

    /** The codes that onButtonClicked gets; 4 is the clear button of the open search field. */
    public static final int BUTTON_SPEECH = 1, BUTTON_NAVIGATION = 2, BUTTON_BACK = 3;
    private static final int BUTTON_CLEAR = 4;

    private final LinearLayout bar;
    private final EditText searchEdit;
    private final ImageButton navButton, clearButton, speechButton, menuButton;
    private final RecyclerView suggestionsList;
    private PopupMenu popupMenu;
    private OnSearchActionListener listener;
    private SuggestionsAdapter adapter;
    private boolean searchEnabled;

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.WHITE);
        navButton = button(android.R.drawable.ic_menu_sort_by_size, v -> buttonClicked(searchEnabled ? BUTTON_BACK : BUTTON_NAVIGATION));
        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnClickListener(v -> { if (!searchEnabled) performClick(); });
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (listener != null) listener.onSearchConfirmed(getText());
            return true;
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s);
            }
            public void afterTextChanged(Editable s) {}
        });
        bar.addView(searchEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        clearButton = button(android.R.drawable.ic_menu_close_clear_cancel, v -> buttonClicked(BUTTON_CLEAR));
        speechButton = button(android.R.drawable.ic_btn_speak_now, v -> buttonClicked(BUTTON_SPEECH));
        menuButton = button(android.R.drawable.ic_menu_more, v -> popupMenu.show());
        menuButton.setVisibility(GONE);
        popupMenu = new PopupMenu(context, menuButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        suggestionsList = new RecyclerView(context);
        suggestionsList.setLayoutManager(new LinearLayoutManager(context));
        suggestionsList.setBackgroundColor(Color.WHITE);
        addView(suggestionsList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setSearchEnabled(false);
    }

    private ImageButton button(int icon, View.OnClickListener click) {
        ImageButton b = new ImageButton(getContext());
        b.setImageResource(icon);
        b.setBackgroundColor(Color.TRANSPARENT);
        b.setOnClickListener(click);
        bar.addView(b, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return b;
    }

    private void buttonClicked(int code) {
        if (listener != null) listener.onButtonClicked(code);
    }

    private void setSearchEnabled(boolean enabled) {
        boolean changed = enabled != searchEnabled;
        searchEnabled = enabled;
        navButton.setImageResource(enabled ? android.R.drawable.ic_menu_revert : android.R.drawable.ic_menu_sort_by_size);
        clearButton.setVisibility(enabled ? VISIBLE : GONE);
        searchEdit.setFocusable(enabled);
        searchEdit.setFocusableInTouchMode(enabled);
        suggestionsList.setVisibility(enabled && adapter != null ? VISIBLE : GONE);
        if (changed && listener != null) listener.onSearchStateChanged(enabled);
    }

    /**
     * Opens search: the field takes focus and the suggestion list shows. With
     * keepSystemKeyboardHidden (the app's own Urdu keyboard is up) the system keyboard stays down.
     */
    public void openSearch(boolean keepSystemKeyboardHidden) {
        setSearchEnabled(true);
        searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keepSystemKeyboardHidden) {
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        } else {
            imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Closes search: the suggestion list and the system keyboard go, the text stays. */
    public void closeSearch() {
        setSearchEnabled(false);
        searchEdit.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    /** Hides the suggestion list and leaves search open. */
    public void hideSuggestionsList() {
        suggestionsList.setVisibility(GONE);
    }

    /** Inserts text at the cursor, as typed on the app's own keyboard. */
    public void insertText(String text) {
        int start = searchEdit.getSelectionStart(), end = searchEdit.getSelectionEnd();
        if (start < 0) {
            searchEdit.append(text);
        } else {
            searchEdit.getText().replace(Math.min(start, end), Math.max(start, end), text);
        }
    }

    /** Key events (the app's delete key) go to the search field. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return searchEdit.dispatchKeyEvent(event);
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        this.listener = listener;
    }

    public void inflateMenu(int menuResource) {
        popupMenu.inflate(menuResource);
        menuButton.setVisibility(VISIBLE);
    }

    public PopupMenu getMenu() {
        return popupMenu;
    }

    public void setHint(CharSequence hint) {
        searchEdit.setHint(hint);
    }

    public void setSpeechMode(boolean speechMode) {
        speechButton.setVisibility(speechMode ? VISIBLE : GONE);
    }

    public void setRoundedSearchBarEnabled(boolean rounded) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(rounded ? 24 * getResources().getDisplayMetrics().density : 0);
        bar.setBackground(background);
    }

    public void setCardViewElevation(int elevation) {
        bar.setElevation(elevation);
    }

    public String getText() {
        return searchEdit.getText().toString();
    }

    public void setText(String text) {
        searchEdit.setText(text);
        searchEdit.setSelection(searchEdit.getText().length());
    }

    public void addTextChangeListener(TextWatcher watcher) {
        searchEdit.addTextChangedListener(watcher);
    }

    public void setCustomSuggestionAdapter(SuggestionsAdapter suggestionAdapter) {
        adapter = suggestionAdapter;
        suggestionsList.setAdapter(suggestionAdapter);
        suggestionsList.setVisibility(searchEnabled ? VISIBLE : GONE);
    }

    /** No effect with a custom adapter, as the library documents: the app's adapters handle their own row taps. */
    public void setSuggstionsClickListener(SuggestionsAdapter.OnItemViewClickListener listener) {
    }

    public interface OnSearchActionListener {
        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        void onButtonClicked(int buttonCode);
    }
}
