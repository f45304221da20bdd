/*
 * Abstract face embedding holding the region's bounding box as the crop and a list of embeddings.
 * fromProto converts each Vector from the item's data into an Embedding, in order, before wrapping
 * both in a FaceEmbeddingValue.
 */
package vision.model;

import app.messages.PagingProto;
import app.messages.VectorProto;
import geometry.BoundingBox;
import java.util.ArrayList;
import java.util.List;

public abstract class FaceEmbedding extends ModelBase {

    FaceEmbedding() {
    }

    public abstract BoundingBox getCrop();

    public abstract List getEmbeddings();

    public static FaceEmbedding fromProto(PagingProto.Item proto) {
        List<Embedding> embeddings = new ArrayList<>();

        List<VectorProto.Vector> vectors = proto.getData().getEmbeddingsList();
        for (VectorProto.Vector vector : vectors) {
            Embedding embedding = Embedding.fromProto(vector);
            embeddings.add(embedding);
        }
        return new FaceEmbeddingValue(
                BoundingBox.fromProto(proto.getRegionInfo().getBoundingBox()),
                embeddings
        );
    }

}
