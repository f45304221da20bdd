/*
 * Final Color implementation that rejects null strings at construction, so equals, hashCode and
 * toString can call methods on them without further checks.
 */
package vision.model;

final class ColorValue extends Color {
  private final String hex;
  private final String webSafeHex;
  private final String webSafeColorName;
  private final float value;
  ColorValue(
      String hex,
      String webSafeHex,
      String webSafeColorName,
      float value) {
    // Each field is checked just before it is assigned, so the first null argument in parameter
    // order is the one named in the exception.
    if (hex == null) {
      throw new NullPointerException("Null hex");
    }
    this.hex = hex;
    if (webSafeHex == null) {
      throw new NullPointerException("Null webSafeHex");
    }
    this.webSafeHex = webSafeHex;
    if (webSafeColorName == null) {
      throw new NullPointerException("Null webSafeColorName");
    }
    this.webSafeColorName = webSafeColorName;
    this.value = value;
  }
  @Override
  public String getHex() {
    return hex;
  }
  @Override
  public float getValue() {
    return value;
  }
  @Override
  public String getWebSafeColorName() {
    return webSafeColorName;
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Color through its getters; a null from the other side just yields false, because
    // this side's strings are never null.
    if (o instanceof Color) {
      Color that = (Color) o;
      return (this.hex.equals(that.getHex()))
           && (this.webSafeHex.equals(that.getWebSafeHex()))
           && (this.webSafeColorName.equals(that.getWebSafeColorName()))
           && (Float.floatToIntBits(this.value) == Float.floatToIntBits(that.getValue()));
    }
    return false;
  }
  @Override
  public String getWebSafeHex() {
    return webSafeHex;
  }
  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in the order hex, webSafeHex, name, value; int
    // overflow wraps.
    int h = 1;
    h *= 1000003;
    h ^= hex.hashCode();
    h *= 1000003;
    h ^= webSafeHex.hashCode();
    h *= 1000003;
    h ^= webSafeColorName.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(this.value);
    return h;
  }
  @Override
  public String toString() {
    return "Color{"
         + "hex=" + hex + ", "
         + "webSafeHex=" + webSafeHex + ", "
         + "webSafeColorName=" + webSafeColorName + ", "
         + "value=" + value
        + "}";
  }

}
