/*
 * A concrete, final UnknownModel that hands every constructor argument to its superclass and
 * defines value equality. equals and hashCode read the same accessors, id(), appId() and
 * modelVersion(). So they never disagree on which objects count as the same.
 */
package model;

import api.ApiClient;
import java.util.Date;
import output.OutputInfo;

final class UnknownModelValue extends UnknownModel {
    UnknownModelValue(String id, String name, Date createdAt, String appId, ModelVersion modelVersion,
            OutputInfo outputInfo, ApiClient client) {
        super(id, name, createdAt, appId, modelVersion, outputInfo, client);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof BaseUnknownModel) {
            BaseUnknownModel that = (BaseUnknownModel) other;
            // Equal when id, appId and modelVersion match, with null equal only to null; name,
            // createdAt, outputInfo and client are not compared.
            return ((id() == null) ? (that.id() == null) : id().equals(that.id()))
                    && ((appId() == null) ? (that.appId() == null) : appId().equals(that.appId()))
                    && ((modelVersion() == null) ? (that.modelVersion() == null) : modelVersion().equals(that.modelVersion()));
        }
        return false;
    }

    /**
     * For id, appId and modelVersion in turn, multiplies by 1000003 and XORs the field's hash, or
     * 0 when it is null. Starting from 1, the first step gives 1000003.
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
