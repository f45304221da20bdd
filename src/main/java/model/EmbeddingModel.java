package model;

import api.ApiClient;
import java.util.Date;
import output.OutputInfo;

abstract class EmbeddingModel extends EmbeddingModelBase {
    private final String id;
    private final String name;
    private final Date createdAt;
    private final String appID;
    private final ModelVersion modelVersion;
    private final ApiClient client;

    // outputInfo is accepted but not stored
    EmbeddingModel(String id, String name, Date createdAt, String appID, ModelVersion modelVersion, OutputInfo outputInfo, ApiClient client) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
        this.appID = appID;
        this.modelVersion = modelVersion;
        // This check is placed after the optional assignments, yet a null client still throws
        // before the constructor returns, so no partly filled model is handed out.
        if (client == null) {
            throw new NullPointerException("Null client");
        }
        this.client = client;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    ModelVersion modelVersion() {
        return modelVersion;
    }

    @Override
    ApiClient client() {
        return client;
    }

    @Override
    public String toString() {
        // _outputInfo is printed as null in every case, since the class keeps no output info.
        return "EmbeddingModel{id=" + id + ", name=" + name + ", _createdAt=" + createdAt + ", _appID=" + appID + ", _modelVersion=" + modelVersion
                + ", _outputInfo=" + null + ", client=" + client + "}";
    }

    /**
     * Each setter returns the same builder for chaining, and a repeated setter call replaces the
     * earlier value.
     */
    static final class Builder implements EmbeddingModelBase.Builder {
        private String id;
        private ApiClient client;
        private String name;
        private Date createdAt;
        private String appId;
        private ModelVersion modelVersion;

        @Override
        public EmbeddingModelBase.Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        @Override
        public EmbeddingModelBase.Builder setCreatedAt(Date createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        @Override
        public EmbeddingModelBase.Builder setModelVersion(ModelVersion modelVersion) {
            this.modelVersion = modelVersion;
            return this;
        }

        @Override
        public EmbeddingModelBase.Builder setOutputInfo(OutputInfo outputInfo) {
            // ignored; build() always passes a null output info
            return this;
        }

        @Override
        public EmbeddingModelBase build() {
            // This stays empty when both required fields are set. Otherwise it gathers each
            // missing name, so a fresh builder fails with "Missing required properties: id
            // client".
            String missing = "";
            if (id == null) {
                missing += " id";
            }
            if (client == null) {
                missing += " client";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_EmbeddingModel(id, name, createdAt, appId, modelVersion, null, client);
        }

        @Override
        public EmbeddingModelBase.Builder setClient(ApiClient client) {
            // This is an eager null check, so a later build() can only find client missing if this
            // setter was never reached.
            if (client == null) {
                throw new NullPointerException("Null client");
            }
            this.client = client;
            return this;
        }

        @Override
        public EmbeddingModelBase.Builder setId(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public EmbeddingModelBase.Builder setName(String name) {
            this.name = name;
            return this;
        }
    }
}
