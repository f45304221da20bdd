/*
 * A concrete, final LogoModel that forwards its seven constructor arguments to the superclass and
 * overrides equality. equals and hashCode both read id(), appId() and modelVersion(). That lets
 * the two stay consistent for hash-based lookups.
 */
package model;

import api.ApiClient;
import java.util.Date;
import output.OutputInfo;

final class LogoModelValue extends LogoModel {
    LogoModelValue(String id, String name, Date createdAt, String appId, ModelVersion modelVersion,
            OutputInfo outputInfo, ApiClient client) {
        super(id, name, createdAt, appId, modelVersion, outputInfo, client);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof BaseLogoModel) {
            BaseLogoModel that = (BaseLogoModel) other;
            // Compares only id, appId and modelVersion, treating two nulls as equal; name,
            // createdAt, outputInfo and client are ignored.
            return ((id() == null) ? (that.id() == null) : id().equals(that.id()))
                    && ((appId() == null) ? (that.appId() == null) : appId().equals(that.appId()))
                    && ((modelVersion() == null) ? (that.modelVersion() == null) : modelVersion().equals(that.modelVersion()));
        }
        return false;
    }

    /**
     * Starting from 1, every compared field costs one multiply by 1000003 and one XOR, so the
     * first step yields 1000003. A null field adds 0, and overflow wraps.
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
