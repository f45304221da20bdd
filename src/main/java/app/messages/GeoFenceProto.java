/*
 * Defines four message types: LatLng holds two floats, TypeValue holds a string and a float,
 * GeoPointHolder holds one optional LatLng, and GeoFence holds an optional LatLng, an optional
 * TypeValue and a list of GeoPointHolder entries. Each type has a tag-switch parser, a writer, a
 * size calculator, value equality and hashing, and a Builder. Parsing runs from a PARSER into a
 * private stream constructor. Building runs from Builder setters and merges into i(), which copies
 * builder state into a fresh message. Static initialization must run in a fixed order: the shared
 * root descriptor first, then each type's descriptor by position, and last the field accessor
 * tables.
 */
package app.messages;

import Q1.D_2;
import Q1.H_2;
import Q1.S_2;
import Q1.T_2;
import Q1.V_2;
import Q1.Z_2;
import Q1.d0_2;
import Q1.e0_2;
import Q1.r0_2;
import Q1.v_2;
import Q1.x_2;
import extensions.ExtensionsProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Being abstract, the class cannot be instantiated; it serves as a holder for the shared
 * descriptor and the four message classes, and its static members initialize in textual order.
 */
public abstract class GeoFenceProto {
   static { 
      String[] descriptorData = {""};
      // The callback stores the root descriptor it is handed into the static field, which the
      // per-message descriptor initializers below read through getDescriptor().
      Q1.o_2.h_2.a_2 assigner = new Q1.o_2.h_2.a_2() {
            @Override
            public v_2 a(
               Q1.o_2.h_2 root
            ) {
               descriptor = root;
               return null;
            }
      };
      // Calling ExtensionsProto.getDescriptor() here also forces that class to initialize before
      // its descriptor is passed in as a dependency.
      Q1.o_2.h_2.w(descriptorData,
        new Q1.o_2.h_2[] {
         ExtensionsProto.getDescriptor(),
      }, assigner);
   }
   /**
    * The static block above writes this field even though it is declared later. Java keeps that
    * value only because the declaration has no initializer; adding one such as "= null" would wipe
    * the descriptor right after the static block ran.
    */
   private static Q1.o_2.h_2 descriptor;
   public static Q1.o_2.h_2 getDescriptor() { return descriptor; }
   /**
    * This initializer depends on the static block having already set descriptor. Positions 0 to 3
    * of the r() list map to LatLng, TypeValue, GeoPointHolder and GeoFence, so that list order and
    * these indexes must stay aligned.
    */
   private static final Q1.o_2.b_2
         latLngDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(0);
   /**
    * Left unassigned here and filled in by the static block at the end of the file, once all four
    * message descriptors exist.
    */
   private static final D_2.f_2
         latLngFieldAccessorTable;
   /**
    * Longitude is field 1 and latitude is field 2, both read under wire type 5 (fixed 32-bit); a
    * value of 0F counts as unset and is not written.
    */
   public static final class LatLng extends D_2
         implements V_2 {
      
      /**
       * Shared all-zero instance created when LatLng initializes; absent LatLng submessages return
       * it, and newBuilder starts from it.
       */
      private static final LatLng defaultInstance = new LatLng();
      /**
       * Anonymous parser whose e() only runs the stream constructor; parser() and x() both hand
       * out this one object.
       */
      private static final Z_2
            PARSER = new Q1.c_2() {
         @Override
         public LatLng e(Q1.l_2 input,
               x_2 extensionRegistry)
               throws H_2 {
            return new LatLng(input, extensionRegistry);
         }
      };
      /**
       * Called by Builder.i(), which copies the coordinate fields in right after this constructor
       * returns.
       */
      private LatLng(D_2.b_2 builder) {
         super(builder);
      }
      /**
       * Zeroes both floats; the stream constructor calls this first, so any field missing from the
       * input stays 0F.
       */
      private LatLng() {
         lng_ = 0F;
         lat_ = 0F;
      }
      /**
       * Reads tags until tag 0 or until X reports false. Tag 13 is (1 << 3) | 5, field 1 with wire
       * type 5, and 21 is (2 << 3) | 5, field 2. Each occurrence overwrites the field, so input
       * holding longitude twice keeps the second value. A null registry throws
       * NullPointerException before any byte is read.
       */
      private LatLng(Q1.l_2 input, x_2 extensionRegistry) throws H_2 {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }
         r0_2.b_2 unknownFields =
               r0_2.y();
         try {
            boolean done = false;
            while (!done) { 
               int tag = input.D();
            // The default label before the cases is legal Java and changes nothing. Only the exact
            // tags 0, 13 and 21 avoid it, so the same field sent under another wire type reaches
            // X.
            switch (tag) {
               case 0:
                  done = true;
               break;
            default: {
               // Every other tag goes to X along with unknownFields; a false result stops the loop
               // as if the input had ended.
               if (!X(input, unknownFields,
                     extensionRegistry, tag)) {
                  done = true;
               }
               break;
            }
            case 13: {
               lng_ = input.q();
               break;
            }
            case 21: {
               lat_ = input.q();
               break;
            }
            }
            }
         } catch (H_2 e) {
            throw e.i(this);
         } catch (IOException e) {
            // I/O failures are wrapped in H_2, so H_2 is the only checked exception the
            // constructor declares.
            throw new H_2(e)
                .i(this);
         } finally {
            // Runs after success and after failure alike, so p_3 is set from the collected unknown
            // fields even when parsing ends with an exception.
            p_3 = unknownFields.build();
            T();
         }
      }
      public static final Q1.o_2.b_2 getDescriptor() {
         return GeoFenceProto.latLngDescriptor;
      }

      /**
       * Binds the shared accessor table to LatLng and its Builder through e(); the table itself is
       * built at the end of GeoFenceProto.
       */
      @Override
      protected D_2.f_2 Q() {
         return latLngFieldAccessorTable
               .e(
                  LatLng.class, Builder.class);
         
      }
      
      public static Z_2 parser() {
         return PARSER;
      }
      @Override
      public Z_2 x() {
         return PARSER;
      }
      /**
       * Field 1; 0F serves both as the default and as the marker for unset.
       */
      private float lng_;
      
      public float getLongitude() {
         return lng_;
      }
      private float lat_;
      
      public float getLatitude() {
         return lat_;
      }
      /**
       * Cache for z(): -1 means not yet computed, and z() stores 1 on its first call.
       */
      private byte memoizedIsInitialized = -1;
      
      /**
       * The answer is always true, because 1 is the only value this method stores and -1 falls
       * through to that store; later calls return from the cache.
       */
      @Override
      public final boolean z() {
         byte isInitialized = memoizedIsInitialized;
         if (isInitialized == 1) return true;
         if (isInitialized == 0) return false;
         memoizedIsInitialized = 1;
         return true;
      }
      
