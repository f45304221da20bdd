/*
 * Defines three message types, TrainingConfig, ModelResult and ModelInfo, that read themselves
 * from a tag-based binary stream, write themselves back and can be compared, hashed and merged. It
 * also holds the static setup that binds every message type in the file to its descriptor and
 * reflective accessor table. ModelInfo nests a ModelResult, which nests a TrainingConfig, and each
 * level parses, sizes, writes and merges its children the same way. Built messages do not change
 * their field values: values are set on a nested Builder, copied into a new instance by
 * buildPartial, and read back through getters. Those getters switch string fields between String
 * and UTF-8 ByteString form and store the converted form back. Every descriptor() and
 * accessor-table call reads static fields that the outer class's initializer fills in a single
 * pass.
 */
package app.messages;

import app.wire.AbstractMessageLite;
import app.wire.AbstractParser;
import app.wire.ByteString;
import app.wire.CodedInputStream;
import app.wire.CodedOutputStream;
import app.wire.Descriptors;
import app.wire.ExtensionRegistry;
import app.wire.ExtensionRegistryLite;
import app.wire.GeneratedMessage;
import app.wire.Internal;
import app.wire.InvalidProtocolBufferException;
import app.wire.MessageLite;
import app.wire.Message;
import app.wire.MessageOrBuilder;
import app.wire.MetadataProto;
import app.wire.Parser;
import app.wire.RecordMessage;
import app.wire.RepeatedFieldBuilder;
import app.wire.SingleFieldBuilder;
import app.wire.UnknownFieldSet;
import app.wire.UtilityProto;
import extensions.ExtensionsProto;
import rpc.status.StatusProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Has no instances; it only carries the file descriptor and one descriptor plus accessor table per
 * message type, all filled in by the static initializer below.
 */
public abstract class ModelProtos {
    /**
     * Returns whatever the assigner callback stored. The initializer itself calls this to look up
     * message types, so those lookups only work once internalBuildGeneratedFileFrom has handed the
     * descriptor to the assigner.
     */
    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * Not final because it is assigned from inside the anonymous assigner rather than directly in
     * the static block; each descriptor and accessor field below is final and is set exactly once
     * in that block.
     */
    private static Descriptors.FileDescriptor fileDescriptor;
    /**
     * Each Descriptor and FieldAccessorTable pair is taken by position in the file's message list,
     * from index 0 here up to index 14 for the statusModelDownload pair. Reordering the get(n)
     * calls in the static block would bind a type to the wrong descriptor.
     */
    private static final Descriptors.Descriptor modelInfoDescriptor;
    private static final GeneratedMessage.FieldAccessorTable modelInfoAccessor;
    private static final Descriptors.Descriptor modelResultDescriptor;
    private static final GeneratedMessage.FieldAccessorTable modelResultAccessor;
    private static final Descriptors.Descriptor trainingConfigDescriptor;
    private static final GeneratedMessage.FieldAccessorTable trainingConfigAccessor;
    private static final Descriptors.Descriptor nameTypeDescriptor;
    private static final GeneratedMessage.FieldAccessorTable nameTypeAccessor;
    private static final Descriptors.Descriptor userAppIdModelDescriptor;
    private static final GeneratedMessage.FieldAccessorTable userAppIdModelAccessor;
    private static final Descriptors.Descriptor userAppIdModelVersionDescriptor;
    private static final GeneratedMessage.FieldAccessorTable userAppIdModelVersionAccessor;
    private static final Descriptors.Descriptor listModelsRequestDescriptor;
    private static final GeneratedMessage.FieldAccessorTable listModelsRequestAccessor;
    private static final Descriptors.Descriptor modelDescriptor;
    private static final GeneratedMessage.FieldAccessorTable modelAccessor;
    private static final Descriptors.Descriptor modelsActionDescriptor;
    private static final GeneratedMessage.FieldAccessorTable modelsActionAccessor;
    private static final Descriptors.Descriptor modelIdDescriptor;
    private static final GeneratedMessage.FieldAccessorTable modelIdAccessor;
    private static final Descriptors.Descriptor deleteModelsDescriptor;
    private static final GeneratedMessage.FieldAccessorTable deleteModelsAccessor;
    private static final Descriptors.Descriptor modelQueryDescriptor;
    private static final GeneratedMessage.FieldAccessorTable modelQueryAccessor;
    private static final Descriptors.Descriptor statusModelDescriptor;
    private static final GeneratedMessage.FieldAccessorTable statusModelAccessor;
    private static final Descriptors.Descriptor statusModelsDescriptor;
    private static final GeneratedMessage.FieldAccessorTable statusModelsAccessor;
    private static final Descriptors.Descriptor statusModelDownloadDescriptor;
    private static final GeneratedMessage.FieldAccessorTable statusModelDownloadAccessor;

