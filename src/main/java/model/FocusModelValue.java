/*
 * A concrete, final FocusModel that passes all constructor arguments to its superclass. Equality
 * and hashing rest only on id(), appId() and modelVersion().
 */
package model;

import api.ApiClient;
import java.util.Date;
import output.OutputInfo;

final class FocusModelValue extends FocusModel {
    FocusModelValue(String id, String name, Date createdAt, String appId, ModelVersion modelVersion,
            OutputInfo outputInfo, ApiClient client) {
        super(id, name, createdAt, appId, modelVersion, outputInfo, client);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // The other object may be any BaseFocusModel, not only this class. The three identity
        // accessors are compared, with null equal only to null.
        if (other instanceof BaseFocusModel) {
            BaseFocusModel that = (BaseFocusModel) other;
            return ((id() == null) ? (that.id() == null) : id().equals(that.id()))
                    && ((appId() == null) ? (that.appId() == null) : appId().equals(that.appId()))
                    && ((modelVersion() == null) ? (that.modelVersion() == null) : modelVersion().equals(that.modelVersion()));
        }
        return false;
    }

    /**
     * Uses the same three fields as equals, each multiplied in by 1000003 and XORed, null as 0,
     * which keeps the equals/hashCode contract.
     */
    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (id() == null) ? 0 : id().hashCode();
        h *= 1000003;
        h ^= (appId() == null) ? 0 : appId().hashCode();
        h *= 1000003;
        h ^= (modelVersion() == null) ? 0 : modelVersion().hashCode();
        return h;
    }
}
