/*
 * Abstract face result that pairs a bounding box and item id with the identity concepts found for
 * the face.
 */
package vision.model;

import app.messages.PagingProto;
import app.messages.SharedMessagesProto;
import geometry.BoundingBox;
import java.util.ArrayList;
import java.util.List;

public abstract class FaceConcepts extends ModelBase {

  FaceConcepts() {
  }

  public abstract BoundingBox getBoundingBox();

  public abstract List getConcepts();

  public abstract String getId();

  public static FaceConcepts fromProto(PagingProto.Item proto) {
    // Each identity Trait becomes a Concept via Concept.fromProto, in message order; an empty
    // trait list gives an empty list.
    List<Concept> concepts = new ArrayList<>();

    List<SharedMessagesProto.Trait> traits = proto.getData().getFace().getIdentity().getConceptsList();
    for (SharedMessagesProto.Trait trait : traits) {
      Concept concept = Concept.fromProto(trait);
      concepts.add(concept);
    }
    return new FaceConceptsValue(
            BoundingBox.fromProto(proto.getRegionInfo().getBoundingBox()),
            concepts,
            proto.getId()
    );
  }
}
