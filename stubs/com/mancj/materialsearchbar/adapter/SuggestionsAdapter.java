package com.mancj.materialsearchbar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the MaterialSearchBar library's suggestion adapter (stubs/: the library's build
 * that the app was written against is not served). The base of the app's custom suggestion
 * adapters: it holds the suggestion list that MaterialSearchBar shows; subclasses bind the rows
 * and give the filter that the bar runs on each text change.
 */
public abstract class SuggestionsAdapter<S, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V>
        implements Filterable {

    /** The rows shown, and the full list that an empty filter query goes back to. */
    protected List<S> suggestions = new ArrayList<>();
    protected List<S> suggestions_clone = new ArrayList<>();
    private final LayoutInflater inflater;

    public SuggestionsAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setSuggestions(List<S> suggestions) {
        this.suggestions = suggestions;
        this.suggestions_clone = suggestions;
        notifyDataSetChanged();
    }

    public List<S> getSuggestions() {
        return suggestions;
    }

    /** Removes the row at position. */
    public void deleteSuggestion(int position, S suggestion) {
        suggestions.remove(position);
        notifyItemRemoved(position);
    }

    /** Height of one row in dp. */
    public abstract int getSingleViewHeight();

    public abstract void onBindSuggestionHolder(S suggestion, V holder, int position);

    protected LayoutInflater getLayoutInflater() {
        return inflater;
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        onBindSuggestionHolder(suggestions.get(position), holder, position);
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    /** Row taps and row deletions, for MaterialSearchBar.setSuggstionsClickListener. */
    public interface OnItemViewClickListener {
        void OnItemClickListener(int position, View v);

        void OnItemDeleteListener(int position, View v);
    }
}
