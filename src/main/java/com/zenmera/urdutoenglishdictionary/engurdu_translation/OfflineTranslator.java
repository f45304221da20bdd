/*
 * Wraps on-device ML Kit translation for a screen that shows results in a text view inside a card.
 * Construction reads a saved flag and, if the English-to-Urdu model is not marked as downloaded,
 * asks the user to download it. The download path runs from that dialog through a network check
 * into downloadOfflineModel, which sets a saved flag and an in-memory flag on success. The
 * translate path runs from translateWithProgress or translateText through ensureTranslator, which
 * keeps one client for the current language pair, then through model download and translation
 * callbacks that write the result. The translator, the current pair and one progress dialog are
 * shared across calls and asynchronous callbacks, and each end path of translateText dismisses
 * that dialog.
 */
package com.zenmera.urdutoenglishdictionary.engurdu_translation;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.parse.Parse;

public class OfflineTranslator {
    private Context context;
    private Translator translator;
    private String sourceLanguage;
    private String targetLanguage;
    ProgressDialog progressDialog;
    CardView resultCard;
    TextView resultView;
    Activity activity;

    private SharedPreferences prefs;
    /**
     * Set true only by the success callback in downloadOfflineModel; isOfflineReady falls back to
     * it when the saved flag is absent.
     */
    boolean offlineReady =false;
    /**
     * Created once here, but downloadOfflineModel takes a fresh editor from prefs before each
     * write.
     */
    SharedPreferences.Editor prefsEditor;
    /**
     * Stores the activity and views that later callbacks write to. When no model is recorded as
     * ready, it shows the download dialog immediately, so it must be constructed where the
     * activity can display dialogs.
     */
    public OfflineTranslator(Context context, Activity activity, TextView resultView, CardView resultCard) {
        this.context = context;
        this.activity=activity;
        this.resultCard=resultCard;
        translator = null;
        this.resultView=resultView;
        sourceLanguage = null;
        targetLanguage = null;
        prefs = context.getSharedPreferences("PREF_TRANS", Context.MODE_PRIVATE);
        prefsEditor=prefs.edit();
        // One progress dialog is created here and reused by every translation; each dismiss call
        // first checks isShowing, so repeated dismissals do nothing.
        progressDialog = new ProgressDialog(activity);
        //check if offline model exist or not
        if(!isOfflineReady()){
            showOfflineDownloadDialog();
        }
    }



