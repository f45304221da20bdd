/*
 * A concrete, final EmbeddingModel whose constructor passes every argument to the superclass. Its
 * equality and hash rely on id(), appId() and modelVersion() alone.
 */
package model;

import api.ApiClient;
import java.util.Date;
import output.OutputInfo;

final class EmbeddingModelValue extends EmbeddingModel {
    EmbeddingModelValue(String id, String name, Date createdAt, String appId, ModelVersion modelVersion,
            OutputInfo outputInfo, ApiClient client) {
        super(id, name, createdAt, appId, modelVersion, outputInfo, client);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any BaseEmbeddingModel qualifies, so an instance of another subclass can equal this one.
        // Only the three identity accessors are compared, and a null matches only a null.
        if (other instanceof BaseEmbeddingModel) {
            BaseEmbeddingModel that = (BaseEmbeddingModel) other;
            return ((id() == null) ? (that.id() == null) : id().equals(that.id()))
                    && ((appId() == null) ? (that.appId() == null) : appId().equals(that.appId()))
                    && ((modelVersion() == null) ? (that.modelVersion() == null) : modelVersion().equals(that.modelVersion()));
        }
        return false;
    }

    /**
     * Follows the same field order as equals, multiplying by 1000003 and XORing per field with
     * null as 0, so equal objects hash equal.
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
