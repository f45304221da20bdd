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
        // Every appearance list is read from the face data. An unset face reads as its default, so
        // all three lists come out empty.
        ConceptsProto.Concepts cs2 = proto.getData().getFace();

        // Each list is converted separately and keeps proto order; equality on the resulting
        // Region depends on that order.
        List<Concept> ageAppearances = new ArrayList<>();
        List<SharedMessagesProto.Trait> ageAppearances0 = cs2.getAgeAppearance().getConceptsList();
        for (SharedMessagesProto.Trait trait : ageAppearances0) {
            Concept concept = Concept.fromProto(trait);
            ageAppearances.add(concept);
        }

        List<Concept> genderAppearances = new ArrayList<>();
        List<SharedMessagesProto.Trait> genderAppearances0 = cs2.getGenderAppearance().getConceptsList();
        for (SharedMessagesProto.Trait ga : genderAppearances0) {
            Concept concept = Concept.fromProto(ga);
            genderAppearances.add(concept);
        }

        List<Concept> multiculturalAppearances = new ArrayList<>();
        List<SharedMessagesProto.Trait> multiculturalAppearances0 = cs2.getMulticulturalAppearance().getConceptsList();
        for (SharedMessagesProto.Trait trait : multiculturalAppearances0) {
            Concept concept = Concept.fromProto(trait);
            multiculturalAppearances.add(concept);
        }

        // Arguments are in constructor order. A mismatch would silently swap the lists, since all
        // three have the same type.
        return new RegionValue(
                proto.getId(), // id
                BoundingBox.fromProto(proto.getRegionInfo().getBoundingBox()),
                ageAppearances,
                genderAppearances,
                multiculturalAppearances
        );
    }
}
