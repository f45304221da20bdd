/*
 * Abstract concept with its accessors and conversion to and from the Trait message. fromProto
 * copies all six message fields into a ConceptValue, while toProto writes back only id, name and
 * creation time.
 */
package vision.model;

import app.messages.SharedMessagesProto;
import core.ConceptLike;
import java.util.Date;
import util.Timestamps;

public abstract class Concept extends ModelBase implements ConceptLike {

  Concept() {
  }

  public abstract String getAppId();

  public abstract Date getCreatedAt();

  public abstract String getLanguage();

  public abstract String getName();

  public static Concept fromProto(SharedMessagesProto.Trait proto) {
    return new ConceptValue(
            proto.getId(),
            proto.getName(),
            Timestamps.toDate(proto.getCreatedAt()),
            proto.getAppId(),
            proto.getValue(),
            proto.getLanguage()
    );
  }

  public SharedMessagesProto.Trait toProto() {
    SharedMessagesProto.Trait.Builder builder = SharedMessagesProto.Trait.newBuilder();
    // Each field is set only when non-null, leaving the builder default otherwise; the creation
    // time is converted back with Timestamps.toTimestamp.
    if (getId() != null) {
      builder.setId(getId());
    }
    if (getName() != null) {
      builder.setName(getName());
    }
    if (getCreatedAt() != null) {
      builder.setCreatedAt(Timestamps.toTimestamp(getCreatedAt()));
    }
    return builder.build();
  }

  public abstract float getValue();

}
