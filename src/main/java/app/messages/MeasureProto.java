/*
 * Defines a message holding two floats, density and value, together with its builder, its parser
 * and the class-load setup that fetches its descriptor. The static blocks run in order: the first
 * passes an assigner callback to Q1.o_2.h_2.w, and the second reads the registry that callback
 * stored to build the accessor table and an extension registry. A Measure comes either from
 * Builder.i(), which copies the builder's two floats into a new instance, or from PARSER, which
 * runs the reading constructor. Both t() and p() skip fields equal to zero, and p() caches its
 * total.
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
import rpc.extensions.ExtensionsProto;

import java.io.IOException;

public abstract class MeasureProto {
  /**
   * Assigned only by the assigner callback in the first static block, and null until Q1.o_2.h_2.w
   * has invoked it.
   */
  private static Q1.o_2.h_2 registry;

  private static final Q1.o_2.b_2 descriptor;

  private static final D_2.f_2 fieldAccessorTable;

  public static Q1.o_2.h_2 getRegistry() {
    return registry;
  }

  static {
    Q1.o_2.h_2.a_2 assigner = new Q1.o_2.h_2.a_2() {
      @Override
      public v_2 a(Q1.o_2.h_2 registry) {
        MeasureProto.registry = registry;
        return null;
      }
    };

    Q1.o_2.h_2.w(new String[] {
          "",
        },
        new Q1.o_2.h_2[] { ExtensionsProto.getDescriptor(), },
        assigner);
  }

  static {
    // Depends on the block above having already run the assigner; while registry is still null
    // this dereference throws and class initialization fails.
    descriptor = (Q1.o_2.b_2) getRegistry().r().get(0);
    fieldAccessorTable = new D_2.f_2(
        descriptor,
        new String[] { "Density", "Value", });
    // This local hides the static field of the same name, which is why MeasureProto.registry is
    // written out in full two lines below.
    v_2 registry = v_2.j();
    registry.f(ExtensionsProto.extension);

    Q1.o_2.h_2.x(MeasureProto.registry, registry);

    ExtensionsProto.getDescriptor();
  }

  public static final class Measure extends
      D_2 implements
      V_2 {

    /**
     * Defaults to 0.0f; t() never writes zero, and mergeFrom treats it as absent.
     */
    private float density;

    private float value;

    /**
     * Cache for z(): -1 means not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Called only from Builder.i(), which assigns density and value right after this returns.
     */
    private Measure(D_2.b_2 builder) {
      super(builder);
    }
    private Measure() {
      density = 0.0f;
      value = 0.0f;
    }

    /**
     * Reads tags until tag 0, or until X(...) returns false. 13 = 1*8+5 and 21 = 2*8+5 are the
     * fixed 32-bit encodings of fields 1 and 2, and if a field repeats, its last occurrence wins.
     */
    private Measure(
        Q1.l_2 input,
        x_2 extensionRegistry)
        throws H_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      r0_2.b_2 unknownFields =
          r0_2.y();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.D();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Java matches case labels wherever default sits, so default only sees tags other than
            // 0, 13 and 21.
            default: {
              if (!X(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 13: {
              density = input.q();
              break;
            }
            case 21: {
              value = input.q();
              break;
            }
          }
        }
      } catch (H_2 e) {
        throw e.i(this);
      } catch (IOException e) {
        throw new H_2(
            e).i(this);
      } finally {
        p_3 = unknownFields.build();
        T();
      }
    }
    public static final Q1.o_2.b_2
        getDescriptor() {
      return app.messages.MeasureProto.descriptor;
    }

    @Override
    protected D_2.f_2
        Q() {
      return app.messages.MeasureProto.fieldAccessorTable
          .e(
              app.messages.MeasureProto.Measure.class,
              app.messages.MeasureProto.Measure.Builder.class);
    }

    public float getDensity() {
      return density;
    }

    public float getValue() {
      return value;
    }

    @Override
    public final boolean z() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final r0_2 r() {
      return p_3;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof app.messages.MeasureProto.Measure)) {
        // A non-Measure argument goes to the superclass comparison rather than straight to false.
        return super.equals(obj);
      }
      app.messages.MeasureProto.Measure other = (app.messages.MeasureProto.Measure) obj;

      boolean result = true;
      // floatToIntBits makes any NaN equal to any other NaN and tells 0.0f apart from -0.0f,
      // unlike ==.
      result = result && 
          Float.floatToIntBits(getDensity())
          == Float.floatToIntBits(other.getDensity());
      result = result && 
          Float.floatToIntBits(getValue())
          == Float.floatToIntBits(other.getValue());
      result = result && p_3.equals(other.p_3);
      return result;
    }

    @Override
    public int hashCode() {
      // b_5 caches the hash, with 0 meaning not yet computed, so a hash that really comes out as 0
      // is recomputed on every call.
      if (b_5 != 0) {
        return b_5;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Field numbers 1 and 2 are mixed in before each value, so the same float in a different
      // field shifts the hash differently.
      hash = (37 * hash) + 1;
      hash = (53 * hash) + Float.floatToIntBits(
          getDensity());
      hash = (37 * hash) + 2;
      hash = (53 * hash) + Float.floatToIntBits(
          getValue());
      hash = (29 * hash) + p_3.hashCode();
      b_5 = hash;
      return hash;
    }

    @Override
    public void t(Q1.m_2 output)
        throws Q1.m_2.c_2 {
      float densityFloatElem_ = this.density;
      // -0.0f compares equal to 0.0f here, so it is skipped like zero and reads back as 0.0f; NaN
      // is not equal to 0.0f and is written.
      if (densityFloatElem_ != 0.0f) {
        output.o0(1, densityFloatElem_);
      }
      float valueFloatElem_ = this.value;
      if (valueFloatElem_ != 0.0f) {
        output.o0(2, valueFloatElem_);
      }
      p_3.t(output);
    }

    @Override
    public int p() {
      // Any cached value other than -1 is returned as is; the fields are only set while the
      // message is being built, so the cache stays valid.
      int size = m;
      if (size != -1) return size;

      size = 0;
      float densityFloatElem_ = this.density;
      if (densityFloatElem_ != 0.0f) {
        size += Q1.m_2
          .q(1, densityFloatElem_);
      }
      float valueFloatElem_ = this.value;
      if (valueFloatElem_ != 0.0f) {
        size += Q1.m_2
          .q(2, valueFloatElem_);
      }
      size += p_3.p();
      m = size;
      return size;
    }

    @Override
    public Builder u() { return newBuilder(); }
    public static Builder newBuilder() {
      return defaultInstance.c();
    }
    public static Builder newBuilder(app.messages.MeasureProto.Measure prototype) {
      return defaultInstance.c().mergeFrom(prototype);
    }
    @Override
    public Builder c() {
      // The default instance has all fields zero, so merging it would copy nothing and is skipped.
      return this == defaultInstance
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder U(
        D_2.c_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        D_2.b_2 implements
        V_2 {
      @Override
      protected D_2.f_2 d0() {
        return app.messages.MeasureProto.fieldAccessorTable
            .e(
                app.messages.MeasureProto.Measure.class,
                app.messages.MeasureProto.Measure.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(D_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // There are no nested message fields, so nothing is created here.
        if (D_2.r) {
        }
      }

      @Override
      public Q1.o_2.b_2
          d() {
        return app.messages.MeasureProto.descriptor;
      }

      @Override
      public app.messages.MeasureProto.Measure h() {
        return app.messages.MeasureProto.Measure.getDefaultInstance();
      }

      @Override
      public app.messages.MeasureProto.Measure build() {
        // i() does the copying; build() adds the z() check on top and throws with the result if
        // that check fails.
        app.messages.MeasureProto.Measure result = i();
        if (!result.z()) {
          throw Q1.a_2.a_3.W(result);
        }
        return result;
      }

      @Override
      public app.messages.MeasureProto.Measure i() {
        // Both floats are primitives copied into the new message, so later setter calls on this
        // builder do not affect it.
        app.messages.MeasureProto.Measure result = new app.messages.MeasureProto.Measure(this);
        result.density = density;
        result.value = value;
        i0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.Z();
      }
      @Override
      public Builder a(
          Q1.o_2.g_2 field,
          Object value) {
        return (Builder) super.Y(field, value);
      }
      @Override
      public Builder g(
          Q1.o_2.g_2 field,
          Object value) {
        return (Builder) super.k0(field, value);
      }
      @Override
      public Builder v(S_2 other) {
        if (other instanceof app.messages.MeasureProto.Measure) {
          return mergeFrom((app.messages.MeasureProto.Measure)other);
        } else {
          super.v(other);
          return this;
        }
      }

      public Builder mergeFrom(app.messages.MeasureProto.Measure other) {
        if (other == app.messages.MeasureProto.Measure.getDefaultInstance()) return this;
        // Only nonzero values overwrite. For example, a builder holding density 2.5, merged with
        // density 0.0 and value 3.0, ends with density 2.5 and value 3.0.
        if (other.getDensity() != 0.0f) {
          setDensity(other.getDensity());
        }
        if (other.getValue() != 0.0f) {
          setValue(other.getValue());
        }
        this.U(other.p_3);
        j0();
        return this;
      }

      @Override
      public T_2.a_2 s(
          Q1.l_2 input,
          x_2 extensionRegistry)
          throws IOException {
        return K(input, extensionRegistry);
      }

      @Override
      public Builder K(
          Q1.l_2 input,
          x_2 extensionRegistry)
          throws IOException {
        // The finally block merges whatever was parsed, so on failure the builder still gets the
        // partial message taken from the exception by e.a(), before e.k() is thrown.
        app.messages.MeasureProto.Measure parsedMessage = null;
        try {
          parsedMessage = (app.messages.MeasureProto.Measure) PARSER.e(input, extensionRegistry);
        } catch (H_2 e) {
          parsedMessage = (app.messages.MeasureProto.Measure) e.a();
          throw e.k();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private float density;
      public Builder setDensity(float value) {
        
        density = value;
        j0();
        return this;
      }

      private float value;
      public Builder setValue(float value) {
        
        this.value = value;
        j0();
        return this;
      }
      @Override
      public final Builder A(
          final r0_2 unknownFields) {
        return (Builder) super.m0(unknownFields);
      }

      @Override
      public D_2.b_2 l0(r0_2 unknownFields) {
        return A(unknownFields);
      }

      @Override
      public final Builder U(
          final r0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }
    }

    /**
     * Built by the no-arg constructor, so both floats are 0.0f; c() and mergeFrom compare against
     * it by identity.
     */
    private static final app.messages.MeasureProto.Measure defaultInstance;
    static {
      defaultInstance = new app.messages.MeasureProto.Measure();
    }

    @Override
    public app.messages.MeasureProto.Measure h() {
      return defaultInstance;
    }

    public static app.messages.MeasureProto.Measure getDefaultInstance() {
      return defaultInstance;
    }

    private static final Z_2
        PARSER = new Q1.c_2() {
      @Override
      public Measure e(
          Q1.l_2 input,
          x_2 extensionRegistry)
          throws H_2 {
        return new Measure(input, extensionRegistry);
      }
    };

    public static Z_2 parser() {
      return PARSER;
    }

    @Override
    public Z_2 x() {
      return PARSER;
    }
  }

}
