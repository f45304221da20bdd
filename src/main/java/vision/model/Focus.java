/*
 * Abstract focus region: fromProto takes the crop and density from the item but the value from its
 * separate argument, widening that float to double.
 */
package vision.model;

import app.messages.PagingProto;
import geometry.BoundingBox;

public abstract class Focus extends ModelBase {

  Focus() {
  }

  public abstract BoundingBox getCrop();

  public abstract double getDensity();

  public abstract double getValue();

  public static Focus fromProto(PagingProto.Item proto, float value) {
    return new FocusValue(
            BoundingBox.fromProto(proto.getRegionInfo().getBoundingBox()),
            proto.getData().getFocus().getDensity(),
            value
    );
  }

}
