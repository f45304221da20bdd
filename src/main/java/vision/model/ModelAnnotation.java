/*
 * Abstract model base that also implements the Annotation interface, adding no members.
 */
package vision.model;

import core.Annotation;

public abstract class ModelAnnotation extends ModelBase implements Annotation {

}