    /**
     * Keeps the translator field matched to the requested pair. For example, after ("ur","en") a
     * call with ("en","ur") closes the old client and builds a new one, while a second ("en","ur")
     * call returns at once. When the pair cannot be mapped, or an exception occurs, translator is
     * left null, and callers must check for that.
     */
    private void ensureTranslator(String from, String to) {
        try {
            // If translator exists and language pair is unchanged, nothing to do.
            if (translator != null && from != null && to != null && from.equals(sourceLanguage) && to.equals(targetLanguage)) {
                return;
            }

            // Close previous translator if present
            if (translator != null) {
                try {
                    translator.close();
                } catch (Exception ignored) {
                }
                translator = null;
            }

            // Map the language tags to ML Kit language codes
            String srcCode = TranslateLanguage.fromLanguageTag(from);
            String tgtCode = TranslateLanguage.fromLanguageTag(to);

            // At this point translator is already null, and sourceLanguage and targetLanguage
            // still hold the old pair.
            if (srcCode == null || tgtCode == null) {
                // Unsupported language mapping
                Toast.makeText(activity, "Unsupported language pair: " + from + " -> " + to, Toast.LENGTH_LONG).show();
                return;
            }

            TranslatorOptions options = new TranslatorOptions.Builder().setSourceLanguage(srcCode).setTargetLanguage(tgtCode).build();
            translator = Translation.getClient(options);
            // The pair is recorded only after the client exists, so the reuse check above compares
            // against the live client.
            sourceLanguage = from;
            targetLanguage = to;
        } catch (Exception e) {
            Log.e("translator", "ensureTranslator error: " + e.getMessage());
        }
    }
    /**
     * Asks for consent before downloading. The network is checked when the button is pressed, not
     * when the dialog is built, so the user can connect while the dialog is still open.
     */
    public void showOfflineDownloadDialog() {

        // Create an alert dialog using the Builder
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        // Set the dialog title and message
        alertDialogBuilder.setTitle("Confirm");
        alertDialogBuilder.setMessage("Download Offline Translation Data, You can use translation without Internet?");

        // Set the positive button and its onClickListener
        alertDialogBuilder.setPositiveButton("Download for Offline Translation", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismiss the dialog when clicked yes button
                dialog.dismiss();
                // check internet
                if(isNetworkAvailable()){
                    //call function to save offline data
                    downloadOfflineModel();

                }else{

                    showConnectInternetDialog();
                }
            }
        });

        // Set the negative button and its onClickListener
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismiss the dialog if the Cancel button is clicked
                dialog.dismiss();
            }
        });

        // Create and show the dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Retry prompt. Pressing Download while still offline shows this same dialog again, so the
     * loop ends only when a network is found or the user cancels.
     */
    public void showConnectInternetDialog() {

        // Create an alert dialog using the Builder
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        // Set the dialog title and message
        alertDialogBuilder.setTitle("Connect Internet");
        alertDialogBuilder.setMessage("Connect Internet and then click on Download");

        // Set the positive button and its onClickListener
        alertDialogBuilder.setPositiveButton("Download ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismiss the dialog when clicked yes button
                dialog.dismiss();
                // check internet
                if(isNetworkAvailable()){
                    //call function to save offline data
                    downloadOfflineModel();


                }else{

                    showConnectInternetDialog();
                }
            }
        });

        // Set the negative button and its onClickListener
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismiss the dialog if the Cancel button is clicked
                dialog.dismiss();
            }
        });

        // Create and show the dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Shows the progress dialog and hides the keyboard before delegating. translateText repeats
     * both steps with the same text, so the dialog ends up set up twice.
     */
    public void translateWithProgress(String text, String srcLang,  String targetLang){
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Translating with Google ML Kit...");
        progressDialog.show();
        // hide keyboard
        try {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus; the resulting exception is
            // swallowed, so hiding the keyboard is best effort.
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }

        //execute query with Google ML Kit
        translateText(text, srcLang,  targetLang);

    }
    /**
     * Fetches the English-to-Urdu model in the background. If the model is already marked ready it
     * returns at once and shows nothing.
     */
    public void downloadOfflineModel(){


        //nothing to do if the model is already downloaded
        if(isOfflineReady()){
            return;
        }
        //tell the user the download runs in background
        Toast.makeText(activity,"Offline data will be downloaded in background", Toast.LENGTH_LONG).show();
        //initialize translator with English and Urdu
        ensureTranslator("en","ur");
        //download model
        DownloadConditions conditions = new DownloadConditions.Builder().build();
        translator.downloadModelIfNeeded(conditions)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {

                        //update flag as model downloaded
                        prefsEditor =prefs.edit();
                        prefsEditor.putString("model1", "urdu");
                        Log.e("model1", "model1  completed");
                        offlineReady=true;
                        prefsEditor.apply();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    // On failure neither flag is set, so the next construction prompts again. The
                    // progress dialog is dismissed in case a translation had shown it.
                    public void onFailure(Exception e) {
                        // Model couldn't be downloaded or other internal error.
                        Log.e("model1", "model1  not completed"+e.getMessage());

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }
                });
    }
    /**
     * Uses the Parse application context, not the context passed to the constructor. Any exception
     * is reported as no network.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)  Parse.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A connection that is still being set up counts as available; getActiveNetworkInfo
            // returns null when there is no default network.
            return networkInfo != null && networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Ready when the saved value equals "urdu" exactly. A missing key reads as "", which falls
     * back to the in-memory flag.
     */
    public boolean isOfflineReady(){
        String offline_mode=prefs.getString("model1","");
        if(offline_mode.equals("urdu")){
            return true;
        }else{
            return offlineReady;
        }

    }

    /**
     * Null or blank input returns at once. Otherwise the text is trimmed. Every failure path
     * dismisses the progress dialog that translateWithProgress may have shown.
     */
    public void translateText(String textToTranslate, String languageFrom, String languageTo) {

        // A whitespace-only string such as "   " counts as blank. The dialog is dismissed because
        // translateWithProgress may already have shown it.
        if(textToTranslate==null||textToTranslate.trim().isEmpty()){
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            return;
        }
        // For example, "  hello " becomes "hello" before it is sent to the translator.
        final String trimmed = textToTranslate.trim();

        try {
            ensureTranslator(languageFrom, languageTo);
            // A null translator here means ensureTranslator met an unsupported pair, which it
            // already announced with its own toast, or hit an exception.
            if (translator == null) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(activity, "Translator not available for selected languages", Toast.LENGTH_LONG).show();
                return;
            }
            // The callbacks keep this pair's translator, even if another pair replaces the field.
            final Translator pairTranslator = translator;

            // show progress
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Translating with Google ML Kit...");
            progressDialog.show();

            // hide keyboard
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            try {
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            } catch (Exception ignored) {
            }

            // Download model if needed, then translate
            DownloadConditions conditions = new DownloadConditions.Builder().build();
            // The download check runs on every call and finishes without downloading when the
            // model is already present; translation is chained only after it succeeds.
            pairTranslator.downloadModelIfNeeded(conditions)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            // Model downloaded OK (or already downloaded) - run translation
                            pairTranslator.translate(trimmed)
                                    .addOnSuccessListener(new OnSuccessListener<String>() {
                                        @Override
                                        public void onSuccess(String translatedText) {
                                            // Remove "+" and " 0" from the result
                                            String cleanedText = translatedText.replace("+", "").replace(" 0", "");
                                            Log.e("translate", "" + cleanedText);

                                            // Update UI
                                            resultView.setText(cleanedText);
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            // The card is made visible only on success; on failure
                                            // the card and any earlier text stay as they were.
                                            resultCard.setVisibility(View.VISIBLE);
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        public void onFailure(Exception e) {
                                            Log.e("translate", "Translation failed: " + e.getMessage());
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            Toast.makeText(activity, "Translation failed. Please try again.", Toast.LENGTH_LONG).show();
                                        }
                                    });
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        public void onFailure(Exception e) {
                            // Model couldn't be downloaded
                            Log.e("model", "Model download failed: " + e.getMessage());
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(activity, "Model download failed. Connect to the internet to download language data.", Toast.LENGTH_LONG).show();
                        }
                    });

        } catch (Exception e) {
            Log.e("translateText", "error: " + e.getMessage());
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public interface TranslationCallback {
    }

}
