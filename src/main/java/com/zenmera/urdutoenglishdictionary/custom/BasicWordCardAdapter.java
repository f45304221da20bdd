/*
 * Shows WordCard items of a search-bar suggestion list as cards, choosing a favorite or plain
 * layout from the card's favorite flag. Binding sets the word text, shows or hides the icon, and
 * wires two clicks. A tap stores status 1 in the dictionary database and passes the card to
 * FloatingWidgetService.cards. The remove icon takes the card out of the list and stores status 0.
 * Source 1 keys the status by word id and any other source by meaning id. The filter replaces the
 * list only for an empty query.
 */
package com.zenmera.urdutoenglishdictionary.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;

import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.service.FloatingWidgetService;

import java.util.ArrayList;

import database.DictionaryBackend;

/**
 * Adapter to display a list of word cards; a card can be removed from the list with its remove icon.
 */
public class BasicWordCardAdapter extends SuggestionsAdapter {

    Context context;
    /**
     * A new backend is made on each click rather than at construction, so this stays null until
     * the first tap.
     */
    DictionaryBackend database;


    public BasicWordCardAdapter(Context context, LayoutInflater inflater) {
        super(inflater);
        this.context = context;

    }


    @Override
    public void deleteSuggestion(int position, Object item) {
        removeItem(position, (WordCard)item);
    }


    @Override
    public int getSingleViewHeight() {
        return 80;
    }


    @Override
    public int getItemViewType(int position) {
        // Type 1 for favorite cards and 2 otherwise; onCreateViewHolder maps 1 to the favorite
        // layout and any other type to the plain one. Every suggestion must be a WordCard, or the
        // cast throws.
        if(((WordCard) suggestions.get(position)).favorite)
            return 1;
        else
            return 2;
    }

    @Override
    public void onBindSuggestionHolder(Object item, RecyclerView.ViewHolder viewHolder, int position) {
        // Holders always come from onCreateViewHolder, so the cast to BasicCardViewHolder holds.
        bindCard((WordCard)item, (BasicCardViewHolder) viewHolder, position);
    }

    @Override
    public BasicCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView;
        if(viewType == 1) {
            rootView = getLayoutInflater().inflate(R.layout.item_word_card_favorite,
                    parent, false);
        }
        else {
            rootView = getLayoutInflater().inflate(R.layout.item_word_card,
                    parent, false);
        }
        return new BasicWordCardAdapter.BasicCardViewHolder(rootView);
    }

    @Override
    public android.widget.Filter getFilter() {
        return new android.widget.Filter()
        {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence)
            {
                FilterResults filterResults = new FilterResults();
                // Only an empty query changes suggestions, publishing suggestions_clone, which
                // publishResults sets on the main thread. Any other query publishes suggestions as it is.
                filterResults.values = suggestions;
                if(charSequence.toString().isEmpty())
                    filterResults.values = suggestions_clone;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults)
            {
                // Both lists that can be published are the base adapter's own, which here hold
                // WordCard items.
                suggestions = (ArrayList<WordCard>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * The base adapter removes the entry, then the whole list is redrawn.
     */
    public void removeItem(int position, WordCard card) {
        android.util.Log.e("delete", "delte");
        super.deleteSuggestion(position, card);
        notifyDataSetChanged();

    }

    public void bindCard(final WordCard card, final BasicWordCardAdapter.BasicCardViewHolder holder, final int position) {
        // Any exception while binding is printed, and the row stays as far as it was bound.
        try {
            // Only a missing word id hides the icon, because meaning ids are not checked here; a
            // recycled holder gets it back otherwise.
            if (card.getWordId() == 0) {
                holder.iconView.setVisibility(View.GONE);
            } else {
                holder.iconView.setVisibility(View.VISIBLE);
            }
            holder.wordText.setText(card.getWord());

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Source 1 keys the status by word id and other sources by meaning id; status
                    // 1 is stored on a tap.
                    database = new DictionaryBackend(context);
                    if(card.source == 1)
                        database.setWordStatus(card.getWordId(), 1, card.source);
                    else
                        database.setWordStatus(card.getMeaningId(), 1, card.source);

                    // The word id and text then go to the floating widget service's static cards
                    // method.
                    FloatingWidgetService.cards(card.getWordId(), card.getWord());
                }
            });

            // Only layouts that contain a remove icon get the remove click.
            if (holder.extraIcon != null) {
                holder.extraIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // remove from list
                        removeItem(position, card);

                        // The card leaves the list before status 0 is stored, using the same id
                        // rule as a tap.
                        database = new DictionaryBackend(context);
                        if(card.source == 1)
                            database.setWordStatus(card.getWordId(), 0, card.source);
                        else
                            database.setWordStatus(card.getMeaningId(), 0, card.source);

                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The ViewHolder used by [BasicWordCardAdapter].
     */
    static class BasicCardViewHolder extends RecyclerView.ViewHolder {

        protected LinearLayout itemLayout;
        protected TextView wordText;
        protected TextView meaningText;
        protected ImageView iconView;
        /**
         * Null when the inflated layout has no remove_icon view, which is why bindCard checks it.
         */
        private ImageView extraIcon;

        public BasicCardViewHolder(View view) {
            super(view);

            wordText = view.findViewById(R.id.word_text);
            meaningText = view.findViewById(R.id.meaning_text);
            itemLayout = view.findViewById(R.id.card_layout);
            extraIcon = view.findViewById(R.id.remove_icon);
            iconView = view.findViewById(R.id.card_icon);
        }
    }
}
