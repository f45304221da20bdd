/*
 * Defines a message type, Payload, that carries one string field, payload, alongside a set of
 * unknown fields. The static block calls Q1.o_2.h_2.w with a callback that stores the resulting
 * root in fileDescriptor. The first entry of that root's r() list then becomes payloadDescriptor,
 * which the accessor table and both descriptor getters share. Payload objects come from Builder
 * (which copies the field and calls i0), or from PARSER, which runs the reading constructor; t
 * writes a message and p computes its size. The payload value is held as either a String or a
 * Q1.j_2 and is converted between the two only when needed.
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

/**
 * The application's message classes.
 */
@SuppressWarnings("all")
public abstract class AppMessages {

  /**
   * Not final because only the callback assigns it; the read on the next statements needs w to
   * have run the callback before it returns, or getFileDescriptor() yields null.
   */
  private static Q1.o_2.h_2 fileDescriptor;
  private static final Q1.o_2.b_2 payloadDescriptor;
  private static final D_2.f_2 fieldAccessorTable;

  static {
    String[] descriptorData = {""};
    Q1.o_2.h_2.a_2 callback = new Q1.o_2.h_2.a_2() {
      @Override
      public v_2 a(Q1.o_2.h_2 root) {
        fileDescriptor = root;
        return null;
      }
    };
    Q1.o_2.h_2
        .w(descriptorData,
            new Q1.o_2.h_2[]{
            },
            callback);
    // Takes the first entry of the root's r() list as this message's descriptor; the accessor
    // tables built by Q() and d0() come from it.
    payloadDescriptor = (Q1.o_2.b_2) getFileDescriptor().r().get(0);
    fieldAccessorTable = new D_2.f_2(
        payloadDescriptor,
        new String[]{""});
  }

  public static Q1.o_2.h_2 getFileDescriptor() {
    return fileDescriptor;
  }

