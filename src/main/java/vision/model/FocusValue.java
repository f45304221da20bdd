/*
 * Holds a non-null crop plus density and value as doubles, and compares and hashes on all three.
 */
package vision.model;

import geometry.BoundingBox;

final class FocusValue extends Focus {
  private final BoundingBox crop;
  private final double density;
  private final double value;
  FocusValue(
      BoundingBox crop,
      double density,
      double value) {
    if (crop == null) {
      throw new NullPointerException("Null crop");
    }
    this.crop = crop;
    this.density = density;
    this.value = value;
  }
  @Override
  public BoundingBox getCrop() {
    return crop;
  }
  @Override
  public double getDensity() {
    return density;
  }
  @Override
  public double getValue() {
    return value;
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Focus) {
      Focus that = (Focus) o;
      // doubleToLongBits makes NaN equal to NaN and keeps 0.0 and -0.0 apart, consistent with
      // hashCode.
      return (this.crop.equals(that.getCrop()))
           && (Double.doubleToLongBits(this.density) == Double.doubleToLongBits(that.getDensity()))
           && (Double.doubleToLongBits(this.value) == Double.doubleToLongBits(that.getValue()));
    }
    return false;
  }
  @Override
  public int hashCode() {
    int h = 1;
    // Same 1000003 multiply-and-XOR chain as the other value classes.
    h *= 1000003;
    h ^= crop.hashCode();
    h *= 1000003;
    // Folds the 64 bits to 32 by XORing the high half into the low half; bits 0x0000000100000002
    // give 1 ^ 0x100000002, whose low int is 3.
    h ^= (int) ((Double.doubleToLongBits(this.density) >>> 32) ^ Double.doubleToLongBits(this.density));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.value) >>> 32) ^ Double.doubleToLongBits(this.value));
    return h;
  }
  @Override
  public String toString() {
    return "Focus{"
         + "crop=" + crop + ", "
         + "density=" + density + ", "
         + "value=" + value
        + "}";
  }

}
