/*
 * Defines five immutable protobuf message types and the static descriptor state they share. Four
 * of them (Identity, AgeAppearance, GenderAppearance, MulticulturalAppearance) each hold a
 * repeated list of SharedMessagesProto.Trait under field 1, and Concepts holds one optional
 * instance of each of those four under fields 1 to 4. The outer static block builds the file
 * descriptor against SharedMessagesProto's descriptor and then picks out each message descriptor
 * by position; the JVM runs it the first time a nested type reads one of these static fields. Each
 * message is read by a private stream constructor reached through its PARSER and written by
 * writeTo, with getSerializedSize memoized. Messages are created or copied through a nested
 * builder whose buildPartial hands its list or sub-messages to the new message. Concepts parsing
 * and ConceptsBuilder merging both delegate to the four wrapper types, so traits from repeated or
 * merged input are appended rather than replaced.
 */
package app.messages;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Abstract holder for the shared descriptor state, so it is never instantiated; it only exposes
 * getDescriptor and acts as the namespace for the five nested message classes.
 */
public abstract class ConceptsProto {
    /**
     * Descriptor and reflection-table pairs, one pair per message type. Each pair is filled once
     * in the static block below and then only read, by the matching nested class's getDescriptor,
     * getDescriptorForType and internalGetFieldAccessorTable.
     */
    private static final Descriptors.Descriptor identityDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable identityFieldAccessorTable;
    private static final Descriptors.Descriptor ageAppearanceDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable ageAppearanceFieldAccessorTable;
    private static final Descriptors.Descriptor genderAppearanceDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable genderAppearanceFieldAccessorTable;
    private static final Descriptors.Descriptor multiculturalAppearanceDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable multiculturalAppearanceFieldAccessorTable;
    private static final Descriptors.Descriptor conceptsDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable conceptsFieldAccessorTable;
    /**
     * Not final because it is assigned from inside the assigner callback rather than directly in
     * the static block; getDescriptor returns null until that callback has run.
     */
    private static Descriptors.FileDescriptor fileDescriptor;

