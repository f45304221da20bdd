/*
 * Holds the six facts of one model version: id, creation date, status, active concept count,
 * metrics status and total input count. The constructor rejects a null id, createdAt or status, so
 * those getters never return null, while modelMetricsStatus may be null. equals and hashCode both
 * cover all six fields, so instances that compare equal also hash alike and work as map keys.
 */
package model;

import java.util.Date;

final class AutoValue_ModelVersion extends ModelVersion {

  private final String id;

  private final Date createdAt;

  private final ModelVersionStatus status;

  private final int activeConceptCount;

  private final ModelMetricsStatus modelMetricsStatus;

  private final int totalInputCount;

  AutoValue_ModelVersion(
      String id,
      Date createdAt,
      ModelVersionStatus status,
      int activeConceptCount,
      ModelMetricsStatus modelMetricsStatus,
      int totalInputCount) {
    // Each check runs before its field is assigned, so a null argument fails at once with a
    // message naming it, for example "Null createdAt".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.activeConceptCount = activeConceptCount;
    // modelMetricsStatus gets no null check, so equals, hashCode and toString each handle its null
    // case separately.
    this.modelMetricsStatus = modelMetricsStatus;
    this.totalInputCount = totalInputCount;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public int getActiveConceptCount() {
    return activeConceptCount;
  }

  @Override
  public Date getCreatedAt() {
    return createdAt;
  }

  @Override
  public ModelMetricsStatus getModelMetricsStatus() {
    return modelMetricsStatus;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ModelVersion is accepted and read through its getters, so an instance of another
    // ModelVersion subclass with the same six values compares equal.
    if (o instanceof ModelVersion) {
      ModelVersion that = (ModelVersion) o;
      return (this.id.equals(that.getId()))
           && (this.createdAt.equals(that.getCreatedAt()))
           && (this.status.equals(that.getStatus()))
           && (this.activeConceptCount == that.getActiveConceptCount())
           && ((this.modelMetricsStatus == null) ? (that.getModelMetricsStatus() == null) : this.modelMetricsStatus.equals(that.getModelMetricsStatus()))
           && (this.totalInputCount == that.getTotalInputCount());
    }
    return false;
  }

  @Override
  public ModelVersionStatus getStatus() {
    return status;
  }

  @Override
  public int getTotalInputCount() {
    return totalInputCount;
  }

  /**
   * Starts at 1 and, for each field in turn, multiplies by 1000003 and then XORs in the field's
   * hash, so the first step gives 1000003. int overflow simply wraps, a null modelMetricsStatus
   * adds 0, and the int fields are XORed in directly.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= createdAt.hashCode();
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= activeConceptCount;
    h *= 1000003;
    h ^= (modelMetricsStatus == null) ? 0 : modelMetricsStatus.hashCode();
    h *= 1000003;
    h ^= totalInputCount;
    return h;
  }

  /**
   * Lists every field in declaration order; a null modelMetricsStatus prints as null.
   */
  @Override
  public String toString() {
    return "ModelVersion{"
        + "id=" + id + ", "
        + "createdAt=" + createdAt + ", "
        + "status=" + status + ", "
        + "activeConceptCount=" + activeConceptCount + ", "
        + "modelMetricsStatus=" + modelMetricsStatus + ", "
        + "totalInputCount=" + totalInputCount
        + "}";
  }

}
