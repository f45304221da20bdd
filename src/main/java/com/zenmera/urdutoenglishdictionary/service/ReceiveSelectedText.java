/*
 * Activity that receives text from other apps, either through a share intent or the text-selection
 * "process text" action. It then forwards the text, trimmed and lowercased, to the dictionary
 * screen or the translation screen. A single short word goes to `MainActivity` for lookup;
 * anything with a space or longer than ten characters goes to `TranslateUrduActivity`.
 */
package com.zenmera.urdutoenglishdictionary.service;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;

import com.zenmera.urdutoenglishdictionary.MainActivity;
import com.zenmera.urdutoenglishdictionary.engurdu_translation.TranslateUrduActivity;
import com.zenmera.urdutoenglishdictionary.R;

public class ReceiveSelectedText  extends AppCompatActivity {

    private String text;
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_selected_text);

        try{
            // Share intents carry the text in `EXTRA_TEXT`. If the intent has no text, `getText()`
            // is null and the resulting exception is caught, leaving `text` unset.
            ShareCompat.IntentReader intentReader = ShareCompat.IntentReader.from(this);
            if (intentReader.isShareIntent()) {
                intentReader.getEmailTo();
                intentReader.getSubject();
                text =  intentReader.getText().toString(); //get the selected text
            }
        }catch (Exception e){e.printStackTrace();}

        try {
            // The selection action's text is read second, so it takes priority over shared text
            // when both are present.
            CharSequence data = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
            if(data != null){
                text=data.toString(); //get the selected text
            }
        }catch (Exception e){e.printStackTrace();}

        Log.e("selected",String.valueOf(text));
        // With no text from either source, nothing is forwarded and only this activity's layout is
        // shown.
        if (text != null) {
            text=text.trim();

            // Trimming happens before this test, so surrounding spaces do not force translation.
            // For example, "  Book " becomes "Book" and opens lookup as "book", while "good day",
            // or the eleven-character "translation", goes to the translator.
            if(!text.contains(" ") && text.length()<=10 ){

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("word", text.toLowerCase());
                Log.e("intent",text);
                startActivity(intent);

            }else{

                Intent intent = new Intent(getApplicationContext(), TranslateUrduActivity.class);
                intent.putExtra("text", text.toLowerCase());
                startActivity(intent);

            }

        }

    }
}
