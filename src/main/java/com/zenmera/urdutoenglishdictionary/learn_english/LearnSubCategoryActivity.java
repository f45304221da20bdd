/*
 * Shows the sub-categories of one learn category. It reads them synchronously from
 * LearnDictionaryDatabase on the main thread, then opens LearnDetailActivity for the tapped one
 * with its word under extra "sub_cat".
 */
package com.zenmera.urdutoenglishdictionary.learn_english;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.model.Dictionary;

import java.util.List;

/**
 * Lists the sub-categories of the learn category of extra "category" (English - Urdu name); a tap
 * opens that sub-category's words in LearnDetailActivity.
 */
public class LearnSubCategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_sub_category);
        // The same string is both the toolbar title and the database lookup key.
        String category = getIntent().getStringExtra("category");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(category);
        toolbar.setNavigationOnClickListener(v -> finish());
        LearnDictionaryDatabase database = new LearnDictionaryDatabase(this);
        database.openDatabase();
        List<Dictionary> subCategories = database.getSubCategories(category);
        // The list is fully read before closing, so the adapter and click handler work on a plain
        // List and never touch the database.
        database.close();
        ListView listView = findViewById(R.id.listView);
        // ArrayAdapter shows each Dictionary's toString in learn_list_item, which this constructor
        // requires to be a TextView.
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.learn_list_item, subCategories));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, LearnDetailActivity.class);
            // position indexes subCategories directly because the adapter wraps that same list.
            intent.putExtra("sub_cat", subCategories.get(position).getWord());
            startActivity(intent);
        });
    }
}
