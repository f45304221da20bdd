/*
 * Defines an immutable message with a 64-bit count stored as field 1, a 32-bit level stored as
 * field 2, and any unrecognised fields kept so they can be written back out. Instances come either
 * from the static parser, which runs the stream-reading constructor, or from the nested Builder,
 * whose buildPartial copies its two fields into a new message. Writing and size calculation both
 * skip zero-valued fields and then append the kept unknown fields. getSerializedSize and hashCode
 * cache their results in inherited fields. One shared default instance, made in the static
 * initializer, is the empty starting point for builders and is skipped by merges.
 */
package app.wire;

import java.io.IOException;
import app.wire.Descriptors.Descriptor;
import app.wire.Descriptors.FieldDescriptor;

public final class RecordMessage extends GeneratedMessage implements RecordMessageOrBuilder {
  /**
   * Created in the static block with both fields zero and no unknown fields.
   */
  private static final RecordMessage DEFAULT_INSTANCE;

  private static final Parser<RecordMessage> PARSER;

  private long count_;

  public long getCount() {
    return count_;
  }

  private int level_;

  public int getLevel() {
    return level_;
  }

  private RecordMessage() {
    super();

    count_ = 0L;

    level_ = 0;
  }

  /**
   * Reads tag/value pairs until the input ends, filling count_ and level_ and collecting every
   * other field into unknownFields.
   */
  private RecordMessage(CodedInput input,
      ExtensionRegistry extensionRegistry) throws InvalidMessageException {
    this();
    // Dereferencing the registry makes a null registry fail at once with NullPointerException,
    // before any input is read.
    extensionRegistry.getClass();

    boolean done = false;
    UnknownFields.Builder unknownFields = UnknownFields.newBuilder();
    try {
      while (!done) {
        // A tag is the field number shifted left by three, ORed with the wire type, so 8 is field
        // 1 and 16 is field 2, both as varints.
        int tag = input.readTag();
        switch (tag) {
          // tag 0 marks the end of the input
          case 0: {
            done = true;
            break;
          }
          case 8: {
            // If a field repeats in the input, the last value read wins.
            this.count_ = input.readInt64();
            break;
          }
          case 16: {
            this.level_ = input.readInt32();
            break;
          }
          default: {
            // Unrecognised tags are stored rather than dropped; a false return ends the loop
            // early.
            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    }
    catch (InvalidMessageException e) {
      // Attaches the partly filled message so callers such as Builder.mergeFromStream can keep the
      // fields read before the error.
      throw e.withUnfinishedMessage(this);
    }
    catch (IOException e) {
      throw new InvalidMessageException(e).withUnfinishedMessage(this);
    }
    finally {
      // Runs on both success and failure, so a message attached to an exception still has its
      // unknown fields set.
      this.unknownFields = unknownFields.build();
      this.finishParsing();
    }
  }

  private RecordMessage(GeneratedBuilder builder) {
    super(builder);
  }

  public static RecordMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Descriptor getDescriptor() {
    return RecordProtos.descriptor;
  }

  public static RecordMessage.Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static RecordMessage.Builder newBuilderFrom(RecordMessage prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFromMessage(prototype);
  }

  public static RecordMessage parseFrom(ByteSource input) {
    return PARSER.parseFrom(input);
  }

  public static Parser<RecordMessage> parser() {
    return PARSER;
  }

  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return RecordProtos.fieldAccessorTable
        .ensureInitialized(RecordMessage.class, RecordMessage.Builder.class);
  }

  @Override
  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof RecordMessage)) {
      // Objects of any other type are handed to the superclass comparison.
      return super.equals(obj);
    }
    RecordMessage other = (RecordMessage) obj;

