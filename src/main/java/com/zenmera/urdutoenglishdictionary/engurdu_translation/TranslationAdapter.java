/*
 * RecyclerView adapter that binds a list of Translation model objects into rows with two text
 * views, one for the source text and one for the translated text. The list is held as a raw List,
 * and each element is cast when its row is bound.
 */
package com.zenmera.urdutoenglishdictionary.engurdu_translation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.model.Translation;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses a raw list, so the element type is checked only by the cast in bindItem.
 */
public class TranslationAdapter extends RecyclerView.Adapter {
    private List items;
    private Context context;
    public TranslationAdapter(Context context, List list) {
        items = list;
        this.context = context;

    }
    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    public void setItems(ArrayList list) {
        items = list;
        notifyDataSetChanged();
    }
    @Override
    public TranslationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.translation_item,
                viewGroup, false);
        return new TranslationViewHolder(view);

    }
    public  class TranslationViewHolder extends RecyclerView.ViewHolder {
        TextView fromText, toText;
        public TranslationViewHolder(View view) {
            super(view);
            fromText = view.findViewById(R.id.translationFrom);
            toText = view.findViewById(R.id.translationTo);

        }
    }
    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return items.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                 int position) {
        bindItem((TranslationViewHolder) viewHolder, position);
    }
    public void bindItem(TranslationViewHolder translationViewHolder, int position) {
        // Each element must be a Translation, or this cast throws ClassCastException.
        Translation translation = (Translation) items.get(position);
        translationViewHolder.fromText.setText(translation.getFrom());
        translationViewHolder.toText.setText(translation.getTo());

    }
}
