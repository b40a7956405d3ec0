/*
 * Defines four protobuf message types whose schema is embedded in this class as a serialized file
 * descriptor. VaOptional and VaTimeShare are flat records of mostly text fields plus a few int32
 * or int64 fields; VaOptionals and VaTimeShares each wrap one repeated field of those records. The
 * outer static block builds the shared descriptor and one reflective accessor table per message,
 * and every message and builder reads those statics. Parsing runs a builder's tag-switch loop,
 * while writeTo and getSerializedSize skip fields that hold their default value. Built messages
 * cache their size, hash and initialization result, and builders record assigned fields in a
 * bitmask that buildPartial uses to decide what to copy.
 */
package com.elmeto.nettylib.business.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class with a private constructor, so it is never instantiated. It owns the file
 * descriptor, the four per-message descriptors and accessor tables, and nests the message classes
 * and their OrBuilder interfaces.
 */
public final class VaOtherContents {
  /**
   * Descriptor for VaOptional, taken from the file descriptor by position in the static block.
   * Both the message and its Builder return it from getDescriptor, and hashCode mixes in its hash.
   */
  private static final Descriptors.Descriptor
    internal_static_VaOptional_descriptor;
  /**
   * Maps VaOptional field names to reflective getters and setters. The nested classes call
   * ensureFieldAccessorsInitialized on it, which binds the table to concrete methods the first
   * time and reuses that binding afterwards.
   */
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_VaOptional_fieldAccessorTable;
  /**
   * Descriptor of the container that holds a repeated list of VaOptional records; it is index 1 of
   * the file's message types.
   */
  private static final Descriptors.Descriptor
    internal_static_VaOptionals_descriptor;
  /**
   * Reflective accessor table for VaOptionals, bound lazily to that class and its Builder.
   */
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_VaOptionals_fieldAccessorTable;
  /**
   * Descriptor for VaTimeShare, the per-record type with a 64-bit ts field; it is index 2 of the
   * file's message types.
   */
  private static final Descriptors.Descriptor
    internal_static_VaTimeShare_descriptor;
  /**
   * Reflective accessor table for VaTimeShare, holding eleven field names.
   */
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_VaTimeShare_fieldAccessorTable;
  /**
   * Descriptor for the container of repeated VaTimeShare records; it is index 3 of the file's
   * message types.
   */
  private static final Descriptors.Descriptor
    internal_static_VaTimeShares_descriptor;
  /**
   * Reflective accessor table for VaTimeShares, with its single list field.
   */
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_VaTimeShares_fieldAccessorTable;

