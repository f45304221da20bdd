/*
 * Abstract face region result carrying an id, a crop box and three concept lists for age, gender
 * and multicultural appearance. fromProto reads the face from the item's data once, converts each
 * list's Traits to Concepts in message order, then builds a RegionValue with the id and the
 * region's bounding box.
 */
package vision.model;

import app.messages.ConceptsProto;
import app.messages.PagingProto;
import app.messages.SharedMessagesProto;
import geometry.BoundingBox;
import java.util.ArrayList;
import java.util.List;

public abstract class Region extends ModelBase {

    Region() {
    }

    public abstract String getId();

    public abstract List getAgeAppearances();

    public abstract BoundingBox getCrop();

    public abstract List getGenderAppearances();

    public abstract List getMulticulturalAppearances();

    public static Region fromProto(PagingProto.Item proto) {
        // Fetched once and reused for all three lists below.
        ConceptsProto.Concepts face = proto.getData().getFace();

        // The three loops are identical except for which face field they read; an empty field
        // yields an empty list.
        List<Concept> ageAppearances = new ArrayList<>();
        List<SharedMessagesProto.Trait> ageAppearanceTraits = face.getAgeAppearance().getConceptsList();
        for (SharedMessagesProto.Trait trait : ageAppearanceTraits) {
            Concept concept = Concept.fromProto(trait);
            ageAppearances.add(concept);
        }

        List<Concept> genderAppearances = new ArrayList<>();
        List<SharedMessagesProto.Trait> genderAppearanceTraits = face.getGenderAppearance().getConceptsList();
        for (SharedMessagesProto.Trait trait : genderAppearanceTraits) {
            Concept concept = Concept.fromProto(trait);
            genderAppearances.add(concept);
        }

        List<Concept> multiculturalAppearances = new ArrayList<>();
        List<SharedMessagesProto.Trait> multiculturalAppearanceTraits = face.getMulticulturalAppearance().getConceptsList();
        for (SharedMessagesProto.Trait trait : multiculturalAppearanceTraits) {
            Concept concept = Concept.fromProto(trait);
            multiculturalAppearances.add(concept);
        }

        // Argument order matters: id, crop, then the age, gender and multicultural lists, matching
        // the RegionValue constructor.
        return new RegionValue(
                proto.getId(), // id
                BoundingBox.fromProto(proto.getRegionInfo().getBoundingBox()),
                ageAppearances,
                genderAppearances,
                multiculturalAppearances
        );
    }
}
