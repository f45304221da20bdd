/*
 * Holds the shared descriptor state for sixteen message types and defines two of them,
 * ModelVersionRequest and InputRecord, each with a stream-parsing constructor, size and write
 * methods, equality, hashing and a builder. The static block builds the file descriptor from its
 * dependencies, then takes each message descriptor by position and pairs it with a field table of
 * names. The message and builder classes reach that state only through getDescriptor(), d(), Q()
 * and d0(). Data enters a message either through the stream constructor, which PARSER calls, or
 * through a builder whose i() copies its fields into a fresh instance. A ModelVersionRequest
 * carries a list of InputRecord entries, parsed with InputRecord.parser(). The nested classes read
 * descriptors and field tables as static fields of UserAppProto, so the first such read runs its
 * static block beforehand.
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
import Q1.m0_2;
import Q1.n0_2;
import Q1.r0_2;
import Q1.v_2;
import Q1.x_2;
import app.extensions.ExtensionsProto;
import rpc.status.StatusProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Declared abstract, so it cannot be instantiated; it serves as a holder for static descriptor
 * state and the nested message classes.
 */
public abstract class UserAppProto {
  /**
   * Not final because it is assigned from inside the assigner's method; Java does not allow an
   * anonymous class method to assign a final static field.
   */
  private static Q1.o_2.h_2
      fileDescriptor;
  /**
   * Each pair of fields below holds one message type's descriptor and a field table built from
   * that descriptor and the name array passed with it.
   */
  private static final Q1.o_2.b_2
    recordDescriptor;
  private static final
    D_2.f_2 recordFieldTable;
  private static final Q1.o_2.b_2
    inputIdDescriptor;
  private static final
    D_2.f_2 inputIdFieldTable;
  private static final Q1.o_2.b_2
    pageDescriptor;
  private static final
    D_2.f_2 pageFieldTable;
  private static final Q1.o_2.b_2
    listDescriptor;
  private static final
    D_2.f_2 listFieldTable;
  private static final Q1.o_2.b_2
    inputsDescriptor;
  private static final
    D_2.f_2 inputsFieldTable;
  private static final Q1.o_2.b_2
    actionDescriptor;
  private static final
    D_2.f_2 actionFieldTable;
  private static final Q1.o_2.b_2
    deleteInputDescriptor;
  private static final
    D_2.f_2 deleteInputFieldTable;
  private static final Q1.o_2.b_2
    deleteBatchDescriptor;
  private static final
    D_2.f_2 deleteBatchFieldTable;
  private static final Q1.o_2.b_2
    modelInputDescriptor;
  private static final
    D_2.f_2 modelInputFieldTable;
  private static final Q1.o_2.b_2
    statusInputDescriptor;
  private static final
    D_2.f_2 statusInputFieldTable;
  private static final Q1.o_2.b_2
    statusInputsDescriptor;
  private static final
    D_2.f_2 statusInputsFieldTable;
  private static final Q1.o_2.b_2
    progressDescriptor;
  private static final
    D_2.f_2 progressFieldTable;
  private static final Q1.o_2.b_2
    countsDescriptor;
  private static final
    D_2.f_2 countsFieldTable;
  private static final Q1.o_2.b_2
    userAppDescriptor;
  private static final
    D_2.f_2 userAppFieldTable;
  private static final Q1.o_2.b_2
    modelVersionDescriptor;
  private static final
    D_2.f_2 modelVersionFieldTable;
  private static final Q1.o_2.b_2
    versionPageDescriptor;
  private static final
    D_2.f_2 versionPageFieldTable;

  /**
   * Returns whatever the assigner stored; the static block reads it through this method, so the
   * per-type lookups depend on that callback having run first.
   */
  public static Q1.o_2.h_2
      getDescriptor() {
    return fileDescriptor;
  }

