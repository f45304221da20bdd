/*
 * Defines two protocol-buffer-style message types: HexRecord, with a text field, an optional
 * nested HexName and a float, and HexName, with two text fields. A static initializer builds the
 * shared file descriptor once, then picks out the two message descriptors and their field accessor
 * tables, which both message classes and their builders read. Each message parses from a
 * CodedInputStream in a private constructor, serializes through writeTo, and caches its serialized
 * size and hash code. New values are made through a builder obtained from the default instance or
 * from toBuilder(), merged field by field, and then frozen with build or buildPartial.
 */
package app.messages;

import extensions.ExtensionsProto;
import wire.AbstractParser;
import wire.ByteString;
import wire.CodedInputStream;
import wire.CodedOutputStream;
import wire.Descriptors;
import wire.ExtensionRegistry;
import wire.ExtensionRegistryLite;
import wire.GeneratedMessage;
import wire.InvalidProtocolBufferException;
import wire.Message;
import wire.MessageOrBuilder;
import wire.Parser;
import wire.SingleFieldBuilder;
import wire.UnknownFieldSet;

import java.io.IOException;

public abstract class HexMessages {
  /**
   * Descriptor for the record message type, taken from the file descriptor's first message type in
   * the static block below.
   */
  private static final Descriptors.Descriptor recordDescriptor;

  private static final GeneratedMessage.FieldAccessorTable recordFieldAccessorTable;

  private static final Descriptors.Descriptor nameDescriptor;

  private static final GeneratedMessage.FieldAccessorTable nameFieldAccessorTable;

  /**
   * Left non-final because it is assigned inside the assigner callback rather than directly in the
   * static block.
   */
  private static Descriptors.FileDescriptor fileDescriptor;

