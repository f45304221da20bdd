/*
 * Defines two wire messages, Result and Job, together with the file descriptor that describes them
 * and the builders that assemble them. Bytes come in through each type's PARSER, which runs a
 * private constructor. That constructor reads tagged fields until the input ends and then freezes
 * the message. Bytes go out through writeTo, and getSerializedSize counts them using the same
 * fields and conditions. Builders merge values from messages, streams or other messages and
 * produce new instances through buildPartial or build. A Job holds one optional status message and
 * a repeated list of Result messages; descriptor lookups rely on ApiProto's static initializers
 * running in textual order.
 */
package app.messages;

import app.wire.AbstractMessage;
import app.wire.AbstractParser;
import app.wire.ByteString;
import app.wire.CodedInputStream;
import app.wire.CodedOutputStream;
import app.wire.Descriptors;
import app.wire.DependencyProto;
import app.wire.ExtensionRegistry;
import app.wire.ExtensionRegistryLite;
import app.wire.GeneratedMessage;
import app.wire.InvalidProtocolBufferException;
import app.wire.Message;
import app.wire.MessageLite;
import app.wire.MessageOrBuilder;
import app.wire.Parser;
import app.wire.RecordMessage;
import app.wire.RepeatedFieldBuilder;
import app.wire.SingleFieldBuilder;
import app.wire.UnknownFieldSet;
import extensions.ExtensionsProto;
import rpc.status.StatusProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Abstract with no instance members in the code here, so it acts only as a namespace for the
 * descriptor and the two message classes.
 */
public abstract class ApiProto {

  /**
   * Returns the descriptor stored by the assigner callback in the first static block. The
   * per-message descriptor fields at the end of the class call this during class initialization,
   * so it must already be set when they run.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Has no initializer of its own. The assigner callback sets it, and the last static block then
   * updates it with the extension registry.
   */
  private static Descriptors.FileDescriptor descriptor;

