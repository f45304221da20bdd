/*
 * Abstract logo detection: fromProto reads the region's bounding box first, then turns each Trait
 * in the item's data into a Concept in order, and wraps both in a LogoValue.
 */
package vision.model;

import app.messages.PagingProto;
import app.messages.SharedMessagesProto;
import geometry.BoundingBox;
import java.util.ArrayList;
import java.util.List;

public abstract class Logo extends ModelBase {

  Logo() {
  }

  public abstract BoundingBox getBoundingBox();

  public abstract List getConcepts();

  public static Logo fromProto(PagingProto.Item proto) {
    BoundingBox boundingBox = BoundingBox.fromProto(proto.getRegionInfo().getBoundingBox());
    // An item with no traits gives an empty list, never null.
    List<Concept> concepts = new ArrayList<>();

    List<SharedMessagesProto.Trait> traits = proto.getData().getConceptsList();
    for (SharedMessagesProto.Trait trait : traits) {
        Concept concept = Concept.fromProto(trait);
        concepts.add(concept);
    }
    return new LogoValue(
            boundingBox,
            concepts
    );
  }

}