  /**
   * Assigned exactly once, in the static block below. getDescriptor returns it, and the four
   * message descriptors are read from it by index.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Runs before anything is built, so a protobuf runtime that is incompatible with the version
    // given by these arguments fails class initialization here, with this class named, rather than
    // failing later during parsing.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      29,
      3,
      "",
      VaOtherContents.class.getName());
    // Serialized form of the schema's file descriptor, split across string literals joined with
    // plus. Treat it as opaque and keep it byte for byte, because the message order and field
    // numbers that the rest of this class hard-codes come from it.
    String[] descriptorData = {
      "\n\025VaOtherContents.proto\"\334\001\n\nVaOptional\022\017" +
      "\n\007assetId\030\001 \001(\t\022\017\n\007stkName\030\002 \001(\t\022\r\n\005pric" +
      "e\030\003 \001(\t\022\016\n\006change\030\004 \001(\t\022\021\n\tchangePct\030\005 \001" +
      "(\t\022\020\n\010totalVal\030\006 \001(\t\022\020\n\010secSType\030\007 \001(\005\022\016" +
      "\n\006status\030\010 \001(\005\022\016\n\006baFlag\030\t \001(\005\022\017\n\007baPrice" +
      "\030\n \001(\t\022\020\n\010baChange\030\013 \001(\t\022\023\n\013baChangePct\030" +
      "\014 \001(\t\"-\n\013VaOptionals\022\036\n\toptionals\030\001 \003(\0132" +
      "\013.VaOptional\"\301\001\n\013VaTimeShare\022\017\n\007assetId" +
      "\030\001 \001(\t\022\r\n\005price\030\002 \001(\t\022\020\n\010avgPrice\030\003 \001(\t\022" +
      "\014\n\004open\030\004 \001(\t\022\021\n\tprevClose\030\005 \001(\t\022\r\n\005tsVo" +
      "l\030\006 \001(\t\022\n\n\002ts\030\007 \001(\003\022\017\n\007addFive\030\010 \001(\t\022\016\n\006c" +
      "hange\030\t \001(\t\022\021\n\tchangePct\030\n \001(\t\022\020\n\010turnov" +
      "er\030\013 \001(\t\"0\n\014VaTimeShares\022 \n\ntimeShares\030\001" +
      " \003(\0132\014.VaTimeShareB)\n\026com.yfyy.zero.va.pr" +
      "otoB\017VaOtherContentsb\006proto3"
    };
    // Parses the embedded bytes into a FileDescriptor. The empty dependency array means this
    // schema needs no other descriptor file built first.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Message types are looked up by position. Index 0 is bound to VaOptional here and indexes 1
    // to 3 to the other types below, so this order has to match the order inside the descriptor
    // bytes; a mismatch would pair a class with another type's fields.
    internal_static_VaOptional_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The runtime pairs these camel-case names with the descriptor's fields by position and
    // derives method names from them, such as getAssetId and setStatus, which it then finds by
    // reflection. Renaming an accessor without updating this list therefore breaks reflective
    // access.
    internal_static_VaOptional_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_VaOptional_descriptor,
        new String[] { "AssetId", "StkName", "Price", "Change", "ChangePct", "TotalVal", "SecSType", "Status", "BaFlag", "BaPrice", "BaChange", "BaChangePct", });
    // Index 1 is VaOptionals. Its repeated field refers to VaOptional, which is defined in this
    // same file, so no cross-file lookup is involved.
    internal_static_VaOptionals_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // VaOptionals has one repeated field, so its table lists only Optionals; list accessors such
    // as getOptionalsList and getOptionalsCount are resolved from that name.
    internal_static_VaOptionals_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_VaOptionals_descriptor,
        new String[] { "Optionals", });
    // Index 2 is VaTimeShare, the record type carrying the int64 ts field.
    internal_static_VaTimeShare_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Eleven names, one per field, in field-number order from AssetId at 1 to Turnover at 11.
    internal_static_VaTimeShare_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_VaTimeShare_descriptor,
        new String[] { "AssetId", "Price", "AvgPrice", "Open", "PrevClose", "TsVol", "Ts", "AddFive", "Change", "ChangePct", "Turnover", });
    // Index 3 is VaTimeShares, the list container for VaTimeShare records.
    internal_static_VaTimeShares_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // One entry, for the repeated TimeShares field.
    internal_static_VaTimeShares_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_VaTimeShares_descriptor,
        new String[] { "TimeShares", });
    // Called as the final step, after every accessor table exists, so the descriptor is fully
    // resolved before any message class reads it.
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
  private VaOtherContents() {}

  /**
   * Returns the file descriptor built above. The static block itself calls this to fetch message
   * types, which works because descriptor is assigned just before those calls.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  /**
   * The schema declares no extensions, so this adds nothing to the registry; callers can still
   * pass a registry in the usual way.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // Forwards the full registry to the lite overload, so both forms end up adding nothing.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Protobuf type {@code VaOptional}
   */
  public static final class VaOptional extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:VaOptional)
      VaOptionalOrBuilder {
    static {
      // Each message class repeats the runtime version check in its own static initializer, so the
      // check also happens when VaOptional itself is initialized.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4,
        29,
        3,
        "",
        VaOptional.class.getName());
    }
    /**
     * Reads the outer class's static field; touching it triggers the outer static block if that
     * has not run yet, so the descriptor is always built before it is returned.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return VaOtherContents.internal_static_VaOptional_descriptor;
    }

    /**
     * Used by the reflective GeneratedMessage operations such as getField and setField. The ensure
     * call binds accessors to VaOptional and its Builder on first use and returns the same table
     * afterwards.
     */
    @Override
    public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return VaOtherContents.internal_static_VaOptional_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VaOptional.class, Builder.class);
    }

    /**
     * Fixed serialization id for this Serializable message class.
     */
    private static final long serialVersionUID = 0L;
    // Use VaOptional.newBuilder() to construct.
    private VaOptional(GeneratedMessage.Builder<?> builder) {
      // The base constructor takes the builder's unknown fields. Declared fields keep their
      // initializer defaults until buildPartial0 copies the ones the builder marked as set.
      super(builder);
    }
    /**
     * Called only to create DEFAULT_INSTANCE. It sets every string field to the empty string, the
     * proto3 default, while the three int fields keep their zero initializers.
     */
    private VaOptional() {
      assetId_ = "";
      stkName_ = "";
      price_ = "";
      change_ = "";
      changePct_ = "";
      totalVal_ = "";
      baPrice_ = "";
      baChange_ = "";
      baChangePct_ = "";
    }

    /**
     * Field number of assetId. Its tag on the wire is 1 << 3 | 2 = 10, the value the Builder's
     * parse loop switches on; hashCode mixes in this constant.
     */
    public static final int ASSETID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. Parsing stores a String, the bytes setters store a
     * ByteString, and the getters below replace the stored value with whichever form was last
     * asked for. It is volatile so another thread reading the swapped value sees a fully built
     * object; two threads converting at once store equal values.
     */
    private volatile Object assetId_ = "";
    /**
     * <code>string assetId = 1;</code>
     * @return The assetId.
     */
    public String getAssetId() {
      // Reads the field once into a local, so the type test and the cast act on the same object
      // even if another thread swaps the representation in between.
      Object ref = assetId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        // Decodes the stored ByteString once and caches the String, so later calls take the fast
        // String branch without decoding again.
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        assetId_ = s;
        return s;
      }
    }
    /**
     * <code>string assetId = 1;</code>
     * @return The bytes for assetId.
     */
    public ByteString
        getAssetIdBytes() {
      // Bytes view of the same field, used when a caller wants the UTF-8 encoding rather than
      // text.
      Object ref = assetId_;
      if (ref instanceof String) {
        // Encodes once and stores the ByteString in place of the String. A later getAssetId
        // decodes and swaps the String back, so alternating the two getters converts on every
        // call.
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        assetId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 2; its tag is 2 << 3 | 2 = 18, matching the parse loop's case 18.
     */
    public static final int STKNAME_FIELD_NUMBER = 2;
    /**
     * The annotation silences the warning about an Object-typed field in a Serializable class. The
     * stored value is a String or a ByteString, and both are Serializable.
     */
    @SuppressWarnings("serial")
    private volatile Object stkName_ = "";
    /**
     * <code>string stkName = 2;</code>
     * @return The stkName.
     */
    public String getStkName() {
      // Same lazy String/ByteString swap as getAssetId, applied to stkName_.
      Object ref = stkName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        stkName_ = s;
        return s;
      }
    }
    /**
     * <code>string stkName = 2;</code>
     * @return The bytes for stkName.
     */
    public ByteString
        getStkNameBytes() {
      Object ref = stkName_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        stkName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 3; its tag is 3 << 3 | 2 = 26.
     */
    public static final int PRICE_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private volatile Object price_ = "";
    /**
     * <code>string price = 3;</code>
     * @return The price.
     */
    public String getPrice() {
      // The price is kept and returned as text, and nothing here parses it as a number; callers
      // must convert it and handle malformed or empty text themselves.
      Object ref = price_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        price_ = s;
        return s;
      }
    }
    /**
     * <code>string price = 3;</code>
     * @return The bytes for price.
     */
    public ByteString
        getPriceBytes() {
      // Converting to bytes replaces the cached String, so this and getPrice keep trading the
      // representation back and forth.
      Object ref = price_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        price_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 4; its tag is 4 << 3 | 2 = 34.
     */
    public static final int CHANGE_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private volatile Object change_ = "";
    /**
     * <code>string change = 4;</code>
     * @return The change.
     */
    public String getChange() {
      Object ref = change_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        change_ = s;
        return s;
      }
    }
    /**
     * <code>string change = 4;</code>
     * @return The bytes for change.
     */
    public ByteString
        getChangeBytes() {
      Object ref = change_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        change_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 5; its tag is 5 << 3 | 2 = 42.
     */
    public static final int CHANGEPCT_FIELD_NUMBER = 5;
    @SuppressWarnings("serial")
    private volatile Object changePct_ = "";
    /**
     * <code>string changePct = 5;</code>
     * @return The changePct.
     */
    public String getChangePct() {
      Object ref = changePct_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        changePct_ = s;
        return s;
      }
    }
    /**
     * <code>string changePct = 5;</code>
     * @return The bytes for changePct.
     */
    public ByteString
        getChangePctBytes() {
      Object ref = changePct_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        changePct_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 6; its tag is 6 << 3 | 2 = 50, the last length-delimited field before the three varint
     * fields.
     */
    public static final int TOTALVAL_FIELD_NUMBER = 6;
    @SuppressWarnings("serial")
    private volatile Object totalVal_ = "";
    /**
     * <code>string totalVal = 6;</code>
     * @return The totalVal.
     */
    public String getTotalVal() {
      Object ref = totalVal_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        totalVal_ = s;
        return s;
      }
    }
    /**
     * <code>string totalVal = 6;</code>
     * @return The bytes for totalVal.
     */
    public ByteString
        getTotalValBytes() {
      Object ref = totalVal_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        totalVal_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 7, an int32 sent as a varint (wire type 0), so its tag is 7 << 3 | 0 = 56.
     */
    public static final int SECSTYPE_FIELD_NUMBER = 7;
    /**
     * Has no presence tracking: zero means unset, so writeTo omits it and mergeFrom never copies a
     * zero over a non-zero value.
     */
    private int secSType_ = 0;
    /**
     * <code>int32 secSType = 7;</code>
     * @return The secSType.
     */
    public int getSecSType() {
      return secSType_;
    }

    /**
     * Field 8, a varint; its tag is 8 << 3 = 64.
     */
    public static final int STATUS_FIELD_NUMBER = 8;
    /**
     * Like secSType_, a zero here is indistinguishable from never having been set once the message
     * is serialized.
     */
    private int status_ = 0;
    /**
     * <code>int32 status = 8;</code>
     * @return The status.
     */
    public int getStatus() {
      return status_;
    }

    /**
     * Field 9, a varint; its tag is 9 << 3 = 72.
     */
    public static final int BAFLAG_FIELD_NUMBER = 9;
    /**
     * Default 0. A message with baFlag 0 writes no bytes for this field, and a reader gets 0 back.
     */
    private int baFlag_ = 0;
    /**
     * <code>int32 baFlag = 9;</code>
     * @return The baFlag.
     */
    public int getBaFlag() {
      return baFlag_;
    }

    /**
     * Field 10; its tag is 10 << 3 | 2 = 82.
     */
    public static final int BAPRICE_FIELD_NUMBER = 10;
    @SuppressWarnings("serial")
    private volatile Object baPrice_ = "";
    /**
     * <code>string baPrice = 10;</code>
     * @return The baPrice.
     */
    public String getBaPrice() {
      // Same lazy decode and cache as the other text getters; it never returns null, only the
      // empty string when the field is absent.
      Object ref = baPrice_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        baPrice_ = s;
        return s;
      }
    }
    /**
     * <code>string baPrice = 10;</code>
     * @return The bytes for baPrice.
     */
    public ByteString
        getBaPriceBytes() {
      Object ref = baPrice_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        baPrice_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 11; its tag is 11 << 3 | 2 = 90.
     */
    public static final int BACHANGE_FIELD_NUMBER = 11;
    @SuppressWarnings("serial")
    private volatile Object baChange_ = "";
    /**
     * <code>string baChange = 11;</code>
     * @return The baChange.
     */
    public String getBaChange() {
      Object ref = baChange_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        baChange_ = s;
        return s;
      }
    }
    /**
     * <code>string baChange = 11;</code>
     * @return The bytes for baChange.
     */
    public ByteString
        getBaChangeBytes() {
      Object ref = baChange_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        baChange_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 12; its tag is 12 << 3 | 2 = 98, the highest tag this type reads.
     */
    public static final int BACHANGEPCT_FIELD_NUMBER = 12;
    @SuppressWarnings("serial")
    private volatile Object baChangePct_ = "";
    /**
     * <code>string baChangePct = 12;</code>
     * @return The baChangePct.
     */
    public String getBaChangePct() {
      Object ref = baChangePct_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        baChangePct_ = s;
        return s;
      }
    }
    /**
     * <code>string baChangePct = 12;</code>
     * @return The bytes for baChangePct.
     */
    public ByteString
        getBaChangePctBytes() {
      Object ref = baChangePct_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        baChangePct_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Three-state cache: -1 means not yet checked, 1 means initialized and 0 means not
     * initialized. This type has no required fields, so the first call stores 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Under proto3 implicit presence an empty string is not written at all, so a reader cannot
      // tell an empty assetId from an absent one. writeString accepts either the String or the
      // ByteString form, so no conversion is forced here.
      if (!GeneratedMessage.isStringEmpty(assetId_)) {
        GeneratedMessage.writeString(output, 1, assetId_);
      }
      if (!GeneratedMessage.isStringEmpty(stkName_)) {
        GeneratedMessage.writeString(output, 2, stkName_);
      }
      if (!GeneratedMessage.isStringEmpty(price_)) {
        GeneratedMessage.writeString(output, 3, price_);
      }
      if (!GeneratedMessage.isStringEmpty(change_)) {
        GeneratedMessage.writeString(output, 4, change_);
      }
      if (!GeneratedMessage.isStringEmpty(changePct_)) {
        GeneratedMessage.writeString(output, 5, changePct_);
      }
      if (!GeneratedMessage.isStringEmpty(totalVal_)) {
        GeneratedMessage.writeString(output, 6, totalVal_);
      }
      // Zero ints are skipped just like empty strings. A negative int32 is sign-extended to a
      // ten-byte varint, so secSType = -1 costs 11 bytes including its tag.
      if (secSType_ != 0) {
        output.writeInt32(7, secSType_);
      }
      if (status_ != 0) {
        output.writeInt32(8, status_);
      }
      if (baFlag_ != 0) {
        output.writeInt32(9, baFlag_);
      }
      // Fields are written in ascending field-number order, the same order getSerializedSize
      // counts them.
      if (!GeneratedMessage.isStringEmpty(baPrice_)) {
        GeneratedMessage.writeString(output, 10, baPrice_);
      }
      if (!GeneratedMessage.isStringEmpty(baChange_)) {
        GeneratedMessage.writeString(output, 11, baChange_);
      }
      if (!GeneratedMessage.isStringEmpty(baChangePct_)) {
        GeneratedMessage.writeString(output, 12, baChangePct_);
      }
      // Unknown fields kept from parsing are written last, so data for field numbers this schema
      // lacks survives a parse and reserialize round trip.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // A memoizedSize of -1 means the size has not been computed yet. Built messages do not
      // change their encoded content, and the getters' String/ByteString swaps leave the byte
      // count the same, so the cached size stays valid.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessage.isStringEmpty(assetId_)) {
        // Each branch mirrors a writeTo branch. If one side changes without the other, writing
        // into a buffer sized from this value fails with a size mismatch.
        size += GeneratedMessage.computeStringSize(1, assetId_);
      }
      if (!GeneratedMessage.isStringEmpty(stkName_)) {
        size += GeneratedMessage.computeStringSize(2, stkName_);
      }
      if (!GeneratedMessage.isStringEmpty(price_)) {
        // computeStringSize counts the tag, the length prefix and the UTF-8 bytes. For example,
        // price "12.5" costs 1 + 1 + 4 = 6 bytes.
        size += GeneratedMessage.computeStringSize(3, price_);
      }
      if (!GeneratedMessage.isStringEmpty(change_)) {
        size += GeneratedMessage.computeStringSize(4, change_);
      }
      if (!GeneratedMessage.isStringEmpty(changePct_)) {
        size += GeneratedMessage.computeStringSize(5, changePct_);
      }
      if (!GeneratedMessage.isStringEmpty(totalVal_)) {
        size += GeneratedMessage.computeStringSize(6, totalVal_);
      }
      if (secSType_ != 0) {
        // A small non-negative secSType such as 3 costs two bytes: tag 56 and a one-byte varint.
        size += CodedOutputStream.computeInt32Size(7, secSType_);
      }
      if (status_ != 0) {
        // status 1 costs 2 bytes (tag 64 and value 1), while status 200 costs 3, because values
        // above 127 need a second varint byte.
        size += CodedOutputStream.computeInt32Size(8, status_);
      }
      if (baFlag_ != 0) {
        size += CodedOutputStream.computeInt32Size(9, baFlag_);
      }
      if (!GeneratedMessage.isStringEmpty(baPrice_)) {
        size += GeneratedMessage.computeStringSize(10, baPrice_);
      }
      if (!GeneratedMessage.isStringEmpty(baChange_)) {
        size += GeneratedMessage.computeStringSize(11, baChange_);
      }
      if (!GeneratedMessage.isStringEmpty(baChangePct_)) {
        size += GeneratedMessage.computeStringSize(12, baChangePct_);
      }
      // Unknown fields add their own serialized length, matching what writeTo emits after the
      // known fields.
      size += getUnknownFields().getSerializedSize();
      // Cached only after the whole sum is known, so a size of 0 is also stored and reused.
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // An identity match returns at once without comparing any fields.
      if (obj == this) {
       return true;
      }
      // Another class goes to the base equals, which compares descriptors and field values
      // reflectively, so a DynamicMessage of the same type with equal values can still compare
      // equal.
      if (!(obj instanceof VaOptional)) {
        return super.equals(obj);
      }
      VaOptional other = (VaOptional) obj;

      // Compares through the getters, so a String on one side and a ByteString on the other still
      // compare by text; as a side effect, both messages may end up caching the decoded String.
      if (!getAssetId()
          .equals(other.getAssetId())) return false;
      if (!getStkName()
          .equals(other.getStkName())) return false;
      if (!getPrice()
          .equals(other.getPrice())) return false;
      if (!getChange()
          .equals(other.getChange())) return false;
      if (!getChangePct()
          .equals(other.getChangePct())) return false;
      if (!getTotalVal()
          .equals(other.getTotalVal())) return false;
      // int fields compare with !=, so representation plays no part.
      if (getSecSType()
          != other.getSecSType()) return false;
      if (getStatus()
          != other.getStatus()) return false;
      if (getBaFlag()
          != other.getBaFlag()) return false;
      if (!getBaPrice()
          .equals(other.getBaPrice())) return false;
      if (!getBaChange()
          .equals(other.getBaChange())) return false;
      if (!getBaChangePct()
          .equals(other.getBaChangePct())) return false;
      // Unknown fields also count: two messages with equal known fields but different unparsed
      // extra data are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero is also the not-computed marker, so a message whose hash happens to be 0 is rehashed
      // on every call, with the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from a seed of 41 mixed with the descriptor's hash. Each field then adds its number
      // times 37 and its value times 53, so equal values in different fields hash differently.
      // Every field is mixed in, even if it is empty or zero.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + ASSETID_FIELD_NUMBER;
      hash = (53 * hash) + getAssetId().hashCode();
      hash = (37 * hash) + STKNAME_FIELD_NUMBER;
      hash = (53 * hash) + getStkName().hashCode();
      hash = (37 * hash) + PRICE_FIELD_NUMBER;
      hash = (53 * hash) + getPrice().hashCode();
      hash = (37 * hash) + CHANGE_FIELD_NUMBER;
      hash = (53 * hash) + getChange().hashCode();
      hash = (37 * hash) + CHANGEPCT_FIELD_NUMBER;
      hash = (53 * hash) + getChangePct().hashCode();
      hash = (37 * hash) + TOTALVAL_FIELD_NUMBER;
      hash = (53 * hash) + getTotalVal().hashCode();
      hash = (37 * hash) + SECSTYPE_FIELD_NUMBER;
      // int fields add their raw value: secSType 3 adds 3 after the multiplication by 53.
      hash = (53 * hash) + getSecSType();
      hash = (37 * hash) + STATUS_FIELD_NUMBER;
      hash = (53 * hash) + getStatus();
      hash = (37 * hash) + BAFLAG_FIELD_NUMBER;
      hash = (53 * hash) + getBaFlag();
      hash = (37 * hash) + BAPRICE_FIELD_NUMBER;
      hash = (53 * hash) + getBaPrice().hashCode();
      hash = (37 * hash) + BACHANGE_FIELD_NUMBER;
      hash = (53 * hash) + getBaChange().hashCode();
      hash = (37 * hash) + BACHANGEPCT_FIELD_NUMBER;
      hash = (53 * hash) + getBaChangePct().hashCode();
      // Unknown fields are mixed in last with factor 29, consistent with equals treating them as
      // significant.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The byte-buffer, ByteString and byte-array overloads all go through PARSER.parseFrom, which
     * runs parsePartialFrom below and then checks isInitialized. That check always passes here, so
     * only malformed input makes these throw.
     */
    public static VaOptional parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaOptional parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // The registry is passed down to the builder's parse loop. That loop rejects null, so
      // callers must pass a real registry even though this schema has no extensions.
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaOptional parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaOptional parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Parses the whole array as one message. An empty array yields a message equal to the default
     * instance, since every field is absent.
     */
    public static VaOptional parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaOptional parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads go through parseWithIOException, so a failing stream surfaces as
     * IOException, while malformed bytes raise InvalidProtocolBufferException, which is itself an
     * IOException.
     */
    public static VaOptional parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaOptional parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read back to back from one stream; it returns null when the stream is already at its end.
     */
    public static VaOptional parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static VaOptional parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Parses from the stream's current position up to its end or its current limit; to read an
     * embedded message, set a limit first or the rest of the stream is consumed.
     */
    public static VaOptional parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaOptional parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Every new builder comes from DEFAULT_INSTANCE.toBuilder, which for the default instance is a
     * fresh empty Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from defaults and merges the prototype, so its non-empty strings, non-zero ints and
     * unknown fields carry over, which for this type is all of its observable state.
     */
    public static Builder newBuilder(VaOptional prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance needs no merge. Any other message is merged into a fresh builder,
      // which copies each field object by reference; strings and ByteStrings are immutable, so
      // sharing them is fine.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message sits inside another builder; the parent is notified when this builder
     * changes.
     */
    @Override
    public Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code VaOptional}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:VaOptional)
        VaOptionalOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // The Builder's descriptor lookup reads the same outer field as the message, so both
        // always agree.
        return VaOtherContents.internal_static_VaOptional_descriptor;
      }

      @Override
      public GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return VaOtherContents.internal_static_VaOptional_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VaOptional.class, Builder.class);
      }

      // Construct using VaOptional.newBuilder()
      private Builder() {

      }

      /**
       * Child-builder form: the parent passed here receives change notifications through
       * onChanged.
       */
      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);

      }
      /**
       * Resets every field to its default and drops all set bits, so a following buildPartial
       * copies nothing; super.clear also discards unknown fields.
       */
      @Override
      public Builder clear() {
        super.clear();
        // Clearing the bitmask first keeps buildPartial0 from copying any stale value that the
        // lines below have not reset yet.
        bitField0_ = 0;
        assetId_ = "";
        stkName_ = "";
        price_ = "";
        change_ = "";
        changePct_ = "";
        totalVal_ = "";
        secSType_ = 0;
        status_ = 0;
        baFlag_ = 0;
        baPrice_ = "";
        baChange_ = "";
        baChangePct_ = "";
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return VaOtherContents.internal_static_VaOptional_descriptor;
      }

      @Override
      public VaOptional getDefaultInstanceForType() {
        // Reports the shared default message, the same object that getDefaultInstance returns.
        return VaOptional.getDefaultInstance();
      }

      @Override
      public VaOptional build() {
        // build differs from buildPartial only by the isInitialized check, which always passes for
        // this type.
        VaOptional result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public VaOptional buildPartial() {
        // The new message starts with defaults and the builder's unknown fields; the set fields
        // are then copied over it.
        VaOptional result = new VaOptional(this);
        // When no bit is set, every field is at its default, so the copy step is skipped.
        if (bitField0_ != 0) { buildPartial0(result); }
        // Marks the builder clean, so its next change notifies a parent again.
        onBuilt();
        return result;
      }

      /**
       * Copies each field whose bit is set, with bits in declaration order from 0x001 for assetId
       * to 0x800 for baChangePct. After only setPrice and setStatus, bitField0_ is 0x004 | 0x080 =
       * 0x084, so only price_ and status_ are copied.
       */
      private void buildPartial0(VaOptional result) {
        // Snapshot into a local, so the twelve tests below all read one value.
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.assetId_ = assetId_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.stkName_ = stkName_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.price_ = price_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.change_ = change_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.changePct_ = changePct_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.totalVal_ = totalVal_;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.secSType_ = secSType_;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.status_ = status_;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.baFlag_ = baFlag_;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.baPrice_ = baPrice_;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.baChange_ = baChange_;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.baChangePct_ = baChangePct_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        // Another message class, such as a DynamicMessage with this descriptor, goes through the
        // base reflective merge, which throws IllegalArgumentException if the descriptor differs.
        if (other instanceof VaOptional) {
          return mergeFrom((VaOptional)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(VaOptional other) {
        // Merging the default instance changes nothing, not even unknown fields, because the
        // default instance has none.
        if (other == VaOptional.getDefaultInstance()) return this;
        // Proto3 merge rule: a field is overwritten only when the other value is non-empty or
        // non-zero, so merging price "" into a builder holding "10" keeps "10". The raw field
        // object is copied, so whichever String or ByteString form the other message holds carries
        // over.
        if (!other.getAssetId().isEmpty()) {
          assetId_ = other.assetId_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (!other.getStkName().isEmpty()) {
          stkName_ = other.stkName_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (!other.getPrice().isEmpty()) {
          price_ = other.price_;
          bitField0_ |= 0x00000004;
          onChanged();
        }
        if (!other.getChange().isEmpty()) {
          change_ = other.change_;
          bitField0_ |= 0x00000008;
          onChanged();
        }
        if (!other.getChangePct().isEmpty()) {
          changePct_ = other.changePct_;
          bitField0_ |= 0x00000010;
          onChanged();
        }
        if (!other.getTotalVal().isEmpty()) {
          totalVal_ = other.totalVal_;
          bitField0_ |= 0x00000020;
          onChanged();
        }
        // int fields are copied through their setters, which set the same bit and notify, just as
        // the string branches do inline.
        if (other.getSecSType() != 0) {
          setSecSType(other.getSecSType());
        }
        if (other.getStatus() != 0) {
          setStatus(other.getStatus());
        }
        if (other.getBaFlag() != 0) {
          setBaFlag(other.getBaFlag());
        }
        if (!other.getBaPrice().isEmpty()) {
          baPrice_ = other.baPrice_;
          bitField0_ |= 0x00000200;
          onChanged();
        }
        if (!other.getBaChange().isEmpty()) {
          baChange_ = other.baChange_;
          bitField0_ |= 0x00000400;
          onChanged();
        }
        if (!other.getBaChangePct().isEmpty()) {
          baChangePct_ = other.baChangePct_;
          bitField0_ |= 0x00000800;
          onChanged();
        }
        // The other message's unknown fields are merged into this builder's own unknown fields.
        this.mergeUnknownFields(other.getUnknownFields());
        // Notifies even when nothing above changed, for example when only unknown fields were
        // merged.
        onChanged();
        return this;
      }

      /**
       * Always true, because there are no required fields, so build never throws for missing data.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before any byte is read, leaving the builder untouched.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Each tag is fieldNumber << 3 | wireType, and readTag returns 0 at the end of input
            // or at the current limit.
            int tag = input.readTag();
            switch (tag) {
              // A zero tag ends the loop normally; everything parsed so far stays in the builder.
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2. readStringRequireUtf8 throws
              // InvalidProtocolBufferException on invalid UTF-8, so malformed text never reaches
              // assetId_. If the field appears twice, the later value wins.
              case 10: {
                assetId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              // Tag 18 carries stkName; as with every singular field here, a repeat overwrites the
              // earlier value.
              case 18: {
                stkName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              // Tag 26 carries price as text.
              case 26: {
                price_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              case 34: {
                change_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              case 42: {
                changePct_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              case 50: {
                totalVal_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000020;
                break;
              } // case 50
              // Tag 56 is field 7 read as a varint. readInt32 keeps the low 32 bits, so a ten-byte
              // negative encoding comes back as the original negative int.
              case 56: {
                secSType_ = input.readInt32();
                bitField0_ |= 0x00000040;
                break;
              } // case 56
              case 64: {
                status_ = input.readInt32();
                bitField0_ |= 0x00000080;
                break;
              } // case 64
              // Tag 72 carries baFlag, field 9, as a varint.
              case 72: {
                baFlag_ = input.readInt32();
                bitField0_ |= 0x00000100;
                break;
              } // case 72
              // Tag 82 = 10 << 3 | 2. Tags for length-delimited fields climb by 8 per field
              // number, giving 90 for baChange and 98 for baChangePct.
              case 82: {
                baPrice_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000200;
                break;
              } // case 82
              case 90: {
                baChange_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000400;
                break;
              } // case 90
              case 98: {
                baChangePct_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000800;
                break;
              } // case 98
              // Any other tag, including a known field number arriving with the wrong wire type,
              // is stored as an unknown field. A false return means an end-group tag, which ends
              // this message's loop.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // unwrapIOException returns the original IOException when the exception only wraps a
          // stream failure; genuine format errors are rethrown as they are.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, so fields assigned before an error stay in the builder and any
          // parent is told. The parser relies on this to attach a partial message to the
          // exception.
          onChanged();
        } // finally
        return this;
      }
      /**
       * One bit per field. Setters, parsing and merges set it, and the clear methods unset it. It
       * records that a field was assigned, even to its default, and decides what buildPartial0
       * copies.
       */
      private int bitField0_;

      /**
       * Builder-side storage with the same String/ByteString duality as the message but without
       * volatile; builders are not thread-safe, so one must not be shared across threads without
       * outside locking.
       */
      private Object assetId_ = "";
      /**
       * <code>string assetId = 1;</code>
       * @return The assetId.
       */
      public String getAssetId() {
        // Same lazy decode and cache as the message getter, with the type test inverted.
        Object ref = assetId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          assetId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string assetId = 1;</code>
       * @return The bytes for assetId.
       */
      public ByteString
          getAssetIdBytes() {
        // Converting here means a later build hands the message a ByteString; the message getter
        // decodes it on first use.
        Object ref = assetId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          assetId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string assetId = 1;</code>
       * @param value The assetId to set.
       * @return This builder for chaining.
       */
      public Builder setAssetId(
          String value) {
        // Null is rejected immediately. An empty string is accepted and sets the bit, but writeTo
        // still omits an empty value from the output.
        if (value == null) { throw new NullPointerException(); }
        assetId_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>string assetId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAssetId() {
        // Restores the default instance's value, which is empty, and clears the bit so
        // buildPartial0 skips this field.
        assetId_ = getDefaultInstance().getAssetId();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <code>string assetId = 1;</code>
       * @param value The bytes for assetId to set.
       * @return This builder for chaining.
       */
      public Builder setAssetIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Rejects a ByteString that is not valid UTF-8 with IllegalArgumentException before
        // storing it, so getAssetId can always decode the stored bytes.
        checkByteStringIsUtf8(value);
        assetId_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * stkName storage in the builder, starting empty with its bit 0x002 clear.
       */
      private Object stkName_ = "";
      /**
       * <code>string stkName = 2;</code>
       * @return The stkName.
       */
      public String getStkName() {
        Object ref = stkName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          stkName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string stkName = 2;</code>
       * @return The bytes for stkName.
       */
      public ByteString
          getStkNameBytes() {
        Object ref = stkName_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          stkName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string stkName = 2;</code>
       * @param value The stkName to set.
       * @return This builder for chaining.
       */
      public Builder setStkName(
          String value) {
        // Setting stkName to "" still sets the bit; buildPartial0 then copies an empty string the
        // result already had, so the outcome matches leaving it unset.
        if (value == null) { throw new NullPointerException(); }
        stkName_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>string stkName = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearStkName() {
        // Reset through the default instance and clear bit 0x002.
        stkName_ = getDefaultInstance().getStkName();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * <code>string stkName = 2;</code>
       * @param value The bytes for stkName to set.
       * @return This builder for chaining.
       */
      public Builder setStkNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // The UTF-8 check happens here, once, rather than on each later decode.
        checkByteStringIsUtf8(value);
        stkName_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Builder storage for price text; setPrice and setPriceBytes write it, and bit 0x004 records
       * the assignment.
       */
      private Object price_ = "";
      /**
       * <code>string price = 3;</code>
       * @return The price.
       */
      public String getPrice() {
        Object ref = price_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          price_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string price = 3;</code>
       * @return The bytes for price.
       */
      public ByteString
          getPriceBytes() {
        Object ref = price_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          price_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string price = 3;</code>
       * @param value The price to set.
       * @return This builder for chaining.
       */
      public Builder setPrice(
          String value) {
        // No format check is done on the text; any non-null string, numeric or not, is stored as
        // given.
        if (value == null) { throw new NullPointerException(); }
        price_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>string price = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearPrice() {
        // Clears price back to empty text and drops bit 0x004.
        price_ = getDefaultInstance().getPrice();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }
      /**
       * <code>string price = 3;</code>
       * @param value The bytes for price to set.
       * @return This builder for chaining.
       */
      public Builder setPriceBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Invalid UTF-8 throws before price_ or the bitmask changes, so a failed call leaves the
        // builder as it was.
        checkByteStringIsUtf8(value);
        price_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * Builder storage for change, whose presence bit is 0x008.
       */
      private Object change_ = "";
      /**
       * <code>string change = 4;</code>
       * @return The change.
       */
      public String getChange() {
        Object ref = change_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          change_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string change = 4;</code>
       * @return The bytes for change.
       */
      public ByteString
          getChangeBytes() {
        Object ref = change_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          change_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string change = 4;</code>
       * @param value The change to set.
       * @return This builder for chaining.
       */
      public Builder setChange(
          String value) {
        // Sets bit 0x008 and notifies any parent builder.
        if (value == null) { throw new NullPointerException(); }
        change_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>string change = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearChange() {
        change_ = getDefaultInstance().getChange();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      /**
       * <code>string change = 4;</code>
       * @param value The bytes for change to set.
       * @return This builder for chaining.
       */
      public Builder setChangeBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        change_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /**
       * Builder storage for changePct, whose presence bit is 0x010.
       */
      private Object changePct_ = "";
      /**
       * <code>string changePct = 5;</code>
       * @return The changePct.
       */
      public String getChangePct() {
        Object ref = changePct_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          changePct_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string changePct = 5;</code>
       * @return The bytes for changePct.
       */
      public ByteString
          getChangePctBytes() {
        Object ref = changePct_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          changePct_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string changePct = 5;</code>
       * @param value The changePct to set.
       * @return This builder for chaining.
       */
      public Builder setChangePct(
          String value) {
        // Stores the text as given, for example "1.25" or "-0.40"; no percent parsing happens.
        if (value == null) { throw new NullPointerException(); }
        changePct_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>string changePct = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearChangePct() {
        changePct_ = getDefaultInstance().getChangePct();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      /**
       * <code>string changePct = 5;</code>
       * @param value The bytes for changePct to set.
       * @return This builder for chaining.
       */
      public Builder setChangePctBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        changePct_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      /**
       * Builder storage for totalVal, whose presence bit is 0x020.
       */
      private Object totalVal_ = "";
      /**
       * <code>string totalVal = 6;</code>
       * @return The totalVal.
       */
      public String getTotalVal() {
        Object ref = totalVal_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          totalVal_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string totalVal = 6;</code>
       * @return The bytes for totalVal.
       */
      public ByteString
          getTotalValBytes() {
        Object ref = totalVal_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          totalVal_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string totalVal = 6;</code>
       * @param value The totalVal to set.
       * @return This builder for chaining.
       */
      public Builder setTotalVal(
          String value) {
        // Sets bit 0x020; an empty value is accepted, but writeTo omits it.
        if (value == null) { throw new NullPointerException(); }
        totalVal_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <code>string totalVal = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotalVal() {
        totalVal_ = getDefaultInstance().getTotalVal();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }
      /**
       * <code>string totalVal = 6;</code>
       * @param value The bytes for totalVal to set.
       * @return This builder for chaining.
       */
      public Builder setTotalValBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        totalVal_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /**
       * No initializer is needed: Java's zero default equals the proto3 default that clear
       * restores.
       */
      private int secSType_ ;
      /**
       * <code>int32 secSType = 7;</code>
       * @return The secSType.
       */
      public int getSecSType() {
        return secSType_;
      }
      /**
       * <code>int32 secSType = 7;</code>
       * @param value The secSType to set.
       * @return This builder for chaining.
       */
      public Builder setSecSType(int value) {

        // Any int is accepted, including 0 and negatives. The bit is set either way, but a zero
        // value is still left out by writeTo.
        secSType_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <code>int32 secSType = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearSecSType() {
        // Drops bit 0x040 and zeroes the value; both steps happen before the single notification.
        bitField0_ = (bitField0_ & ~0x00000040);
        secSType_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder storage for status; bit 0x080 marks an assignment.
       */
      private int status_ ;
      /**
       * <code>int32 status = 8;</code>
       * @return The status.
       */
      public int getStatus() {
        return status_;
      }
      /**
       * <code>int32 status = 8;</code>
       * @param value The status to set.
       * @return This builder for chaining.
       */
      public Builder setStatus(int value) {

        // Sets status and bit 0x080; mergeFrom also goes through here for non-zero values.
        status_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <code>int32 status = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearStatus() {
        // Zeroing status makes the field disappear from the serialized form.
        bitField0_ = (bitField0_ & ~0x00000080);
        status_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder storage for baFlag; bit 0x100 marks an assignment.
       */
      private int baFlag_ ;
      /**
       * <code>int32 baFlag = 9;</code>
       * @return The baFlag.
       */
      public int getBaFlag() {
        return baFlag_;
      }
      /**
       * <code>int32 baFlag = 9;</code>
       * @param value The baFlag to set.
       * @return This builder for chaining.
       */
      public Builder setBaFlag(int value) {

        // Sets baFlag and bit 0x100, the ninth bit, matching field number 9.
        baFlag_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <code>int32 baFlag = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearBaFlag() {
        // Clears bit 0x100 and resets baFlag to 0.
        bitField0_ = (bitField0_ & ~0x00000100);
        baFlag_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder storage for baPrice; bit 0x200 marks an assignment.
       */
      private Object baPrice_ = "";
      /**
       * <code>string baPrice = 10;</code>
       * @return The baPrice.
       */
      public String getBaPrice() {
        Object ref = baPrice_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          baPrice_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string baPrice = 10;</code>
       * @return The bytes for baPrice.
       */
      public ByteString
          getBaPriceBytes() {
        Object ref = baPrice_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          baPrice_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string baPrice = 10;</code>
       * @param value The baPrice to set.
       * @return This builder for chaining.
       */
      public Builder setBaPrice(
          String value) {
        // Null throws NullPointerException before any state changes.
        if (value == null) { throw new NullPointerException(); }
        baPrice_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
      /**
       * <code>string baPrice = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearBaPrice() {
        // Returns baPrice to empty and clears bit 0x200.
        baPrice_ = getDefaultInstance().getBaPrice();
        bitField0_ = (bitField0_ & ~0x00000200);
        onChanged();
        return this;
      }
      /**
       * <code>string baPrice = 10;</code>
       * @param value The bytes for baPrice to set.
       * @return This builder for chaining.
       */
      public Builder setBaPriceBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Validates UTF-8 before storing, as the other bytes setters do.
        checkByteStringIsUtf8(value);
        baPrice_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }

      /**
       * Builder storage for baChange; bit 0x400 marks an assignment.
       */
      private Object baChange_ = "";
      /**
       * <code>string baChange = 11;</code>
       * @return The baChange.
       */
      public String getBaChange() {
        Object ref = baChange_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          baChange_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string baChange = 11;</code>
       * @return The bytes for baChange.
       */
      public ByteString
          getBaChangeBytes() {
        Object ref = baChange_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          baChange_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string baChange = 11;</code>
       * @param value The baChange to set.
       * @return This builder for chaining.
       */
      public Builder setBaChange(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        // Stores the String as given; it is only encoded when bytes are requested or when the
        // message is written.
        baChange_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }
      /**
       * <code>string baChange = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearBaChange() {
        baChange_ = getDefaultInstance().getBaChange();
        bitField0_ = (bitField0_ & ~0x00000400);
        onChanged();
        return this;
      }
      /**
       * <code>string baChange = 11;</code>
       * @param value The bytes for baChange to set.
       * @return This builder for chaining.
       */
      public Builder setBaChangeBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        baChange_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }

      /**
       * Builder storage for baChangePct, the last field, with bit 0x800.
       */
      private Object baChangePct_ = "";
      /**
       * <code>string baChangePct = 12;</code>
       * @return The baChangePct.
       */
      public String getBaChangePct() {
        Object ref = baChangePct_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          baChangePct_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string baChangePct = 12;</code>
       * @return The bytes for baChangePct.
       */
      public ByteString
          getBaChangePctBytes() {
        Object ref = baChangePct_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          baChangePct_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string baChangePct = 12;</code>
       * @param value The baChangePct to set.
       * @return This builder for chaining.
       */
      public Builder setBaChangePct(
          String value) {
        // Sets the highest bit used by this builder, 0x800.
        if (value == null) { throw new NullPointerException(); }
        baChangePct_ = value;
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }
      /**
       * <code>string baChangePct = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearBaChangePct() {
        // Clears bit 0x800 and restores empty text.
        baChangePct_ = getDefaultInstance().getBaChangePct();
        bitField0_ = (bitField0_ & ~0x00000800);
        onChanged();
        return this;
      }
      /**
       * <code>string baChangePct = 12;</code>
       * @param value The bytes for baChangePct to set.
       * @return This builder for chaining.
       */
      public Builder setBaChangePctBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // A ByteString that fails the UTF-8 check is never stored.
        checkByteStringIsUtf8(value);
        baChangePct_ = value;
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:VaOptional)
    }

    // @@protoc_insertion_point(class_scope:VaOptional)
    private static final VaOptional DEFAULT_INSTANCE;
    static {
      // Created once during class initialization. newBuilder, toBuilder and the mergeFrom identity
      // test all compare against this single object.
      DEFAULT_INSTANCE = new VaOptional();
    }

    /**
     * Shared immutable default; it is never null after class initialization.
     */
    public static VaOptional getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<VaOptional>
        PARSER = new AbstractParser<VaOptional>() {
      @Override
      public VaOptional parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each parse starts from a fresh empty builder, so no state carries over between parses.
        Builder builder = newBuilder();
        try {
          // Runs the tag-switch loop. Because of that loop's finally block, fields read before an
          // error stay in the builder.
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a format error, the fields parsed so far are built and attached to the exception,
          // where getUnfinishedMessage can read them.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // Converted to InvalidProtocolBufferException, so callers see one checked exception
          // type, again carrying the partial message.
          throw e.asInvalidProtocolBufferException()
              .setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Plain stream failures are wrapped as well, with the partial result attached.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial rather than build, because the initialization check belongs to the calling
        // parseFrom.
        return builder.buildPartial();
      }
    };

    /**
     * Exposes the shared parser, which VaOptionals.Builder uses to read each nested record.
     */
    public static Parser<VaOptional> parser() {
      return PARSER;
    }

    @Override
    public Parser<VaOptional> getParserForType() {
      // Returns the same static parser instance for every VaOptional.
      return PARSER;
    }

    @Override
    public VaOptional getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view implemented by both VaOptional and its Builder, so code that only reads fields
   * can accept either without building first.
   */
  public interface VaOptionalOrBuilder extends
      // @@protoc_insertion_point(interface_extends:VaOptional)
      MessageOrBuilder {

    /**
     * <code>string assetId = 1;</code>
     * @return The assetId.
     */
    String getAssetId();
    /**
     * <code>string assetId = 1;</code>
     * @return The bytes for assetId.
     */
    ByteString
        getAssetIdBytes();

    /**
     * <code>string stkName = 2;</code>
     * @return The stkName.
     */
    String getStkName();
    /**
     * <code>string stkName = 2;</code>
     * @return The bytes for stkName.
     */
    ByteString
        getStkNameBytes();

    /**
     * <code>string price = 3;</code>
     * @return The price.
     */
    String getPrice();
    /**
     * <code>string price = 3;</code>
     * @return The bytes for price.
     */
    ByteString
        getPriceBytes();

    /**
     * <code>string change = 4;</code>
     * @return The change.
     */
    String getChange();
    /**
     * <code>string change = 4;</code>
     * @return The bytes for change.
     */
    ByteString
        getChangeBytes();

    /**
     * <code>string changePct = 5;</code>
     * @return The changePct.
     */
    String getChangePct();
    /**
     * <code>string changePct = 5;</code>
     * @return The bytes for changePct.
     */
    ByteString
        getChangePctBytes();

    /**
     * <code>string totalVal = 6;</code>
     * @return The totalVal.
     */
    String getTotalVal();
    /**
     * <code>string totalVal = 6;</code>
     * @return The bytes for totalVal.
     */
    ByteString
        getTotalValBytes();

    /**
     * <code>int32 secSType = 7;</code>
     * @return The secSType.
     */
    int getSecSType();

    /**
     * <code>int32 status = 8;</code>
     * @return The status.
     */
    int getStatus();

    /**
     * <code>int32 baFlag = 9;</code>
     * @return The baFlag.
     */
    int getBaFlag();

    /**
     * <code>string baPrice = 10;</code>
     * @return The baPrice.
     */
    String getBaPrice();
    /**
     * <code>string baPrice = 10;</code>
     * @return The bytes for baPrice.
     */
    ByteString
        getBaPriceBytes();

    /**
     * <code>string baChange = 11;</code>
     * @return The baChange.
     */
    String getBaChange();
    /**
     * <code>string baChange = 11;</code>
     * @return The bytes for baChange.
     */
    ByteString
        getBaChangeBytes();

    /**
     * <code>string baChangePct = 12;</code>
     * @return The baChangePct.
     */
    String getBaChangePct();
    /**
     * <code>string baChangePct = 12;</code>
     * @return The bytes for baChangePct.
     */
    ByteString
        getBaChangePctBytes();
  }
  /**
   * Protobuf type {@code VaOptionals}
   */
  public static final class VaOptionals extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:VaOptionals)
      VaOptionalsOrBuilder {
    static {
      // VaOptionals runs the same runtime version check when it is initialized.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4,
        29,
        3,
        "",
        VaOptionals.class.getName());
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Returns index 1 of the file's message types.
      return VaOtherContents.internal_static_VaOptionals_descriptor;
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds reflective list accessors such as getOptionalsList and getOptionalsCount on first
      // use.
      return VaOtherContents.internal_static_VaOptionals_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VaOptionals.class, Builder.class);
    }

    private static final long serialVersionUID = 0L;
    // Use VaOptionals.newBuilder() to construct.
    private VaOptionals(GeneratedMessage.Builder<?> builder) {
      // Builder path: the list is assigned afterwards by buildPartialRepeatedFields.
      super(builder);
    }
    private VaOptionals() {
      // Only the default instance comes through here, holding the shared immutable empty list.
      optionals_ = Collections.emptyList();
    }

    /**
     * Field 1, length-delimited, tag 10. Each element is written as its own tagged submessage.
     */
    public static final int OPTIONALS_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private List<VaOptional> optionals_;
    /**
     * <code>repeated .VaOptional optionals = 1;</code>
     */
    @Override
    public List<VaOptional> getOptionalsList() {
      // Returns the stored list without copying.
      return optionals_;
    }
    /**
     * <code>repeated .VaOptional optionals = 1;</code>
     */
    @Override
    public List<? extends VaOptionalOrBuilder>
        getOptionalsOrBuilderList() {
      // Elements are already built messages, so the OrBuilder view is the same list.
      return optionals_;
    }
    /**
     * <code>repeated .VaOptional optionals = 1;</code>
     */
    @Override
    public int getOptionalsCount() {
      // Zero for the default instance and for any message whose list was left empty.
      return optionals_.size();
    }
    /**
     * <code>repeated .VaOptional optionals = 1;</code>
     */
    @Override
    public VaOptional getOptionals(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
      return optionals_.get(index);
    }
    /**
     * <code>repeated .VaOptional optionals = 1;</code>
     */
    @Override
    public VaOptionalOrBuilder getOptionalsOrBuilder(
        int index) {
      // Same element as getOptionals; a built message is its own OrBuilder.
      return optionals_.get(index);
    }

    /**
     * There are no required fields, directly or in the elements, so the first check stores 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Each element is written as tag 10, a length prefix and its own encoding, in list order, so
      // order survives the wire; an empty list writes nothing.
      for (int i = 0; i < optionals_.size(); i++) {
        output.writeMessage(1, optionals_.get(i));
      }
      // Unknown fields follow the list elements.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // The cached size is reused; the list cannot change after build.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // computeMessageSize counts the tag, the length prefix and the element's own size, which
      // each element caches. An element of 6 bytes costs 1 + 1 + 6 = 8.
      for (int i = 0; i < optionals_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, optionals_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof VaOptionals)) {
        return super.equals(obj);
      }
      VaOptionals other = (VaOptionals) obj;

      // List equality is element by element, in order, so the same records in a different order
      // are unequal.
      if (!getOptionalsList()
          .equals(other.getOptionalsList())) return false;
      // Unknown fields must match as well.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Unlike the scalar types, the repeated field is mixed in only when non-empty, so an empty
      // list leaves the seed mixed only with the descriptor and unknown fields.
      if (getOptionalsCount() > 0) {
        hash = (37 * hash) + OPTIONALS_FIELD_NUMBER;
        hash = (53 * hash) + getOptionalsList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static VaOptionals parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaOptionals parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaOptionals parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaOptionals parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * An empty array parses to a message with no elements.
     */
    public static VaOptionals parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaOptionals parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message; use parseDelimitedFrom for several messages on
     * one stream.
     */
    public static VaOptionals parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaOptionals parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static VaOptionals parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static VaOptionals parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static VaOptionals parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaOptionals parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // New builders start in plain-list mode with the shared empty list.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VaOptionals prototype) {
      // Merging the prototype may adopt its list object directly rather than copying it; see
      // mergeFrom.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance gets a fresh builder; any other instance is merged in, sharing its
      // list until the builder first modifies it.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      // Builder for nesting under a parent that should receive change notifications.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code VaOptionals}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:VaOptionals)
        VaOptionalsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return VaOtherContents.internal_static_VaOptionals_descriptor;
      }

      @Override
      public GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return VaOtherContents.internal_static_VaOptionals_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VaOptionals.class, Builder.class);
      }

      // Construct using VaOptionals.newBuilder()
      private Builder() {

      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        // Parent-linked builder; a field builder created later uses this builder as its own
        // parent.
        super(parent);

      }
      @Override
      public Builder clear() {
        // Both storage modes have to be reset: the plain list is swapped for the shared empty
        // list, or an existing field builder is emptied while the plain list stays null.
        super.clear();
        bitField0_ = 0;
        // Which branch runs depends on whether getOptionalsFieldBuilder has been called on this
        // builder.
        if (optionalsBuilder_ == null) {
          optionals_ = Collections.emptyList();
        } else {
          optionals_ = null;
          optionalsBuilder_.clear();
        }
        // Clears the owned-list flag, so the shared empty list is copied before any later add.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return VaOtherContents.internal_static_VaOptionals_descriptor;
      }

      @Override
      public VaOptionals getDefaultInstanceForType() {
        return VaOptionals.getDefaultInstance();
      }

      @Override
      public VaOptionals build() {
        // No required fields, so this never throws.
        VaOptionals result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public VaOptionals buildPartial() {
        // A fresh message with the builder's unknown fields; its list is filled in by the next
        // call.
        VaOptionals result = new VaOptionals(this);
        // The repeated field is transferred unconditionally, because bit 0x1 means the list is a
        // private mutable copy, not that the field was set.
        buildPartialRepeatedFields(result);
        // No singular fields exist, so this copy step does nothing for this type.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * In plain-list mode an owned ArrayList is wrapped unmodifiable and the flag cleared. The
       * built message and the builder then share the list read-only, and the builder's next change
       * copies it instead of altering the built message.
       */
      private void buildPartialRepeatedFields(VaOptionals result) {
        if (optionalsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            optionals_ = Collections.unmodifiableList(optionals_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          // When the flag was already clear, the list is the shared empty list or one adopted from
          // another message, and it is handed over as it is.
          result.optionals_ = optionals_;
        } else {
          // In field-builder mode, the RepeatedFieldBuilder produces the list, building any nested
          // element builders first.
          result.optionals_ = optionalsBuilder_.build();
        }
      }

      /**
       * Empty on purpose: the only field is repeated and is handled by buildPartialRepeatedFields.
       */
      private void buildPartial0(VaOptionals result) {
      }

      @Override
      public Builder mergeFrom(Message other) {
        // Same-type merges take the list-aware path; other message types use the base reflective
        // merge.
        if (other instanceof VaOptionals) {
          return mergeFrom((VaOptionals)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(VaOptionals other) {
        // Merging the default instance, which has an empty list and no unknown fields, changes
        // nothing.
        if (other == VaOptionals.getDefaultInstance()) return this;
        // Plain-list mode: with nothing held yet, the builder adopts the other message's list
        // object and marks it not owned; otherwise it appends to an owned copy. For example, [a]
        // merged with [b, c] gives [a, b, c].
        if (optionalsBuilder_ == null) {
          if (!other.optionals_.isEmpty()) {
            if (optionals_.isEmpty()) {
              // Adopting avoids a copy; clearing bit 0x1 makes any later add copy the list first,
              // leaving the other message's list untouched.
              optionals_ = other.optionals_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // Make the list owned before appending to it.
              ensureOptionalsIsMutable();
              optionals_.addAll(other.optionals_);
            }
            onChanged();
          }
        } else {
          // Field-builder mode: an empty field builder is dropped and the other list adopted as
          // above; otherwise the elements are appended through the field builder.
          if (!other.optionals_.isEmpty()) {
            if (optionalsBuilder_.isEmpty()) {
              // dispose detaches the old field builder so it stops notifying this builder.
              optionalsBuilder_.dispose();
              optionalsBuilder_ = null;
              optionals_ = other.optionals_;
              bitField0_ = (bitField0_ & ~0x00000001);
              // A static runtime flag decides whether the field builder is recreated at once; when
              // it is false, it is created again on the next call that needs it.
              optionalsBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getOptionalsFieldBuilder() : null;
            } else {
              optionalsBuilder_.addAllMessages(other.optionals_);
            }
          }
        }
        // Unknown fields merge after the list.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input or the current limit.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Each tag-10 record is parsed as a full VaOptional with the same registry and
              // appended, so repeated occurrences accumulate in wire order instead of overwriting.
              case 10: {
                VaOptional m =
                    input.readMessage(
                        VaOptional.parser(),
                        extensionRegistry);
                // Parsed elements go to whichever storage is active: the owned plain list or the
                // field builder.
                if (optionalsBuilder_ == null) {
                  ensureOptionalsIsMutable();
                  optionals_.add(m);
                } else {
                  optionalsBuilder_.addMessage(m);
                }
                break;
              } // case 10
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }
      /**
       * Bit 0x1 marks the plain list as a private ArrayList that may be changed in place; it does
       * not mark presence.
       */
      private int bitField0_;

      /**
       * Starts as the shared immutable empty list; the first mutation copies it into an owned
       * ArrayList.
       */
      private List<VaOptional> optionals_ =
        Collections.emptyList();
      /**
       * Copy-on-write: the first mutation after build, adoption or clear copies the current list
       * into a new ArrayList and sets the bit, and later mutations reuse that copy.
       */
      private void ensureOptionalsIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          optionals_ = new ArrayList<VaOptional>(optionals_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null until a nested-builder method is used. Once created, it owns the elements and
       * optionals_ becomes null, so every list method branches on which storage is active.
       */
      private RepeatedFieldBuilder<
          VaOptional, VaOptional.Builder, VaOptionalOrBuilder> optionalsBuilder_;

      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public List<VaOptional> getOptionalsList() {
        // Plain mode returns an unmodifiable view over the live list, so it reflects later changes
        // made through this builder.
        if (optionalsBuilder_ == null) {
          return Collections.unmodifiableList(optionals_);
        } else {
          return optionalsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public int getOptionalsCount() {
        // Counts from whichever storage is active.
        if (optionalsBuilder_ == null) {
          return optionals_.size();
        } else {
          return optionalsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public VaOptional getOptionals(int index) {
        // Plain mode returns the stored message; field-builder mode builds that element if it is
        // being edited through a builder.
        if (optionalsBuilder_ == null) {
          return optionals_.get(index);
        } else {
          return optionalsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public Builder setOptionals(
          int index, VaOptional value) {
        // In plain mode a null value is rejected before the list is made owned, so a failed call
        // leaves the list unchanged.
        if (optionalsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureOptionalsIsMutable();
          optionals_.set(index, value);
          onChanged();
        } else {
          optionalsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public Builder setOptionals(
          int index, VaOptional.Builder builderForValue) {
        // The element builder is built right away, so later edits to builderForValue do not affect
        // the stored element.
        if (optionalsBuilder_ == null) {
          ensureOptionalsIsMutable();
          optionals_.set(index, builderForValue.build());
          onChanged();
        } else {
          optionalsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public Builder addOptionals(VaOptional value) {
        // Appends to the end; null is rejected in plain mode before any copy is made.
        if (optionalsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureOptionalsIsMutable();
          optionals_.add(value);
          onChanged();
        } else {
          optionalsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public Builder addOptionals(
          int index, VaOptional value) {
        // Inserts at index and shifts later elements right. The index may equal the count, which
        // appends; anything beyond that throws IndexOutOfBoundsException.
        if (optionalsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureOptionalsIsMutable();
          optionals_.add(index, value);
          onChanged();
        } else {
          optionalsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public Builder addOptionals(
          VaOptional.Builder builderForValue) {
        // Builds the given builder now and appends the result.
        if (optionalsBuilder_ == null) {
          ensureOptionalsIsMutable();
          optionals_.add(builderForValue.build());
          onChanged();
        } else {
          optionalsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public Builder addOptionals(
          int index, VaOptional.Builder builderForValue) {
        if (optionalsBuilder_ == null) {
          ensureOptionalsIsMutable();
          optionals_.add(index, builderForValue.build());
          onChanged();
        } else {
          optionalsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public Builder addAllOptionals(
          Iterable<? extends VaOptional> values) {
        // Makes the list owned, then appends every element in iteration order;
        // AbstractMessageLite.Builder.addAll rejects null elements with NullPointerException.
        if (optionalsBuilder_ == null) {
          ensureOptionalsIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, optionals_);
          onChanged();
        } else {
          optionalsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public Builder clearOptionals() {
        // Plain mode goes back to the shared empty list and an unowned state; field-builder mode
        // empties the field builder but stays in that mode.
        if (optionalsBuilder_ == null) {
          optionals_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          optionalsBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public Builder removeOptionals(int index) {
        // Removes one element and shifts later ones left; an index out of range throws.
        if (optionalsBuilder_ == null) {
          ensureOptionalsIsMutable();
          optionals_.remove(index);
          onChanged();
        } else {
          optionalsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public VaOptional.Builder getOptionalsBuilder(
          int index) {
        // Switches this builder to field-builder mode for good, so the returned element builder
        // stays linked to the list and its edits appear in the next build.
        return getOptionalsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public VaOptionalOrBuilder getOptionalsOrBuilder(
          int index) {
        // Plain mode returns the message itself; field-builder mode may return a live element
        // builder.
        if (optionalsBuilder_ == null) {
          return optionals_.get(index);  } else {
          return optionalsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public List<? extends VaOptionalOrBuilder>
           getOptionalsOrBuilderList() {
        // Field-builder mode returns views that may be live builders; plain mode returns an
        // unmodifiable view of the messages.
        if (optionalsBuilder_ != null) {
          return optionalsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(optionals_);
        }
      }
      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public VaOptional.Builder addOptionalsBuilder() {
        // Appends a new element builder seeded from the default VaOptional and returns it for
        // editing in place.
        return getOptionalsFieldBuilder().addBuilder(
            VaOptional.getDefaultInstance());
      }
      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public VaOptional.Builder addOptionalsBuilder(
          int index) {
        // Inserts a default-seeded element builder at index and returns it.
        return getOptionalsFieldBuilder().addBuilder(
            index, VaOptional.getDefaultInstance());
      }
      /**
       * <code>repeated .VaOptional optionals = 1;</code>
       */
      public List<VaOptional.Builder>
           getOptionalsBuilderList() {
        // Returns every element as an editable builder, which also forces field-builder mode.
        return getOptionalsFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder lazily. It receives the current list, whether that list is owned
       * (bit 0x1), this builder as parent for notifications, and the current clean state.
       */
      private RepeatedFieldBuilder<
          VaOptional, VaOptional.Builder, VaOptionalOrBuilder>
          getOptionalsFieldBuilder() {
        if (optionalsBuilder_ == null) {
          optionalsBuilder_ = new RepeatedFieldBuilder<
              VaOptional, VaOptional.Builder, VaOptionalOrBuilder>(
                  optionals_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          // After the hand-off the plain list is null, and all access goes through the field
          // builder.
          optionals_ = null;
        }
        return optionalsBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:VaOptionals)
    }

    // @@protoc_insertion_point(class_scope:VaOptionals)
    private static final VaOptionals DEFAULT_INSTANCE;
    static {
      // The single default VaOptionals, with an empty list; identity checks in mergeFrom and
      // toBuilder rely on it.
      DEFAULT_INSTANCE = new VaOptionals();
    }

    public static VaOptionals getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<VaOptionals>
        PARSER = new AbstractParser<VaOptionals>() {
      @Override
      public VaOptionals parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each parse uses a fresh builder in plain-list mode.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Elements parsed before a format error are kept in the partial message attached to the
          // exception.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException()
              .setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // No initialization check happens here; the calling parseFrom performs it.
        return builder.buildPartial();
      }
    };

    /**
     * Shared parser for this container type.
     */
    public static Parser<VaOptionals> parser() {
      return PARSER;
    }

    @Override
    public Parser<VaOptionals> getParserForType() {
      return PARSER;
    }

    @Override
    public VaOptionals getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only list view shared by VaOptionals and its Builder.
   */
  public interface VaOptionalsOrBuilder extends
      // @@protoc_insertion_point(interface_extends:VaOptionals)
      MessageOrBuilder {

    /**
     * <code>repeated .VaOptional optionals = 1;</code>
     */
    List<VaOptional> 
        getOptionalsList();
    /**
     * <code>repeated .VaOptional optionals = 1;</code>
     */
    VaOptional getOptionals(int index);
    /**
     * <code>repeated .VaOptional optionals = 1;</code>
     */
    int getOptionalsCount();
    /**
     * <code>repeated .VaOptional optionals = 1;</code>
     */
    List<? extends VaOptionalOrBuilder> 
        getOptionalsOrBuilderList();
    /**
     * <code>repeated .VaOptional optionals = 1;</code>
     */
    VaOptionalOrBuilder getOptionalsOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code VaTimeShare}
   */
  public static final class VaTimeShare extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:VaTimeShare)
      VaTimeShareOrBuilder {
    static {
      // VaTimeShare runs the same runtime version check in its own initializer.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4,
        29,
        3,
        "",
        VaTimeShare.class.getName());
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Returns index 2 of the file's message types.
      return VaOtherContents.internal_static_VaTimeShare_descriptor;
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return VaOtherContents.internal_static_VaTimeShare_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VaTimeShare.class, Builder.class);
    }

    private static final long serialVersionUID = 0L;
    // Use VaTimeShare.newBuilder() to construct.
    private VaTimeShare(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Called only for DEFAULT_INSTANCE; it sets the ten text fields to empty, while ts keeps its
     * 0L initializer.
     */
    private VaTimeShare() {
      assetId_ = "";
      price_ = "";
      avgPrice_ = "";
      open_ = "";
      prevClose_ = "";
      tsVol_ = "";
      addFive_ = "";
      change_ = "";
      changePct_ = "";
      turnover_ = "";
    }

    /**
     * Field 1; its tag is 1 << 3 | 2 = 10. In this type price is field 2, unlike VaOptional, where
     * it is field 3.
     */
    public static final int ASSETID_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString and swaps between them on demand, the same scheme VaOptional
     * uses.
     */
    @SuppressWarnings("serial")
    private volatile Object assetId_ = "";
    /**
     * <code>string assetId = 1;</code>
     * @return The assetId.
     */
    @Override
    public String getAssetId() {
      // Read once into a local, so the type test and the cast see the same object.
      Object ref = assetId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        assetId_ = s;
        return s;
      }
    }
    /**
     * <code>string assetId = 1;</code>
     * @return The bytes for assetId.
     */
    @Override
    public ByteString
        getAssetIdBytes() {
      Object ref = assetId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        assetId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 2 here, with tag 18, so a VaOptional byte stream would not decode to matching fields
     * in this type.
     */
    public static final int PRICE_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object price_ = "";
    /**
     * <code>string price = 2;</code>
     * @return The price.
     */
    @Override
    public String getPrice() {
      // Text value, decoded and cached on first access after a bytes conversion.
      Object ref = price_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        price_ = s;
        return s;
      }
    }
    /**
     * <code>string price = 2;</code>
     * @return The bytes for price.
     */
    @Override
    public ByteString
        getPriceBytes() {
      Object ref = price_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        price_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 3; its tag is 3 << 3 | 2 = 26.
     */
    public static final int AVGPRICE_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private volatile Object avgPrice_ = "";
    /**
     * <code>string avgPrice = 3;</code>
     * @return The avgPrice.
     */
    @Override
    public String getAvgPrice() {
      // Kept as text like every price field here; no numeric parsing takes place.
      Object ref = avgPrice_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        avgPrice_ = s;
        return s;
      }
    }
    /**
     * <code>string avgPrice = 3;</code>
     * @return The bytes for avgPrice.
     */
    @Override
    public ByteString
        getAvgPriceBytes() {
      Object ref = avgPrice_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        avgPrice_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 4; its tag is 4 << 3 | 2 = 34.
     */
    public static final int OPEN_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private volatile Object open_ = "";
    /**
     * <code>string open = 4;</code>
     * @return The open.
     */
    @Override
    public String getOpen() {
      Object ref = open_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        open_ = s;
        return s;
      }
    }
    /**
     * <code>string open = 4;</code>
     * @return The bytes for open.
     */
    @Override
    public ByteString
        getOpenBytes() {
      Object ref = open_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        open_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 5; its tag is 5 << 3 | 2 = 42.
     */
    public static final int PREVCLOSE_FIELD_NUMBER = 5;
    @SuppressWarnings("serial")
    private volatile Object prevClose_ = "";
    /**
     * <code>string prevClose = 5;</code>
     * @return The prevClose.
     */
    @Override
    public String getPrevClose() {
      Object ref = prevClose_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        prevClose_ = s;
        return s;
      }
    }
    /**
     * <code>string prevClose = 5;</code>
     * @return The bytes for prevClose.
     */
    @Override
    public ByteString
        getPrevCloseBytes() {
      Object ref = prevClose_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        prevClose_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 6; its tag is 6 << 3 | 2 = 50.
     */
    public static final int TSVOL_FIELD_NUMBER = 6;
    @SuppressWarnings("serial")
    private volatile Object tsVol_ = "";
    /**
     * <code>string tsVol = 6;</code>
     * @return The tsVol.
     */
    @Override
    public String getTsVol() {
      Object ref = tsVol_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        tsVol_ = s;
        return s;
      }
    }
    /**
     * <code>string tsVol = 6;</code>
     * @return The bytes for tsVol.
     */
    @Override
    public ByteString
        getTsVolBytes() {
      Object ref = tsVol_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        tsVol_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 7, an int64 varint; its tag is 7 << 3 | 0 = 56.
     */
    public static final int TS_FIELD_NUMBER = 7;
    /**
     * An int64 with implicit presence, so a ts of 0 is treated as unset everywhere in this class.
     */
    private long ts_ = 0L;
    /**
     * <code>int64 ts = 7;</code>
     * @return The ts.
     */
    @Override
    public long getTs() {
      return ts_;
    }

    /**
     * Field 8; its tag is 8 << 3 | 2 = 66.
     */
    public static final int ADDFIVE_FIELD_NUMBER = 8;
    @SuppressWarnings("serial")
    private volatile Object addFive_ = "";
    /**
     * <code>string addFive = 8;</code>
     * @return The addFive.
     */
    @Override
    public String getAddFive() {
      Object ref = addFive_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        addFive_ = s;
        return s;
      }
    }
    /**
     * <code>string addFive = 8;</code>
     * @return The bytes for addFive.
     */
    @Override
    public ByteString
        getAddFiveBytes() {
      Object ref = addFive_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        addFive_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 9 here, tag 74, while in VaOptional change is field 4.
     */
    public static final int CHANGE_FIELD_NUMBER = 9;
    @SuppressWarnings("serial")
    private volatile Object change_ = "";
    /**
     * <code>string change = 9;</code>
     * @return The change.
     */
    @Override
    public String getChange() {
      Object ref = change_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        change_ = s;
        return s;
      }
    }
    /**
     * <code>string change = 9;</code>
     * @return The bytes for change.
     */
    @Override
    public ByteString
        getChangeBytes() {
      Object ref = change_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        change_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 10; its tag is 10 << 3 | 2 = 82.
     */
    public static final int CHANGEPCT_FIELD_NUMBER = 10;
    @SuppressWarnings("serial")
    private volatile Object changePct_ = "";
    /**
     * <code>string changePct = 10;</code>
     * @return The changePct.
     */
    @Override
    public String getChangePct() {
      Object ref = changePct_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        changePct_ = s;
        return s;
      }
    }
    /**
     * <code>string changePct = 10;</code>
     * @return The bytes for changePct.
     */
    @Override
    public ByteString
        getChangePctBytes() {
      Object ref = changePct_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        changePct_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 11; its tag is 11 << 3 | 2 = 90, the highest this type reads.
     */
    public static final int TURNOVER_FIELD_NUMBER = 11;
    @SuppressWarnings("serial")
    private volatile Object turnover_ = "";
    /**
     * <code>string turnover = 11;</code>
     * @return The turnover.
     */
    @Override
    public String getTurnover() {
      Object ref = turnover_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        turnover_ = s;
        return s;
      }
    }
    /**
     * <code>string turnover = 11;</code>
     * @return The bytes for turnover.
     */
    @Override
    public ByteString
        getTurnoverBytes() {
      Object ref = turnover_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        turnover_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * There are no required fields, so the first check stores 1 and later calls return it.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Empty text fields write nothing, so a record with only assetId set encodes just one tagged
      // string.
      if (!GeneratedMessage.isStringEmpty(assetId_)) {
        GeneratedMessage.writeString(output, 1, assetId_);
      }
      if (!GeneratedMessage.isStringEmpty(price_)) {
        GeneratedMessage.writeString(output, 2, price_);
      }
      if (!GeneratedMessage.isStringEmpty(avgPrice_)) {
        GeneratedMessage.writeString(output, 3, avgPrice_);
      }
      if (!GeneratedMessage.isStringEmpty(open_)) {
        GeneratedMessage.writeString(output, 4, open_);
      }
      if (!GeneratedMessage.isStringEmpty(prevClose_)) {
        GeneratedMessage.writeString(output, 5, prevClose_);
      }
      if (!GeneratedMessage.isStringEmpty(tsVol_)) {
        GeneratedMessage.writeString(output, 6, tsVol_);
      }
      // writeInt64 encodes a varint: ts 1000 needs two value bytes because it exceeds 127, so with
      // tag 56 the field takes 3 bytes.
      if (ts_ != 0L) {
        output.writeInt64(7, ts_);
      }
      // Fields continue in number order after ts, matching the size computation.
      if (!GeneratedMessage.isStringEmpty(addFive_)) {
        GeneratedMessage.writeString(output, 8, addFive_);
      }
      if (!GeneratedMessage.isStringEmpty(change_)) {
        GeneratedMessage.writeString(output, 9, change_);
      }
      if (!GeneratedMessage.isStringEmpty(changePct_)) {
        GeneratedMessage.writeString(output, 10, changePct_);
      }
      if (!GeneratedMessage.isStringEmpty(turnover_)) {
        GeneratedMessage.writeString(output, 11, turnover_);
      }
      // Unknown fields are written last.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed; once computed, the value is reused.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessage.isStringEmpty(assetId_)) {
        size += GeneratedMessage.computeStringSize(1, assetId_);
      }
      if (!GeneratedMessage.isStringEmpty(price_)) {
        size += GeneratedMessage.computeStringSize(2, price_);
      }
      if (!GeneratedMessage.isStringEmpty(avgPrice_)) {
        size += GeneratedMessage.computeStringSize(3, avgPrice_);
      }
      if (!GeneratedMessage.isStringEmpty(open_)) {
        size += GeneratedMessage.computeStringSize(4, open_);
      }
      if (!GeneratedMessage.isStringEmpty(prevClose_)) {
        size += GeneratedMessage.computeStringSize(5, prevClose_);
      }
      if (!GeneratedMessage.isStringEmpty(tsVol_)) {
        size += GeneratedMessage.computeStringSize(6, tsVol_);
      }
      if (ts_ != 0L) {
        // computeInt64Size counts the tag and the varint; a negative ts always costs 10 value
        // bytes.
        size += CodedOutputStream
          .computeInt64Size(7, ts_);
      }
      if (!GeneratedMessage.isStringEmpty(addFive_)) {
        size += GeneratedMessage.computeStringSize(8, addFive_);
      }
      if (!GeneratedMessage.isStringEmpty(change_)) {
        size += GeneratedMessage.computeStringSize(9, change_);
      }
      if (!GeneratedMessage.isStringEmpty(changePct_)) {
        size += GeneratedMessage.computeStringSize(10, changePct_);
      }
      if (!GeneratedMessage.isStringEmpty(turnover_)) {
        size += GeneratedMessage.computeStringSize(11, turnover_);
      }
      // Adds the unknown-field bytes and then caches the total.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof VaTimeShare)) {
        return super.equals(obj);
      }
      VaTimeShare other = (VaTimeShare) obj;

      // Text fields compare through the getters, so the stored representation does not matter.
      if (!getAssetId()
          .equals(other.getAssetId())) return false;
      if (!getPrice()
          .equals(other.getPrice())) return false;
      if (!getAvgPrice()
          .equals(other.getAvgPrice())) return false;
      if (!getOpen()
          .equals(other.getOpen())) return false;
      if (!getPrevClose()
          .equals(other.getPrevClose())) return false;
      if (!getTsVol()
          .equals(other.getTsVol())) return false;
      // ts compares as a primitive long.
      if (getTs()
          != other.getTs()) return false;
      if (!getAddFive()
          .equals(other.getAddFive())) return false;
      if (!getChange()
          .equals(other.getChange())) return false;
      if (!getChangePct()
          .equals(other.getChangePct())) return false;
      if (!getTurnover()
          .equals(other.getTurnover())) return false;
      // Unknown fields take part in equality here as well.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A hash that happens to be 0 is recomputed on every call, because 0 marks not computed.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same mixing scheme as VaOptional: a 41 seed, the descriptor, then number times 37 and
      // value times 53 for each field.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + ASSETID_FIELD_NUMBER;
      hash = (53 * hash) + getAssetId().hashCode();
      hash = (37 * hash) + PRICE_FIELD_NUMBER;
      hash = (53 * hash) + getPrice().hashCode();
      hash = (37 * hash) + AVGPRICE_FIELD_NUMBER;
      hash = (53 * hash) + getAvgPrice().hashCode();
      hash = (37 * hash) + OPEN_FIELD_NUMBER;
      hash = (53 * hash) + getOpen().hashCode();
      hash = (37 * hash) + PREVCLOSE_FIELD_NUMBER;
      hash = (53 * hash) + getPrevClose().hashCode();
      hash = (37 * hash) + TSVOL_FIELD_NUMBER;
      hash = (53 * hash) + getTsVol().hashCode();
      hash = (37 * hash) + TS_FIELD_NUMBER;
      // Internal.hashLong folds 64 bits into 32 by XORing the high half into the low half, so ts 1
      // and ts 1L << 32 both contribute 1.
      hash = (53 * hash) + Internal.hashLong(
          getTs());
      hash = (37 * hash) + ADDFIVE_FIELD_NUMBER;
      hash = (53 * hash) + getAddFive().hashCode();
      hash = (37 * hash) + CHANGE_FIELD_NUMBER;
      hash = (53 * hash) + getChange().hashCode();
      hash = (37 * hash) + CHANGEPCT_FIELD_NUMBER;
      hash = (53 * hash) + getChangePct().hashCode();
      hash = (37 * hash) + TURNOVER_FIELD_NUMBER;
      hash = (53 * hash) + getTurnover().hashCode();
      // Unknown fields are mixed in last, with factor 29.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static VaTimeShare parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Byte-level overloads delegate to the shared parser and throw
      // InvalidProtocolBufferException on malformed input.
      return PARSER.parseFrom(data);
    }
    public static VaTimeShare parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaTimeShare parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaTimeShare parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaTimeShare parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // The whole array is one message; trailing bytes that form valid fields are read as part of
      // it.
      return PARSER.parseFrom(data);
    }
    public static VaTimeShare parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaTimeShare parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaTimeShare parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static VaTimeShare parseDelimitedFrom(InputStream input)
        throws IOException {
      // A length-prefixed read, returning null at end of stream.
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static VaTimeShare parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static VaTimeShare parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaTimeShare parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // A fresh empty builder, with bitField0_ at 0.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VaTimeShare prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Non-default instances are copied field by field through mergeFrom, which skips empty and
      // zero values.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      // Parent-aware builder used when this record is edited inside VaTimeShares.Builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code VaTimeShare}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:VaTimeShare)
        VaTimeShareOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return VaOtherContents.internal_static_VaTimeShare_descriptor;
      }

      @Override
      public GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return VaOtherContents.internal_static_VaTimeShare_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VaTimeShare.class, Builder.class);
      }

      // Construct using VaTimeShare.newBuilder()
      private Builder() {

      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        // The parent passed here is notified through onChanged.
        super(parent);

      }
      @Override
      public Builder clear() {
        // Discards unknown fields, resets all eleven fields and clears every bit.
        super.clear();
        bitField0_ = 0;
        assetId_ = "";
        price_ = "";
        avgPrice_ = "";
        open_ = "";
        prevClose_ = "";
        tsVol_ = "";
        // ts goes back to 0L, its proto3 default.
        ts_ = 0L;
        addFive_ = "";
        change_ = "";
        changePct_ = "";
        turnover_ = "";
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return VaOtherContents.internal_static_VaTimeShare_descriptor;
      }

      @Override
      public VaTimeShare getDefaultInstanceForType() {
        return VaTimeShare.getDefaultInstance();
      }

      @Override
      public VaTimeShare build() {
        // No required fields, so build returns the same result buildPartial does.
        VaTimeShare result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public VaTimeShare buildPartial() {
        // Starts from defaults plus unknown fields, then copies the set fields.
        VaTimeShare result = new VaTimeShare(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Bit order follows field numbers: 0x001 for assetId up to 0x400 for turnover. After setTs
       * and setTurnover only, bitField0_ is 0x040 | 0x400 = 0x440, so those two fields are copied.
       */
      private void buildPartial0(VaTimeShare result) {
        // Local snapshot of the bits, read once.
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.assetId_ = assetId_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.price_ = price_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.avgPrice_ = avgPrice_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.open_ = open_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.prevClose_ = prevClose_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.tsVol_ = tsVol_;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.ts_ = ts_;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.addFive_ = addFive_;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.change_ = change_;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.changePct_ = changePct_;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.turnover_ = turnover_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        // A same-type merge takes the fast path; other types merge reflectively and throw on a
        // descriptor mismatch.
        if (other instanceof VaTimeShare) {
          return mergeFrom((VaTimeShare)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(VaTimeShare other) {
        // Merging the default instance changes nothing.
        if (other == VaTimeShare.getDefaultInstance()) return this;
        // Non-empty text overwrites, and empty text is skipped, so merging assetId "" keeps this
        // builder's current assetId.
        if (!other.getAssetId().isEmpty()) {
          assetId_ = other.assetId_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (!other.getPrice().isEmpty()) {
          price_ = other.price_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (!other.getAvgPrice().isEmpty()) {
          avgPrice_ = other.avgPrice_;
          bitField0_ |= 0x00000004;
          onChanged();
        }
        if (!other.getOpen().isEmpty()) {
          open_ = other.open_;
          bitField0_ |= 0x00000008;
          onChanged();
        }
        if (!other.getPrevClose().isEmpty()) {
          prevClose_ = other.prevClose_;
          bitField0_ |= 0x00000010;
          onChanged();
        }
        if (!other.getTsVol().isEmpty()) {
          tsVol_ = other.tsVol_;
          bitField0_ |= 0x00000020;
          onChanged();
        }
        // ts is copied only when non-zero, through setTs, so bit 0x040 is set as well.
        if (other.getTs() != 0L) {
          setTs(other.getTs());
        }
        if (!other.getAddFive().isEmpty()) {
          addFive_ = other.addFive_;
          bitField0_ |= 0x00000080;
          onChanged();
        }
        if (!other.getChange().isEmpty()) {
          change_ = other.change_;
          bitField0_ |= 0x00000100;
          onChanged();
        }
        if (!other.getChangePct().isEmpty()) {
          changePct_ = other.changePct_;
          bitField0_ |= 0x00000200;
          onChanged();
        }
        if (!other.getTurnover().isEmpty()) {
          turnover_ = other.turnover_;
          bitField0_ |= 0x00000400;
          onChanged();
        }
        // The other message's unknown fields are merged into this builder's own.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Null registries are rejected before reading.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // A zero tag means end of input or limit; any other tag selects a field case or the
            // unknown-field path.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 reads assetId as UTF-8-checked text.
              case 10: {
                assetId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                price_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 26: {
                avgPrice_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              case 34: {
                open_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              case 42: {
                prevClose_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              case 50: {
                tsVol_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000020;
                break;
              } // case 50
              // Tag 56 reads field 7 as a full 64-bit varint.
              case 56: {
                ts_ = input.readInt64();
                bitField0_ |= 0x00000040;
                break;
              } // case 56
              // Tag 66 = 8 << 3 | 2 carries addFive. Its low three bits differ from 56 because
              // field 7 uses wire type 0 and field 8 wire type 2.
              case 66: {
                addFive_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000080;
                break;
              } // case 66
              case 74: {
                change_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000100;
                break;
              } // case 74
              case 82: {
                changePct_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000200;
                break;
              } // case 82
              case 90: {
                turnover_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000400;
                break;
              } // case 90
              // Unrecognized tags, and known numbers with an unexpected wire type, are kept as
              // unknown fields; an end-group tag stops the loop.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Turns a wrapped stream failure back into the original IOException.
          throw e.unwrapIOException();
        } finally {
          // Notifies even after a failure, keeping partially parsed fields visible to the parser's
          // error handling.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Presence bits 0x001 to 0x400 for the eleven fields.
       */
      private int bitField0_;

      /**
       * Builder text storage, swapped between String and ByteString on demand.
       */
      private Object assetId_ = "";
      /**
       * <code>string assetId = 1;</code>
       * @return The assetId.
       */
      public String getAssetId() {
        Object ref = assetId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          assetId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string assetId = 1;</code>
       * @return The bytes for assetId.
       */
      public ByteString
          getAssetIdBytes() {
        Object ref = assetId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          assetId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string assetId = 1;</code>
       * @param value The assetId to set.
       * @return This builder for chaining.
       */
      public Builder setAssetId(
          String value) {
        // Null is rejected; any other string, including empty, sets bit 0x001.
        if (value == null) { throw new NullPointerException(); }
        assetId_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>string assetId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAssetId() {
        // Clears assetId to empty and drops bit 0x001.
        assetId_ = getDefaultInstance().getAssetId();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <code>string assetId = 1;</code>
       * @param value The bytes for assetId to set.
       * @return This builder for chaining.
       */
      public Builder setAssetIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Only valid UTF-8 is stored; otherwise IllegalArgumentException is thrown.
        checkByteStringIsUtf8(value);
        assetId_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      private Object price_ = "";
      /**
       * <code>string price = 2;</code>
       * @return The price.
       */
      public String getPrice() {
        Object ref = price_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          price_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string price = 2;</code>
       * @return The bytes for price.
       */
      public ByteString
          getPriceBytes() {
        Object ref = price_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          price_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string price = 2;</code>
       * @param value The price to set.
       * @return This builder for chaining.
       */
      public Builder setPrice(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        price_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>string price = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearPrice() {
        price_ = getDefaultInstance().getPrice();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * <code>string price = 2;</code>
       * @param value The bytes for price to set.
       * @return This builder for chaining.
       */
      public Builder setPriceBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        price_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      private Object avgPrice_ = "";
      /**
       * <code>string avgPrice = 3;</code>
       * @return The avgPrice.
       */
      public String getAvgPrice() {
        Object ref = avgPrice_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          avgPrice_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string avgPrice = 3;</code>
       * @return The bytes for avgPrice.
       */
      public ByteString
          getAvgPriceBytes() {
        Object ref = avgPrice_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          avgPrice_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string avgPrice = 3;</code>
       * @param value The avgPrice to set.
       * @return This builder for chaining.
       */
      public Builder setAvgPrice(
          String value) {
        // Stores the average price text and sets bit 0x004.
        if (value == null) { throw new NullPointerException(); }
        avgPrice_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>string avgPrice = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearAvgPrice() {
        avgPrice_ = getDefaultInstance().getAvgPrice();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }
      /**
       * <code>string avgPrice = 3;</code>
       * @param value The bytes for avgPrice to set.
       * @return This builder for chaining.
       */
      public Builder setAvgPriceBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        avgPrice_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      private Object open_ = "";
      /**
       * <code>string open = 4;</code>
       * @return The open.
       */
      public String getOpen() {
        Object ref = open_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          open_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string open = 4;</code>
       * @return The bytes for open.
       */
      public ByteString
          getOpenBytes() {
        Object ref = open_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          open_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string open = 4;</code>
       * @param value The open to set.
       * @return This builder for chaining.
       */
      public Builder setOpen(
          String value) {
        // Stores the open text and sets bit 0x008.
        if (value == null) { throw new NullPointerException(); }
        open_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>string open = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearOpen() {
        open_ = getDefaultInstance().getOpen();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      /**
       * <code>string open = 4;</code>
       * @param value The bytes for open to set.
       * @return This builder for chaining.
       */
      public Builder setOpenBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        open_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      private Object prevClose_ = "";
      /**
       * <code>string prevClose = 5;</code>
       * @return The prevClose.
       */
      public String getPrevClose() {
        Object ref = prevClose_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          prevClose_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string prevClose = 5;</code>
       * @return The bytes for prevClose.
       */
      public ByteString
          getPrevCloseBytes() {
        Object ref = prevClose_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          prevClose_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string prevClose = 5;</code>
       * @param value The prevClose to set.
       * @return This builder for chaining.
       */
      public Builder setPrevClose(
          String value) {
        // Stores the prevClose text and sets bit 0x010.
        if (value == null) { throw new NullPointerException(); }
        prevClose_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>string prevClose = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearPrevClose() {
        prevClose_ = getDefaultInstance().getPrevClose();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      /**
       * <code>string prevClose = 5;</code>
       * @param value The bytes for prevClose to set.
       * @return This builder for chaining.
       */
      public Builder setPrevCloseBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        prevClose_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      private Object tsVol_ = "";
      /**
       * <code>string tsVol = 6;</code>
       * @return The tsVol.
       */
      public String getTsVol() {
        Object ref = tsVol_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          tsVol_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string tsVol = 6;</code>
       * @return The bytes for tsVol.
       */
      public ByteString
          getTsVolBytes() {
        Object ref = tsVol_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          tsVol_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string tsVol = 6;</code>
       * @param value The tsVol to set.
       * @return This builder for chaining.
       */
      public Builder setTsVol(
          String value) {
        // Stores the tsVol text and sets bit 0x020.
        if (value == null) { throw new NullPointerException(); }
        tsVol_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <code>string tsVol = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearTsVol() {
        tsVol_ = getDefaultInstance().getTsVol();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }
      /**
       * <code>string tsVol = 6;</code>
       * @param value The bytes for tsVol to set.
       * @return This builder for chaining.
       */
      public Builder setTsVolBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        tsVol_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /**
       * Starts at Java's default 0L, the same as the proto3 default.
       */
      private long ts_ ;
      /**
       * <code>int64 ts = 7;</code>
       * @return The ts.
       */
      public long getTs() {
        return ts_;
      }
      /**
       * <code>int64 ts = 7;</code>
       * @param value The ts to set.
       * @return This builder for chaining.
       */
      public Builder setTs(long value) {

        // Any long is accepted, including 0; the bit is set either way, but writeTo omits a zero.
        ts_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <code>int64 ts = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearTs() {
        // Drops bit 0x040 and returns ts to 0L.
        bitField0_ = (bitField0_ & ~0x00000040);
        ts_ = 0L;
        onChanged();
        return this;
      }

      private Object addFive_ = "";
      /**
       * <code>string addFive = 8;</code>
       * @return The addFive.
       */
      public String getAddFive() {
        Object ref = addFive_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          addFive_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string addFive = 8;</code>
       * @return The bytes for addFive.
       */
      public ByteString
          getAddFiveBytes() {
        Object ref = addFive_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          addFive_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string addFive = 8;</code>
       * @param value The addFive to set.
       * @return This builder for chaining.
       */
      public Builder setAddFive(
          String value) {
        // Stores the addFive text and sets bit 0x080.
        if (value == null) { throw new NullPointerException(); }
        addFive_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <code>string addFive = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearAddFive() {
        // Clears addFive and bit 0x080.
        addFive_ = getDefaultInstance().getAddFive();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }
      /**
       * <code>string addFive = 8;</code>
       * @param value The bytes for addFive to set.
       * @return This builder for chaining.
       */
      public Builder setAddFiveBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // The UTF-8 check runs before the field or the bits change.
        checkByteStringIsUtf8(value);
        addFive_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      private Object change_ = "";
      /**
       * <code>string change = 9;</code>
       * @return The change.
       */
      public String getChange() {
        Object ref = change_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          change_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string change = 9;</code>
       * @return The bytes for change.
       */
      public ByteString
          getChangeBytes() {
        Object ref = change_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          change_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string change = 9;</code>
       * @param value The change to set.
       * @return This builder for chaining.
       */
      public Builder setChange(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        change_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <code>string change = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearChange() {
        change_ = getDefaultInstance().getChange();
        bitField0_ = (bitField0_ & ~0x00000100);
        onChanged();
        return this;
      }
      /**
       * <code>string change = 9;</code>
       * @param value The bytes for change to set.
       * @return This builder for chaining.
       */
      public Builder setChangeBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        change_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }

      private Object changePct_ = "";
      /**
       * <code>string changePct = 10;</code>
       * @return The changePct.
       */
      public String getChangePct() {
        Object ref = changePct_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          changePct_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string changePct = 10;</code>
       * @return The bytes for changePct.
       */
      public ByteString
          getChangePctBytes() {
        Object ref = changePct_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          changePct_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string changePct = 10;</code>
       * @param value The changePct to set.
       * @return This builder for chaining.
       */
      public Builder setChangePct(
          String value) {
        // Stores the changePct text and sets bit 0x200.
        if (value == null) { throw new NullPointerException(); }
        changePct_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
      /**
       * <code>string changePct = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearChangePct() {
        changePct_ = getDefaultInstance().getChangePct();
        bitField0_ = (bitField0_ & ~0x00000200);
        onChanged();
        return this;
      }
      /**
       * <code>string changePct = 10;</code>
       * @param value The bytes for changePct to set.
       * @return This builder for chaining.
       */
      public Builder setChangePctBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        changePct_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }

      private Object turnover_ = "";
      /**
       * <code>string turnover = 11;</code>
       * @return The turnover.
       */
      public String getTurnover() {
        Object ref = turnover_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          turnover_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string turnover = 11;</code>
       * @return The bytes for turnover.
       */
      public ByteString
          getTurnoverBytes() {
        Object ref = turnover_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          turnover_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string turnover = 11;</code>
       * @param value The turnover to set.
       * @return This builder for chaining.
       */
      public Builder setTurnover(
          String value) {
        // Stores the turnover text and sets bit 0x400, the highest bit this builder uses.
        if (value == null) { throw new NullPointerException(); }
        turnover_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }
      /**
       * <code>string turnover = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearTurnover() {
        // Clears turnover and bit 0x400.
        turnover_ = getDefaultInstance().getTurnover();
        bitField0_ = (bitField0_ & ~0x00000400);
        onChanged();
        return this;
      }
      /**
       * <code>string turnover = 11;</code>
       * @param value The bytes for turnover to set.
       * @return This builder for chaining.
       */
      public Builder setTurnoverBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Rejects invalid UTF-8 before storing the turnover bytes.
        checkByteStringIsUtf8(value);
        turnover_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:VaTimeShare)
    }

    // @@protoc_insertion_point(class_scope:VaTimeShare)
    private static final VaTimeShare DEFAULT_INSTANCE;
    static {
      // The single default VaTimeShare, used for identity checks and as the seed for new builders.
      DEFAULT_INSTANCE = new VaTimeShare();
    }

    public static VaTimeShare getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<VaTimeShare>
        PARSER = new AbstractParser<VaTimeShare>() {
      @Override
      public VaTimeShare parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each parse begins with a fresh builder, so earlier parses leave no state behind.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The partial record built from the fields read so far is attached to the exception.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException()
              .setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // The initialization check is left to the caller's parseFrom.
        return builder.buildPartial();
      }
    };

    /**
     * VaTimeShares.Builder passes this parser to readMessage for each nested record.
     */
    public static Parser<VaTimeShare> parser() {
      return PARSER;
    }

    @Override
    public Parser<VaTimeShare> getParserForType() {
      return PARSER;
    }

    @Override
    public VaTimeShare getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view implemented by both VaTimeShare and its Builder.
   */
  public interface VaTimeShareOrBuilder extends
      // @@protoc_insertion_point(interface_extends:VaTimeShare)
      MessageOrBuilder {

    /**
     * <code>string assetId = 1;</code>
     * @return The assetId.
     */
    String getAssetId();
    /**
     * <code>string assetId = 1;</code>
     * @return The bytes for assetId.
     */
    ByteString
        getAssetIdBytes();

    /**
     * <code>string price = 2;</code>
     * @return The price.
     */
    String getPrice();
    /**
     * <code>string price = 2;</code>
     * @return The bytes for price.
     */
    ByteString
        getPriceBytes();

    /**
     * <code>string avgPrice = 3;</code>
     * @return The avgPrice.
     */
    String getAvgPrice();
    /**
     * <code>string avgPrice = 3;</code>
     * @return The bytes for avgPrice.
     */
    ByteString
        getAvgPriceBytes();

    /**
     * <code>string open = 4;</code>
     * @return The open.
     */
    String getOpen();
    /**
     * <code>string open = 4;</code>
     * @return The bytes for open.
     */
    ByteString
        getOpenBytes();

    /**
     * <code>string prevClose = 5;</code>
     * @return The prevClose.
     */
    String getPrevClose();
    /**
     * <code>string prevClose = 5;</code>
     * @return The bytes for prevClose.
     */
    ByteString
        getPrevCloseBytes();

    /**
     * <code>string tsVol = 6;</code>
     * @return The tsVol.
     */
    String getTsVol();
    /**
     * <code>string tsVol = 6;</code>
     * @return The bytes for tsVol.
     */
    ByteString
        getTsVolBytes();

    /**
     * <code>int64 ts = 7;</code>
     * @return The ts.
     */
    long getTs();

    /**
     * <code>string addFive = 8;</code>
     * @return The addFive.
     */
    String getAddFive();
    /**
     * <code>string addFive = 8;</code>
     * @return The bytes for addFive.
     */
    ByteString
        getAddFiveBytes();

    /**
     * <code>string change = 9;</code>
     * @return The change.
     */
    String getChange();
    /**
     * <code>string change = 9;</code>
     * @return The bytes for change.
     */
    ByteString
        getChangeBytes();

    /**
     * <code>string changePct = 10;</code>
     * @return The changePct.
     */
    String getChangePct();
    /**
     * <code>string changePct = 10;</code>
     * @return The bytes for changePct.
     */
    ByteString
        getChangePctBytes();

    /**
     * <code>string turnover = 11;</code>
     * @return The turnover.
     */
    String getTurnover();
    /**
     * <code>string turnover = 11;</code>
     * @return The bytes for turnover.
     */
    ByteString
        getTurnoverBytes();
  }
  /**
   * Protobuf type {@code VaTimeShares}
   */
  public static final class VaTimeShares extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:VaTimeShares)
      VaTimeSharesOrBuilder {
    static {
      // VaTimeShares runs the runtime version check in its own initializer.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4,
        29,
        3,
        "",
        VaTimeShares.class.getName());
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return VaOtherContents.internal_static_VaTimeShares_descriptor;
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return VaOtherContents.internal_static_VaTimeShares_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VaTimeShares.class, Builder.class);
    }

    private static final long serialVersionUID = 0L;
    // Use VaTimeShares.newBuilder() to construct.
    private VaTimeShares(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Only the default instance is built here, with the shared empty list.
     */
    private VaTimeShares() {
      timeShares_ = Collections.emptyList();
    }

    /**
     * Field 1, tag 10; each VaTimeShare is written as a length-prefixed submessage.
     */
    public static final int TIMESHARES_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private List<VaTimeShare> timeShares_;
    /**
     * <code>repeated .VaTimeShare timeShares = 1;</code>
     */
    @Override
    public List<VaTimeShare> getTimeSharesList() {
      // Returns the stored list itself, without copying.
      return timeShares_;
    }
    /**
     * <code>repeated .VaTimeShare timeShares = 1;</code>
     */
    @Override
    public List<? extends VaTimeShareOrBuilder>
        getTimeSharesOrBuilderList() {
      return timeShares_;
    }
    /**
     * <code>repeated .VaTimeShare timeShares = 1;</code>
     */
    @Override
    public int getTimeSharesCount() {
      // Element count; 0 for the default instance.
      return timeShares_.size();
    }
    /**
     * <code>repeated .VaTimeShare timeShares = 1;</code>
     */
    @Override
    public VaTimeShare getTimeShares(int index) {
      // Throws IndexOutOfBoundsException outside 0 to count minus 1.
      return timeShares_.get(index);
    }
    /**
     * <code>repeated .VaTimeShare timeShares = 1;</code>
     */
    @Override
    public VaTimeShareOrBuilder getTimeSharesOrBuilder(
        int index) {
      return timeShares_.get(index);
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Elements are written in list order, each under tag 10; an empty list writes no bytes.
      for (int i = 0; i < timeShares_.size(); i++) {
        output.writeMessage(1, timeShares_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each element adds its tag, its length prefix and its cached size. Two elements of 20 bytes
      // each give 2 × (1 + 1 + 20) = 44.
      for (int i = 0; i < timeShares_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, timeShares_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof VaTimeShares)) {
        return super.equals(obj);
      }
      VaTimeShares other = (VaTimeShares) obj;

      // Order-sensitive list comparison, element by element.
      if (!getTimeSharesList()
          .equals(other.getTimeSharesList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // The list is mixed into the hash only when it has at least one element.
      if (getTimeSharesCount() > 0) {
        hash = (37 * hash) + TIMESHARES_FIELD_NUMBER;
        hash = (53 * hash) + getTimeSharesList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static VaTimeShares parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Delegates to the shared parser, which reads each tag-10 record as a VaTimeShare.
      return PARSER.parseFrom(data);
    }
    public static VaTimeShares parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaTimeShares parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaTimeShares parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaTimeShares parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaTimeShares parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaTimeShares parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaTimeShares parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed container; returns null at end of stream.
     */
    public static VaTimeShares parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static VaTimeShares parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static VaTimeShares parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaTimeShares parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // A fresh builder in plain-list mode.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VaTimeShares prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Non-default instances are merged in, which may adopt their list without copying.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code VaTimeShares}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:VaTimeShares)
        VaTimeSharesOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return VaOtherContents.internal_static_VaTimeShares_descriptor;
      }

      @Override
      public GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return VaOtherContents.internal_static_VaTimeShares_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VaTimeShares.class, Builder.class);
      }

      // Construct using VaTimeShares.newBuilder()
      private Builder() {

      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        // The parent is notified through onChanged and becomes the parent of any field builder
        // created later.
        super(parent);

      }
      @Override
      public Builder clear() {
        // Drops unknown fields and notifies through the base clear.
        super.clear();
        bitField0_ = 0;
        // Resets whichever storage is active: the plain list, or the field builder with the plain
        // list held at null.
        if (timeSharesBuilder_ == null) {
          timeShares_ = Collections.emptyList();
        } else {
          timeShares_ = null;
          timeSharesBuilder_.clear();
        }
        // The owned-list flag is cleared, so the next add copies the empty list first.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return VaOtherContents.internal_static_VaTimeShares_descriptor;
      }

      @Override
      public VaTimeShares getDefaultInstanceForType() {
        return VaTimeShares.getDefaultInstance();
      }

      @Override
      public VaTimeShares build() {
        // No required fields, so this returns the buildPartial result unchanged.
        VaTimeShares result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public VaTimeShares buildPartial() {
        // Creates the message, then hands over the list.
        VaTimeShares result = new VaTimeShares(this);
        // Always runs, because bit 0x1 tracks list ownership, not presence.
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Plain mode wraps an owned list as unmodifiable and clears the flag, so the builder's next
       * edit copies it instead of changing the built message.
       */
      private void buildPartialRepeatedFields(VaTimeShares result) {
        if (timeSharesBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            timeShares_ = Collections.unmodifiableList(timeShares_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          // An unowned list, whether shared empty or adopted, passes through as it is.
          result.timeShares_ = timeShares_;
        } else {
          // Field-builder mode builds the list, including any element builders still being edited.
          result.timeShares_ = timeSharesBuilder_.build();
        }
      }

      /**
       * Empty, because this type has no singular fields.
       */
      private void buildPartial0(VaTimeShares result) {
      }

      @Override
      public Builder mergeFrom(Message other) {
        // Same-type merges take the list-aware path; other types merge reflectively.
        if (other instanceof VaTimeShares) {
          return mergeFrom((VaTimeShares)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(VaTimeShares other) {
        // The default instance contributes nothing.
        if (other == VaTimeShares.getDefaultInstance()) return this;
        // Plain-list mode, with the same adopt-or-append rule as VaOptionals: an empty builder
        // adopts the other list, and a non-empty one appends to an owned copy.
        if (timeSharesBuilder_ == null) {
          if (!other.timeShares_.isEmpty()) {
            if (timeShares_.isEmpty()) {
              // The other message's list is shared, not copied; clearing bit 0x1 makes a later
              // edit copy it first.
              timeShares_ = other.timeShares_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // The list is made owned before appending.
              ensureTimeSharesIsMutable();
              timeShares_.addAll(other.timeShares_);
            }
            onChanged();
          }
        } else {
          // Field-builder mode: an empty field builder is dropped so the other list can be
          // adopted, and a non-empty one appends.
          if (!other.timeShares_.isEmpty()) {
            if (timeSharesBuilder_.isEmpty()) {
              // Detaches the old field builder from this parent.
              timeSharesBuilder_.dispose();
              timeSharesBuilder_ = null;
              timeShares_ = other.timeShares_;
              bitField0_ = (bitField0_ & ~0x00000001);
              // Recreated at once only when the static runtime flag is set; otherwise it is
              // created lazily later.
              timeSharesBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getTimeSharesFieldBuilder() : null;
            } else {
              timeSharesBuilder_.addAllMessages(other.timeShares_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry throws before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Each tag-10 record is parsed with the same registry and appended, so records
              // accumulate in wire order.
              case 10: {
                VaTimeShare m =
                    input.readMessage(
                        VaTimeShare.parser(),
                        extensionRegistry);
                // Appends to whichever storage is active.
                if (timeSharesBuilder_ == null) {
                  ensureTimeSharesIsMutable();
                  timeShares_.add(m);
                } else {
                  timeSharesBuilder_.addMessage(m);
                }
                break;
              } // case 10
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }
      /**
       * Bit 0x1 marks the plain list as owned and mutable.
       */
      private int bitField0_;

      /**
       * The shared immutable empty list until the first mutation.
       */
      private List<VaTimeShare> timeShares_ =
        Collections.emptyList();
      /**
       * Copy-on-write: the list is copied into an owned ArrayList only when the flag is clear.
       */
      private void ensureTimeSharesIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          timeShares_ = new ArrayList<VaTimeShare>(timeShares_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null in plain mode. Once created, it owns all elements and timeShares_ is null.
       */
      private RepeatedFieldBuilder<
          VaTimeShare, VaTimeShare.Builder, VaTimeShareOrBuilder> timeSharesBuilder_;

      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public List<VaTimeShare> getTimeSharesList() {
        // Unmodifiable view over the live plain list, or the field builder's message list.
        if (timeSharesBuilder_ == null) {
          return Collections.unmodifiableList(timeShares_);
        } else {
          return timeSharesBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public int getTimeSharesCount() {
        // Counts from the active storage.
        if (timeSharesBuilder_ == null) {
          return timeShares_.size();
        } else {
          return timeSharesBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public VaTimeShare getTimeShares(int index) {
        if (timeSharesBuilder_ == null) {
          return timeShares_.get(index);
        } else {
          return timeSharesBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public Builder setTimeShares(
          int index, VaTimeShare value) {
        // Null is rejected in plain mode before the list is made owned.
        if (timeSharesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTimeSharesIsMutable();
          timeShares_.set(index, value);
          onChanged();
        } else {
          timeSharesBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public Builder setTimeShares(
          int index, VaTimeShare.Builder builderForValue) {
        // The given builder is built immediately; later edits to it are not reflected.
        if (timeSharesBuilder_ == null) {
          ensureTimeSharesIsMutable();
          timeShares_.set(index, builderForValue.build());
          onChanged();
        } else {
          timeSharesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public Builder addTimeShares(VaTimeShare value) {
        // Appends one record; null is rejected in plain mode.
        if (timeSharesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTimeSharesIsMutable();
          timeShares_.add(value);
          onChanged();
        } else {
          timeSharesBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public Builder addTimeShares(
          int index, VaTimeShare value) {
        // Inserts at index, where index may equal the count; a larger index throws.
        if (timeSharesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTimeSharesIsMutable();
          timeShares_.add(index, value);
          onChanged();
        } else {
          timeSharesBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public Builder addTimeShares(
          VaTimeShare.Builder builderForValue) {
        // Builds and appends the given builder's current state.
        if (timeSharesBuilder_ == null) {
          ensureTimeSharesIsMutable();
          timeShares_.add(builderForValue.build());
          onChanged();
        } else {
          timeSharesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public Builder addTimeShares(
          int index, VaTimeShare.Builder builderForValue) {
        // Builds, then inserts at index.
        if (timeSharesBuilder_ == null) {
          ensureTimeSharesIsMutable();
          timeShares_.add(index, builderForValue.build());
          onChanged();
        } else {
          timeSharesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public Builder addAllTimeShares(
          Iterable<? extends VaTimeShare> values) {
        // Appends all records in iteration order; null elements are rejected with
        // NullPointerException.
        if (timeSharesBuilder_ == null) {
          ensureTimeSharesIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, timeShares_);
          onChanged();
        } else {
          timeSharesBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public Builder clearTimeShares() {
        // Plain mode returns to the shared empty list; field-builder mode empties the field
        // builder and stays in that mode.
        if (timeSharesBuilder_ == null) {
          timeShares_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          timeSharesBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public Builder removeTimeShares(int index) {
        // Removes the record at index and shifts later ones left.
        if (timeSharesBuilder_ == null) {
          ensureTimeSharesIsMutable();
          timeShares_.remove(index);
          onChanged();
        } else {
          timeSharesBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public VaTimeShare.Builder getTimeSharesBuilder(
          int index) {
        // Forces field-builder mode and returns a live builder for one element.
        return getTimeSharesFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public VaTimeShareOrBuilder getTimeSharesOrBuilder(
          int index) {
        // Returns a message in plain mode, or possibly a live builder in field-builder mode.
        if (timeSharesBuilder_ == null) {
          return timeShares_.get(index);  } else {
          return timeSharesBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public List<? extends VaTimeShareOrBuilder>
           getTimeSharesOrBuilderList() {
        // The list view comes from the active storage.
        if (timeSharesBuilder_ != null) {
          return timeSharesBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(timeShares_);
        }
      }
      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public VaTimeShare.Builder addTimeSharesBuilder() {
        // Appends a default-seeded element builder and returns it for editing in place.
        return getTimeSharesFieldBuilder().addBuilder(
            VaTimeShare.getDefaultInstance());
      }
      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public VaTimeShare.Builder addTimeSharesBuilder(
          int index) {
        // Inserts a default-seeded element builder at index.
        return getTimeSharesFieldBuilder().addBuilder(
            index, VaTimeShare.getDefaultInstance());
      }
      /**
       * <code>repeated .VaTimeShare timeShares = 1;</code>
       */
      public List<VaTimeShare.Builder>
           getTimeSharesBuilderList() {
        // Returns editable builders for all elements, switching to field-builder mode.
        return getTimeSharesFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder lazily from the current list, its ownership flag, this builder
       * as parent and the clean state.
       */
      private RepeatedFieldBuilder<
          VaTimeShare, VaTimeShare.Builder, VaTimeShareOrBuilder>
          getTimeSharesFieldBuilder() {
        if (timeSharesBuilder_ == null) {
          timeSharesBuilder_ = new RepeatedFieldBuilder<
              VaTimeShare, VaTimeShare.Builder, VaTimeShareOrBuilder>(
                  timeShares_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          // From here on the plain list is unused, and every method takes the field-builder
          // branch.
          timeShares_ = null;
        }
        return timeSharesBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:VaTimeShares)
    }

    // @@protoc_insertion_point(class_scope:VaTimeShares)
    private static final VaTimeShares DEFAULT_INSTANCE;
    static {
      // The single default VaTimeShares, with an empty list.
      DEFAULT_INSTANCE = new VaTimeShares();
    }

    public static VaTimeShares getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<VaTimeShares>
        PARSER = new AbstractParser<VaTimeShares>() {
      @Override
      public VaTimeShares parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // A fresh builder for each parse.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Records parsed before the error are attached as a partial message.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException()
              .setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Returns without an initialization check; parseFrom performs it.
        return builder.buildPartial();
      }
    };

    /**
     * Shared parser for the time-share container.
     */
    public static Parser<VaTimeShares> parser() {
      return PARSER;
    }

    @Override
    public Parser<VaTimeShares> getParserForType() {
      return PARSER;
    }

    @Override
    public VaTimeShares getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only list view shared by VaTimeShares and its Builder.
   */
  public interface VaTimeSharesOrBuilder extends
      // @@protoc_insertion_point(interface_extends:VaTimeShares)
      MessageOrBuilder {

    /**
     * <code>repeated .VaTimeShare timeShares = 1;</code>
     */
    List<VaTimeShare> 
        getTimeSharesList();
    /**
     * <code>repeated .VaTimeShare timeShares = 1;</code>
     */
    VaTimeShare getTimeShares(int index);
    /**
     * <code>repeated .VaTimeShare timeShares = 1;</code>
     */
    int getTimeSharesCount();
    /**
     * <code>repeated .VaTimeShare timeShares = 1;</code>
     */
    List<? extends VaTimeShareOrBuilder> 
        getTimeSharesOrBuilderList();
    /**
     * <code>repeated .VaTimeShare timeShares = 1;</code>
     */
    VaTimeShareOrBuilder getTimeSharesOrBuilder(
        int index);
  }

}
