/*
 * Pager adapter that builds one word card per WordEntry and wires its favourite, speech, details
 * and Ask AI controls. It keeps a list of card views with the same length as the entries, filled
 * as pages are created and set back to null as they are removed, and serves those views to a
 * CardSource user such as the scale listener. Taps on a card or on its details button write the
 * entry into MainActivity's static meaning views and record it as shownWord, and the meaning
 * card's speaker later reads that field. One TextToSpeech engine, started in the constructor,
 * speaks for every card.
 */
package app.cards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import database.DictionaryBackend;

import com.zenmera.urdutoenglishdictionary.AskAIActivity;
import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.MainActivity;
import com.zenmera.urdutoenglishdictionary.custom.WordEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WordCardAdapter extends PagerAdapter implements CardSource,TextToSpeech.OnInitListener{
    /**
     * Both are raw lists: items must hold WordEntry objects, and cardViews has one slot per item,
     * null when that page is not built.
     */
    private List cardViews, items;
    DictionaryBackend favourites;
    private float elevation;
    Context context;
    boolean showDetailButton;
    private Button detailButton;
    private  Button askAiButton;
    private TextToSpeech tts;
    /** The entry that the meaning card shows, set by a card's details button or a tap on it. */
    private WordEntry shownWord;




    /**
     * Slots are filled with null first so that instantiateItem can call set at any position. The
     * speech engine starts asynchronously and reports through onInit.
     */
    public WordCardAdapter(List objects, Context context,boolean showDetailButton) {
        this.context = context;
        this.items = objects;
        this.showDetailButton = showDetailButton;

        cardViews = new ArrayList<>();
        for (Object obj: items)
            cardViews.add(null);

        try {
            tts = new TextToSpeech(context, this);

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * The two button fields are overwritten on each call, so they hold the buttons of the card
     * bound most recently.
     */
    private void bindCard(final WordEntry word, View card) {

        final TextView textview = card.findViewById(R.id.word);
        final TextView briefMeaning = card.findViewById(R.id.meaning);
        final ImageView favourite = card.findViewById(R.id.favourite);
        final ImageView speaker = card.findViewById(R.id.speaker);
        final ImageView unfavourite = card.findViewById(R.id.unfavourite);
        final ImageView speaking = card.findViewById(R.id.speaking);
         detailButton = card.findViewById(R.id.details_button);
         askAiButton = card.findViewById(R.id.ask_ai_button);

        // Only the details button depends on showDetailButton; the Ask AI button is always shown.
        if (!showDetailButton)
            detailButton.setVisibility(View.GONE);

        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The cast throws when context is not an Activity; the catch logs it and the
                    // rest of this handler does not run, so shownWord and the meaning views keep
                    // their old values.
                    MainActivity.HideAd((Activity)context);
                    // Code here will run every single time
                    shownWord = word;
                    MainActivity.meaning_word.setText(word.getWord() + " - " + word.getMeaning());
                    MainActivity.meaning_roman_urdu.setText(word.getRomanUrdu());

                }catch (Exception e){
                    e.printStackTrace();

                }


            }
        });
        askAiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AskAIActivity.class);
                // The "id" extra carries the word text, not the numeric id.
                intent.putExtra("id",word.getWord());
                // The quick-dictionary overlay hands in its Service, which needs a new task.
                if (!(context instanceof Activity))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Log.e("wordsend",word.getWord());
                context.startActivity(intent);
            }
        });


        CardView cardView = card.findViewById(R.id.card_view);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    MainActivity.HideAd((Activity)context);
                    // Code here will run every single time
                    shownWord = word;
                    MainActivity.meaning_word.setText(word.getWord() + " - " + word.getMeaning());
                    MainActivity.meaning_roman_urdu.setText(word.getRomanUrdu());

                }catch (Exception e){
                    e.printStackTrace();

                }

            }
        });



        try {
            // These static MainActivity views get new listeners on every bind. Each listener reads
            // this adapter's shownWord field when clicked, so the card bound last does not change
            // what they do.
            MainActivity.card_meaning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        MainActivity.ShowAd();
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }
            });
        // Speaks the word that the meaning card shows.
        MainActivity.meaning_volum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Before any card or details tap, shownWord is null; the call then throws and
                    // the catch logs it.
                    tts.speak(shownWord.getWord(), TextToSpeech.QUEUE_FLUSH, null);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        }catch (Exception e){
            e.printStackTrace();

        }

        textview.setText(word.getWord());
        briefMeaning.setText(word.getMeaning() + "\n" + word.getRomanUrdu() );


        // Any value other than 1 leaves both icons as the layout inflates them.
        if (word.getFavourite() == 1){
            unfavourite.setVisibility(View.VISIBLE);
            favourite.setVisibility(View.GONE);
        }


        speaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The speaking icon shows for a fixed 1000 ms, however long the speech runs. The
                // Handler posts to the looper of the thread handling the click.
                speaking.setVisibility(View.VISIBLE);
                speaker.setVisibility(View.GONE);

                try {

                    tts.speak(word.getWord(), TextToSpeech.QUEUE_FLUSH, null);

                }catch (Exception e){
                    e.printStackTrace();
                }



                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        speaking.setVisibility(View.GONE);
                        speaker.setVisibility(View.VISIBLE);
                    }

                }, 1000);


            }
        });




        favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                unfavourite.setVisibility(View.VISIBLE);
                favourite.setVisibility(View.GONE);
                // Each tap creates a new DictionaryBackend and stores it in the field, replacing
                // the previous one.
                favourites = new DictionaryBackend(context);
                Toast.makeText(context, "  " + word.getMeaning() + " Added in Favourites", Toast.LENGTH_LONG).show();
                favourites.setFavourite(word.getId(), 1);
                // A page built again for this entry shows the flag just stored.
                word.setFavourite(1);

            }
        });
        unfavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                favourite.setVisibility(View.VISIBLE);
                unfavourite.setVisibility(View.GONE);
                favourites = new DictionaryBackend(context);

                Toast.makeText(context, "  " + word.getMeaning() + " Removed from Favourites", Toast.LENGTH_LONG).show();
                favourites.setFavourite(word.getId(), 0);
                word.setFavourite(0);
            }
        });


    }

    @Override
    public CardView getCardView(int position) {
        // An index outside the list is caught and gives null, which the scale listener already
        // checks for.
        try {
            return (CardView) cardViews.get(position);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.word_card, container, false);
        container.addView(view);
        bindCard((WordEntry) items.get(position), view);
        CardView cardView = view.findViewById(R.id.card_view);

        // The first card built sets the base elevation. A maximum of 8 times that base leaves room
        // for the scale listener's peak of base + 7 * base.
        if (elevation == 0) {
            elevation = cardView.getCardElevation();
        }
        cardView.setMaxCardElevation(elevation * 8);
        cardViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot makes getCardView return null for a removed page, so the listener
        // skips it.
        cardViews.set(position, null);
    }

    @Override
    public float getElevation() {
        return elevation;
    }


    @Override
    public void onInit(int status) {

        try {

            if (status == TextToSpeech.SUCCESS) {
                // The engine is set to US English; a missing or unsupported language is only
                // logged, and the engine stays in use.
                int result = tts.setLanguage(Locale.US);

                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                } else {

                    Log.e("TTS", "speakText");

                }


            } else {
                Log.e("TTS", "Initilization Failed!");
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
