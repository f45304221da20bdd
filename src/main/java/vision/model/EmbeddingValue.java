/*
 * Embedding whose float array is kept and returned without copying, so writes through getEmbedding
 * change equals and hashCode.
 */
package vision.model;

import java.util.Arrays;

final class EmbeddingValue extends Embedding {

  private final float[] embedding;
  private final int numDimensions;

  /**
   * Only the array is null-checked; numDimensions is stored as given and is not compared to the
   * array length.
   */
  EmbeddingValue(float[] embedding, int numDimensions) {
    if (embedding == null) {
      throw new NullPointerException("Null _embedding");
    }
    this.embedding = embedding;
    this.numDimensions = numDimensions;
  }
  @Override
  float[] getEmbedding() {
    return embedding;
  }
  @Override
  public int getNumDimensions() {
    return numDimensions;
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Embedding) {
      Embedding that = (Embedding) o;
      // Reads the other side's field directly when it is an EmbeddingValue, otherwise its
      // package-private getter; Arrays.equals compares length and then each element.
      return (Arrays.equals(this.embedding, that instanceof EmbeddingValue ? ((EmbeddingValue) that).embedding : that.getEmbedding()))
           && (this.numDimensions == that.getNumDimensions());
    }
    return false;
  }
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= Arrays.hashCode(embedding);
    h *= 1000003;
    h ^= this.numDimensions;
    return h;
  }
  @Override
  public String toString() {
    return "Embedding{"
         + "_embedding=" + Arrays.toString(embedding) + ", "
         + "numDimensions=" + numDimensions
        + "}";
  }

}
