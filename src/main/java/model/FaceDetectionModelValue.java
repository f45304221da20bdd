/*
 * A concrete, final FaceDetectionModel whose constructor hands every argument to the superclass
 * unchanged. Its equality and hashing both come from the identity accessors id(), appId() and
 * modelVersion(). As a result, instances can serve as keys in hash-based maps and sets.
 */
package model;

import api.ApiClient;
import java.util.Date;
import output.OutputInfo;

final class FaceDetectionModelValue extends FaceDetectionModel {
    FaceDetectionModelValue(String id, String name, Date createdAt, String appId, ModelVersion modelVersion,
            OutputInfo outputInfo, ApiClient client) {
        super(id, name, createdAt, appId, modelVersion, outputInfo, client);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof BaseFaceDetectionModel) {
            BaseFaceDetectionModel that = (BaseFaceDetectionModel) other;
            // Matches on id, appId and modelVersion, each null-safe; name, createdAt,
            // outputInfo and client are left out of the comparison.
            return ((id() == null) ? (that.id() == null) : id().equals(that.id()))
                    && ((appId() == null) ? (that.appId() == null) : appId().equals(that.appId()))
                    && ((modelVersion() == null) ? (that.modelVersion() == null) : modelVersion().equals(that.modelVersion()));
        }
        return false;
    }

    /**
     * Each of the three fields is folded in by multiplying by 1000003 and then XORing, with null
     * contributing 0. Wrapping int overflow is expected and harmless here.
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
