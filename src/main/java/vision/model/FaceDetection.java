/*
 * Abstract face detection carrying only a bounding box, which fromProto reads from the item's
 * region info.
 */
package vision.model;

import app.messages.PagingProto;
import geometry.BoundingBox;

public abstract class FaceDetection extends ModelBase {

  FaceDetection() { }

  public abstract BoundingBox getBoundingBox();

  public static FaceDetection fromProto(PagingProto.Item proto) {
    return new FaceDetectionValue(
        BoundingBox.fromProto(proto.getRegionInfo().getBoundingBox())
    );
  }
}