    static {
        String[] descriptorData = new String[]{""};
        // Callback through which the built FileDescriptor is handed back to this class.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                // This is the only place the static fileDescriptor field is written;
                // getFileDescriptor and every index lookup below depend on it.
                ModelProtos.fileDescriptor = fileDescriptor;
                // Returning null hands back no extension registry at this step; the one extension
                // this file uses is registered after the descriptor lookups instead.
                return null;
            }
        };

        // Builds the file descriptor from the serialized definition and the descriptors of the
        // files it depends on. Each dependency is reached through its getDescriptor call, or
        // getRegistry for PageProto, which also runs that class's static initialization. The lines
        // that follow read fileDescriptor, and only the assigner sets it.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new Descriptors.FileDescriptor[] {
                        SessionProto.getDescriptor(),
                        PagingProto.getDescriptor(),
                        ModelVersionProto.getDescriptor(),
                        SharedMessagesProto.getDescriptor(),
                        StatusProto.getDescriptor(),
                        ExtensionsProto.getDescriptor(),
                        PageProto.getRegistry(),
                        MetadataProto.getDescriptor(),
                        UtilityProto.getDescriptor()},

                assigner
        );

        // Message types are fetched by index in declaration order, so the ModelInfo type is index
        // 0 even though its class comes last in this file. Each accessor table pairs a descriptor
        // with a name array; the classes bind it later through ensureFieldAccessorsInitialized,
        // passing the message and builder classes.
        modelInfoDescriptor = getFileDescriptor().getMessageTypes().get(0);
        String[] modelInfoFieldNames = new String[]{"", "Name", "CreatedAt", "AppId", "OutputInfo", "ModelVersion", "DisplayName"};
        modelInfoAccessor = new GeneratedMessage.FieldAccessorTable(modelInfoDescriptor, modelInfoFieldNames);
        // Index 1 backs ModelResult; its class reads this descriptor in descriptor() and
        // getDescriptorForType, and this table in internalGetFieldAccessorTable.
        modelResultDescriptor = getFileDescriptor().getMessageTypes().get(1);
        String[] modelResultFieldNames = new String[]{"Data", "OutputConfig", "Message", "Type", ""};
        modelResultAccessor = new GeneratedMessage.FieldAccessorTable(modelResultDescriptor, modelResultFieldNames);
        // Index 2 backs TrainingConfig; its name array has ten entries, matching the ten field
        // numbers, 1 through 10, that the TrainingConfig parser and writeTo handle.
        trainingConfigDescriptor = getFileDescriptor().getMessageTypes().get(2);
        String[] trainingConfigFieldNames = new String[]{"ConceptsMutuallyExclusive", "ClosedEnvironment", "ExistingModelId", "Language", "HyperParameters", "MaxConcepts", "MinValue", "SelectConcepts", "TrainingTimeout", "SampleMs"};
        trainingConfigAccessor = new GeneratedMessage.FieldAccessorTable(trainingConfigDescriptor, trainingConfigFieldNames);
        nameTypeDescriptor = getFileDescriptor().getMessageTypes().get(3);
        String[] nameTypeFieldNames = new String[]{"Name", "Type"};
        nameTypeAccessor = new GeneratedMessage.FieldAccessorTable(nameTypeDescriptor, nameTypeFieldNames);
        userAppIdModelDescriptor = getFileDescriptor().getMessageTypes().get(4);
        String[] userAppIdModelFieldNames = new String[]{"UserAppId", "ModelId", "VersionId"};
        userAppIdModelAccessor = new GeneratedMessage.FieldAccessorTable(userAppIdModelDescriptor, userAppIdModelFieldNames);
        userAppIdModelVersionDescriptor = getFileDescriptor().getMessageTypes().get(5);
        String[] userAppIdModelVersionFieldNames = new String[]{"UserAppId", "ModelId", "VersionId"};
        userAppIdModelVersionAccessor = new GeneratedMessage.FieldAccessorTable(userAppIdModelVersionDescriptor, userAppIdModelVersionFieldNames);
        listModelsRequestDescriptor = getFileDescriptor().getMessageTypes().get(6);
        String[] listModelsRequestFieldNames = new String[]{"UserAppId", "Page", "PerPage", "Ids"};
        listModelsRequestAccessor = new GeneratedMessage.FieldAccessorTable(listModelsRequestDescriptor, listModelsRequestFieldNames);
        modelDescriptor = getFileDescriptor().getMessageTypes().get(7);
        String[] modelFieldNames = new String[]{"UserAppId", "Model", "Models"};
        modelAccessor = new GeneratedMessage.FieldAccessorTable(modelDescriptor, modelFieldNames);
        modelsActionDescriptor = getFileDescriptor().getMessageTypes().get(8);
        String[] modelsActionFieldNames = new String[]{"UserAppId", "Models", "Action"};
        modelsActionAccessor = new GeneratedMessage.FieldAccessorTable(modelsActionDescriptor, modelsActionFieldNames);
        modelIdDescriptor = getFileDescriptor().getMessageTypes().get(9);
        String[] modelIdFieldNames = new String[]{"UserAppId", "ModelId"};
        modelIdAccessor = new GeneratedMessage.FieldAccessorTable(modelIdDescriptor, modelIdFieldNames);
        deleteModelsDescriptor = getFileDescriptor().getMessageTypes().get(10);
        String[] deleteModelsFieldNames = new String[]{"UserAppId", "Ids", "DeleteAll"};
        deleteModelsAccessor = new GeneratedMessage.FieldAccessorTable(deleteModelsDescriptor, deleteModelsFieldNames);
        modelQueryDescriptor = getFileDescriptor().getMessageTypes().get(11);
        String[] modelQueryFieldNames = new String[]{"UserAppId", "ModelQuery", "Pagination"};
        modelQueryAccessor = new GeneratedMessage.FieldAccessorTable(modelQueryDescriptor, modelQueryFieldNames);
        statusModelDescriptor = getFileDescriptor().getMessageTypes().get(12);
        String[] statusModelFieldNames = new String[]{"Status", "Model"};
        statusModelAccessor = new GeneratedMessage.FieldAccessorTable(statusModelDescriptor, statusModelFieldNames);
        statusModelsDescriptor = getFileDescriptor().getMessageTypes().get(13);
        String[] statusModelsFieldNames = new String[]{"Status", "Models"};
        statusModelsAccessor = new GeneratedMessage.FieldAccessorTable(statusModelsDescriptor, statusModelsFieldNames);
        statusModelDownloadDescriptor = getFileDescriptor().getMessageTypes().get(14);
        String[] statusModelDownloadFieldNames = new String[]{"Status", "Model", "", "ProtoDownloadUrl"};
        statusModelDownloadAccessor = new GeneratedMessage.FieldAccessorTable(statusModelDownloadDescriptor, statusModelDownloadFieldNames);
        // Once all descriptors are bound, a fresh registry holding the single extension from
        // ExtensionsProto is built for the update call below.
        ExtensionRegistry extensionRegistry = ExtensionRegistry.newInstance();
        extensionRegistry.add(ExtensionsProto.extension);
        // Passes the file descriptor and that registry to internalUpdateFileDescriptor, so the
        // file's descriptor data is processed with the extension registered.
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, extensionRegistry);
        // The results of these calls are discarded; their effect here is only that each dependency
        // class has been initialized by the time this initializer ends.
        SessionProto.getDescriptor();
        PagingProto.getDescriptor();
        ModelVersionProto.getDescriptor();
        SharedMessagesProto.getDescriptor();
        StatusProto.getDescriptor();
        ExtensionsProto.getDescriptor();
        PageProto.getRegistry();
        MetadataProto.getDescriptor();
        UtilityProto.getDescriptor();
    }

    /**
     * A message with ten fields: two flags, three strings, two int counts, a float threshold, a
     * repeated list of SharedMessagesProto.Trait entries and two more ints. A field equal to its
     * default (false, 0, 0.0F, empty string or empty list) is neither sized nor written.
     */
    public static final class TrainingConfig extends GeneratedMessage implements MessageOrBuilder {
        /**
         * Shared instance with every field at its default, built by the private no-argument
         * constructor. toBuilder and mergeFrom compare against it by identity to skip work.
         */
        private static final TrainingConfig defaultInstance = new TrainingConfig();
        /**
         * One stateless parser shared by all callers. parsePartialFrom delegates to the stream
         * constructor; if that constructor throws, the exception carries the partly parsed message
         * through setUnfinishedMessage.
         */
        private static final Parser parser = new AbstractParser() {
            @Override
            public TrainingConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new TrainingConfig(input, extensionRegistry);
            }
        };
        /**
         * Cached isInitialized result: -1 means not yet computed and 1 means true.
         */
        private byte memoizedIsInitialized = -1;
        private int bitField0;
        private boolean conceptsMutuallyExclusive;
        private boolean closedEnvironment;
        /**
         * The three string fields are held as Object so each can be either a decoded String or the
         * raw ByteString read off the wire. The getters convert on demand and store the converted
         * form back, and volatile makes that stored form visible to other threads reading the same
         * message.
         */
        private volatile Object existingModelId;
        private volatile Object language;
        private volatile Object hyperParameters;
        private int maxConcepts;
        private float minValue;
        /**
         * Starts as Collections.emptyList(); the parsing constructor and buildPartial wrap any
         * list they filled in Collections.unmodifiableList before the message is returned.
         */
        private List selectConcepts;
        private int trainingTimeout;
        private int sampleMs;

        /**
         * Used by Builder.buildPartial, which copies every field in after this constructor
         * returns. Nothing is set here, so until that copy the strings and the list are null
         * rather than empty.
         */
        private TrainingConfig(GeneratedMessage.Builder builder) {
            super(builder);
        }

        /**
         * Sets every field to its wire default; both the default instance and the parsing
         * constructor start from here.
         */
        private TrainingConfig() {
            conceptsMutuallyExclusive = false;
            closedEnvironment = false;
            existingModelId = "";
            language = "";
            hyperParameters = "";
            maxConcepts = 0;
            minValue = 0.0F;
            selectConcepts = Collections.emptyList();
            trainingTimeout = 0;
            sampleMs = 0;
        }

        /**
         * Fills a new message from the stream by reading tags until tag 0 or until
         * parseUnknownField asks to stop, then freezes the result whether or not parsing failed.
         */
        private TrainingConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // getClass() on a null registry throws NullPointerException, so a null registry fails
            // here before any input is read.
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            // Bits local to this parse. Bit 128 records that selectConcepts has been replaced by a
            // new ArrayList, so the first Trait read allocates the list and later ones only
            // append.
            int mutableBitField = 0;
            boolean done = false;

            try {
                while (!done) {
                    int tag;
                    try {
                        // A tag of 0 ends the loop. Any tag the switch does not list is passed on
                        // to parseUnknownField.
                        tag = input.readTag();
                        // Each tag is the field number times 8 plus the wire type. For example, 8
                        // is field 1 as a varint, 26 is field 3 length-delimited, and 61 is field
                        // 7 as a fixed 32-bit value (7×8+5). These pairs match what writeTo emits.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // A scalar or string field seen twice keeps its last value,
                                // because each case simply overwrites the field.
                                this.conceptsMutuallyExclusive = input.readBool();
                                break;
                            case 16:
                                this.closedEnvironment = input.readBool();
                                break;
                            case 26:
                                // Strings are kept as the raw ByteString and decoded to String
                                // only when a getter asks for them.
                                this.existingModelId = input.readBytes();
                                break;
                            case 34:
                                this.language = input.readBytes();
                                break;
                            case 42:
                                this.hyperParameters = input.readBytes();
                                break;
                            case 48:
                                this.maxConcepts = input.readInt32();
                                break;
                            case 61:
                                this.minValue = input.readFloat();
                                break;
                            case 66:
                                // The default list is the shared immutable emptyList, so it is
                                // swapped for an ArrayList before the first add; bit 128 keeps
                                // this from happening again for later entries.
                                if ((mutableBitField & 128) != 128) {
                                    this.selectConcepts = new ArrayList();
                                    mutableBitField |= 128;
                                }

                                // Each tag-66 entry is one length-delimited Trait (field 8),
                                // parsed with the same registry and appended in stream order;
                                // three tag-66 entries give a three-element list.
                                this.selectConcepts.add(input.readMessage(SharedMessagesProto.Trait.parser(), extensionRegistry));
                                break;
                            case 72:
                                this.trainingTimeout = input.readInt32();
                                break;
                            case 80:
                                this.sampleMs = input.readInt32();
                                break;
                            default:
                                // Unknown tags are kept in unknownFieldsBuilder so writeTo can
                                // emit them again unchanged; a false return stops parsing at that
                                // tag.
                                if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this partly filled message lets mergeFromStream merge whatever
                        // was read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Plain I/O errors are wrapped, so callers see a single exception type,
                        // with the partial message attached in the same way.
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
            } finally {
                // Runs even when parsing fails, so the unfinished message attached to the
                // exception also gets a read-only list, its unknown fields and the makeImmutable
                // call.
                if ((mutableBitField & 128) == 128) {
                    this.selectConcepts = Collections.unmodifiableList(this.selectConcepts);
                }

                this.unknownFields = unknownFieldsBuilder.build();
                // Called last, after the list and the unknown fields are in place.
                this.makeImmutable();
            }

        }

        /**
         * toBuilder on the default instance creates a fresh Builder without merging, so this
         * returns an empty Builder.
         */
        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Starts from an empty Builder and merges prototype into it, so only prototype's
         * non-default values and its Trait entries are copied.
         */
        public static Builder newBuilder(TrainingConfig prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public static Parser parser() {
            return TrainingConfig.parser;
        }

        public static TrainingConfig getDefaultInstance() {
            return TrainingConfig.defaultInstance;
        }

        public static Descriptors.Descriptor descriptor() {
            return ModelProtos.trainingConfigDescriptor;
        }

        /**
         * Encodes a String value to UTF-8 once and caches the ByteString in the field, so size and
         * write code reuse it. The String getters convert the other way, so a field can switch
         * form between calls without its value changing.
         */
        public ByteString getExistingModelIdBytes() {
            Object ref = this.existingModelId;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                // The field now holds bytes, and the next getExistingModelId call decodes them
                // again and stores a String.
                this.existingModelId = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Decodes cached bytes as UTF-8 on first use and stores the String back;
         * getHyperParametersBytes does the reverse.
         */
        public String getHyperParameters() {
            Object ref = this.hyperParameters;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String b = bs.toStringUtf8();
                this.hyperParameters = b;
                return b;
            }
        }

        /**
         * Encodes and caches the UTF-8 bytes; getSerializedSize and writeTo call this before
         * passing the field on.
         */
        public ByteString getHyperParametersBytes() {
            Object ref = this.hyperParameters;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.hyperParameters = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getLanguage() {
            Object ref = this.language;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String b = bs.toStringUtf8();
                this.language = b;
                return b;
            }
        }

        public ByteString getLanguageBytes() {
            Object ref = this.language;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.language = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getMaxConcepts() {
            return this.maxConcepts;
        }

        public float getMinValue() {
            return this.minValue;
        }

        public int getSampleMs() {
            return this.sampleMs;
        }

        public int getSelectConceptsCount() {
            return this.selectConcepts.size();
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List getSelectConceptsList() {
            return this.selectConcepts;
        }

        public int getTrainingTimeout() {
            return this.trainingTimeout;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Creates a Builder tied to a parent builder, for editing this message as a nested field
         * of another builder.
         */
        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Binds the shared accessor table to this class and its Builder for reflective field
         * access; the table's ensure call is made every time it is needed.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ModelProtos.trainingConfigAccessor.ensureFieldAccessorsInitialized(TrainingConfig.class, Builder.class);
        }

        /**
         * The default instance needs no merge; any other instance is merged into a fresh Builder,
         * so the Builder starts with this message's non-default values.
         */
        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : (new Builder()).mergeFrom(this);
        }

        /**
         * Compares field by field through the getters; any object that is not a TrainingConfig
         * goes to the superclass equals. Unknown fields are included, so equal known values with
         * different unknown bytes still compare unequal.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof TrainingConfig)) {
                return super.equals(obj);
            } else {
                TrainingConfig other = (TrainingConfig) obj;
                boolean result = true;
                result = result && this.getConceptsMutuallyExclusive() == other.getConceptsMutuallyExclusive();
                result = result && this.getClosedEnvironment() == other.getClosedEnvironment();
                // getExistingModelId may decode and cache the stored bytes as a String on both
                // messages, so equals can change the internal form of a field but not its value.
                result = result && this.getExistingModelId().equals(other.getExistingModelId());
                result = result && this.getLanguage().equals(other.getLanguage());
                result = result && this.getHyperParameters().equals(other.getHyperParameters());
                result = result && this.getMaxConcepts() == other.getMaxConcepts();
                // floatToIntBits makes NaN equal NaN and makes 0.0F and -0.0F unequal here,
                // although writeTo treats both as default.
                result = result && Float.floatToIntBits(this.getMinValue()) == Float.floatToIntBits(other.getMinValue());
                result = result && this.getSelectConceptsList().equals(other.getSelectConceptsList());
                result = result && this.getTrainingTimeout() == other.getTrainingTimeout();
                result = result && this.getSampleMs() == other.getSampleMs();
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        /**
         * Cached in memoizedHashCode, where 0 means not yet computed, so a hash that happens to
         * come out as 0 is recomputed on every call.
         */
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            } else {
                // Each field adds 37*hash plus its field number, then 53*hash plus its value hash;
                // for example, field 6 adds 37*hash + 6 and then 53*hash + maxConcepts.
                hash = 779 + descriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + Internal.hashBoolean(this.getConceptsMutuallyExclusive());
                hash = 37 * hash + 2;
                hash = 53 * hash + Internal.hashBoolean(this.getClosedEnvironment());
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getExistingModelId().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getLanguage().hashCode();
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getHyperParameters().hashCode();
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getMaxConcepts();
                hash = 37 * hash + 7;
                hash = 53 * hash + Float.floatToIntBits(this.getMinValue());
                // An empty Trait list adds nothing, just as writeTo writes nothing for it; the
                // scalar fields are mixed in whatever their value.
                if (this.getSelectConceptsCount() > 0) {
                    hash = 37 * hash + 8;
                    hash = 53 * hash + this.getSelectConceptsList().hashCode();
                }

                hash = 37 * hash + 9;
                hash = 53 * hash + this.getTrainingTimeout();
                hash = 37 * hash + 10;
                hash = 53 * hash + this.getSampleMs();
                // Unknown fields finish the hash with a factor of 29, so they count here just as
                // they do in equals.
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * Caches its result in memoizedIsInitialized. The first call stores 1 and every call
         * returns true, so build() does not throw for this type.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Byte count of writeTo's output, cached in memoizedSize, where -1 means not yet computed.
         * Each non-default field adds its tag plus payload size; a true flag in field 1 adds a
         * one-byte tag and a one-byte value.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                int size1;
                if (this.conceptsMutuallyExclusive) {
                    size1 = size + CodedOutputStream.computeBoolSize(1, this.conceptsMutuallyExclusive);
                } else {
                    size1 = size;
                }

                if (this.closedEnvironment) {
                    size1 += CodedOutputStream.computeBoolSize(2, this.closedEnvironment);
                }

                // getExistingModelIdBytes runs first because it leaves the field holding a
                // ByteString, so computeStringSize receives the already encoded bytes.
                if (!this.getExistingModelIdBytes().isEmpty()) {
                    size1 += GeneratedMessage.computeStringSize(3, this.existingModelId);
                }

                if (!this.getLanguageBytes().isEmpty()) {
                    size1 += GeneratedMessage.computeStringSize(4, this.language);
                }

                if (!this.getHyperParametersBytes().isEmpty()) {
                    size1 += GeneratedMessage.computeStringSize(5, this.hyperParameters);
                }

                if (this.maxConcepts != 0) {
                    size1 += CodedOutputStream.computeInt32Size(6, this.maxConcepts);
                }

                // In Java, -0.0F == 0.0F is true, so a negative zero counts as the default and is
                // left out, as in writeTo.
                if (this.minValue != 0.0F) {
                    size1 += CodedOutputStream.computeFloatSize(7, this.minValue);
                }

                size = size1;

                // Each Trait adds its tag, length prefix and own serialized size under field 8, so
                // the total grows with every entry.
                for(int i = 0; i < this.selectConcepts.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(8, (MessageLite) this.selectConcepts.get(i));
                }

                if (this.trainingTimeout != 0) {
                    size += CodedOutputStream.computeInt32Size(9, this.trainingTimeout);
                }

                if (this.sampleMs != 0) {
                    size += CodedOutputStream.computeInt32Size(10, this.sampleMs);
                }

                // Unknown fields kept from parsing are counted too, since writeTo emits them.
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Writes fields in ascending field-number order and skips defaults by the same tests as
         * getSerializedSize. The two must stay in step, because that size is used as the length
         * prefix when this message is nested in another.
         */
        public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
            if (this.conceptsMutuallyExclusive) {
                output.writeBool(1, this.conceptsMutuallyExclusive);
            }

            if (this.closedEnvironment) {
                output.writeBool(2, this.closedEnvironment);
            }

            // Same encode-first order as in getSerializedSize: the bytes getter leaves a
            // ByteString in the field for writeString.
            if (!this.getExistingModelIdBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 3, this.existingModelId);
            }

            if (!this.getLanguageBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 4, this.language);
            }

            if (!this.getHyperParametersBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 5, this.hyperParameters);
            }

            if (this.maxConcepts != 0) {
                output.writeInt32(6, this.maxConcepts);
            }

            if (this.minValue != 0.0F) {
                output.writeFloat(7, this.minValue);
            }

            for(int i = 0; i < this.selectConcepts.size(); ++i) {
                output.writeMessage(8, (MessageLite) this.selectConcepts.get(i));
            }

            if (this.trainingTimeout != 0) {
                output.writeInt32(9, this.trainingTimeout);
            }

            if (this.sampleMs != 0) {
                output.writeInt32(10, this.sampleMs);
            }

            // Unknown fields go last, so a message that is read and written again keeps fields
            // this class does not know.
            this.unknownFields.writeTo(output);
        }

        public boolean getClosedEnvironment() {
            return this.closedEnvironment;
        }

        public boolean getConceptsMutuallyExclusive() {
            return this.conceptsMutuallyExclusive;
        }

        public Parser getParserForType() {
            return parser;
        }

        public TrainingConfig getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Decodes the stored bytes as UTF-8 on first use and stores the String back, which is the
         * form mergeFrom and equals then read.
         */
        public String getExistingModelId() {
            Object ref = this.existingModelId;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.existingModelId = s;
                return s;
            }
        }

        /**
         * The mutable side of TrainingConfig. The Trait list lives either in selectConcepts or,
         * once one is created, in selectConceptsFieldBuilder, and never in both: creating the
         * field builder hands the list over and nulls selectConcepts, so every list operation
         * first checks which one is active.
         */
        public static final class Builder extends GeneratedMessage.Builder implements MessageOrBuilder {
            /**
             * Bit 128 means selectConcepts is a private ArrayList this builder may change. When it
             * is clear, the list may be shared (the empty list or another message's list) and is
             * copied before any change.
             */
            private int bitField0;
            private boolean conceptsMutuallyExclusive;
            private boolean closedEnvironment;
            private Object existingModelId = "";
            private Object language = "";
            private Object hyperParameters = "";
            private int maxConcepts;
            private float minValue;
            /**
             * Null while selectConceptsFieldBuilder is in use; otherwise the emptyList, a list
             * shared with a message, or this builder's own ArrayList.
             */
            private List selectConcepts;
            private RepeatedFieldBuilder selectConceptsFieldBuilder;
            private int trainingTimeout;
            private int sampleMs;

            /**
             * Starts with the shared empty list and bit 128 clear, so the first edit makes a copy.
             */
            private Builder() {
                this.selectConcepts = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.selectConcepts = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            /**
             * Copy-on-write step: replaces a possibly shared list with a private ArrayList and
             * sets bit 128, so only the first call copies.
             */
            private void ensureSelectConceptsIsMutable() {
                if ((this.bitField0 & 128) != 128) {
                    this.selectConcepts = new ArrayList(this.selectConcepts);
                    this.bitField0 |= 128;
                }
            }

            /**
             * Creates the RepeatedFieldBuilder on first use, handing it the current list and
             * whether this builder owns that list (bit 128).
             */
            private RepeatedFieldBuilder getSelectConceptsFieldBuilder() {
                if (this.selectConceptsFieldBuilder == null) {
                    this.selectConceptsFieldBuilder = new RepeatedFieldBuilder(this.selectConcepts, (this.bitField0 & 128) == 128, this.getParentForChildren(), this.isClean());
                    // From here on all list access must go through the field builder, since the
                    // plain list reference is gone.
                    this.selectConcepts = null;
                }

                return this.selectConceptsFieldBuilder;
            }

            /**
             * When GeneratedMessage.alwaysUseFieldBuilders is set, the field builder is created at
             * construction instead of on first need.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    this.getSelectConceptsFieldBuilder();
                }

            }

            /**
             * Setters accept any value, default ones included; a false or 0 set here is left out
             * of the wire output later.
             */
            public Builder setClosedEnvironment(boolean value) {
                this.closedEnvironment = value;
                this.onChanged();
                return this;
            }

            public Builder setConceptsMutuallyExclusive(boolean value) {
                this.conceptsMutuallyExclusive = value;
                this.onChanged();
                return this;
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            /**
             * A null language is rejected with NullPointerException before anything changes; a
             * non-null value is kept as a String until serialization asks for bytes.
             */
            public Builder setLanguage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.language = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder setMaxConcepts(int value) {
                this.maxConcepts = value;
                this.onChanged();
                return this;
            }

            public Builder setMinValue(float value) {
                this.minValue = value;
                this.onChanged();
                return this;
            }

            public Builder setTrainingTimeout(int value) {
                this.trainingTimeout = value;
                this.onChanged();
                return this;
            }

            public Builder setSampleMs(int value) {
                this.sampleMs = value;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ModelProtos.trainingConfigDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ModelProtos.trainingConfigAccessor.ensureFieldAccessorsInitialized(TrainingConfig.class, Builder.class);
            }

            public GeneratedMessage.Builder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return this.setUnknownFields(unknownFields);
            }

            /**
             * Appends every element of values: straight into the list after a copy-on-write when
             * no field builder exists, otherwise through the field builder.
             */
            public Builder addAllSelectConcepts(Iterable values) {
                if (this.selectConceptsFieldBuilder == null) {
                    this.ensureSelectConceptsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.selectConcepts);
                    this.onChanged();
                } else {
                    this.selectConceptsFieldBuilder.addAllMessages(values);
                }

                return this;
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Runs buildPartial and then isInitialized, throwing the uninitialized-message
             * exception if the check fails; buildPartial alone skips that check.
             */
            public TrainingConfig build() {
                TrainingConfig result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies every field into a new message and hands the list over as described below.
             */
            public TrainingConfig buildPartial() {
                TrainingConfig result = new TrainingConfig(this);
                result.conceptsMutuallyExclusive = this.conceptsMutuallyExclusive;
                result.closedEnvironment = this.closedEnvironment;
                result.existingModelId = this.existingModelId;
                result.language = this.language;
                result.hyperParameters = this.hyperParameters;
                result.maxConcepts = this.maxConcepts;
                result.minValue = this.minValue;
                if (this.selectConceptsFieldBuilder == null) {
                    // The builder's own list is wrapped read-only and bit 128 is cleared (-129 is
                    // every bit except 128). The message and the builder then share one
                    // unmodifiable list, and the builder copies it again before its next edit, so
                    // later edits do not reach the built message.
                    if ((this.bitField0 & 128) == 128) {
                        this.selectConcepts = Collections.unmodifiableList(this.selectConcepts);
                        this.bitField0 &= -129;
                    }

                    result.selectConcepts = this.selectConcepts;
                } else {
                    result.selectConcepts = this.selectConceptsFieldBuilder.build();
                }

                result.trainingTimeout = this.trainingTimeout;
                result.sampleMs = this.sampleMs;
                // The built message's bit field starts at 0; no bits carry over from the builder.
                result.bitField0 = 0;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * The stream merge entry point for MessageLite.Builder; it forwards to
             * mergeFromStream.
             */
            public MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return this.mergeFromStream(input, extensionRegistry);
            }

            public TrainingConfig getDefaultInstanceForType() {
                return TrainingConfig.getDefaultInstance();
            }

            /**
             * Parses a whole TrainingConfig from input and merges it into this builder.
             */
            public Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                TrainingConfig parsedMessage = null;

                try {
                    parsedMessage = (TrainingConfig)TrainingConfig.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The throw below runs only after the finally block has merged this partial
                    // message, so fields read before the failure stay in the builder and the
                    // underlying IOException is then rethrown unchecked.
                    parsedMessage = (TrainingConfig)e.getUnfinishedMessage();
                    throw sneakyThrow(e.unwrapIOException());
                } finally {
                    // parsedMessage stays null if the failure carried no unfinished message;
                    // nothing is merged then.
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * Messages of the same type take the typed merge below; any other message goes through
             * the superclass merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof TrainingConfig) {
                    return this.mergeFrom((TrainingConfig)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies other's non-default scalar and string values over this builder's and appends
             * its Trait entries. A false, 0 or empty value in other cannot clear a field here:
             * merging maxConcepts 0 into a builder holding 5 leaves 5.
             */
            public Builder mergeFrom(TrainingConfig other) {
                if (other == TrainingConfig.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getConceptsMutuallyExclusive()) {
                        this.setConceptsMutuallyExclusive(other.getConceptsMutuallyExclusive());
                    }

                    if (other.getClosedEnvironment()) {
                        this.setClosedEnvironment(other.getClosedEnvironment());
                    }

                    // getExistingModelId has just decoded and cached other's value as a String, so
                    // the reference copied below is that String and no re-encoding is needed.
                    if (!other.getExistingModelId().isEmpty()) {
                        this.existingModelId = other.existingModelId;
                        this.onChanged();
                    }

                    if (!other.getLanguage().isEmpty()) {
                        this.language = other.language;
                        this.onChanged();
                    }

                    if (!other.getHyperParameters().isEmpty()) {
                        this.hyperParameters = other.hyperParameters;
                        this.onChanged();
                    }

                    if (other.getMaxConcepts() != 0) {
                        this.setMaxConcepts(other.getMaxConcepts());
                    }

                    if (other.getMinValue() != 0.0F) {
                        this.setMinValue(other.getMinValue());
                    }

                    // List merge without a field builder: an empty list here simply takes other's
                    // list; otherwise the list is copied on write and other's entries appended, so
                    // merging [a, b] into [c] gives [c, a, b].
                    if (this.selectConceptsFieldBuilder == null) {
                        if (!other.selectConcepts.isEmpty()) {
                            if (this.selectConcepts.isEmpty()) {
                                // Sharing other's list is done with bit 128 cleared, so any later
                                // edit copies it before changing it.
                                this.selectConcepts = other.selectConcepts;
                                this.bitField0 &= -129;
                            } else {
                                this.ensureSelectConceptsIsMutable();
                                this.selectConcepts.addAll(other.selectConcepts);
                            }

                            this.onChanged();
                        }
                    } else if (!other.selectConcepts.isEmpty()) {
                        if (this.selectConceptsFieldBuilder.isEmpty()) {
                            this.selectConceptsFieldBuilder.clear();
                            this.selectConceptsFieldBuilder = null;
                            this.selectConcepts = other.selectConcepts;
                            this.bitField0 &= -129;
                            // The field builder is recreated around the adopted list only when
                            // alwaysUseFieldBuilders is set; otherwise the plain list stays
                            // active.
                            this.selectConceptsFieldBuilder = GeneratedMessage.alwaysUseFieldBuilders ? this.getSelectConceptsFieldBuilder() : null;
                        } else {
                            this.selectConceptsFieldBuilder.addAllMessages(other.selectConcepts);
                        }
                    }

                    if (other.getTrainingTimeout() != 0) {
                        this.setTrainingTimeout(other.getTrainingTimeout());
                    }

                    if (other.getSampleMs() != 0) {
                        this.setSampleMs(other.getSampleMs());
                    }

                    // Unknown fields are merged rather than replaced, and onChanged runs even if
                    // no known field changed.
                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased at run time, so the exception object is
                // thrown as it is; the RuntimeException return type lets callers write throw
                // sneakyThrow(...) so the compiler sees a throw.
                throw (T) thrown;
            }
        }
    }

    /**
     * A message with two nested messages, a PagingProto.UserAppMessage at field 1 and a
     * TrainingConfig at field 2, and three strings at fields 3 to 5. A nested field is null when
     * absent: the has methods report that, and the getters return the default instance instead.
     */
    public static final class ModelResult extends GeneratedMessage implements MessageOrBuilder {
        private static final ModelResult defaultInstance = new ModelResult();
        private static final Parser parser = new AbstractParser() {
            @Override
            public ModelResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ModelResult(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Null means field 1 was never set or read; presence, not content, decides whether it is
         * sized and written.
         */
        private PagingProto.UserAppMessage outputConfig;
        private TrainingConfig trainingConfig;
        /**
         * String fields hold a String or a ByteString and switch form through the getters, as in
         * TrainingConfig.
         */
        private volatile Object dataString;
        private volatile Object outputConfigString;
        private volatile Object messageString;

        /**
         * Used by Builder.buildPartial, which copies every field in afterwards.
         */
        private ModelResult(GeneratedMessage.Builder builder) {
            super(builder);
        }

        private ModelResult() {
            dataString = "";
            outputConfigString = "";
            messageString = "";
        }

        /**
         * Parses a ModelResult: tags 10 and 18 are fields 1 and 2 as length-delimited messages;
         * 26, 34 and 42 are the string fields 3, 4 and 5.
         */
        private ModelResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    int tag;
                    try {
                        tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // If field 1 appears more than once, the later copy is merged into the
                            // earlier one instead of replacing it: the existing value becomes a
                            // builder, the new one is read and merged in, and the result is
                            // rebuilt.
                            PagingProto.UserAppMessage.Builder subBuilder = null;
                            if (this.outputConfig != null) {
                                subBuilder = this.outputConfig.toBuilder();
                            }

                            // buildPartial keeps the merged value without an initialization check.
                            this.outputConfig = (PagingProto.UserAppMessage)input.readMessage(PagingProto.UserAppMessage.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.outputConfig);
                                this.outputConfig = subBuilder.buildPartial();
                            }
                        } else if (tag == 18) {
                            app.messages.ModelProtos.TrainingConfig.Builder subBuilder = null;
                            if (this.trainingConfig != null) {
                                subBuilder = this.trainingConfig.toBuilder();
                            }

                            // Field 2 uses the same merge-on-repeat steps, so two TrainingConfig
                            // entries in one stream combine as TrainingConfig.Builder.mergeFrom
                            // does, appending Trait lists.
                            this.trainingConfig = (TrainingConfig)input.readMessage(TrainingConfig.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.trainingConfig);
                                this.trainingConfig = subBuilder.buildPartial();
                            }
                        } else if (tag == 26) {
                            this.dataString = input.readBytes();
                        } else if (tag == 34) {
                            this.outputConfigString = input.readBytes();
                        } else if (tag == 42) {
                            this.messageString = input.readBytes();
                        } else if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeImmutable();
            }

        }

        /**
         * Starts from an empty Builder and merges prototype, so only its present nested messages
         * and non-empty strings carry over.
         */
        public static Builder newBuilderFrom(ModelResult prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public static Parser parser() {
            return parser;
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static ModelResult getDefaultInstance() {
            return defaultInstance;
        }

        public static Descriptors.Descriptor descriptor() {
            return ModelProtos.modelResultDescriptor;
        }

        /**
         * Does not return null: an absent field yields the UserAppMessage default instance, so
         * hasOutputConfig is needed to tell absent from empty.
         */
        public PagingProto.UserAppMessage getOutputConfig() {
            return this.outputConfig == null ? PagingProto.UserAppMessage.getDefaultInstance() : this.outputConfig;
        }

        public String getDataString() {
            Object ref = this.dataString;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String b = bs.toStringUtf8();
                this.dataString = b;
                return b;
            }
        }

        /**
         * Encodes the data string as UTF-8 and caches it; size and write code call this before
         * passing the field on.
         */
        public ByteString getDataBytes() {
            Object ref = this.dataString;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.dataString = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Returns TrainingConfig's default instance when field 2 is absent; hasTrainingConfig
         * tells the two cases apart.
         */
        public TrainingConfig getTrainingConfig() {
            return this.trainingConfig == null ? TrainingConfig.getDefaultInstance() : this.trainingConfig;
        }

        public String getOutputConfigString() {
            Object ref = this.outputConfigString;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String b = bs.toStringUtf8();
                this.outputConfigString = b;
                return b;
            }
        }

        public ByteString getOutputConfigBytes() {
            Object ref = this.outputConfigString;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.outputConfigString = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getMessageString() {
            Object ref = this.messageString;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String b = bs.toStringUtf8();
                this.messageString = b;
                return b;
            }
        }

        public ByteString getMessageBytes() {
            Object ref = this.messageString;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.messageString = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Presence check by null, as set by the parser or buildPartial.
         */
        public boolean hasOutputConfig() {
            return this.outputConfig != null;
        }

        public boolean hasTrainingConfig() {
            return this.trainingConfig != null;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ModelProtos.modelResultAccessor.ensureFieldAccessorsInitialized(ModelResult.class, Builder.class);
        }

        /**
         * Nested messages are compared for presence before content, so an absent field and a
         * present but empty one make two messages unequal.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ModelResult)) {
                return super.equals(obj);
            } else {
                ModelResult other = (ModelResult) obj;
                boolean result = true;
                // Content is compared only when this message has the field; the presence test
                // above has already required the other to have it too.
                result = result && this.hasOutputConfig() == other.hasOutputConfig();
                if (this.hasOutputConfig()) {
                    result = result && this.getOutputConfig().equals(other.getOutputConfig());
                }

                result = result && this.hasTrainingConfig() == other.hasTrainingConfig();
                if (this.hasTrainingConfig()) {
                    result = result && this.getTrainingConfig().equals(other.getTrainingConfig());
                }

                result = result && this.getDataString().equals(other.getDataString());
                result = result && this.getOutputConfigString().equals(other.getOutputConfigString());
                result = result && this.getMessageString().equals(other.getMessageString());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        /**
         * Nested messages add to the hash only when present, strings always, using the same 37 and
         * 53 field-number mixing and final 29 step as TrainingConfig.
         */
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            } else {
                hash = 779 + descriptor().hashCode();
                if (this.hasOutputConfig()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getOutputConfig().hashCode();
                }

                if (this.hasTrainingConfig()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getTrainingConfig().hashCode();
                }

                hash = 37 * hash + 3;
                hash = 53 * hash + this.getDataString().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getOutputConfigString().hashCode();
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getMessageString().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public ModelResult getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Size of writeTo's output, cached in memoizedSize with -1 meaning not yet computed.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                int size1;
                // A present nested message adds its tag, a length prefix and its own
                // getSerializedSize; even an empty TrainingConfig costs a one-byte tag and a
                // one-byte zero length.
                if (this.outputConfig != null) {
                    size1 = size + CodedOutputStream.computeMessageSize(1, this.getOutputConfig());
                } else {
                    size1 = size;
                }

                if (this.trainingConfig != null) {
                    size1 += CodedOutputStream.computeMessageSize(2, this.getTrainingConfig());
                }

                if (!this.getDataBytes().isEmpty()) {
                    size1 += GeneratedMessage.computeStringSize(3, this.dataString);
                }

                if (!this.getOutputConfigBytes().isEmpty()) {
                    size1 += GeneratedMessage.computeStringSize(4, this.outputConfigString);
                }

                if (!this.getMessageBytes().isEmpty()) {
                    size1 += GeneratedMessage.computeStringSize(5, this.messageString);
                }

                size1 += this.unknownFields.getSerializedSize();
                this.memoizedSize = size1;
                return size1;
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Nested messages are written whenever present, even if empty; strings only when
         * non-empty. The order and tests match getSerializedSize.
         */
        public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
            if (this.outputConfig != null) {
                output.writeMessage(1, this.getOutputConfig());
            }

            if (this.trainingConfig != null) {
                output.writeMessage(2, this.getTrainingConfig());
            }

            if (!this.getDataBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 3, this.dataString);
            }

            if (!this.getOutputConfigBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 4, this.outputConfigString);
            }

            if (!this.getMessageBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 5, this.messageString);
            }

            this.unknownFields.writeTo(output);
        }

        public Parser getParserForType() {
            return parser;
        }

        /**
         * Caches its result; the first call stores 1 and every call returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * The mutable side of ModelResult. Each nested message is held either in its plain field
         * or in its SingleFieldBuilder, and the setters and mergers check which one exists and use
         * only that one.
         */
        public static final class Builder extends GeneratedMessage.Builder implements MessageOrBuilder {
            private PagingProto.UserAppMessage outputConfig = null;
            /**
             * Null unless a field builder has been created; while null, outputConfig holds the
             * value.
             */
            private SingleFieldBuilder outputConfigFieldBuilder;
            private TrainingConfig trainingConfig = null;
            private SingleFieldBuilder trainingConfigFieldBuilder;
            private Object dataString = "";
            private Object outputConfigString = "";
            private Object messageString = "";

            private Builder() {
                this.ensureFieldsInitialized();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.ensureFieldsInitialized();
            }

            private void ensureFieldsInitialized() {
            }

            /**
             * Builds the given TrainingConfig.Builder and stores the result, replacing any earlier
             * value rather than merging; build() runs its initialization check first.
             */
            public Builder setTrainingConfig(app.messages.ModelProtos.TrainingConfig.Builder builderForValue) {
                if (this.trainingConfigFieldBuilder == null) {
                    this.trainingConfig = builderForValue.build();
                    this.onChanged();
                } else {
                    this.trainingConfigFieldBuilder.setMessage(builderForValue.build());
                }

                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ModelProtos.modelResultDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ModelProtos.modelResultAccessor.ensureFieldAccessorsInitialized(ModelResult.class, Builder.class);
            }

            public GeneratedMessage.Builder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return this.setUnknownFields(unknownFields);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public ModelResult build() {
                ModelResult result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies each nested message from its field builder if one exists, otherwise from the
             * plain field, where null means absent in the result. Strings are copied in whatever
             * form they hold.
             */
            public ModelResult buildPartial() {
                ModelResult result = new ModelResult(this);
                if (this.outputConfigFieldBuilder == null) {
                    result.outputConfig = this.outputConfig;
                } else {
                    result.outputConfig = (PagingProto.UserAppMessage)this.outputConfigFieldBuilder.build();
                }

                if (this.trainingConfigFieldBuilder == null) {
                    result.trainingConfig = this.trainingConfig;
                } else {
                    result.trainingConfig = (TrainingConfig)this.trainingConfigFieldBuilder.build();
                }

                result.dataString = this.dataString;
                result.outputConfigString = this.outputConfigString;
                result.messageString = this.messageString;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public ModelResult getDefaultInstanceForType() {
                return ModelResult.getDefaultInstance();
            }

            public MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return this.mergeFromStream(input, extensionRegistry);
            }

            /**
             * On a parse error the partial ModelResult is merged in the finally block before the
             * IOException is rethrown unchecked, so fields already read stay in the builder.
             */
            public Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                ModelResult parsedMessage = null;

                try {
                    parsedMessage = (ModelResult)ModelResult.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ModelResult)e.getUnfinishedMessage();
                    throw sneakyThrow(e.unwrapIOException());
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * With no output config set, value is stored as it is. Otherwise a builder made from
             * the current value merges value in and is rebuilt with buildPartial. With a field
             * builder active, the merge goes there instead.
             */
            public Builder mergeOutputConfig(PagingProto.UserAppMessage value) {
                if (this.outputConfigFieldBuilder == null) {
                    if (this.outputConfig != null) {
                        this.outputConfig = PagingProto.UserAppMessage.newBuilder(this.outputConfig).mergeFrom(value).buildPartial();
                    } else {
                        this.outputConfig = value;
                    }

                    this.onChanged();
                } else {
                    this.outputConfigFieldBuilder.mergeFrom(value);
                }

                return this;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ModelResult) {
                    return this.mergeFrom((ModelResult)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Nested messages present in other are merged into this builder's rather than
             * overwriting them. Non-empty strings replace this builder's strings, and empty ones
             * leave them unchanged.
             */
            public Builder mergeFrom(ModelResult other) {
                if (other == ModelResult.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasOutputConfig()) {
                        this.mergeOutputConfig(other.getOutputConfig());
                    }

                    if (other.hasTrainingConfig()) {
                        this.mergeTrainingConfig(other.getTrainingConfig());
                    }

                    // Calling getDataString first decodes and caches other's value as a String, so
                    // the reference copied next is that String.
                    if (!other.getDataString().isEmpty()) {
                        this.dataString = other.dataString;
                        this.onChanged();
                    }

                    if (!other.getOutputConfigString().isEmpty()) {
                        this.outputConfigString = other.outputConfigString;
                        this.onChanged();
                    }

                    if (!other.getMessageString().isEmpty()) {
                        this.messageString = other.messageString;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Same steps as mergeOutputConfig. Through TrainingConfig's mergeFrom, the result
             * keeps this builder's values where other's are default and appends other's Trait
             * entries.
             */
            public Builder mergeTrainingConfig(TrainingConfig value) {
                if (this.trainingConfigFieldBuilder == null) {
                    if (this.trainingConfig != null) {
                        this.trainingConfig = TrainingConfig.newBuilder(this.trainingConfig).mergeFrom(value).buildPartial();
                    } else {
                        this.trainingConfig = value;
                    }

                    this.onChanged();
                } else {
                    this.trainingConfigFieldBuilder.mergeFrom(value);
                }

                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * A message of four strings (fields 1, 2, 4 and 7) and three nested messages: a RecordMessage
     * at field 3, a ModelResult at field 5 and a ModelVersionProto.ModelVersion at field 6. It
     * follows ModelResult's rules for presence, merging, sizing and equality, so one ModelInfo can
     * carry a whole ModelResult with its TrainingConfig inside.
     */
    public static final class ModelInfo extends GeneratedMessage implements MessageOrBuilder {
        private static final ModelInfo defaultInstance = new ModelInfo();
        private static final Parser parser = new AbstractParser() {
            @Override
            public ModelInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ModelInfo(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object nameString;
        private volatile Object createdAtString;
        /**
         * Null when field 3 is absent; getModel then returns RecordMessage's default instance.
         */
        private RecordMessage modelField;
        private volatile Object appIdString;
        private ModelResult modelInfoField;
        private ModelVersionProto.ModelVersion modelVersionField;
        private volatile Object displayNameString;

        private ModelInfo(GeneratedMessage.Builder builder) {
            super(builder);
        }

        private ModelInfo() {
            nameString = "";
            createdAtString = "";
            appIdString = "";
            displayNameString = "";
        }

        /**
         * Same loop as the other parsers with the end test turned around: a tag of 0 reaches the
         * final else and sets done. Tags 10, 18, 34 and 58 are the string fields, and 26, 42 and
         * 50 are the nested messages at fields 3, 5 and 6.
         */
        private ModelInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    int tag;
                    try {
                        tag = input.readTag();
                        // Only non-zero tags are matched against fields; zero ends parsing.
                        if (tag != 0) {
                            if (tag == 10) {
                                this.nameString = input.readBytes();
                            } else if (tag == 18) {
                                this.createdAtString = input.readBytes();
                            } else if (tag == 26) {
                                app.wire.RecordMessage.Builder subBuilder = null;
                                if (this.modelField != null) {
                                    subBuilder = this.modelField.toBuilder();
                                }

                                // A repeated field 3 is merged into the earlier one with
                                // RecordMessage's mergeFromMessage instead of mergeFrom.
                                this.modelField = (RecordMessage)input.readMessage(RecordMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFromMessage(this.modelField);
                                    this.modelField = subBuilder.buildPartial();
                                }
                            } else if (tag == 34) {
                                this.appIdString = input.readBytes();
                            } else if (tag == 42) {
                                app.messages.ModelProtos.ModelResult.Builder subBuilder = null;
                                if (this.modelInfoField != null) {
                                    subBuilder = this.modelInfoField.toBuilder();
                                }

                                // A second field-5 entry is merged into the first through
                                // ModelResult.Builder.mergeFrom, so its own nested TrainingConfig
                                // is merged too.
                                this.modelInfoField = (ModelResult)input.readMessage(ModelResult.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.modelInfoField);
                                    this.modelInfoField = subBuilder.buildPartial();
                                }
                            } else if (tag == 50) {
                                ModelVersionProto.ModelVersion.Builder subBuilder = null;
                                if (this.modelVersionField != null) {
                                    subBuilder = this.modelVersionField.toBuilder();
                                }

                                this.modelVersionField = (ModelVersionProto.ModelVersion)input.readMessage(ModelVersionProto.ModelVersion.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.modelVersionField);
                                    this.modelVersionField = subBuilder.buildPartial();
                                }
                            } else if (tag == 58) {
                                this.displayNameString = input.readBytes();
                            } else if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeImmutable();
            }

        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Starts from an empty Builder and merges prototype, copying only its present nested
         * messages and non-empty strings.
         */
        public static Builder newBuilderFrom(ModelInfo prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public static Parser parser() {
            return parser;
        }

        public static ModelInfo getDefaultInstance() {
            return defaultInstance;
        }

        public static Descriptors.Descriptor descriptor() {
            return ModelProtos.modelInfoDescriptor;
        }

        public String getCreatedAt() {
            Object ref = this.createdAtString;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String b = bs.toStringUtf8();
                this.createdAtString = b;
                return b;
            }
        }

        public ByteString getCreatedAtBytes() {
            Object ref = this.createdAtString;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.createdAtString = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getAppId() {
            Object ref = this.appIdString;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String b = bs.toStringUtf8();
                this.appIdString = b;
                return b;
            }
        }

        public ByteString getAppIdBytes() {
            Object ref = this.appIdString;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.appIdString = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Returns RecordMessage's default instance when field 3 is absent; hasModel tells the two
         * cases apart.
         */
        public RecordMessage getModel() {
            return this.modelField == null ? RecordMessage.getDefaultInstance() : this.modelField;
        }

        /**
         * Returns ModelResult's default instance when field 5 is absent; hasModelInfo tells the
         * two cases apart.
         */
        public ModelResult getModelInfo() {
            return this.modelInfoField == null ? ModelResult.getDefaultInstance() : this.modelInfoField;
        }

        public ModelVersionProto.ModelVersion getModelVersion() {
            return this.modelVersionField == null ? ModelVersionProto.ModelVersion.getDefaultInstance() : this.modelVersionField;
        }

        public String getDisplayName() {
            Object ref = this.displayNameString;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String b = bs.toStringUtf8();
                this.displayNameString = b;
                return b;
            }
        }

        public ByteString getDisplayNameBytes() {
            Object ref = this.displayNameString;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.displayNameString = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getName() {
            Object ref = this.nameString;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String b = bs.toStringUtf8();
                this.nameString = b;
                return b;
            }
        }

        public ByteString getNameBytes() {
            Object ref = this.nameString;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.nameString = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * The three presence checks test the nested fields against null, which is what
         * getSerializedSize and writeTo also test.
         */
        public boolean hasModel() {
            return this.modelField != null;
        }

        public boolean hasModelVersion() {
            return this.modelVersionField != null;
        }

        public boolean hasModelInfo() {
            return this.modelInfoField != null;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ModelProtos.modelInfoAccessor.ensureFieldAccessorsInitialized(ModelInfo.class, Builder.class);
        }

        /**
         * Strings are compared by value and each nested message by presence and then by content,
         * in field-number order, followed by the unknown fields.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ModelInfo)) {
                return super.equals(obj);
            } else {
                ModelInfo other = (ModelInfo) obj;
                boolean result = true;
                result = result && this.getName().equals(other.getName());
                result = result && this.getCreatedAt().equals(other.getCreatedAt());
                result = result && this.hasModel() == other.hasModel();
                if (this.hasModel()) {
                    result = result && this.getModel().equals(other.getModel());
                }

                result = result && this.getAppId().equals(other.getAppId());
                result = result && this.hasModelInfo() == other.hasModelInfo();
                if (this.hasModelInfo()) {
                    result = result && this.getModelInfo().equals(other.getModelInfo());
                }

                result = result && this.hasModelVersion() == other.hasModelVersion();
                if (this.hasModelVersion()) {
                    result = result && this.getModelVersion().equals(other.getModelVersion());
                }

                result = result && this.getDisplayName().equals(other.getDisplayName());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        /**
         * Fields mix in by number with the 37 and 53 steps; the nested fields 3, 5 and 6 count
         * only when present, and unknown fields finish with 29.
         */
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            } else {
                hash = 779 + descriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getName().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getCreatedAt().hashCode();
                if (this.hasModel()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getModel().hashCode();
                }

                hash = 37 * hash + 4;
                hash = 53 * hash + this.getAppId().hashCode();
                if (this.hasModelInfo()) {
                    hash = 37 * hash + 5;
                    hash = 53 * hash + this.getModelInfo().hashCode();
                }

                if (this.hasModelVersion()) {
                    hash = 37 * hash + 6;
                    hash = 53 * hash + this.getModelVersion().hashCode();
                }

                hash = 37 * hash + 7;
                hash = 53 * hash + this.getDisplayName().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public ModelInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Size of writeTo's output, cached with -1 meaning not yet computed; each string is
         * encoded to bytes before computeStringSize measures it.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                int size1;
                if (!this.getNameBytes().isEmpty()) {
                    size1 = size + GeneratedMessage.computeStringSize(1, this.nameString);
                } else {
                    size1 = size;
                }

                if (!this.getCreatedAtBytes().isEmpty()) {
                    size1 += GeneratedMessage.computeStringSize(2, this.createdAtString);
                }

                // A present nested message is counted even when empty, since writeTo writes it
                // whenever the field is not null.
                if (this.modelField != null) {
                    size1 += CodedOutputStream.computeMessageSize(3, this.getModel());
                }

                if (!this.getAppIdBytes().isEmpty()) {
                    size1 += GeneratedMessage.computeStringSize(4, this.appIdString);
                }

                if (this.modelInfoField != null) {
                    size1 += CodedOutputStream.computeMessageSize(5, this.getModelInfo());
                }

                if (this.modelVersionField != null) {
                    size1 += CodedOutputStream.computeMessageSize(6, this.getModelVersion());
                }

                if (!this.getDisplayNameBytes().isEmpty()) {
                    size1 += GeneratedMessage.computeStringSize(7, this.displayNameString);
                }

                size1 += this.unknownFields.getSerializedSize();
                this.memoizedSize = size1;
                return size1;
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Writes fields 1 to 7 in order under the same tests as getSerializedSize, then any
         * unknown fields.
         */
        public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
            if (!this.getNameBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 1, this.nameString);
            }

            if (!this.getCreatedAtBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 2, this.createdAtString);
            }

            if (this.modelField != null) {
                output.writeMessage(3, this.getModel());
            }

            if (!this.getAppIdBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 4, this.appIdString);
            }

            if (this.modelInfoField != null) {
                output.writeMessage(5, this.getModelInfo());
            }

            if (this.modelVersionField != null) {
                output.writeMessage(6, this.getModelVersion());
            }

            if (!this.getDisplayNameBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 7, this.displayNameString);
            }

            this.unknownFields.writeTo(output);
        }

        public Parser getParserForType() {
            return parser;
        }

        /**
         * The mutable side of ModelInfo. Each of the three nested messages sits in either its
         * plain field or its SingleFieldBuilder, and each mutator checks which one to use.
         */
        public static final class Builder extends GeneratedMessage.Builder implements MessageOrBuilder {
            private Object nameString = "";
            private Object createdAtString = "";
            private RecordMessage modelField = null;
            private SingleFieldBuilder modelFieldBuilder;
            private Object appIdString = "";
            private ModelResult modelInfoField = null;
            private SingleFieldBuilder modelInfoFieldBuilder;
            private ModelVersionProto.ModelVersion modelVersionField = null;
            private SingleFieldBuilder modelVersionFieldBuilder;
            private Object displayNameString = "";

            private Builder() {
                this.ensureFieldsInitialized();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.ensureFieldsInitialized();
            }

            private void ensureFieldsInitialized() {
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            /**
             * Builds the given ModelResult.Builder and stores the result, replacing any earlier
             * field-5 value rather than merging.
             */
            public Builder setModelInfo(ModelResult.Builder builderForValue) {
                if (this.modelInfoFieldBuilder == null) {
                    this.modelInfoField = builderForValue.build();
                    this.onChanged();
                } else {
                    this.modelInfoFieldBuilder.setMessage(builderForValue.build());
                }

                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ModelProtos.modelInfoDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ModelProtos.modelInfoAccessor.ensureFieldAccessorsInitialized(ModelInfo.class, Builder.class);
            }

            public GeneratedMessage.Builder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return this.setUnknownFields(unknownFields);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public ModelInfo build() {
                ModelInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies strings as they are and takes each nested message from its field builder when
             * one exists, otherwise from the plain field, where null stays absent.
             */
            public ModelInfo buildPartial() {
                ModelInfo result = new ModelInfo(this);
                result.nameString = this.nameString;
                result.createdAtString = this.createdAtString;
                if (this.modelFieldBuilder == null) {
                    result.modelField = this.modelField;
                } else {
                    result.modelField = (RecordMessage)this.modelFieldBuilder.build();
                }

                result.appIdString = this.appIdString;
                if (this.modelInfoFieldBuilder == null) {
                    result.modelInfoField = this.modelInfoField;
                } else {
                    result.modelInfoField = (ModelResult)this.modelInfoFieldBuilder.build();
                }

                if (this.modelVersionFieldBuilder == null) {
                    result.modelVersionField = this.modelVersionField;
                } else {
                    result.modelVersionField = (ModelVersionProto.ModelVersion)this.modelVersionFieldBuilder.build();
                }

                result.displayNameString = this.displayNameString;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public ModelInfo getDefaultInstanceForType() {
                return ModelInfo.getDefaultInstance();
            }

            public MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return this.mergeFromStream(input, extensionRegistry);
            }

            /**
             * On a parse error the partial ModelInfo is merged in the finally block before the
             * IOException is rethrown unchecked.
             */
            public Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                ModelInfo parsedMessage = null;

                try {
                    parsedMessage = (ModelInfo)ModelInfo.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ModelInfo)e.getUnfinishedMessage();
                    throw sneakyThrow(e.unwrapIOException());
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * With no model set, value is stored as it is. Otherwise the two are combined through
             * RecordMessage.newBuilderFrom and mergeFromMessage, or through the field builder when
             * one is active.
             */
            public Builder mergeModel(RecordMessage value) {
                if (this.modelFieldBuilder == null) {
                    if (this.modelField != null) {
                        this.modelField = RecordMessage.newBuilderFrom(this.modelField).mergeFromMessage(value).buildPartial();
                    } else {
                        this.modelField = value;
                    }

                    this.onChanged();
                } else {
                    this.modelFieldBuilder.mergeFrom(value);
                }

                return this;
            }

            /**
             * Combines the current version and value through ModelVersion.newBuilder and
             * mergeFrom, or stores value when none is set yet.
             */
            public Builder mergeModelVersion(ModelVersionProto.ModelVersion value) {
                if (this.modelVersionFieldBuilder == null) {
                    if (this.modelVersionField != null) {
                        this.modelVersionField = ModelVersionProto.ModelVersion.newBuilder(this.modelVersionField).mergeFrom(value).buildPartial();
                    } else {
                        this.modelVersionField = value;
                    }

                    this.onChanged();
                } else {
                    this.modelVersionFieldBuilder.mergeFrom(value);
                }

                return this;
            }

            /**
             * Uses ModelResult.newBuilderFrom and its typed mergeFrom, so a TrainingConfig inside
             * both values is also merged field by field.
             */
            public Builder mergeModelInfo(ModelResult value) {
                if (this.modelInfoFieldBuilder == null) {
                    if (this.modelInfoField != null) {
                        this.modelInfoField = ModelResult.newBuilderFrom(this.modelInfoField).mergeFrom(value).buildPartial();
                    } else {
                        this.modelInfoField = value;
                    }

                    this.onChanged();
                } else {
                    this.modelInfoFieldBuilder.mergeFrom(value);
                }

                return this;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ModelInfo) {
                    return this.mergeFrom((ModelInfo)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Non-empty strings in other replace this builder's strings, and nested messages
             * present in other are merged in. Returns at once for the default instance, which has
             * nothing to merge.
             */
            public Builder mergeFrom(ModelInfo other) {
                if (other == ModelInfo.getDefaultInstance()) {
                    return this;
                } else {
                    // getName decodes other's value to a String and caches it, so the reference
                    // copied next is that String.
                    if (!other.getName().isEmpty()) {
                        this.nameString = other.nameString;
                        this.onChanged();
                    }

                    if (!other.getCreatedAt().isEmpty()) {
                        this.createdAtString = other.createdAtString;
                        this.onChanged();
                    }

                    if (other.hasModel()) {
                        this.mergeModel(other.getModel());
                    }

                    if (!other.getAppId().isEmpty()) {
                        this.appIdString = other.appIdString;
                        this.onChanged();
                    }

                    if (other.hasModelInfo()) {
                        this.mergeModelInfo(other.getModelInfo());
                    }

                    if (other.hasModelVersion()) {
                        this.mergeModelVersion(other.getModelVersion());
                    }

                    if (!other.getDisplayName().isEmpty()) {
                        this.displayNameString = other.displayNameString;
                        this.onChanged();
                    }

                    // Unknown fields from other are added to this builder's rather than replacing
                    // them.
                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
