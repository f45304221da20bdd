/*
 * Defines an immutable event message with four text fields and a numeric event type, together with
 * its builder, its parser and the enum of event kinds. Bytes come in through the private parsing
 * constructor, which both the shared parser and Builder.K use. Values go out through t(), which
 * writes only fields that differ from their defaults, while p() computes and caches the matching
 * byte size. Each text field holds either a String or its byte form, and the getters convert it on
 * demand and cache the converted form back in the field. The outer class's static initializer
 * builds the descriptor and accessor table that getDescriptor(), Q(), d() and d0() return.
 */
package app.messages;

import Q1.D_2;
import Q1.G_2;
import Q1.H_2;
import Q1.S_2;
import Q1.T_2;
import Q1.V_2;
import Q1.Z_2;
import Q1.b0_2;
import Q1.r0_2;
import Q1.v_2;
import Q1.x_2;

import java.io.IOException;

/**
 * Holder for the Event message type, its EventType enum and the static descriptor state they
 * share; it has no instance members of its own.
 */
public abstract class EventProto {

    /**
     * Every field is set either by the parsing constructor or by Builder.i(), and the cached size
     * and hash values rely on the fields not changing afterwards.
     */
    public static final class Event extends D_2 implements V_2 {
        /**
         * Used by Builder.i(), which assigns the field values right after this call returns.
         */
        private Event(D_2.b_2 builder) {
            super(builder);
        }

        /**
         * Builds the all-default state: empty strings and event type 0, which t() and p() leave
         * out and mergeEvent treats as nothing to copy.
         */
        private Event() {
            this.endUserId_ = "";
            this.sessionId_ = "";
            this.eventType_ = 0;
            this.outputId_ = "";
            this.searchId_ = "";
        }

        public static Event getDefaultInstance() {
            return defaultInstance;
        }

        public static final Q1.o_2.b_2 getDescriptor() {
            return EventProto.descriptor;
        }

        public static Z_2 parser() {
            return parser;
        }

        /**
         * Reads fields until a zero tag or until X returns false; a null extension registry is
         * rejected with NullPointerException before any byte is read.
         */
        private Event(Q1.l_2 input, x_2 extensionRegistry) throws H_2 {
            // Starting from the defaults means a field missing from the input keeps its empty or
            // zero value, and a field that appears twice keeps the last value read.
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Tags the loop does not recognise are passed to X together with this builder, which
            // becomes p_3 in the finally block.
            r0_2.b_2 unknownBuilder = r0_2.y();
            try {
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.D();
                        // Each tag is the field number times 8 plus a wire type: 10 is field 1 and
                        // 18 is field 2 as length-delimited text, 24 is field 3 as a varint, and
                        // 34 and 42 are fields 4 and 5, matching the numbers t() writes.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.endUserId_ = input.C();
                        } else if (tag == 18) {
                            this.sessionId_ = input.C();
                        } else if (tag == 24) {
                            this.eventType_ = input.n();
                        } else if (tag == 34) {
                            this.outputId_ = input.C();
                        } else if (tag == 42) {
                            this.searchId_ = input.C();
                        } else if (!X(input, unknownBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (H_2 e) {
                        // Both error paths rethrow as H_2 built with i(this), so callers handle a
                        // single exception type.
                        throw e.i(this);
                    } catch (IOException e2) {
                        throw new H_2(e2).i(this);
                    }
                }
            } finally {
                // Runs even when parsing fails, so the partly filled message already has its
                // unknown fields set and T() called before the exception leaves.
                this.p_3 = unknownBuilder.build();
                T();
            }
        }

        /**
         * Builders start from the default instance, so a new builder has every field empty or
         * zero.
         */
        public static Builder newBuilder() {
            return defaultInstance.c();
        }

        /**
         * Because mergeEvent copies only non-default fields, an all-default prototype yields a
         * builder identical to an empty one.
         */
        public static Builder newBuilder(Event prototype) {
            return defaultInstance.c().mergeEvent(prototype);
        }

        @Override
        public Builder u() {
            return newBuilder();
        }

        @Override
        protected Builder U(D_2.c_2 parent) {
            return new Builder(parent);
        }

        @Override
        public Builder c() {
            // The default instance has nothing to copy, so the merge is skipped.
            if (this == defaultInstance) {
                return new Builder();
            }
            return new Builder().mergeEvent(this);
        }

        @Override
        protected D_2.f_2 Q() {
            return EventProto.fieldAccessorTable.e(Event.class, Builder.class);
        }

        @Override
        public Z_2 x() {
            return parser;
        }

        @Override
        public final r0_2 r() {
            return this.p_3;
        }

