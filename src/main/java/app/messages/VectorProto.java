/*
 * Defines an immutable vector message holding a list of floats and an integer dimension count,
 * together with its builder and parser. Bytes come in through the private parsing constructor,
 * used by the shared parser and by Builder.K; it accepts the floats both as one length-prefixed
 * block and as separate fixed-width entries, and appends both to the same list. Output goes
 * through t(), which depends on p() having first cached the byte length of the packed floats in
 * memoizedDataSize. The builder tracks in bitField0_ whether it owns a private mutable copy of the
 * list, so built messages can share the list without later builder changes reaching them.
 */
package app.messages;

import Q1.D_2;
import Q1.H_2;
import Q1.S_2;
import Q1.T_2;
import Q1.V_2;
import Q1.Z_2;
import Q1.r0_2;
import Q1.v_2;
import Q1.x_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the Vector message type and the static descriptor state it reads; it has no instance
 * members of its own.
 */
public abstract class VectorProto {

    public static final class Vector extends D_2 implements V_2 {

        private Vector(D_2.b_2 builder) {
            super(builder);
        }

        /**
         * The default state has no values and zero dimensions, both of which t() leaves out and
         * mergeVector treats as nothing to copy.
         */
        private Vector() {
            this.values_ = Collections.emptyList();
            this.numDimensions_ = 0;
        }

        public static Z_2 parser() {
            return parser;
        }

