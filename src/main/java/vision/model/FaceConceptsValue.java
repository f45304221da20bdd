package vision.model;

import geometry.BoundingBox;
import java.util.List;

/**
 * Holds the box, concept list and id, rejecting null for each, and bases equality and hashing on
 * all three.
 */
final class FaceConceptsValue extends FaceConcepts {
  private final BoundingBox boundingBox;
  /**
   * Raw List kept by reference; FaceConcepts.fromProto fills it with Concept objects, and later
   * changes to it show up in equals and hashCode.
   */
  private final List concepts;
  private final String id;
  FaceConceptsValue(
      BoundingBox boundingBox,
      List concepts,
      String id) {
    if (boundingBox == null) {
      throw new NullPointerException("Null boundingBox");
    }
    this.boundingBox = boundingBox;
    if (concepts == null) {
      throw new NullPointerException("Null concepts");
    }
    this.concepts = concepts;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }
  @Override
  public String getId() {
    return id;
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
    if (o instanceof FaceConcepts) {
      FaceConcepts that = (FaceConcepts) o;
      // Matches any FaceConcepts through its getters; list equality is element by element, in
      // order.
      return (this.boundingBox.equals(that.getBoundingBox()))
           && (this.concepts.equals(that.getConcepts()))
           && (this.id.equals(that.getId()));
    }
    return false;
  }
  @Override
  public int hashCode() {
    // Starts at 1, then for each of box, concepts and id multiplies by 1000003 and XORs in that
    // hash; int overflow wraps.
    int h = 1;
    h *= 1000003;
    h ^= boundingBox.hashCode();
    h *= 1000003;
    h ^= concepts.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    return h;
  }
  @Override
  public String toString() {
    return "FaceConcepts{"
         + "boundingBox=" + boundingBox + ", "
         + "concepts=" + concepts + ", "
         + "id=" + id
        + "}";
  }

}
