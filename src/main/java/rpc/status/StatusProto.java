/*
 * Builds, when the class loads, the descriptors for two message types and a field accessor table
 * for each, keyed by field name. It then defines Status, a six-field message, along with its
 * parser, getters, writer, size, equality and hashing, and a Builder that creates and merges
 * messages. Reading goes through PARSER, which runs the private stream constructor tag by tag.
 * Builder.K uses the same PARSER and merges the result into the builder, even when parsing fails
 * part way. Writing with t() and sizing with p() both skip default-valued fields, so their
 * conditions must stay identical.
 */
package rpc.status;

import Q1.D_2;
import Q1.H_2;
import Q1.S_2;
import Q1.T_2;
import Q1.V_2;
import Q1.Z_2;
import Q1.c_2;
import Q1.j_2;
import Q1.l_2;
import Q1.m_2;
import Q1.o_2;
import Q1.r0_2;
import Q1.v_2;
import Q1.x_2;

import java.io.IOException;

public abstract class StatusProto {
	/**
	 * Not final because it is assigned only inside the assigner callback during the static block.
	 * The descriptor lookups below read it through getDescriptor, so they must come after the call
	 * to w.
	 */
	private static o_2.h_2 fileDescriptor;

	/**
	 * statusDescriptor is entry 0 of the root's r() list and nestedDescriptor is entry 1. Swapping
	 * the indices would pair each accessor table with the wrong set of field names.
	 */
	private static final o_2.b_2 statusDescriptor;
	private static final D_2.f_2 statusFieldAccessorTable;
	private static final o_2.b_2 nestedDescriptor;
	private static final D_2.f_2 nestedFieldAccessorTable;

	public static o_2.h_2 getDescriptor() {
		return fileDescriptor;
	}

	static {
		String[] descriptorData = { "" };

		// Stores the root it is handed in fileDescriptor.
		o_2.h_2.a_2 assigner = new o_2.h_2.a_2() {
			@Override
			public v_2 a(o_2.h_2 root) {
				fileDescriptor = root;
				return null;
			}
		};

		// CodeProto's descriptor is passed in the dependency array, and calling its static
		// getDescriptor forces CodeProto to initialize before this file's descriptor is built.
		o_2.h_2.w(descriptorData, new o_2.h_2[] { CodeProto.getDescriptor() }, assigner);

		statusDescriptor = (o_2.b_2) getDescriptor().r().get(0);
		// The six names follow the field numbers 1, 2, 3, 5, 6 and 7 in the same order that the
		// parser, writer and hashCode use.
		String[] statusAttr = new String[] {"Code", "Description", "Details", "PercentCompleted", "TimeRemaining", "ReqId" };
		statusFieldAccessorTable = new D_2.f_2(statusDescriptor, statusAttr);

		nestedDescriptor = (o_2.b_2) getDescriptor().r().get(1);
		String[] nestedAttr = new String[] {"Status"};
		nestedFieldAccessorTable = new D_2.f_2(nestedDescriptor, nestedAttr);

		CodeProto.getDescriptor();
	}

  public static final class Status extends D_2 implements V_2 {
    private int code;
    /**
     * description, details and reqId each hold either a String or a j_2. The getters replace the
     * stored value with whichever form they last produced, so a read may find either form.
     */
    private volatile Object description;
    private volatile Object details;
    private int percentCompleted;
    private int timeRemaining;
    private volatile Object reqId;
    /**
     * -1 means not yet checked, 1 means valid and 0 means invalid. See z().
     */
    private byte memoizedIsInitialized = -1;

    // Use Status.newBuilder() to construct.
    private Status(D_2.b_2 builder) {
      super(builder);
    }
    /**
     * Sets every field to zero or the empty string. It is used for DEFAULT_INSTANCE and as the
     * first step of the parsing constructor, so any field missing from the input keeps these
     * defaults.
     */
    private Status() {
      code = 0;
      description = "";
      details = "";
      percentCompleted = 0;
      timeRemaining = 0;
      reqId = "";
    }