        @Override
        public final boolean z() {
            // Three-state cache: -1 not yet checked, 0 known false, 1 known true; only 1 is ever
            // stored here, so the first call stores it and every call returns true.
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
         * When the field holds the byte form, the String from G() is stored back, so later calls
         * skip the conversion; the Bytes getter does the reverse, so the field's form follows
         * whichever getter ran last.
         */
        public String getEndUserId() {
            Object ref = this.endUserId_;
            if (!(ref instanceof String)) {
                String s = ((Q1.j_2) ref).G();
                this.endUserId_ = s;
                return s;
            }
            return (String) ref;
        }

        /**
         * Caches the byte form in the field; t() and p() call this for their emptiness tests, so
         * after serializing, every text field holds its byte form.
         */
        public Q1.j_2 getEndUserIdBytes() {
            Object ref = this.endUserId_;
            if (ref instanceof String) {
                Q1.j_2 b = Q1.j_2.n((String) ref);
                this.endUserId_ = b;
                return b;
            }
            return (Q1.j_2) ref;
        }

        public String getSessionId() {
            Object ref = this.sessionId_;
            if (!(ref instanceof String)) {
                String s = ((Q1.j_2) ref).G();
                this.sessionId_ = s;
                return s;
            }
            return (String) ref;
        }

        public Q1.j_2 getSessionIdBytes() {
            Object ref = this.sessionId_;
            if (ref instanceof String) {
                Q1.j_2 b = Q1.j_2.n((String) ref);
                this.sessionId_ = b;
                return b;
            }
            return (Q1.j_2) ref;
        }

        /**
         * Returns the stored number as read or set, without checking it against EventType.
         */
        public int getEventTypeValue() {
            return this.eventType_;
        }

        public String getOutputId() {
            Object ref = this.outputId_;
            if (!(ref instanceof String)) {
                String s = ((Q1.j_2) ref).G();
                this.outputId_ = s;
                return s;
            }
            return (String) ref;
        }

        public Q1.j_2 getOutputIdBytes() {
            Object ref = this.outputId_;
            if (ref instanceof String) {
                Q1.j_2 b = Q1.j_2.n((String) ref);
                this.outputId_ = b;
                return b;
            }
            return (Q1.j_2) ref;
        }

        public String getSearchId() {
            Object ref = this.searchId_;
            if (!(ref instanceof String)) {
                String s = ((Q1.j_2) ref).G();
                this.searchId_ = s;
                return s;
            }
            return (String) ref;
        }

        public Q1.j_2 getSearchIdBytes() {
            Object ref = this.searchId_;
            if (ref instanceof String) {
                Q1.j_2 b = Q1.j_2.n((String) ref);
                this.searchId_ = b;
                return b;
            }
            return (Q1.j_2) ref;
        }

        @Override
        public void t(Q1.m_2 output) throws Q1.m_2.c_2 {
            // Fields are written in field-number order and only when they differ from the default,
            // so an all-default message writes only its unknown fields; the raw field object,
            // String or byte form, is passed to a0.
            if (!getEndUserIdBytes().isEmpty()) {
                D_2.a0(output, 1, this.endUserId_);
            }
            if (!getSessionIdBytes().isEmpty()) {
                D_2.a0(output, 2, this.sessionId_);
            }
            // undefined.b() is 0, so event type 0 is left out of the output.
            if (this.eventType_ != EventType.undefined.b()) {
                output.i0(3, this.eventType_);
            }
            if (!getOutputIdBytes().isEmpty()) {
                D_2.a0(output, 4, this.outputId_);
            }
            if (!getSearchIdBytes().isEmpty()) {
                D_2.a0(output, 5, this.searchId_);
            }
            this.p_3.t(output);
        }

        @Override
        public int p() {
            // Any value other than -1 in m is taken as the cached size; the first call stores it,
            // which relies on the message not changing.
            int memoized = this.m;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            // Each check mirrors the matching one in t(), so the size counts exactly the fields
            // t() writes, plus the unknown fields at the end.
            if (!getEndUserIdBytes().isEmpty()) {
                size = 0 + D_2.K(1, this.endUserId_);
            }
            if (!getSessionIdBytes().isEmpty()) {
                size += D_2.K(2, this.sessionId_);
            }
            if (this.eventType_ != EventType.undefined.b()) {
                size += Q1.m_2.k(3, this.eventType_);
            }
            if (!getOutputIdBytes().isEmpty()) {
                size += D_2.K(4, this.outputId_);
            }
            if (!getSearchIdBytes().isEmpty()) {
                size += D_2.K(5, this.searchId_);
            }
            size += this.p_3.p();
            this.m = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            // Text fields are compared through the String getters, so two messages are equal
            // whatever form each holds its fields in; unknown fields must match as well, and
            // non-Event objects fall to super.equals.
            if (obj != this) {
                if (obj instanceof Event) {
                    Event event = (Event) obj;
                    return getEndUserId().equals(event.getEndUserId()) && getSessionId().equals(event.getSessionId()) && this.eventType_ == event.eventType_ && getOutputId().equals(event.getOutputId()) && getSearchId().equals(event.getSearchId()) && this.p_3.equals(event.p_3);
                }
                return super.equals(obj);
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Zero means not yet computed, so a message whose hash comes out as exactly 0 is
            // recomputed on every call.
            int memoized = this.b_5;
            if (memoized != 0) {
                return memoized;
            }
            // Starting from 779 plus the descriptor hash, each field multiplies the running value
            // by 37 and adds its field number, then multiplies by 53 and adds the field's hash;
            // e.g. with descriptor hash d, after field 1 the value is ((779 + d) * 37 + 1) * 53 +
            // endUserId hash, and the event type adds its raw number.
            int hashCode = ((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getEndUserId().hashCode()) * 37) + 2) * 53) + getSessionId().hashCode()) * 37) + 3) * 53) + this.eventType_) * 37) + 4) * 53) + getOutputId().hashCode();
            // The unknown fields enter last with a factor of 29, and the result is cached in b_5.
            int hash = (((((hashCode * 37) + 5) * 53) + getSearchId().hashCode()) * 29) + this.p_3.hashCode();
            this.b_5 = hash;
            return hash;
        }

        @Override
        public Event h() {
            return defaultInstance;
        }

        /**
         * Shared all-default instance; c(), mergeEvent and the builders compare against it by
         * identity.
         */
        private static final Event defaultInstance = new Event();
        /**
         * Each parse creates a fresh Event through the private parsing constructor.
         */
        private static final Z_2 parser = new Q1.c_2() {
            @Override
            public Event e(Q1.l_2 input, x_2 extensionRegistry) throws H_2 {
                return new Event(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Holds either a String or its byte form; volatile, so a form written by one thread's
         * getter is visible to other threads.
         */
        private volatile Object endUserId_ = "";
        private volatile Object sessionId_ = "";
        private int eventType_ = 0;
        private volatile Object outputId_ = "";
        private volatile Object searchId_ = "";

        /**
         * Mutable counterpart of Event: setters and merges change its fields, i() copies them into
         * a new Event, and build() adds the z() check.
         */
        public static final class Builder extends D_2.b_2 implements V_2 {
            private Object endUserId_ = "";
            private Object outputId_ = "";
            private Object searchId_ = "";
            private int eventType_ = 0;
            private Object sessionId_ = "";

            private Builder() {
                initFieldBuilders();
            }

            private Builder(D_2.c_2 parent) {
                super(parent);
                initFieldBuilders();
            }

            private void initFieldBuilders() {
                if (D_2.r) {
                }
            }

            @Override
            public Q1.o_2.b_2 d() {
                return EventProto.descriptor;
            }

            @Override
            protected D_2.f_2 d0() {
                return EventProto.fieldAccessorTable.e(Event.class, Builder.class);
            }

            @Override
            public D_2.b_2 l0(r0_2 unknownFields) {
                return A(unknownFields);
            }

            @Override
            public Builder a(Q1.o_2.g_2 field, Object value) {
                return (Builder) super.Y(field, value);
            }

            @Override
            public Builder clone() {
                return (Builder) super.Z();
            }

            @Override
            public Event h() {
                return Event.getDefaultInstance();
            }

            @Override
            public Event build() {
                Event result = i();
                if (result.z()) {
                    return result;
                }
                throw Q1.a_2.a_3.W(result);
            }

            @Override
            public Event i() {
                // Field objects are copied as they are, String or byte form, so the built message
                // and this builder share the same objects.
                Event result = new Event(this);
                result.endUserId_ = this.endUserId_;
                result.sessionId_ = this.sessionId_;
                result.eventType_ = this.eventType_;
                result.outputId_ = this.outputId_;
                result.searchId_ = this.searchId_;
                i0();
                return result;
            }

            @Override
            public T_2.a_2 s(Q1.l_2 input, x_2 extensionRegistry) {
                return K(input, extensionRegistry);
            }

            @Override
            public Builder v(S_2 other) {
                // Another Event merges through the field rules of mergeEvent; any other message
                // type goes to the superclass merge.
                if (other instanceof Event) {
                    return mergeEvent((Event) other);
                }
                super.v(other);
                return this;
            }

            public Builder mergeEvent(Event other) {
                // Merging the default instance returns at once without calling j0().
                if (other == Event.getDefaultInstance()) {
                    return this;
                }
                // Only non-empty text fields and a non-zero event type overwrite this builder's
                // values, so a merge never clears a field; e.g. merging an Event with only
                // sessionId "s2" into a builder holding endUserId "u1" and sessionId "s1" leaves
                // "u1" and "s2".
                if (!other.getEndUserId().isEmpty()) {
                    this.endUserId_ = other.endUserId_;
                    j0();
                }
                if (!other.getSessionId().isEmpty()) {
                    this.sessionId_ = other.sessionId_;
                    j0();
                }
                if (other.eventType_ != 0) {
                    setEventTypeValue(other.getEventTypeValue());
                }
                if (!other.getOutputId().isEmpty()) {
                    this.outputId_ = other.outputId_;
                    j0();
                }
                if (!other.getSearchId().isEmpty()) {
                    this.searchId_ = other.searchId_;
                    j0();
                }
                // Unknown fields from other go through U on every non-default merge, even when no
                // known field changed.
                U(other.p_3);
                j0();
                return this;
            }

            @Override
            public final Builder U(r0_2 unknownFields) {
                return (Builder) super.h0(unknownFields);
            }

            /**
             * Stores any int, including numbers with no EventType constant.
             */
            public Builder setEventTypeValue(int value) {
                this.eventType_ = value;
                j0();
                return this;
            }

            @Override
            public Builder g(Q1.o_2.g_2 field, Object value) {
                return (Builder) super.k0(field, value);
            }

            @Override
            public final Builder A(r0_2 unknownFields) {
                return (Builder) super.m0(unknownFields);
            }

            @Override
            public Builder K(Q1.l_2 input, x_2 extensionRegistry) {
                // Parses a whole message and merges it in the finally block, so fields read before
                // a parse error are still merged before the error propagates.
                try {
                    Event actual = null;
                    try {
                        actual = (Event) Event.parser.e(input, extensionRegistry);
                    } catch (H_2 e) {
                        // keep whatever was parsed before the failure
                        actual = (Event) e.a();
                        // The outer catch passes this exception, like any other Throwable, on
                        // through rethrowUnchecked.
                        throw e.k();
                    } finally {
                        if (actual != null) {
                            mergeEvent(actual);
                        }
                    }
                    return this;
                } catch (Throwable th) {
                    throw rethrowUnchecked(th);
                }
            }

            // rethrows checked exceptions without declaring them
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                // The cast to the erased type T is unchecked, so callers need not declare the
                // checked exception; the method never returns normally, and its RuntimeException
                // return type only lets callers write throw.
                throw (T) thrown;
            }
        }
    }

    /**
     * Returns null until the assigner callback in the static initializer has stored the built
     * root.
     */
    public static Q1.o_2.h_2 getDescriptor() {
        return fileDescriptor;
    }

    private static Q1.o_2.h_2 fileDescriptor;
    private static final Q1.o_2.b_2 descriptor;
    private static final D_2.f_2 fieldAccessorTable;

    static {
        // The callback stores the root into fileDescriptor, and the line after w() reads it back
        // through getDescriptor(), so that line relies on the callback having run during w().
        String[] descriptorData = {""};
        Q1.o_2.h_2.a_2 assigner = new Q1.o_2.h_2.a_2() {
            @Override
            public v_2 a(Q1.o_2.h_2 root) {
                EventProto.fileDescriptor = root;
                return null;
            }
        };
        Q1.o_2.h_2.w(descriptorData, new Q1.o_2.h_2[0], assigner);
        // The first message type in the file descriptor becomes Event's descriptor.
        descriptor = (Q1.o_2.b_2) getDescriptor().r().get(0);
        // Names follow field-number order, one for each field the parser reads.
        fieldAccessorTable = new D_2.f_2(descriptor, new String[]{"EndUserId", "SessionId", "EventType", "OutputId", "SearchId"});
    }

    /**
     * Numbers for the kinds stored in an Event's event type; 0 is the default, which t() leaves
     * out.
     */
    public enum EventType implements b0_2 {
        undefined(0),
        search_click(1),
        annotation(2),
        UNRECOGNIZED(-1);

        private final int value;
        private static final G_2.b_2 internalValueMap = new G_2.b_2() {
        };
        private static final EventType[] VALUES = values();

        EventType(int value) {
            this.value = value;
        }

        @Override
        public final int b() {
            // UNRECOGNIZED has no number of its own, so asking for one throws
            // IllegalArgumentException; undefined, search_click and annotation return 0, 1 and 2.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }
}
