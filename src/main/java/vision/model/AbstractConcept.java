/*
 * Holds the six fields of a concept and supplies the getters, equality, hash and text form that
 * ConceptValue inherits. Equality compares field by field against any Concept through its getters,
 * while the hash reads only this object's own fields, so two equal concepts of the same class hash
 * alike.
 */
package vision.model;

import java.util.Date;

abstract class AbstractConcept extends Concept {

    private final String id;
    private final String name;
    private final Date createdAt;
    private final String appId;
    private final float value;
    private final String language;

    /**
     * Stores every argument as given; nulls are allowed here and are handled case by case in
     * equals and hashCode.
     */
    AbstractConcept(String id, String name, Date createdAt, String appId, float value, String language) {
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
        this.appId = appId;
        this.value = value;
        this.language = language;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Concept subclass can match, since the other side is read through getters; a null
        // field matches only a null field.
        if (o instanceof Concept) {
            Concept that = (Concept) o;
            // Float.floatToIntBits makes NaN equal to NaN and keeps 0.0f and -0.0f apart, which
            // matches the hash below.
            return (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
                    && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
                    && (this.createdAt == null ? that.getCreatedAt() == null : this.createdAt.equals(that.getCreatedAt()))
                    && (this.appId == null ? that.getAppId() == null : this.appId.equals(that.getAppId()))
                    && Float.floatToIntBits(this.value) == Float.floatToIntBits(that.getValue())
                    && (this.language == null ? that.getLanguage() == null : this.language.equals(that.getLanguage()));
        }
        return false;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public float getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field, with null counting as 0; int
        // overflow simply wraps, so after the first field h is 1000003 ^ id.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (appId == null) ? 0 : appId.hashCode();
        h *= 1000003;
        // Uses the same bit pattern as equals, so the two agree on NaN and signed zero.
        h ^= Float.floatToIntBits(this.value);
        h *= 1000003;
        h ^= (language == null) ? 0 : language.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Concept{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "createdAt=" + createdAt + ", "
                + "appID=" + appId + ", "
                + "value=" + value + ", "
                + "language=" + language
                + "}";
    }
}
