/*
 * Concrete Concept that only forwards its six arguments, in the same order, to AbstractConcept for
 * storage and behaviour.
 */
package vision.model;

import java.util.Date;

final class ConceptValue extends AbstractConcept {
    ConceptValue(String id, String name, Date createdAt, String appId, float value, String language) {
        super(
                id,
                name,
                createdAt,
                appId,
                value,
                language
        );
    }
}