    @Override
    public final r0_2 r() {
      return this.p_3;
    }
    /**
     * Reads tags until it gets tag 0, or until X returns false for a tag no case matches.
     * Unmatched fields go into unknownFields instead of being dropped.
     */
    private Status(
        l_2 input,
        x_2 extensionRegistry)
        throws H_2 {
      this();
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      r0_2.b_2 unknownFields =
          r0_2.y();
      try {
        boolean done = false;
        // Each tag is (field number << 3) | wire type; 0 marks the end of input
        while (!done) {
          int tag = input.D();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 with wire type 0. The int is stored as read, so a value with no
            // matching CodeProto constant is kept unchanged.
            case 8: {
              int rawValue = input.n();

              code = rawValue;
              break;
            }
            // Tag 18 is field 2 with wire type 2. The bytes are kept as a j_2 and become a String
            // only when getDescription is called.
            case 18: {
              j_2 bs = input.C();

              description = bs;
              break;
            }
            // Tag 26 is field 3 with wire type 2, read the same way as the description.
            case 26: {
              j_2 bs = input.C();

              details = bs;
              break;
            }
            // Tag 40 is field 5 and tag 48 is field 6, both with wire type 0.
            case 40: {

              percentCompleted = input.E();
              break;
            }
            case 48: {

              timeRemaining = input.E();
              break;
            }
            // Tag 58 is field 7 with wire type 2.
            case 58: {
              j_2 bs = input.C();

              reqId = bs;
              break;
            }
            // Any other tag ends up here. For example, tag 10 (field 1 with wire type 2) does not
            // match case 8.
            default: {
              if (!X(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (H_2 e) {
        throw e.i(this);
      } catch (IOException e) {
        // A plain IOException is wrapped in H_2, so callers see only one checked exception type.
        // Both paths pass this to i before rethrowing.
        throw new H_2(
            e).i(this);
      } finally {
        // This runs on failure too, so the unknown fields read so far are still built into p_3,
        // and T() still runs.
        this.p_3 = unknownFields.build();
        T();
      }
    }
    public static final o_2.b_2
        getDescriptor() {
      return StatusProto.statusDescriptor;
    }

    @Override
    protected D_2.f_2
        Q() {
      return StatusProto.statusFieldAccessorTable
          .e(
              Status.class, Builder.class);
    }

    public int getCode() {
      return code;
    }

    /**
     * If the field holds a j_2, it is converted with G and the String is stored back, so later
     * calls return it directly.
     */
    public String getDescription() {
      Object ref = description;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.G();
        description = s;
        return s;
      }
    }
    /**
     * This is the reverse of getDescription: a String is encoded once with j_2.n, and the j_2 is
     * cached in its place.
     */
    public j_2
        getDescriptionBytes() {
      Object ref = description;
      if (ref instanceof String) {
        j_2 b =
            j_2.n((String) ref);
        description = b;
        return b;
      } else {
        return (j_2) ref;
      }
    }

    /**
     * Uses the same String and j_2 caching as getDescription, applied to details.
     */
    public String getDetails() {
      Object ref = details;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.G();
        details = s;
        return s;
      }
    }
    public j_2
        getDetailsBytes() {
      Object ref = details;
      if (ref instanceof String) {
        j_2 b =
            j_2.n((String) ref);
        details = b;
        return b;
      } else {
        return (j_2) ref;
      }
    }

    public int getPercentCompletedValue() {
      return percentCompleted;
    }

    public int getTimeRemainingValue() {
      return timeRemaining;
    }

    /**
     * Uses the same String and j_2 caching as getDescription, applied to reqId.
     */
    public String getReqId() {
      Object ref = reqId;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.G();
        reqId = s;
        return s;
      }
    }
    public j_2
        getReqIdBytes() {
      Object ref = reqId;
      if (ref instanceof String) {
        j_2 b =
            j_2.n((String) ref);
        reqId = b;
        return b;
      } else {
        return (j_2) ref;
      }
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
    public void t(m_2 output)
                        throws m_2.c_2 {
      // Each field is written only when it differs from its default, so a default-valued message
      // writes nothing but its unknown fields.
      if (code != CodeProto.Code.ZERO.b()) {
        output.i0(1, code);
      }
      // The Bytes getter is used for the emptiness test, which also caches the j_2 form. After a
      // write, a String field is therefore held as a j_2.
      if (!getDescriptionBytes().isEmpty()) {
        D_2.a0(output, 2, description);
      }
      if (!getDetailsBytes().isEmpty()) {
        D_2.a0(output, 3, details);
      }
      if (percentCompleted != 0) {
        output.I0(5, percentCompleted);
      }
      if (timeRemaining != 0) {
        output.I0(6, timeRemaining);
      }
      if (!getReqIdBytes().isEmpty()) {
        D_2.a0(output, 7, reqId);
      }
      // Unknown fields are written last, after the known fields in ascending number order.
      p_3.t(output);
    }

    @Override
    public int p() {
      // The computed size is kept in m, where -1 means not yet computed. The tests below must
      // match t() exactly, or the size would not match the bytes written.
      int size = m;
      if (size != -1) return size;

      size = 0;
      if (code != CodeProto.Code.ZERO.b()) {
        size += m_2
          .k(1, code);
      }
      if (!getDescriptionBytes().isEmpty()) {
        size += D_2.K(2, description);
      }
      if (!getDetailsBytes().isEmpty()) {
        size += D_2.K(3, details);
      }
      if (percentCompleted != 0) {
        size += m_2
          .O(5, percentCompleted);
      }
      if (timeRemaining != 0) {
        size += m_2
          .O(6, timeRemaining);
      }
      if (!getReqIdBytes().isEmpty()) {
        size += D_2.K(7, reqId);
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
      // An object that is not a Status is handed to super.equals instead of returning false.
      if (!(obj instanceof Status)) {
        return super.equals(obj);
      }
      Status other = (Status) obj;

      if (code != other.code) return false;
      // Strings are compared through their String getters, so a message holding a j_2 equals one
      // holding the same text as a String.
      if (!getDescription()
          .equals(other.getDescription())) return false;
      if (!getDetails()
          .equals(other.getDetails())) return false;
      if (getPercentCompletedValue()
          != other.getPercentCompletedValue()) return false;
      if (getTimeRemainingValue()
          != other.getTimeRemainingValue()) return false;
      if (!getReqId()
          .equals(other.getReqId())) return false;
      if (!p_3.equals(other.p_3)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // b_5 caches the hash, with 0 meaning not computed. A hash that really is 0 is therefore
      // recomputed on every call.
      if (b_5 != 0) {
        return b_5;
      }
      int hash = 779;
      hash = (37 * hash) + getDescriptor().hashCode();
      // Each field mixes in 37*hash plus its field number, then 53*hash plus its value, so equal
      // values in different fields still change the hash differently. Unknown fields are folded in
      // last with 29.
      hash = (37 * hash) + 1;
      hash = (53 * hash) + code;
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getDescription().hashCode();
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getDetails().hashCode();
      hash = (37 * hash) + 5;
      hash = (53 * hash) + getPercentCompletedValue();
      hash = (37 * hash) + 6;
      hash = (53 * hash) + getTimeRemainingValue();
      hash = (37 * hash) + 7;
      hash = (53 * hash) + getReqId().hashCode();
      hash = (29 * hash) + p_3.hashCode();
      b_5 = hash;
      return hash;
    }

    @Override
    public Builder u() {
      return newBuilder();
    }
    public static Builder newBuilder() {
      // DEFAULT_INSTANCE.c() takes the branch that returns a fresh empty Builder.
      return DEFAULT_INSTANCE.c();
    }
    public static Builder newBuilder(rpc.status.StatusProto.Status prototype) {
      return DEFAULT_INSTANCE.c().mergeStatus(prototype);
    }
    @Override
    public Builder c() {
      // For any other message, the new builder is filled by mergeStatus. Skipping default-valued
      // fields there loses nothing, because the builder already starts at the defaults.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeStatus(this);
    }

    @Override
    protected Builder U(
        D_2.c_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Each setter stores its value, calls j0() and returns this so calls can be chained. build()
     * and i() copy the current values into a new Status.
     */
    public static final class Builder extends
        D_2.b_2 implements V_2 {
      private int code = 0;
      private Object description = "";
      private Object details = "";
      private int percentCompleted;
      private int timeRemaining;
      private Object reqId = "";

      @Override
      protected D_2.f_2
          d0() {
        return StatusProto.statusFieldAccessorTable
            .e(
                Status.class, Builder.class);
      }

      // Construct using rpc.status.StatusProto.Status.newBuilder()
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
      public final Builder A(r0_2 unknownFields) {
        return (Builder) super.m0(unknownFields);
      }

      @Override
      public D_2.b_2 l0(r0_2 unknownFields) {
        return this.A(unknownFields);
      }

      @Override
      public Builder a(
          o_2.g_2 field,
          Object value) {
        return (Builder) super.Y(field, value);
      }

      public Builder setCode(int value) {
        
        code = value;
        j0();
        return this;
      }

      public Builder setTimeRemaining(int value) {
        
        timeRemaining = value;
        j0();
        return this;
      }

      @Override
      public Status build() {
        // The result from i() is checked with z(). With z() as written the check passes, and the
        // message is returned.
        Status result = i();
        if (!result.z()) {
          throw Q1.a_2.a_3.W(result);
        }
        return result;
      }

      @Override
      public Status i() {
        // The String or j_2 objects are copied by reference, so the message shares them with the
        // builder.
        Status result = new Status(this);
        result.code = code;
        result.description = description;
        result.details = details;
        result.percentCompleted = percentCompleted;
        result.timeRemaining = timeRemaining;
        result.reqId = reqId;
        i0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.Z();
      }
      @Override
      public Builder g(
          o_2.g_2 field,
          Object value) {
        return (Builder) super.k0(field, value);
      }

      @Override
      public T_2.a_2 s(l_2 input, x_2 extensionRegistry) {
        return K(input, extensionRegistry);
      }

      /**
       * Parses a whole Status with PARSER and merges it into this builder. If H_2 is thrown, the
       * message taken from e.a() is still merged in the finally block before e.k() propagates.
       */
      @Override
      public Builder K(l_2 input, x_2 extensionRegistry) {
        try {
          Status parsedMessage = null;
          try {
            parsedMessage = (Status) PARSER.e(input, extensionRegistry);
          } catch (H_2 e) {
            // Keep whatever was read before the failure
            parsedMessage = (Status) e.a();
            throw e.k();
          } finally {
            if (parsedMessage != null) {
              mergeStatus(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          // Every Throwable, including checked ones, is rethrown unchanged, so K needs no throws
          // clause.
          throw rethrowUnchecked(thrown);
        }
      }

      @Override
      public Builder v(S_2 other) {
        // A Status takes the field-by-field mergeStatus path, and any other message goes to
        // super.v.
        if (other instanceof Status) {
          return mergeStatus((Status)other);
        } else {
          super.v(other);
          return this;
        }
      }

      public Builder mergeStatus(Status other) {
        // Passing the default instance returns at once. Otherwise numbers are copied only when
        // non-zero and strings only when non-empty, so a merge never resets a field to its
        // default. For example, a builder with code 3 merged with a message whose code is 0 keeps
        // code 3.
        if (other == Status.getDefaultInstance()) return this;
        if (other.getCode() != 0) {
          setCode(other.getCode());
        }
        if (!other.getDescription().isEmpty()) {
          // The other message's raw field is copied as is, whether it is a String or a j_2.
          description = other.description;
          
          j0();
        }
        if (!other.getDetails().isEmpty()) {
          details = other.details;
          
          j0();
        }
        if (other.getPercentCompletedValue() != 0) {
          setPercentCompleted(other.getPercentCompletedValue());
        }
        if (other.getTimeRemainingValue() != 0) {
          setTimeRemaining(other.getTimeRemainingValue());
        }
        if (!other.getReqId().isEmpty()) {
          reqId = other.reqId;
          
          j0();
        }
        // Unknown fields from the other message are merged through U before the final j0().
        U(other.p_3);
        j0();
        return this;
      }

      @Override
      public final Builder U(
          final r0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }


      public Builder setPercentCompleted(int value) {
        
        percentCompleted = value;
        j0();
        return this;
      }

      @Override
      public o_2.b_2
          d() {
        return StatusProto.statusDescriptor;
      }

      @Override
      public Status h() {
        return Status.getDefaultInstance();
      }

      // Rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked, so any Throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
      }
    }

    private static final Status DEFAULT_INSTANCE;
    static {
      // Built once in a static block. The identity checks in c() and mergeStatus depend on this
      // single object.
      DEFAULT_INSTANCE = new Status();
    }

    public static Status getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Z_2
        PARSER = new c_2() {
      @Override
      public Status e(
          l_2 input,
          x_2 extensionRegistry)
          throws H_2 {
        return new Status(input, extensionRegistry);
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
    public Status h() {
      return DEFAULT_INSTANCE;
    }

  }


}