  // Builds the file descriptor from its serialized form and its dependencies.
  static {
    String[] descriptorData = new String[] { "" };

    // The library calls this back with the finished root descriptor, and the callback keeps it in
    // the static field. It returns null, so no registry is handed back here; the extension is
    // registered separately in the last static block.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {

      @Override
      public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        descriptor = root;
        return null;
      }
    };

    // The dependency descriptors are passed in so they are built before this file's descriptor
    // links its field types against them, and calling their getters initializes those classes.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
      SessionProto.getDescriptor(),
      PagingProto.getDescriptor(),
      UserAppProto.getDescriptor(),
      ModelProtos.getFileDescriptor(),
      StatusProto.getDescriptor(),
      ExtensionsProto.getDescriptor(),
      DependencyProto.getDescriptor(),
    }, assigner);
  }

  /**
   * Message with an optional status message in field 1 (config) and a repeated list of Result
   * messages in field 2 (items). A null reference marks config as absent, while getConfig
   * substitutes the default Status so callers never receive null.
   */
  public static final class Job extends GeneratedMessage implements
      MessageOrBuilder {

    public static Job getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return ApiProto.jobDescriptor;
    }

    /**
     * Goes through the default instance, whose toBuilder returns a fresh empty builder without
     * running a merge pass.
     */
    public static JobBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @SuppressWarnings("serial")
    private List items;

    @SuppressWarnings("serial")
    private StatusProto.Status config;

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return jobFieldAccessorTable
          .ensureFieldAccessorsInitialized(Job.class, JobBuilder.class);
    }

    private int bitField;

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Job)) {
        // Any object that is not a Job is left to the superclass comparison instead of returning
        // false here.
        return super.equals(obj);
      }
      Job other = (Job) obj;

      boolean result = true;
      result = result && (hasConfig() == other.hasConfig());
      if (hasConfig()) {
        result = result && getConfig()
            .equals(other.getConfig());
      }
      result = result && getItemsList().equals(other.getItemsList());
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      // memoizedHashCode uses zero to mean not yet computed, so a hash that really comes out as
      // zero is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each present field mixes in its field number and then its value. With a running hash h =
      // 10, for example, field 1 gives 37 * 10 + 1 = 371, times 53 is 19663, and config's hash is
      // then added.
      int hash = 779 + getDescriptor().hashCode();
      if (hasConfig()) {
        hash = (
            53 * (
                37 * hash + 1
                )
            ) + getConfig().hashCode();

      }
      // An empty items list adds nothing. This keeps hashCode consistent with equals, where any
      // two empty lists are equal.
      if (getItemsCount() > 0) {
        hash = (
            53 * (
                37 * hash + 2
                )
            ) + getItemsList().hashCode();
      }
      // Unknown fields are mixed in last, so two Jobs that differ only in unread fields hash
      // differently, just as equals tells them apart.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public Job getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public int getItemsCount() {
      return items.size();
    }

    /**
     * Returns the stored list itself without copying. It is whichever list the constructor or
     * buildPartial installed.
     */
    public List getItemsList() {
      return items;
    }

    public StatusProto.Status getConfig() {
      return config == null ? StatusProto.Status.getDefaultInstance() : config;
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize of -1 means not yet computed. The total must equal exactly what writeTo
      // emits, so both methods must visit the same fields under the same conditions in the same
      // order.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (config != null) {
        size += CodedOutputStream
            .computeMessageSize(1, getConfig());
      }
      // Each Result counts its own tag and length prefix. The cast is needed because the list is
      // raw.
      for (int i = 0; i < items.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(2, (MessageLite) items.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    public boolean hasConfig() {
      return config != null;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public JobBuilder newBuilderForType() {
      return newBuilder();
    }

    @Override
    protected JobBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      JobBuilder builder = new JobBuilder(parent);
      return builder;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.WriteException {
      if (config != null) {
        output.writeMessage(1, getConfig());
      }
      for (int i = 0; i < items.size(); i++) {
        output.writeMessage(2, (MessageLite) items.get(i));
      }
      unknownFields.writeTo(output);
    }

    @Override
    public JobBuilder toBuilder() {
      if (this == DEFAULT_INSTANCE) {
        return new JobBuilder();
      }
      return new JobBuilder()
          .mergeFrom(this);
    }

    /**
     * Reads tags until tag 0, which means end of input, or until parseUnknownField reports a tag
     * that ends the message. The known tags 10 and 18 are (1 << 3) | 2 and (2 << 3) | 2, the
     * length-delimited forms of fields 1 and 2.
     */
    private Job(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // this() installs the empty list first, so a stream without field 2 still leaves items set.
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 1 records that this parse has already replaced items with a fresh ArrayList. The first
      // field-2 record allocates the list and later records append to it.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unrecognised tags are copied into the unknown-field builder, so writeTo can
              // reproduce them later.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // If field 1 appears more than once, the later value is merged into the earlier one
              // instead of replacing it. The earlier config becomes a builder, the new value is
              // read and merged in, and the partial build becomes the result.
              StatusProto.Status.Builder subBuilder = null;
              if (config != null) {
                subBuilder = config
                    .toBuilder();
              }
              config = (StatusProto.Status) input
                  .readMessage(StatusProto.Status.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeStatus(config);
                config = subBuilder.buildPartial();
              }

              break;
            }
            case 18: {
              // Reading two field-2 records gives a list of two Results in stream order, because
              // only the first record creates the list.
              if ((mutable_bitField0_ & (1 << 1)) != (1 << 1)) {
                items = new ArrayList();
                mutable_bitField0_ |= (1 << 1);
              }
              items.add(
                  input.readMessage(Result.parser(), extensionRegistry)
              );
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message, so a caller such as JobBuilder.mergeFrom can recover
        // the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are wrapped, so this constructor throws only
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        // This block runs on success and on failure. Even an unfinished message therefore ends
        // with an unmodifiable list, built unknown fields and the immutable state set.
        if ((mutable_bitField0_ & (1 << 1)) == (1 << 1)) {
          items = Collections.unmodifiableList(items);
        }
        this.unknownFields = unknownFields.build();
        makeImmutable();
      }
    }

    @Override
    public Parser getParserForType() {
      return PARSER;
    }

    /**
     * Assigned in Job's closing static block. newBuilder, toBuilder and the merge short-cut
     * compare against it by identity.
     */
    private final static Job DEFAULT_INSTANCE;

    /**
     * Memo for isInitialized: -1 means not yet checked, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    private Job() {
      // Gives the default instance and the parsing constructor a list that is set even when no
      // items are read.
      items = Collections
          .emptyList();
    }

    private Job(GeneratedMessage.Builder builder) {
      // Leaves the fields for buildPartial to fill in right after construction.
      super(builder);
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Mutable assembly area for a Job. config is held either in the plain field or, once
     * configBuilder exists, in that nested builder. items is held either in the list or, once
     * itemsBuilder exists, in that repeated builder, and the list is then null. The methods check
     * which holder is active before reading or writing.
     */
    public static final class JobBuilder extends GeneratedMessage.Builder implements
        MessageOrBuilder {

      @SuppressWarnings("serial")
      private List items =
          Collections.emptyList();

      @SuppressWarnings("serial")
      private SingleFieldBuilder configBuilder;

      @SuppressWarnings("serial")
      private StatusProto.Status config = null;

      @SuppressWarnings("serial")
      private RepeatedFieldBuilder itemsBuilder;

      private JobBuilder() {
        maybeForceBuilderInitialization();
      }

      private JobBuilder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * Bit 1, value 2, marks items as owned and mutable. It is cleared whenever the list is
       * shared with a message or adopted from one.
       */
      private int bitField;

      private void ensureItemsIsMutable() {
        // Copy-on-write step: before the first change, it replaces a shared list with a private
        // ArrayList copy. A list adopted in mergeFrom, or already handed to a built Job, is
        // therefore never changed through this builder.
        if ((bitField & (1 << 1)) != (1 << 1)) {
          items = new ArrayList(items);
          bitField |= (1 << 1);
        }
      }

      @Override
      @SuppressWarnings("deprecation")
      public JobBuilder setField(
          Descriptors.FieldDescriptor field, Object value) {
        return (JobBuilder) super.setField(field, value);
      }

      public JobBuilder mergeFrom(Job other) {
        // Merging the default instance changes nothing, so it returns at once without calling
        // onChanged.
        if (other == Job.getDefaultInstance()) {
          return this;
        }
        // config is merged field by field through mergeConfig rather than replaced.
        if (other.hasConfig()) {
          mergeConfig(other.getConfig());
        }
        if (itemsBuilder == null) {
          if (!other.items.isEmpty()) {
            // If the builder has no items yet, it adopts the other message's list without copying
            // and clears the owned bit, so a later append copies the list first.
            if (items.isEmpty()) {
              items = other.items;
              bitField = (bitField & ~(1 << 1));
            } else {
              // Otherwise the list is copied if shared and the other list is appended. For
              // example, 2 existing items plus 3 incoming give 5 items, the existing ones first.
              ensureItemsIsMutable();
              items.addAll(other.items);
            }
            onChanged();
          }
        } else {
          if (!other.items.isEmpty()) {
            // With an active but empty itemsBuilder, that builder is disposed and the other list
            // is adopted the same way. A new itemsBuilder is created again only when
            // alwaysUseFieldBuilders is on.
            if (itemsBuilder.isEmpty()) {
              itemsBuilder.dispose();
              itemsBuilder = null;
              items = other.items;
              bitField = (bitField & ~(1 << 1));
              itemsBuilder =
                  GeneratedMessage.alwaysUseFieldBuilders
                      ? getItemsFieldBuilder() : null;
            } else {
              itemsBuilder.addAllMessages(other.items);
            }
          }
        }
        // Unknown fields from the other message are merged as well, so unread data carries over
        // into the built Job.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final JobBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (JobBuilder)
            super.setUnknownFields(unknownFields);
      }

      /**
       * Without a nested builder there are two cases. If config is already set, a copy of it is
       * combined with value through mergeStatus and built partially; otherwise value itself is
       * stored. With configBuilder active, the merge goes to that builder instead.
       */
      public JobBuilder mergeConfig(StatusProto.Status value) {
        if (configBuilder == null) {
          if (config != null) {
            config = StatusProto.Status
                .newBuilderFrom(config)
                .mergeStatus(value)
                .buildPartial();
          } else {
            config = value;
          }
          onChanged();
        } else {
          configBuilder.mergeFrom(value);
        }

        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ApiProto.jobDescriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return jobFieldAccessorTable
            .ensureFieldAccessorsInitialized(Job.class, JobBuilder.class);
      }

      @Override
      @SuppressWarnings("deprecation")
      public GeneratedMessage.Builder setUnknownFieldsAsBuilder(final UnknownFieldSet unknownFields) {
        return this.setUnknownFields(unknownFields);
      }

      @Override
      public JobBuilder addRepeatedField(Descriptors.FieldDescriptor field,
          Object value) {
        return (JobBuilder) super.addRepeatedField(field, value);
      }

      @Override
      public Job build() {
        Job result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Job buildPartial() {
        Job result = new Job(this);
        if (configBuilder == null) {
          result.config = config;
        } else {
          result.config = (StatusProto.Status) configBuilder.build();
        }
        if (itemsBuilder == null) {
          if ((bitField & (1 << 1)) == (1 << 1)) {
            items = Collections.unmodifiableList(items);
            bitField &= ~(1 << 1);
          }
          result.items = items;
        } else {
          result.items = itemsBuilder.build();
        }
        result.bitField = 0;
        onBuilt();
        return result;
      }

      @Override
      public JobBuilder clone() {
        return (JobBuilder) super.clone();
      }

      @Override
      public JobBuilder mergeFrom(final Message other) {
        if (other instanceof Job) {
          return mergeFrom((Job) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      @Override
      public JobBuilder mergeFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Job parsedMessage = null;
        try {
          parsedMessage = (Job) Job.PARSER
              .parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Job) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public MessageLite.Builder mergeFromStream(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public Job getDefaultInstanceForType() {
        return ApiProto.Job.getDefaultInstance();
      }

      /**
       * Hands the current list to a new RepeatedFieldBuilder, together with the owned bit, which
       * tells it whether the list may be changed in place. items is then set to null, so only the
       * field builder holds the entries.
       */
      private RepeatedFieldBuilder getItemsFieldBuilder() {
        if (itemsBuilder == null) {
          itemsBuilder = new RepeatedFieldBuilder(
              items,
              ((bitField & (1 << 1)) == (1 << 1)),
              getParentForChildren(),
              isClean());
          items = null;
        }

        return itemsBuilder;
      }

      private void maybeForceBuilderInitialization() {
        // When the library's alwaysUseFieldBuilders flag is on, the items field builder is created
        // as soon as the builder is constructed.
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getItemsFieldBuilder();
        }

      }

      @Override
      public final JobBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (JobBuilder) super.mergeUnknownFields(unknownFields);
      }
    }

    private static final Parser PARSER = new AbstractParser() {

      @Override
      public Job parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Every parse goes through the private stream constructor, which throws with the
        // unfinished message attached on bad input.
        return new Job(input, extensionRegistry);
      }
    };
    static {
      // Built with the no-argument constructor, so it has no config and an empty items list.
      DEFAULT_INSTANCE = new Job();
    }
  }

  /**
   * Message with six fields. status is a string in field 1, and fields 2 to 6 are optional nested
   * messages whose absence is marked by a null reference.
   */
  public static final class Result extends GeneratedMessage implements
      MessageOrBuilder {

    public static Result getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return ApiProto.resultDescriptor;
    }

    @SuppressWarnings("serial")
    private volatile Object status;

    @SuppressWarnings("serial")
    private StatusProto.Status model;

    @SuppressWarnings("serial")
    private ModelProtos.ModelInfo input;

    @SuppressWarnings("serial")
    private UserAppProto.InputRecord data;

    @SuppressWarnings("serial")
    private PagingProto.UserAppMessage outputs;

    @SuppressWarnings("serial")
    private RecordMessage createdAt;

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return resultFieldAccessorTable
          .ensureFieldAccessorsInitialized(Result.class, ResultBuilder.class);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Result)) {
        return super.equals(obj);
      }
      Result other = (Result) obj;

      boolean result = true;
      result = result && getStatus()
          .equals(other.getStatus());
      result = result && (hasModel() == other.hasModel());
      if (hasModel()) {
        result = result && getModel()
            .equals(other.getModel());
      }
      result = result && (hasCreatedAt() == other.hasCreatedAt());
      if (hasCreatedAt()) {
        result = result && getCreatedAt()
            .equals(other.getCreatedAt());
      }
      result = result && (hasInput() == other.hasInput());
      if (hasInput()) {
        result = result && getInput()
            .equals(other.getInput());
      }
      result = result && (hasData() == other.hasData());
      if (hasData()) {
        result = result && getData()
            .equals(other.getData());
      }
      result = result && (hasOutputs() == other.hasOutputs());
      if (hasOutputs()) {
        result = result && getOutputs()
            .equals(other.getOutputs());
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 779 + getDescriptor().hashCode();
      // status is always mixed in under number 1, even when empty. Each present message field then
      // adds 53 * (37 * hash + n) plus its own hash, for n from 2 to 6.
      hash = (
          53 * (
              37 * hash + 1
              )
          ) + getStatus().hashCode();
      if (hasModel()) {
        hash = (
            53 * (
                37 * hash + 2
                )
            ) + getModel().hashCode();
      }
      if (hasCreatedAt()) {
        hash = (
            53 * (
                37 * hash + 3
                )
            ) + getCreatedAt().hashCode();
      }
      if (hasInput()) {
        hash = (
            53 * (
                37 * hash + 4
                )
            ) + getInput().hashCode();
      }
      if (hasData()) {
        hash = (
            53 * (
                37 * hash + 5
                )
            ) + getData().hashCode();
      }
      if (hasOutputs()) {
        hash = (
            53 * (
                37 * hash + 6
                )
            ) + getOutputs().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public RecordMessage getCreatedAt() {
      return createdAt == null ? RecordMessage
          .getDefaultInstance() : createdAt;
    }

    public PagingProto.UserAppMessage getOutputs() {
      return outputs == null ? PagingProto.UserAppMessage
        .getDefaultInstance() : outputs;
    }

    @Override
    public Result getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (!getStatusBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(1, status);
      }
      if (model != null) {
        size += CodedOutputStream
            .computeMessageSize(2, getModel());
      }
      if (createdAt != null) {
        size += CodedOutputStream
            .computeMessageSize(3, getCreatedAt());
      }
      if (input != null) {
        size += CodedOutputStream
            .computeMessageSize(4, getInput());
      }
      if (data != null) {
        size += CodedOutputStream
            .computeMessageSize(5, getData());
      }
      if (outputs != null) {
        size += CodedOutputStream
            .computeMessageSize(6, getOutputs());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    public String getStatus() {
      // Decodes at most once per stored ByteString. Two threads may both decode, but each stores
      // an equal String, so either result is correct.
      Object ref = status;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        status = s;
        return s;
      }
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    public ByteString getStatusBytes() {
      // The reverse of getStatus: a String is encoded once and the bytes replace it, so repeated
      // sizing and writing reuse the same ByteString.
      Object ref = status;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        status = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public UserAppProto.InputRecord getData() {
      return data == null ? UserAppProto.InputRecord.getDefaultInstance() : data;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.WriteException {
      if (!getStatusBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 1, status);
      }
      if (model != null) {
        output.writeMessage(2, getModel());
      }
      if (createdAt != null) {
        output.writeMessage(3, getCreatedAt());
      }
      if (input != null) {
        output.writeMessage(4, getInput());
      }
      if (data != null) {
        output.writeMessage(5, getData());
      }
      if (outputs != null) {
        output.writeMessage(6, getOutputs());
      }
      unknownFields.writeTo(output);
    }

    public ModelProtos.ModelInfo getInput() {
      return input == null ? ModelProtos.ModelInfo
        .getDefaultInstance() : input;
    }

    public StatusProto.Status getModel() {
      return model == null ? StatusProto.Status.getDefaultInstance() : model;
    }

    @Override
    public ResultBuilder newBuilderForType() {
      return newBuilder();
    }

    @Override
    protected ResultBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      ResultBuilder builder = new ResultBuilder(parent);
      return builder;
    }

    public static ResultBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public ResultBuilder toBuilder() {
      if (this == DEFAULT_INSTANCE) {
        return new ResultBuilder();
      }
      return new ResultBuilder()
          .mergeFrom(this);
    }

    public boolean hasModel() {
      return model != null;
    }

    public boolean hasCreatedAt() {
      return createdAt != null;
    }

    public boolean hasInput() {
      return input != null;
    }

    public boolean hasData() {
      return data != null;
    }

    public boolean hasOutputs() {
      return outputs != null;
    }

    /**
     * Field 1, tag 10, is read as raw bytes and is decoded only if getStatus is called. Tags 18 to
     * 50 step by 8 because the tag is (field << 3) | 2. They are fields 2 to 6, and a repeated
     * occurrence of any of them is merged into the earlier value, as in Job.
     */
    private Result(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10:
              // status is a scalar, so a later occurrence of field 1 replaces the earlier bytes
              // instead of merging with them.
              status = input.readBytes();
              break;
            case 18: {
              StatusProto.Status.Builder subBuilder = null;
              if (model != null) {
                subBuilder = model.toBuilder();
              }
              model = (StatusProto.Status) input
                  .readMessage(StatusProto.Status.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeStatus(model);
                model = subBuilder.buildPartial();
              }

              break;
            }
            case 26: {
              RecordMessage.Builder subBuilder = null;
              if (createdAt != null) {
                subBuilder = createdAt.toBuilder();
              }
              createdAt = (RecordMessage) input
                  .readMessage(RecordMessage.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFromMessage(createdAt);
                createdAt = subBuilder.buildPartial();
              }

              break;
            }
            case 34: {
              ModelProtos.ModelInfo.Builder subBuilder = null;
              // this.input is the field; the bare name input is the stream parameter, which hides
              // the field inside this constructor.
              if (this.input != null) {
                subBuilder = this.input.toBuilder();
              }
              this.input = (ModelProtos.ModelInfo) input
                  .readMessage(ModelProtos.ModelInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.input);
                this.input = subBuilder.buildPartial();
              }

              break;
            }
            case 42: {
              UserAppProto.InputRecord.Builder subBuilder = null;
              if (data != null) {
                subBuilder = data.toBuilder();
              }
              data = (UserAppProto.InputRecord) input
                  .readMessage(UserAppProto.InputRecord.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(data);
                data = subBuilder.buildPartial();
              }

              break;
            }
            case 50: {
              PagingProto.UserAppMessage.Builder subBuilder = null;
              if (outputs != null) {
                subBuilder = outputs.toBuilder();
              }
              outputs = (PagingProto.UserAppMessage) input
                  .readMessage(PagingProto.UserAppMessage.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(outputs);
                outputs = subBuilder.buildPartial();
              }

              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        // Runs even when parsing fails, so an unfinished message attached to the exception still
        // has built unknown fields and is marked immutable.
        this.unknownFields = unknownFields.build();
        makeImmutable();
      }
    }

    @Override
    public Parser getParserForType() {
      return PARSER;
    }

    private final static Result DEFAULT_INSTANCE;

    private byte memoizedIsInitialized = -1;

    /**
     * status starts empty, and the five message fields stay null, which means absent.
     */
    private Result() {
      status = "";
    }

    private Result(GeneratedMessage.Builder builder) {
      super(builder);
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Each of the five message fields has a plain value and a SingleFieldBuilder, and the plain
     * value is used while the matching builder is null. status keeps the same String-or-ByteString
     * form as in Result.
     */
    public static final class ResultBuilder extends GeneratedMessage.Builder implements
        MessageOrBuilder {

      @SuppressWarnings("serial")
      private Object status = "";

      @SuppressWarnings("serial")
      private SingleFieldBuilder modelBuilder;

      @SuppressWarnings("serial")
      private SingleFieldBuilder inputBuilder;

      @SuppressWarnings("serial")
      private SingleFieldBuilder dataBuilder;

      @SuppressWarnings("serial")
      private StatusProto.Status model = null;

      @SuppressWarnings("serial")
      private SingleFieldBuilder outputsBuilder;

      @SuppressWarnings("serial")
      private RecordMessage createdAt = null;

      @SuppressWarnings("serial")
      private SingleFieldBuilder createdAtBuilder;

      @SuppressWarnings("serial")
      private ModelProtos.ModelInfo input = null;
      @SuppressWarnings("serial")
      private UserAppProto.InputRecord data = null;
      @SuppressWarnings("serial")
      private PagingProto.UserAppMessage outputs = null;

      private ResultBuilder() {
        maybeForceBuilderInitialization();
      }

      private ResultBuilder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      @Override
      @SuppressWarnings("deprecation")
      public ResultBuilder setField(
          Descriptors.FieldDescriptor field, Object value) {
        return (ResultBuilder) super.setField(field, value);
      }

      @Override
      public ResultBuilder addRepeatedField(Descriptors.FieldDescriptor field,
          Object value) {
        return (ResultBuilder) super.addRepeatedField(field, value);
      }

      @Override
      @SuppressWarnings("deprecation")
      public GeneratedMessage.Builder setUnknownFieldsAsBuilder(final UnknownFieldSet unknownFields) {
        return this.setUnknownFields(unknownFields);
      }

      @Override
      public ResultBuilder mergeFrom(final Message other) {
        if (other instanceof Result) {
          return mergeFrom((Result) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      @Override
      public final ResultBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (ResultBuilder)
            super.setUnknownFields(unknownFields);
      }

      @Override
      public ResultBuilder clone() {
        return (ResultBuilder) super.clone();
      }

      @Override
      public ResultBuilder mergeFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Result parsedMessage = null;
        // As in JobBuilder: whatever was parsed before a failure is merged in the finally block
        // before the IOException is rethrown.
        try {
          parsedMessage = (Result) Result.PARSER
              .parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Result) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public Result getDefaultInstanceForType() {
        return ApiProto.Result.getDefaultInstance();
      }

      @Override
      public MessageLite.Builder mergeFromStream(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      /**
       * If model is already set, value is combined with a copy of it through mergeStatus.
       * Otherwise value is stored as is, and with modelBuilder active the merge goes to that
       * builder.
       */
      public ResultBuilder mergeModel(StatusProto.Status value) {
        if (modelBuilder == null) {
          if (model != null) {
            model = StatusProto.Status
                .newBuilderFrom(model)
                .mergeStatus(value)
                .buildPartial();
          } else {
            model = value;
          }
          onChanged();
        } else {
          modelBuilder.mergeFrom(value);
        }

        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ApiProto.resultDescriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return resultFieldAccessorTable
            .ensureFieldAccessorsInitialized(Result.class, ResultBuilder.class);
      }

      @Override
      public final ResultBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (ResultBuilder) super.mergeUnknownFields(unknownFields);
      }

      @Override
      public Result build() {
        Result result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Result buildPartial() {
        Result result = new Result(this);
        result.status = status;
        if (modelBuilder == null) {
          result.model = model;
        } else {
          result.model = (StatusProto.Status) modelBuilder.build();
        }
        if (createdAtBuilder == null) {
          result.createdAt = createdAt;
        } else {
          result.createdAt = (RecordMessage) createdAtBuilder.build();
        }
        if (inputBuilder == null) {
          result.input = input;
        } else {
          result.input = (ModelProtos.ModelInfo) inputBuilder.build();
        }
        if (dataBuilder == null) {
          result.data = data;
        } else {
          result.data = (UserAppProto.InputRecord) dataBuilder.build();
        }
        if (outputsBuilder == null) {
          result.outputs = outputs;
        } else {
          result.outputs = (PagingProto.UserAppMessage) outputsBuilder.build();
        }
        onBuilt();
        return result;
      }

      /**
       * Same pattern as mergeModel, using ModelProtos.ModelInfo's own builder merge.
       */
      public ResultBuilder mergeInput(ModelProtos.ModelInfo value) {
        if (inputBuilder == null) {
          if (input != null) {
            input = ModelProtos.ModelInfo
                .newBuilderFrom(input)
                .mergeFrom(value)
                .buildPartial();
          } else {
            input = value;
          }
          onChanged();
        } else {
          inputBuilder.mergeFrom(value);
        }

        return this;
      }

      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }

      /**
       * Builds from newBuilder(data) and merges value into that copy, leaving the stored data
       * untouched until the partial build replaces it.
       */
      public ResultBuilder mergeData(UserAppProto.InputRecord value) {
        if (dataBuilder == null) {
          if (data != null) {
            data = UserAppProto.InputRecord.newBuilder(data).mergeFrom(value).buildPartial();
          } else {
            data = value;
          }
          onChanged();
        } else {
          dataBuilder.mergeFrom(value);
        }
        return this;
      }

      /**
       * Merging the default instance changes nothing and returns at once.
       */
      public ResultBuilder mergeFrom(final Result other) {
        if (other == Result.getDefaultInstance()) {
          return this;
        }
        // status is overwritten only when the other status is non-empty. A builder holding a,
        // merged with a Result whose status is empty, keeps a; merged with b, it becomes b. The
        // raw stored form is copied, so no decoding happens here.
        if (!other.getStatus().isEmpty()) {
          status = other.status;
          onChanged();
        }
        // Each present message field is merged recursively rather than replaced, so subfields set
        // only in this builder survive.
        if (other.hasModel()) {
          mergeModel(other.getModel());
        }
        if (other.hasCreatedAt()) {
          mergeCreatedAt(other.getCreatedAt());
        }
        if (other.hasInput()) {
          mergeInput(other.getInput());
        }
        if (other.hasData()) {
          mergeData(other.getData());
        }
        if (other.hasOutputs()) {
          mergeOutputs(other.getOutputs());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * If outputs is already set, value is merged into a copy; otherwise it is stored directly,
       * or handed to outputsBuilder when that exists.
       */
      public ResultBuilder mergeOutputs(
          PagingProto.UserAppMessage value) {
        if (outputsBuilder == null) {
          if (outputs != null) {
            outputs = PagingProto.UserAppMessage.newBuilderFrom(outputs)
                .mergeFrom(value).buildPartial();
          } else {
            outputs = value;
          }
          onChanged();
        } else {
          outputsBuilder.mergeFrom(value);
        }

        return this;
      }

      /**
       * Merges through RecordMessage's builder when createdAt is already set, and stores value
       * directly when it is not.
       */
      public ResultBuilder mergeCreatedAt(RecordMessage value) {
        if (createdAtBuilder == null) {
          if (createdAt != null) {
            createdAt = RecordMessage.newBuilderFrom(createdAt)
                .mergeFromMessage(value).buildPartial();
          } else {
            createdAt = value;
          }
          onChanged();
        } else {
          createdAtBuilder.mergeFrom(value);
        }

        return this;
      }
    }

    /**
     * Job's parsing constructor uses this to read each field-2 entry.
     */
    public static Parser parser() {
      return PARSER;
    }

    private static final Parser PARSER = new AbstractParser() {

      @Override
      public Result parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Result(input, extensionRegistry);
      }
    };
    static {
      // Built with the no-argument constructor: empty status and all five message fields absent.
      DEFAULT_INSTANCE = new Result();
    }
  }
  /**
   * Static initializers run in textual order, so this lookup comes after the first static block
   * has set descriptor. Result is message type 0 of the file and Job is type 1.
   */
  private static final Descriptors.Descriptor resultDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
  /**
   * The names are listed in field-number order, 1 to 6, matching the order used in writeTo.
   */
  private static final GeneratedMessage.FieldAccessorTable resultFieldAccessorTable =
        new GeneratedMessage.FieldAccessorTable(
          resultDescriptor,
          new String[] { "Status", "Model", "CreatedAt", "Input", "Data", "Outputs" });
  private static final Descriptors.Descriptor jobDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
  /**
   * Config and Items correspond to fields 1 and 2.
   */
  private static final GeneratedMessage.FieldAccessorTable jobFieldAccessorTable =
        new GeneratedMessage.FieldAccessorTable(
          jobDescriptor,
        new String[] { "Config", "Items", });

  static {
    // Runs last among ApiProto's static initializers. It registers the extension and updates the
    // already built descriptor with it, then calls each dependency's descriptor getter so those
    // classes are initialized.
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(ExtensionsProto.extension);
    Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
    SessionProto.getDescriptor();
    PagingProto.getDescriptor();
    UserAppProto.getDescriptor();
    ModelProtos.getFileDescriptor();
    StatusProto.getDescriptor();
    ExtensionsProto.getDescriptor();
    DependencyProto.getDescriptor();
  }
}
