/*
 * Abstract video frame result: index and time come from the item's frame info, and each Trait in
 * its data becomes a Concept, in message order, via Concept.fromProto.
 */
package vision.model;

import app.messages.PagingProto;
import app.messages.SharedMessagesProto;
import java.util.ArrayList;
import java.util.List;

public abstract class Frame extends ModelBase {

  Frame() {
  }

  public abstract List getConcepts();

  public abstract int getIndex();

  public abstract long getTime();

  public static Frame fromProto(PagingProto.FrameItem proto) {
    // An empty trait list yields a frame with an empty concept list rather than null.
    List<Concept> concepts = new ArrayList<>();

    List<SharedMessagesProto.Trait> traits = proto.getData().getConceptsList();
    for (SharedMessagesProto.Trait trait : traits) {
        Concept concept = Concept.fromProto(trait);
        concepts.add(concept);
    }
    return new FrameValue(
            proto.getFrameInfo().getIndex(),
            proto.getFrameInfo().getTime(),
            concepts
    );
  }
}