  static {
    String[] descriptorData = { "" };
    // The callback only records the root descriptor it is handed and returns null.
    Q1.o_2.h_2.a_2 assigner = new Q1.o_2.h_2.a_2() {
      @Override
      public v_2 a(Q1.o_2.h_2 root) {
        UserAppProto.fileDescriptor = root;
        return null;
      }
    };
    // The array lists the descriptors of the other message files; the classes below use types from
    // SessionProto, PagingProto, EventProto, ModelProtos and StatusProto.
    Q1.o_2.h_2.w(descriptorData,
        new Q1.o_2.h_2[] {
          SessionProto.getDescriptor(),
          SharedMessagesProto.getDescriptor(),
          PagingProto.getDescriptor(),
          EventProto.getDescriptor(),
          ModelProtos.getFileDescriptor(),
          StatusProto.getDescriptor(),
          ExtensionsProto.getDescriptor(),
          n0_2.b(),
        },
        assigner);
    // Descriptors are taken by position from the list returned by r(). Index 0 must be the type
    // whose names are Id, Data, FeedbackInfo, CreatedAt, ModifiedAt and Status, which backs
    // InputRecord. Reordering the indexes would pair a class with another type's descriptor.
    recordDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(0);
    // InputRecord.Q() and its builder's d0() later bind this table to the two classes through
    // e(...), so both see the same instance.
    recordFieldTable = new
      D_2.f_2(
        recordDescriptor,
        new String[] { "Id", "Data", "FeedbackInfo", "CreatedAt", "ModifiedAt", "Status", });
    inputIdDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(1);
    inputIdFieldTable = new
      D_2.f_2(
        inputIdDescriptor,
        new String[] { "UserAppId", "InputId", });
    pageDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(2);
    pageFieldTable = new
      D_2.f_2(
        pageDescriptor,
        new String[] { "UserAppId", "Page", "PerPage", "Ids", });
    listDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(3);
    listFieldTable = new
      D_2.f_2(
        listDescriptor,
        new String[] { "UserAppId", "PerPage", "LastId", "Descending", });
    inputsDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(4);
    inputsFieldTable = new
      D_2.f_2(
        inputsDescriptor,
        new String[] { "UserAppId", "Inputs", });
    actionDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(5);
    actionFieldTable = new
      D_2.f_2(
        actionDescriptor,
        new String[] { "UserAppId", "Inputs", "Action", });
    deleteInputDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(6);
    deleteInputFieldTable = new
      D_2.f_2(
        deleteInputDescriptor,
        new String[] { "UserAppId", "InputId", });
    deleteBatchDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(7);
    deleteBatchFieldTable = new
      D_2.f_2(
        deleteBatchDescriptor,
        new String[] { "UserAppId", "Ids", "DeleteAll", });
    modelInputDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(8);
    modelInputFieldTable = new
      D_2.f_2(
        modelInputDescriptor,
        new String[] { "UserAppId", "ModelId", "VersionId", "Input", });
    statusInputDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(9);
    statusInputFieldTable = new
      D_2.f_2(
        statusInputDescriptor,
        new String[] { "Status", "Input", });
    statusInputsDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(10);
    statusInputsFieldTable = new
      D_2.f_2(
        statusInputsDescriptor,
        new String[] { "Status", "Inputs", });
    progressDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(11);
    progressFieldTable = new
      D_2.f_2(
        progressDescriptor,
        new String[] { "Processed", "ToProcess", "Errors", "Processing", });
    countsDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(12);
    countsFieldTable = new
      D_2.f_2(
        countsDescriptor,
        new String[] { "Status", "Counts", });
    userAppDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(13);
    userAppFieldTable = new
      D_2.f_2(
        userAppDescriptor,
        new String[] { "UserAppId", });
    // Index 14 backs ModelVersionRequest; its five names UserApp, ModelId, VersionId, Inputs and
    // Model follow the same order as field numbers 1 to 5 that the class writes in t().
    modelVersionDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(14);
    modelVersionFieldTable = new
      D_2.f_2(
        modelVersionDescriptor,
        new String[] { "UserApp", "ModelId", "VersionId", "Inputs", "Model", });
    versionPageDescriptor = (Q1.o_2.b_2) getDescriptor().r().get(15);
    versionPageFieldTable = new
      D_2.f_2(
        versionPageDescriptor,
        new String[] { "UserAppId", "ModelId", "VersionId", "Page", "PerPage", });
    // A v_2 is created with v_2.j(), given ExtensionsProto.extension, and passed with the finished
    // fileDescriptor to x(...); this step reads fileDescriptor, so it must follow the call to w.
    v_2 registry =
        v_2.j();
    registry.f(ExtensionsProto.extension);
    Q1.o_2.h_2.x(fileDescriptor,
        registry);
    // Each call here discards its result. Calling a static method makes Java run that class's
    // static initialiser first if it has not yet run, so each listed dependency class ends up
    // initialised.
    SessionProto.getDescriptor();
    SharedMessagesProto.getDescriptor();
    PagingProto.getDescriptor();
    EventProto.getDescriptor();
    ModelProtos.getFileDescriptor();
    StatusProto.getDescriptor();
    ExtensionsProto.getDescriptor();
    n0_2.b();
  }

