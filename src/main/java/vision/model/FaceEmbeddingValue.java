/*
 * Stores the crop and embedding list, refusing nulls, and compares and hashes on both.
 */
package vision.model;

import geometry.BoundingBox;
import java.util.List;

final class FaceEmbeddingValue extends FaceEmbedding {
  private final BoundingBox crop;
  /**
   * Raw List held by reference and filled with Embedding objects by FaceEmbedding.fromProto, so
   * list equality uses Embedding equality element by element.
   */
  private final List embeddings;
  FaceEmbeddingValue(BoundingBox crop,
      List embeddings) {
    if (crop == null) {
      throw new NullPointerException("Null crop");
    }
    this.crop = crop;
    if (embeddings == null) {
      throw new NullPointerException("Null embeddings");
    }
    this.embeddings = embeddings;
  }
  @Override
  public BoundingBox getCrop() {
    return crop;
  }
  @Override
  public List getEmbeddings() {
    return embeddings;
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FaceEmbedding matches through its getters, not just this class.
    if (o instanceof FaceEmbedding) {
      FaceEmbedding that = (FaceEmbedding) o;
      return (this.crop.equals(that.getCrop()))
           && (this.embeddings.equals(that.getEmbeddings()));
    }
    return false;
  }
  @Override
  public int hashCode() {
    // Result is ((1000003 ^ crop hash) * 1000003) ^ embeddings hash, with int overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= crop.hashCode();
    h *= 1000003;
    h ^= embeddings.hashCode();
    return h;
  }
  @Override
  public String toString() {
    return "FaceEmbedding{"
         + "crop=" + crop + ", "
         + "embeddings=" + embeddings
        + "}";
  }

}
