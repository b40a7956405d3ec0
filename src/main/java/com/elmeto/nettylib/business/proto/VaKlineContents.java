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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.MapFieldBuilder;
import com.google.protobuf.MapFieldReflectionAccessor;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * K线相关Proto消息定义
 */
public final class VaKlineContents {
  /**
   * The single file descriptor, built in the static block below. Every internal_static_*
   * descriptor further down is taken from it by position, and getDescriptor() at the end of the
   * class hands it out as stored.
   */
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Checks that the protobuf runtime on the classpath accepts messages declared for version
    // 4.29.3, and throws during class initialization if it does not, so an incompatible runtime
    // shows up on first use of this class rather than deep inside a parse.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      4, 29, 3,
      "",
      VaKlineContents.class.getName());
    // Serialized schema descriptor, split across concatenated literals and passed to the library
    // unchanged. The positional lookups and the field name arrays in the last static block depend
    // on the message and field order it encodes, so it cannot be edited on its own.
    String[] descriptorData = {
      "\n\025VaKlineContents.proto\"\267\001\n\010VaMinute\022\017\n" +
      "\007assetId\030\001 \001(\t\022\014\n\004open\030\002 \001(\t\022\014\n\004high\030\003 " +
      "\001(\t\022\013\n\003low\030\004 \001(\t\022\r\n\005close\030\005 \001(\t\022\021\n\tprev" +
      "Close\030\006 \001(\t\022\016\n\006volume\030\007 \001(\t\022\n\n\002ts\030\010 \001(\003\022" +
      "\016\n\006change\030\t \001(\t\022\021\n\tchangePct\030\n \001(\t\022\020\n\bt" +
      "urnover\030\013 \001(\t\"\'\n\tVaMinutes\022\032\n\007minutes\030\001" +
      " \003(\0132\t.VaMinute\"\212\001\n\016VaAssetMinutes\0227\n\014as" +
      "setMinutes\030\001 \003(\0132!.VaAssetMinutes.AssetM" +
      "inutesEntry\032?\n\021AssetMinutesEntry\022\013\n\003key\030" +
      "\001 \001(\t\022\031\n\005value\030\002 \001(\0132\n.VaMinutes:\0028\001\"F\n\007V" +
      "aMiniK\022\017\n\007assetId\030\001 \001(\t\022\014\n\004date\030\002 \001(\t\022\014\n\004" +
      "time\030\003 \001(\t\022\016\n\006prices\030\004 \003(\t\"$\n\010VaMiniKs\022\030" +
      "\n\006miniKs\030\001 \003(\0132\010.VaMiniKB)\n\026com.yfyy.zero" +
      ".va.protoB\017VaKlineContentsb\006proto3"
    };
    // Builds the file descriptor with no dependency files. Invalid descriptor data surfaces as an
    // exception here, during class initialization, before any message type can be touched.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
  }
  /**
   * Descriptor for VaMinute. Like every internal_static_* field below, it is final but assigned
   * only in the static block at the end of the class, once the file descriptor exists.
   */
  private static final Descriptors.Descriptor
    internal_static_VaMinute_descriptor;
  /**
   * Reflection table that links VaMinute's descriptor fields to its getter and setter methods.
   * Generic field access, such as reading a field by descriptor, goes through it.
   */
  private static final
    GeneratedMessage.FieldAccessorTable
      internal_static_VaMinute_fieldAccessorTable;
  /**
   * Descriptor for VaMinutes, bound by position in the final static block.
   */
  private static final Descriptors.Descriptor
    internal_static_VaMinutes_descriptor;
  /**
   * Reflection table for VaMinutes, which covers its single Minutes field.
   */
  private static final
    GeneratedMessage.FieldAccessorTable
      internal_static_VaMinutes_fieldAccessorTable;
  /**
   * Descriptor for VaAssetMinutes, the message that holds the string-keyed map.
   */
  private static final Descriptors.Descriptor
    internal_static_VaAssetMinutes_descriptor;
  /**
   * Reflection table for VaAssetMinutes. Reflective access to its map field also needs
   * internalGetMapFieldReflection in the message and its builder.
   */
  private static final
    GeneratedMessage.FieldAccessorTable
      internal_static_VaAssetMinutes_fieldAccessorTable;
  /**
   * Descriptor of the key/value entry type behind the assetMinutes map.
   * AssetMinutesDefaultEntryHolder uses it to build the prototype entry for writing, sizing and
   * parsing that map.
   */
  private static final Descriptors.Descriptor
    internal_static_VaAssetMinutes_AssetMinutesEntry_descriptor;
  /**
   * Reflection table for the map entry type, naming its Key and Value fields.
   */
  private static final
    GeneratedMessage.FieldAccessorTable
      internal_static_VaAssetMinutes_AssetMinutesEntry_fieldAccessorTable;
  /**
   * Descriptor for VaMiniK, bound by position in the final static block.
   */
  private static final Descriptors.Descriptor
    internal_static_VaMiniK_descriptor;
  /**
   * Reflection table for VaMiniK, which covers its three singular strings and the repeated Prices
   * field.
   */
  private static final
    GeneratedMessage.FieldAccessorTable
      internal_static_VaMiniK_fieldAccessorTable;
  /**
   * Descriptor for VaMiniKs, the list wrapper around VaMiniK.
   */
  private static final Descriptors.Descriptor
    internal_static_VaMiniKs_descriptor;
  /**
   * Reflection table for VaMiniKs, which covers its single MiniKs field.
   */
  private static final
    GeneratedMessage.FieldAccessorTable
      internal_static_VaMiniKs_fieldAccessorTable;
  /**
   * Private constructor, so the outer class cannot be instantiated from outside. It serves only as
   * a holder for statics and nested types.
   */
  private VaKlineContents() {}
  /**
   * The body is empty, so callers that register this file's extensions get no entries added to the
   * lite registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Full-registry overload. It narrows the argument to the lite overload, so both entry points end
   * in the same empty body.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by VaAssetMinutes and its Builder, so code can read the assetMinutes map
   * from a built message or from one still being assembled without caring which it holds.
   */
  public interface VaAssetMinutesOrBuilder extends
      MessageOrBuilder {
    /**
     * Number of map entries. It is 0 for a default message, whose map field is null and reads as
     * an empty map.
     */
    int getAssetMinutesCount();
    /**
     * The implementations throw NullPointerException for a null key instead of returning false.
     */
    boolean containsAssetMinutes(
        String key);
    /**
     * Deprecated alias. In both implementations below it just returns getAssetMinutesMap().
     */
    @Deprecated
    Map<String, VaMinutes>
    getAssetMinutes();
    /**
     * In the message, the result is the map field's map as read by the code below. In the builder,
     * it is an immutable view whose values are all messages.
     */
    Map<String, VaMinutes>
    getAssetMinutesMap();
    /**
     * Returns defaultValue only when the key is absent. A present key returns its stored value,
     * even if that value equals the default VaMinutes.
     */
    VaMinutes getAssetMinutesOrDefault(
        String key,
        VaMinutes defaultValue);
    /**
     * Throws IllegalArgumentException, with no message, when the key is missing.
     */
    VaMinutes getAssetMinutesOrThrow(
        String key);
  }
  /**
   * Message holding a map from string keys to VaMinutes values. Instances are immutable once built
   * and come only from Builder, PARSER or the shared DEFAULT_INSTANCE.
   */
  public  static final class VaAssetMinutes extends
      GeneratedMessage implements
      VaAssetMinutesOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      // Repeats the runtime version check for this nested class, so loading it on its own also
      // fails on an incompatible protobuf runtime.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4, 29, 3,
        "",
        VaAssetMinutes.class.getName());
    }
    /**
     * Used by Builder.buildPartial. The base constructor takes the builder's unknown fields, and
     * buildPartial0 then sets assetMinutes_ if the builder's bit 0x1 is set.
     */
    private VaAssetMinutes(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Used only for DEFAULT_INSTANCE. assetMinutes_ stays null, which internalGetAssetMinutes
     * turns into an empty map.
     */
    private VaAssetMinutes() {
    }
    /**
     * Reads a static field of the outer class, which forces VaKlineContents to finish its static
     * initialization before the value is returned.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return VaKlineContents.internal_static_VaAssetMinutes_descriptor;
    }
    /**
     * Lets the reflection layer reach the map by field number. Only 1, the assetMinutes field, is
     * accepted; any other number throws a RuntimeException that names it.
     */
    @Override
    public MapFieldReflectionAccessor internalGetMapFieldReflection(
        int number) {
      switch (number) {
        case 1:
          return internalGetAssetMinutes();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    /**
     * Completes the shared accessor table with this class and Builder the first time reflection
     * needs it. Later calls return the table that is already set up.
     */
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return VaKlineContents.internal_static_VaAssetMinutes_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VaAssetMinutes.class, Builder.class);
    }
    /**
     * Wire field number of assetMinutes. hashCode mixes it in when the map is not empty.
     */
    public static final int ASSETMINUTES_FIELD_NUMBER = 1;
    /**
     * Holds the prototype entry for the map. It carries the entry descriptor, key type STRING with
     * an empty default key, and value type MESSAGE with VaMinutes' default instance. It is created
     * when this holder class is first used, and writeTo, getSerializedSize and the parsers all use
     * it to encode and decode entries.
     */
    public static final class AssetMinutesDefaultEntryHolder {
      static final MapEntry<
          String, VaMinutes> defaultEntry =
              MapEntry
              .<String, VaMinutes>newDefaultInstance(
                  VaKlineContents.internal_static_VaAssetMinutes_AssetMinutesEntry_descriptor, 
                  WireFormat.FieldType.STRING,
                  "",
                  WireFormat.FieldType.MESSAGE,
                  VaMinutes.getDefaultInstance());

      private AssetMinutesDefaultEntryHolder() {}
    }
    /**
     * Null unless a Builder with bit 0x1 set built this message. Every read in this class goes
     * through internalGetAssetMinutes, which handles the null.
     */
    @SuppressWarnings("serial")
    private MapField<
        String, VaMinutes> assetMinutes_;
    /**
     * Substitutes a shared empty map field when assetMinutes_ is null. A default message therefore
     * reports zero entries, hashes as empty and writes nothing for field 1.
     */
    private MapField<String, VaMinutes>
    internalGetAssetMinutes() {
      if (assetMinutes_ == null) {
        return MapField.emptyMapField(
            AssetMinutesDefaultEntryHolder.defaultEntry);
      }
      return assetMinutes_;
    }
    public int getAssetMinutesCount() {
      // Counts the entries of the map view, so a default message gives 0 without allocating
      // anything.
      return internalGetAssetMinutes().getMap().size();
    }
    @Override
    public boolean containsAssetMinutes(
        String key) {
      // Rejects a null key before the lookup, matching the builder's accessors.
      if (key == null) { throw new NullPointerException("map key"); }
      return internalGetAssetMinutes().getMap().containsKey(key);
    }
    @Override
    @Deprecated
    public Map<String, VaMinutes> getAssetMinutes() {
      return getAssetMinutesMap();
    }
    public Map<String, VaMinutes> getAssetMinutesMap() {
      // Returns the map field's map, which the library exposes as unmodifiable. Changes have to go
      // through Builder.putAssetMinutes and the related methods.
      return internalGetAssetMinutes().getMap();
    }
    public VaMinutes getAssetMinutesOrDefault(
        String key,
        VaMinutes defaultValue) {
      if (key == null) { throw new NullPointerException("map key"); }
      Map<String, VaMinutes> map =
          internalGetAssetMinutes().getMap();
      // Example: with entries {"A": m}, a call with key "B" and d returns d, while key "A" returns
      // m.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    public VaMinutes getAssetMinutesOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      Map<String, VaMinutes> map =
          internalGetAssetMinutes().getMap();
      if (!map.containsKey(key)) {
        // A missing key is an error here, unlike in getAssetMinutesOrDefault. The exception
        // carries no message, so callers that log it should add the key themselves.
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized, 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // The first call stores 1, since nothing in this message is checked, and later calls return
      // the cached value.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      memoizedIsInitialized = 1;
      return true;
    }
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Writes each map entry as a length-delimited field 1 record holding the key and value,
      // using the default entry as the template. Unknown fields kept from parsing are appended
      // afterwards, so they survive a round trip.
      GeneratedMessage
        .serializeStringMapTo(
          output,
          internalGetAssetMinutes(),
          AssetMinutesDefaultEntryHolder.defaultEntry,
          1);
      getUnknownFields().writeTo(output);
    }
    @Override
    public int getSerializedSize() {
      // The size is cached in memoizedSize, where -1 means not yet computed. The message is
      // immutable, so the first result stays valid.
      int size = memoizedSize;
      if (size != -1) return size;
      size = 0;
      // For each entry, builds a temporary MapEntry so the library can count the tag, the length
      // prefix and the nested key/value bytes. This must stay in step with writeTo, because the
      // result is used to size output buffers.
      for (Map.Entry<String, VaMinutes> entry
           : internalGetAssetMinutes().getMap().entrySet()) {
        com.google.protobuf.MapEntry<String, VaMinutes>
        assetMinutes__ = AssetMinutesDefaultEntryHolder.defaultEntry.newBuilderForType()
            .setKey(entry.getKey())
            .setValue(entry.getValue())
            .build();
        size += CodedOutputStream.computeMessageSize(1, assetMinutes__);
      }
      // Unknown fields are counted last, matching the order writeTo uses.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }
    @Override
    public boolean equals(final Object obj) {
      // The identity check returns early and skips the map comparison.
      if (obj == this) {
       return true;
      }
      // Any argument that is not a VaAssetMinutes, null included, is passed to the library's
      // generic comparison.
      if (!(obj instanceof VaAssetMinutes)) {
        return super.equals(obj);
      }
      VaAssetMinutes other = (VaAssetMinutes) obj;
      // The map fields are compared as maps, so the order of entries does not affect equality.
      if (!internalGetAssetMinutes().equals(
          other.internalGetAssetMinutes())) return false;
      // Two messages with the same map but different unknown fields are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }
    @Override
    public int hashCode() {
      // memoizedHashCode uses 0 to mean not computed. A hash that really comes out as 0 is
      // recomputed on each call but remains correct.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixing in the descriptor hash keeps messages of different types with similar contents
      // apart.
      hash = (19 * hash) + getDescriptor().hashCode();
      // The map contributes only when it has entries. An explicitly empty map therefore hashes
      // like a default message, consistent with equals treating the two as equal.
      if (!internalGetAssetMinutes().getMap().isEmpty()) {
        hash = (37 * hash) + ASSETMINUTES_FIELD_NUMBER;
        hash = (53 * hash) + internalGetAssetMinutes().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }
    public static VaAssetMinutes parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Each parseFrom overload hands its input to PARSER, which reads the input to its end as one
      // VaAssetMinutes and throws InvalidProtocolBufferException on malformed bytes.
      return PARSER.parseFrom(data);
    }
    public static VaAssetMinutes parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaAssetMinutes parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaAssetMinutes parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaAssetMinutes parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaAssetMinutes parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaAssetMinutes parseFrom(java.io.InputStream input)
        throws IOException {
      // The stream variants go through parseWithIOException, so a failure while reading the stream
      // reaches the caller as an IOException and not as a protocol error.
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaAssetMinutes parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static VaAssetMinutes parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      // Reads a varint length prefix and then exactly that many bytes, so several messages can be
      // read one after another from the same stream. It returns null when the stream is already at
      // its end.
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static VaAssetMinutes parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static VaAssetMinutes parseFrom(
        CodedInputStream input)
        throws IOException {
      // Reads from an existing CodedInputStream, which callers can reuse across several messages.
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaAssetMinutes parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the shared default instance, whose toBuilder returns an empty Builder without
     * copying anything.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VaAssetMinutes prototype) {
      // Copies prototype into a new builder through mergeFrom, so later edits to the builder do
      // not touch prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Only a non-default message is merged into the new builder. The default has nothing to
      // copy.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }
    /**
     * Creates a builder with a parent, used when this message is edited as a nested field of
     * another builder so that changes reach the parent through onChanged.
     */
    @Override
    public Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of VaAssetMinutes. The map lives in a MapFieldBuilder whose values can
     * be VaMinutes messages or VaMinutes.Builder objects, and the converter below turns builders
     * into messages on build. No method here synchronizes.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        VaAssetMinutesOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return VaKlineContents.internal_static_VaAssetMinutes_descriptor;
      }
      @Override
      public MapFieldReflectionAccessor internalGetMapFieldReflection(
          int number) {
        // Read-side reflection access to field 1. As in the message, any other number throws.
        switch (number) {
          case 1:
            return internalGetAssetMinutes();
          default:
            throw new RuntimeException(
                "Invalid map field number: " + number);
        }
      }
      @Override
      public MapFieldReflectionAccessor internalGetMutableMapFieldReflection(
          int number) {
        // Write-side reflection access. It goes through internalGetMutableAssetMinutes, so it
        // creates the map builder and sets bit 0x1.
        switch (number) {
          case 1:
            return internalGetMutableAssetMinutes();
          default:
            throw new RuntimeException(
                "Invalid map field number: " + number);
        }
      }
      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return VaKlineContents.internal_static_VaAssetMinutes_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VaAssetMinutes.class, Builder.class);
      }
      private Builder() {
      }
      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);
      }
      @Override
      public Builder clear() {
        // super.clear resets unknown fields. Then every presence bit is dropped and the map is
        // emptied. The mutable accessor used to empty it sets bit 0x1 again, so the next build
        // copies an empty map, which reads the same as none.
        super.clear();
        bitField0_ = 0;
        internalGetMutableAssetMinutes().clear();
        return this;
      }
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return VaKlineContents.internal_static_VaAssetMinutes_descriptor;
      }
      @Override
      public VaAssetMinutes getDefaultInstanceForType() {
        return VaAssetMinutes.getDefaultInstance();
      }
      @Override
      public VaAssetMinutes build() {
        // isInitialized on the result returns true unconditionally, so build returns the same
        // message buildPartial would.
        VaAssetMinutes result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      @Override
      public VaAssetMinutes buildPartial() {
        // Creates the message from the builder. The map is copied only when bit 0x1 is set;
        // otherwise the message keeps a null map field, which reads as empty.
        VaAssetMinutes result = new VaAssetMinutes(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        // onBuilt tells the base builder that a message was produced from its current state.
        onBuilt();
        return result;
      }

      private void buildPartial0(VaAssetMinutes result) {
        // Takes bitField0_ once. Bit 0x1 selects the map, which MapFieldBuilder.build turns into
        // an immutable MapField with the default entry as template.
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.assetMinutes_ = internalGetAssetMinutes().build(
              AssetMinutesDefaultEntryHolder.defaultEntry);
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        // A same-type message takes the typed path below. Anything else goes through the library's
        // reflection-based merge.
        if (other instanceof VaAssetMinutes) {
          return mergeFrom((VaAssetMinutes)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      public Builder mergeFrom(VaAssetMinutes other) {
        // Merging the default instance changes nothing and returns at once, skipping even the
        // unknown-field merge.
        if (other == VaAssetMinutes.getDefaultInstance()) return this;
        // Other's entries are added to this builder's map, and other's value replaces the current
        // one for a key present in both. Bit 0x1 is then set even if other's map was empty.
        internalGetMutableAssetMinutes().mergeFrom(
            other.internalGetAssetMinutes());
        bitField0_ |= 0x00000001;
        // Unknown fields from other are merged in as well, so fields this schema does not know
        // pass through a merge.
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
        // A null registry is refused up front. Callers with no extensions pass
        // ExtensionRegistryLite.getEmptyRegistry().
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input, which case 0 turns into the loop's exit.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2, computed as 1 << 3 | 2. Each such record is
              // one length-delimited map entry, decoded with the default entry's parser.
              case 10: {
                com.google.protobuf.MapEntry<String, VaMinutes>
                assetMinutes__ = input.readMessage(
                    AssetMinutesDefaultEntryHolder.defaultEntry.getParserForType(),
                    extensionRegistry);
                // A repeated key overwrites the earlier value: entries ("A", x) then ("A", y)
                // leave "A" mapped to y.
                internalGetMutableAssetMinutes().ensureBuilderMap().put(
                    assetMinutes__.getKey(), assetMinutes__.getValue());
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              default: {
                // parseUnknownField keeps unrecognised fields and returns false only for an
                // end-group tag, which ends this message's loop.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Unwraps an IOException that the library had wrapped, so real stream failures reach the
          // caller as IOException.
          throw e.unwrapIOException();
        } finally {
          // Runs on success and on failure alike, so a parent builder learns of whatever was read
          // before an error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Presence bits for this builder. Bit 0x1 marks the map as touched, so buildPartial copies
       * it into the message.
       */
      private int bitField0_;

      /**
       * Tells MapFieldBuilder how to turn a stored value into a VaMinutes, whether that value is a
       * message or a VaMinutes.Builder, and which default entry describes the map.
       */
      public static final class AssetMinutesConverter implements MapFieldBuilder.Converter<String, VaMinutesOrBuilder, VaMinutes> {
        private AssetMinutesConverter() {}

        @Override
        public VaMinutes build(VaMinutesOrBuilder val) {
          // A built message is returned as it is, and a builder is built on demand. This is how
          // values added through putAssetMinutesBuilderIfAbsent become messages on build.
          if (val instanceof VaMinutes) { return (VaMinutes) val; }
          return ((VaMinutes.Builder) val).build();
        }

        @Override
        public MapEntry<String, VaMinutes> defaultEntry() {
          return AssetMinutesDefaultEntryHolder.defaultEntry;
        }
      };
      /**
       * One shared converter instance. It holds no state, so every builder can use it.
       */
      private static final AssetMinutesConverter assetMinutesConverter = new AssetMinutesConverter();

      /**
       * Null until the first change. Readers then fall back to a temporary empty MapFieldBuilder,
       * so reads alone leave this field null.
       */
      private MapFieldBuilder<
          String, VaMinutesOrBuilder, VaMinutes, VaMinutes.Builder> assetMinutes_;
      private MapFieldBuilder<String, VaMinutesOrBuilder, VaMinutes, VaMinutes.Builder>
      internalGetAssetMinutes() {
        // The read path returns a new empty MapFieldBuilder when none exists, without storing it
        // or setting bit 0x1.
        if (assetMinutes_ == null) {
          return new MapFieldBuilder<>(assetMinutesConverter);
        }
        return assetMinutes_;
      }
      private MapFieldBuilder<String, VaMinutesOrBuilder, VaMinutes, VaMinutes.Builder>
      internalGetMutableAssetMinutes() {
        // The write path creates and keeps the MapFieldBuilder if needed, sets bit 0x1 and calls
        // onChanged. Every method below that changes the map goes through here.
        if (assetMinutes_ == null) {
          assetMinutes_ = new MapFieldBuilder<>(assetMinutesConverter);
        }
        bitField0_ |= 0x00000001;
        onChanged();
        return assetMinutes_;
      }
      public int getAssetMinutesCount() {
        // Works on the stored map builder, or on a temporary empty one, so the count is 0 before
        // any change.
        return internalGetAssetMinutes().ensureBuilderMap().size();
      }
      @Override
      public boolean containsAssetMinutes(
          String key) {
        if (key == null) { throw new NullPointerException("map key"); }
        // Checks the key against the builder map, whose values may still be builders. No value is
        // converted for this test.
        return internalGetAssetMinutes().ensureBuilderMap()
            .containsKey(key);
      }
      @Override
      @Deprecated
      public Map<String, VaMinutes> getAssetMinutes() {
        return getAssetMinutesMap();
      }
      public Map<String, VaMinutes> getAssetMinutesMap() {
        // Returns an immutable view in which values held as builders have been converted to
        // messages.
        return internalGetAssetMinutes().getImmutableMap();
      }
      public VaMinutes getAssetMinutesOrDefault(
          String key,
          VaMinutes defaultValue) {
        if (key == null) { throw new NullPointerException("map key"); }
        // Unlike the message version, this lookup uses the mutable accessor, so it creates the map
        // builder, sets bit 0x1 and calls onChanged. A value held as a builder is built before it
        // is returned.
        Map<String, VaMinutesOrBuilder> map = internalGetMutableAssetMinutes().ensureBuilderMap();
        return map.containsKey(key) ? assetMinutesConverter.build(map.get(key)) : defaultValue;
      }
      public VaMinutes getAssetMinutesOrThrow(
          String key) {
        if (key == null) { throw new NullPointerException("map key"); }
        // Also goes through the mutable accessor. A missing key throws IllegalArgumentException
        // with no message.
        Map<String, VaMinutesOrBuilder> map = internalGetMutableAssetMinutes().ensureBuilderMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return assetMinutesConverter.build(map.get(key));
      }
      public Builder clearAssetMinutes() {
        // Clears bit 0x1 and then empties the map. The mutable accessor sets the bit again, so a
        // later build carries an empty map, which reads like an absent one.
        bitField0_ = (bitField0_ & ~0x00000001);
        internalGetMutableAssetMinutes().clear();
        return this;
      }
      public Builder removeAssetMinutes(
          String key) {
        if (key == null) { throw new NullPointerException("map key"); }
        // Removing a key that is not present leaves the entries unchanged, though the mutable
        // accessor still marks the field as set.
        internalGetMutableAssetMinutes().ensureBuilderMap()
            .remove(key);
        return this;
      }
      @Deprecated
      public Map<String, VaMinutes>
      getMutableAssetMinutes() {
        // Deprecated mutable view of the map with messages as values. Changes made through the
        // returned map go straight into this builder.
        bitField0_ |= 0x00000001;
        return internalGetMutableAssetMinutes().ensureMessageMap();
      }
      public Builder putAssetMinutes(
          String key,
          VaMinutes value) {
        // The key and value are both checked for null before anything changes. A put replaces any
        // earlier message or builder stored under the same key.
        if (key == null) { throw new NullPointerException("map key"); }
        if (value == null) { throw new NullPointerException("map value"); }
        internalGetMutableAssetMinutes().ensureBuilderMap()
            .put(key, value);
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder putAllAssetMinutes(
          Map<String, VaMinutes> values) {
        // Every entry is checked for null before any is copied. A map with one null key or value
        // throws NullPointerException and leaves the builder's entries unchanged. An empty
        // argument still sets bit 0x1.
        for (Map.Entry<String, VaMinutes> e : values.entrySet()) {
          if (e.getKey() == null || e.getValue() == null) {
            throw new NullPointerException();
          }
        }
        internalGetMutableAssetMinutes().ensureBuilderMap()
            .putAll(values);
        bitField0_ |= 0x00000001;
        return this;
      }
      public VaMinutes.Builder putAssetMinutesBuilderIfAbsent(
          String key) {
        // Returns an editable VaMinutes.Builder stored under key. Edits to it show up in the next
        // build through the converter.
        Map<String, VaMinutesOrBuilder> builderMap = internalGetMutableAssetMinutes().ensureBuilderMap();
        VaMinutesOrBuilder entry = builderMap.get(key);
        // A missing key gets a new empty builder, which is stored so later calls return the same
        // one.
        if (entry == null) {
          entry = VaMinutes.newBuilder();
          builderMap.put(key, entry);
        }
        // A stored message is replaced by its toBuilder copy, so the returned builder is the live
        // value and not a detached copy.
        if (entry instanceof VaMinutes) {
          entry = ((VaMinutes) entry).toBuilder();
          builderMap.put(key, entry);
        }
        return (VaMinutes.Builder) entry;
      }

    }
    /**
     * Shared empty message. mergeFrom compares against it by reference, so it has to be a single
     * instance.
     */
    private static final VaAssetMinutes DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new VaAssetMinutes();
    }
    public static VaAssetMinutes getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    private static final Parser<VaAssetMinutes>
        PARSER = new AbstractParser<VaAssetMinutes>() {
      @Override
      public VaAssetMinutes parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Attaches whatever the builder holds at the point of failure.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // Turns UninitializedMessageException into the parser's own exception type, again with
          // the partial message attached.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Wraps other IO failures so the method's declared exception type holds.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };
    /**
     * Gives public access to the same PARSER instance, for callers such as readMessage in another
     * type's parse loop.
     */
    public static Parser<VaAssetMinutes> parser() {
      return PARSER;
    }
    @Override
    public Parser<VaAssetMinutes> getParserForType() {
      return PARSER;
    }
    @Override
    public VaAssetMinutes getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }
  /**
   * Read view over the minutes list, shared by VaMinutes and its Builder. Indexes follow List
   * rules, so an index out of range throws IndexOutOfBoundsException.
   */
  public interface VaMinutesOrBuilder extends
      MessageOrBuilder {
    List<VaMinute> 
        getMinutesList();
    VaMinute getMinutes(int index);
    int getMinutesCount();
    List<? extends VaMinuteOrBuilder>
        getMinutesOrBuilderList();
    VaMinuteOrBuilder getMinutesOrBuilder(
        int index);
  }
  /**
   * Message wrapping an ordered list of VaMinute. It is the value type of the VaAssetMinutes map.
   */
  public  static final class VaMinutes extends
      GeneratedMessage implements
      VaMinutesOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4, 29, 3,
        "",
        VaMinutes.class.getName());
    }
    /**
     * Used by Builder.buildPartial, which then sets minutes_ through buildPartialRepeatedFields.
     */
    private VaMinutes(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * The default instance starts with the immutable empty list, so the getters do not meet null.
     */
    private VaMinutes() {
      minutes_ = java.util.Collections.emptyList();
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return VaKlineContents.internal_static_VaMinutes_descriptor;
    }
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return VaKlineContents.internal_static_VaMinutes_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VaMinutes.class, Builder.class);
    }
    public static final int MINUTES_FIELD_NUMBER = 1;
    /**
     * Holds either the empty list or a list taken from a builder after it was made unmodifiable.
     * The getters return it directly, without copying.
     */
    @SuppressWarnings("serial")
    private List<VaMinute> minutes_;
    @Override
    public List<VaMinute> getMinutesList() {
      // Returned as it is. The list cannot be modified, so no copy is needed.
      return minutes_;
    }
    @Override
    public List<? extends VaMinuteOrBuilder>
        getMinutesOrBuilderList() {
      // Returns the same list, typed as the read-only view interface.
      return minutes_;
    }
    @Override
    public int getMinutesCount() {
      return minutes_.size();
    }
    @Override
    public VaMinute getMinutes(int index) {
      // Index access follows List rules on the stored list.
      return minutes_.get(index);
    }
    @Override
    public VaMinuteOrBuilder getMinutesOrBuilder(
        int index) {
      return minutes_.get(index);
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // The first call stores 1 and later calls return the cached value. No check in this message
      // can fail.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      memoizedIsInitialized = 1;
      return true;
    }
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Writes the elements in list order, each as a length-delimited field 1 record, so a reader
      // rebuilds the same order. An empty list writes nothing but the unknown fields.
      for (int i = 0; i < minutes_.size(); i++) {
        output.writeMessage(1, minutes_.get(i));
      }
      getUnknownFields().writeTo(output);
    }
    @Override
    public int getSerializedSize() {
      // Uses the same -1 sentinel cache as the other messages.
      int size = memoizedSize;
      if (size != -1) return size;
      size = 0;
      // For each element, adds the tag, the length prefix and the element's own encoded size,
      // matching exactly what writeTo emits.
      for (int i = 0; i < minutes_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, minutes_.get(i));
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
      // Any argument that is not a VaMinutes goes to the library's generic comparison.
      if (!(obj instanceof VaMinutes)) {
        return super.equals(obj);
      }
      VaMinutes other = (VaMinutes) obj;
      // List equality is element by element and depends on order, so the same minutes in a
      // different order make two messages unequal.
      if (!getMinutesList()
          .equals(other.getMinutesList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }
    @Override
    public int hashCode() {
      // 0 means the hash is not yet cached.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // The list is mixed in only when it has elements, so an empty list hashes like an absent
      // one.
      if (getMinutesCount() > 0) {
        hash = (37 * hash) + MINUTES_FIELD_NUMBER;
        hash = (53 * hash) + getMinutesList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }
    public static VaMinutes parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      // The parseFrom overloads all use PARSER and differ only in the input form and in whether an
      // extension registry is given.
      return PARSER.parseFrom(data);
    }
    public static VaMinutes parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaMinutes parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaMinutes parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaMinutes parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaMinutes parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaMinutes parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaMinutes parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static VaMinutes parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      // Length-prefixed variant for reading several VaMinutes in a row from one stream. It returns
      // null at end of stream.
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static VaMinutes parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static VaMinutes parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaMinutes parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // An empty builder, since toBuilder on the default instance copies nothing.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VaMinutes prototype) {
      // A builder that starts as a copy of prototype through mergeFrom.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // A non-default message is merged into a fresh builder, whose list then shares this
      // message's unmodifiable list until the first change.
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
     * The Builder keeps the list in one of two places: minutes_ in list mode, or minutesBuilder_
     * once getMinutesFieldBuilder has run. Only one is in use at a time, and each accessor checks
     * minutesBuilder_ to decide which to use.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        VaMinutesOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return VaKlineContents.internal_static_VaMinutes_descriptor;
      }
      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return VaKlineContents.internal_static_VaMinutes_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VaMinutes.class, Builder.class);
      }
      private Builder() {
      }
      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);
      }
      @Override
      public Builder clear() {
        // super.clear resets unknown fields.
        super.clear();
        bitField0_ = 0;
        // List mode resets to the shared empty list. Builder mode keeps minutes_ null and empties
        // the field builder, so the builder stays in builder mode.
        if (minutesBuilder_ == null) {
          minutes_ = java.util.Collections.emptyList();
        } else {
          minutes_ = null;
          minutesBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return VaKlineContents.internal_static_VaMinutes_descriptor;
      }
      @Override
      public VaMinutes getDefaultInstanceForType() {
        return VaMinutes.getDefaultInstance();
      }
      @Override
      public VaMinutes build() {
        // isInitialized on the result returns true unconditionally, so build matches buildPartial.
        VaMinutes result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      @Override
      public VaMinutes buildPartial() {
        // The repeated field is handed over first and unconditionally, because the message needs
        // its list even when no presence bits are set.
        VaMinutes result = new VaMinutes(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * In list mode, a list this builder owns (bit 0x1) is wrapped as unmodifiable and the bit is
       * cleared. The message and the builder then share it, and the builder's next change copies
       * it first. Example: add two minutes, build, then add a third, and the first message still
       * has two elements.
       */
      private void buildPartialRepeatedFields(VaMinutes result) {
        if (minutesBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            minutes_ = java.util.Collections.unmodifiableList(minutes_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.minutes_ = minutes_;
        } else {
          // In builder mode the field builder produces the list, building any element still held
          // as a builder.
          result.minutes_ = minutesBuilder_.build();
        }
      }

      /**
       * Has nothing to copy, since the only field is repeated and handled in
       * buildPartialRepeatedFields.
       */
      private void buildPartial0(VaMinutes result) {
      }

      @Override
      public Builder mergeFrom(Message other) {
        // A same-type message takes the typed merge below. Anything else goes through reflection.
        if (other instanceof VaMinutes) {
          return mergeFrom((VaMinutes)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      public Builder mergeFrom(VaMinutes other) {
        // Merging the default instance changes nothing.
        if (other == VaMinutes.getDefaultInstance()) return this;
        if (minutesBuilder_ == null) {
          // Other's minutes are appended after the current ones. An empty local list simply shares
          // other's unmodifiable list and clears bit 0x1, so any copy waits until the next change.
          if (!other.minutes_.isEmpty()) {
            if (minutes_.isEmpty()) {
              minutes_ = other.minutes_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // A non-empty local list is made private first, then extended with all of other's
              // elements.
              ensureMinutesIsMutable();
              minutes_.addAll(other.minutes_);
            }
            onChanged();
          }
        } else {
          if (!other.minutes_.isEmpty()) {
            // In builder mode with no elements, the field builder is disposed and the builder
            // drops back to list mode, sharing other's list. The library flag
            // alwaysUseFieldBuilders decides whether builder mode is entered again at once.
            if (minutesBuilder_.isEmpty()) {
              minutesBuilder_.dispose();
              minutesBuilder_ = null;
              minutes_ = other.minutes_;
              bitField0_ = (bitField0_ & ~0x00000001);
              minutesBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders
                   ? getMinutesFieldBuilder() : null;
            } else {
              // A non-empty field builder appends other's messages after its own elements.
              minutesBuilder_.addAllMessages(other.minutes_);
            }
          }
        }
        // Unknown fields from other are merged in too.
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
        // A null registry is refused before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Tag 0 from readTag means the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 (field 1, wire type 2) is one length-delimited VaMinute. It is read with
              // VaMinute's parser and appended, so input order becomes list order.
              case 10: {
                VaMinute m =
                    input.readMessage(
                        VaMinute.parser(),
                        extensionRegistry);
                if (minutesBuilder_ == null) {
                  // List mode makes the list private before the first append. Builder mode adds
                  // the message to the field builder.
                  ensureMinutesIsMutable();
                  minutes_.add(m);
                } else {
                  minutesBuilder_.addMessage(m);
                }
                break;
              } // case 10
              default: {
                // parseUnknownField returns false only on an end-group tag, which ends this loop.
                // Other unknown fields are kept.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Unwraps a wrapped IOException so real stream errors reach the caller as IOException.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, so a parent builder is told about partially read elements.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Bit 0x1 means minutes_ is a private ArrayList this builder may change. When the bit is
       * clear, minutes_ may be shared with a built message or with another message, and must be
       * copied before any change.
       */
      private int bitField0_;

      private List<VaMinute> minutes_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write step: the first change copies the current list into a new ArrayList and sets
       * bit 0x1. Later calls do nothing until a build or clearMinutes clears the bit.
       */
      private void ensureMinutesIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          minutes_ = new ArrayList<VaMinute>(minutes_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Store for per-element builders. Once created it replaces minutes_, which is set to null.
       */
      private RepeatedFieldBuilder<
          VaMinute, VaMinute.Builder, VaMinuteOrBuilder> minutesBuilder_;
      public List<VaMinute> getMinutesList() {
        if (minutesBuilder_ == null) {
          // List mode returns an unmodifiable view, so callers cannot change the list behind the
          // copy-on-write bit.
          return java.util.Collections.unmodifiableList(minutes_);
        } else {
          return minutesBuilder_.getMessageList();
        }
      }
      public int getMinutesCount() {
        if (minutesBuilder_ == null) {
          // The count comes from whichever store is active.
          return minutes_.size();
        } else {
          return minutesBuilder_.getCount();
        }
      }
      public VaMinute getMinutes(int index) {
        if (minutesBuilder_ == null) {
          return minutes_.get(index);
        } else {
          return minutesBuilder_.getMessage(index);
        }
      }
      public Builder setMinutes(
          int index, VaMinute value) {
        if (minutesBuilder_ == null) {
          // In list mode, null is refused before the list is touched.
          if (value == null) {
            throw new NullPointerException();
          }
          // The list is made private before set, since it may be shared with a built message.
          ensureMinutesIsMutable();
          minutes_.set(index, value);
          onChanged();
        } else {
          minutesBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setMinutes(
          int index, VaMinute.Builder builderForValue) {
        if (minutesBuilder_ == null) {
          ensureMinutesIsMutable();
          // builderForValue is built at once, so later edits to that builder do not reach this
          // list.
          minutes_.set(index, builderForValue.build());
          onChanged();
        } else {
          minutesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addMinutes(VaMinute value) {
        if (minutesBuilder_ == null) {
          // A null element is refused, so the list never holds one in list mode.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMinutesIsMutable();
          minutes_.add(value);
          onChanged();
        } else {
          minutesBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addMinutes(
          int index, VaMinute value) {
        if (minutesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMinutesIsMutable();
          // An index equal to the current size appends. A larger index throws
          // IndexOutOfBoundsException from the list.
          minutes_.add(index, value);
          onChanged();
        } else {
          minutesBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addMinutes(
          VaMinute.Builder builderForValue) {
        if (minutesBuilder_ == null) {
          ensureMinutesIsMutable();
          // Stores a snapshot of the given builder as a message.
          minutes_.add(builderForValue.build());
          onChanged();
        } else {
          minutesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addMinutes(
          int index, VaMinute.Builder builderForValue) {
        if (minutesBuilder_ == null) {
          ensureMinutesIsMutable();
          // Inserts a snapshot built from the given builder at index, shifting later elements
          // right.
          minutes_.add(index, builderForValue.build());
          onChanged();
        } else {
          minutesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllMinutes(
          Iterable<? extends VaMinute> values) {
        if (minutesBuilder_ == null) {
          ensureMinutesIsMutable();
          // The library helper adds the elements one at a time and throws NullPointerException for
          // a null element.
          AbstractMessageLite.Builder.addAll(
              values, minutes_);
          onChanged();
        } else {
          minutesBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearMinutes() {
        if (minutesBuilder_ == null) {
          // List mode swaps in the shared empty list and clears bit 0x1 instead of clearing in
          // place, since the current list may be shared with a built message.
          minutes_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          // Builder mode empties the field builder and stays in builder mode.
          minutesBuilder_.clear();
        }
        return this;
      }
      public Builder removeMinutes(int index) {
        if (minutesBuilder_ == null) {
          // The list is made private before removal, so a built message sharing it keeps its
          // elements.
          ensureMinutesIsMutable();
          minutes_.remove(index);
          onChanged();
        } else {
          minutesBuilder_.remove(index);
        }
        return this;
      }
      public VaMinute.Builder getMinutesBuilder(
          int index) {
        // Switches to builder mode if needed and returns an editable builder for the element at
        // index. Edits through it appear in the next build.
        return getMinutesFieldBuilder().getBuilder(index);
      }
      public VaMinuteOrBuilder getMinutesOrBuilder(
          int index) {
        // Returns the element as a message in list mode, or as its builder where one exists in
        // builder mode.
        if (minutesBuilder_ == null) {
          return minutes_.get(index);
        } else {
          return minutesBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends VaMinuteOrBuilder>
           getMinutesOrBuilderList() {
        // Builder mode returns the field builder's view, which may contain builders. List mode
        // returns an unmodifiable view of the messages.
        if (minutesBuilder_ != null) {
          return minutesBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(minutes_);
        }
      }
      public VaMinute.Builder addMinutesBuilder() {
        // Appends a new element initialized from VaMinute's default instance and returns its
        // builder. This also switches the Builder into builder mode.
        return getMinutesFieldBuilder().addBuilder(
            VaMinute.getDefaultInstance());
      }
      public VaMinute.Builder addMinutesBuilder(
          int index) {
        // Inserts a new default element at index and returns its builder, switching to builder
        // mode.
        return getMinutesFieldBuilder().addBuilder(
            index, VaMinute.getDefaultInstance());
      }
      public List<VaMinute.Builder>
           getMinutesBuilderList() {
        // Returns the builders for every element, converting the whole field to builder form.
        return getMinutesFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          VaMinute, VaMinute.Builder, VaMinuteOrBuilder>
          getMinutesFieldBuilder() {
        // Moves the current list into a RepeatedFieldBuilder. The bit 0x1 argument tells it
        // whether it may change that list in place, and isClean tells it whether the builder has
        // unsaved changes. minutes_ is then nulled, so only the field builder holds the data from
        // here on.
        if (minutesBuilder_ == null) {
          minutesBuilder_ = new RepeatedFieldBuilder<
              VaMinute, VaMinute.Builder, VaMinuteOrBuilder>(
                  minutes_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          minutes_ = null;
        }
        return minutesBuilder_;
      }
    }
    /**
     * Shared empty VaMinutes. mergeFrom compares against it by reference to skip work.
     */
    private static final VaMinutes DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new VaMinutes();
    }
    public static VaMinutes getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    private static final Parser<VaMinutes>
        PARSER = new AbstractParser<VaMinutes>() {
      @Override
      public VaMinutes parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // No required fields are checked, so the partial build is the finished message.
        return builder.buildPartial();
      }
    };
    public static Parser<VaMinutes> parser() {
      return PARSER;
    }
    @Override
    public Parser<VaMinutes> getParserForType() {
      return PARSER;
    }
    @Override
    public VaMinutes getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }
  /**
   * Read view over VaMinute. Each string field has a String getter and a ByteString getter for its
   * UTF-8 bytes, while ts is a plain long.
   */
  public interface VaMinuteOrBuilder extends
      MessageOrBuilder {
    String getAssetId();
    ByteString
        getAssetIdBytes();
    String getOpen();
    ByteString
        getOpenBytes();
    String getHigh();
    ByteString
        getHighBytes();
    String getLow();
    ByteString
        getLowBytes();
    String getClose();
    ByteString
        getCloseBytes();
    String getPrevClose();
    ByteString
        getPrevCloseBytes();
    String getVolume();
    ByteString
        getVolumeBytes();
    long getTs();
    String getChange();
    ByteString
        getChangeBytes();
    String getChangePct();
    ByteString
        getChangePctBytes();
    String getTurnover();
    ByteString
        getTurnoverBytes();
  }
  /**
   * Message with ten string fields and one int64 field, ts. Each string is stored as an Object
   * that can hold either a String or its UTF-8 ByteString and is converted only when asked for in
   * the other form.
   */
  public  static final class VaMinute extends
      GeneratedMessage implements
      VaMinuteOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4, 29, 3,
        "",
        VaMinute.class.getName());
    }
    /**
     * Used by Builder.buildPartial, which then copies each flagged field in buildPartial0.
     */
    private VaMinute(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE. Every string starts empty and ts keeps its 0 initializer.
     */
    private VaMinute() {
      assetId_ = "";
      open_ = "";
      high_ = "";
      low_ = "";
      close_ = "";
      prevClose_ = "";
      volume_ = "";
      change_ = "";
      changePct_ = "";
      turnover_ = "";
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return VaKlineContents.internal_static_VaMinute_descriptor;
    }
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return VaKlineContents.internal_static_VaMinute_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VaMinute.class, Builder.class);
    }
    /**
     * Wire field number 1. hashCode uses it as a mixing constant.
     */
    public static final int ASSETID_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString. It is volatile so that a conversion cached by one thread is
     * seen whole by others, since a built message may be read from several threads and the getters
     * swap the stored form without locking.
     */
    @SuppressWarnings("serial")
    private volatile Object assetId_ = "";
    /**
     * Returns the String form, decoding a ByteString as UTF-8 on first request and caching the
     * result so later calls skip the decoding.
     */
    @Override
    public String getAssetId() {
      Object ref = assetId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        assetId_ = s;
        return s;
      }
    }
    /**
     * Encodes to UTF-8 and caches the ByteString in place of the String. Calling getAssetId and
     * getAssetIdBytes alternately converts on every call, because each replaces the other's cached
     * form.
     */
    @Override
    public ByteString
        getAssetIdBytes() {
      Object ref = assetId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        assetId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Field 2, stored the same way as assetId.
     */
    public static final int OPEN_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object open_ = "";
    /**
     * Same lazy decoding and caching as getAssetId, applied to open_.
     */
    @Override
    public String getOpen() {
      Object ref = open_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        open_ = s;
        return s;
      }
    }
    /**
     * Encodes open_ to UTF-8 and keeps the bytes as the stored form.
     */
    @Override
    public ByteString
        getOpenBytes() {
      Object ref = open_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        open_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Field 3, stored as a String or a ByteString.
     */
    public static final int HIGH_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private volatile Object high_ = "";
    /**
     * Decodes high_ on first request and caches the String.
     */
    @Override
    public String getHigh() {
      Object ref = high_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        high_ = s;
        return s;
      }
    }
    /**
     * Replaces a String-held high_ with its UTF-8 bytes and returns them.
     */
    @Override
    public ByteString
        getHighBytes() {
      Object ref = high_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        high_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Field 4, stored as a String or a ByteString.
     */
    public static final int LOW_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private volatile Object low_ = "";
    /**
     * Decodes low_ once and caches the String.
     */
    @Override
    public String getLow() {
      Object ref = low_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        low_ = s;
        return s;
      }
    }
    /**
     * Returns low_ as UTF-8 bytes, caching them.
     */
    @Override
    public ByteString
        getLowBytes() {
      Object ref = low_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        low_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Field 5, stored as a String or a ByteString.
     */
    public static final int CLOSE_FIELD_NUMBER = 5;
    @SuppressWarnings("serial")
    private volatile Object close_ = "";
    /**
     * Decodes close_ once and caches the String.
     */
    @Override
    public String getClose() {
      Object ref = close_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        close_ = s;
        return s;
      }
    }
    /**
     * Returns close_ as UTF-8 bytes, caching them.
     */
    @Override
    public ByteString
        getCloseBytes() {
      Object ref = close_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        close_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Field 6, stored as a String or a ByteString.
     */
    public static final int PREVCLOSE_FIELD_NUMBER = 6;
    @SuppressWarnings("serial")
    private volatile Object prevClose_ = "";
    /**
     * Decodes prevClose_ once and caches the String.
     */
    @Override
    public String getPrevClose() {
      Object ref = prevClose_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        prevClose_ = s;
        return s;
      }
    }
    /**
     * Returns prevClose_ as UTF-8 bytes, caching them.
     */
    @Override
    public ByteString
        getPrevCloseBytes() {
      Object ref = prevClose_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        prevClose_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Field 7, stored as a String or a ByteString.
     */
    public static final int VOLUME_FIELD_NUMBER = 7;
    @SuppressWarnings("serial")
    private volatile Object volume_ = "";
    /**
     * Decodes volume_ once and caches the String.
     */
    @Override
    public String getVolume() {
      Object ref = volume_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        volume_ = s;
        return s;
      }
    }
    /**
     * Returns volume_ as UTF-8 bytes, caching them.
     */
    @Override
    public ByteString
        getVolumeBytes() {
      Object ref = volume_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        volume_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Field 8, an int64. Zero is the default and is left out when writing.
     */
    public static final int TS_FIELD_NUMBER = 8;
    /**
     * Plain long with no lazy conversion. It is not volatile because no getter rewrites it.
     */
    private long ts_ = 0L;
    @Override
    public long getTs() {
      return ts_;
    }
    /**
     * Field 9, stored as a String or a ByteString.
     */
    public static final int CHANGE_FIELD_NUMBER = 9;
    @SuppressWarnings("serial")
    private volatile Object change_ = "";
    /**
     * Decodes change_ once and caches the String.
     */
    @Override
    public String getChange() {
      Object ref = change_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        change_ = s;
        return s;
      }
    }
    /**
     * Returns change_ as UTF-8 bytes, caching them.
     */
    @Override
    public ByteString
        getChangeBytes() {
      Object ref = change_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        change_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Field 10, stored as a String or a ByteString.
     */
    public static final int CHANGEPCT_FIELD_NUMBER = 10;
    @SuppressWarnings("serial")
    private volatile Object changePct_ = "";
    /**
     * Decodes changePct_ once and caches the String.
     */
    @Override
    public String getChangePct() {
      Object ref = changePct_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        changePct_ = s;
        return s;
      }
    }
    /**
     * Returns changePct_ as UTF-8 bytes, caching them.
     */
    @Override
    public ByteString
        getChangePctBytes() {
      Object ref = changePct_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        changePct_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Field 11, the last field, stored as a String or a ByteString.
     */
    public static final int TURNOVER_FIELD_NUMBER = 11;
    @SuppressWarnings("serial")
    private volatile Object turnover_ = "";
    /**
     * Decodes turnover_ once and caches the String.
     */
    @Override
    public String getTurnover() {
      Object ref = turnover_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        turnover_ = s;
        return s;
      }
    }
    /**
     * Returns turnover_ as UTF-8 bytes, caching them.
     */
    @Override
    public ByteString
        getTurnoverBytes() {
      Object ref = turnover_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        turnover_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // Stores 1 on the first call and returns true. No field of this message is checked.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      memoizedIsInitialized = 1;
      return true;
    }
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in field-number order, and empty strings are skipped because a reader
      // sees an absent string as empty anyway. isStringEmpty accepts either stored form, so no
      // conversion is forced here.
      if (!GeneratedMessage.isStringEmpty(assetId_)) {
        GeneratedMessage.writeString(output, 1, assetId_);
      }
      if (!GeneratedMessage.isStringEmpty(open_)) {
        GeneratedMessage.writeString(output, 2, open_);
      }
      if (!GeneratedMessage.isStringEmpty(high_)) {
        GeneratedMessage.writeString(output, 3, high_);
      }
      if (!GeneratedMessage.isStringEmpty(low_)) {
        GeneratedMessage.writeString(output, 4, low_);
      }
      if (!GeneratedMessage.isStringEmpty(close_)) {
        GeneratedMessage.writeString(output, 5, close_);
      }
      if (!GeneratedMessage.isStringEmpty(prevClose_)) {
        GeneratedMessage.writeString(output, 6, prevClose_);
      }
      if (!GeneratedMessage.isStringEmpty(volume_)) {
        GeneratedMessage.writeString(output, 7, volume_);
      }
      // A zero ts is skipped. Any other value is written as a varint, and a negative ts takes ten
      // bytes.
      if (ts_ != 0L) {
        output.writeInt64(8, ts_);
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
      // Unknown fields kept from parsing are written last.
      getUnknownFields().writeTo(output);
    }
    @Override
    public int getSerializedSize() {
      // Cached with -1 meaning not computed. The skip rules below must match writeTo exactly.
      int size = memoizedSize;
      if (size != -1) return size;
      size = 0;
      // Example: a message whose only non-empty field is assetId "abc" needs 1 tag byte, 1 length
      // byte and 3 data bytes, 5 in all. Adding ts 1 adds 1 tag byte and 1 value byte, for 7.
      if (!GeneratedMessage.isStringEmpty(assetId_)) {
        size += GeneratedMessage.computeStringSize(1, assetId_);
      }
      if (!GeneratedMessage.isStringEmpty(open_)) {
        size += GeneratedMessage.computeStringSize(2, open_);
      }
      if (!GeneratedMessage.isStringEmpty(high_)) {
        size += GeneratedMessage.computeStringSize(3, high_);
      }
      if (!GeneratedMessage.isStringEmpty(low_)) {
        size += GeneratedMessage.computeStringSize(4, low_);
      }
      if (!GeneratedMessage.isStringEmpty(close_)) {
        size += GeneratedMessage.computeStringSize(5, close_);
      }
      if (!GeneratedMessage.isStringEmpty(prevClose_)) {
        size += GeneratedMessage.computeStringSize(6, prevClose_);
      }
      if (!GeneratedMessage.isStringEmpty(volume_)) {
        size += GeneratedMessage.computeStringSize(7, volume_);
      }
      // computeInt64Size counts the tag and the varint, so a negative ts adds 1 tag byte plus 10
      // value bytes.
      if (ts_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(8, ts_);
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
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Any argument that is not a VaMinute goes to the library's generic comparison.
      if (!(obj instanceof VaMinute)) {
        return super.equals(obj);
      }
      VaMinute other = (VaMinute) obj;
      // Compares the String forms field by field, which decodes any value held as a ByteString. ts
      // is compared numerically.
      if (!getAssetId()
          .equals(other.getAssetId())) return false;
      if (!getOpen()
          .equals(other.getOpen())) return false;
      if (!getHigh()
          .equals(other.getHigh())) return false;
      if (!getLow()
          .equals(other.getLow())) return false;
      if (!getClose()
          .equals(other.getClose())) return false;
      if (!getPrevClose()
          .equals(other.getPrevClose())) return false;
      if (!getVolume()
          .equals(other.getVolume())) return false;
      if (getTs()
          != other.getTs()) return false;
      if (!getChange()
          .equals(other.getChange())) return false;
      if (!getChangePct()
          .equals(other.getChangePct())) return false;
      if (!getTurnover()
          .equals(other.getTurnover())) return false;
      // Unknown fields must also match for the two messages to be equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }
    @Override
    public int hashCode() {
      // 0 means the hash is not yet cached.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Every field is mixed in whether or not it is empty: each step multiplies the hash by 37
      // and adds the field number, then multiplies by 53 and adds the value's hash.
      hash = (37 * hash) + ASSETID_FIELD_NUMBER;
      hash = (53 * hash) + getAssetId().hashCode();
      hash = (37 * hash) + OPEN_FIELD_NUMBER;
      hash = (53 * hash) + getOpen().hashCode();
      hash = (37 * hash) + HIGH_FIELD_NUMBER;
      hash = (53 * hash) + getHigh().hashCode();
      hash = (37 * hash) + LOW_FIELD_NUMBER;
      hash = (53 * hash) + getLow().hashCode();
      hash = (37 * hash) + CLOSE_FIELD_NUMBER;
      hash = (53 * hash) + getClose().hashCode();
      hash = (37 * hash) + PREVCLOSE_FIELD_NUMBER;
      hash = (53 * hash) + getPrevClose().hashCode();
      hash = (37 * hash) + VOLUME_FIELD_NUMBER;
      hash = (53 * hash) + getVolume().hashCode();
      hash = (37 * hash) + TS_FIELD_NUMBER;
      // Internal.hashLong folds the upper and lower 32 bits of ts into one int.
      hash = (53 * hash) + Internal.hashLong(
          getTs());
      hash = (37 * hash) + CHANGE_FIELD_NUMBER;
      hash = (53 * hash) + getChange().hashCode();
      hash = (37 * hash) + CHANGEPCT_FIELD_NUMBER;
      hash = (53 * hash) + getChangePct().hashCode();
      hash = (37 * hash) + TURNOVER_FIELD_NUMBER;
      hash = (53 * hash) + getTurnover().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }
    public static VaMinute parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      // The parseFrom overloads all delegate to PARSER. Invalid UTF-8 in a string field makes them
      // throw InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static VaMinute parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaMinute parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaMinute parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaMinute parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaMinute parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaMinute parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaMinute parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static VaMinute parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      // Reads one length-prefixed VaMinute and returns null when the stream is already at its end.
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static VaMinute parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static VaMinute parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaMinute parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from an empty builder, with nothing copied from the default instance.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VaMinute prototype) {
      // Copies prototype's non-empty fields and unknown fields into a new builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // A non-default message is merged into a fresh builder, which copies each non-empty field in
      // its stored form.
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
     * Keeps each field plus a presence bit in bitField0_, from 0x1 for assetId up to 0x400 for
     * turnover in field-number order. Only fields whose bit is set are copied into the message on
     * build.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        VaMinuteOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return VaKlineContents.internal_static_VaMinute_descriptor;
      }
      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return VaKlineContents.internal_static_VaMinute_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VaMinute.class, Builder.class);
      }
      private Builder() {
      }
      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);
      }
      @Override
      public Builder clear() {
        // super.clear resets unknown fields. After that every bit is dropped and each field
        // returns to its empty or zero value.
        super.clear();
        bitField0_ = 0;
        assetId_ = "";
        open_ = "";
        high_ = "";
        low_ = "";
        close_ = "";
        prevClose_ = "";
        volume_ = "";
        ts_ = 0L;
        change_ = "";
        changePct_ = "";
        turnover_ = "";
        return this;
      }
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return VaKlineContents.internal_static_VaMinute_descriptor;
      }
      @Override
      public VaMinute getDefaultInstanceForType() {
        return VaMinute.getDefaultInstance();
      }
      @Override
      public VaMinute build() {
        // isInitialized on the result returns true unconditionally, so build matches buildPartial.
        VaMinute result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      @Override
      public VaMinute buildPartial() {
        // A builder with no bits set gives a message whose fields keep their empty-string and zero
        // initializers.
        VaMinute result = new VaMinute(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartial0(VaMinute result) {
        // String fields are copied in whichever form the builder holds, String or ByteString,
        // without conversion.
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.assetId_ = assetId_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.open_ = open_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.high_ = high_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.low_ = low_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.close_ = close_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.prevClose_ = prevClose_;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.volume_ = volume_;
        }
        // ts is copied only when bit 0x80 is set. A cleared ts therefore leaves the message's 0 in
        // place.
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.ts_ = ts_;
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
        // A same-type message takes the typed merge below. Anything else goes through reflection.
        if (other instanceof VaMinute) {
          return mergeFrom((VaMinute)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      public Builder mergeFrom(VaMinute other) {
        // Merging the default instance changes nothing.
        if (other == VaMinute.getDefaultInstance()) return this;
        // Only non-empty strings and a non-zero ts overwrite this builder. An empty or zero value
        // in other never clears a value set here. Example: this has open "10.5", and other has
        // open "" and close "11"; after merging, open is still "10.5" and close is "11".
        if (!other.getAssetId().isEmpty()) {
          // Copies other's stored form directly, after getAssetId has decoded it for the emptiness
          // test.
          assetId_ = other.assetId_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (!other.getOpen().isEmpty()) {
          open_ = other.open_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (!other.getHigh().isEmpty()) {
          high_ = other.high_;
          bitField0_ |= 0x00000004;
          onChanged();
        }
        if (!other.getLow().isEmpty()) {
          low_ = other.low_;
          bitField0_ |= 0x00000008;
          onChanged();
        }
        if (!other.getClose().isEmpty()) {
          close_ = other.close_;
          bitField0_ |= 0x00000010;
          onChanged();
        }
        if (!other.getPrevClose().isEmpty()) {
          prevClose_ = other.prevClose_;
          bitField0_ |= 0x00000020;
          onChanged();
        }
        if (!other.getVolume().isEmpty()) {
          volume_ = other.volume_;
          bitField0_ |= 0x00000040;
          onChanged();
        }
        // ts goes through setTs, which sets bit 0x80 and calls onChanged like the string cases.
        if (other.getTs() != 0L) {
          setTs(other.getTs());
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
        // Unknown fields from other are merged as well.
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
        // A null registry is refused before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Each tag is the field number shifted left by 3, OR'd with the wire type. Strings use
            // type 2, so field 1 is 10 and field 11 is 90, while ts uses type 0, so field 8 is 64.
            // A field that appears twice in the input keeps its last value.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // readStringRequireUtf8 rejects invalid UTF-8 with an
                // InvalidProtocolBufferException instead of replacing the bad bytes.
                assetId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                open_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 26: {
                high_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              case 34: {
                low_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              case 42: {
                close_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              case 50: {
                prevClose_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000020;
                break;
              } // case 50
              case 58: {
                volume_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000040;
                break;
              } // case 58
              case 64: {
                // Reads ts as a varint int64. Tag 0 from readTag ends the loop at the end of
                // input.
                ts_ = input.readInt64();
                bitField0_ |= 0x00000080;
                break;
              } // case 64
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
              default: {
                // Unrecognised fields are kept as unknown fields. Only an end-group tag stops the
                // loop here.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Unwraps a wrapped IOException so real stream errors reach the caller unchanged.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, so a parent builder hears about fields read before the error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Presence bits, one per field, in field-number order from 0x1 to 0x400.
       */
      private int bitField0_;

      /**
       * Not volatile, unlike the message's field, since no builder method here synchronizes. The
       * form flips between String and ByteString just as in the message.
       */
      private Object assetId_ = "";
      /**
       * Decodes a ByteString-held value on first request and caches the String.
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
       * Encodes to UTF-8 and caches the bytes in place of the String.
       */
      public ByteString
          getAssetIdBytes() {
        Object ref = assetId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          assetId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * An empty string is accepted and sets the bit, but writeTo omits it, so after a round trip
       * the field reads as unset.
       */
      public Builder setAssetId(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        assetId_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * Restores the default value and clears the bit, so buildPartial0 skips the field and the
       * message keeps its own empty initializer.
       */
      public Builder clearAssetId() {
        assetId_ = getDefaultInstance().getAssetId();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * Checks that the bytes are valid UTF-8 before storing them as given. Invalid input throws
       * and leaves the field unchanged.
       */
      public Builder setAssetIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        assetId_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Builder copy of open, bit 0x2.
       */
      private Object open_ = "";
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
      public ByteString
          getOpenBytes() {
        Object ref = open_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          open_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null, then stores the String and sets bit 0x2.
       */
      public Builder setOpen(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        open_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * Resets open to empty and clears bit 0x2.
       */
      public Builder clearOpen() {
        open_ = getDefaultInstance().getOpen();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * Stores the given bytes for open only after the UTF-8 check passes.
       */
      public Builder setOpenBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        open_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Builder copy of high, bit 0x4.
       */
      private Object high_ = "";
      public String getHigh() {
        Object ref = high_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          high_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getHighBytes() {
        Object ref = high_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          high_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null, then stores the String and sets bit 0x4.
       */
      public Builder setHigh(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        high_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * Resets high to empty and clears bit 0x4.
       */
      public Builder clearHigh() {
        high_ = getDefaultInstance().getHigh();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }
      /**
       * Stores the given bytes for high only after the UTF-8 check passes.
       */
      public Builder setHighBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        high_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * Builder copy of low, bit 0x8.
       */
      private Object low_ = "";
      public String getLow() {
        Object ref = low_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          low_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getLowBytes() {
        Object ref = low_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          low_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null, then stores the String and sets bit 0x8.
       */
      public Builder setLow(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        low_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * Resets low to empty and clears bit 0x8.
       */
      public Builder clearLow() {
        low_ = getDefaultInstance().getLow();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      /**
       * Stores the given bytes for low only after the UTF-8 check passes.
       */
      public Builder setLowBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        low_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /**
       * Builder copy of close, bit 0x10.
       */
      private Object close_ = "";
      public String getClose() {
        Object ref = close_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          close_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getCloseBytes() {
        Object ref = close_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          close_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null, then stores the String and sets bit 0x10.
       */
      public Builder setClose(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        close_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * Resets close to empty and clears bit 0x10.
       */
      public Builder clearClose() {
        close_ = getDefaultInstance().getClose();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      /**
       * Stores the given bytes for close only after the UTF-8 check passes.
       */
      public Builder setCloseBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        close_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      /**
       * Builder copy of prevClose, bit 0x20.
       */
      private Object prevClose_ = "";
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
      public ByteString
          getPrevCloseBytes() {
        Object ref = prevClose_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          prevClose_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null, then stores the String and sets bit 0x20.
       */
      public Builder setPrevClose(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        prevClose_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * Resets prevClose to empty and clears bit 0x20.
       */
      public Builder clearPrevClose() {
        prevClose_ = getDefaultInstance().getPrevClose();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }
      /**
       * Stores the given bytes for prevClose only after the UTF-8 check passes.
       */
      public Builder setPrevCloseBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        prevClose_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /**
       * Builder copy of volume, bit 0x40.
       */
      private Object volume_ = "";
      public String getVolume() {
        Object ref = volume_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          volume_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getVolumeBytes() {
        Object ref = volume_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          volume_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null, then stores the String and sets bit 0x40.
       */
      public Builder setVolume(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        volume_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * Resets volume to empty and clears bit 0x40.
       */
      public Builder clearVolume() {
        volume_ = getDefaultInstance().getVolume();
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
        return this;
      }
      /**
       * Stores the given bytes for volume only after the UTF-8 check passes.
       */
      public Builder setVolumeBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        volume_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /**
       * Primitive long that starts at 0, so the setter needs no null check.
       */
      private long ts_ ;
      public long getTs() {
        return ts_;
      }
      /**
       * Any long is accepted. A value of 0 sets bit 0x80 but is still left out on the wire.
       */
      public Builder setTs(long value) {

        ts_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x80 and resets ts to 0. The built message then keeps its own 0.
       */
      public Builder clearTs() {
        bitField0_ = (bitField0_ & ~0x00000080);
        ts_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Builder copy of change, bit 0x100.
       */
      private Object change_ = "";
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
      public ByteString
          getChangeBytes() {
        Object ref = change_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          change_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null, then stores the String and sets bit 0x100.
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
       * Resets change to empty and clears bit 0x100.
       */
      public Builder clearChange() {
        change_ = getDefaultInstance().getChange();
        bitField0_ = (bitField0_ & ~0x00000100);
        onChanged();
        return this;
      }
      /**
       * Stores the given bytes for change only after the UTF-8 check passes.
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

      /**
       * Builder copy of changePct, bit 0x200.
       */
      private Object changePct_ = "";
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
      public ByteString
          getChangePctBytes() {
        Object ref = changePct_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          changePct_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null, then stores the String and sets bit 0x200.
       */
      public Builder setChangePct(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        changePct_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
      /**
       * Resets changePct to empty and clears bit 0x200.
       */
      public Builder clearChangePct() {
        changePct_ = getDefaultInstance().getChangePct();
        bitField0_ = (bitField0_ & ~0x00000200);
        onChanged();
        return this;
      }
      /**
       * Stores the given bytes for changePct only after the UTF-8 check passes.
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

      /**
       * Builder copy of turnover, bit 0x400, the highest bit used.
       */
      private Object turnover_ = "";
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
      public ByteString
          getTurnoverBytes() {
        Object ref = turnover_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          turnover_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null, then stores the String and sets bit 0x400.
       */
      public Builder setTurnover(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        turnover_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }
      /**
       * Resets turnover to empty and clears bit 0x400.
       */
      public Builder clearTurnover() {
        turnover_ = getDefaultInstance().getTurnover();
        bitField0_ = (bitField0_ & ~0x00000400);
        onChanged();
        return this;
      }
      /**
       * Stores the given bytes for turnover only after the UTF-8 check passes.
       */
      public Builder setTurnoverBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        turnover_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }
    }
    /**
     * Shared empty VaMinute. Merge methods compare against it by reference.
     */
    private static final VaMinute DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new VaMinute();
    }
    public static VaMinute getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    private static final Parser<VaMinute>
        PARSER = new AbstractParser<VaMinute>() {
      @Override
      public VaMinute parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Nothing is required, so the partial build is the finished message.
        return builder.buildPartial();
      }
    };
    public static Parser<VaMinute> parser() {
      return PARSER;
    }
    @Override
    public Parser<VaMinute> getParserForType() {
      return PARSER;
    }
    @Override
    public VaMinute getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }
  /**
   * Read view over the miniKs list, shared by VaMiniKs and its Builder. An index out of range
   * throws IndexOutOfBoundsException.
   */
  public interface VaMiniKsOrBuilder extends
      MessageOrBuilder {
    List<VaMiniK> 
        getMiniKsList();
    VaMiniK getMiniKs(int index);
    int getMiniKsCount();
    List<? extends VaMiniKOrBuilder>
        getMiniKsOrBuilderList();
    VaMiniKOrBuilder getMiniKsOrBuilder(
        int index);
  }
  /**
   * Message wrapping an ordered list of VaMiniK. It is built like VaMinutes, with list mode and
   * builder mode in its Builder.
   */
  public  static final class VaMiniKs extends
      GeneratedMessage implements
      VaMiniKsOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4, 29, 3,
        "",
        VaMiniKs.class.getName());
    }
    private VaMiniKs(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * The default instance starts with the immutable empty list, so the getters do not meet null.
     */
    private VaMiniKs() {
      miniKs_ = java.util.Collections.emptyList();
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return VaKlineContents.internal_static_VaMiniKs_descriptor;
    }
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return VaKlineContents.internal_static_VaMiniKs_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VaMiniKs.class, Builder.class);
    }
    /**
     * Wire field number 1. hashCode mixes it in when the list is not empty.
     */
    public static final int MINIKS_FIELD_NUMBER = 1;
    /**
     * Holds the empty list or an unmodifiable list taken over from a builder, and is returned
     * without copying.
     */
    @SuppressWarnings("serial")
    private List<VaMiniK> miniKs_;
    @Override
    public List<VaMiniK> getMiniKsList() {
      // Returned as it is, since the list cannot be modified.
      return miniKs_;
    }
    @Override
    public List<? extends VaMiniKOrBuilder>
        getMiniKsOrBuilderList() {
      return miniKs_;
    }
    @Override
    public int getMiniKsCount() {
      return miniKs_.size();
    }
    @Override
    public VaMiniK getMiniKs(int index) {
      return miniKs_.get(index);
    }
    @Override
    public VaMiniKOrBuilder getMiniKsOrBuilder(
        int index) {
      return miniKs_.get(index);
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // The first call stores 1 and later calls return true from the cache.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      memoizedIsInitialized = 1;
      return true;
    }
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Writes the elements in order, each as a length-delimited field 1 record, followed by the
      // unknown fields.
      for (int i = 0; i < miniKs_.size(); i++) {
        output.writeMessage(1, miniKs_.get(i));
      }
      getUnknownFields().writeTo(output);
    }
    @Override
    public int getSerializedSize() {
      // Cached with -1 meaning not computed. The per-element sizes below mirror writeTo.
      int size = memoizedSize;
      if (size != -1) return size;
      size = 0;
      // For each element, adds the tag, the length prefix and the element's encoded size.
      for (int i = 0; i < miniKs_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, miniKs_.get(i));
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
      // Any argument that is not a VaMiniKs goes to the library's generic comparison.
      if (!(obj instanceof VaMiniKs)) {
        return super.equals(obj);
      }
      VaMiniKs other = (VaMiniKs) obj;
      // Equality depends on order and compares the lists element by element.
      if (!getMiniKsList()
          .equals(other.getMiniKsList())) return false;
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
      // An empty list adds nothing to the hash, matching an absent one.
      if (getMiniKsCount() > 0) {
        hash = (37 * hash) + MINIKS_FIELD_NUMBER;
        hash = (53 * hash) + getMiniKsList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }
    public static VaMiniKs parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Every parseFrom overload delegates to PARSER.
      return PARSER.parseFrom(data);
    }
    public static VaMiniKs parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaMiniKs parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaMiniKs parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaMiniKs parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaMiniKs parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaMiniKs parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaMiniKs parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static VaMiniKs parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      // Reads one length-prefixed VaMiniKs and returns null at the end of the stream.
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static VaMiniKs parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static VaMiniKs parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaMiniKs parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from an empty builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VaMiniKs prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // A non-default message is merged into a fresh builder, which shares its list until the
      // first change.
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
     * Keeps miniKs in miniKs_ in list mode, or in miniKsBuilder_ after getMiniKsFieldBuilder runs.
     * Each accessor checks miniKsBuilder_ to decide which to use.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        VaMiniKsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return VaKlineContents.internal_static_VaMiniKs_descriptor;
      }
      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return VaKlineContents.internal_static_VaMiniKs_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VaMiniKs.class, Builder.class);
      }
      private Builder() {
      }
      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);
      }
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        // List mode resets to the shared empty list. Builder mode empties the field builder and
        // stays in builder mode.
        if (miniKsBuilder_ == null) {
          miniKs_ = java.util.Collections.emptyList();
        } else {
          miniKs_ = null;
          miniKsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return VaKlineContents.internal_static_VaMiniKs_descriptor;
      }
      @Override
      public VaMiniKs getDefaultInstanceForType() {
        return VaMiniKs.getDefaultInstance();
      }
      @Override
      public VaMiniKs build() {
        // Matches buildPartial, since isInitialized returns true unconditionally.
        VaMiniKs result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      @Override
      public VaMiniKs buildPartial() {
        VaMiniKs result = new VaMiniKs(this);
        // The list is handed over before the presence bits are checked, because the message needs
        // a list in every case.
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * An owned list (bit 0x1) is made unmodifiable and shared with the message. Clearing the bit
       * makes the builder's next change copy it first.
       */
      private void buildPartialRepeatedFields(VaMiniKs result) {
        if (miniKsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            miniKs_ = java.util.Collections.unmodifiableList(miniKs_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.miniKs_ = miniKs_;
        } else {
          // Builder mode builds the list from the field builder.
          result.miniKs_ = miniKsBuilder_.build();
        }
      }

      /**
       * Has nothing to copy, since the only field is repeated and handled above.
       */
      private void buildPartial0(VaMiniKs result) {
      }

      @Override
      public Builder mergeFrom(Message other) {
        // A same-type message takes the typed merge below. Anything else goes through reflection.
        if (other instanceof VaMiniKs) {
          return mergeFrom((VaMiniKs)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      public Builder mergeFrom(VaMiniKs other) {
        // Merging the default instance changes nothing.
        if (other == VaMiniKs.getDefaultInstance()) return this;
        if (miniKsBuilder_ == null) {
          // Appends other's elements. An empty local list just adopts other's unmodifiable list
          // with bit 0x1 cleared, so the copy waits until the next change.
          if (!other.miniKs_.isEmpty()) {
            if (miniKs_.isEmpty()) {
              miniKs_ = other.miniKs_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureMiniKsIsMutable();
              miniKs_.addAll(other.miniKs_);
            }
            onChanged();
          }
        } else {
          if (!other.miniKs_.isEmpty()) {
            // An empty field builder is disposed and the builder returns to list mode with other's
            // list. alwaysUseFieldBuilders decides whether builder mode is entered again at once.
            if (miniKsBuilder_.isEmpty()) {
              miniKsBuilder_.dispose();
              miniKsBuilder_ = null;
              miniKs_ = other.miniKs_;
              bitField0_ = (bitField0_ & ~0x00000001);
              miniKsBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders
                   ? getMiniKsFieldBuilder() : null;
            } else {
              miniKsBuilder_.addAllMessages(other.miniKs_);
            }
          }
        }
        // Unknown fields from other are merged in too.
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
        // A null registry is refused up front.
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
              // Tag 10 (field 1, wire type 2) is one VaMiniK, read with VaMiniK's parser and
              // appended in input order.
              case 10: {
                VaMiniK m =
                    input.readMessage(
                        VaMiniK.parser(),
                        extensionRegistry);
                if (miniKsBuilder_ == null) {
                  ensureMiniKsIsMutable();
                  miniKs_.add(m);
                } else {
                  miniKsBuilder_.addMessage(m);
                }
                break;
              } // case 10
              default: {
                // Unknown fields are kept. Only an end-group tag stops the loop.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Unwraps a wrapped IOException for the caller.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, so a parent builder is notified.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Bit 0x1 means miniKs_ is a private ArrayList this builder may change. When the bit is
       * clear, the list may be shared and must be copied first.
       */
      private int bitField0_;

      private List<VaMiniK> miniKs_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: the first change after a build or merge copies the list and sets bit 0x1.
       */
      private void ensureMiniKsIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          miniKs_ = new ArrayList<VaMiniK>(miniKs_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Per-element builder store. When created it takes over the list and miniKs_ becomes null.
       */
      private RepeatedFieldBuilder<
          VaMiniK, VaMiniK.Builder, VaMiniKOrBuilder> miniKsBuilder_;
      public List<VaMiniK> getMiniKsList() {
        if (miniKsBuilder_ == null) {
          // An unmodifiable view, so outside code cannot change the list without the copy-on-write
          // step.
          return java.util.Collections.unmodifiableList(miniKs_);
        } else {
          return miniKsBuilder_.getMessageList();
        }
      }
      public int getMiniKsCount() {
        if (miniKsBuilder_ == null) {
          return miniKs_.size();
        } else {
          return miniKsBuilder_.getCount();
        }
      }
      public VaMiniK getMiniKs(int index) {
        if (miniKsBuilder_ == null) {
          return miniKs_.get(index);
        } else {
          return miniKsBuilder_.getMessage(index);
        }
      }
      /**
       * Null is refused in list mode before the list is made private.
       */
      public Builder setMiniKs(
          int index, VaMiniK value) {
        if (miniKsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMiniKsIsMutable();
          miniKs_.set(index, value);
          onChanged();
        } else {
          miniKsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * builderForValue is built immediately, so later edits to it are not seen here.
       */
      public Builder setMiniKs(
          int index, VaMiniK.Builder builderForValue) {
        if (miniKsBuilder_ == null) {
          ensureMiniKsIsMutable();
          miniKs_.set(index, builderForValue.build());
          onChanged();
        } else {
          miniKsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Rejects a null element in list mode, then appends after the list is made private.
       */
      public Builder addMiniKs(VaMiniK value) {
        if (miniKsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMiniKsIsMutable();
          miniKs_.add(value);
          onChanged();
        } else {
          miniKsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * An index equal to the size appends. A larger one throws from the list.
       */
      public Builder addMiniKs(
          int index, VaMiniK value) {
        if (miniKsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMiniKsIsMutable();
          miniKs_.add(index, value);
          onChanged();
        } else {
          miniKsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * Appends a snapshot built from the given builder.
       */
      public Builder addMiniKs(
          VaMiniK.Builder builderForValue) {
        if (miniKsBuilder_ == null) {
          ensureMiniKsIsMutable();
          miniKs_.add(builderForValue.build());
          onChanged();
        } else {
          miniKsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * Inserts a snapshot built from the given builder at index.
       */
      public Builder addMiniKs(
          int index, VaMiniK.Builder builderForValue) {
        if (miniKsBuilder_ == null) {
          ensureMiniKsIsMutable();
          miniKs_.add(index, builderForValue.build());
          onChanged();
        } else {
          miniKsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * The library helper adds the elements one by one and throws NullPointerException for a null
       * element.
       */
      public Builder addAllMiniKs(
          Iterable<? extends VaMiniK> values) {
        if (miniKsBuilder_ == null) {
          ensureMiniKsIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, miniKs_);
          onChanged();
        } else {
          miniKsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * List mode swaps in the empty list instead of clearing in place, since the old list may
       * belong to a built message.
       */
      public Builder clearMiniKs() {
        if (miniKsBuilder_ == null) {
          miniKs_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          miniKsBuilder_.clear();
        }
        return this;
      }
      /**
       * The list is made private before removal, so a built message keeps its elements.
       */
      public Builder removeMiniKs(int index) {
        if (miniKsBuilder_ == null) {
          ensureMiniKsIsMutable();
          miniKs_.remove(index);
          onChanged();
        } else {
          miniKsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Switches to builder mode if needed and returns an editable builder for the element at
       * index.
       */
      public VaMiniK.Builder getMiniKsBuilder(
          int index) {
        return getMiniKsFieldBuilder().getBuilder(index);
      }
      /**
       * Returns a message in list mode, or a builder where one exists in builder mode.
       */
      public VaMiniKOrBuilder getMiniKsOrBuilder(
          int index) {
        if (miniKsBuilder_ == null) {
          return miniKs_.get(index);
        } else {
          return miniKsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * Builder mode returns the field builder's view. List mode returns an unmodifiable view of
       * the messages.
       */
      public List<? extends VaMiniKOrBuilder>
           getMiniKsOrBuilderList() {
        if (miniKsBuilder_ != null) {
          return miniKsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(miniKs_);
        }
      }
      /**
       * Appends a default VaMiniK and returns its builder, switching to builder mode.
       */
      public VaMiniK.Builder addMiniKsBuilder() {
        return getMiniKsFieldBuilder().addBuilder(
            VaMiniK.getDefaultInstance());
      }
      /**
       * Inserts a default VaMiniK at index and returns its builder.
       */
      public VaMiniK.Builder addMiniKsBuilder(
          int index) {
        return getMiniKsFieldBuilder().addBuilder(
            index, VaMiniK.getDefaultInstance());
      }
      /**
       * Converts the whole field to builder form and returns the element builders.
       */
      public List<VaMiniK.Builder>
           getMiniKsBuilderList() {
        return getMiniKsFieldBuilder().getBuilderList();
      }
      /**
       * Hands miniKs_ to a new RepeatedFieldBuilder, telling it through bit 0x1 whether it owns
       * the list, then nulls miniKs_ so only the field builder holds the elements.
       */
      private RepeatedFieldBuilder<
          VaMiniK, VaMiniK.Builder, VaMiniKOrBuilder>
          getMiniKsFieldBuilder() {
        if (miniKsBuilder_ == null) {
          miniKsBuilder_ = new RepeatedFieldBuilder<
              VaMiniK, VaMiniK.Builder, VaMiniKOrBuilder>(
                  miniKs_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          miniKs_ = null;
        }
        return miniKsBuilder_;
      }
    }
    /**
     * Shared empty VaMiniKs, compared by reference in mergeFrom.
     */
    private static final VaMiniKs DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new VaMiniKs();
    }
    public static VaMiniKs getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    private static final Parser<VaMiniKs>
        PARSER = new AbstractParser<VaMiniKs>() {
      @Override
      public VaMiniKs parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };
    public static Parser<VaMiniKs> parser() {
      return PARSER;
    }
    @Override
    public Parser<VaMiniKs> getParserForType() {
      return PARSER;
    }
    @Override
    public VaMiniKs getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }
  /**
   * Read view of VaMiniK: three singular strings and a repeated prices list with per-index String
   * and ByteString access.
   */
  public interface VaMiniKOrBuilder extends
      MessageOrBuilder {
    String getAssetId();
    ByteString
        getAssetIdBytes();
    String getDate();
    ByteString
        getDateBytes();
    String getTime();
    ByteString
        getTimeBytes();
    List<String> getPricesList();
    int getPricesCount();
    String getPrices(int index);
    ByteString
        getPricesBytes(int index);
  }
  /**
   * Message with assetId, date and time strings and an ordered list of price strings. Singular
   * strings use the same lazy String/ByteString storage as VaMinute.
   */
  public  static final class VaMiniK extends
      GeneratedMessage implements
      VaMiniKOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4, 29, 3,
        "",
        VaMiniK.class.getName());
    }
    private VaMiniK(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * The default instance starts with empty strings and the library's empty string list.
     */
    private VaMiniK() {
      assetId_ = "";
      date_ = "";
      time_ = "";
      prices_ = LazyStringArrayList.emptyList();
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return VaKlineContents.internal_static_VaMiniK_descriptor;
    }
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return VaKlineContents.internal_static_VaMiniK_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VaMiniK.class, Builder.class);
    }
    /**
     * Field 1, stored as a String or a ByteString.
     */
    public static final int ASSETID_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private volatile Object assetId_ = "";
    /**
     * Decodes a ByteString-held assetId once and caches the String.
     */
    @Override
    public String getAssetId() {
      Object ref = assetId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        assetId_ = s;
        return s;
      }
    }
    /**
     * Caches and returns the UTF-8 bytes of assetId.
     */
    @Override
    public ByteString
        getAssetIdBytes() {
      Object ref = assetId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        assetId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Field 2, stored like assetId.
     */
    public static final int DATE_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object date_ = "";
    /**
     * Decodes date_ once and caches the String.
     */
    @Override
    public String getDate() {
      Object ref = date_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        date_ = s;
        return s;
      }
    }
    /**
     * Caches and returns the UTF-8 bytes of date.
     */
    @Override
    public ByteString
        getDateBytes() {
      Object ref = date_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        date_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Field 3, stored like assetId.
     */
    public static final int TIME_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private volatile Object time_ = "";
    /**
     * Decodes time_ once and caches the String.
     */
    @Override
    public String getTime() {
      Object ref = time_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        time_ = s;
        return s;
      }
    }
    /**
     * Caches and returns the UTF-8 bytes of time.
     */
    @Override
    public ByteString
        getTimeBytes() {
      Object ref = time_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        time_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * A LazyStringArrayList, which stores each element as a String or a ByteString and converts on
     * access. In a built message it has been frozen with makeImmutable.
     */
    public static final int PRICES_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private LazyStringArrayList prices_ =
        LazyStringArrayList.emptyList();
    @Override
    public ProtocolStringList
        getPricesList() {
      // Returns the list itself as a ProtocolStringList. In a built message it cannot be changed.
      return prices_;
    }
    @Override
    public int getPricesCount() {
      return prices_.size();
    }
    @Override
    public String getPrices(int index) {
      return prices_.get(index);
    }
    @Override
    public ByteString
        getPricesBytes(int index) {
      // Gives an element's UTF-8 bytes without going through a String when it is already stored as
      // bytes.
      return prices_.getByteString(index);
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // The first call stores 1 and later calls return true from the cache.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      memoizedIsInitialized = 1;
      return true;
    }
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Singular strings are written only when non-empty, in field order.
      if (!GeneratedMessage.isStringEmpty(assetId_)) {
        GeneratedMessage.writeString(output, 1, assetId_);
      }
      if (!GeneratedMessage.isStringEmpty(date_)) {
        GeneratedMessage.writeString(output, 2, date_);
      }
      if (!GeneratedMessage.isStringEmpty(time_)) {
        GeneratedMessage.writeString(output, 3, time_);
      }
      // Each price is written as its own field 4 record, empty strings included, because list
      // elements are kept by position. getRaw passes the stored form through without conversion.
      for (int i = 0; i < prices_.size(); i++) {
        GeneratedMessage.writeString(output, 4, prices_.getRaw(i));
      }
      getUnknownFields().writeTo(output);
    }
    @Override
    public int getSerializedSize() {
      // Cached with -1 meaning not computed. It must follow the same rules as writeTo.
      int size = memoizedSize;
      if (size != -1) return size;
      size = 0;
      if (!GeneratedMessage.isStringEmpty(assetId_)) {
        size += GeneratedMessage.computeStringSize(1, assetId_);
      }
      if (!GeneratedMessage.isStringEmpty(date_)) {
        size += GeneratedMessage.computeStringSize(2, date_);
      }
      if (!GeneratedMessage.isStringEmpty(time_)) {
        size += GeneratedMessage.computeStringSize(3, time_);
      }
      {
        // Sums the length prefix plus the bytes of each price, without tags.
        int dataSize = 0;
        for (int i = 0; i < prices_.size(); i++) {
          dataSize += computeStringSizeNoTag(prices_.getRaw(i));
        }
        size += dataSize;
        // Adds one tag byte per element, since field 4 with wire type 2 gives tag 34, which fits
        // in one byte. Example: prices "1.5" and "2" give (1+3) + (1+1) = 6 data bytes plus 2 tag
        // bytes, 8 in all.
        size += 1 * getPricesList().size();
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
      // Any argument that is not a VaMiniK goes to the library's generic comparison.
      if (!(obj instanceof VaMiniK)) {
        return super.equals(obj);
      }
      VaMiniK other = (VaMiniK) obj;
      if (!getAssetId()
          .equals(other.getAssetId())) return false;
      if (!getDate()
          .equals(other.getDate())) return false;
      if (!getTime()
          .equals(other.getTime())) return false;
      // The price lists are compared by content and order.
      if (!getPricesList()
          .equals(other.getPricesList())) return false;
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
      // The three singular strings are mixed in whether or not they are empty.
      hash = (37 * hash) + ASSETID_FIELD_NUMBER;
      hash = (53 * hash) + getAssetId().hashCode();
      hash = (37 * hash) + DATE_FIELD_NUMBER;
      hash = (53 * hash) + getDate().hashCode();
      hash = (37 * hash) + TIME_FIELD_NUMBER;
      hash = (53 * hash) + getTime().hashCode();
      // Prices are mixed in only when present, so an empty list hashes like an absent one.
      if (getPricesCount() > 0) {
        hash = (37 * hash) + PRICES_FIELD_NUMBER;
        hash = (53 * hash) + getPricesList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }
    public static VaMiniK parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Every parseFrom overload delegates to PARSER. Invalid UTF-8 in any string throws
      // InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static VaMiniK parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaMiniK parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaMiniK parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaMiniK parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VaMiniK parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VaMiniK parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaMiniK parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static VaMiniK parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      // Reads one length-prefixed VaMiniK and returns null at the end of the stream.
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static VaMiniK parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static VaMiniK parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static VaMiniK parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from an empty builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VaMiniK prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // A non-default message is merged into a fresh builder, which adopts its frozen price list
      // until the first change.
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
     * Builder for VaMiniK. Bits 0x1, 0x2 and 0x4 mark assetId, date and time, and 0x8 marks
     * prices.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        VaMiniKOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return VaKlineContents.internal_static_VaMiniK_descriptor;
      }
      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return VaKlineContents.internal_static_VaMiniK_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VaMiniK.class, Builder.class);
      }
      private Builder() {
      }
      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);
      }
      @Override
      public Builder clear() {
        // super.clear resets unknown fields. Then every bit and every field returns to empty.
        super.clear();
        bitField0_ = 0;
        assetId_ = "";
        date_ = "";
        time_ = "";
        prices_ = LazyStringArrayList.emptyList();
        return this;
      }
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return VaKlineContents.internal_static_VaMiniK_descriptor;
      }
      @Override
      public VaMiniK getDefaultInstanceForType() {
        return VaMiniK.getDefaultInstance();
      }
      @Override
      public VaMiniK build() {
        // Matches buildPartial, since isInitialized returns true unconditionally.
        VaMiniK result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      @Override
      public VaMiniK buildPartial() {
        // With no bits set, the message keeps its empty strings and empty list.
        VaMiniK result = new VaMiniK(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartial0(VaMiniK result) {
        // Singular strings are copied in whichever form the builder holds.
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.assetId_ = assetId_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.date_ = date_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.time_ = time_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          // The builder's list is frozen and then shared with the message. The builder's next
          // change copies it through ensurePricesIsMutable, so the message does not change
          // afterwards.
          prices_.makeImmutable();
          result.prices_ = prices_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        // A same-type message takes the typed merge. Anything else goes through reflection.
        if (other instanceof VaMiniK) {
          return mergeFrom((VaMiniK)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      public Builder mergeFrom(VaMiniK other) {
        // Merging the default instance changes nothing.
        if (other == VaMiniK.getDefaultInstance()) return this;
        // Only non-empty singular strings from other overwrite this builder's values.
        if (!other.getAssetId().isEmpty()) {
          assetId_ = other.assetId_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (!other.getDate().isEmpty()) {
          date_ = other.date_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (!other.getTime().isEmpty()) {
          time_ = other.time_;
          bitField0_ |= 0x00000004;
          onChanged();
        }
        // An empty local list adopts other's frozen list and sets bit 0x8. Otherwise other's
        // prices are appended after a copy if needed. Example: ["1"] merged with ["2","3"] gives
        // ["1","2","3"].
        if (!other.prices_.isEmpty()) {
          if (prices_.isEmpty()) {
            prices_ = other.prices_;
            bitField0_ |= 0x00000008;
          } else {
            ensurePricesIsMutable();
            prices_.addAll(other.prices_);
          }
          onChanged();
        }
        // Unknown fields from other are merged too.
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
        // A null registry is refused up front.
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
              // Tags 10, 18 and 26 are fields 1 to 3 with wire type 2. A repeated singular field
              // keeps its last value.
              case 10: {
                assetId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                date_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 26: {
                time_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              // Tag 34 (field 4, wire type 2) appends one price per record, so input order becomes
              // list order.
              case 34: {
                String s = input.readStringRequireUtf8();
                ensurePricesIsMutable();
                prices_.add(s);
                break;
              } // case 34
              default: {
                // Unknown fields are kept. Only an end-group tag ends the loop.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Unwraps a wrapped IOException for the caller.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, so a parent builder is notified.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Unlike the list-based builders, whether prices_ may be changed is tracked by the list's
       * own isModifiable state, not by a bit. Bit 0x8 means only that prices are set.
       */
      private int bitField0_;

      /**
       * Builder copy of assetId, bit 0x1, not volatile.
       */
      private Object assetId_ = "";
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
      public ByteString
          getAssetIdBytes() {
        Object ref = assetId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          assetId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null, then stores the String and sets bit 0x1.
       */
      public Builder setAssetId(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        assetId_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * Resets assetId to empty and clears bit 0x1, so the message keeps its own default.
       */
      public Builder clearAssetId() {
        assetId_ = getDefaultInstance().getAssetId();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * Stores the given bytes only after the UTF-8 check passes.
       */
      public Builder setAssetIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        assetId_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Builder copy of date, bit 0x2.
       */
      private Object date_ = "";
      public String getDate() {
        Object ref = date_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          date_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getDateBytes() {
        Object ref = date_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          date_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null, then stores the String and sets bit 0x2.
       */
      public Builder setDate(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        date_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * Resets date to empty and clears bit 0x2.
       */
      public Builder clearDate() {
        date_ = getDefaultInstance().getDate();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * Stores the given bytes for date only after the UTF-8 check passes.
       */
      public Builder setDateBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        date_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Builder copy of time, bit 0x4.
       */
      private Object time_ = "";
      public String getTime() {
        Object ref = time_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          time_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTimeBytes() {
        Object ref = time_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          time_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null, then stores the String and sets bit 0x4.
       */
      public Builder setTime(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        time_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * Resets time to empty and clears bit 0x4.
       */
      public Builder clearTime() {
        time_ = getDefaultInstance().getTime();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }
      /**
       * Stores the given bytes for time only after the UTF-8 check passes.
       */
      public Builder setTimeBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        time_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * Starts as the library's shared empty list, which cannot be changed, so the first add
       * copies it.
       */
      private LazyStringArrayList prices_ =
          LazyStringArrayList.emptyList();
      /**
       * Copies the list when it is frozen or shared, and sets bit 0x8 whether or not a copy was
       * made, so any change marks prices for the next build.
       */
      private void ensurePricesIsMutable() {
        if (!prices_.isModifiable()) {
          prices_ = new LazyStringArrayList(prices_);
        }
        bitField0_ |= 0x00000008;
      }
      public ProtocolStringList
          getPricesList() {
        // Freezes the current list before returning it, so callers get a list they cannot change.
        // The next add then copies it.
        prices_.makeImmutable();
        return prices_;
      }
      public int getPricesCount() {
        return prices_.size();
      }
      public String getPrices(int index) {
        return prices_.get(index);
      }
      public ByteString
          getPricesBytes(int index) {
        return prices_.getByteString(index);
      }
      public Builder setPrices(
          int index, String value) {
        // Null is refused before the list is made modifiable.
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePricesIsMutable();
        prices_.set(index, value);
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      public Builder addPrices(
          String value) {
        // Null is refused, then the value is appended to a modifiable list.
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePricesIsMutable();
        prices_.add(value);
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      public Builder addAllPrices(
          Iterable<String> values) {
        // Sets bit 0x8 even for an empty iterable. The library helper throws NullPointerException
        // on a null element.
        ensurePricesIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, prices_);
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      public Builder clearPrices() {
        // Swaps in the shared empty list instead of clearing in place, since the old list may
        // belong to a built message.
        prices_ =
          LazyStringArrayList.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      public Builder addPricesBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The bytes must be valid UTF-8 before they are appended as a ByteString element.
        checkByteStringIsUtf8(value);
        ensurePricesIsMutable();
        prices_.add(value);
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
    }
    /**
     * Shared empty VaMiniK, compared by reference in mergeFrom.
     */
    private static final VaMiniK DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new VaMiniK();
    }
    public static VaMiniK getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    private static final Parser<VaMiniK>
        PARSER = new AbstractParser<VaMiniK>() {
      @Override
      public VaMiniK parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Nothing is required, so the partial build is returned as the result.
        return builder.buildPartial();
      }
    };
    public static Parser<VaMiniK> parser() {
      return PARSER;
    }
    @Override
    public Parser<VaMiniK> getParserForType() {
      return PARSER;
    }
    @Override
    public VaMiniK getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }
  /**
   * Public accessors for the descriptors and accessor tables bound in the static block below. They
   * return the fields as stored.
   */
  public static Descriptors.Descriptor
      getVaMinuteDescriptor() {
    return internal_static_VaMinute_descriptor;
  }
  public static GeneratedMessage.FieldAccessorTable
      getVaMinuteFieldAccessorTable() {
    return internal_static_VaMinute_fieldAccessorTable;
  }
  public static Descriptors.Descriptor
      getVaMinutesDescriptor() {
    return internal_static_VaMinutes_descriptor;
  }
  public static GeneratedMessage.FieldAccessorTable
      getVaMinutesFieldAccessorTable() {
    return internal_static_VaMinutes_fieldAccessorTable;
  }
  public static Descriptors.Descriptor
      getVaAssetMinutesDescriptor() {
    return internal_static_VaAssetMinutes_descriptor;
  }
  public static GeneratedMessage.FieldAccessorTable
      getVaAssetMinutesFieldAccessorTable() {
    return internal_static_VaAssetMinutes_fieldAccessorTable;
  }
  /**
   * Descriptor of the assetMinutes map entry type, taken from VaAssetMinutes' nested types.
   */
  public static Descriptors.Descriptor
      getAssetMinutesEntryDescriptor() {
    return internal_static_VaAssetMinutes_AssetMinutesEntry_descriptor;
  }
  public static Descriptors.Descriptor
      getVaMiniKDescriptor() {
    return internal_static_VaMiniK_descriptor;
  }
  public static GeneratedMessage.FieldAccessorTable
      getVaMiniKFieldAccessorTable() {
    return internal_static_VaMiniK_fieldAccessorTable;
  }
  public static Descriptors.Descriptor
      getVaMiniKsDescriptor() {
    return internal_static_VaMiniKs_descriptor;
  }
  public static GeneratedMessage.FieldAccessorTable
      getVaMiniKsFieldAccessorTable() {
    return internal_static_VaMiniKs_fieldAccessorTable;
  }
  /**
   * Returns the file descriptor built in the first static block.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  static {
    // Message descriptors are taken from the file descriptor by position: 0 is VaMinute, 1
    // VaMinutes, 2 VaAssetMinutes, 3 VaMiniK and 4 VaMiniKs. These positions follow the order of
    // messages in the descriptor data, and a mismatch would bind a class to the wrong type.
    internal_static_VaMinute_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are turned into accessor method names such as getAssetId and setAssetId and must
    // follow the descriptor's field order. A name with no matching method fails when
    // ensureFieldAccessorsInitialized first runs.
    internal_static_VaMinute_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_VaMinute_descriptor,
        new String[] { "AssetId", "Open", "High", "Low", "Close", "PrevClose", "Volume", "Ts", "Change", "ChangePct", "Turnover", });
    internal_static_VaMinutes_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_VaMinutes_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_VaMinutes_descriptor,
        new String[] { "Minutes", });
    internal_static_VaAssetMinutes_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_VaAssetMinutes_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_VaAssetMinutes_descriptor,
        new String[] { "AssetMinutes", });
    // The entry type is nested, so it is taken from VaAssetMinutes' nested types instead of the
    // file's top-level list.
    internal_static_VaAssetMinutes_AssetMinutesEntry_descriptor =
      internal_static_VaAssetMinutes_descriptor.getNestedTypes().get(0);
    // Key and Value name the entry's two fields for reflective access.
    internal_static_VaAssetMinutes_AssetMinutesEntry_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_VaAssetMinutes_AssetMinutesEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_VaMiniK_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_VaMiniK_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_VaMiniK_descriptor,
        new String[] { "AssetId", "Date", "Time", "Prices", });
    internal_static_VaMiniKs_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_VaMiniKs_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_VaMiniKs_descriptor,
        new String[] { "MiniKs", });
    // Finalises feature resolution on the whole file descriptor, after every descriptor and table
    // has been bound.
    descriptor.resolveAllFeaturesImmutable();
  }
}
