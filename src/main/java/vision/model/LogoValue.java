/*
 * Holds a non-null bounding box and concept list and bases equals and hashCode on both.
 */
package vision.model;

import geometry.BoundingBox;
import java.util.List;

final class LogoValue extends Logo {
  private final BoundingBox boundingBox;
  /**
   * Raw List kept by reference; it holds Concept objects when built by Logo.fromProto, and changes
   * to it alter equality and hash.
   */
  private final List concepts;
  LogoValue(
      BoundingBox boundingBox,
      List concepts) {
    if (boundingBox == null) {
      throw new NullPointerException("Null boundingBox");
    }
    this.boundingBox = boundingBox;
    if (concepts == null) {
      throw new NullPointerException("Null concepts");
    }
    this.concepts = concepts;
  }
  @Override
  public BoundingBox getBoundingBox() {
    return boundingBox;
  }
  @Override
  public List getConcepts() {
    return concepts;
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Logo) {
      Logo that = (Logo) o;
      // Any Logo subclass matches through its getters; lists compare in order.
      return (this.boundingBox.equals(that.getBoundingBox()))
           && (this.concepts.equals(that.getConcepts()));
    }
    return false;
  }
  @Override
  public int hashCode() {
    // Result is ((1000003 ^ box hash) * 1000003) ^ list hash, wrapping on overflow.
    int h = 1;
    h *= 1000003;
    h ^= boundingBox.hashCode();
    h *= 1000003;
    h ^= concepts.hashCode();
    return h;
  }
  @Override
  public String toString() {
    return "Logo{"
         + "boundingBox=" + boundingBox + ", "
         + "concepts=" + concepts
        + "}";
  }

}
