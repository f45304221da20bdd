/*
 * Final FaceDetection whose equality and hash rest wholly on the non-null bounding box.
 */
package vision.model;

import geometry.BoundingBox;

final class FaceDetectionValue extends FaceDetection {

  private final BoundingBox boundingBox;

  /**
   * Null is rejected so later calls on boundingBox need no check.
   */
  FaceDetectionValue(BoundingBox boundingBox) {
    if (boundingBox == null) {
      throw new NullPointerException("Null boundingBox");
    }
    this.boundingBox = boundingBox;
  }

  @Override
  public BoundingBox getBoundingBox() {
    return boundingBox;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FaceDetection with an equal box matches, whatever its concrete class.
    if (o instanceof FaceDetection) {
      FaceDetection that = (FaceDetection) o;
      return (this.boundingBox.equals(that.getBoundingBox()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the result is simply 1000003 ^ boundingBox.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= boundingBox.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "FaceDetection{"
         + "boundingBox=" + boundingBox
        + "}";
  }
}
