/*
 * Checks CardScaleListener's elevation and scale over two CardViews whose CardSource gives a base
 * elevation of 2. Each expected elevation is base + base × 7 × the card's share of the swipe. So a
 * share of 1 gives 16 and a share of 0 leaves the base 2.
 */
package app.cards;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardScaleListenerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final CardView[] cards = {new CardView(context), new CardView(context)};
    /**
     * The pager has no adapter; the cards come only from the CardSource, so the test reads their
     * elevation directly.
     */
    private final CardScaleListener listener = new CardScaleListener(new ViewPager(context), new CardSource() {
        public CardView getCardView(int position) { return cards[position]; }
        public float getElevation() { return 2f; }
        public int getCount() { return cards.length; }
    });

    @Test
    public void focusedCardRisesAndScalesWhenExpanded() {
        listener.setExpanded(true);
        listener.onPageScrolled(0, 0.25f, 0);
        // Offset 0.25 from page 0 leaves card 0 a share of 0.75: 2 + 14 × 0.75 = 12.5.
        assertEquals(2f + 2f * 7 * 0.75f, cards[0].getCardElevation(), 0.001f);
        // Card 1 has come a quarter of the way in: 2 + 14 × 0.25 = 5.5.
        assertEquals(2f + 2f * 7 * 0.25f, cards[1].getCardElevation(), 0.001f);
        assertEquals(1.075f, cards[0].getScaleX(), 0.001f);
    }

    @Test
    public void backwardSwipeSwapsTheRoles() {
        // The first call records offset 0.5, so the next call at 0.2 reads as a falling offset.
        listener.onPageScrolled(0, 0.5f, 0);
        listener.onPageScrolled(0, 0.2f, 0);
        // Falling offset: card 1 is leaving (relative offset 0.8), card 0 is coming.
        assertEquals(2f + 2f * 7 * 0.2f, cards[1].getCardElevation(), 0.001f);
        assertEquals(2f + 2f * 7 * 0.8f, cards[0].getCardElevation(), 0.001f);
        // setExpanded is never called in this test, so card 0 keeps scale 1 even while it rises.
        assertEquals(1f, cards[0].getScaleX(), 0.001f);
    }
}