  static {
    String[] descriptorData = {
      ""
    };
    // The callback receives the finished root descriptor and keeps it in fileDescriptor. It
    // returns null, so no extension registry comes out of this step; the extension is registered
    // separately further down.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
      @Override
      public ExtensionRegistry assignDescriptors(
          Descriptors.FileDescriptor root) {
        fileDescriptor = root;
        return null;
      }
    };
    // Builds the file descriptor with ExtensionsProto as its only dependency. The assigner runs
    // during this call, so fileDescriptor is already set when getFileDescriptor() is read on the
    // next lines; reordering these steps would leave it null.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new Descriptors.FileDescriptor[] {
        ExtensionsProto.getDescriptor()
      }, assigner);
    // The message types are looked up by position: index 0 feeds HexRecord and index 1 feeds
    // HexName, so the two lookups must keep this order.
    recordDescriptor = getFileDescriptor().getMessageTypes().get(0);
    // Accessor names are paired with the descriptor's fields by position, so the array must list
    // them in field order.
    recordFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
      recordDescriptor,
      new String[] {
        "RawHex",
        "",
        "Value",
      });
    nameDescriptor = getFileDescriptor().getMessageTypes().get(1);
    nameFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
      nameDescriptor,
      new String[] {
        "Hex",
        "Name"
      });
    // Registers the imported extension and refreshes the file descriptor with it.
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(ExtensionsProto.extension);
    // Runs only after fileDescriptor has been assigned, since it updates that same object in
    // place.
    Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
    ExtensionsProto.getDescriptor();
  }

  public static Descriptors.FileDescriptor getFileDescriptor() {
    return fileDescriptor;
  }

  /**
   * Immutable message with two text fields, hex (field 1) and name (field 2), plus any unknown
   * fields kept from parsing.
   */
  public static final class HexName extends GeneratedMessage implements
      MessageOrBuilder {
    /**
     * Used only by buildPartial, which fills the fields right after construction.
     */
    private HexName(GeneratedMessage.Builder builder) {
      super(builder);
    }

    /**
     * Both fields start empty. The default instance is built this way, and so is every parse
     * before any tag is read.
     */
    private HexName() {
      hex = "";
      name = "";
    }

    /**
     * Reads tags until end of input or a stop signal. Known fields overwrite earlier values, so a
     * repeated field 1 or 2 keeps its last occurrence; other tags go into the unknown-field set.
     */
    private HexName(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // Dereferences the registry so that a null argument fails at once with a
      // NullPointerException.
      extensionRegistry.getClass();
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag of 0 means the input is exhausted.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField returns false when the tag ends the current group, which also
              // stops the loop.
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 10 is (field 1 << 3) | wire type 2, the length-delimited type, that is (1 << 3) | 2
            // = 10.
            case 10: {
              // The raw bytes are stored as they are; they are decoded to a String only when
              // getHex is first called.
              hex = input.readBytes();
              break;
            }
            // 18 is (2 << 3) | 2, the tag for length-delimited field 2.
            case 18: {
              name = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so callers such as the builder's mergeFrom can still
        // keep what was read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even a message attached to an exception has its
        // unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return HexMessages.nameDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return HexMessages.nameFieldAccessorTable.ensureFieldAccessorsInitialized(
        HexMessages.HexName.class, HexMessages.HexName.HexNameBuilder.class);
    }

    /**
     * Holds either a String or a ByteString; each getter converts on demand and caches the
     * converted form back into this field.
     */
    private volatile Object hex;

    /**
     * If the field still holds parsed bytes, they are decoded as UTF-8 once and the String
     * replaces them, so later calls return it directly.
     */
    public String getHex() {
      Object ref = hex;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        String s = ((ByteString) ref).toStringUtf8();
        hex = s;
        return s;
      }
    }

    /**
     * The reverse of getHex: a String is encoded to UTF-8 bytes once and cached, which writeTo and
     * getSerializedSize rely on for their emptiness checks.
     */
    public ByteString getHexBytes() {
      Object ref = hex;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        hex = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private volatile Object name;

    /**
     * Same caching scheme as getHex, applied to the name field.
     */
    public String getName() {
      Object ref = name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        String s = ((ByteString) ref).toStringUtf8();
        name = s;
        return s;
      }
    }

    public ByteString getNameBytes() {
      Object ref = name;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        name = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * -1 means not yet computed, 1 means initialized and 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      // No field is checked, so the first call stores 1 and every call returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
      if (!getHexBytes().isEmpty()) {
        writeString(output, 1, hex);
      }
      if (!getNameBytes().isEmpty()) {
        writeString(output, 2, name);
      }
      // Unknown fields are written last, so fields this class does not know survive a parse and
      // re-serialize round trip.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 is treated as not yet computed; otherwise the cached size is returned.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (!getHexBytes().isEmpty()) {
        size += computeStringSize(1, hex);
      }
      if (!getNameBytes().isEmpty()) {
        size += computeStringSize(2, name);
      }
      size += unknownFields.getSerializedSize();
      // Caching is sound because the message cannot change once built.
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof HexMessages.HexName)) {
        // Any object that is not a HexName is handed to the superclass comparison.
        return super.equals(obj);
      }
      HexMessages.HexName other = (HexMessages.HexName) obj;
      // Compares decoded strings, so one side holding a ByteString and the other a String still
      // compares equal when the text matches.
      if (!getHex()
          .equals(other.getHex())) {
        return false;
      }
      if (!getName()
          .equals(other.getName())) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // 0 is treated as not yet computed, so a hash that really comes out as 0 is computed again
      // on each call.
      int hash = memoizedHashCode;
      if (hash != 0) {
        return hash;
      }
      // Mixes the descriptor, each field number followed by the field's value, and finally the
      // unknown fields, matching the fields that equals compares.
      hash = (779 + getDescriptor().hashCode());
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getHex().hashCode();
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getName().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Shared empty instance; builders compare against it by identity to skip needless merges.
     */
    private static final HexMessages.HexName defaultInstance;

    public static HexMessages.HexName getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public HexMessages.HexName getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public HexMessages.HexName.HexNameBuilder newBuilderForType() {
      return newBuilder();
    }

    public static HexMessages.HexName.HexNameBuilder newBuilder() {
      // Because toBuilder is called on the default instance, this always returns a fresh, empty
      // builder.
      return defaultInstance.toBuilder();
    }

    public static HexMessages.HexName.HexNameBuilder newBuilder(final HexMessages.HexName prototype) {
      // Starts empty and copies in each non-empty field of prototype, plus its unknown fields.
      return defaultInstance.toBuilder().mergeFromHexName(prototype);
    }

    @Override
    public HexMessages.HexName.HexNameBuilder toBuilder() {
      // The default instance has nothing to copy, so it gets a plain new builder; any other
      // instance is merged into one.
      return this == defaultInstance ? new HexMessages.HexName.HexNameBuilder() : new HexMessages.HexName.HexNameBuilder().mergeFromHexName(this);
    }

    @Override
    protected HexMessages.HexName.HexNameBuilder newBuilderForType(
        final GeneratedMessage.BuilderParent parent) {
      HexMessages.HexName.HexNameBuilder builder = new HexMessages.HexName.HexNameBuilder(parent);
      return builder;
    }

    /**
     * Stateless parser that calls the parsing constructor for each message read.
     */
    private static final Parser PARSER;

    public static Parser parser() {
      return PARSER;
    }

    @Override
    public Parser getParserForType() {
      return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    static {
      // The default instance is created before the parser, and both exist before any static method
      // of this class can return them.
      defaultInstance = new HexMessages.HexName();
      PARSER = new AbstractParser() {
        @Override
        public HexMessages.HexName parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          // Parses without checking initialization, so partial or empty input yields a message
          // rather than an error.
          return new HexMessages.HexName(input, extensionRegistry);
        }
      };
    }

    /**
     * Mutable builder for HexName; its fields start as empty strings and are copied into a new
     * message by buildPartial.
     */
    public static final class HexNameBuilder extends GeneratedMessage.Builder implements
        MessageOrBuilder {
      private HexNameBuilder() {
        maybeForceBuilderInitialization();
      }

      private HexNameBuilder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (alwaysUseFieldBuilders) {
        }
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return HexMessages.nameFieldAccessorTable.ensureFieldAccessorsInitialized(
          HexMessages.HexName.class, HexMessages.HexName.HexNameBuilder.class);
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return HexMessages.nameDescriptor;
      }

      @Override
      public HexMessages.HexName getDefaultInstanceForType() {
        return HexMessages.HexName.getDefaultInstance();
      }

      @Override
      public HexMessages.HexName build() {
        // isInitialized always returns true for HexName, so this never throws in practice.
        HexMessages.HexName result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public HexMessages.HexName buildPartial() {
        // Copies the field references into a new message; the builder stays usable and later
        // changes to it do not affect the result.
        HexMessages.HexName result = new HexMessages.HexName(this);
        result.hex = hex;
        result.name = name;
        onBuilt();
        return result;
      }

      public HexMessages.HexName.HexNameBuilder mergeFromHexName(final HexMessages.HexName other) {
        // Merging the shared default instance would change nothing, so it returns early.
        if (other == HexMessages.HexName.getDefaultInstance()) {
          return this;
        }
        // Only non-empty strings overwrite: merging a message whose hex is "" keeps the builder's
        // current hex.
        if (!other.getHex().isEmpty()) {
          this.hex = other.hex;
          onChanged();
        }
        if (!other.getName().isEmpty()) {
          this.name = other.name;
          onChanged();
        }
        // Unknown fields are combined rather than replaced.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public HexMessages.HexName.HexNameBuilder mergeFrom(final Message other) {
        if (other instanceof HexMessages.HexName) {
          return mergeFromHexName((HexMessages.HexName)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Parses one HexName and merges it into this builder, so set fields from the input override
       * the builder's and empty ones leave it as is.
       */
      @Override
      public HexMessages.HexName.HexNameBuilder mergeFrom(
          CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
          HexMessages.HexName parsedMessage = null;
          HexMessages.HexName parsed;
          try {
            parsed = (HexMessages.HexName) HexMessages.HexName.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            // On failure, takes the partly parsed message from the exception and rethrows the
            // underlying IOException, if there is one.
            parsedMessage = (HexMessages.HexName) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            // Runs before the exception leaves this method, so whatever was read before the
            // failure is still merged into the builder.
            if (parsedMessage != null) {
              mergeFromHexName(parsedMessage);
            }
          }
          if (parsed != null) {
            mergeFromHexName(parsed);
          }
          return this;
        } catch (Throwable exception) {
          // Lets the checked IOException escape even though this override declares none.
          throw rethrowUnchecked(exception);
        }
      }

      private Object hex = "";

      private Object name = "";

      /**
       * These overrides only narrow the return type to this builder so that calls can be chained.
       */
      @Override
      public final HexMessages.HexName.HexNameBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (HexMessages.HexName.HexNameBuilder) super.setUnknownFields(unknownFields);
      }

      @Override
      public final HexMessages.HexName.HexNameBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (HexMessages.HexName.HexNameBuilder) super.mergeUnknownFields(unknownFields);
      }

      @Override
      public HexMessages.HexName.HexNameBuilder setField(final Descriptors.FieldDescriptor field,
          final Object value) {
        return (HexMessages.HexName.HexNameBuilder) super.setField(field, value);
      }

      @Override
      public HexMessages.HexName.HexNameBuilder addRepeatedField(final Descriptors.FieldDescriptor field,
          final Object value) {
        return (HexMessages.HexName.HexNameBuilder) super.addRepeatedField(field, value);
      }

      @Override
      public HexMessages.HexName.HexNameBuilder clone() {
        return (HexMessages.HexName.HexNameBuilder) super.clone();
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable exception) throws T {
        throw (T)exception;
      }
    }
  }

  /**
   * Immutable message with a text field rawHex (1), an optional nested HexName (2) and a float
   * value (3). Unlike the string fields, the nested message keeps track of whether it is present.
   */
  public static final class HexRecord extends GeneratedMessage implements
      MessageOrBuilder {
    private HexRecord(GeneratedMessage.Builder builder) {
      super(builder);
    }

    /**
     * hexName is left null, which hasHexName reports as absent.
     */
    private HexRecord() {
      rawHex = "";
      value = 0F;
    }

    private HexRecord(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // Dereferences the registry so that a null argument fails at once with a
      // NullPointerException.
      extensionRegistry.getClass();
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
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is length-delimited field 1; the bytes are decoded lazily by getRawHex.
            case 10: {
              rawHex = input.readBytes();
              break;
            }
            // If field 2 occurs more than once, each later occurrence is merged into the earlier
            // one rather than replacing it: first name "a" then hex "b" gives a HexName with both
            // set.
            case 18: {
              HexMessages.HexName.HexNameBuilder subBuilder = null;
              if (hexName != null) {
                subBuilder = hexName.toBuilder();
              }
              // The nested message is read with HexName's own parser and the same extension
              // registry.
              hexName = (HexMessages.HexName) input.readMessage(HexMessages.HexName.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFromHexName(hexName);
                hexName = subBuilder.buildPartial();
              }
              break;
            }
            // 29 is (3 << 3) | 5, wire type 5 being a fixed 32-bit value, which holds the float.
            case 29: {
              value = input.readFloat();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so the partial message attached to an exception has its
        // unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return HexMessages.recordDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return HexMessages.recordFieldAccessorTable.ensureFieldAccessorsInitialized(
        HexMessages.HexRecord.class, HexMessages.HexRecord.HexRecordBuilder.class);
    }

    /**
     * Holds a String or a ByteString, converted and cached by the two getters below.
     */
    private volatile Object rawHex;

    public String getRawHex() {
      Object ref = rawHex;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        String s = ((ByteString) ref).toStringUtf8();
        rawHex = s;
        return s;
      }
    }

    public ByteString getRawHexBytes() {
      Object ref = rawHex;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        rawHex = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private HexMessages.HexName hexName;

    /**
     * Presence is tracked by null; an empty HexName that was set explicitly still counts as
     * present.
     */
    public boolean hasHexName() {
      return hexName != null;
    }

    /**
     * Never returns null: an absent field reads as the shared empty HexName.
     */
    public HexMessages.HexName getHexName() {
      return hexName == null ? HexMessages.HexName.getDefaultInstance() : hexName;
    }

    private float value;

    public float getValue() {
      return value;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      // No field is checked, so this always returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
      if (!getRawHexBytes().isEmpty()) {
        writeString(output, 1, rawHex);
      }
      if (hexName != null) {
        output.writeMessage(2, getHexName());
      }
      // -0.0F compares equal to 0F here, so it is also not written, while NaN is written.
      if (value != 0F) {
        output.writeFloat(3, value);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (!getRawHexBytes().isEmpty()) {
        size += computeStringSize(1, rawHex);
      }
      // The size includes the tag, the length prefix and the nested message's own serialized size.
      if (hexName != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getHexName());
      }
      if (value != 0F) {
        size += CodedOutputStream.computeFloatSize(3, value);
      }
      // Unknown fields kept from parsing are counted too, matching what writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof HexMessages.HexRecord)) {
        return super.equals(obj);
      }
      HexMessages.HexRecord other = (HexMessages.HexRecord) obj;
      if (!getRawHex()
          .equals(other.getRawHex())) {
        return false;
      }
      // An absent hexName and a present but empty one count as different.
      if (hasHexName() != other.hasHexName()) {
        return false;
      }
      if (hasHexName()) {
        if (!getHexName()
            .equals(other.getHexName())) {
          return false;
        }
      }
      // Comparing the bit patterns makes NaN equal to NaN and tells 0.0F apart from -0.0F, unlike
      // ==.
      if (Float.floatToIntBits(getValue()) != Float.floatToIntBits(other.getValue())) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hash = memoizedHashCode;
      if (hash != 0) {
        return hash;
      }
      hash = (779 + getDescriptor().hashCode());
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getRawHex().hashCode();
      // Field 2 is mixed in only when present, in line with equals.
      if (hasHexName()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getHexName().hashCode();
      }
      hash = (37 * hash) + 3;
      hash = (53 * hash) + Float.floatToIntBits(
          getValue());
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    private static final HexMessages.HexRecord defaultInstance;

    public static HexMessages.HexRecord getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public HexMessages.HexRecord getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public HexMessages.HexRecord.HexRecordBuilder newBuilderForType() {
      return newBuilder();
    }

    public static HexMessages.HexRecord.HexRecordBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public static HexMessages.HexRecord.HexRecordBuilder newBuilder(
        final HexMessages.HexRecord prototype) {
      return defaultInstance.toBuilder().mergeFromHexRecord(prototype);
    }

    @Override
    public HexMessages.HexRecord.HexRecordBuilder toBuilder() {
      // The default instance gets a plain new builder; any other instance is merged into an empty
      // builder.
      return this == defaultInstance ? new HexMessages.HexRecord.HexRecordBuilder() : new HexMessages.HexRecord.HexRecordBuilder().mergeFromHexRecord(this);
    }

    @Override
    protected HexMessages.HexRecord.HexRecordBuilder newBuilderForType(
        final GeneratedMessage.BuilderParent parent) {
      HexMessages.HexRecord.HexRecordBuilder builder = new HexMessages.HexRecord.HexRecordBuilder(parent);
      return builder;
    }

    private static final Parser PARSER;

    public static Parser parser() {
      return PARSER;
    }

    @Override
    public Parser getParserForType() {
      return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    static {
      // The default instance is created before the parser so both exist before any static getter
      // can return them.
      defaultInstance = new HexMessages.HexRecord();
      PARSER = new AbstractParser() {
        @Override
        public HexMessages.HexRecord parsePartialFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new HexMessages.HexRecord(input, extensionRegistry);
        }
      };
    }

    /**
     * Mutable builder for HexRecord. The nested field is held either as a plain message or through
     * a SingleFieldBuilder, and buildPartial reads whichever is in use.
     */
    public static final class HexRecordBuilder extends GeneratedMessage.Builder implements
        MessageOrBuilder {
      private HexRecordBuilder() {
        maybeForceBuilderInitialization();
      }

      private HexRecordBuilder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (alwaysUseFieldBuilders) {
        }
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return HexMessages.recordFieldAccessorTable.ensureFieldAccessorsInitialized(
          HexMessages.HexRecord.class, HexMessages.HexRecord.HexRecordBuilder.class);
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return HexMessages.recordDescriptor;
      }

      @Override
      public HexMessages.HexRecord getDefaultInstanceForType() {
        return HexMessages.HexRecord.getDefaultInstance();
      }

      @Override
      public HexMessages.HexRecord build() {
        HexMessages.HexRecord result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public HexMessages.HexRecord buildPartial() {
        // Copies the current values into a new message; with no field builder in use, the nested
        // message is shared by reference, which is sound since HexName is immutable.
        HexMessages.HexRecord result = new HexMessages.HexRecord(this);
        result.rawHex = rawHex;
        if (hexNameBuilder == null) {
          result.hexName = hexName;
        } else {
          result.hexName = (HexMessages.HexName) hexNameBuilder.build();
        }
        result.value = value;
        onBuilt();
        return result;
      }

      /**
       * Stores the value as given, including zero, and notifies any parent builder through
       * onChanged.
       */
      public HexMessages.HexRecord.HexRecordBuilder setValue(final float value) {
        this.value = value;
        onChanged();
        return this;
      }

      /**
       * Merge rule: a non-empty rawHex and a non-zero value overwrite, hexName is merged
       * recursively, and unknown fields are combined. For example, merging a record with value 0F
       * into a builder holding 2.5F keeps 2.5F.
       */
      public HexMessages.HexRecord.HexRecordBuilder mergeFromHexRecord(
          final HexMessages.HexRecord other) {
        if (other == HexMessages.HexRecord.getDefaultInstance()) {
          return this;
        }
        if (!other.getRawHex().isEmpty()) {
          this.rawHex = other.rawHex;
          onChanged();
        }
        if (other.hasHexName()) {
          mergeHexName(other.getHexName());
        }
        if (other.getValue() != 0F) {
          setValue(other.getValue());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public HexMessages.HexRecord.HexRecordBuilder mergeFrom(final Message other) {
        if (other instanceof HexMessages.HexRecord) {
          return mergeFromHexRecord((HexMessages.HexRecord)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Parses one HexRecord and merges it in; on failure the partly read message is merged before
       * the error is rethrown, the same way HexNameBuilder does it.
       */
      @Override
      public HexMessages.HexRecord.HexRecordBuilder mergeFrom(
          CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
          HexMessages.HexRecord parsedMessage = null;
          HexMessages.HexRecord parsed;
          try {
            parsed = (HexMessages.HexRecord) HexMessages.HexRecord.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (HexMessages.HexRecord) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFromHexRecord(parsedMessage);
            }
          }
          if (parsed != null) {
            mergeFromHexRecord(parsed);
          }
          return this;
        } catch (Throwable exception) {
          throw rethrowUnchecked(exception);
        }
      }

      private Object rawHex = "";

      /**
       * Null means no nested message is set; it is used while hexNameBuilder is null.
       */
      private HexMessages.HexName hexName = null;

      private SingleFieldBuilder hexNameBuilder;

      /**
       * With no field builder in use, combines value with any existing nested message, otherwise
       * adopts value as it is.
       */
      public HexMessages.HexRecord.HexRecordBuilder mergeHexName(
          final HexMessages.HexName value) {
        if (hexNameBuilder == null) {
          if (hexName != null) {
            // The existing message is copied into a new builder and value's non-empty fields
            // overwrite it: an existing hex "a" with name "x", merged with name "y", gives hex "a"
            // and name "y".
            hexName = HexMessages.HexName.newBuilder(hexName).mergeFromHexName(value).buildPartial();
          } else {
            hexName = value;
          }
          onChanged();
        } else {
          // When a field builder holds the nested message, the merge is delegated to it.
          hexNameBuilder.mergeFrom(value);
        }
        return this;
      }

      private float value;

      @Override
      public final HexMessages.HexRecord.HexRecordBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (HexMessages.HexRecord.HexRecordBuilder) super.setUnknownFields(unknownFields);
      }

      @Override
      public final HexMessages.HexRecord.HexRecordBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (HexMessages.HexRecord.HexRecordBuilder) super.mergeUnknownFields(unknownFields);
      }

      @Override
      public HexMessages.HexRecord.HexRecordBuilder setField(final Descriptors.FieldDescriptor field,
          final Object value) {
        return (HexMessages.HexRecord.HexRecordBuilder) super.setField(field, value);
      }

      @Override
      public HexMessages.HexRecord.HexRecordBuilder addRepeatedField(final Descriptors.FieldDescriptor field,
          final Object value) {
        return (HexMessages.HexRecord.HexRecordBuilder) super.addRepeatedField(field, value);
      }

      @Override
      public HexMessages.HexRecord.HexRecordBuilder clone() {
        return (HexMessages.HexRecord.HexRecordBuilder) super.clone();
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable exception) throws T {
        throw (T)exception;
      }
    }
  }
}