  /**
   * Apart from cached values (the String or j_2 form of the two ids, the hash in b_5 and the size
   * in m), fields are set only by the constructors and by the builder's i().
   */
  public static final class ModelVersionRequest extends
      D_2
      implements V_2 {
    /**
     * Built by the no-argument constructor, so both ids hold empty strings, inputs_ holds an empty
     * list, and userApp_ and model_ stay null. c() and mergeFrom compare against it by reference
     * to skip work.
     */
    private static final ModelVersionRequest defaultInstance = new ModelVersionRequest();
    /**
     * Every stream parse of this type goes through this object; x() returns it and the builder's
     * K() calls it directly.
     */
    private static final Z_2 PARSER = new Q1.c_2() {
      @Override
      public ModelVersionRequest e(
          Q1.l_2 input,
          x_2 extensionRegistry)
          throws H_2 {
        return new ModelVersionRequest(input, extensionRegistry);
      }
    };

    private int bitField0_;
    /**
     * Cached result of z(): -1 means not yet computed and 1 means initialised.
     */
    private byte memoizedIsInitialized = -1;
    private SessionProto.SessionKey userApp_;
    /**
     * Holds either a String or a Q1.j_2. The two getters switch it to the form they return and
     * cache that form. Being volatile makes a form cached by one thread visible to others.
     */
    private volatile Object modelId_;
    private volatile Object versionId_;
    /**
     * The stream constructor wraps this list as unmodifiable once it has filled it, and the
     * builder's i() does the same for a list the builder owns.
     */
    private List inputs_;
    private ModelProtos.ModelInfo model_;

    /**
     * Used only by the builder's i(), which assigns every field on the returned instance
     * afterwards.
     */
    private ModelVersionRequest(D_2.b_2 builder) {
      super(builder);
    }

    private ModelVersionRequest() {
      modelId_ = "";
      versionId_ = "";
      inputs_ = Collections.EMPTY_LIST;
    }

    /**
     * Reads tags until tag 0, or until X(...) returns false for an unrecognised tag. Each known
     * tag equals the field number used in t() times 8 plus 2, so 10, 18, 26, 34 and 42 map to
     * fields 1 to 5. Fields never seen keep the defaults set by this().
     */
    private ModelVersionRequest(
        Q1.l_2 input,
        x_2 extensionRegistry)
        throws H_2 {
      this();
      // The registry is checked before any input is read, so a null registry fails with
      // NullPointerException and no partial message is produced.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // unknownFields is passed to X for every unrecognised tag and becomes p_3 in the finally
      // block.
      r0_2.b_2 unknownFields =
          r0_2.y();
      // Bit 8 records that inputs_ has been replaced by a private ArrayList during this parse.
      int mutableBits = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.D();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // If field 1 appears again, the earlier value is turned into a builder with c(), the
              // new value is passed to mergeSessionKey, and the result is rebuilt with i(). The
              // stored value therefore reflects both occurrences instead of being replaced by the
              // last one.
              SessionProto.SessionKey.SessionKeyBuilder subBuilder = null;
              if (userApp_ != null) {
                subBuilder = userApp_.c();
              }
              userApp_ = (SessionProto.SessionKey) input.u(SessionProto.SessionKey.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeSessionKey(userApp_);
                userApp_ = subBuilder.i();
              }
              break;
            }
            case 18:
              // Whatever input.C() returns is stored as an Object; getModelId() converts it on
              // first read if it is a j_2.
              modelId_ = input.C();
              break;
            case 26:
              versionId_ = input.C();
              break;
            case 34:
              // The first entry swaps the shared empty list for a new ArrayList and sets bit 8,
              // and later entries append to that list. Three tag-34 entries end up as one list of
              // three in arrival order.
              if ((mutableBits & 8) != 8) {
                inputs_ = new ArrayList<>();
                mutableBits |= 8;
              }
              inputs_.add(input.u(InputRecord.parser(), extensionRegistry));
              break;
            case 42: {
              // Same combine-on-repeat handling as field 1, using a ModelInfo builder and its
              // mergeFrom.
              ModelProtos.ModelInfo.Builder subBuilder = null;
              if (model_ != null) {
                subBuilder = model_.c();
              }
              model_ = (ModelProtos.ModelInfo) input.u(ModelProtos.ModelInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(model_);
                model_ = subBuilder.i();
              }
              break;
            }
            default:
              if (!X(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (H_2 e) {
        // Both failure paths pass this partly filled message to i(this). The finally block runs
        // before the exception leaves the constructor, so a caller receives a message whose list
        // is already wrapped and whose p_3 is already set.
        throw e.i(this);
      } catch (IOException e) {
        // Wraps an IOException in a new H_2, so callers handle a single exception type.
        throw new H_2(e).i(this);
      } finally {
        // Runs on success and failure alike; a list created by this parse always ends wrapped as
        // unmodifiable.
        if ((mutableBits & 8) == 8) {
          inputs_ = Collections.unmodifiableList(inputs_);
        }
        p_3 = unknownFields.build();
        T();
      }
    }

    /**
     * Starts from the default instance, so c() returns a new builder with nothing merged in.
     */
    public static ModelVersionBuilder newBuilder() {
      return defaultInstance.c();
    }

    public static ModelVersionRequest getDefaultInstance() {
      return defaultInstance;
    }

    public static final Q1.o_2.b_2 getDescriptor() {
      return UserAppProto.modelVersionDescriptor;
    }

    public boolean hasUserApp() {
      return userApp_ != null;
    }

    @Override
    public ModelVersionBuilder u() {
      return newBuilder();
    }

    @Override
    protected ModelVersionBuilder U(D_2.c_2 parent) {
      return new ModelVersionBuilder(parent);
    }

    @Override
    public ModelVersionBuilder c() {
      // The default instance has nothing to copy, so it skips mergeFrom; any other instance yields
      // a builder pre-filled through mergeFrom(this).
      if (this == defaultInstance) {
        return new ModelVersionBuilder();
      } else {
        return new ModelVersionBuilder().mergeFrom(this);
      }
    }

    @Override
    protected D_2.f_2 Q() {
      // e(...) binds the shared field table to the message and builder classes; the builder's d0()
      // returns the same binding.
      return UserAppProto.modelVersionFieldTable.e(
          ModelVersionRequest.class, ModelVersionBuilder.class);
    }

    @Override
    public boolean equals(final Object obj) {
      // An object of another class falls through to super.equals. Presence of userApp and model is
      // compared before their values, so an unset field never equals one explicitly set to its
      // default instance, even though both getters return equal values.
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof ModelVersionRequest)) {
        return super.equals(obj);
      }
      ModelVersionRequest other = (ModelVersionRequest) obj;

      boolean result = hasUserApp() == other.hasUserApp();
      if (hasUserApp()) {
        result = result && getUserApp().equals(other.getUserApp());
      }
      result = result && getModelId().equals(other.getModelId())
          && getVersionId().equals(other.getVersionId())
          && getInputsList().equals(other.getInputsList())
          && hasModel() == other.hasModel();
      if (hasModel()) {
        result = result && getModel().equals(other.getModel());
      }
      // Unknown fields in p_3 also take part, so two messages with equal known fields but
      // different unrecognised data are unequal.
      return result && p_3.equals(other.p_3);
    }

