/*
 * Shows one dictionary entry as six swipeable tab pages, each holding its own inner pager of
 * cards. onCreateView looks up the entries for the "id", "mean" and "lang" arguments, and
 * onViewCreated attaches TabPagerAdapter to the outer pager and the tab strip. Each page feeds its
 * WordListAdapter with strings from the first entry: meanings split on ";;", related words,
 * synonyms or antonyms resolved by the backend and split on ",", image URLs, or article text.
 * Building page 0 sends an image search and a Wikipedia request, whose responses fill imageUrls
 * and extractText and notify the outer adapter. Every inner adapter built is kept so onDestroy can
 * shut it down and stop the request queue.
 */
package com.zenmera.urdutoenglishdictionary;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zenmera.urdutoenglishdictionary.custom.WordEntry;
import com.zenmera.urdutoenglishdictionary.view.SlidingTabLayout;

import app.cards.CardScaleListener;
import app.cards.WordListAdapter;
import database.DictionaryBackend;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeaningTabsFragment extends Fragment {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Inner card pager of the page being built; it is static and reassigned on every
     * instantiateItem call, so it only refers to the current page during that call.
     */
    private static ViewPager sViewPager;
    /**
     * Page titles indexed by position, so the array needs at least as many entries as getCount
     * returns.
     */
    String[] tabTitles;
    int wordId;
    /**
     * Static list from the last lookup; every page reads only element 0, so an empty list makes
     * get(0) throw inside instantiateItem's try.
     */
    static List<WordEntry> sWordEntries;
    private static CardScaleListener sPageTransformer;
    String meaning;
    /**
     * Title of the page being built, newlines removed, handed to that page's adapter; overwritten
     * by each instantiateItem.
     */
    String tabText = "";
    private static WordListAdapter sTabAdapter;
    TextView textView;
    Button firstButton, secondButton;
    /**
     * Comma-joined image URLs from the search response, empty until it arrives.
     */
    private String imageUrls = "";
    /**
     * Article intro from the wiki response, or ".." when it is short or cannot be parsed; empty
     * until a response arrives.
     */
    private String extractText = "";
    int language;
    DictionaryBackend dictionaryBackend;
    /** The one request queue of this fragment, made when page 0 is first built and stopped in onDestroy. */
    private RequestQueue queue;
    /** The card pager adapter of every page built, whose speech engines onDestroy shuts down. */
    private final List<WordListAdapter> tabAdapters = new ArrayList<>();

    /**
     * A failure in the lookup is only printed: the layout is still inflated and sWordEntries keeps
     * whatever the previous lookup stored, since it is static.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            // Get arguments passed to this fragment
            Bundle bundle = getArguments();
            // Missing arguments fall back to id 0, an empty meaning and language 1.
            wordId = bundle.getInt("id", 0);
            meaning = bundle.getString("mean", "");
            language = bundle.getInt("lang", 1);

            // Uses DictionaryActivity's static backend when hosted there, and MainActivity's
            // otherwise.
            dictionaryBackend = getActivity() instanceof DictionaryActivity ? DictionaryActivity.dbBackend : MainActivity.dbBackend;
            sWordEntries = dictionaryBackend.findByIdAndMeaning(wordId, meaning, language);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        tabTitles = getResources().getStringArray(R.array.example_tabs);

        // Inflate the fragment layout
        return inflater.inflate(R.layout.fragment_meaning_tabs, container, false);
    }

    /**
     * The adapter is set before the tab strip is linked, so the strip gets a pager that already
     * has its pages.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Get ViewPager from the layout

        viewPager = view.findViewById(R.id.viewPager);
        // Set the Adapter on it
        viewPager.setAdapter(new TabPagerAdapter());

        tabLayout = view.findViewById(R.id.sliding_tabs);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Each inner adapter built, including those of pages since destroyed, is shut down, and the
     * queue is stopped only if page 0 ever created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (WordListAdapter adapter : tabAdapters)
            adapter.shutdown();
        if (queue != null)
            queue.stop();
    }

    class TabPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Fixed at six, matching positions 0 to 5 handled in instantiateItem.
            return 6;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object o) {
            // A page's key object is its root view, as instantiateItem returns it.
            return o == view;
        }

        /**
         * The pages tagged in instantiateItem (pictures and article) are built again on
         * notifyDataSetChanged; the others stay.
         */
        @Override
        public int getItemPosition(final Object object) {
            // A null key from a page whose building failed is not a View, so it counts as
            // unchanged.
            return object instanceof View && ((View) object).getTag() != null ? POSITION_NONE : POSITION_UNCHANGED;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return tabTitles[position];
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Stays null if inflation fails, and that null is then returned as the page key.
            View view = null;
            try {
                // Inflate a new layout from our resources
                view = getActivity().getLayoutInflater().inflate(R.layout.meaning_cards,
                        container, false);
                textView = view.findViewById(R.id.webHeader);
                firstButton = view.findViewById(R.id.button);
                secondButton = view.findViewById(R.id.button1);
                // Line breaks in a title are dropped, so "a\nb" shows as "ab".
                tabText = tabTitles[position].replace("\n", "");
                textView.setText(tabText);

                // Meanings page: an empty meanings string is replaced by ".." so the split yields
                // one placeholder card; otherwise "x;;y" gives two cards, "x" and "y".
                if (position == 0) {
                    Log.e("mData", "mData" + sWordEntries.get(0).getMeanings());
                    if (sWordEntries.get(0).getMeanings().isEmpty()) {
                        // The placeholder is written into the shared entry, so a rebuild of this
                        // page also sees "..".
                        sWordEntries.get(0).setMeanings("..");
                    }
                    sViewPager = view.findViewById(R.id.wordListViewPager);
                    String[] mData = sWordEntries.get(0).getMeanings().split(";;");
                    sTabAdapter = new WordListAdapter(mData, tabText, wordId, getContext());

                    // The word is URL-encoded as UTF-8, so spaces and non-ASCII letters pass
                    // through the query string; the same encoded word is used for both requests.
                    String query = URLEncoder.encode(String.valueOf(sWordEntries.get(0).getWord()), "UTF-8");
                    String searchUrl = Application.getConfigHelper().getPixabayUrl() + "api/?key=YOUR_PIXABAY_API_KEY&q=" + query + "&safesearch=true";
                    String wikiUrl = Application.getConfigHelper().getWikipediaUrl() + "w/api.php?action=query&prop=extracts&format=json&exintro=&titles=" + query + "&safesearch=true";
                    // Both requests start only when page 0 is built. Their results reach pages 4
                    // and 5 through imageUrls and extractText, and rebuild those pages if they
                    // are already built.
                    StringRequest imageRequest = new StringRequest(searchUrl,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    // If "hits" is missing, parsing fails before imageUrls is
                                    // reset, so the old value stays; the pager is notified in
                                    // every case.
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        JSONArray jsonArray = jsonObject.getJSONArray("hits");
                                        List<String> Imageurl = new ArrayList<>();
                                        imageUrls = "";
                                        for (int i = 0; i < jsonArray.length(); i++) {

                                            Imageurl.add(jsonArray.getString(i));
                                            Log.e("text", jsonArray.getJSONObject(i).getString("largeImageURL"));
                                            // Each hit adds its webformatURL, with commas only
                                            // between entries, so two hits give "u1,u2".
                                            imageUrls = imageUrls + jsonArray.getJSONObject(i).getString("webformatURL");
                                            if ((i + 1) != jsonArray.length()) {

                                                imageUrls = imageUrls + ",";
                                            }

                                        }


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Volley delivers responses on the main thread, so the pager
                                    // can be notified here directly.
                                    notifyDataSetChanged();
                                }
                            }, new Response.ErrorListener() {
                        // On a network error nothing changes, and page 4 keeps splitting the empty
                        // string.
                        @Override
                        public void onErrorResponse(VolleyError e) {

                        }
                    });


                    StringRequest wikiRequest = new StringRequest(wikiUrl,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject object = new JSONObject(response);
                                        Log.e("object", object.toString());
                                        JSONObject query = object.getJSONObject("query");
                                        Log.e("query", query.toString());
                                        JSONObject pages = query.getJSONObject("pages");
                                        Log.e("pages", "pages" + pages.toString());
                                        // The query API keys results by page id, so the first key
                                        // of "pages" is taken as the single result page.
                                        JSONObject page = pages.getJSONObject(pages.keys().next());
                                        Log.e("extract", "extract" + page.toString());
                                        String mExtract = page.getString("extract");
                                        Log.e("text", mExtract.toString());
                                        Log.e("position", "" + position);
                                        extractText = "";
                                        extractText = mExtract;
                                        // An extract under 60 characters counts as no article; a
                                        // 40-character stub shows "..".
                                        if (extractText.length() < 60) {
                                            extractText = "..";
                                        }

                                    } catch (JSONException e) {
                                        extractText = "..";
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        extractText = "..";
                                        e.printStackTrace();
                                    }
                                    notifyDataSetChanged();


                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError e) {

                        }
                    });


                    // The queue is made once and reused if page 0 is built again after being
                    // destroyed offscreen; every such rebuild sends both requests again.
                    if (queue == null)
                        queue = Volley.newRequestQueue(getContext());
                    queue.add(imageRequest);

                    queue.add(wikiRequest);

                }

                // Related words: an empty value becomes "..", and any value containing ".." shows
                // one placeholder card; otherwise the backend resolves the stored list and the
                // result is split on ",".
                if (position == 1) {
                    if (sWordEntries.get(0).getRelatedWords().isEmpty() || sWordEntries.get(0).getRelatedWords().equals("")) {
                        sWordEntries.get(0).setRelatedWords("..");
                    }
                    sViewPager = view.findViewById(R.id.wordListViewPager);
                    String[] mData = !sWordEntries.get(0).getRelatedWords().contains("..") ? dictionaryBackend.resolveWords(sWordEntries.get(0).getRelatedWords()).split(",") : "..".split(",");
                    sTabAdapter = new WordListAdapter(mData, tabText, wordId, getContext());
                }
                // Synonyms follow the same rule as related words.
                if (position == 2) {
                    if (sWordEntries.get(0).getSynonyms().isEmpty()) {
                        sWordEntries.get(0).setSynonyms("..");
                    }
                    sViewPager = view.findViewById(R.id.wordListViewPager);
                    String[] mData = !sWordEntries.get(0).getSynonyms().contains("..") ? dictionaryBackend.resolveWords(sWordEntries.get(0).getSynonyms()).split(",") : "..".split(",");
                    sTabAdapter = new WordListAdapter(mData, tabText, wordId, getContext());
                }

                // Antonyms follow the same rule as related words.
                if (position == 3) {
                    if (sWordEntries.get(0).getAntonyms().isEmpty()) {
                        sWordEntries.get(0).setAntonyms("..");
                    }
                    sViewPager = view.findViewById(R.id.wordListViewPager);
                    String[] mData = !sWordEntries.get(0).getAntonyms().contains("..") ? dictionaryBackend.resolveWords(sWordEntries.get(0).getAntonyms()).split(",") : "..".split(",");
                    sTabAdapter = new WordListAdapter(mData, tabText, wordId, getContext());
                }
                if (position == 4) {
                    sViewPager = view.findViewById(R.id.wordListViewPager);
                    // Reads imageUrls as it stands when this page is built, where "" splits into
                    // one empty entry. The tag has getItemPosition build the page again when a
                    // response arrives later.
                    view.setTag(tabText);
                    String[] mArr = imageUrls.split(",");
                    sTabAdapter = new WordListAdapter(mArr, tabText, wordId, getContext());
                }

                // Article page, tagged like page 4 so a later wiki response rebuilds it; before
                // any response the empty text gives one empty card, and ".." gives one placeholder
                // card.
                if (position == 5) {
                    sViewPager = view.findViewById(R.id.wordListViewPager);
                    view.setTag(tabText);
                    String[] mArr = extractText.split(";;");
                    sTabAdapter = new WordListAdapter(mArr, tabText, wordId, getContext());
                }

                // Wiring shared by every branch: the transformer gets the same pager and adapter,
                // and each adapter is recorded for onDestroy before it is attached.
                sPageTransformer = new CardScaleListener(sViewPager, sTabAdapter);
                tabAdapters.add(sTabAdapter);
                sViewPager.setAdapter(sTabAdapter);
                sViewPager.setPageTransformer(false, sPageTransformer);
                // Keeps up to three cards on each side of the current one alive in the inner
                // pager.
                sViewPager.setOffscreenPageLimit(3);
                sPageTransformer.setExpanded(true);
                // The page joins the container only after all wiring succeeds; if anything above
                // throws, the view is returned without being added.
                container.addView(view);
                Log.i("SlidingTabsBasic", "instantiateItem() [position: " + position + "]");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return view;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position,
                                final Object object) {
            // Only the view is removed; its inner adapter stays in tabAdapters until onDestroy.
            container.removeView((View) object);
            Log.i("SlidingTabsBasic", "destroyItem() [position: " + position + "]");
        }

        @Override
        public void notifyDataSetChanged() {
            // PagerAdapter's version asks getItemPosition about each existing page, which is how
            // the tagged pages get rebuilt.
            super.notifyDataSetChanged();


        }
    }
}
