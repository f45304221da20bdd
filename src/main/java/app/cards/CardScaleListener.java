/*
 * Paging effect for card pagers: the constructor registers this object as the pager's page change
 * listener, and each scroll callback then changes the elevation of the two cards around the scroll
 * position, and their scale while expanded, by how far the scroll has gone. Cards and their base
 * elevation come from a CardSource, so any adapter that fills its card slots can drive it.
 * setExpanded animates only the card in focus, and the scroll code uses the same flag on later
 * scrolls.
 */
package app.cards;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/*
 * Raises the elevation (and, when expanded, the scale) of the card in focus while paging.
 * */
public class CardScaleListener implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private ViewPager pager;
    /**
     * Offset from the previous in-range scroll callback, compared with the new one to tell the
     * scroll direction; it starts at 0.
     */
    private float lastOffset;
    private CardSource cards;
    private boolean expanded;

    public CardScaleListener(ViewPager pager,CardSource cards) {
        try {
            this.pager = pager;
            pager.addOnPageChangeListener(this);
            this.cards = cards;
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    public void setExpanded(boolean expanded) {

        // Only a change of state animates, so calling again with the same value does nothing to
        // the card.
        if(this.expanded && !expanded) {

            View currentCardView = cards.getCardView(pager.getCurrentItem());
            if(currentCardView != null) {
                currentCardView.animate().scaleY(1f);
                currentCardView.animate().scaleX(1f);
            }

        }
        else if(!this.expanded && expanded) {

            View currentCardView = cards.getCardView(pager.getCurrentItem());
            if(currentCardView != null) {
                currentCardView.animate().scaleY(1.1f);
                currentCardView.animate().scaleX(1.1f);
            }

        }

        this.expanded = expanded;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float baseElevation = cards.getElevation();
        CardView currentCard;
        CardView nextCard;

        //Handles backward scroll
        int current, next;
        float relativeOffset;
        // A falling offset means the scroll moves back, so position+1 is the card losing focus and
        // the offset is mirrored. For example, an offset of 0.3 going back gives a relativeOffset
        // of 0.7.
        if ( lastOffset > positionOffset ) {
            current = position+1;
            next = position;
            relativeOffset = 1 - positionOffset;
        } else {
            current = position;
            next = position+1;
            relativeOffset = positionOffset;
        }

        //dont need a transition if currentCardView is the last card
        if(next <= cards.getCount() - 1 && current <= cards.getCount() - 1) {
            currentCard = cards.getCardView(current);
            if (currentCard != null) {
                if(expanded) {
                    // Scale runs from 1.1 at relativeOffset 0 down to 1.0 at 1, so the card in
                    // focus keeps the same 1.1 that setExpanded gives it.
                    float scale = (float) (1 + (0.1 * (1 - relativeOffset)));
                    currentCard.setScaleX(scale);
                    currentCard.setScaleY(scale);
                }
                // Elevation runs from 8 times the base down to the base. With a base of 2 and
                // relativeOffset 0.25 the current card gets 2 + 2*7*0.75 = 12.5 and the next card
                // gets 2 + 2*7*0.25 = 5.5.
                currentCard.setCardElevation(baseElevation + baseElevation * 7 * (1 - relativeOffset));
            }
            nextCard = cards.getCardView(next);
            if (nextCard != null) {
                if(expanded) {
                    float scale = (float) (1 + (0.1 * relativeOffset));
                    nextCard.setScaleX(scale);
                    nextCard.setScaleY(scale);
                }
                nextCard.setCardElevation(baseElevation + baseElevation * 7 * relativeOffset);
            }

            lastOffset = positionOffset;

        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void transformPage(View page, float position) {}
}
