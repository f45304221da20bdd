/*
 * Empty abstract model type that adds nothing to ModelBase.
 */
package vision.model;

public abstract class ModelVariant extends ModelBase {
}
