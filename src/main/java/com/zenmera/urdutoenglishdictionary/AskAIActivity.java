/*
 * Sends one question at a time to a remote answering service and shows its reply. onCreate wires
 * the send button. When the launching intent carries a word under "id", it fills the box and asks
 * at once. ask shows a waiting text, posts JSON on a plain background thread, and hands the answer
 * or a failure text back to the UI thread.
 */
package com.zenmera.urdutoenglishdictionary;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Asks the answering service (config askAiUrl) about the word of extra "id", or about what the
 * user types, and shows its answer.
 */
public class AskAIActivity extends AppCompatActivity {
    private EditText question;
    private TextView answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_ai);
        question = findViewById(R.id.ask_ai_question);
        answer = findViewById(R.id.ask_ai_answer);
        findViewById(R.id.ask_ai_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ask(question.getText().toString().trim());
            }
        });
        // A null or empty extra leaves the box empty and sends nothing until the user taps send.
        String word = getIntent().getStringExtra("id");
        if (word != null && !word.isEmpty()) {
            question.setText(word);
            ask(word);
        }
    }

    /**
     * Posts JSON {"question": text} off the main thread and shows the "answer" of the JSON reply.
     */
    private void ask(final String text) {
        // A blank question sends no request and leaves the previous answer on screen.
        if (text.isEmpty()) {
            return;
        }
        answer.setText(R.string.ask_ai_waiting);
        // The URL is read on the calling thread from the config fetched last. An unset key gives
        // "", which makes new URL throw, so the failure text appears.
        final String url = Application.getConfigHelper().getAskAiUrl();
        new Thread(() -> {
            String reply;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(new JSONObject().put("question", text).toString().getBytes(StandardCharsets.UTF_8));
                }
                try (InputStream in = connection.getInputStream()) {
                    // The \A delimiter makes next() return the whole stream as one token. An empty
                    // body or a reply without "answer" throws here and ends in the catch.
                    reply = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getString("answer");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure lands here and shows the failure string. That covers a bad URL, no
                // connection, an error status (getInputStream throws for it) or malformed JSON.
                reply = getString(R.string.ask_ai_failed);
            }
            final String shown = reply;
            // Views may only be touched on the main thread. shown is a final copy so the lambda
            // can capture it.
            runOnUiThread(() -> answer.setText(shown));
        }).start();
    }
}
