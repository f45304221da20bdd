/*
 * Defines a message with a URL string, a byte payload, a repeated float list named crop and a
 * boolean, plus its builder, parser and class-load setup. The reading constructor accepts crop
 * values both packed and one at a time, and wraps the list as unmodifiable when done.
 * Serialization calls p() first, because p() stores the packed crop length that t() writes as a
 * prefix. Builder and message can share one crop list: bit 0x00000004 of the builder's bitField0
 * marks a list the builder owns, and ensureCropIsMutable copies before any change when that bit is
 * clear.
 */
package app.messages;

import Q1.D_2;
import Q1.G_2;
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

public abstract class UrlRequestProto {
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
        UrlRequestProto.registry = registry;
        return null;
      }
    };

    Q1.o_2.h_2.w(new String[] {
          "",
        },
        new Q1.o_2.h_2[] {  },
        assigner);
  }

  static {
    // Relies on the assigner from the block above having stored registry; otherwise this throws
    // during class initialization.
    descriptor = (Q1.o_2.b_2) getRegistry().r().get(0);
    fieldAccessorTable = new D_2.f_2(
        descriptor,
        new String[] { "Url", "Base64", "Crop", "AllowDuplicateUrl", });
  }

  public static final class UrlRequest extends
      D_2 implements
      V_2 {

    /**
     * Holds either a String or a Q1.j_2; getUrl and getUrlBytes convert on demand and store the
     * converted form back, and volatile publishes that swapped reference to other threads.
     */
    private volatile Object url;

    private Q1.j_2 base64;

    /**
     * Read-only from the message's side: the parsing constructor and Builder.i() both wrap any
     * list they own with Collections.unmodifiableList before it lands here.
     */
    private List crop;
    /**
     * Byte length of the packed crop data, set by p() and written by t() as the length prefix; it
     * is -1 until p() has run.
     */
    private int cropMemoizedSerializedSize = -1;

    private boolean allowDuplicateUrl;

    private int bitField0;

    private byte memoizedIsInitialized = -1;
    private UrlRequest(D_2.b_2 builder) {
      super(builder);
    }
    private UrlRequest() {
      url = "";
      base64 = Q1.j_2.m;
      crop = Collections.emptyList();
      allowDuplicateUrl = false;
    }

    private UrlRequest(
        Q1.l_2 input,
        x_2 extensionRegistry)
        throws H_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      r0_2.b_2 unknownFields =
          r0_2.y();
      // Bit 0x00000004 means that crop has been replaced during this parse by a fresh ArrayList,
      // which may be appended to.
      int mutable_bitField0_ = 0;
      boolean done = false;
      try {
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
            // Tags are field number times eight plus wire type: 10 and 18 are fields 1 and 2
            // length-delimited, 26 is field 3 packed, 29 is a single 32-bit field 3, and 32 is
            // field 4 as a varint.
            case 10: {
              String s = input.C();
              url = s;
              break;
            }
            case 18: {
              Q1.j_2 b = input.l();
              base64 = b;
              break;
            }
            case 26: {
              int limit = input.j(input.w());
              // The list is allocated only while input.d() is positive, so an empty packed run
              // leaves crop as the shared empty list.
              if ((mutable_bitField0_ & 0x00000004) != 0x00000004 && input.d() > 0) {
                crop = new ArrayList();
                mutable_bitField0_ |= 0x00000004;
              }
              while (input.d() > 0) {
                crop.add(input.q());
              }
              input.i(limit);
              break;
            }
            case 29: {
              // Packed and single entries feed the same list, so field 3 keeps arrival order
              // across both forms; a 29 tag followed by a 26 run of two floats gives three
              // elements.
              if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                crop = new ArrayList();
                mutable_bitField0_ |= 0x00000004;
              }
              crop.add(input.q());
              break;
            }
            case 32: {
              boolean b = input.k();
              allowDuplicateUrl = b;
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
        // Only a list this parse allocated is wrapped; otherwise crop is still
        // Collections.emptyList(), which already refuses changes.
        if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
          crop = Collections.unmodifiableList(crop);
        }
        p_3 = unknownFields.build();
        T();
      }
    }
    public static final Q1.o_2.b_2
        getDescriptor() {
      return app.messages.UrlRequestProto.descriptor;
    }

    @Override
    protected D_2.f_2
        Q() {
      return app.messages.UrlRequestProto.fieldAccessorTable
          .e(
              app.messages.UrlRequestProto.UrlRequest.class,
              app.messages.UrlRequestProto.UrlRequest.Builder.class);
    }

    /**
     * When url holds a Q1.j_2, it is decoded once with G() and the String is stored back, so later
     * calls return it directly.
     */
    public String getUrl() {
      Object ref = url;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        Q1.j_2 bs = 
            (Q1.j_2) ref;
        String s = bs.G();
        url = s;
        return s;
      }
    }
    /**
     * Mirrors getUrl: a String is encoded once with Q1.j_2.n and replaces the field, so t() and
     * p() reuse the same bytes.
     */
    public Q1.j_2 getUrlBytes() {
      Object ref = url;
      if (ref instanceof String) {
        Q1.j_2 b = 
            Q1.j_2.n((String) ref);
        url = b;
        return b;
      } else {
        return (Q1.j_2) ref;
      }
    }

    public Q1.j_2 getBase64() {
      return base64;
    }

    public List<Float> getCropList() {
      return crop;
    }
    public int getCropCount() {
      return crop.size();
    }

    public boolean getAllowDuplicateUrl() {
      return allowDuplicateUrl;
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
      if (!(obj instanceof app.messages.UrlRequestProto.UrlRequest)) {
        return super.equals(obj);
      }
      app.messages.UrlRequestProto.UrlRequest other = (app.messages.UrlRequestProto.UrlRequest) obj;

      boolean result = true;
      result = result && getUrl()
          .equals(other.getUrl());
      result = result && getBase64()
          .equals(other.getBase64());
      // List equality compares elements with Float.equals, which, like floatToIntBits, treats NaN
      // as equal to NaN and separates 0.0f from -0.0f.
      result = result && getCropList()
          .equals(other.getCropList());
      result = result && getAllowDuplicateUrl()
          == other.getAllowDuplicateUrl();
      result = result && p_3.equals(other.p_3);
      return result;
    }

    @Override
    public int hashCode() {
      if (b_5 != 0) {
        return b_5;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getUrl().hashCode();
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getBase64().hashCode();
      // crop is mixed in only when non-empty, so an empty list adds nothing to the hash, while the
      // other three fields always contribute.
      if (getCropCount() > 0) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getCropList().hashCode();
      }
      hash = (37 * hash) + 4;
      hash = (53 * hash) + G_2.b(
          getAllowDuplicateUrl());
      hash = (29 * hash) + p_3.hashCode();
      b_5 = hash;
      return hash;
    }

    @Override
    public void t(Q1.m_2 output)
        throws Q1.m_2.c_2 {
      // p() must run first, because it fills cropMemoizedSerializedSize, which is written below as
      // the packed length; on a fresh message that field would still be -1.
      p();
      if (!getUrlBytes().isEmpty()) {
        D_2.a0(output, 1, url);
      }
      Q1.j_2 bufElem_ = this.base64;
      if (!bufElem_.isEmpty()) {
        output.e0(2, bufElem_);
      }
      if (getCropList().size() > 0) {
        // Tag 26 and the byte count are written once, then each float follows in the loop with no
        // per-element tag; an empty list writes neither.
        output.J0(26);
        output.J0(cropMemoizedSerializedSize);
      }
      for (int i = 0; i < crop.size(); i++) {
        output.p0((Float) crop.get(i));
      }
      boolean allowDuplicateUrlBooleanElem_ = this.allowDuplicateUrl;
      if (allowDuplicateUrlBooleanElem_ != false) {
        output.a0(4, allowDuplicateUrlBooleanElem_);
      }
      p_3.t(output);
    }

    @Override
    public int p() {
      int size = m;
      if (size != -1) return size;

      size = 0;
      if (!getUrlBytes().isEmpty()) {
        size += D_2.K(1, url);
      }
      Q1.j_2 bufElem_ = this.base64;
      if (!bufElem_.isEmpty()) {
        size += Q1.m_2
          .g(2, bufElem_);
      }
      // Packed floats: four bytes each, plus one tag byte and the length prefix.
      int crop_Size = 4 * getCropList().size();
      // Three crops give crop_Size 12, and with the header the total becomes 12 + 1 + m_2.v(12);
      // an empty list adds 0 and no header.
      size += crop_Size;
      if (!getCropList().isEmpty()) {
        size += 1;
        size += Q1.m_2.v(crop_Size);
      }

      // Stored even when it is 0, but only on a full computation; an early cached return above
      // leaves the value from the first call.
      cropMemoizedSerializedSize = crop_Size;
      boolean allowDuplicateUrlBooleanElem_ = this.allowDuplicateUrl;
      if (allowDuplicateUrlBooleanElem_ != false) {
        size += Q1.m_2
          .d(4, allowDuplicateUrlBooleanElem_);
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
    public static Builder newBuilder(app.messages.UrlRequestProto.UrlRequest prototype) {
      return defaultInstance.c().mergeFrom(prototype);
    }
    @Override
    public Builder c() {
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
        return app.messages.UrlRequestProto.fieldAccessorTable
            .e(
                app.messages.UrlRequestProto.UrlRequest.class,
                app.messages.UrlRequestProto.UrlRequest.Builder.class);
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
        return app.messages.UrlRequestProto.descriptor;
      }

      @Override
      public app.messages.UrlRequestProto.UrlRequest h() {
        return app.messages.UrlRequestProto.UrlRequest.getDefaultInstance();
      }

      @Override
      public app.messages.UrlRequestProto.UrlRequest build() {
        app.messages.UrlRequestProto.UrlRequest result = i();
        if (!result.z()) {
          throw Q1.a_2.a_3.W(result);
        }
        return result;
      }

      @Override
      public app.messages.UrlRequestProto.UrlRequest i() {
        app.messages.UrlRequestProto.UrlRequest result = new app.messages.UrlRequestProto.UrlRequest(this);
        int to_bitField0_ = 0;
        result.url = url;
        result.base64 = base64;
        // When the builder owns its ArrayList, that list is wrapped and the bit cleared, so
        // message and builder share one read-only list and the builder must copy it before its
        // next change.
        if ((bitField0 & 0x00000004) == 0x00000004) {
          crop = Collections.unmodifiableList(crop);
          bitField0 = (bitField0 & ~0x00000004);
        }
        result.crop = crop;
        result.allowDuplicateUrl = allowDuplicateUrl;
        result.bitField0 = to_bitField0_;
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
        if (other instanceof app.messages.UrlRequestProto.UrlRequest) {
          return mergeFrom((app.messages.UrlRequestProto.UrlRequest)other);
        } else {
          super.v(other);
          return this;
        }
      }

      public Builder mergeFrom(app.messages.UrlRequestProto.UrlRequest other) {
        if (other == app.messages.UrlRequestProto.UrlRequest.getDefaultInstance()) return this;
        // url is copied in its raw form, either String or Q1.j_2, with no conversion.
        if (!other.getUrl().isEmpty()) {
          url = other.url;
          j0();
        }
        // Compared by reference with Q1.j_2.m, so a different payload object is copied even when
        // it is empty.
        if (other.getBase64() != Q1.j_2.m) {
          setBase64(other.getBase64());
        }
        if (!other.crop.isEmpty()) {
          // An empty builder list adopts other's list and clears the ownership bit, deferring the
          // copy; otherwise the lists are concatenated, so [1.0] merged with [2.0, 3.0] gives
          // [1.0, 2.0, 3.0].
          if (crop.isEmpty()) {
            crop = other.crop;
            bitField0 = (bitField0 & ~0x00000004);
          } else {
            ensureCropIsMutable();
            crop.addAll(other.crop);
          }
          j0();
        }
        if (other.getAllowDuplicateUrl() != false) {
          setAllowDuplicateUrl(other.getAllowDuplicateUrl());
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
        // As in Measure, the finally block merges any partial result taken from the exception
        // before the failure propagates.
        app.messages.UrlRequestProto.UrlRequest parsedMessage = null;
        try {
          parsedMessage = (app.messages.UrlRequestProto.UrlRequest) PARSER.e(input, extensionRegistry);
        } catch (H_2 e) {
          parsedMessage = (app.messages.UrlRequestProto.UrlRequest) e.a();
          throw e.k();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x00000004 set means crop is an ArrayList this builder allocated and may change in
       * place.
       */
      private int bitField0;

      private Object url = "";
      public Builder setUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        url = value;
        j0();
        return this;
      }

      private Q1.j_2 base64 = Q1.j_2.m;
      public Builder setBase64(Q1.j_2 value) {
        if (value == null) {
  throw new NullPointerException();
}

        base64 = value;
        j0();
        return this;
      }

      private List crop = Collections.emptyList();
      /**
       * Copies whenever the list may be shared, meaning adopted from another message or handed out
       * by i(), then marks the copy as owned.
       */
      private void ensureCropIsMutable() {
        if ((bitField0 & 0x00000004) != 0x00000004) {
          crop = new ArrayList<Float>(crop);
          bitField0 |= 0x00000004;
         }
      }

      private boolean allowDuplicateUrl;
      public Builder setAllowDuplicateUrl(boolean value) {
        
        allowDuplicateUrl = value;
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

    private static final app.messages.UrlRequestProto.UrlRequest defaultInstance;
    static {
      defaultInstance = new app.messages.UrlRequestProto.UrlRequest();
    }

    @Override
    public app.messages.UrlRequestProto.UrlRequest h() {
      return defaultInstance;
    }

    public static app.messages.UrlRequestProto.UrlRequest getDefaultInstance() {
      return defaultInstance;
    }

    private static final Z_2
        PARSER = new Q1.c_2() {
      @Override
      public UrlRequest e(
          Q1.l_2 input,
          x_2 extensionRegistry)
          throws H_2 {
        return new UrlRequest(input, extensionRegistry);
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
