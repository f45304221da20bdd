/*
 * Holds a region's id, crop and three appearance lists, each required non-null, and uses all five
 * for equality, hashing and text. The lists are kept by reference as raw Lists, so whatever is
 * later put in them counts in equals and hashCode.
 */
package vision.model;

import geometry.BoundingBox;
import java.util.List;

final class RegionValue extends Region {
  private final String id;
  private final BoundingBox crop;
  private final List ageAppearances;
  private final List genderAppearances;
  private final List multiculturalAppearances;
  RegionValue(
      String id,
      BoundingBox crop,
      List ageAppearances,
      List genderAppearances,
      List multiculturalAppearances) {
    // Nulls are checked in parameter order, so the first null argument is the one named in the
    // exception.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (crop == null) {
      throw new NullPointerException("Null crop");
    }
    this.crop = crop;
    if (ageAppearances == null) {
      throw new NullPointerException("Null ageAppearances");
    }
    this.ageAppearances = ageAppearances;
    if (genderAppearances == null) {
      throw new NullPointerException("Null genderAppearances");
    }
    this.genderAppearances = genderAppearances;
    if (multiculturalAppearances == null) {
      throw new NullPointerException("Null multiculturalAppearances");
    }
    this.multiculturalAppearances = multiculturalAppearances;
  }
  @Override
  public String getId() {
    return id;
  }
  @Override
  public List getAgeAppearances() {
    return ageAppearances;
  }
  @Override
  public BoundingBox getCrop() {
    return crop;
  }
  @Override
  public List getGenderAppearances() {
    return genderAppearances;
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Region through its getters; the && chain stops at the first differing field,
    // checking id before the box and lists.
    if (o instanceof Region) {
      Region that = (Region) o;
      return (this.id.equals(that.getId()))
           && (this.crop.equals(that.getCrop()))
           && (this.ageAppearances.equals(that.getAgeAppearances()))
           && (this.genderAppearances.equals(that.getGenderAppearances()))
           && (this.multiculturalAppearances.equals(that.getMulticulturalAppearances()));
    }
    return false;
  }
  @Override
  public List getMulticulturalAppearances() {
    return multiculturalAppearances;
  }
  @Override
  public int hashCode() {
    // Chains the five fields in constructor order, each step multiplying by 1000003 and XORing in
    // the next hash; swapping two fields changes the result, and int overflow wraps.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= crop.hashCode();
    h *= 1000003;
    h ^= ageAppearances.hashCode();
    h *= 1000003;
    h ^= genderAppearances.hashCode();
    h *= 1000003;
    h ^= multiculturalAppearances.hashCode();
    return h;
  }
  @Override
  public String toString() {
    // Fields print in constructor order, each list using its own toString.
    return "Region{"
         + "id=" + id + ", "
         + "crop=" + crop + ", "
         + "ageAppearances=" + ageAppearances + ", "
         + "genderAppearances=" + genderAppearances + ", "
         + "multiculturalAppearances=" + multiculturalAppearances
        + "}";
  }

}