    @Override
    public int hashCode() {
      // The hash is cached in b_5, with 0 meaning not computed; a hash that works out to exactly 0
      // is recomputed on every call.
      if (b_5 != 0) {
        return b_5;
      }
      // Each included field adds its field number after multiplying by 37, then its value's hash
      // after multiplying by 53. The ids are always mixed in. userApp, inputs and model are mixed
      // in only when set or non-empty, which stays consistent with equals because two empty lists
      // compare equal.
      int hash = 779 + getDescriptor().hashCode();
      if (hasUserApp()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getUserApp().hashCode();
      }
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getModelId().hashCode();
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getVersionId().hashCode();
      if (getInputsCount() > 0) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getInputsList().hashCode();
      }
      if (hasModel()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getModel().hashCode();
      }
      hash = (29 * hash) + p_3.hashCode();
      b_5 = hash;
      return hash;
    }

    @Override
    public int p() {
      // The size is cached in m, with -1 meaning not computed. The checks mirror t() field for
      // field, so the counted size matches the bytes t() writes.
      int size = m;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (userApp_ != null) {
        size += Q1.m_2.D(1, getUserApp());
      }
      // Going through getModelIdBytes() stores the j_2 form in modelId_, so a later t() reuses it.
      // An id whose bytes are empty is left out of both the size and the output.
      if (!getModelIdBytes().isEmpty()) {
        size += D_2.K(2, modelId_);
      }
      if (!getVersionIdBytes().isEmpty()) {
        size += D_2.K(3, versionId_);
      }
      // Each list entry is counted under field number 4, so a list of three entries contributes
      // three separate field-4 sizes.
      for (int i = 0; i < inputs_.size(); i++) {
        size += Q1.m_2.D(4, (T_2) inputs_.get(i));
      }
      if (model_ != null) {
        size += Q1.m_2.D(5, getModel());
      }
      size += p_3.p();
      m = size;
      return size;
    }

    @Override
    public ModelVersionRequest h() {
      return defaultInstance;
    }

    @Override
    public final r0_2 r() {
      return p_3;
    }

    public int getInputsCount() {
      return inputs_.size();
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List getInputsList() {
      return inputs_;
    }

    @Override
    public void t(Q1.m_2 output) throws Q1.m_2.c_2 {
      if (userApp_ != null) {
        output.w0(1, getUserApp());
      }
      if (!getModelIdBytes().isEmpty()) {
        D_2.a0(output, 2, modelId_);
      }
      if (!getVersionIdBytes().isEmpty()) {
        D_2.a0(output, 3, versionId_);
      }
      for (int i = 0; i < inputs_.size(); i++) {
        output.w0(4, (T_2) inputs_.get(i));
      }
      if (model_ != null) {
        output.w0(5, getModel());
      }
      p_3.t(output);
    }

    public ModelProtos.ModelInfo getModel() {
      // An unset model reads as ModelInfo's default instance; use hasModel() to tell unset from
      // default.
      return model_ == null ? ModelProtos.ModelInfo.getDefaultInstance() : model_;
    }

    public String getModelId() {
      // When the field holds a j_2, it is converted with G() and the String is cached back, so
      // only the first read converts; a later getModelIdBytes() call switches it back to j_2.
      Object ref = modelId_;
      if (ref instanceof String) {
        return (String) ref;
      }
      String s = ((Q1.j_2) ref).G();
      modelId_ = s;
      return s;
    }

    public Q1.j_2 getModelIdBytes() {
      Object ref = modelId_;
      if (ref instanceof String) {
        // Converts the String with j_2.n and caches the result, so p() and t() test and write the
        // bytes without converting again.
        Q1.j_2 b = Q1.j_2.n((String) ref);
        modelId_ = b;
        return b;
      }
      return (Q1.j_2) ref;
    }

    public SessionProto.SessionKey getUserApp() {
      return userApp_ == null ? SessionProto.SessionKey.getDefaultInstance() : userApp_;
    }

    @Override
    public Z_2 x() {
      return PARSER;
    }

    public String getVersionId() {
      Object ref = versionId_;
      if (ref instanceof String) {
        return (String) ref;
      }
      String s = ((Q1.j_2) ref).G();
      versionId_ = s;
      return s;
    }

    public Q1.j_2 getVersionIdBytes() {
      Object ref = versionId_;
      if (ref instanceof String) {
        Q1.j_2 b = Q1.j_2.n((String) ref);
        versionId_ = b;
        return b;
      }
      return (Q1.j_2) ref;
    }

    @Override
    public final boolean z() {
      // Nothing in this class stores 0 here, so the first call stores 1 and each call returns
      // true; build() therefore passes its check for this type.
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

    public boolean hasModel() {
      return model_ != null;
    }

    /**
     * Each submessage field is held either as a plain value or, once one exists, through an e0_2
     * or d0_2 field builder. The methods below check which of the two is in use before reading or
     * writing.
     */
    public static final class ModelVersionBuilder extends
        D_2.b_2 implements V_2 {
      /**
       * Bit 8 set means inputs_ is a private ArrayList this builder may change. Clear means it may
       * be shared with a built message or be the shared empty list, so it must be copied before
       * any write.
       */
      private int bitField0_;
      private SessionProto.SessionKey userApp_ = null;
      private e0_2 userAppBuilder_;
      private Object modelId_ = "";
      private Object versionId_ = "";
      private List inputs_ = Collections.EMPTY_LIST;
      private d0_2 inputsBuilder_;
      private ModelProtos.ModelInfo model_ = null;
      private e0_2 modelBuilder_;

      private ModelVersionBuilder() {
        maybeForceBuilderInitialization();
      }

      private ModelVersionBuilder(D_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void ensureInputsIsMutable() {
        // Copies only on the first write. For example, after i() shares [a, b] with a built
        // message, adding c copies first, so the built message keeps [a, b].
        if ((bitField0_ & 8) != 8) {
          inputs_ = new ArrayList<>(inputs_);
          bitField0_ |= 8;
        }
      }

      private d0_2 getInputsFieldBuilder() {
        if (inputsBuilder_ == null) {
          // The field builder takes over the current list, told by the bit whether it already owns
          // it. inputs_ is then set to null, so from this point the list is reached only through
          // inputsBuilder_.
          inputsBuilder_ = new d0_2(inputs_, (bitField0_ & 8) == 8, b0(), g0());
          inputs_ = null;
        }
        return inputsBuilder_;
      }

      private void maybeForceBuilderInitialization() {
        // When D_2.r is true, the inputs field builder is created at once instead of on first
        // need.
        if (D_2.r) {
          getInputsFieldBuilder();
        }
      }

      @Override
      public final ModelVersionBuilder U(r0_2 unknownFields) {
        return (ModelVersionBuilder) super.h0(unknownFields);
      }

      public ModelVersionBuilder mergeUserApp(SessionProto.SessionKey value) {
        // With no field builder, an existing value is combined with the new one through a
        // SessionKey builder and rebuilt, while a null existing value is simply replaced. With a
        // field builder, the value goes to its e().
        if (userAppBuilder_ == null) {
          if (userApp_ != null) {
            userApp_ = SessionProto.SessionKey.newBuilder(userApp_).mergeSessionKey(value).i();
          } else {
            userApp_ = value;
          }
          j0();
        } else {
          userAppBuilder_.e(value);
        }
        return this;
      }

      @Override
      public ModelVersionBuilder g(Q1.o_2.g_2 field, Object value) {
        return (ModelVersionBuilder) super.k0(field, value);
      }

      public ModelVersionBuilder setModel(ModelProtos.ModelInfo.Builder builderForValue) {
        // Replaces the model with the result of building builderForValue, unlike mergeModel, which
        // combines the new value with an existing one.
        if (modelBuilder_ == null) {
          model_ = builderForValue.build();
          j0();
        } else {
          modelBuilder_.g(builderForValue.build());
        }
        return this;
      }

      @Override
      public final ModelVersionBuilder A(r0_2 unknownFields) {
        return (ModelVersionBuilder) super.m0(unknownFields);
      }

      @Override
      public Q1.o_2.b_2 d() {
        return UserAppProto.modelVersionDescriptor;
      }

      @Override
      protected D_2.f_2 d0() {
        return UserAppProto.modelVersionFieldTable.e(
            ModelVersionRequest.class, ModelVersionBuilder.class);
      }

      @Override
      public D_2.b_2 l0(r0_2 unknownFields) {
        return A(unknownFields);
      }

      /**
       * Without a field builder, the list is first made private by ensureInputsIsMutable and only
       * then given the values, so a list shared with a built message is left unchanged.
       */
      public ModelVersionBuilder addAllInputs(Iterable values) {
        if (inputsBuilder_ == null) {
          ensureInputsIsMutable();
          Q1.b_2.a_2.B(values, inputs_);
          j0();
        } else {
          inputsBuilder_.b(values);
        }
        return this;
      }

      @Override
      public ModelVersionBuilder a(Q1.o_2.g_2 field, Object value) {
        return (ModelVersionBuilder) super.Y(field, value);
      }

      @Override
      public ModelVersionRequest build() {
        // i() assembles the message before z() is checked; when z() is false, the value returned
        // by W is thrown.
        ModelVersionRequest result = i();
        if (!result.z()) {
          throw Q1.a_2.a_3.W(result);
        }
        return result;
      }

      @Override
      public ModelVersionRequest i() {
        // Each submessage and the list are taken from their field builder when one exists,
        // otherwise from the plain field.
        ModelVersionRequest result = new ModelVersionRequest(this);
        if (userAppBuilder_ == null) {
          result.userApp_ = userApp_;
        } else {
          result.userApp_ = (SessionProto.SessionKey) userAppBuilder_.b();
        }
        result.modelId_ = modelId_;
        result.versionId_ = versionId_;
        if (inputsBuilder_ == null) {
          // A privately owned list is wrapped as unmodifiable and bit 8 is cleared before the list
          // is handed over. The message and builder then share it, and the builder's next write
          // copies it first.
          if ((bitField0_ & 8) == 8) {
            inputs_ = Collections.unmodifiableList(inputs_);
            bitField0_ &= ~8;
          }
          result.inputs_ = inputs_;
        } else {
          result.inputs_ = inputsBuilder_.d();
        }
        if (modelBuilder_ == null) {
          result.model_ = model_;
        } else {
          result.model_ = (ModelProtos.ModelInfo) modelBuilder_.b();
        }
        result.bitField0_ = 0;
        i0();
        return result;
      }

      @Override
      public ModelVersionBuilder clone() {
        return (ModelVersionBuilder) super.Z();
      }

      @Override
      public T_2.a_2 s(Q1.l_2 input, x_2 extensionRegistry) {
        return K(input, extensionRegistry);
      }

      @Override
      public ModelVersionRequest h() {
        return ModelVersionRequest.getDefaultInstance();
      }

      @Override
      public ModelVersionBuilder K(Q1.l_2 input, x_2 extensionRegistry) {
        // If parsing fails, the partial message carried by the exception is read with e.a(). The
        // finally block merges it before the cause from e.k() propagates unchecked, so the builder
        // keeps whatever was read before the failure.
        ModelVersionRequest parsedMessage = null;
        try {
          parsedMessage = (ModelVersionRequest) ModelVersionRequest.PARSER.e(input, extensionRegistry);
        } catch (H_2 e) {
          parsedMessage = (ModelVersionRequest) e.a();
          throw sneakyThrow(e.k());
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public ModelVersionBuilder v(S_2 other) {
        // Another ModelVersionRequest goes to the typed mergeFrom; any other message is handed to
        // super.v.
        if (other instanceof ModelVersionRequest) {
          return mergeFrom((ModelVersionRequest) other);
        }
        super.v(other);
        return this;
      }

      public ModelVersionBuilder mergeFrom(ModelVersionRequest other) {
        // Merging the default instance changes nothing, and the check is by reference.
        if (other == ModelVersionRequest.getDefaultInstance()) {
          return this;
        }
        if (other.hasUserApp()) {
          mergeUserApp(other.getUserApp());
        }
        // An id is copied only when other's id is non-empty. Merging an id of m1 into a builder
        // holding m0 gives m1, while merging a message with no id keeps m0.
        if (!other.getModelId().isEmpty()) {
          modelId_ = other.modelId_;
          j0();
        }
        if (!other.getVersionId().isEmpty()) {
          versionId_ = other.versionId_;
          j0();
        }
        if (inputsBuilder_ == null) {
          // If this builder's list is empty, other's list is adopted as is with bit 8 cleared, so
          // the first later write copies it. Otherwise the list is made private and other's
          // entries are appended: [a] merged with [b, c] gives [a, b, c].
          if (!other.inputs_.isEmpty()) {
            if (inputs_.isEmpty()) {
              inputs_ = other.inputs_;
              bitField0_ &= ~8;
            } else {
              ensureInputsIsMutable();
              inputs_.addAll(other.inputs_);
            }
            j0();
          }
        } else if (!other.inputs_.isEmpty()) {
          // When inputsBuilder_.i() is true, the field builder is released with e() and other's
          // list is adopted as in the plain case; a new field builder is made only if D_2.r holds.
          // Otherwise other's entries are passed to b().
          if (inputsBuilder_.i()) {
            inputsBuilder_.e();
            inputsBuilder_ = null;
            inputs_ = other.inputs_;
            bitField0_ &= ~8;
            inputsBuilder_ = D_2.r ? getInputsFieldBuilder() : null;
          } else {
            inputsBuilder_.b(other.inputs_);
          }
        }
        if (other.hasModel()) {
          mergeModel(other.getModel());
        }
        // Other's unknown fields are passed to U, which forwards them to h0 in the base class.
        U(other.p_3);
        j0();
        return this;
      }

      public ModelVersionBuilder mergeModel(ModelProtos.ModelInfo value) {
        // Same pattern as mergeUserApp, using a ModelInfo builder made by newBuilderFrom when a
        // model is already present.
        if (modelBuilder_ == null) {
          if (model_ != null) {
            model_ = ModelProtos.ModelInfo.newBuilderFrom(model_).mergeFrom(value).i();
          } else {
            model_ = value;
          }
          j0();
        } else {
          modelBuilder_.e(value);
        }
        return this;
      }

      // Rethrows any throwable without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred at the call site, callers can write throw sneakyThrow(...) as if
        // returning a RuntimeException, while the original throwable propagates unchanged.
        throw (T) thrown;
      }
    }
  }

  /**
   * Each non-string field is null when unset; its getter then returns a default instance, or
   * m0_2.e0() for the two m0_2 fields, and its has-method returns false.
   */
  public static final class InputRecord extends
      D_2
      implements V_2 {
    private static final InputRecord defaultInstance = new InputRecord();
    private static final Z_2 PARSER = new Q1.c_2() {
      @Override
      public InputRecord e(
          Q1.l_2 input,
          x_2 extensionRegistry)
          throws H_2 {
        return new InputRecord(input, extensionRegistry);
      }
    };

    private byte memoizedIsInitialized = -1;
    private volatile Object id_;
    private PagingProto.Data data_;
    private EventProto.FeedbackInfo feedbackInfo_;
    private m0_2 createdAt_;
    private m0_2 modifiedAt_;
    private StatusProto.Status status_;

    private InputRecord(D_2.b_2 builder) {
      super(builder);
    }

    /**
     * The id starts as an empty string and every submessage stays null, which is the state the
     * default instance has.
     */
    private InputRecord() {
      id_ = "";
    }

    /**
     * Tag 10 is the id, and tags 18, 26, 34, 42 and 50 are submessages for fields 2 to 6, each
     * equal to its field number times 8 plus 2. A submessage seen again is combined with its
     * earlier value through a builder instead of replacing it.
     */
    private InputRecord(
        Q1.l_2 input,
        x_2 extensionRegistry)
        throws H_2 {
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
            case 10:
              id_ = input.C();
              break;
            case 18: {
              PagingProto.Data.Builder subBuilder = null;
              if (data_ != null) {
                subBuilder = data_.c();
              }
              data_ = (PagingProto.Data) input.u(PagingProto.Data.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(data_);
                data_ = subBuilder.i();
              }
              break;
            }
            case 26: {
              EventProto.FeedbackInfo.Builder subBuilder = null;
              if (feedbackInfo_ != null) {
                subBuilder = feedbackInfo_.c();
              }
              feedbackInfo_ = (EventProto.FeedbackInfo) input.u(EventProto.FeedbackInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(feedbackInfo_);
                feedbackInfo_ = subBuilder.i();
              }
              break;
            }
            case 34: {
              m0_2.b_2 subBuilder = null;
              if (createdAt_ != null) {
                subBuilder = createdAt_.c();
              }
              createdAt_ = (m0_2) input.u(m0_2.o0(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.v0(createdAt_);
                createdAt_ = subBuilder.i();
              }
              break;
            }
            case 42: {
              m0_2.b_2 subBuilder = null;
              if (modifiedAt_ != null) {
                subBuilder = modifiedAt_.c();
              }
              modifiedAt_ = (m0_2) input.u(m0_2.o0(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.v0(modifiedAt_);
                modifiedAt_ = subBuilder.i();
              }
              break;
            }
            case 50: {
              StatusProto.Status.Builder subBuilder = null;
              if (status_ != null) {
                subBuilder = status_.c();
              }
              status_ = (StatusProto.Status) input.u(StatusProto.Status.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(status_);
                status_ = subBuilder.i();
              }
              break;
            }
            default:
              if (!X(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (H_2 e) {
        // Same failure handling as ModelVersionRequest: this partial message is attached to the
        // exception, and the finally block sets p_3 before any caller receives it.
        throw e.i(this);
      } catch (IOException e) {
        throw new H_2(e).i(this);
      } finally {
        p_3 = unknownFields.build();
        T();
      }
    }

    public static InputRecordBuilder newBuilder() {
      return defaultInstance.c();
    }

    /**
     * Starts from a builder with nothing merged in and merges prototype into it, so fields unset
     * or empty in prototype keep their defaults.
     */
    public static InputRecordBuilder newBuilder(InputRecord prototype) {
      return defaultInstance.c().mergeFrom(prototype);
    }

    public static Z_2 parser() {
      return PARSER;
    }

    public static InputRecord getDefaultInstance() {
      return defaultInstance;
    }

    public static final Q1.o_2.b_2 getDescriptor() {
      return UserAppProto.recordDescriptor;
    }

    @Override
    public InputRecordBuilder u() {
      return newBuilder();
    }

    @Override
    protected InputRecordBuilder U(D_2.c_2 parent) {
      return new InputRecordBuilder(parent);
    }

    @Override
    public InputRecordBuilder c() {
        if (this == defaultInstance) {
          return new InputRecordBuilder();
        } else {
          return new InputRecordBuilder().mergeFrom(this);
        }
     }

    @Override
    protected D_2.f_2 Q() {
      return UserAppProto.recordFieldTable.e(
          InputRecord.class, InputRecordBuilder.class);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof InputRecord)) {
        return super.equals(obj);
      }
      InputRecord other = (InputRecord) obj;

      // The id is compared directly, while each other field compares presence first and then
      // value.
      boolean result = getId().equals(other.getId()) && hasData() == other.hasData();
      if (hasData()) {
        result = result && getData().equals(other.getData());
      }
      result = result && hasFeedbackInfo() == other.hasFeedbackInfo();
      if (hasFeedbackInfo()) {
        result = result && getFeedbackInfo().equals(other.getFeedbackInfo());
      }
      result = result && hasCreatedAt() == other.hasCreatedAt();
      if (hasCreatedAt()) {
        result = result && getCreatedAt().equals(other.getCreatedAt());
      }
      result = result && hasModifiedAt() == other.hasModifiedAt();
      if (hasModifiedAt()) {
        result = result && getModifiedAt().equals(other.getModifiedAt());
      }
      result = result && hasStatus() == other.hasStatus();
      if (hasStatus()) {
        result = result && getStatus().equals(other.getStatus());
      }
      return result && p_3.equals(other.p_3);
    }

    @Override
    public int hashCode() {
      if (b_5 != 0) {
        return b_5;
      }
      // The id is mixed in with field number 1 even when empty; each submessage is mixed in with
      // its number 2 to 6 only when set.
      int hash = 779 + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getId().hashCode();
      if (hasData()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getData().hashCode();
      }
      if (hasFeedbackInfo()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getFeedbackInfo().hashCode();
      }
      if (hasCreatedAt()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getCreatedAt().hashCode();
      }
      if (hasModifiedAt()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getModifiedAt().hashCode();
      }
      if (hasStatus()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getStatus().hashCode();
      }
      hash = (29 * hash) + p_3.hashCode();
      b_5 = hash;
      return hash;
    }

    public m0_2 getCreatedAt() {
      // An unset createdAt reads as m0_2.e0(); hasCreatedAt() tells unset apart from that default.
      return createdAt_ == null ? m0_2.e0() : createdAt_;
    }

    public PagingProto.Data getData() {
      return data_ == null ? PagingProto.Data.getDefaultInstance() : data_;
    }

    @Override
    public InputRecord h() {
      return defaultInstance;
    }

    @Override
    public int p() {
      // Cached in m exactly as in ModelVersionRequest.p(), with the same skipping rules as t().
      int size = m;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (!getIdBytes().isEmpty()) {
        size += D_2.K(1, id_);
      }
      if (data_ != null) {
        size += Q1.m_2.D(2, getData());
      }
      if (feedbackInfo_ != null) {
        size += Q1.m_2.D(3, getFeedbackInfo());
      }
      if (createdAt_ != null) {
        size += Q1.m_2.D(4, getCreatedAt());
      }
      if (modifiedAt_ != null) {
        size += Q1.m_2.D(5, getModifiedAt());
      }
      if (status_ != null) {
        size += Q1.m_2.D(6, getStatus());
      }
      size += p_3.p();
      m = size;
      return size;
    }

    public EventProto.FeedbackInfo getFeedbackInfo() {
      return feedbackInfo_ == null ? EventProto.FeedbackInfo.getDefaultInstance() : feedbackInfo_;
    }

    @Override
    public final r0_2 r() {
      return p_3;
    }

    public String getId() {
      // Same two-form caching as getModelId, with getIdBytes() switching the field back to j_2.
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      }
      String s = ((Q1.j_2) ref).G();
      id_ = s;
      return s;
    }

    public Q1.j_2 getIdBytes() {
      Object ref = id_;
      if (ref instanceof String) {
        Q1.j_2 b = Q1.j_2.n((String) ref);
        id_ = b;
        return b;
      }
      return (Q1.j_2) ref;
    }

    @Override
    public void t(Q1.m_2 output) throws Q1.m_2.c_2 {
      // Writes fields 1 to 6 in order, skipping an id whose bytes are empty and any null
      // submessage, then p_3.
      if (!getIdBytes().isEmpty()) {
        D_2.a0(output, 1, id_);
      }
      if (data_ != null) {
        output.w0(2, getData());
      }
      if (feedbackInfo_ != null) {
        output.w0(3, getFeedbackInfo());
      }
      if (createdAt_ != null) {
        output.w0(4, getCreatedAt());
      }
      if (modifiedAt_ != null) {
        output.w0(5, getModifiedAt());
      }
      if (status_ != null) {
        output.w0(6, getStatus());
      }
      p_3.t(output);
    }

    public m0_2 getModifiedAt() {
      return modifiedAt_ == null ? m0_2.e0() : modifiedAt_;
    }

    public StatusProto.Status getStatus() {
      return status_ == null ? StatusProto.Status.getDefaultInstance() : status_;
    }

    public boolean hasCreatedAt() {
      return createdAt_ != null;
    }

    public boolean hasData() {
      return data_ != null;
    }

    @Override
    public Z_2 x() {
      return PARSER;
    }

    public boolean hasFeedbackInfo() {
      return feedbackInfo_ != null;
    }

    public boolean hasModifiedAt() {
      return modifiedAt_ != null;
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

    public boolean hasStatus() {
      return status_ != null;
    }

    /**
     * Each submessage has a plain field and an optional e0_2 field builder. With no list field,
     * there is no copy-on-write bit to track.
     */
    public static final class InputRecordBuilder extends
    D_2.b_2 implements V_2 {
      private Object id_ = "";
      private PagingProto.Data data_ = null;
      private e0_2 dataBuilder_;
      private EventProto.FeedbackInfo feedbackInfo_ = null;
      private e0_2 feedbackInfoBuilder_;
      private m0_2 createdAt_ = null;
      private e0_2 createdAtBuilder_;
      private m0_2 modifiedAt_ = null;
      private e0_2 modifiedAtBuilder_;
      private StatusProto.Status status_ = null;
      private e0_2 statusBuilder_;

      private InputRecordBuilder() {
        maybeForceBuilderInitialization();
      }

      private InputRecordBuilder(D_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      // No repeated message fields, so there is nothing to create eagerly.
      private void maybeForceBuilderInitialization() {
        if (D_2.r) {
        }
      }

      public InputRecordBuilder mergeStatus(StatusProto.Status value) {
        // Combines with an existing status through a Status builder; an unset status simply takes
        // the value, and an existing field builder receives it through e().
        if (statusBuilder_ == null) {
          if (status_ != null) {
            status_ = StatusProto.Status.newBuilder(status_).mergeFrom(value).i();
          } else {
            status_ = value;
          }
          j0();
        } else {
          statusBuilder_.e(value);
        }
        return this;
      }

      @Override
      public final InputRecordBuilder U(r0_2 unknownFields) {
        return (InputRecordBuilder) super.h0(unknownFields);
      }

      public InputRecordBuilder setCreatedAt(m0_2 value) {
        // Null is rejected only on the plain-field path; with a field builder, the value goes
        // straight to its g().
        if (createdAtBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          createdAt_ = value;
          j0();
        } else {
          createdAtBuilder_.g(value);
        }
        return this;
      }

      public InputRecordBuilder setData(PagingProto.Data.Builder builderForValue) {
        // Builds builderForValue and replaces data with the result, rather than combining it as
        // mergeData does.
        if (dataBuilder_ == null) {
          data_ = builderForValue.build();
          j0();
        } else {
          dataBuilder_.g(builderForValue.build());
        }
        return this;
      }

      @Override
      public InputRecordBuilder g(Q1.o_2.g_2 field, Object value) {
        return (InputRecordBuilder) super.k0(field, value);
      }

      public InputRecordBuilder setId(String value) {
        // Null is rejected before any state changes, so a failed call leaves the builder as it
        // was.
        if (value == null) {
          throw new NullPointerException();
        }
        id_ = value;
        j0();
        return this;
      }

      @Override
      public final InputRecordBuilder A(r0_2 unknownFields) {
        return (InputRecordBuilder) super.m0(unknownFields);
      }

      @Override
      public Q1.o_2.b_2 d() {
        return UserAppProto.recordDescriptor;
      }

      @Override
      protected D_2.f_2 d0() {
        return UserAppProto.recordFieldTable.e(
            InputRecord.class, InputRecordBuilder.class);
      }

      @Override
      public D_2.b_2 l0(r0_2 unknownFields) {
        return A(unknownFields);
      }

      @Override
      public InputRecordBuilder a(Q1.o_2.g_2 field, Object value) {
        return (InputRecordBuilder) super.Y(field, value);
      }

      @Override
      public InputRecord build() {
        InputRecord result = i();
        if (!result.z()) {
          throw Q1.a_2.a_3.W(result);
        }
        return result;
      }

      @Override
      public InputRecord i() {
        // Copies the id and, for each submessage, the field builder's b() result when one exists,
        // or else the plain field. Nothing needs wrapping because no field is a list.
        InputRecord result = new InputRecord(this);
        result.id_ = id_;
        if (dataBuilder_ == null) {
          result.data_ = data_;
        } else {
          result.data_ = (PagingProto.Data) dataBuilder_.b();
        }
        if (feedbackInfoBuilder_ == null) {
          result.feedbackInfo_ = feedbackInfo_;
        } else {
          result.feedbackInfo_ = (EventProto.FeedbackInfo) feedbackInfoBuilder_.b();
        }
        if (createdAtBuilder_ == null) {
          result.createdAt_ = createdAt_;
        } else {
          result.createdAt_ = (m0_2) createdAtBuilder_.b();
        }
        if (modifiedAtBuilder_ == null) {
          result.modifiedAt_ = modifiedAt_;
        } else {
          result.modifiedAt_ = (m0_2) modifiedAtBuilder_.b();
        }
        if (statusBuilder_ == null) {
          result.status_ = status_;
        } else {
          result.status_ = (StatusProto.Status) statusBuilder_.b();
        }
        i0();
        return result;
      }

      @Override
      public InputRecordBuilder clone() {
        return (InputRecordBuilder) super.Z();
      }

      @Override
      public InputRecord h() {
        return InputRecord.getDefaultInstance();
      }

      @Override
      public T_2.a_2 s(Q1.l_2 input, x_2 extensionRegistry) {
        return K(input, extensionRegistry);
      }

      public InputRecordBuilder mergeCreatedAt(m0_2 value) {
        // An existing value is turned into a builder with m0_2.k0, the new value is passed to v0,
        // and the result is rebuilt; an unset value simply takes the new one.
        if (createdAtBuilder_ == null) {
          if (createdAt_ != null) {
            createdAt_ = m0_2.k0(createdAt_).v0(value).i();
          } else {
            createdAt_ = value;
          }
          j0();
        } else {
          createdAtBuilder_.e(value);
        }
        return this;
      }

      public InputRecordBuilder mergeData(PagingProto.Data value) {
        if (dataBuilder_ == null) {
          if (data_ != null) {
            data_ = PagingProto.Data.newBuilder(data_).mergeFrom(value).i();
          } else {
            data_ = value;
          }
          j0();
        } else {
          dataBuilder_.e(value);
        }
        return this;
      }

      public InputRecordBuilder mergeFeedbackInfo(EventProto.FeedbackInfo value) {
        if (feedbackInfoBuilder_ == null) {
          if (feedbackInfo_ != null) {
            feedbackInfo_ = EventProto.FeedbackInfo.newBuilder(feedbackInfo_).mergeFrom(value).i();
          } else {
            feedbackInfo_ = value;
          }
          j0();
        } else {
          feedbackInfoBuilder_.e(value);
        }
        return this;
      }

      @Override
      public InputRecordBuilder K(Q1.l_2 input, x_2 extensionRegistry) {
        // Same partial-merge-then-rethrow handling as ModelVersionBuilder.K.
        InputRecord parsedMessage = null;
        try {
          parsedMessage = (InputRecord) InputRecord.PARSER.e(input, extensionRegistry);
        } catch (H_2 e) {
          parsedMessage = (InputRecord) e.a();
          throw sneakyThrow(e.k());
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public InputRecordBuilder v(S_2 other) {
        if (other instanceof InputRecord) {
          return mergeFrom((InputRecord) other);
        }
        super.v(other);
        return this;
      }

      public InputRecordBuilder mergeFrom(InputRecord other) {
        // Merging the default instance changes nothing. Otherwise the id is copied only when
        // non-empty and each submessage only when set in other, so merging never clears a known
        // field of this builder.
        if (other == InputRecord.getDefaultInstance()) {
          return this;
        }
        if (!other.getId().isEmpty()) {
          id_ = other.id_;
          j0();
        }
        if (other.hasData()) {
          mergeData(other.getData());
        }
        if (other.hasFeedbackInfo()) {
          mergeFeedbackInfo(other.getFeedbackInfo());
        }
        if (other.hasCreatedAt()) {
          mergeCreatedAt(other.getCreatedAt());
        }
        if (other.hasModifiedAt()) {
          mergeModifiedAt(other.getModifiedAt());
        }
        if (other.hasStatus()) {
          mergeStatus(other.getStatus());
        }
        U(other.p_3);
        j0();
        return this;
      }

      public InputRecordBuilder mergeModifiedAt(m0_2 value) {
        // Same combine-or-take pattern as mergeCreatedAt, applied to modifiedAt.
        if (modifiedAtBuilder_ == null) {
          if (modifiedAt_ != null) {
            modifiedAt_ = m0_2.k0(modifiedAt_).v0(value).i();
          } else {
            modifiedAt_ = value;
          }
          j0();
        } else {
          modifiedAtBuilder_.e(value);
        }
        return this;
      }

      // Rethrows any throwable without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }
}
