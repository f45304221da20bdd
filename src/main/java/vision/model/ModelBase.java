/*
 * Empty root type; its package-private constructor keeps direct subclasses inside this package.
 */
package vision.model;

public abstract class ModelBase {

  ModelBase() {
  }

}