        /**
         * Rejects a null extension registry with NullPointerException before reading, then reads
         * tags until a zero tag or until X returns false.
         */
        private Vector(Q1.l_2 input, x_2 extensionRegistry) throws H_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            r0_2.b_2 unknownBuilder = r0_2.y();
            // True once values_ points to a list this constructor created, so the shared empty
            // list set by this() is never added to.
            boolean valuesMutable = false;
            try {
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.D();
                        // Each tag is the field number times 8 plus a wire type: 10 is field 1 as
                        // a length-prefixed block of floats, 13 is field 1 as a single fixed-width
                        // float, and 16 is field 2 as a varint.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // packed floats: length prefix, then the values
                            int length = input.w();
                            int limit = input.j(length);
                            // The list is created at most once, and in this branch only when the
                            // check on input.d() passes, so with no value to add, values_ stays
                            // the shared empty list.
                            if (!valuesMutable && input.d() > 0) {
                                this.values_ = new ArrayList<>();
                                valuesMutable = true;
                            }
                            // Values from every block and every single entry are appended in the
                            // order read, so a field split over several occurrences yields one
                            // combined list.
                            while (input.d() > 0) {
                                this.values_.add(Float.valueOf(input.q()));
                            }
                            input.i(limit);
                        } else if (tag == 13) {
                            if (!valuesMutable) {
                                this.values_ = new ArrayList<>();
                                valuesMutable = true;
                            }
                            this.values_.add(Float.valueOf(input.q()));
                        } else if (tag == 16) {
                            // A repeated field 2 keeps the last value read.
                            this.numDimensions_ = input.E();
                        } else if (!X(input, unknownBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (H_2 e) {
                        throw e.i(this);
                    } catch (IOException e2) {
                        throw new H_2(e2).i(this);
                    }
                }
            } finally {
                // Only a list this constructor created is wrapped, so getValuesList returns either
                // the shared empty list or an unmodifiable view, and callers cannot add to a
                // parsed message's values.
                if (valuesMutable) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                }
                // Runs even when parsing fails, so the partly filled message has its list frozen
                // and its unknown fields set before the exception leaves.
                this.p_3 = unknownBuilder.build();
                T();
            }
        }

        public static Vector getDefaultInstance() {
            return defaultInstance;
        }

        public static final Q1.o_2.b_2 getDescriptor() {
            return VectorProto.descriptor;
        }

        public static Builder newBuilder() {
            return defaultInstance.c();
        }

        @Override
        protected D_2.f_2 Q() {
            return VectorProto.fieldAccessorTable.e(Vector.class, Builder.class);
        }

        @Override
        public Z_2 x() {
            return parser;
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
            // The default instance has nothing to merge, so it gets a bare builder.
            if (this == defaultInstance) {
                return new Builder();
            }
            return new Builder().mergeVector(this);
        }

        @Override
        public final r0_2 r() {
            return this.p_3;
        }

        @Override
        public final boolean z() {
            // Three-state cache: -1 unchecked, 0 false, 1 true; only 1 is ever stored here, so the
            // first call stores it and every call returns true.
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
         * Returns the stored list itself, which for parsed and built messages is either the empty
         * list or an unmodifiable one.
         */
        public List<Float> getValuesList() {
            return this.values_;
        }

        public int getValuesCount() {
            return this.values_.size();
        }

        public int getNumDimensions() {
            return this.numDimensions_;
        }

        @Override
        public void t(Q1.m_2 output) throws Q1.m_2.c_2 {
            // p() is called first because it sets memoizedDataSize, which is written as the length
            // before the floats; without it, a fresh message would write the initial -1.
            p();
            // All values go out as one packed field 1 behind the single tag byte 10 and the
            // length; an empty list writes neither, and the loop then writes nothing.
            if (getValuesList().size() > 0) {
                output.J0(10);
                output.J0(this.memoizedDataSize);
            }
            for (int i = 0; i < this.values_.size(); i++) {
                output.p0(this.values_.get(i).floatValue());
            }
            // Field 2 is written only when non-zero, after the values and before the unknown
            // fields.
            if (this.numDimensions_ != 0) {
                output.I0(2, this.numDimensions_);
            }
            this.p_3.t(output);
        }

        @Override
        public int p() {
            // Any value other than -1 in m is taken as the cached total size.
            int memoized = this.m;
            if (memoized != -1) {
                return memoized;
            }
            // Each float takes four bytes, so the data size is the count times 4; e.g. 3 values
            // give 12 bytes.
            int dataSize = getValuesList().size() * 4;
            int fieldsSize = dataSize;
            if (!getValuesList().isEmpty()) {
                // Adds 1 for the tag byte 10 plus the size m_2.v reports for the length prefix;
                // e.g. with 3 values, 12 + 1 + m_2.v(12).
                fieldsSize = fieldsSize + 1 + Q1.m_2.v(dataSize);
            }
            // Stored even for an empty list, so once p() has run, t() never reads the initial -1.
            this.memoizedDataSize = dataSize;
            int numDimensions = this.numDimensions_;
            if (numDimensions != 0) {
                // The dimension count is counted only when non-zero, matching t().
                fieldsSize += Q1.m_2.O(2, numDimensions);
            }
            int size = fieldsSize + this.p_3.p();
            this.m = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            // Values are compared as lists of boxed floats in order, so Float.equals rules apply:
            // NaN equals NaN, and 0.0f differs from -0.0f; the dimension count and unknown fields
            // must match too, and non-Vector objects fall to super.equals.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Vector)) {
                return super.equals(obj);
            }
            Vector vector = (Vector) obj;
            return getValuesList().equals(vector.getValuesList()) && getNumDimensions() == vector.getNumDimensions() && this.p_3.equals(vector.p_3);
        }

        @Override
        public int hashCode() {
            // Zero means not computed, so a hash of exactly 0 is recomputed on every call.
            int memoized = this.b_5;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            // The values list contributes only when non-empty; the dimension count always
            // contributes, even when 0, and the unknown fields enter last with a factor of 29.
            if (getValuesCount() > 0) {
                hashCode = (((hashCode * 37) + 1) * 53) + getValuesList().hashCode();
            }
            int hash = (((((hashCode * 37) + 2) * 53) + getNumDimensions()) * 29) + this.p_3.hashCode();
            this.b_5 = hash;
            return hash;
        }

        @Override
        public Vector h() {
            return defaultInstance;
        }

        /**
         * Shared all-default instance, compared by identity in c() and mergeVector.
         */
        private static final Vector defaultInstance = new Vector();
        private static final Z_2 parser = new Q1.c_2() {
            @Override
            public Vector e(Q1.l_2 input, x_2 extensionRegistry) throws H_2 {
                return new Vector(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private byte memoizedIsInitialized = -1;
        // byte length of the packed values, cached by p() for t()
        private int memoizedDataSize = -1;
        private List<Float> values_ = Collections.emptyList();
        private int numDimensions_ = 0;

        /**
         * Mutable counterpart of Vector; bit 1 of bitField0_ is set only while values_ is a
         * private ArrayList that this builder may add to.
         */
        public static final class Builder extends D_2.b_2 implements V_2 {
            private int bitField0_;
            private int numDimensions_;
            private List<Float> values_ = Collections.emptyList();

            private Builder() {
                initFieldBuilders();
            }

            private Builder(D_2.c_2 parent) {
                super(parent);
                initFieldBuilders();
            }

            /**
             * Copies the current list into a new ArrayList the first time a change is needed, so a
             * list shared with a built message or adopted from another one is never modified.
             */
            private void ensureValuesIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.values_ = new ArrayList<>(this.values_);
                    this.bitField0_ |= 1;
                }
            }

            private void initFieldBuilders() {
                if (D_2.r) {
                }
            }

            @Override
            public final Builder A(r0_2 unknownFields) {
                return (Builder) super.m0(unknownFields);
            }

            @Override
            public Q1.o_2.b_2 d() {
                return VectorProto.descriptor;
            }

            @Override
            protected D_2.f_2 d0() {
                return VectorProto.fieldAccessorTable.e(Vector.class, Builder.class);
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
            public Vector h() {
                return Vector.getDefaultInstance();
            }

            /**
             * Builds through i(), then throws through a_3.W when the result fails z().
             */
            @Override
            public Vector build() {
                Vector result = i();
                if (result.z()) {
                    return result;
                }
                throw Q1.a_2.a_3.W(result);
            }

            @Override
            public Vector i() {
                // An owned list is wrapped and its ownership bit cleared, so the built Vector and
                // this builder share one unmodifiable list, and a later merge that adds values
                // copies it first through ensureValuesIsMutable; -2 has every bit set except bit
                // 1.
                Vector result = new Vector(this);
                if ((this.bitField0_ & 1) == 1) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0_ &= -2;
                }
                result.values_ = this.values_;
                result.numDimensions_ = this.numDimensions_;
                result.bitField0_ = 0;
                i0();
                return result;
            }

            @Override
            public T_2.a_2 s(Q1.l_2 input, x_2 extensionRegistry) {
                return K(input, extensionRegistry);
            }

            /**
             * Another Vector merges through mergeVector; any other message type goes to the
             * superclass merge.
             */
            @Override
            public Builder v(S_2 other) {
                if (other instanceof Vector) {
                    return mergeVector((Vector) other);
                }
                super.v(other);
                return this;
            }

            public Builder mergeVector(Vector other) {
                if (other == Vector.getDefaultInstance()) {
                    return this;
                }
                // An empty list in other is skipped. An empty builder adopts other's list by
                // reference and clears the ownership bit, so its first later change copies the
                // list; otherwise other's values are appended after this builder's own, e.g. [1.0]
                // merged with [2.0, 3.0] gives [1.0, 2.0, 3.0].
                if (!other.values_.isEmpty()) {
                    if (this.values_.isEmpty()) {
                        this.values_ = other.values_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureValuesIsMutable();
                        this.values_.addAll(other.values_);
                    }
                    j0();
                }
                // A zero dimension count in other leaves this builder's value alone, so a merge
                // cannot reset it to 0.
                if (other.getNumDimensions() != 0) {
                    setNumDimensions(other.getNumDimensions());
                }
                U(other.p_3);
                j0();
                return this;
            }

            @Override
            public final Builder U(r0_2 unknownFields) {
                return (Builder) super.h0(unknownFields);
            }

            @Override
            public Builder g(Q1.o_2.g_2 field, Object value) {
                return (Builder) super.k0(field, value);
            }

            @Override
            public Builder K(Q1.l_2 input, x_2 extensionRegistry) {
                // Parses a full message and merges it in the finally block, so fields read before
                // a parse error are merged before the error propagates; the outer catch rethrows
                // every Throwable through rethrowUnchecked.
                try {
                    Vector actual = null;
                    try {
                        actual = (Vector) Vector.parser.e(input, extensionRegistry);
                    } catch (H_2 e) {
                        // keep whatever was parsed before the failure
                        actual = (Vector) e.a();
                        throw e.k();
                    } finally {
                        if (actual != null) {
                            mergeVector(actual);
                        }
                    }
                    return this;
                } catch (Throwable th) {
                    throw rethrowUnchecked(th);
                }
            }

            /**
             * Overwrites the dimension count; a value of 0 is later left out by t() and p().
             */
            public Builder setNumDimensions(int value) {
                this.numDimensions_ = value;
                j0();
                return this;
            }

            // rethrows checked exceptions without declaring them
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                // The unchecked cast to the erased type T lets a checked exception pass without
                // being declared; the method never returns, and its RuntimeException return type
                // only lets callers write throw.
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
        // The assigner stores the root into fileDescriptor, and the line after w() reads it
        // through getDescriptor(), so that line relies on the callback having run during w().
        String[] descriptorData = {""};
        Q1.o_2.h_2.a_2 assigner = new Q1.o_2.h_2.a_2() {
            @Override
            public v_2 a(Q1.o_2.h_2 root) {
                VectorProto.fileDescriptor = root;
                return null;
            }
        };
        Q1.o_2.h_2.w(descriptorData, new Q1.o_2.h_2[0], assigner);
        // The first message type in the file descriptor becomes Vector's descriptor.
        descriptor = (Q1.o_2.b_2) getDescriptor().r().get(0);
        // Names follow field-number order: field 1 holds the float values and field 2 the
        // dimension count.
        fieldAccessorTable = new D_2.f_2(descriptor, new String[]{"Values", "NumDimensions"});
    }
}
