/*
 * Abstract subclass of CardBase that declares no members of its own.
 */
package app.base;

public abstract class CardPagerBase extends CardBase {

}
