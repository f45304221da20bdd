/*
 * Contract through which the scale listener reaches built cards, their elevation and the page
 * count.
 */
package app.cards;

import androidx.cardview.widget.CardView;

public interface CardSource {

    public CardView getCardView(int position);

    public float getElevation();

    public int getCount();

}
