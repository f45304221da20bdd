/*
 * Abstract color value built from a hex record; fromProto fills a ColorValue with the raw hex plus
 * the web-safe hex, its name and the value.
 */
package vision.model;

import app.messages.HexMessages;

public abstract class Color extends ModelBase {

  Color() {
  }

  public abstract String getHex();

  public static Color fromProto(HexMessages.HexRecord proto) {
    return new ColorValue(
          proto.getRawHex(),
            proto.getHexName().getHex(),
            proto.getHexName().getName(),
            proto.getValue()
    );
  }

  public abstract float getValue();

  public abstract String getWebSafeColorName();

  public abstract String getWebSafeHex();
}
