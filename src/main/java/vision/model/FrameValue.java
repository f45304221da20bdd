/*
 * Stores frame index, time and concept list, requiring only the list to be non-null, and compares
 * and hashes on all three.
 */
package vision.model;

import java.util.List;

final class FrameValue extends Frame {
  private final int index;
  private final long time;
  private final List concepts;
  FrameValue(
      int index,
      long time,
      List concepts) {
    this.index = index;
    this.time = time;
    if (concepts == null) {
      throw new NullPointerException("Null concepts");
    }
    this.concepts = concepts;
  }
  @Override
  public List getConcepts() {
    return concepts;
  }
  @Override
  public int getIndex() {
    return index;
  }
  @Override
  public long getTime() {
    return time;
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Frame) {
      Frame that = (Frame) o;
      // Any Frame matches by getters; index and time compare exactly, the list element by element.
      return (this.index == that.getIndex())
           && (this.time == that.getTime())
           && (this.concepts.equals(that.getConcepts()));
    }
    return false;
  }
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.index;
    h *= 1000003;
    // Folds the 64-bit time into an int by XORing its high 32 bits into the low 32, so time
    // 4294967297 (high 1, low 1) contributes 0.
    h ^= (int) ((this.time >>> 32) ^ this.time);
    h *= 1000003;
    h ^= concepts.hashCode();
    return h;
  }
  @Override
  public String toString() {
    return "Frame{"
         + "index=" + index + ", "
         + "time=" + time + ", "
         + "concepts=" + concepts
        + "}";
  }

}