    final boolean result = true
        && getCount()
            == other.getCount()
        && getLevel()
            == other.getLevel()
        && unknownFields.equals(other.unknownFields);
    return result;
  }

  @Override
  public RecordMessage getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed, so a message whose real hash is zero recomputes it on every
    // call.
    int hash = memoizedHashCode;
    if (hash != 0) {
      return hash;
    }
    hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Each field number is mixed in ahead of its value, so equal values in different fields hash
    // differently.
    hash = (37 * hash) + 1;
    hash = (53 * hash) + Internal.hashLong(getCount());
    hash = (37 * hash) + 2;
    hash = (53 * hash) + getLevel();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  @Override
  public RecordMessage.Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  protected RecordMessage.Builder newBuilderWithParent(BuilderParent builderParent) {
    return new RecordMessage.Builder(builderParent);
  }

  @Override
  public int getSerializedSize() {
    // Minus one marks the size as not yet computed. The fields never change after construction, so
    // the cached value stays correct.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    // A zero count is left out entirely, matching writeTo, so it costs no bytes.
    if (this.count_ != 0L) {
      size += CodedOutput.computeInt64Size(1, this.count_);
    }
    if (this.level_ != 0) {
      size += CodedOutput.computeInt32Size(2, this.level_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public RecordMessage.Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a fresh empty builder without a merge.
    if (this == DEFAULT_INSTANCE) {
      return new RecordMessage.Builder();
    } else {
      return new RecordMessage.Builder().mergeFromMessage(this);
    }
  }

  /**
   * Caches the isInitialized result: -1 means unknown, 0 means false, 1 means true.
   */
  private byte initializedState = -1;

  @Override
  public final UnknownFields getUnknownFields() {
    return unknownFields;
  }

  @Override
  public void writeTo(CodedOutput output)
      throws CodedOutput.OutputException {
    if (this.count_ != 0L) {
      output.writeInt64(1, this.count_);
    }
    if (this.level_ != 0) {
      output.writeInt32(2, this.level_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public Parser getParserForType() {
    return PARSER;
  }

  @Override
  public final boolean isInitialized() {
    byte initialized = initializedState;
    if (initialized == 1) {
      return true;
    } else if (initialized == 0) {
      return false;
    }

    // No check here can fail, so the first call stores 1 and every call returns true.
    initializedState = 1;
    return true;
  }

  static {
    DEFAULT_INSTANCE = new RecordMessage();
    // parsePartialFrom builds each message through the stream constructor, so parse errors carry
    // the partly read message.
    PARSER = new AbstractParser<RecordMessage>() {
          @Override
          public RecordMessage parsePartialFrom(CodedInput input,
              ExtensionRegistry extensionRegistry) throws InvalidMessageException {
            return new RecordMessage(input, extensionRegistry);
          }
        }
    ;
  }

  public static final class Builder extends GeneratedBuilder implements RecordMessageOrBuilder {
    /**
     * Mirror the message's fields until buildPartial copies them across.
     */
    private long count_;

    private int level_;

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(BuilderParent builderParent) {
      super(builderParent);
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      boolean isClinit = false;
      if (alwaysUseFieldBuilders || isClinit) {
      }
    }

    @Override
    public Builder setField(FieldDescriptor field, Object value) {
      return (Builder) super.setFieldValue(field, value);
    }

    @Override
    public Builder applyField(FieldDescriptor field, Object value) {
      return (Builder) super.setFieldImpl(field, value);
    }

    @Override
    public GeneratedBuilder setUnknownFieldsInternal(UnknownFields unknownFields) {
      return this.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder setUnknownFields(UnknownFields unknownFields) {
      return (Builder) super.setUnknownFieldsImpl(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(UnknownFields unknownFields) {
      return (Builder) super.mergeUnknownFieldsImpl(unknownFields);
    }

    @Override
    public Builder clone() {
      return (Builder) super.cloneImpl();
    }

    @Override
    public RecordMessage build() {
      RecordMessage result = buildPartial();
      // isInitialized always returns true for this type, so build never throws here and behaves
      // like buildPartial.
      if (!result.isInitialized()) {
        throw MessageExceptions.Helpers.uninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public RecordMessage buildPartial() {
      // Each call makes a new message, so later setter calls on the builder do not change messages
      // already built.
      RecordMessage result = new RecordMessage(this);
      result.count_ = this.count_;
      result.level_ = this.level_;
      onBuilt();
      return result;
    }

    @Override
    public Builder mergeFrom(AbstractMessageLite other) {
      if (other instanceof RecordMessage) {
        return this.mergeFromMessage((RecordMessage) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    @SuppressWarnings({"AccessingVariablesBeforeDefined", "AssignmentToCollectionOrArrayFieldFromParameter"})
    public Builder mergeFromMessage(RecordMessage other) {
      // The default instance is all zeros with no unknown fields, so merging it would change
      // nothing.
      if (other == RecordMessage.getDefaultInstance()) {
        return this;
      }
      // Zero counts as unset, so a merge never overwrites a value with zero. For example, a
      // builder with count 7 keeps 7 after merging a message with count 0, but takes 3 from a
      // message with count 3.
      if (other.getCount() != 0L) {
        this.setCount(other.getCount());
      }
      if (other.getLevel() != 0) {
        this.setLevel(other.getLevel());
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    @SuppressWarnings({"AccessingVariablesBeforeDefined", "AssignmentToCollectionOrArrayFieldFromParameter"})
    public Builder mergeFrom(CodedInput input,
        ExtensionRegistry extensionRegistry) throws IOException {
      return this.mergeFromStream(input, extensionRegistry);
    }

    @Override
    @SuppressWarnings({"AccessingVariablesBeforeDefined", "AssignmentToCollectionOrArrayFieldFromParameter"})
    public Builder mergeFromStream(CodedInput input,
        ExtensionRegistry extensionRegistry) throws IOException {
      // On a parse error, the fields read before the failure are still merged in the finally
      // block, and then the unwrapped exception is thrown. On success, the whole parsed message is
      // merged in the same way.
      RecordMessage parsedMessage = null;
      try {
        parsedMessage = RecordMessage.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidMessageException e) {
        parsedMessage = (RecordMessage) e.getUnfinishedMessage();
        throw e.unwrap();
      } finally {
        if (parsedMessage != null) {
          this.mergeFromMessage(parsedMessage);
        }
      }
      return this;
    }

    @Override
    public Descriptor getDescriptorForType() {
      return RecordProtos.descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return RecordProtos.fieldAccessorTable
          .ensureInitialized(RecordMessage.class, RecordMessage.Builder.class);
    }

    @Override
    public RecordMessage getDefaultInstanceForType() {
      return RecordMessage.getDefaultInstance();
    }

    /**
     * Any value is accepted, including zero, but a zero is then left out when the built message is
     * written.
     */
    public RecordMessage.Builder setCount(long value) {
      this.count_ = value;
      onChanged();
      return this;
    }

    public RecordMessage.Builder setLevel(int value) {
      this.level_ = value;
      onChanged();
      return this;
    }
  }
}
