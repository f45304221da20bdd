package app.base;

/**
 * The base of the card classes; it declares nothing.
 */
public abstract class CardBase {

}