    static {
        String[] descriptorData = {""};
        // Callback the library invokes with the finished FileDescriptor. Storing it here is what
        // makes getDescriptor non-null for the index lookups that follow, and returning null
        // passes no extension registry back.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor root) {
                ConceptsProto.fileDescriptor = root;
                return null;
            }
        };
        // Builds the file descriptor with SharedMessagesProto's descriptor as its only dependency,
        // which the four wrappers need because their field 1 holds SharedMessagesProto.Trait
        // values; the assigner above runs before this call returns.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{SharedMessagesProto.getDescriptor()}, assigner);
        // Message types are fetched by position 0 through 4, so these indices must follow the
        // order in which the types appear in the file descriptor; a mismatch would pair a class
        // with another type's descriptor. Each FieldAccessorTable receives the names reflection
        // uses to locate accessors, one entry per field of that type.
        identityDescriptor = getDescriptor().getMessageTypes().get(0);
        identityFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(identityDescriptor, new String[]{"Concepts"});
        ageAppearanceDescriptor = getDescriptor().getMessageTypes().get(1);
        ageAppearanceFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(ageAppearanceDescriptor, new String[]{"Concepts"});
        genderAppearanceDescriptor = getDescriptor().getMessageTypes().get(2);
        genderAppearanceFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(genderAppearanceDescriptor, new String[]{"Concepts"});
        multiculturalAppearanceDescriptor = getDescriptor().getMessageTypes().get(3);
        multiculturalAppearanceFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(multiculturalAppearanceDescriptor, new String[]{"Concepts"});
        conceptsDescriptor = getDescriptor().getMessageTypes().get(4);
        // Concepts is the only table given four names, one for each of its fields 1 to 4 in order,
        // matching its four wrapper sub-messages.
        conceptsFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(conceptsDescriptor, new String[]{"Identity", "AgeAppearance", "GenderAppearance", "MulticulturalAppearance"});
        SharedMessagesProto.getDescriptor();
    }

    /**
     * Returns the file-level descriptor captured by the assigner; the nested getDescriptor methods
     * return per-message descriptors taken from it.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return ConceptsProto.fileDescriptor;
    }

    /**
     * Immutable message holding only a repeated Trait list at field number 1. AgeAppearance,
     * GenderAppearance and MulticulturalAppearance below keep this exact layout under their own
     * descriptors.
     */
    public static final class Identity extends GeneratedMessageV3 implements MessageOrBuilder {
        /**
         * Shared empty instance whose traits_ is an empty list; toBuilder and the merge methods
         * compare against this exact object, and Concepts getters return it for an absent field.
         */
        private static final Identity DEFAULT_INSTANCE;
        private static final Parser PARSER;
        /**
         * Caches isInitialized: -1 means not yet computed, 1 means initialized.
         */
        private byte memoizedIsInitialized;
        /**
         * Immutable once construction finishes: either Collections.emptyList, the unmodifiable
         * wrapper made at the end of parsing, or the list a builder froze or produced in
         * buildPartial.
         */
        private List traits_;

        /**
         * Used by buildPartial; it does not set traits_, so the builder assigns the list right
         * after this returns.
         */
        private Identity(final GeneratedMessageV3.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Backs DEFAULT_INSTANCE and the start of parsing, giving a non-null empty trait list.
         */
        private Identity() {
            this.memoizedIsInitialized = (byte) -1;
            this.traits_ = Collections.emptyList();
        }

        /**
         * Returns the tags the parser did not recognise, kept so that writeTo can emit them again
         * unchanged.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor: reads tags until end of input, appending each field-1 Trait record
         * and keeping every other field as unknown data.
         */
        private Identity(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any byte is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            // Bit 0 records whether traits_ has been swapped for a private ArrayList during this
            // parse.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input, which ends the loop through case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2 (1 shifted left by 3 gives 8, plus
                        // 2), the length-delimited form a Trait uses. The first occurrence
                        // replaces the shared empty list with a new ArrayList, because add on
                        // Collections.emptyList would throw.
                        case 10:
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.traits_ = new ArrayList();
                                mutable_bitField0_ |= 1;
                            }
                            // Each occurrence adds one element, so three field-1 records on the
                            // wire produce a list of three Traits in wire order.
                            this.traits_.add(input.readMessage(SharedMessagesProto.Trait.parser(), extensionRegistry));
                            break;
                        default:
                            // Any other tag is stored in unknownFields; parseUnknownField returns
                            // false on an end-group tag, which stops the loop.
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                // The partly filled message is attached so callers can still see what was read
                // before the error.
                throw e.setUnfinishedMessage(this);
            } catch (final IOException e) {
                // Other I/O errors are wrapped so callers only see InvalidProtocolBufferException,
                // again carrying the partial message.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even the partial message attached to an
                // exception holds a read-only list. Bit 0 stays clear when no trait was read,
                // leaving the already immutable emptyList in place.
                if ((mutable_bitField0_ & 1) != 0) {
                    this.traits_ = Collections.unmodifiableList(this.traits_);
                }

                // Unknown fields are finalised here rather than after the loop so that they are
                // set in the failure case too.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        /**
         * Static accessor for this type's descriptor; reading the outer field runs ConceptsProto's
         * static block if it has not run yet.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return ConceptsProto.identityDescriptor;
        }

        /**
         * Binds the shared reflection table to this class and its builder on first use; later
         * calls get the same, already initialised table.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ConceptsProto.identityFieldAccessorTable.ensureFieldAccessorsInitialized(Identity.class, IdentityBuilder.class);
        }

        /**
         * Returns the internal list itself rather than a copy; it is empty or unmodifiable, so
         * callers cannot change the message through it.
         */
        public List getTraitsList() {
            return this.traits_;
        }

        /**
         * Size of the same list; 0 for the default instance and for a message parsed without any
         * field-1 record.
         */
        public int getTraitsCount() {
            return this.traits_.size();
        }

        /**
         * There are no required fields to check, so the first call records 1 and every call
         * returns true; build relies on this result.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each Trait as field 1 in list order, then the preserved unknown fields, so
         * parsing and writing again keeps unrecognised data.
         */
        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            int i = 0;

            while(true) {
                int count = this.traits_.size();
                if (i >= count) {
                    this.unknownFields.writeTo(output);
                    return;
                }

                output.writeMessage(1, (MessageLite)this.traits_.get(i));
                ++i;
            }
        }

        /**
         * Memoized in the inherited memoizedSize, where -1 means not yet computed; the cache stays
         * valid because a message's fields are assigned only during construction and buildPartial.
         * Each entry costs its tag, a length prefix and the payload: two traits of 3 payload bytes
         * each take (1+1+3) twice, 10 bytes, before unknown fields.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                int i = 0;
                while(true) {
                    int count = this.traits_.size();
                    if (i >= count) {
                        size += this.unknownFields.getSerializedSize();
                        this.memoizedSize = size;
                        return size;
                    }

                    size += CodedOutputStream.computeMessageSize(1, (MessageLite)this.traits_.get(i));
                    ++i;
                }
            }
        }

        /**
         * Equality is by trait list contents and unknown fields; an object of another type falls
         * back to the inherited descriptor-based comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Identity)) {
                return super.equals(obj);
            } else {
                Identity other = (Identity)obj;
                if (!this.getTraitsList().equals(other.getTraitsList())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        /**
         * Cached in memoizedHashCode, where 0 means not computed, so a hash that really comes out
         * as 0 is recomputed on every call. The seed 779 plus the descriptor hash means the same
         * traits in another message type usually hash differently; field number 1 and the list
         * hash are mixed in only for a non-empty list, so an empty list adds nothing.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.getTraitsCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getTraitsList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        @Override
        public IdentityBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * New builders start from the default instance, which toBuilder turns into a blank builder
         * without any merge.
         */
        public static IdentityBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies prototype by merging it into a blank builder; the builder then shares prototype's
         * immutable list until a change forces a copy.
         */
        public static IdentityBuilder newBuilder(final Identity prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromIdentity(prototype);
        }

        /**
         * The default instance has nothing to merge, so it gets a bare builder; any other message
         * merges itself into a new one.
         */
        @Override
        public IdentityBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new IdentityBuilder() : (new IdentityBuilder()).mergeFromIdentity(this);
        }

        /**
         * Builder variant with a parent, used when this message is edited inside an enclosing
         * builder so that its changes are reported to that parent.
         */
        @Override
        protected IdentityBuilder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new IdentityBuilder(parent);
        }

        public static Identity getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Same PARSER that Concepts passes to readMessage for its field 1 record.
         */
        public static Parser parser() {
            return PARSER;
        }

        @Override
        public Parser getParserForType() {
            return PARSER;
        }

        @Override
        public Identity getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            // The default instance and the parser are created when the class initialises, before
            // any builder or Concepts getter can ask for them; the parser simply calls the private
            // stream constructor.
            DEFAULT_INSTANCE = new Identity();
            PARSER = new AbstractParser() {
                @Override
                public Identity parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Identity(input, extensionRegistry);
                }
            };
        }

        /**
         * Mutable builder that keeps traits either in traits_ (list mode) or in traitsBuilder_
         * (field-builder mode); switching to field-builder mode sets traits_ to null, so the two
         * are not used together.
         */
        public static final class IdentityBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
            /**
             * Bit 0 set means traits_ is a private ArrayList this builder may modify; clear means
             * traits_ may be shared with a message or be emptyList and must be copied before any
             * change.
             */
            private int bitField0_;
            private RepeatedFieldBuilderV3 traitsBuilder_;
            /**
             * Starts as the shared immutable empty list; ensureTraitsIsMutable copies it before
             * any write.
             */
            private List traits_ = Collections.emptyList();

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ConceptsProto.identityFieldAccessorTable.ensureFieldAccessorsInitialized(Identity.class, IdentityBuilder.class);
            }

            private IdentityBuilder() {
                this.maybeForceBuilderInitialization();
            }

            private IdentityBuilder(final GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            /**
             * Only when the library's alwaysUseFieldBuilders flag is set does a new builder start
             * in field-builder mode; otherwise traitsBuilder_ stays null and traits_ is used.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getTraitsFieldBuilder();
                }
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ConceptsProto.identityDescriptor;
            }

            @Override
            public Identity getDefaultInstanceForType() {
                return Identity.getDefaultInstance();
            }

            /**
             * Builds through buildPartial and then checks isInitialized, throwing the library's
             * uninitialized-message exception if the result reports false.
             */
            @Override
            public Identity build() {
                Identity result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Hands the builder's list to the new message instead of copying it. In list mode the
             * list is wrapped unmodifiable and bit 0 cleared, so a later change through
             * ensureTraitsIsMutable copies it rather than altering the built message; bitField0_ 1
             * becomes 1 & -2 = 0.
             */
            @Override
            public Identity buildPartial() {
                Identity result = new Identity(this);
                if (this.traitsBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.traits_ = Collections.unmodifiableList(this.traits_);
                        this.bitField0_ &= -2;
                    }

                    result.traits_ = this.traits_;
                } else {
                    // In field-builder mode the RepeatedFieldBuilderV3 produces the list for the
                    // message.
                    result.traits_ = this.traitsBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            @Override
            public IdentityBuilder clone() {
                return (IdentityBuilder)super.clone();
            }

            /**
             * Reflective setters reach the field through the accessor table; these overrides only
             * narrow the return type so calls can chain.
             */
            @Override
            public IdentityBuilder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return (IdentityBuilder)super.setField(field, value);
            }

            @Override
            public IdentityBuilder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return (IdentityBuilder)super.addRepeatedField(field, value);
            }

            /**
             * Input of the same type takes the typed path; any other Message goes through the
             * inherited descriptor-based merge.
             */
            @Override
            public IdentityBuilder mergeFrom(final Message other) {
                if (other instanceof Identity) {
                    return this.mergeFromIdentity((Identity)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends other's traits after this builder's, so a builder holding [a] merged with a
             * message holding [b, c] ends with [a, b, c]; merging the default instance returns at
             * once without calling onChanged.
             */
            public IdentityBuilder mergeFromIdentity(final Identity other) {
                if (other == Identity.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.traitsBuilder_ == null) {
                        if (!other.traits_.isEmpty()) {
                            // With an empty builder list, other's immutable list is shared instead
                            // of copied and bit 0 cleared, so the first later write copies it
                            // rather than altering other.
                            if (this.traits_.isEmpty()) {
                                this.traits_ = other.traits_;
                                this.bitField0_ &= -2;
                            } else {
                                // Otherwise the list is made private first, since it may still be
                                // shared with a built message or with the last merged one.
                                this.ensureTraitsIsMutable();
                                this.traits_.addAll(other.traits_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.traits_.isEmpty()) {
                        // In field-builder mode, an empty field builder is disposed and replaced
                        // by other's list, which avoids copying each element; a non-empty one
                        // appends other's elements.
                        if (this.traitsBuilder_.isEmpty()) {
                            this.traitsBuilder_.dispose();
                            this.traitsBuilder_ = null;
                            this.traits_ = other.traits_;
                            this.bitField0_ &= -2;
                            // Returns to field-builder mode only under alwaysUseFieldBuilders;
                            // otherwise the builder stays in list mode with traits_ pointing at
                            // other's list.
                            this.traitsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getTraitsFieldBuilder() : null;
                        } else {
                            this.traitsBuilder_.addAllMessages(other.traits_);
                        }
                    }

                    // Unknown fields from other are merged in, and onChanged fires even when other
                    // carried only unknown fields.
                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Parses a whole Identity and merges it in. On failure, whatever was read before the
             * error is merged first in the finally block, then the wrapped IOException is rethrown
             * if there was one, otherwise the parse exception itself.
             */
            @Override
            public IdentityBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                Identity parsedMessage = null;
                try {
                    parsedMessage = (Identity)PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (final InvalidProtocolBufferException e) {
                    parsedMessage = (Identity)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFromIdentity(parsedMessage);
                    }
                }

                return this;
            }

            /**
             * Copy-on-write guard: copies traits_ into a new ArrayList the first time a change is
             * needed and sets bit 0 so later changes skip the copy.
             */
            private void ensureTraitsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.traits_ = new ArrayList(this.traits_);
                    this.bitField0_ |= 1;
                }

            }

            /**
             * Switches to field-builder mode by handing the current list, and whether this builder
             * owns it (bit 0), to RepeatedFieldBuilderV3; traits_ is then nulled so from here on
             * only the field builder holds the data.
             */
            private RepeatedFieldBuilderV3 getTraitsFieldBuilder() {
                if (this.traitsBuilder_ == null) {
                    this.traitsBuilder_ = new RepeatedFieldBuilderV3(this.traits_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.traits_ = null;
                }

                return this.traitsBuilder_;
            }

            @Override
            public final IdentityBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (IdentityBuilder)super.setUnknownFields(unknownFields);
            }

            @Override
            public final IdentityBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (IdentityBuilder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Same wire layout and builder scheme as Identity but with its own descriptor, so a Trait list
     * held by an AgeAppearance is not equal to an identical list held by an Identity.
     */
    public static final class AgeAppearance extends GeneratedMessageV3 implements MessageOrBuilder {
        private static final AgeAppearance DEFAULT_INSTANCE;
        private static final Parser PARSER;
        private byte memoizedIsInitialized;
        /**
         * Never null once construction finishes: every path leaves either the empty list or a
         * filled, read-only one.
         */
        private List traits_;

        private AgeAppearance(final GeneratedMessageV3.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private AgeAppearance() {
            this.memoizedIsInitialized = (byte) -1;
            this.traits_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reached through PARSER; Concepts calls it for its field 2 record, so this constructor
         * reads only the bytes inside that length-delimited record.
         */
        private AgeAppearance(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Field 1 again (tag 10), because field numbers are per message type; here
                        // it means a Trait inside AgeAppearance, not an Identity.
                        case 10:
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.traits_ = new ArrayList();
                                mutable_bitField0_ |= 1;
                            }
                            this.traits_.add(input.readMessage(SharedMessagesProto.Trait.parser(), extensionRegistry));
                            break;
                        default:
                            // An unrecognised field such as tag 16 (field 2, varint) is kept in
                            // unknownFields rather than rejected.
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (final IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Freezes the list whether the loop ended normally or threw.
                if ((mutable_bitField0_ & 1) != 0) {
                    this.traits_ = Collections.unmodifiableList(this.traits_);
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ConceptsProto.ageAppearanceDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ConceptsProto.ageAppearanceFieldAccessorTable.ensureFieldAccessorsInitialized(AgeAppearance.class, AgeAppearanceBuilder.class);
        }

        public List getTraitsList() {
            return this.traits_;
        }

        public int getTraitsCount() {
            return this.traits_.size();
        }

        /**
         * Same memo scheme as the other wrappers: -1 means unknown, 1 means initialized.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Traits are written as field 1 in index order, so wire order equals list order and
         * parsing the bytes back rebuilds the same list.
         */
        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            int i = 0;

            while(true) {
                int count = this.traits_.size();
                if (i >= count) {
                    this.unknownFields.writeTo(output);
                    return;
                }

                output.writeMessage(1, (MessageLite)this.traits_.get(i));
                ++i;
            }
        }

        /**
         * Uses a for loop where writeTo uses a while loop, but both visit the same entries, so the
         * memoized size matches what writeTo emits; an empty message without unknown fields sizes
         * to 0.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for(int i = 0; i < this.traits_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, (MessageLite)this.traits_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Compares traits element by element through List.equals, so order matters: [a, b] and [b,
         * a] are unequal.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AgeAppearance)) {
                return super.equals(obj);
            } else {
                AgeAppearance other = (AgeAppearance)obj;
                if (!this.getTraitsList().equals(other.getTraitsList())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        /**
         * An empty AgeAppearance hashes from the seed, its descriptor and its unknown fields
         * alone, because field 1 is mixed in only for a non-empty list.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.getTraitsCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getTraitsList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        @Override
        public AgeAppearanceBuilder newBuilderForType() {
            return newBuilder();
        }

        public static AgeAppearanceBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static AgeAppearanceBuilder newBuilder(final AgeAppearance prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromAgeAppearance(prototype);
        }

        @Override
        public AgeAppearanceBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new AgeAppearanceBuilder() : (new AgeAppearanceBuilder()).mergeFromAgeAppearance(this);
        }

        @Override
        protected AgeAppearanceBuilder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new AgeAppearanceBuilder(parent);
        }

        public static AgeAppearance getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser parser() {
            return PARSER;
        }

        @Override
        public Parser getParserForType() {
            return PARSER;
        }

        @Override
        public AgeAppearance getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            // Default instance and parser exist before any AgeAppearanceBuilder or Concepts getter
            // can ask for them.
            DEFAULT_INSTANCE = new AgeAppearance();
            PARSER = new AbstractParser() {
                @Override
                public AgeAppearance parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new AgeAppearance(input, extensionRegistry);
                }
            };
        }

        /**
         * Builder with the same two modes as IdentityBuilder; bitField0_ bit 0 again marks a
         * privately owned traits_ list.
         */
        public static final class AgeAppearanceBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilderV3 traitsBuilder_;
            private List traits_ = Collections.emptyList();

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ConceptsProto.ageAppearanceFieldAccessorTable.ensureFieldAccessorsInitialized(AgeAppearance.class, AgeAppearanceBuilder.class);
            }

            private AgeAppearanceBuilder() {
                this.maybeForceBuilderInitialization();
            }

            private AgeAppearanceBuilder(final GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getTraitsFieldBuilder();
                }
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ConceptsProto.ageAppearanceDescriptor;
            }

            @Override
            public AgeAppearance getDefaultInstanceForType() {
                return AgeAppearance.getDefaultInstance();
            }

            @Override
            public AgeAppearance build() {
                AgeAppearance result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Leaves this builder usable after building: the frozen list is copied by
             * ensureTraitsIsMutable on the next change, so the returned AgeAppearance keeps
             * exactly the traits it was built with.
             */
            @Override
            public AgeAppearance buildPartial() {
                AgeAppearance result = new AgeAppearance(this);
                if (this.traitsBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.traits_ = Collections.unmodifiableList(this.traits_);
                        this.bitField0_ &= -2;
                    }
                    result.traits_ = this.traits_;
                } else {
                    result.traits_ = this.traitsBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            @Override
            public AgeAppearanceBuilder clone() {
                return (AgeAppearanceBuilder)super.clone();
            }

            @Override
            public AgeAppearanceBuilder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return (AgeAppearanceBuilder)super.setField(field, value);
            }

            @Override
            public AgeAppearanceBuilder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return (AgeAppearanceBuilder)super.addRepeatedField(field, value);
            }

            @Override
            public AgeAppearanceBuilder mergeFrom(final Message other) {
                if (other instanceof AgeAppearance) {
                    return this.mergeFromAgeAppearance((AgeAppearance)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merge example: a builder with an empty list merged with [x] simply points at the
             * message's list; merged again with [y], that list is copied first and becomes [x, y],
             * leaving the first message untouched.
             */
            public AgeAppearanceBuilder mergeFromAgeAppearance(final AgeAppearance other) {
                if (other == AgeAppearance.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.traitsBuilder_ == null) {
                        if (!other.traits_.isEmpty()) {
                            if (this.traits_.isEmpty()) {
                                this.traits_ = other.traits_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureTraitsIsMutable();
                                this.traits_.addAll(other.traits_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.traits_.isEmpty()) {
                        if (this.traitsBuilder_.isEmpty()) {
                            this.traitsBuilder_.dispose();
                            this.traitsBuilder_ = null;
                            this.traits_ = other.traits_;
                            this.bitField0_ &= -2;
                            this.traitsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getTraitsFieldBuilder() : null;
                        } else {
                            this.traitsBuilder_.addAllMessages(other.traits_);
                        }
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * On a truncated or malformed record, the traits read so far are merged before the
             * exception leaves, so the builder keeps partial content.
             */
            @Override
            public AgeAppearanceBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                AgeAppearance parsedMessage = null;
                try {
                    parsedMessage = (AgeAppearance)PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (final InvalidProtocolBufferException e) {
                    parsedMessage = (AgeAppearance)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFromAgeAppearance(parsedMessage);
                    }
                }

                return this;
            }

            /**
             * Sets bit 0 after copying, so bitField0_ 0 becomes 0 | 1 = 1 and the next write adds
             * directly.
             */
            private void ensureTraitsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.traits_ = new ArrayList(this.traits_);
                    this.bitField0_ |= 1;
                }

            }

            /**
             * After this call traits_ is null; list-mode code that reads traits_ must not run once
             * traitsBuilder_ is set.
             */
            private RepeatedFieldBuilderV3 getTraitsFieldBuilder() {
                if (this.traitsBuilder_ == null) {
                    this.traitsBuilder_ = new RepeatedFieldBuilderV3(this.traits_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.traits_ = null;
                }

                return this.traitsBuilder_;
            }

            @Override
            public final AgeAppearanceBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (AgeAppearanceBuilder)super.setUnknownFields(unknownFields);
            }

            @Override
            public final AgeAppearanceBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (AgeAppearanceBuilder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Third trait wrapper, held by Concepts as field 3; its code and rules follow AgeAppearance.
     */
    public static final class GenderAppearance extends GeneratedMessageV3 implements MessageOrBuilder {
        private static final GenderAppearance DEFAULT_INSTANCE;
        private static final Parser PARSER;
        private byte memoizedIsInitialized;
        private List traits_;

        private GenderAppearance(final GeneratedMessageV3.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private GenderAppearance() {
            this.memoizedIsInitialized = (byte) -1;
            this.traits_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor for the field 3 record of Concepts; end of input or an end-group tag
         * stops it.
         */
        private GenderAppearance(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 decodes as field 10 >> 3 = 1 and wire type 10 & 7 = 2, so only
                        // length-delimited field 1 data becomes a Trait; field 1 sent with another
                        // wire type, such as tag 8, falls to default and is kept as unknown.
                        case 10:
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.traits_ = new ArrayList();
                                mutable_bitField0_ |= 1;
                            }
                            this.traits_.add(input.readMessage(SharedMessagesProto.Trait.parser(), extensionRegistry));
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                // Rethrown with the half-built message so a builder's mergeFrom can still merge
                // the partial result.
                throw e.setUnfinishedMessage(this);
            } catch (final IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) != 0) {
                    this.traits_ = Collections.unmodifiableList(this.traits_);
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ConceptsProto.genderAppearanceDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ConceptsProto.genderAppearanceFieldAccessorTable.ensureFieldAccessorsInitialized(GenderAppearance.class, GenderAppearanceBuilder.class);
        }

        public List getTraitsList() {
            return this.traits_;
        }

        public int getTraitsCount() {
            return this.traits_.size();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            int i = 0;

            while(true) {
                int count = this.traits_.size();
                if (i >= count) {
                    this.unknownFields.writeTo(output);
                    return;
                }

                output.writeMessage(1, (MessageLite)this.traits_.get(i));
                ++i;
            }
        }

        /**
         * The -1 sentinel means a computed size of 0 is cached as well, unlike hashCode, whose 0
         * sentinel triggers recomputation.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for(int i = 0; i < this.traits_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, (MessageLite)this.traits_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * A GenderAppearance never equals another wrapper class with the same traits, because the
         * instanceof check fails and the inherited comparison checks descriptors.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof GenderAppearance)) {
                return super.equals(obj);
            } else {
                GenderAppearance other = (GenderAppearance)obj;
                if (!this.getTraitsList().equals(other.getTraitsList())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        /**
         * With one or more traits the hash is 29*(53*(37*(779+d)+1)+L)+u, where d, L and u are the
         * descriptor, list and unknown-field hashes, all in int arithmetic that wraps on overflow.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.getTraitsCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getTraitsList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        @Override
        public GenderAppearanceBuilder newBuilderForType() {
            return newBuilder();
        }

        public static GenderAppearanceBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GenderAppearanceBuilder newBuilder(final GenderAppearance prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromGenderAppearance(prototype);
        }

        @Override
        public GenderAppearanceBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new GenderAppearanceBuilder() : (new GenderAppearanceBuilder()).mergeFromGenderAppearance(this);
        }

        @Override
        protected GenderAppearanceBuilder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new GenderAppearanceBuilder(parent);
        }

        public static GenderAppearance getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser parser() {
            return PARSER;
        }

        @Override
        public Parser getParserForType() {
            return PARSER;
        }

        @Override
        public GenderAppearance getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new GenderAppearance();
            PARSER = new AbstractParser() {
                @Override
                public GenderAppearance parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new GenderAppearance(input, extensionRegistry);
                }
            };
        }

        /**
         * Builder for GenderAppearance; ConceptsBuilder combines two values by going through
         * GenderAppearance.newBuilder and this merge.
         */
        public static final class GenderAppearanceBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilderV3 traitsBuilder_;
            private List traits_ = Collections.emptyList();

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ConceptsProto.genderAppearanceFieldAccessorTable.ensureFieldAccessorsInitialized(GenderAppearance.class, GenderAppearanceBuilder.class);
            }

            private GenderAppearanceBuilder() {
                this.maybeForceBuilderInitialization();
            }

            private GenderAppearanceBuilder(final GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getTraitsFieldBuilder();
                }
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ConceptsProto.genderAppearanceDescriptor;
            }

            @Override
            public GenderAppearance getDefaultInstanceForType() {
                return GenderAppearance.getDefaultInstance();
            }

            @Override
            public GenderAppearance build() {
                GenderAppearance result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * The built message and the builder share one list object after this call; that works
             * because the list is wrapped unmodifiable and bit 0 is cleared, forcing a copy before
             * the builder changes it.
             */
            @Override
            public GenderAppearance buildPartial() {
                GenderAppearance result = new GenderAppearance(this);
                if (this.traitsBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.traits_ = Collections.unmodifiableList(this.traits_);
                        this.bitField0_ &= -2;
                    }

                    result.traits_ = this.traits_;
                } else {
                    result.traits_ = this.traitsBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            @Override
            public GenderAppearanceBuilder clone() {
                return (GenderAppearanceBuilder)super.clone();
            }

            @Override
            public GenderAppearanceBuilder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return (GenderAppearanceBuilder)super.setField(field, value);
            }

            @Override
            public GenderAppearanceBuilder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return (GenderAppearanceBuilder)super.addRepeatedField(field, value);
            }

            @Override
            public GenderAppearanceBuilder mergeFrom(final Message other) {
                if (other instanceof GenderAppearance) {
                    return this.mergeFromGenderAppearance((GenderAppearance)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * The identity check against the default instance skips all work, including onChanged,
             * when there is nothing to merge.
             */
            public GenderAppearanceBuilder mergeFromGenderAppearance(final GenderAppearance other) {
                if (other == GenderAppearance.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.traitsBuilder_ == null) {
                        if (!other.traits_.isEmpty()) {
                            if (this.traits_.isEmpty()) {
                                this.traits_ = other.traits_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureTraitsIsMutable();
                                this.traits_.addAll(other.traits_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.traits_.isEmpty()) {
                        if (this.traitsBuilder_.isEmpty()) {
                            this.traitsBuilder_.dispose();
                            this.traitsBuilder_ = null;
                            this.traits_ = other.traits_;
                            this.bitField0_ &= -2;
                            this.traitsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getTraitsFieldBuilder() : null;
                        } else {
                            this.traitsBuilder_.addAllMessages(other.traits_);
                        }
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            @Override
            public GenderAppearanceBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                GenderAppearance parsedMessage = null;
                try {
                    parsedMessage = (GenderAppearance)PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (final InvalidProtocolBufferException e) {
                    parsedMessage = (GenderAppearance)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFromGenderAppearance(parsedMessage);
                    }
                }

                return this;
            }

            private void ensureTraitsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.traits_ = new ArrayList(this.traits_);
                    this.bitField0_ |= 1;
                }

            }

            /**
             * Besides the list and its ownership bit, passes the parent link for children and this
             * builder's clean flag, which the field builder uses for change notification.
             */
            private RepeatedFieldBuilderV3 getTraitsFieldBuilder() {
                if (this.traitsBuilder_ == null) {
                    this.traitsBuilder_ = new RepeatedFieldBuilderV3(this.traits_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.traits_ = null;
                }

                return this.traitsBuilder_;
            }

            @Override
            public final GenderAppearanceBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (GenderAppearanceBuilder)super.setUnknownFields(unknownFields);
            }

            @Override
            public final GenderAppearanceBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (GenderAppearanceBuilder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Fourth trait wrapper, held by Concepts as field 4, with the same layout as the other three.
     */
    public static final class MulticulturalAppearance extends GeneratedMessageV3 implements MessageOrBuilder {
        private static final MulticulturalAppearance DEFAULT_INSTANCE;
        private static final Parser PARSER;
        private byte memoizedIsInitialized;
        private List traits_;

        private MulticulturalAppearance(final GeneratedMessageV3.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private MulticulturalAppearance() {
            this.memoizedIsInitialized = (byte) -1;
            this.traits_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Stream constructor; a malformed Trait record surfaces from readMessage as
         * InvalidProtocolBufferException, and the traits read before it stay in the partial
         * message.
         */
        private MulticulturalAppearance(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.traits_ = new ArrayList();
                                mutable_bitField0_ |= 1;
                            }
                            this.traits_.add(input.readMessage(SharedMessagesProto.Trait.parser(), extensionRegistry));
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (final IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) != 0) {
                    this.traits_ = Collections.unmodifiableList(this.traits_);
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ConceptsProto.multiculturalAppearanceDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ConceptsProto.multiculturalAppearanceFieldAccessorTable.ensureFieldAccessorsInitialized(MulticulturalAppearance.class, MulticulturalAppearanceBuilder.class);
        }

        public List getTraitsList() {
            return this.traits_;
        }

        public int getTraitsCount() {
            return this.traits_.size();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            int i = 0;

            while(true) {
                int count = this.traits_.size();
                if (i >= count) {
                    this.unknownFields.writeTo(output);
                    return;
                }

                output.writeMessage(1, (MessageLite)this.traits_.get(i));
                ++i;
            }
        }

        /**
         * Sum of the per-trait sizes plus the unknown fields; for an empty list this is just the
         * unknown-field size.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for(int i = 0; i < this.traits_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, (MessageLite)this.traits_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof MulticulturalAppearance)) {
                return super.equals(obj);
            } else {
                MulticulturalAppearance other = (MulticulturalAppearance)obj;
                if (!this.getTraitsList().equals(other.getTraitsList())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.getTraitsCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getTraitsList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        @Override
        public MulticulturalAppearanceBuilder newBuilderForType() {
            return newBuilder();
        }

        public static MulticulturalAppearanceBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static MulticulturalAppearanceBuilder newBuilder(final MulticulturalAppearance prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromMulticulturalAppearance(prototype);
        }

        /**
         * Turning a non-default message back into a builder merges it, so the builder starts out
         * sharing the message's immutable list until its first change.
         */
        @Override
        public MulticulturalAppearanceBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new MulticulturalAppearanceBuilder() : (new MulticulturalAppearanceBuilder()).mergeFromMulticulturalAppearance(this);
        }

        @Override
        protected MulticulturalAppearanceBuilder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new MulticulturalAppearanceBuilder(parent);
        }

        public static MulticulturalAppearance getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser parser() {
            return PARSER;
        }

        @Override
        public Parser getParserForType() {
            return PARSER;
        }

        @Override
        public MulticulturalAppearance getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new MulticulturalAppearance();
            PARSER = new AbstractParser() {
                @Override
                public MulticulturalAppearance parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new MulticulturalAppearance(input, extensionRegistry);
                }
            };
        }

        /**
         * Builder for MulticulturalAppearance, following the other three wrapper builders.
         */
        public static final class MulticulturalAppearanceBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilderV3 traitsBuilder_;
            private List traits_ = Collections.emptyList();

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ConceptsProto.multiculturalAppearanceFieldAccessorTable.ensureFieldAccessorsInitialized(MulticulturalAppearance.class, MulticulturalAppearanceBuilder.class);
            }

            private MulticulturalAppearanceBuilder() {
                this.maybeForceBuilderInitialization();
            }

            private MulticulturalAppearanceBuilder(final GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getTraitsFieldBuilder();
                }
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ConceptsProto.multiculturalAppearanceDescriptor;
            }

            @Override
            public MulticulturalAppearance getDefaultInstanceForType() {
                return MulticulturalAppearance.getDefaultInstance();
            }

            @Override
            public MulticulturalAppearance build() {
                MulticulturalAppearance result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * The result is created first and its traits_ assigned afterwards, because the builder
             * constructor leaves traits_ unset until this step.
             */
            @Override
            public MulticulturalAppearance buildPartial() {
                MulticulturalAppearance result = new MulticulturalAppearance(this);
                if (this.traitsBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.traits_ = Collections.unmodifiableList(this.traits_);
                        this.bitField0_ &= -2;
                    }

                    result.traits_ = this.traits_;
                } else {
                    result.traits_ = this.traitsBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            @Override
            public MulticulturalAppearanceBuilder clone() {
                return (MulticulturalAppearanceBuilder)super.clone();
            }

            @Override
            public MulticulturalAppearanceBuilder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return (MulticulturalAppearanceBuilder)super.setField(field, value);
            }

            @Override
            public MulticulturalAppearanceBuilder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return (MulticulturalAppearanceBuilder)super.addRepeatedField(field, value);
            }

            @Override
            public MulticulturalAppearanceBuilder mergeFrom(final Message other) {
                if (other instanceof MulticulturalAppearance) {
                    return this.mergeFromMulticulturalAppearance((MulticulturalAppearance)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Unknown fields from other are merged even when it carries no traits.
             */
            public MulticulturalAppearanceBuilder mergeFromMulticulturalAppearance(final MulticulturalAppearance other) {
                if (other == MulticulturalAppearance.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.traitsBuilder_ == null) {
                        if (!other.traits_.isEmpty()) {
                            if (this.traits_.isEmpty()) {
                                this.traits_ = other.traits_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureTraitsIsMutable();
                                this.traits_.addAll(other.traits_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.traits_.isEmpty()) {
                        if (this.traitsBuilder_.isEmpty()) {
                            this.traitsBuilder_.dispose();
                            this.traitsBuilder_ = null;
                            this.traits_ = other.traits_;
                            this.bitField0_ &= -2;
                            this.traitsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getTraitsFieldBuilder() : null;
                        } else {
                            this.traitsBuilder_.addAllMessages(other.traits_);
                        }
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            @Override
            public MulticulturalAppearanceBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                MulticulturalAppearance parsedMessage = null;
                try {
                    parsedMessage = (MulticulturalAppearance)PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (final InvalidProtocolBufferException e) {
                    parsedMessage = (MulticulturalAppearance)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFromMulticulturalAppearance(parsedMessage);
                    }
                }

                return this;
            }

            private void ensureTraitsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.traits_ = new ArrayList(this.traits_);
                    this.bitField0_ |= 1;
                }

            }

            private RepeatedFieldBuilderV3 getTraitsFieldBuilder() {
                if (this.traitsBuilder_ == null) {
                    this.traitsBuilder_ = new RepeatedFieldBuilderV3(this.traits_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.traits_ = null;
                }

                return this.traitsBuilder_;
            }

            @Override
            public final MulticulturalAppearanceBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (MulticulturalAppearanceBuilder)super.setUnknownFields(unknownFields);
            }

            @Override
            public final MulticulturalAppearanceBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (MulticulturalAppearanceBuilder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Top-level message with four optional sub-messages at fields 1 to 4. A null field means
     * absent, which the has methods report and the getters hide by returning that type's default
     * instance.
     */
    public static final class Concepts extends GeneratedMessageV3 implements MessageOrBuilder {
        private static final Concepts DEFAULT_INSTANCE;
        private static final Parser PARSER;
        private byte memoizedIsInitialized;
        /**
         * Null until set by parsing or buildPartial; presence is tracked by nullness rather than
         * by a bit field.
         */
        private Identity identity_;
        private AgeAppearance ageAppearance_;
        private GenderAppearance genderAppearance_;
        private MulticulturalAppearance multiculturalAppearance_;

        private Concepts(final GeneratedMessageV3.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Leaves all four fields null, so the default Concepts has none of them present.
         */
        private Concepts() {
            this.memoizedIsInitialized = (byte) -1;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Stream constructor: each known field tag delegates to that sub-message's parser, and
         * unrecognised tags are kept as unknown data.
         */
        private Concepts(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                        // Tag 10 is field 1 (Identity). If an Identity already appeared earlier in
                        // the stream, the new record is merged into the old one, so two records
                        // with traits [a] and [b] give one Identity with [a, b]; a first
                        // occurrence is kept as parsed.
                        case 10: {
                            Identity.IdentityBuilder subBuilder = null;
                            if (this.identity_ != null) {
                                subBuilder = this.identity_.toBuilder();
                            }
                            this.identity_ = (Identity)input.readMessage(Identity.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromIdentity(this.identity_);
                                // buildPartial skips the isInitialized check, leaving that to
                                // whoever builds the outer message.
                                this.identity_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // Tag 18 = 2 << 3 | 2, the AgeAppearance record, handled with the same
                        // merge-on-repeat rule.
                        case 18: {
                            AgeAppearance.AgeAppearanceBuilder subBuilder = null;
                            if (this.ageAppearance_ != null) {
                                subBuilder = this.ageAppearance_.toBuilder();
                            }
                            this.ageAppearance_ = (AgeAppearance)input.readMessage(AgeAppearance.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromAgeAppearance(this.ageAppearance_);
                                this.ageAppearance_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // Tag 26 = 3 << 3 | 2 for GenderAppearance.
                        case 26: {
                            GenderAppearance.GenderAppearanceBuilder subBuilder = null;
                            if (this.genderAppearance_ != null) {
                                subBuilder = this.genderAppearance_.toBuilder();
                            }
                            this.genderAppearance_ = (GenderAppearance)input.readMessage(GenderAppearance.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromGenderAppearance(this.genderAppearance_);
                                this.genderAppearance_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // Tag 34 = 4 << 3 | 2 for MulticulturalAppearance.
                        case 34: {
                            MulticulturalAppearance.MulticulturalAppearanceBuilder subBuilder = null;
                            if (this.multiculturalAppearance_ != null) {
                                subBuilder = this.multiculturalAppearance_.toBuilder();
                            }
                            this.multiculturalAppearance_ = (MulticulturalAppearance)input.readMessage(MulticulturalAppearance.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromMulticulturalAppearance(this.multiculturalAppearance_);
                                this.multiculturalAppearance_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                // Sub-messages finished before the failure are visible in the attached partial
                // Concepts.
                throw e.setUnfinishedMessage(this);
            } catch (final IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // No list needs freezing here; only unknown fields are finalised, on success or
                // failure.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ConceptsProto.conceptsDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ConceptsProto.conceptsFieldAccessorTable.ensureFieldAccessorsInitialized(Concepts.class, ConceptsBuilder.class);
        }

        /**
         * Presence test: true even when the Identity holds no traits, as long as a record for it
         * was read or a value was set.
         */
        public boolean hasIdentity() {
            return this.identity_ != null;
        }

        /**
         * Never returns null: an absent field reads as Identity's shared default instance.
         */
        public Identity getIdentity() {
            return this.identity_ == null ? Identity.getDefaultInstance() : this.identity_;
        }

        public boolean hasAgeAppearance() {
            return this.ageAppearance_ != null;
        }

        public AgeAppearance getAgeAppearance() {
            return this.ageAppearance_ == null ? AgeAppearance.getDefaultInstance() : this.ageAppearance_;
        }

        public boolean hasGenderAppearance() {
            return this.genderAppearance_ != null;
        }

        public GenderAppearance getGenderAppearance() {
            return this.genderAppearance_ == null ? GenderAppearance.getDefaultInstance() : this.genderAppearance_;
        }

        public boolean hasMulticulturalAppearance() {
            return this.multiculturalAppearance_ != null;
        }

        public MulticulturalAppearance getMulticulturalAppearance() {
            return this.multiculturalAppearance_ == null ? MulticulturalAppearance.getDefaultInstance() : this.multiculturalAppearance_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only present fields, in field-number order 1 to 4, then unknown fields. An absent
         * field produces no bytes, while a present but empty sub-message still writes its tag and
         * a zero length.
         */
        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            if (this.identity_ != null) {
                output.writeMessage(1, this.getIdentity());
            }

            if (this.ageAppearance_ != null) {
                output.writeMessage(2, this.getAgeAppearance());
            }

            if (this.genderAppearance_ != null) {
                output.writeMessage(3, this.getGenderAppearance());
            }

            if (this.multiculturalAppearance_ != null) {
                output.writeMessage(4, this.getMulticulturalAppearance());
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * Must count exactly what writeTo writes; with only an empty Identity present this is
         * computeMessageSize(1, empty) = 1 tag byte + 1 length byte = 2.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.identity_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getIdentity());
                }

                if (this.ageAppearance_ != null) {
                    size += CodedOutputStream.computeMessageSize(2, this.getAgeAppearance());
                }

                if (this.genderAppearance_ != null) {
                    size += CodedOutputStream.computeMessageSize(3, this.getGenderAppearance());
                }

                if (this.multiculturalAppearance_ != null) {
                    size += CodedOutputStream.computeMessageSize(4, this.getMulticulturalAppearance());
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Compares presence before content for each field, so an absent Identity and a present
         * empty one are unequal even though getIdentity returns equal empty values for both.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Concepts)) {
                return super.equals(obj);
            } else {
                Concepts other = (Concepts)obj;
                if (this.hasIdentity() != other.hasIdentity()) {
                    return false;
                } else if (this.hasIdentity() && !this.getIdentity().equals(other.getIdentity())) {
                    return false;
                } else if (this.hasAgeAppearance() != other.hasAgeAppearance()) {
                    return false;
                } else if (this.hasAgeAppearance() && !this.getAgeAppearance().equals(other.getAgeAppearance())) {
                    return false;
                } else if (this.hasGenderAppearance() != other.hasGenderAppearance()) {
                    return false;
                } else if (this.hasGenderAppearance() && !this.getGenderAppearance().equals(other.getGenderAppearance())) {
                    return false;
                } else if (this.hasMulticulturalAppearance() != other.hasMulticulturalAppearance()) {
                    return false;
                } else if (this.hasMulticulturalAppearance() && !this.getMulticulturalAppearance().equals(other.getMulticulturalAppearance())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        /**
         * Each present field mixes in its field number via 37*hash + n and then its value via
         * 53*hash; absent fields add nothing, in line with the presence checks in equals.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.hasIdentity()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getIdentity().hashCode();
                }

                if (this.hasAgeAppearance()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getAgeAppearance().hashCode();
                }

                if (this.hasGenderAppearance()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getGenderAppearance().hashCode();
                }

                if (this.hasMulticulturalAppearance()) {
                    hash = 37 * hash + 4;
                    hash = 53 * hash + this.getMulticulturalAppearance().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        @Override
        public ConceptsBuilder newBuilderForType() {
            return newBuilder();
        }

        public static ConceptsBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ConceptsBuilder newBuilder(final Concepts prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromConcepts(prototype);
        }

        /**
         * The default instance gets a blank builder; otherwise each present field is merged into a
         * new builder.
         */
        @Override
        public ConceptsBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new ConceptsBuilder() : (new ConceptsBuilder()).mergeFromConcepts(this);
        }

        @Override
        protected ConceptsBuilder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new ConceptsBuilder(parent);
        }

        public static Concepts getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser parser() {
            return PARSER;
        }

        @Override
        public Parser getParserForType() {
            return PARSER;
        }

        @Override
        public Concepts getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new Concepts();
            PARSER = new AbstractParser() {
                @Override
                public Concepts parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Concepts(input, extensionRegistry);
                }
            };
        }

        /**
         * Builder keeping each sub-message either as a plain value field or behind a
         * SingleFieldBuilderV3; buildPartial and the merge methods check the field builder first
         * and use the plain value when it is null.
         */
        public static final class ConceptsBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
            private SingleFieldBuilderV3 identityBuilder_;
            private Identity identity_;
            private SingleFieldBuilderV3 ageAppearanceBuilder_;
            private AgeAppearance ageAppearance_;
            private SingleFieldBuilderV3 genderAppearanceBuilder_;
            private GenderAppearance genderAppearance_;
            private SingleFieldBuilderV3 multiculturalAppearanceBuilder_;
            private MulticulturalAppearance multiculturalAppearance_;

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ConceptsProto.conceptsFieldAccessorTable.ensureFieldAccessorsInitialized(Concepts.class, ConceptsBuilder.class);
            }

            /**
             * All four values start null, meaning absent.
             */
            private ConceptsBuilder() {
                this.identity_ = null;
                this.ageAppearance_ = null;
                this.genderAppearance_ = null;
                this.multiculturalAppearance_ = null;
                this.maybeForceBuilderInitialization();
            }

            private ConceptsBuilder(final GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.identity_ = null;
                this.ageAppearance_ = null;
                this.genderAppearance_ = null;
                this.multiculturalAppearance_ = null;
                this.maybeForceBuilderInitialization();
            }

            /**
             * Empty: unlike the wrapper builders, nothing is created up front even under
             * alwaysUseFieldBuilders.
             */
            private void maybeForceBuilderInitialization() {
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ConceptsProto.conceptsDescriptor;
            }

            @Override
            public Concepts getDefaultInstanceForType() {
                return Concepts.getDefaultInstance();
            }

            @Override
            public Concepts build() {
                Concepts result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies each sub-message reference into the result, or builds it from its field
             * builder when one holds that field; a null reference carries absence through to the
             * message.
             */
            @Override
            public Concepts buildPartial() {
                Concepts result = new Concepts(this);
                if (this.identityBuilder_ == null) {
                    result.identity_ = this.identity_;
                } else {
                    result.identity_ = (Identity)this.identityBuilder_.build();
                }

                if (this.ageAppearanceBuilder_ == null) {
                    result.ageAppearance_ = this.ageAppearance_;
                } else {
                    result.ageAppearance_ = (AgeAppearance)this.ageAppearanceBuilder_.build();
                }

                if (this.genderAppearanceBuilder_ == null) {
                    result.genderAppearance_ = this.genderAppearance_;
                } else {
                    result.genderAppearance_ = (GenderAppearance)this.genderAppearanceBuilder_.build();
                }

                if (this.multiculturalAppearanceBuilder_ == null) {
                    result.multiculturalAppearance_ = this.multiculturalAppearance_;
                } else {
                    result.multiculturalAppearance_ = (MulticulturalAppearance)this.multiculturalAppearanceBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            @Override
            public ConceptsBuilder clone() {
                return (ConceptsBuilder)super.clone();
            }

            @Override
            public ConceptsBuilder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return (ConceptsBuilder)super.setField(field, value);
            }

            @Override
            public ConceptsBuilder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return (ConceptsBuilder)super.addRepeatedField(field, value);
            }

            @Override
            public ConceptsBuilder mergeFrom(final Message other) {
                if (other instanceof Concepts) {
                    return this.mergeFromConcepts((Concepts)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges only fields present in other; absent ones leave this builder's values as they
             * were. If this builder has Identity [a] and other has only Identity [b], the result
             * holds Identity [a, b] with the other three fields unchanged.
             */
            public ConceptsBuilder mergeFromConcepts(final Concepts other) {
                if (other == Concepts.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasIdentity()) {
                        this.mergeIdentity(other.getIdentity());
                    }

                    if (other.hasAgeAppearance()) {
                        this.mergeAgeAppearance(other.getAgeAppearance());
                    }

                    if (other.hasGenderAppearance()) {
                        this.mergeGenderAppearance(other.getGenderAppearance());
                    }

                    if (other.hasMulticulturalAppearance()) {
                        this.mergeMulticulturalAppearance(other.getMulticulturalAppearance());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Like the wrapper builders, merges a partial Concepts before rethrowing, so
             * sub-messages read before a failure are kept.
             */
            @Override
            public ConceptsBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                Concepts parsedMessage = null;
                try {
                    parsedMessage = (Concepts)PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (final InvalidProtocolBufferException e) {
                    parsedMessage = (Concepts)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFromConcepts(parsedMessage);
                    }
                }

                return this;
            }

            /**
             * When no Identity is held yet, value is adopted by reference; otherwise a new
             * Identity is built from the current one with value's traits appended, and it replaces
             * the old reference.
             */
            public ConceptsBuilder mergeIdentity(final Identity value) {
                if (this.identityBuilder_ == null) {
                    if (this.identity_ != null) {
                        this.identity_ = Identity.newBuilder(this.identity_).mergeFromIdentity(value).buildPartial();
                    } else {
                        this.identity_ = value;
                    }

                    this.onChanged();
                } else {
                    this.identityBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Same adopt-or-merge rule for field 2: merging [p] and then [q] into an empty builder
             * yields an AgeAppearance with [p, q].
             */
            public ConceptsBuilder mergeAgeAppearance(final AgeAppearance value) {
                if (this.ageAppearanceBuilder_ == null) {
                    if (this.ageAppearance_ != null) {
                        this.ageAppearance_ = AgeAppearance.newBuilder(this.ageAppearance_).mergeFromAgeAppearance(value).buildPartial();
                    } else {
                        this.ageAppearance_ = value;
                    }

                    this.onChanged();
                } else {
                    this.ageAppearanceBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Field 3 merge; the existing GenderAppearance is not changed in place, a new one is
             * built through its own builder and replaces the reference.
             */
            public ConceptsBuilder mergeGenderAppearance(final GenderAppearance value) {
                if (this.genderAppearanceBuilder_ == null) {
                    if (this.genderAppearance_ != null) {
                        this.genderAppearance_ = GenderAppearance.newBuilder(this.genderAppearance_).mergeFromGenderAppearance(value).buildPartial();
                    } else {
                        this.genderAppearance_ = value;
                    }

                    this.onChanged();
                } else {
                    this.genderAppearanceBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Field 4 merge; when a field builder is present the value is merged there instead,
             * and this method makes no onChanged call in that branch.
             */
            public ConceptsBuilder mergeMulticulturalAppearance(final MulticulturalAppearance value) {
                if (this.multiculturalAppearanceBuilder_ == null) {
                    if (this.multiculturalAppearance_ != null) {
                        this.multiculturalAppearance_ = MulticulturalAppearance.newBuilder(this.multiculturalAppearance_).mergeFromMulticulturalAppearance(value).buildPartial();
                    } else {
                        this.multiculturalAppearance_ = value;
                    }

                    this.onChanged();
                } else {
                    this.multiculturalAppearanceBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Typed overrides of the unknown-field setters so that calls chain as ConceptsBuilder.
             */
            @Override
            public final ConceptsBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (ConceptsBuilder)super.setUnknownFields(unknownFields);
            }

            @Override
            public final ConceptsBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (ConceptsBuilder)super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
