/*
 * An abstract ModelVersionParent subtype with a package-private constructor and an empty Alias
 * interface.
 */
package model;

public abstract class ModelVersionBase extends ModelVersionParent {
    ModelVersionBase() {}

    public interface Alias extends ModelVersionParent.AliasBase {

    }
}
