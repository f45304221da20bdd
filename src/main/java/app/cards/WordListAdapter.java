/*
 * Pager adapter over a plain array of strings for a named category. Each page shows its string as
 * text or HTML, or loads it as an image URL when the category contains "Picture". For the Nearby,
 * Syn and Ant categories, a details button opens MainActivity with the entry's first word. Like
 * the word card adapter, it keeps one card slot per string for the scale listener, and its
 * TextToSpeech engine is released through shutdown.
 */
package app.cards;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.MainActivity;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WordListAdapter extends PagerAdapter implements CardSource,TextToSpeech.OnInitListener{
    private TextToSpeech tts;

    /**
     * One slot per string, null until instantiateItem builds that page and again after destroyItem
     * removes it.
     */
    private List cardViews;
    private String[] words;
    private float elevation;
    Context context;
    String category;
    int wordId;




    public WordListAdapter(String[] words, String category , int wordId , Context context) {
        this.context = context;
        this.words = words;
        this.wordId = wordId;
        this.category = category;



        cardViews = new ArrayList<>();
        for (Object obj: words)
            cardViews.add(null);

        // The engine starts asynchronously and reports through onInit.
        tts = new TextToSpeech(context, this);

    }

    private void bindText(final String text, View card) {

        final TextView textview = card.findViewById(R.id.word);
        final TextView briefMeaning = card.findViewById(R.id.meaning);
        final ImageView favourite = card.findViewById(R.id.favourite);
        final ImageView speaker = card.findViewById(R.id.speaker);
        final ImageView unfavourite = card.findViewById(R.id.unfavourite);
        final ImageView speaking = card.findViewById(R.id.speaking);


        // Only strings containing "<p" are parsed as HTML, in legacy mode; everything else is
        // shown as typed.
        if(!text.contains("<p")){
            textview.setText(text);
        }else{
            textview.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        }

    }




    @Override
    public CardView getCardView(int position) {
        // There is no bounds guard here, so an index outside the array throws. The scale listener
        // checks the count before calling.
        return (CardView) cardViews.get(position);
    }

    @Override
    public int getCount() {
        return words.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.list_card, container, false);
        container.addView(view);
        bindText(words[position], view);
        CardView cardView = view.findViewById(R.id.list_card_view);
        TextView wordView = view.findViewById(R.id.word);
        SmartImageView imageView = view.findViewById(R.id.word_image);
        // This is a substring test, so a category such as "Pictures" also matches; the string is
        // then used as an image URL and the text view is hidden.
        if (category.contains("Picture")){
            imageView.setVisibility(View.VISIBLE);
            wordView.setVisibility(View.GONE);
            imageView.setImageUrl(words[position]);
        }
        Button btn = view.findViewById(R.id.details_button);
        // Substring tests again: "Synonyms" matches "Syn". An entry containing ".." never shows
        // the button.
        if ((category.contains("Nearby") || category.contains("Syn") || category.contains("Ant")) && !words[position].contains("..")){
            btn.setVisibility(View.VISIBLE);
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main screen with the first word of the entry
                Intent i = new Intent(context, MainActivity.class);
                // Trimming first keeps a leading space from giving an empty word. For example, "
                // happy (adj)" becomes "happy (adj)", and then "happy".
                String selected = words[position].trim();
                if (selected.contains(" "))
                    selected = selected.substring(0,selected.indexOf(" ")).trim();
                i.putExtra("word", selected);
                context.startActivity(i);
            }
        });


        // The base elevation comes from the first card built, and 8 times it matches the scale
        // listener's highest elevation.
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
        cardViews.set(position,null);
    }

    @Override
    public float getElevation() {
        return elevation;
    }


    /** Releases the speech engine, once the owner no longer shows these cards. */
    public void shutdown() {
        // After this the engine is released; the adapter should not be asked to speak again.
        tts.shutdown();
    }

    @Override
    public void onInit(int status) {
        if(status == TextToSpeech.SUCCESS){

            int result=tts.setLanguage(Locale.US);

            // A missing or unsupported US English voice is only logged.
            if(result==TextToSpeech.LANG_MISSING_DATA || result==TextToSpeech.LANG_NOT_SUPPORTED){

                Log.e("TTS", "This Language is not supported");

            }else{

                Log.e("TTS", "speakText");

            }


        }else {
            Log.e("TTS", "Initilization Failed!");}
    }
}