  public static final class Payload extends
      D_2 implements
      V_2 {

    /**
     * -1 means not yet computed, 1 means true and 0 means false; z() only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;

    // Use Payload.newBuilder() to construct.
    private Payload(D_2.b_2 builder) {
      super(builder);
    }

    private Payload() {
      payload_ = "";
    }

    @Override
    public final r0_2
    r() {
      return this.p_3;
    }

    /**
     * Reads tags until it gets 0 or X declines a tag. Tag 10 stores the string, and any other tag
     * is handed to X along with unknownFields. The finally block stores the unknown fields and
     * calls T even when reading fails, so the partly filled message is what i(this) attaches to
     * the thrown H_2.
     */
    private Payload(
        Q1.l_2 input,
        x_2 extensionRegistry)
        throws H_2 {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      r0_2.b_2 unknownFields =
          r0_2.y();

      try {
        // never runs; keeps both handlers below valid for the compiler
        if (false) {
          throw (H_2) null;
        }
        boolean done = false;
        while (!done) {
          int tag = input.D();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              String s = input.C();

              payload_ = s;
              break;
            }
            default: {
              if (!X(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (H_2 e) {
        throw e.i(this);
      } catch (IOException e) {
        // Any other I/O failure is wrapped in H_2 so callers see a single exception type that
        // carries the partial message.
        throw new H_2(e).i(this);
      } finally {
        this.p_3 = unknownFields.build();
        T();
      }
    }

    public static final Q1.o_2.b_2
    getDescriptor() {
      return AppMessages.payloadDescriptor;
    }

    @Override
    protected D_2.f_2 Q() {
      return AppMessages.fieldAccessorTable
          .e(
              Payload.class, Builder.class);
    }

    /**
     * Holds either a String or a Q1.j_2. Each getter swaps in the form it returns and caches it,
     * and volatile makes that swap visible to other threads.
     */
    private volatile Object payload_;
    /**
     * <code>string payload = 1;</code>
     */
    public String getPayload() {
      // Bytes are decoded once with G, and the String replaces them so later calls return at once.
      Object ref = payload_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        Q1.j_2 bs =
            (Q1.j_2) ref;
        String s = bs.G();
        payload_ = s;
        return s;
      }
    }
    /**
     * <code>string payload = 1;</code>
     */
    public Q1.j_2
    getPayloadBytes() {
      // The reverse case: a String is encoded with n and cached as bytes, which t and p use for
      // their emptiness checks.
      Object ref = payload_;
      if (ref instanceof String) {
        Q1.j_2 b =
            Q1.j_2.n((String) ref);
        payload_ = b;
        return b;
      } else {
        return (Q1.j_2) ref;
      }
    }

    @Override
    public final boolean z() {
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

    @Override
    public void t(Q1.m_2 output)
        throws Q1.m_2.c_2 {
      // An empty payload is not written at all; D_2.a0 receives payload_ in whichever form it
      // currently holds.
      if (!getPayloadBytes().isEmpty()) {
        D_2.a0(output, 1, payload_);
      }
      p_3.t(output);
    }

    @Override
    public int p() {
      // m caches the size, and -1 means it has not been computed. The first call sums the field
      // and unknown-field sizes and stores the total; later calls return it unchanged.
      int size = m;
      if (size != -1) return size;

      size = 0;
      if (!getPayloadBytes().isEmpty()) {
        size += D_2.K(1, payload_);
      }
      size += p_3.p();
      m = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Payload)) {
        return super.equals(obj);
      }
      Payload other = (Payload) obj;

      // Compares the decoded strings, so one message holding bytes and another holding a String
      // with the same text are equal.
      if (!getPayload()
          .equals(other.getPayload())) return false;
      if (!p_3.equals(other.p_3)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A result of 0 is treated as not cached, so a hash that works out to 0 is recomputed on
      // each call.
      if (b_5 != 0) return b_5;
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // field number of payload
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getPayload().hashCode();
      hash = (29 * hash) + p_3.hashCode();
      b_5 = hash;
      return hash;
    }

    @Override
    public Builder u() {
      return newBuilder();
    }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }
    @Override
    public Builder c() {
      // The default instance yields a fresh empty builder; any other instance is copied into the
      // new builder through v0.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().v0(this);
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
      protected D_2.f_2
      d0() {
        return AppMessages.fieldAccessorTable
            .e(
                Payload.class, Builder.class);
      }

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
      public Q1.o_2
          .b_2
      d() {
        return AppMessages.payloadDescriptor;
      }

      @Override
      public Payload h() {
        return Payload.getDefaultInstance();
      }

      @Override
      public Payload build() {
        // Same as i(), plus the z() check, which throws through Q1.a_2.a_3.W when it fails.
        Payload result = i();
        if (!result.z()) {
          throw Q1.a_2.a_3.W(result);
        }
        return result;
      }

      @Override
      public Payload i() {
        // Copies payload_ by reference, in whichever form it is held, and then calls i0.
        Payload result = new Payload(this);
        result.payload_ = payload_;
        i0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.Z();
      }
      @Override
      public Builder g(
          Q1.o_2.g_2 field,
          Object value) {
        return (Builder) k0(field, value);
      }
      @Override
      public Builder a(
          Q1.o_2.g_2 field,
          Object value) {
        return (Builder) Y(field, value);
      }
      @Override
      public D_2.b_2 l0(
          r0_2 unknownFields) {
        return A(unknownFields);
      }
      @Override
      public final Builder U(
          r0_2 unknownFields) {
        return (Builder) h0(unknownFields);
      }

      @Override
      public T_2.a_2 s(
          Q1.l_2 input,
          x_2 extensionRegistry) {
        return K(input, extensionRegistry);
      }

      @Override
      public Builder K(
          Q1.l_2 input,
          x_2 extensionRegistry) {
        try {
          Payload parsedMessage = null;
          try {
            // On an H_2, the partial message from e.a() is still merged in the finally block
            // before e.k() is thrown. Any throwable then leaves through rethrow unchanged.
            parsedMessage = (Payload) Payload.PARSER.e(input, extensionRegistry);
          } catch (H_2 e) {
            parsedMessage = (Payload) e.a();
            throw e.k();
          } finally {
            if (parsedMessage != null) {
              v0(parsedMessage);
            }
          }
          return this;
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      }

      @Override
      public Builder v(S_2 other) {
        if (other instanceof Payload) {
          return v0((Payload) other);
        } else {
          super.v(other);
          return this;
        }
      }

      public Builder v0(Payload other) {
        // Merging the default instance changes nothing. An empty payload in other does not
        // overwrite the current one: with "a" here and "" in other, "a" stays.
        if (other == Payload.getDefaultInstance()) return this;
        if (!other.getPayload().isEmpty()) {
          payload_ = other.payload_;
          j0();
        }
        // Unknown fields are merged even when the payload was skipped.
        U(other.p_3);
        j0();
        return this;
      }

      @Override
      public final Builder A(
          r0_2 unknownFields) {
        return (Builder) this.m0(unknownFields);
      }

      private Object payload_ = "";

      // throws the given throwable unchanged without declaring it
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    /**
     * Built in its own static block. newBuilder, c() and both h() methods return or branch on this
     * one instance.
     */
    private static final Payload DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Payload();
    }

    public static Payload getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parse path (parser(), x() and Builder.K) goes through this object, which only calls
     * the reading constructor.
     */
    private static final Z_2
        PARSER = new Q1.c_2() {
      @Override
      public Payload e(
          Q1.l_2 input,
          x_2 extensionRegistry)
          throws H_2 {
        return new Payload(input, extensionRegistry);
      }
    };

    public static Z_2 parser() {
      return PARSER;
    }

    @Override
    public Z_2 x() {
      return PARSER;
    }

    @Override
    public Payload h() {
      return DEFAULT_INSTANCE;
    }

  }
}
