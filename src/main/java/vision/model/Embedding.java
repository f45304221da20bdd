/*
 * Abstract embedding vector; fromProto unboxes the message's float list into a primitive array and
 * pairs it with the dimension count the message reports.
 */
package vision.model;

import app.messages.VectorProto;
import java.util.List;

public abstract class Embedding extends ModelBase {

  Embedding() {
  }

  abstract float[] getEmbedding();

  public static Embedding fromProto(VectorProto.Vector proto) {
    List<Float> floats = proto.getValuesList();
    float[] values = new float[floats.size()];
    for (int i = 0; i < floats.size(); i++) {
      values[i] = floats.get(i);
    }
    return new EmbeddingValue(
            values,
            proto.getNumDimensions()
    );
  }

  public abstract int getNumDimensions();

}