      /**
       * Writes only nonzero floats, field 1 before field 2, then the retained unknown fields. In
       * Java, -0.0F != 0F is false, so a negative zero is skipped and reads back as 0.0F. NaN
       * passes the != test and is written.
       */
      @Override
      public void t(Q1.m_2 output)
            throws Q1.m_2.c_2 {
         if (lng_ != 0F) {
            output.o0(1, lng_);
         }
         if (lat_ != 0F) {
            output.o0(2, lat_);
         }
         p_3.t(output);
      }
      
      /**
       * Must count exactly what t() writes, so both methods use the same != 0F tests. The total is
       * cached in m, where -1 means not yet computed; this works because the fields no longer
       * change after the builder hands the message out.
       */
      @Override
      public int p() {
         int size = m;
         if (size != -1) return size;
         
         size = 0;
         if (lng_ != 0F) {
            size += Q1.m_2
              .q(1, lng_);
         }
         if (lat_ != 0F) {
            size += Q1.m_2
              .q(2, lat_);
         }
         size += p_3.p();
         m = size;
         return size;
      }
      
      @Override
      public final r0_2 r() {
         return p_3;
      }
      
      /**
       * Floats are compared by their floatToIntBits patterns, not with ==. Two NaN coordinates
       * therefore count as equal while 0.0F and -0.0F differ, which matches hashCode. Objects of
       * any other type are passed to super.equals.
       */
      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         }
         if (!(obj instanceof LatLng)) {
            return super.equals(obj);
         }
         LatLng other = (LatLng) obj;
         return Float.floatToIntBits(getLongitude()) == Float.floatToIntBits(other.getLongitude())
               && Float.floatToIntBits(getLatitude()) == Float.floatToIntBits(other.getLatitude())
               && p_3.equals(other.p_3);
      }
      
      /**
       * The result is stored in b_5 and returned directly while b_5 is nonzero, so a hash that
       * works out to 0 is recomputed on each call. The seed is 779 plus the descriptor hash. Each
       * field adds (hash * 37 + fieldNumber) * 53 + value, and the unknown fields are folded in
       * last with factor 29.
       */
      @Override
      public int hashCode() {
         if (b_5 != 0) {
            return b_5;
         }
         int hash = 779 + getDescriptor().hashCode();
         // For a longitude of 1.0F, floatToIntBits yields 1065353216 (0x3F800000), and that
         // integer is the amount added in this step.
         hash = (hash * 37 + 1) * 53 + Float.floatToIntBits(getLongitude());
         hash = (hash * 37 + 2) * 53 + Float.floatToIntBits(getLatitude());
         hash = hash * 29 + p_3.hashCode();
         b_5 = hash;
         return hash;
      }
      
      public static LatLng getDefaultInstance() {
         return defaultInstance;
      }
      @Override
      public LatLng h() {
         return defaultInstance;
      }
      
      /**
       * Goes through c() on the default instance, which returns an empty Builder without running a
       * merge.
       */
      public static Builder newBuilder() { return defaultInstance.c(); }
      @Override
      public Builder u() { return newBuilder(); }
      /**
       * Starts from an empty builder and merges prototype into it. The copy holds prototype's
       * nonzero floats and its unknown fields, and a zero coordinate stays zero either way.
       */
      public static Builder newBuilder(LatLng prototype) {
         return defaultInstance.c().mergeFrom(prototype);
      }
      /**
       * The default instance holds only zeros, so it gets a fresh Builder with no merge; any other
       * message is merged into a new Builder, which copies its values.
       */
      @Override
      public Builder c() {
         if (this == defaultInstance) {
            return new Builder();
         }
         return new Builder().mergeFrom(this);
      }
      
      /**
       * Creates a Builder tied to parent through the D_2.b_2 constructor; nothing is copied from
       * this message.
       */
      @Override
      protected Builder U(D_2.c_2 parent) {
         Builder builder = new Builder(parent);
         return builder;
      }
      
      /**
       * Holds its own copies of both floats. Setters and merges change them, and i() copies them
       * into a new LatLng, so later edits never reach a message that was already built.
       */
      public static final class Builder extends D_2.b_2
            implements V_2 {
         
         private float lng_;
         private float lat_;
         
         private Builder() {
            maybeForceBuilderInitialization();
         }
         
         private Builder(
               D_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
         }
         /**
          * The D_2.r test has an empty body, so for LatLng this call has no effect; the GeoFence
          * builder uses the same hook to create its list builder.
          */
         private void maybeForceBuilderInitialization() {
            if (D_2.r) {
            }
         }
         
         /**
          * Replaces the unknown fields through m0 and narrows the return type to Builder; l0
          * forwards here.
          */
         @Override
         public final Builder A(r0_2 unknownFields) {
            return (Builder) super.m0(unknownFields);
         }
         
         @Override
         public Q1.o_2.b_2 d() {
            return GeoFenceProto.latLngDescriptor;
         }
         
         @Override
         protected D_2.f_2 d0() {
            return GeoFenceProto.latLngFieldAccessorTable
                  .e(
                     LatLng.class, Builder.class);
         }
         
         @Override
         public D_2.b_2 l0(r0_2 unknownFields) {
            return A(unknownFields);
         }
         
         @Override
         public Builder a(Q1.o_2.g_2 field, Object value) {
            return (Builder) super.Y(field, value);
         }
         
         /**
          * Because z() answers true for every LatLng, the check passes and build() returns exactly
          * what i() produced.
          */
         @Override
         public LatLng build() {
            LatLng result = i();
            if (!result.z()) {
               throw Q1.a_2.a_3.W(result);
            }
            return result;
         }
         
         /**
          * Makes a message with the builder constructor and then copies both floats in, without
          * the check that build() adds.
          */
         @Override
         public LatLng i() {
            LatLng result = new LatLng(this);
            result.lng_ = lng_;
            result.lat_ = lat_;
            i0();
            return result;
         }
         
         @Override
         public Builder clone() {
            return (Builder) super.Z();
         }
         
         @Override
         public LatLng h() {
            return LatLng.getDefaultInstance();
         }
         
         /**
          * Forwards to K, so the generic merge-from-stream entry and the typed one share a single
          * parse path.
          */
         @Override
         public T_2.a_2 s(Q1.l_2 input, x_2 extensionRegistry) {
            return K(input, extensionRegistry);
         }
         
         /**
          * Parses a whole LatLng from input and merges it into this builder, so existing values
          * survive unless the input carries a nonzero replacement. On a parse error, whatever
          * e.a() yields is cast, and if it is non-null the finally block still merges it before
          * e.k() propagates.
          */
         @Override
         public Builder K(
               Q1.l_2 input,
               x_2 extensionRegistry) {
            try {
               LatLng parsedMessage = null;
               try {
                  parsedMessage = (LatLng) PARSER.e(input, extensionRegistry);
               } catch (H_2 e) {
                  parsedMessage = (LatLng) e.a();
                  throw e.k();
               } finally {
                  if (parsedMessage != null) {
                     mergeFrom(parsedMessage);
                  }
               }
               return this;
            } catch (Throwable t) {
               // K declares no checked exception, so every Throwable, including the checked parse
               // error, leaves through sneakyThrow. The throw keyword only satisfies the compiler,
               // because sneakyThrow never returns normally.
               throw sneakyThrow(t);
            }
         }
         
         /**
          * A LatLng takes the typed field merge below; any other message goes to the superclass
          * merge.
          */
         @Override
         public Builder v(S_2 other) {
            if (other instanceof LatLng) {
               return mergeFrom((LatLng)other);
            } else {
               super.v(other);
               return this;
            }
         }
         /**
          * Copies only nonzero floats, so a merge can set a coordinate but never clear one. For
          * example, a builder at lat 5, lng 0 merged with lat 0, lng 3 ends at lat 5, lng 3.
          * Merging the default instance returns at once; otherwise unknown fields are merged
          * through U.
          */
         public Builder mergeFrom(LatLng other) {
            if (other == LatLng.getDefaultInstance()) return this;
            if (other.getLongitude() != 0F) {
               setLongitude(other.getLongitude());
            }
            if (other.getLatitude() != 0F) {
               setLatitude(other.getLatitude());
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
         
         /**
          * Stores the value as given, including 0F, which the message then treats as unset when
          * writing; j0() follows every change, as in the merge.
          */
         public Builder setLatitude(float value) {
            
            lat_ = value;
            j0();
            return this;
         }
         
         public Builder setLongitude(float value) {
            
            lng_ = value;
            j0();
            return this;
         }
         
         // Rethrows a checked exception without declaring it.
         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }
   }
   
   private static final Q1.o_2.b_2
         typeValueDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(1);
   private static final D_2.f_2
         typeValueFieldAccessorTable;
   /**
    * Field 1 is the type string, tag 10 = (1 << 3) | 2, length-delimited. Field 2 is the value
    * float, tag 21 = (2 << 3) | 5, fixed 32-bit. An empty string and 0F count as unset.
    */
   public static final class TypeValue extends D_2
         implements V_2 {
      
      private static final TypeValue defaultInstance = new TypeValue();
      private static final Z_2
            PARSER = new Q1.c_2() {
         @Override
         public TypeValue e(Q1.l_2 input,
               x_2 extensionRegistry)
               throws H_2 {
            return new TypeValue(input, extensionRegistry);
         }
      };
      private TypeValue(D_2.b_2 builder) {
         super(builder);
      }
      /**
       * type_ starts as a String rather than null, so getType() has a value to return when the
       * field never arrived.
       */
      private TypeValue() {
         type_ = "";
         value_ = 0F;
      }
      /**
       * Same loop as LatLng's, except that tag 10 stores the result of input.C() into type_. That
       * result is kept in whatever form it has, and the getters convert it on demand.
       */
      private TypeValue(Q1.l_2 input, x_2 extensionRegistry) throws H_2 {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }
         r0_2.b_2 unknownFields =
               r0_2.y();
         try {
            boolean done = false;
            while (!done) { 
               int tag = input.D();
            switch (tag) {
               case 0:
                  done = true;
               break;
            default: {
               if (!X(input, unknownFields,
                     extensionRegistry, tag)) {
                  done = true;
               }
               break;
            }
            case 10: {
               type_ = input.C();
               break;
            }
            case 21: {
               value_ = input.q();
               break;
            }
            }
            }
         } catch (H_2 e) {
            throw e.i(this);
         } catch (IOException e) {
            throw new H_2(e)
                .i(this);
         } finally {
            // As in LatLng, the unknown fields are stored even when the loop ends with an
            // exception.
            p_3 = unknownFields.build();
            T();
         }
      }
      public static final Q1.o_2.b_2 getDescriptor() {
         return GeoFenceProto.typeValueDescriptor;
      }

      @Override
      protected D_2.f_2 Q() {
         return typeValueFieldAccessorTable
               .e(
                  TypeValue.class, Builder.class);
         
      }
      
      public static Z_2 parser() {
         return PARSER;
      }
      @Override
      public Z_2 x() {
         return PARSER;
      }
      /**
       * Holds either a String or a Q1.j_2, and the getters switch it between the two. It is
       * volatile so that a form stored by one thread is visible to readers on others.
       */
      private volatile Object type_;
      
      /**
       * Returns a held String directly. A held Q1.j_2 is converted with G() and the String is
       * stored back, so later calls skip the conversion; together with getTypeBytes this can flip
       * the stored form back and forth.
       */
      public String getType() {
         Object ref = type_;
         if (ref instanceof String) {
            return (String) ref;
         } else {
            Q1.j_2 bs = 
               (Q1.j_2) ref;
            String s = bs.G();
            type_ = s;
            return s;
         }
      }
      
      /**
       * The reverse of getType(): a held String is converted with Q1.j_2.n and cached in type_,
       * while a held Q1.j_2 is returned unchanged.
       */
      public Q1.j_2
            getTypeBytes() {
         Object ref = type_;
         if (ref instanceof String) {
            Q1.j_2 b = 
               Q1.j_2.n(
                  (String) ref);
            type_ = b;
            return b;
         } else {
            return (Q1.j_2) ref;
         }
      }
      private float value_;
      
      public float getValue() {
         return value_;
      }
      private byte memoizedIsInitialized = -1;
      
      @Override
      public final boolean z() {
         byte isInitialized = memoizedIsInitialized;
         if (isInitialized == 1) return true;
         if (isInitialized == 0) return false;
         memoizedIsInitialized = 1;
         return true;
      }
      
      /**
       * The emptiness test goes through getTypeBytes(), so type_ is in its Q1.j_2 form when D_2.a0
       * writes it. The value is written only when nonzero, with the same -0.0F and NaN behaviour
       * as LatLng.
       */
      @Override
      public void t(Q1.m_2 output)
            throws Q1.m_2.c_2 {
         if (!getTypeBytes().isEmpty()) {
            D_2.a0(output, 1, type_);
         }
         if (value_ != 0F) {
            output.o0(2, value_);
         }
         p_3.t(output);
      }
      
      /**
       * Mirrors t() field for field and caches the sum in m. A field added to t() must be added
       * here too, or the reported size will not match the bytes written.
       */
      @Override
      public int p() {
         int size = m;
         if (size != -1) return size;
         
         size = 0;
         if (!getTypeBytes().isEmpty()) {
            size += D_2.K(1, type_);
         }
         if (value_ != 0F) {
            size += Q1.m_2
              .q(2, value_);
         }
         size += p_3.p();
         m = size;
         return size;
      }
      
      @Override
      public final r0_2 r() {
         return p_3;
      }
      
      /**
       * The type is compared as String content, so a message holding the Q1.j_2 form equals one
       * holding the String form of the same text.
       */
      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         }
         if (!(obj instanceof TypeValue)) {
            return super.equals(obj);
         }
         TypeValue other = (TypeValue) obj;
         return getType().equals(other.getType())
               && Float.floatToIntBits(getValue()) == Float.floatToIntBits(other.getValue())
               && p_3.equals(other.p_3);
      }
      
      /**
       * Calling getType() here may also convert and cache the stored form of type_; the resulting
       * hash stays consistent with equals, which compares the same String.
       */
      @Override
      public int hashCode() {
         if (b_5 != 0) {
            return b_5;
         }
         int hash = 779 + getDescriptor().hashCode();
         hash = (hash * 37 + 1) * 53 + getType().hashCode();
         hash = (hash * 37 + 2) * 53 + Float.floatToIntBits(getValue());
         hash = hash * 29 + p_3.hashCode();
         b_5 = hash;
         return hash;
      }
      
      public static TypeValue getDefaultInstance() {
         return defaultInstance;
      }
      @Override
      public TypeValue h() {
         return defaultInstance;
      }
      
      public static Builder newBuilder() { return defaultInstance.c(); }
      @Override
      public Builder u() { return newBuilder(); }
      public static Builder newBuilder(TypeValue prototype) {
         return defaultInstance.c().mergeFrom(prototype);
      }
      /**
       * Same pattern as LatLng: the default instance gets a fresh Builder, and any other message
       * is merged into one.
       */
      @Override
      public Builder c() {
         if (this == defaultInstance) {
            return new Builder();
         }
         return new Builder().mergeFrom(this);
      }
      
      @Override
      protected Builder U(D_2.c_2 parent) {
         Builder builder = new Builder(parent);
         return builder;
      }
      
      /**
       * Starts with an empty type and 0F, the values the message treats as unset. type_ here can
       * hold either form because mergeFrom copies the raw field.
       */
      public static final class Builder extends D_2.b_2
            implements V_2 {
         
         private float value_ ;
         private Object type_ = "";
         
         private Builder() {
            maybeForceBuilderInitialization();
         }
         
         private Builder(
               D_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
         }
         private void maybeForceBuilderInitialization() {
            if (D_2.r) {
            }
         }
         
         @Override
         public Q1.o_2.b_2 d() {
            return GeoFenceProto.typeValueDescriptor;
         }
         
         @Override
         protected D_2.f_2 d0() {
            return GeoFenceProto.typeValueFieldAccessorTable
                  .e(
                     TypeValue.class, Builder.class);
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
         public TypeValue build() {
            TypeValue result = i();
            if (!result.z()) {
               throw Q1.a_2.a_3.W(result);
            }
            return result;
         }
         
         /**
          * Hands type_ over in whatever form it holds, so no string conversion happens while
          * building.
          */
         @Override
         public TypeValue i() {
            TypeValue result = new TypeValue(this);
            result.type_ = type_;
            result.value_ = value_;
            i0();
            return result;
         }
         
         @Override
         public Builder clone() {
            return (Builder) super.Z();
         }
         
         @Override
         public TypeValue h() {
            return TypeValue.getDefaultInstance();
         }
         
         @Override
         public T_2.a_2 s(Q1.l_2 input, x_2 extensionRegistry) {
            return K(input, extensionRegistry);
         }
         
         /**
          * Parses a full TypeValue and merges it in. A partly parsed message obtained from e.a()
          * is still merged before the error is rethrown through sneakyThrow.
          */
         @Override
         public Builder K(
               Q1.l_2 input,
               x_2 extensionRegistry) {
            try {
               TypeValue parsedMessage = null;
               try {
                  parsedMessage = (TypeValue) PARSER.e(input, extensionRegistry);
               } catch (H_2 e) {
                  parsedMessage = (TypeValue) e.a();
                  throw e.k();
               } finally {
                  if (parsedMessage != null) {
                     mergeFrom(parsedMessage);
                  }
               }
               return this;
            } catch (Throwable t) {
               throw sneakyThrow(t);
            }
         }
         
         @Override
         public Builder v(S_2 other) {
            if (other instanceof TypeValue) {
               return mergeFrom((TypeValue)other);
            } else {
               super.v(other);
               return this;
            }
         }
         /**
          * The emptiness test uses other.getType(), which may cache the String form in other; the
          * raw type_ object is then copied. An empty type or a 0F value in other leaves this
          * builder's value in place: a builder holding type "a" and value 2, merged with type ""
          * and value 0, keeps both.
          */
         public Builder mergeFrom(TypeValue other) {
            if (other == TypeValue.getDefaultInstance()) return this;
            if (!other.getType().isEmpty()) {
               
               type_ = other.type_;
               j0();
            }
            if (other.getValue() != 0F) {
               setValue(other.getValue());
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
         public final Builder A(r0_2 unknownFields) {
            return (Builder) super.m0(unknownFields);
         }
         
         /**
          * Stores the float as given and calls j0(); 0F is accepted but is written back out as
          * unset.
          */
         public Builder setValue(float value) {
            
            value_ = value;
            j0();
            return this;
         }
         
         // Rethrows a checked exception without declaring it.
         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }
   }
   
   private static final Q1.o_2.b_2
         geoPointHolderDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(2);
   private static final D_2.f_2
         geoPointHolderFieldAccessorTable;
   /**
    * Wraps one optional LatLng as field 1, read under tag 10 as a nested length-delimited message.
    * Presence means geoPoint_ is non-null, unlike the zero test used for the float fields.
    */
   public static final class GeoPointHolder extends D_2
         implements V_2 {
      
      private static final GeoPointHolder defaultInstance = new GeoPointHolder();
      private static final Z_2
            PARSER = new Q1.c_2() {
         @Override
         public GeoPointHolder e(Q1.l_2 input,
               x_2 extensionRegistry)
               throws H_2 {
            return new GeoPointHolder(input, extensionRegistry);
         }
      };
      private byte memoizedIsInitialized = -1;
      /**
       * null means absent; getGeoPoint() substitutes the LatLng default instance, so callers never
       * receive null.
       */
      private LatLng geoPoint_;
      
      private GeoPointHolder(D_2.b_2 builder) {
         super(builder);
      }
      private GeoPointHolder() {
      }
      /**
       * When field 1 occurs more than once, each later copy is merged into the earlier one instead
       * of replacing it. Input holding {lng 1} and then {lat 2} yields one LatLng with lng 1 and
       * lat 2, because LatLng's mergeFrom copies only nonzero floats.
       */
      private GeoPointHolder(Q1.l_2 input, x_2 extensionRegistry) throws H_2 {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }
         r0_2.b_2 unknownFields =
               r0_2.y();
         try {
            boolean done = false;
            while (!done) { 
               int tag = input.D();
            switch (tag) {
               case 0:
                  done = true;
               break;
            default: {
               if (!X(input, unknownFields,
                     extensionRegistry, tag)) {
                  done = true;
               }
               break;
            }
            case 10: {
               // A builder is taken from the previous value before geoPoint_ is overwritten by the
               // new parse, which is why this step must come first.
               LatLng.Builder subBuilder = null;
               if (geoPoint_ != null) {
                  subBuilder = geoPoint_.c();
               }
               geoPoint_ = (LatLng) input.u(LatLng.parser(), extensionRegistry);
              if (subBuilder != null) {
                  subBuilder.mergeFrom(geoPoint_);
                 geoPoint_ = subBuilder.i();
              }
            
              break;
            }
            }
            }
         } catch (H_2 e) {
            throw e.i(this);
         } catch (IOException e) {
            throw new H_2(e)
                .i(this);
         } finally {
            // Unknown fields are stored even when parsing stops with an exception, as in the other
            // parsers.
            p_3 = unknownFields.build();
            T();
         }
      }
      public static final Q1.o_2.b_2 getDescriptor() {
         return GeoFenceProto.geoPointHolderDescriptor;
      }

      @Override
      protected D_2.f_2 Q() {
         return geoPointHolderFieldAccessorTable
               .e(
                  GeoPointHolder.class, Builder.class);
         
      }
      
      public static Z_2 parser() {
         return PARSER;
      }
      @Override
      public Z_2 x() {
         return PARSER;
      }
      
      public boolean hasGeoPoint() {
         return geoPoint_ != null;
      }
      
      /**
       * Returns the shared default instance when no point is present, so a caller that needs to
       * tell absent from zero must check hasGeoPoint().
       */
      public LatLng getGeoPoint() {
         return geoPoint_ == null ? LatLng.getDefaultInstance() : geoPoint_;
      }
      
      @Override
      public final boolean z() {
         byte isInitialized = memoizedIsInitialized;
         if (isInitialized == 1) return true;
         if (isInitialized == 0) return false;
         memoizedIsInitialized = 1;
         return true;
      }
      
      /**
       * Writes the point whenever it is present, even if all its values are zero, so a present
       * all-zero point still yields a field-1 record while an absent one yields none.
       */
      @Override
      public void t(Q1.m_2 output)
            throws Q1.m_2.c_2 {
         if (geoPoint_ != null) {
            output.w0(1, getGeoPoint());
         }
         p_3.t(output);
      }
      
      /**
       * Counts the same record as t() under the same null test and caches the total in m.
       */
      @Override
      public int p() {
         int size = m;
         if (size != -1) return size;
         
         size = 0;
         if (geoPoint_ != null) {
            size += Q1.m_2
              .D(1, getGeoPoint());
         }
         size += p_3.p();
         m = size;
         return size;
      }
      
      @Override
      public final r0_2 r() {
         return p_3;
      }
      
      /**
       * Presence is compared first, so an absent point and a present all-zero point are unequal
       * even though getGeoPoint() returns equal values for both.
       */
      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         }
         if (!(obj instanceof GeoPointHolder)) {
            return super.equals(obj);
         }
         GeoPointHolder other = (GeoPointHolder) obj;
         boolean result = hasGeoPoint() == other.hasGeoPoint();
         if (hasGeoPoint()) {
            result = result && getGeoPoint().equals(other.getGeoPoint());
         }
         return result && p_3.equals(other.p_3);
      }
      
      /**
       * The point's hash is mixed in only when a point is present, under field number 1, matching
       * the presence test in equals.
       */
      @Override
      public int hashCode() {
         if (b_5 != 0) {
            return b_5;
         }
         int hash = 779 + getDescriptor().hashCode();
         if (hasGeoPoint()) {
            hash = (hash * 37 + 1) * 53 + getGeoPoint().hashCode();
         }
         hash = hash * 29 + p_3.hashCode();
         b_5 = hash;
         return hash;
      }
      
      public static GeoPointHolder getDefaultInstance() {
         return defaultInstance;
      }
      @Override
      public GeoPointHolder h() {
         return defaultInstance;
      }
      
      public static Builder newBuilder() { return defaultInstance.c(); }
      @Override
      public Builder u() { return newBuilder(); }
      /**
       * The default instance gets an empty Builder; any other holder is merged into a fresh one,
       * which carries over its point and unknown fields.
       */
      @Override
      public Builder c() {
         if (this == defaultInstance) {
            return new Builder();
         }
         return new Builder().mergeFrom(this);
      }
      
      @Override
      protected Builder U(D_2.c_2 parent) {
         Builder builder = new Builder(parent);
         return builder;
      }
      
      /**
       * Keeps the point in geoPoint_, or in geoPointBuilder_ once that is set; i() reads whichever
       * one is active.
       */
      public static final class Builder extends D_2.b_2
            implements V_2 {
         
         private e0_2 geoPointBuilder_;
         private LatLng geoPoint_ = null;
         
         private Builder() {
            maybeForceBuilderInitialization();
         }
         
         private Builder(
               D_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
         }
         private void maybeForceBuilderInitialization() {
            if (D_2.r) {
            }
         }
         
         @Override
         public Q1.o_2.b_2 d() {
            return GeoFenceProto.geoPointHolderDescriptor;
         }
         
         @Override
         protected D_2.f_2 d0() {
            return GeoFenceProto.geoPointHolderFieldAccessorTable
                  .e(
                     GeoPointHolder.class, Builder.class);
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
         public GeoPointHolder build() {
            GeoPointHolder result = i();
            if (!result.z()) {
               throw Q1.a_2.a_3.W(result);
            }
            return result;
         }
         
         /**
          * Takes the point from the plain field when no field builder exists, and otherwise from
          * geoPointBuilder_.b().
          */
         @Override
         public GeoPointHolder i() {
            GeoPointHolder result = new GeoPointHolder(this);
            if (geoPointBuilder_ == null) {
               result.geoPoint_ = geoPoint_;
            } else {
               result.geoPoint_ = (LatLng) geoPointBuilder_.b();
            }
            i0();
            return result;
         }
         
         @Override
         public Builder clone() {
            return (Builder) super.Z();
         }
         
         @Override
         public GeoPointHolder h() {
            return GeoPointHolder.getDefaultInstance();
         }
         
         @Override
         public T_2.a_2 s(Q1.l_2 input, x_2 extensionRegistry) {
            return K(input, extensionRegistry);
         }
         
         /**
          * Parses a whole GeoPointHolder and merges it through mergeFrom, so an incoming point is
          * merged into any point already held rather than replacing it.
          */
         @Override
         public Builder K(
               Q1.l_2 input,
               x_2 extensionRegistry) {
            try {
               GeoPointHolder parsedMessage = null;
               try {
                  parsedMessage = (GeoPointHolder) PARSER.e(input, extensionRegistry);
               } catch (H_2 e) {
                  parsedMessage = (GeoPointHolder) e.a();
                  throw e.k();
               } finally {
                  if (parsedMessage != null) {
                     mergeFrom(parsedMessage);
                  }
               }
               return this;
            } catch (Throwable t) {
               throw sneakyThrow(t);
            }
         }
         
         @Override
         public Builder v(S_2 other) {
            if (other instanceof GeoPointHolder) {
               return mergeFrom((GeoPointHolder)other);
            } else {
               super.v(other);
               return this;
            }
         }
         /**
          * Merges the point only when other has one, so an absent point in other never clears this
          * builder's point.
          */
         public Builder mergeFrom(GeoPointHolder other) {
            if (other == GeoPointHolder.getDefaultInstance()) return this;
            if (other.hasGeoPoint()) {
               mergeGeoPoint(other.getGeoPoint());
            }
            U(other.p_3);
            j0();
            return this;
         }
         
         /**
          * Without a field builder, an existing point is merged field by field through a LatLng
          * builder, and a missing one is simply set to value. For example, lng 1, lat 2 merged
          * with lng 0, lat 5 gives lng 1, lat 5. With a field builder, the value is handed to its
          * e().
          */
         public Builder mergeGeoPoint(LatLng value) {
            if (geoPointBuilder_ == null) {
               if (geoPoint_ != null) {
                  geoPoint_ =
                    LatLng.newBuilder(geoPoint_).mergeFrom(value).i();
               } else {
                  geoPoint_ = value;
               }
               j0();
            } else {
               geoPointBuilder_.e(value);
            }
            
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
         public final Builder A(r0_2 unknownFields) {
            return (Builder) super.m0(unknownFields);
         }
         
         // Rethrows a checked exception without declaring it.
         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }
   }
   
   private static final Q1.o_2.b_2
         geoFenceDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(3);
   private static final D_2.f_2
         geoFenceFieldAccessorTable;
   /**
    * Field 1 is an optional LatLng, field 2 an optional TypeValue, and field 3 a repeated
    * GeoPointHolder read under tag 26 = (3 << 3) | 2. Each list entry is a separate
    * length-delimited record.
    */
   public static final class GeoFence extends D_2
         implements V_2 {
      
      private static final GeoFence defaultInstance = new GeoFence();
      private static final Z_2
            PARSER = new Q1.c_2() {
         @Override
         public GeoFence e(Q1.l_2 input,
               x_2 extensionRegistry)
               throws H_2 {
            return new GeoFence(input, extensionRegistry);
         }
      };
      private int bitField0_;
      private byte memoizedIsInitialized = -1;
      /**
       * Holds GeoPointHolder elements in the order they were read or merged, and starts as the
       * shared empty list.
       */
      private List points_;
      private TypeValue geoLimit_;
      private LatLng geoPoint_;
      
      private GeoFence(D_2.b_2 builder) {
         super(builder);
      }
      private GeoFence() {
         points_ = Collections.EMPTY_LIST;
      }
      private GeoFence(Q1.l_2 input, x_2 extensionRegistry) throws H_2 {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }
         r0_2.b_2 unknownFields =
               r0_2.y();
         // Bit value 4 records that points_ has been swapped for a new ArrayList during this
         // parse. It starts clear because the constructor left points_ as the shared empty list,
         // which cannot be added to.
         int mutable_bitField0_ = 0;
         try {
            boolean done = false;
            while (!done) { 
               int tag = input.D();
            switch (tag) {
               case 0:
                  done = true;
               break;
            default: {
               if (!X(input, unknownFields,
                     extensionRegistry, tag)) {
                  done = true;
               }
               break;
            }
            // A repeated field 1 is merged into the earlier copy exactly as in GeoPointHolder, and
            // field 2 below works the same way for TypeValue.
            case 10: {
               LatLng.Builder subBuilder = null;
               if (geoPoint_ != null) {
                  subBuilder = geoPoint_.c();
               }
               geoPoint_ = (LatLng) input.u(LatLng.parser(), extensionRegistry);
              if (subBuilder != null) {
                  subBuilder.mergeFrom(geoPoint_);
                 geoPoint_ = subBuilder.i();
              }
            
              break;
            }
            case 18: {
               TypeValue.Builder subBuilder = null;
               if (geoLimit_ != null) {
                  subBuilder = geoLimit_.c();
               }
               geoLimit_ = (TypeValue) input.u(TypeValue.parser(), extensionRegistry);
              if (subBuilder != null) {
                  subBuilder.mergeFrom(geoLimit_);
                 geoLimit_ = subBuilder.i();
              }
            
              break;
            }
            // The first field-3 record replaces the empty list with an ArrayList, and later
            // records append to it; three records give a list of three in the order read.
            case 26: {
               if ((mutable_bitField0_ & 4) != 4) {
                  points_ = new ArrayList<>();
                  mutable_bitField0_ |= 4;
               }
               points_.add(input.u(GeoPointHolder.parser(), extensionRegistry));
               break;
            }
            }
            }
         } catch (H_2 e) {
            throw e.i(this);
         } catch (IOException e) {
            throw new H_2(e)
                .i(this);
         } finally {
            // Wraps the list as read-only whether parsing finished or failed, so not even a partly
            // parsed message exposes the growable ArrayList. Nothing is wrapped when no point
            // arrived, since Collections.EMPTY_LIST is already unmodifiable.
            if ((mutable_bitField0_ & 4) == 4) {
               points_ = Collections.unmodifiableList(points_);
            }
            p_3 = unknownFields.build();
            T();
         }
      }
      public static final Q1.o_2.b_2 getDescriptor() {
         return GeoFenceProto.geoFenceDescriptor;
      }

      @Override
      protected D_2.f_2 Q() {
         return geoFenceFieldAccessorTable
               .e(
                  GeoFence.class, Builder.class);
         
      }
      
      public static Z_2 parser() {
         return PARSER;
      }
      @Override
      public Z_2 x() {
         return PARSER;
      }
      
      public boolean hasGeoPoint() {
         return geoPoint_ != null;
      }
      
      public LatLng getGeoPoint() {
         return geoPoint_ == null ? LatLng.getDefaultInstance() : geoPoint_;
      }
      
      public boolean hasGeoLimit() {
         return geoLimit_ != null;
      }
      
      public TypeValue getGeoLimit() {
         return geoLimit_ == null ? TypeValue.getDefaultInstance() : geoLimit_;
      }
      
      public int getPointsCount() {
         return points_.size();
      }
      
      /**
       * Returns the stored list itself rather than a copy; on parsed messages it is the read-only
       * wrapper.
       */
      public List getPointsList() {
         return points_;
      }
      
      @Override
      public final boolean z() {
         byte isInitialized = memoizedIsInitialized;
         if (isInitialized == 1) return true;
         if (isInitialized == 0) return false;
         memoizedIsInitialized = 1;
         return true;
      }
      
      /**
       * Writes fields in number order, present submessages first and then one field-3 record per
       * list entry, followed by the unknown fields. p() walks the same items in the same way so
       * the sizes agree.
       */
      @Override
      public void t(Q1.m_2 output)
            throws Q1.m_2.c_2 {
         if (geoPoint_ != null) {
            output.w0(1, getGeoPoint());
         }
         if (geoLimit_ != null) {
            output.w0(2, getGeoLimit());
         }
         for (int i = 0; i < points_.size(); i++) {
            output.w0(3, (T_2) points_.get(i));
         }
         p_3.t(output);
      }
      
      /**
       * Uses the same presence tests and list walk as t(), adding one nested-message size per
       * point, and caches the total in m.
       */
      @Override
      public int p() {
         int size = m;
         if (size != -1) return size;
         
         size = 0;
         if (geoPoint_ != null) {
            size += Q1.m_2
              .D(1, getGeoPoint());
         }
         if (geoLimit_ != null) {
            size += Q1.m_2
              .D(2, getGeoLimit());
         }
         for (int i = 0; i < points_.size(); i++) {
            size += Q1.m_2
              .D(3, (T_2) points_.get(i));
         }
         size += p_3.p();
         m = size;
         return size;
      }
      
      @Override
      public final r0_2 r() {
         return p_3;
      }
      
      /**
       * Lists are compared with List.equals, element by element in order, so the same points in a
       * different order make two fences unequal.
       */
      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         }
         if (!(obj instanceof GeoFence)) {
            return super.equals(obj);
         }
         GeoFence other = (GeoFence) obj;
         boolean result = hasGeoPoint() == other.hasGeoPoint();
         if (hasGeoPoint()) {
            result = result && getGeoPoint().equals(other.getGeoPoint());
         }
         result = result && hasGeoLimit() == other.hasGeoLimit();
         if (hasGeoLimit()) {
            result = result && getGeoLimit().equals(other.getGeoLimit());
         }
         return result && getPointsList().equals(other.getPointsList())
               && p_3.equals(other.p_3);
      }
      
      /**
       * Each part is mixed in only when present or, for the list, non-empty, under field numbers 1
       * to 3, so the hash agrees with the presence checks in equals.
       */
      @Override
      public int hashCode() {
         if (b_5 != 0) {
            return b_5;
         }
         int hash = 779 + getDescriptor().hashCode();
         if (hasGeoPoint()) {
            hash = (hash * 37 + 1) * 53 + getGeoPoint().hashCode();
         }
         if (hasGeoLimit()) {
            hash = (hash * 37 + 2) * 53 + getGeoLimit().hashCode();
         }
         if (getPointsCount() > 0) {
            hash = (hash * 37 + 3) * 53 + getPointsList().hashCode();
         }
         hash = hash * 29 + p_3.hashCode();
         b_5 = hash;
         return hash;
      }
      
      public static GeoFence getDefaultInstance() {
         return defaultInstance;
      }
      @Override
      public GeoFence h() {
         return defaultInstance;
      }
      
      public static Builder newBuilder() { return defaultInstance.c(); }
      @Override
      public Builder u() { return newBuilder(); }
      /**
       * Starts from an empty builder; the merge adopts prototype's list without copying, since the
       * builder's own list is empty at that point.
       */
      public static Builder newBuilder(GeoFence prototype) {
         return defaultInstance.c().mergeFrom(prototype);
      }
      @Override
      public Builder c() {
         if (this == defaultInstance) {
            return new Builder();
         }
         return new Builder().mergeFrom(this);
      }
      
      @Override
      protected Builder U(D_2.c_2 parent) {
         Builder builder = new Builder(parent);
         return builder;
      }
      
      /**
       * Each submessage lives either in its plain field or in its field builder once one exists.
       * For the list, bit value 4 of bitField0_ tells whether points_ is a private ArrayList this
       * builder may change or a list it shares with a message.
       */
      public static final class Builder extends D_2.b_2
            implements V_2 {
         
         private e0_2 geoPointBuilder_;
         private e0_2 geoLimitBuilder_;
         private d0_2 pointsBuilder_;
         private int bitField0_;
         private LatLng geoPoint_ = null;
         private TypeValue geoLimit_ = null;
         private List points_ = Collections.EMPTY_LIST;
         
         private Builder() {
            maybeForceBuilderInitialization();
         }
         
         private Builder(
               D_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
         }
         
         /**
          * Copies the list before the first change whenever it may be shared, for example after
          * mergeFrom adopted another fence's list, and sets bit 4 so later calls reuse that copy.
          */
         private void ensurePointsIsMutable() {
            if ((bitField0_ & 4) != 4) {
               points_ = new ArrayList<>(points_);
               bitField0_ |= 4;
            }
         }
         
         /**
          * On first use, hands points_ and the ownership bit to a new d0_2 and sets points_ to
          * null. From then on only pointsBuilder_ holds the list, so points_ must not be read
          * while pointsBuilder_ is set.
          */
         private d0_2 getPointsFieldBuilder() {
            if (pointsBuilder_ == null) {
               pointsBuilder_ = new d0_2(points_, (bitField0_ & 4) == 4, b0(), g0());
               points_ = null;
            }
            return pointsBuilder_;
         }
         
         /**
          * Unlike the other builders, this hook creates the list builder at once when D_2.r is
          * true.
          */
         private void maybeForceBuilderInitialization() {
            if (D_2.r) {
               getPointsFieldBuilder();
            }
         }
         
         @Override
         public final Builder U(r0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
         }
         
         @Override
         public Builder g(Q1.o_2.g_2 field, Object value) {
            return (Builder) super.k0(field, value);
         }
         
         /**
          * Builds the given LatLng builder at call time, so later edits to that builder do not
          * reach this fence. The result replaces any existing point instead of being merged into
          * it.
          */
         public Builder setGeoPoint(
               LatLng.Builder builderForValue) {
            if (geoPointBuilder_ == null) {
               geoPoint_ = builderForValue.build();
               j0();
            } else {
               geoPointBuilder_.g(builderForValue.build());
            }
            
            return this;
         }
         
         @Override
         public final Builder A(r0_2 unknownFields) {
            return (Builder) super.m0(unknownFields);
         }
         
         @Override
         public Q1.o_2.b_2 d() {
            return GeoFenceProto.geoFenceDescriptor;
         }
         
         @Override
         protected D_2.f_2 d0() {
            return GeoFenceProto.geoFenceFieldAccessorTable
                  .e(
                     GeoFence.class, Builder.class);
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
         public GeoFence build() {
            GeoFence result = i();
            if (!result.z()) {
               throw Q1.a_2.a_3.W(result);
            }
            return result;
         }
         
         /**
          * The plain list is wrapped as read-only and bit 4 cleared before it is handed to the
          * message, so a later change through this builder must copy first and cannot alter the
          * built fence. Submessages come from their field builders when those exist.
          */
         @Override
         public GeoFence i() {
            GeoFence result = new GeoFence(this);
            if (geoPointBuilder_ == null) {
               result.geoPoint_ = geoPoint_;
            } else {
               result.geoPoint_ = (LatLng) geoPointBuilder_.b();
            }
            if (geoLimitBuilder_ == null) {
               result.geoLimit_ = geoLimit_;
            } else {
               result.geoLimit_ = (TypeValue) geoLimitBuilder_.b();
            }
            if (pointsBuilder_ == null) {
               if ((bitField0_ & 4) == 4) {
                  points_ = Collections.unmodifiableList(points_);
                  bitField0_ &= ~4;
               }
               result.points_ = points_;
            } else {
               result.points_ = pointsBuilder_.d();
            }
            result.bitField0_ = 0;
            i0();
            return result;
         }
         
         @Override
         public Builder clone() {
            return (Builder) super.Z();
         }
         
         @Override
         public T_2.a_2 s(Q1.l_2 input, x_2 extensionRegistry) {
            return K(input, extensionRegistry);
         }
         
         @Override
         public GeoFence h() {
            return GeoFence.getDefaultInstance();
         }
         
         /**
          * Parses a full GeoFence and merges it in, so incoming points are appended and
          * submessages merged rather than replaced; partial results from e.a() are merged before
          * the rethrow.
          */
         @Override
         public Builder K(
               Q1.l_2 input,
               x_2 extensionRegistry) {
            try {
               GeoFence parsedMessage = null;
               try {
                  parsedMessage = (GeoFence) PARSER.e(input, extensionRegistry);
               } catch (H_2 e) {
                  parsedMessage = (GeoFence) e.a();
                  throw e.k();
               } finally {
                  if (parsedMessage != null) {
                     mergeFrom(parsedMessage);
                  }
               }
               return this;
            } catch (Throwable t) {
               throw sneakyThrow(t);
            }
         }
         
         @Override
         public Builder v(S_2 other) {
            if (other instanceof GeoFence) {
               return mergeFrom((GeoFence)other);
            } else {
               super.v(other);
               return this;
            }
         }
         /**
          * Submessages merge field by field through mergeGeoPoint and mergeGeoLimit, and other's
          * points are appended after this builder's. An empty builder adopts other's list without
          * copying and clears bit 4. So merging a 3-point fence into an empty builder shares that
          * list, and a second merge of 2 points copies it into a new ArrayList of 5.
          */
         public Builder mergeFrom(GeoFence other) {
            if (other == GeoFence.getDefaultInstance()) return this;
            if (other.hasGeoPoint()) {
               mergeGeoPoint(other.getGeoPoint());
            }
            if (other.hasGeoLimit()) {
               mergeGeoLimit(other.getGeoLimit());
            }
            if (pointsBuilder_ == null) {
               if (!other.points_.isEmpty()) {
                  if (points_.isEmpty()) {
                     points_ = other.points_;
                     bitField0_ &= ~4;
                  } else {
                     ensurePointsIsMutable();
                     points_.addAll(other.points_);
                  }
                  j0();
               }
            } else if (!other.points_.isEmpty()) {
               // When pointsBuilder_.i() is true, the field builder is dropped and other's list is
               // adopted as in the plain case, with the builder recreated only if D_2.r is set.
               // Otherwise other's points go to pointsBuilder_.b.
               if (pointsBuilder_.i()) {
                  pointsBuilder_.e();
                  pointsBuilder_ = null;
                  points_ = other.points_;
                  bitField0_ &= ~4;
                  pointsBuilder_ = D_2.r ? getPointsFieldBuilder() : null;
               } else {
                  pointsBuilder_.b(other.points_);
               }
            }
            U(other.p_3);
            j0();
            return this;
         }
         
         /**
          * Works like mergeGeoPoint for the limit: an existing TypeValue is merged so that only a
          * non-empty type and a nonzero value override. A limit of type "a", value 2 merged with
          * type "", value 7 gives type "a", value 7.
          */
         public Builder mergeGeoLimit(TypeValue value) {
            if (geoLimitBuilder_ == null) {
               if (geoLimit_ != null) {
                  geoLimit_ =
                    TypeValue.newBuilder(geoLimit_).mergeFrom(value).i();
               } else {
                  geoLimit_ = value;
               }
               j0();
            } else {
               geoLimitBuilder_.e(value);
            }
            
            return this;
         }
         
         /**
          * Merges into any existing point through a LatLng builder, so zero coordinates in value
          * keep the current ones; with no point yet, value is stored as given.
          */
         public Builder mergeGeoPoint(LatLng value) {
            if (geoPointBuilder_ == null) {
               if (geoPoint_ != null) {
                  geoPoint_ =
                    LatLng.newBuilder(geoPoint_).mergeFrom(value).i();
               } else {
                  geoPoint_ = value;
               }
               j0();
            } else {
               geoPointBuilder_.e(value);
            }
            
            return this;
         }
         
         // Rethrows a checked exception without declaring it.
         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }
   }
   
   static {
      // Runs after every descriptor above is set. Each String array gives the accessor names
      // matched by position to a message's fields, field 1 first.
      latLngFieldAccessorTable =
            new D_2.f_2(
               latLngDescriptor,
               new String[] { "Longitude", "Latitude"});
      typeValueFieldAccessorTable =
            new D_2.f_2(
               typeValueDescriptor,
               new String[] { "Type", "Value"});
      geoPointHolderFieldAccessorTable =
            new D_2.f_2(
               geoPointHolderDescriptor,
               new String[] { "GeoPoint"});
      geoFenceFieldAccessorTable =
            new D_2.f_2(
               geoFenceDescriptor,
               new String[] { "GeoPoint", "GeoLimit", ""});
      // A fresh registry receives ExtensionsProto.option and is then passed together with the root
      // descriptor to Q1.o_2.h_2.x.
      v_2 registry = v_2.j();
      registry.f(ExtensionsProto.option);
      Q1.o_2.h_2.x(descriptor, registry);
      ExtensionsProto.getDescriptor();
   }
}
