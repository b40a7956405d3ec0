package com.elmeto.nettylib.business.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.AnyProto;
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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * VaPushPacket - 行情推送网关公共报文及枚举集中定义文件
 */
public final class VaPushPacket {
  
  private static Descriptors.FileDescriptor descriptor;
  
  private static final Descriptors.Descriptor internal_static_VaBaseHeader_descriptor;
  
  private static final GeneratedMessage.FieldAccessorTable internal_static_VaBaseHeader_fieldAccessorTable;
  
  private static final Descriptors.Descriptor internal_static_VaReqPacket_descriptor;
  
  private static final GeneratedMessage.FieldAccessorTable internal_static_VaReqPacket_fieldAccessorTable;
  
  private static final Descriptors.Descriptor internal_static_VaResPacket_descriptor;
  
  private static final GeneratedMessage.FieldAccessorTable internal_static_VaResPacket_fieldAccessorTable;
  
  private static final Descriptors.Descriptor internal_static_VaExpRemind_descriptor;
  
  private static final GeneratedMessage.FieldAccessorTable internal_static_VaExpRemind_fieldAccessorTable;
  
  private VaPushPacket() {}
  
  static  {
    RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 5, "", VaPushPacket.class
        .getName()); 
    String[] descriptorData = { "\n\u0012VaPushPacket.proto\u001a\u0019google/protobuf/any.proto\"l\n\fVaBaseHeader\u0012\r\n\u0005appId\u0018\u0001 \u0001(\t\u0012\r\n\u0005reqTs\u0018\u0002 \u0001(\u0003\u0012\u001a\n\u0006action\u0018\u0003 \u0001(\u000e2\n.VaEAction\u0012\u0011\n\tauthToken\u0018\u0004 \u0001(\t\u0012\u000f\n\u0007version\u0018\u0005 \u0001(\t\"P\n\u000bVaReqPacket\u0012\u001d\n\u0006header\u0018\u0001 \u0001(\u000b2\r.VaBaseHeader\u0012\"\n\u0004data\u0018\u0002 \u0001(\u000b2\u0014.google.protobuf.Any\"\u008a\u0001\n\u000bVaResPacket\u0012\u001d\n\u0006header\u0018\u0001 \u0001(\u000b2\r.VaBaseHeader\u0012\u001d\n\bfuncCode\u0018\u0002 \u0001(\u000e2\u000b.VaFuncCode\u0012\"\n\u0004data\u0018\u0003 \u0001(\u000b2\u0014.google.protobuf.Any\u0012\f\n\u0004code\u0018\u0004 \u0001(\u0005\u0012\u000b\n\u0003msg\u0018\u0005 \u0001(\t\"L\n\u000bVaExpRemind\u0012\f\n\u0004type\u0018\u0001 \u0001(\u0005\u0012\u000f\n\u0007msgHans\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007msgHant\u0018\u0003 \u0001(\t\u0012\r\n\u0005msgEn\u0018\u0004 \u0001(\t*]\n\tVaEAction\u0012\r\n\tNULL_CODE\u0010\0\u0012\u000f\n\u000bHANDSHAKING\u0010\u0001\u0012\u000f\n\u000bCLIENT_PING\u0010\u0002\u0012\r\n\tSUBSCRIBE\u0010\u0003\u0012\u0010\n\fUN_SUBSCRIBE\u0010\u0004*\u00f0\u0002\n\nVaFuncCode\u0012\u000e\n\nEMPTY_CODE\u0010\0\u0012\u0016\n\u0011OPTIONS_QUOTATION\u0010\u00d9\u0004\u0012\u0010\n\u000bRTQUOTATION\u0010\u00da\u0004\u0012\u0011\n\fTRADE_TICKER\u0010\u00db\u0004\u0012\f\n\u0007ASKBID1\u0010\u00dc\u0004\u0012\f\n\u0007ASKBID5\u0010\u00dd\u0004\u0012\r\n\bASKBID10\u0010\u00de\u0004\u0012\r\n\bASKBID20\u0010\u00df\u0004\u0012\r\n\bASKBID40\u0010\u00e0\u0004\u0012\u0010\n\u000bTIMESHARING\u0010\u00e1\u0004\u0012\u000b\n\u0006MKTIDX\u0010\u00e6\u0004\u0012\f\n\u0007MINUTE1\u0010\u00f6\u0004\u0012\f\n\u0007MINUTE3\u0010\u00f7\u0004\u0012\r\n\bMINUTE15\u0010\u00f8\u0004\u0012\r\n\bMINUTE30\u0010\u00f9\u0004\u0012\r\n\bMINUTE60\u0010\u00fa\u0004\u0012\n\n\u0005MINIK\u0010\u00fc\u0004\u0012\u0015\n\u0010RANKING_TOTALVAL\u0010\u0080\u0005\u0012\u0013\n\u000eRANKING_CHG_UP\u0010\u0081\u0005\u0012\u0015\n\u0010RANKING_CHG_DOWN\u0010\u0082\u0005\u0012\u0015\n\u0010RANKING_TURNOVER\u0010\u0083\u0005B0\n com.yfyy.zero.mktquot.push.protoB\fVaPushPacketb\u0006proto3" };
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] { AnyProto
          .getDescriptor() });
    internal_static_VaBaseHeader_descriptor = getDescriptor().getMessageTypes().get(0);
    String[] internal_static_VaBaseHeader_fieldAccessorTable_names = { "AppId", "ReqTs", "Action", "AuthToken", "Version" };
    internal_static_VaBaseHeader_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_VaBaseHeader_descriptor, internal_static_VaBaseHeader_fieldAccessorTable_names);
    internal_static_VaReqPacket_descriptor = getDescriptor().getMessageTypes().get(1);
    String[] internal_static_VaReqPacket_fieldAccessorTable_names = { "Header", "Data" };
    internal_static_VaReqPacket_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_VaReqPacket_descriptor, internal_static_VaReqPacket_fieldAccessorTable_names);
    internal_static_VaResPacket_descriptor = getDescriptor().getMessageTypes().get(2);
    String[] internal_static_VaResPacket_fieldAccessorTable_names = { "Header", "FuncCode", "Data", "Code", "Msg" };
    internal_static_VaResPacket_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_VaResPacket_descriptor, internal_static_VaResPacket_fieldAccessorTable_names);
    internal_static_VaExpRemind_descriptor = getDescriptor().getMessageTypes().get(3);
    String[] internal_static_VaExpRemind_fieldAccessorTable_names = { "Type", "MsgHans", "MsgHant", "MsgEn" };
    internal_static_VaExpRemind_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_VaExpRemind_descriptor, internal_static_VaExpRemind_fieldAccessorTable_names);
    descriptor.resolveAllFeaturesImmutable();
    AnyProto.getDescriptor();
  }
  
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
  
  public static void registerAllExtensions(ExtensionRegistry registry) { registerAllExtensions((ExtensionRegistryLite)registry); }
  
  public static enum VaEAction implements ProtocolMessageEnum {
    NULL_CODE(0),
    HANDSHAKING(1),
    CLIENT_PING(2),
    SUBSCRIBE(3),
    UN_SUBSCRIBE(4),
    UNRECOGNIZED(-1);
    
    public static final int NULL_CODE_VALUE = 0;
    
    public static final int HANDSHAKING_VALUE = 1;
    
    public static final int CLIENT_PING_VALUE = 2;
    
    public static final int SUBSCRIBE_VALUE = 3;
    
    public static final int UN_SUBSCRIBE_VALUE = 4;
    
    static  {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 5, "", VaEAction.class
          .getName());
    }
    
    private static final Internal.EnumLiteMap<VaEAction> internalValueMap = new Internal.EnumLiteMap<VaEAction>()
        {
          public VaPushPacket.VaEAction findValueByNumber(int number) {
            return VaPushPacket.VaEAction.forNumber(number);
          }
        };
    
    public final int getNumber() {
      if (this == UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
      return this.value;
    }
    
    @Deprecated
    public static VaEAction valueOf(int value) { return forNumber(value); }
    
    public static VaEAction forNumber(int value) {
      switch (value) {
        case 0:
          return NULL_CODE;
        case 1:
          return HANDSHAKING;
        case 2:
          return CLIENT_PING;
        case 3:
          return SUBSCRIBE;
        case 4:
          return UN_SUBSCRIBE;
      } 
      return null;
    }
    
    public static Internal.EnumLiteMap<VaEAction> internalGetValueMap() { return internalValueMap; }
    
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
      if (this == UNRECOGNIZED)
        throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value."); 
      return getDescriptor().getValues().get(ordinal());
    }
    
    public final Descriptors.EnumDescriptor getDescriptorForType() { return getDescriptor(); }
    
    public static final Descriptors.EnumDescriptor getDescriptor() { return VaPushPacket.getDescriptor().getEnumTypes().get(0); }
    
    private static final VaEAction[] VALUES = values();
    
    private final int value;
    
    VaEAction(int value) { this.value = value; }
    
    public static VaEAction valueOf(Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor())
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type."); 
      if (desc.getIndex() == -1)
        return UNRECOGNIZED; 
      return VALUES[desc.getIndex()];
    }
  }
  
  public static Descriptors.Descriptor getBaseHeaderDescriptor() { return internal_static_VaBaseHeader_descriptor; }
  
  public static GeneratedMessage.FieldAccessorTable getBaseHeaderFieldAccessorTable() { return internal_static_VaBaseHeader_fieldAccessorTable; }
  
  public static enum VaFuncCode implements ProtocolMessageEnum {
    EMPTY_CODE(0),
    OPTIONS_QUOTATION(601),
    RTQUOTATION(602),
    TRADE_TICKER(603),
    ASKBID1(604),
    ASKBID5(605),
    ASKBID10(606),
    ASKBID20(607),
    ASKBID40(608),
    TIMESHARING(609),
    MKTIDX(614),
    MINUTE1(630),
    MINUTE3(631),
    MINUTE15(632),
    MINUTE30(633),
    MINUTE60(634),
    MINIK(636),
    RANKING_TOTALVAL(640),
    RANKING_CHG_UP(641),
    RANKING_CHG_DOWN(642),
    RANKING_TURNOVER(643),
    UNRECOGNIZED(-1);
    
    public static final int EMPTY_CODE_VALUE = 0;
    
    public static final int OPTIONS_QUOTATION_VALUE = 601;
    
    public static final int RTQUOTATION_VALUE = 602;
    
    public static final int TRADE_TICKER_VALUE = 603;
    
    public static final int ASKBID1_VALUE = 604;
    
    public static final int ASKBID5_VALUE = 605;
    
    public static final int ASKBID10_VALUE = 606;
    
    public static final int ASKBID20_VALUE = 607;
    
    public static final int ASKBID40_VALUE = 608;
    
    public static final int TIMESHARING_VALUE = 609;
    
    public static final int MKTIDX_VALUE = 614;
    
    public static final int MINUTE1_VALUE = 630;
    
    public static final int MINUTE3_VALUE = 631;
    
    public static final int MINUTE15_VALUE = 632;
    
    public static final int MINUTE30_VALUE = 633;
    
    public static final int MINUTE60_VALUE = 634;
    
    public static final int MINIK_VALUE = 636;
    
    public static final int RANKING_TOTALVAL_VALUE = 640;
    
    public static final int RANKING_CHG_UP_VALUE = 641;
    
    public static final int RANKING_CHG_DOWN_VALUE = 642;
    
    public static final int RANKING_TURNOVER_VALUE = 643;
    
    static  {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 5, "", VaFuncCode.class
          .getName());
    }
    
    private static final Internal.EnumLiteMap<VaFuncCode> internalValueMap = new Internal.EnumLiteMap<VaFuncCode>()
        {
          public VaPushPacket.VaFuncCode findValueByNumber(int number) {
            return VaPushPacket.VaFuncCode.forNumber(number);
          }
        };
    
    public final int getNumber() {
      if (this == UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
      return this.value;
    }
    
    @Deprecated
    public static VaFuncCode valueOf(int value) { return forNumber(value); }
    
    public static VaFuncCode forNumber(int value) {
      switch (value) {
        case 0:
          return EMPTY_CODE;
        case 601:
          return OPTIONS_QUOTATION;
        case 602:
          return RTQUOTATION;
        case 603:
          return TRADE_TICKER;
        case 604:
          return ASKBID1;
        case 605:
          return ASKBID5;
        case 606:
          return ASKBID10;
        case 607:
          return ASKBID20;
        case 608:
          return ASKBID40;
        case 609:
          return TIMESHARING;
        case 614:
          return MKTIDX;
        case 630:
          return MINUTE1;
        case 631:
          return MINUTE3;
        case 632:
          return MINUTE15;
        case 633:
          return MINUTE30;
        case 634:
          return MINUTE60;
        case 636:
          return MINIK;
        case 640:
          return RANKING_TOTALVAL;
        case 641:
          return RANKING_CHG_UP;
        case 642:
          return RANKING_CHG_DOWN;
        case 643:
          return RANKING_TURNOVER;
      } 
      return null;
    }
    
    public static Internal.EnumLiteMap<VaFuncCode> internalGetValueMap() { return internalValueMap; }
    
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
      if (this == UNRECOGNIZED)
        throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value."); 
      return getDescriptor().getValues().get(ordinal());
    }
    
    public final Descriptors.EnumDescriptor getDescriptorForType() { return getDescriptor(); }
    
    public static final Descriptors.EnumDescriptor getDescriptor() { return VaPushPacket.getDescriptor().getEnumTypes().get(1); }
    
    private static final VaFuncCode[] VALUES = values();
    
    private final int value;
    
    VaFuncCode(int value) { this.value = value; }
    
    public static VaFuncCode valueOf(Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor())
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type."); 
      if (desc.getIndex() == -1)
        return UNRECOGNIZED; 
      return VALUES[desc.getIndex()];
    }
  }
  
  public static interface VaBaseHeaderOrBuilder extends MessageOrBuilder {
    String getAppId();
    
    ByteString getAppIdBytes();
    
    long getReqTs();
    
    int getActionValue();
    
    VaPushPacket.VaEAction getAction();
    
    String getAuthToken();
    
    ByteString getAuthTokenBytes();
    
    String getVersion();
    
    ByteString getVersionBytes();
  }
  
  public static final class VaBaseHeader extends GeneratedMessage implements VaBaseHeaderOrBuilder {
    private static final long serialVersionUID = 0L;
    
    public static final int APPID_FIELD_NUMBER = 1;
    
    private volatile Object appId_ = "";
    
    public static final int REQTS_FIELD_NUMBER = 2;
    
    private long reqTs_ = 0L;
    
    public static final int ACTION_FIELD_NUMBER = 3;
    
    private int action_ = 0;
    
    public static final int AUTHTOKEN_FIELD_NUMBER = 4;
    
    private volatile Object authToken_ = "";
    
    public static final int VERSION_FIELD_NUMBER = 5;
    
    private volatile Object version_ = "";
    
    private byte memoizedIsInitialized = -1;
    
    private VaBaseHeader(GeneratedMessage.Builder<?> builder) { super(builder); }
    
    private VaBaseHeader() {
      this.appId_ = "";
      this.action_ = 0;
      this.authToken_ = "";
      this.version_ = "";
    }
    
    public static final Descriptors.Descriptor getDescriptor() { return VaPushPacket.getBaseHeaderDescriptor(); }
    
    public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() { return VaPushPacket.getBaseHeaderFieldAccessorTable().ensureFieldAccessorsInitialized(VaBaseHeader.class, Builder.class); }
    
    public String getAppId() {
      Object ref = this.appId_;
      if (ref instanceof String)
        return (String)ref; 
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.appId_ = s;
      return s;
    }
    
    public ByteString getAppIdBytes() {
      Object ref = this.appId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.appId_ = b;
        return b;
      } 
      return (ByteString)ref;
    }
    
    public long getReqTs() { return this.reqTs_; }
    
    public int getActionValue() { return this.action_; }
    
    public VaPushPacket.VaEAction getAction() {
      VaPushPacket.VaEAction result = VaPushPacket.VaEAction.forNumber(this.action_);
      return (result == null) ? VaPushPacket.VaEAction.UNRECOGNIZED : result;
    }
    
    public String getAuthToken() {
      Object ref = this.authToken_;
      if (ref instanceof String)
        return (String)ref; 
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.authToken_ = s;
      return s;
    }
    
    public ByteString getAuthTokenBytes() {
      Object ref = this.authToken_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.authToken_ = b;
        return b;
      } 
      return (ByteString)ref;
    }
    
    public String getVersion() {
      Object ref = this.version_;
      if (ref instanceof String)
        return (String)ref; 
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.version_ = s;
      return s;
    }
    
    public ByteString getVersionBytes() {
      Object ref = this.version_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.version_ = b;
        return b;
      } 
      return (ByteString)ref;
    }
    
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true; 
      if (isInitialized == 0)
        return false; 
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!GeneratedMessage.isStringEmpty(this.appId_))
        GeneratedMessage.writeString(output, 1, this.appId_); 
      if (this.reqTs_ != 0L)
        output.writeInt64(2, this.reqTs_); 
      if (this.action_ != VaPushPacket.VaEAction.NULL_CODE.getNumber())
        output.writeEnum(3, this.action_); 
      if (!GeneratedMessage.isStringEmpty(this.authToken_))
        GeneratedMessage.writeString(output, 4, this.authToken_); 
      if (!GeneratedMessage.isStringEmpty(this.version_))
        GeneratedMessage.writeString(output, 5, this.version_); 
      getUnknownFields().writeTo(output);
    }
    
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size; 
      size = 0;
      if (!GeneratedMessage.isStringEmpty(this.appId_))
        size += GeneratedMessage.computeStringSize(1, this.appId_); 
      if (this.reqTs_ != 0L)
        size += CodedOutputStream.computeInt64Size(2, this.reqTs_); 
      if (this.action_ != VaPushPacket.VaEAction.NULL_CODE.getNumber())
        size += CodedOutputStream.computeEnumSize(3, this.action_); 
      if (!GeneratedMessage.isStringEmpty(this.authToken_))
        size += GeneratedMessage.computeStringSize(4, this.authToken_); 
      if (!GeneratedMessage.isStringEmpty(this.version_))
        size += GeneratedMessage.computeStringSize(5, this.version_); 
      size += getUnknownFields().getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
    
    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof VaBaseHeader))
        return super.equals(obj); 
      VaBaseHeader other = (VaBaseHeader)obj;
      if (!getAppId().equals(other.getAppId()))
        return false; 
      if (getReqTs() != other.getReqTs())
        return false; 
      if (this.action_ != other.action_)
        return false; 
      if (!getAuthToken().equals(other.getAuthToken()))
        return false; 
      if (!getVersion().equals(other.getVersion()))
        return false; 
      if (!getUnknownFields().equals(other.getUnknownFields()))
        return false; 
      return true;
    }
    
    public int hashCode() {
      if (this.memoizedHashCode != 0)
        return this.memoizedHashCode; 
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash + getAppId().hashCode();
      hash = 37 * hash + 2;
      hash = 53 * hash + Internal.hashLong(getReqTs());
      hash = 37 * hash + 3;
      hash = 53 * hash + this.action_;
      hash = 37 * hash + 4;
      hash = 53 * hash + getAuthToken().hashCode();
      hash = 37 * hash + 5;
      hash = 53 * hash + getVersion().hashCode();
      hash = 29 * hash + getUnknownFields().hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
    
    public static VaBaseHeader parseFrom(ByteBuffer data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
    
    public static VaBaseHeader parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
    
    public static VaBaseHeader parseFrom(ByteString data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
    
    public static VaBaseHeader parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
    
    public static VaBaseHeader parseFrom(byte[] data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
    
    public static VaBaseHeader parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
    
    public static VaBaseHeader parseFrom(InputStream input) throws IOException { return GeneratedMessage.parseWithIOException(PARSER, input); }
    
    public static VaBaseHeader parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry); }
    
    public static VaBaseHeader parseDelimitedFrom(InputStream input) throws IOException { return GeneratedMessage.parseDelimitedWithIOException(PARSER, input); }
    
    public static VaBaseHeader parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry); }
    
    public static VaBaseHeader parseFrom(CodedInputStream input) throws IOException { return GeneratedMessage.parseWithIOException(PARSER, input); }
    
    public static VaBaseHeader parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry); }
    
    public Builder newBuilderForType() { return newBuilder(); }
    
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    
    public static Builder newBuilder(VaBaseHeader prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    
    public Builder toBuilder() { return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this); }
    
    public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements VaPushPacket.VaBaseHeaderOrBuilder {
      private int bitField0_;
      
      private Object appId_;
      
      private long reqTs_;
      
      private int action_;
      
      private Object authToken_;
      
      private Object version_;
      
      public static final Descriptors.Descriptor getDescriptor() { return VaPushPacket.getBaseHeaderDescriptor(); }
      
      public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() { return VaPushPacket.getBaseHeaderFieldAccessorTable().ensureFieldAccessorsInitialized(VaBaseHeader.class, Builder.class); }
      
      private Builder() {
        this.appId_ = "";
        this.action_ = 0;
        this.authToken_ = "";
        this.version_ = "";
      }
      
      private Builder(AbstractMessage.BuilderParent parent) {
        super(parent);
        this.appId_ = "";
        this.action_ = 0;
        this.authToken_ = "";
        this.version_ = "";
      }
      
      public Builder clear() {
        super.clear();
        this.bitField0_ = 0;
        this.appId_ = "";
        this.reqTs_ = 0L;
        this.action_ = 0;
        this.authToken_ = "";
        this.version_ = "";
        return this;
      }
      
      public Descriptors.Descriptor getDescriptorForType() { return VaPushPacket.getBaseHeaderDescriptor(); }
      
      public VaPushPacket.VaBaseHeader getDefaultInstanceForType() { return VaPushPacket.VaBaseHeader.getDefaultInstance(); }
      
      public VaPushPacket.VaBaseHeader build() {
        VaPushPacket.VaBaseHeader result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result); 
        return result;
      }
      
      public VaPushPacket.VaBaseHeader buildPartial() {
        VaPushPacket.VaBaseHeader result = new VaPushPacket.VaBaseHeader(this);
        if (this.bitField0_ != 0)
          buildPartial0(result); 
        onBuilt();
        return result;
      }
      
      private void buildPartial0(VaPushPacket.VaBaseHeader result) {
        int from_bitField0_ = this.bitField0_;
        if ((from_bitField0_ & 0x1) != 0)
          VaPushPacket.VaBaseHeader.setRawAppId(result, this.appId_); 
        if ((from_bitField0_ & 0x2) != 0)
          VaPushPacket.VaBaseHeader.setRawReqTs(result, this.reqTs_); 
        if ((from_bitField0_ & 0x4) != 0)
          VaPushPacket.VaBaseHeader.setRawAction(result, this.action_); 
        if ((from_bitField0_ & 0x8) != 0)
          VaPushPacket.VaBaseHeader.setRawAuthToken(result, this.authToken_); 
        if ((from_bitField0_ & 0x10) != 0)
          VaPushPacket.VaBaseHeader.setRawVersion(result, this.version_); 
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof VaPushPacket.VaBaseHeader)
          return mergeFrom((VaPushPacket.VaBaseHeader)other); 
        super.mergeFrom(other);
        return this;
      }
      
      public Builder mergeFrom(VaPushPacket.VaBaseHeader other) {
        if (other == VaPushPacket.VaBaseHeader.getDefaultInstance())
          return this; 
        if (!other.getAppId().isEmpty()) {
          this.appId_ = VaPushPacket.VaBaseHeader.getRawAppId(other);
          this.bitField0_ |= 0x1;
          onChanged();
        } 
        if (other.getReqTs() != 0L)
          setReqTs(other.getReqTs()); 
        if (other.action_ != 0)
          setActionValue(other.getActionValue()); 
        if (!other.getAuthToken().isEmpty()) {
          this.authToken_ = VaPushPacket.VaBaseHeader.getRawAuthToken(other);
          this.bitField0_ |= 0x8;
          onChanged();
        } 
        if (!other.getVersion().isEmpty()) {
          this.version_ = VaPushPacket.VaBaseHeader.getRawVersion(other);
          this.bitField0_ |= 0x10;
          onChanged();
        } 
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }
      
      public final boolean isInitialized() { return true; }
      
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null)
          throw new NullPointerException(); 
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                this.appId_ = input.readStringRequireUtf8();
                this.bitField0_ |= 0x1;
                break;
              case 16:
                this.reqTs_ = input.readInt64();
                this.bitField0_ |= 0x2;
                break;
              case 24:
                this.action_ = input.readEnum();
                this.bitField0_ |= 0x4;
                break;
              case 34:
                this.authToken_ = input.readStringRequireUtf8();
                this.bitField0_ |= 0x8;
                break;
              case 42:
                this.version_ = input.readStringRequireUtf8();
                this.bitField0_ |= 0x10;
                break;
              default:
                if (!parseUnknownField(input, extensionRegistry, tag))
                  done = true; 
                break;
            } 
          } 
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } 
        return this;
      }
      
      public String getAppId() {
        Object ref = this.appId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.appId_ = s;
          return s;
        } 
        return (String)ref;
      }
      
      public ByteString getAppIdBytes() {
        Object ref = this.appId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.appId_ = b;
          return b;
        } 
        return (ByteString)ref;
      }
      
      public Builder setAppId(String value) {
        if (value == null)
          throw new NullPointerException(); 
        this.appId_ = value;
        this.bitField0_ |= 0x1;
        onChanged();
        return this;
      }
      
      public Builder clearAppId() {
        this.appId_ = VaPushPacket.VaBaseHeader.getDefaultInstance().getAppId();
        this.bitField0_ &= 0xFFFFFFFE;
        onChanged();
        return this;
      }
      
      public Builder setAppIdBytes(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        checkByteStringIsUtf8(value);
        this.appId_ = value;
        this.bitField0_ |= 0x1;
        onChanged();
        return this;
      }
      
      public long getReqTs() { return this.reqTs_; }
      
      public Builder setReqTs(long value) {
        this.reqTs_ = value;
        this.bitField0_ |= 0x2;
        onChanged();
        return this;
      }
      
      public Builder clearReqTs() {
        this.bitField0_ &= 0xFFFFFFFD;
        this.reqTs_ = 0L;
        onChanged();
        return this;
      }
      
      public int getActionValue() { return this.action_; }
      
      public Builder setActionValue(int value) {
        this.action_ = value;
        this.bitField0_ |= 0x4;
        onChanged();
        return this;
      }
      
      public VaPushPacket.VaEAction getAction() {
        VaPushPacket.VaEAction result = VaPushPacket.VaEAction.forNumber(this.action_);
        return (result == null) ? VaPushPacket.VaEAction.UNRECOGNIZED : result;
      }
      
      public Builder setAction(VaPushPacket.VaEAction value) {
        if (value == null)
          throw new NullPointerException(); 
        this.bitField0_ |= 0x4;
        this.action_ = value.getNumber();
        onChanged();
        return this;
      }
      
      public Builder clearAction() {
        this.bitField0_ &= 0xFFFFFFFB;
        this.action_ = 0;
        onChanged();
        return this;
      }
      
      public String getAuthToken() {
        Object ref = this.authToken_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.authToken_ = s;
          return s;
        } 
        return (String)ref;
      }
      
      public ByteString getAuthTokenBytes() {
        Object ref = this.authToken_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.authToken_ = b;
          return b;
        } 
        return (ByteString)ref;
      }
      
      public Builder setAuthToken(String value) {
        if (value == null)
          throw new NullPointerException(); 
        this.authToken_ = value;
        this.bitField0_ |= 0x8;
        onChanged();
        return this;
      }
      
      public Builder clearAuthToken() {
        this.authToken_ = VaPushPacket.VaBaseHeader.getDefaultInstance().getAuthToken();
        this.bitField0_ &= 0xFFFFFFF7;
        onChanged();
        return this;
      }
      
      public Builder setAuthTokenBytes(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        checkByteStringIsUtf8(value);
        this.authToken_ = value;
        this.bitField0_ |= 0x8;
        onChanged();
        return this;
      }
      
      public String getVersion() {
        Object ref = this.version_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.version_ = s;
          return s;
        } 
        return (String)ref;
      }
      
      public ByteString getVersionBytes() {
        Object ref = this.version_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.version_ = b;
          return b;
        } 
        return (ByteString)ref;
      }
      
      public Builder setVersion(String value) {
        if (value == null)
          throw new NullPointerException(); 
        this.version_ = value;
        this.bitField0_ |= 0x10;
        onChanged();
        return this;
      }
      
      public Builder clearVersion() {
        this.version_ = VaPushPacket.VaBaseHeader.getDefaultInstance().getVersion();
        this.bitField0_ &= 0xFFFFFFEF;
        onChanged();
        return this;
      }
      
      public Builder setVersionBytes(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        checkByteStringIsUtf8(value);
        this.version_ = value;
        this.bitField0_ |= 0x10;
        onChanged();
        return this;
      }
    }
    
    public static VaBaseHeader getDefaultInstance() { return DEFAULT_INSTANCE; }
    
    public static Parser<VaBaseHeader> parser() { return PARSER; }
    
    public Parser<VaBaseHeader> getParserForType() { return PARSER; }
    
    public VaBaseHeader getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    
    static  {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 5, "", VaBaseHeader.class
          .getName());
      DEFAULT_INSTANCE = new VaBaseHeader();
      PARSER = new AbstractParser<VaBaseHeader>()
        {
          public VaPushPacket.VaBaseHeader parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            VaPushPacket.VaBaseHeader.Builder builder = VaPushPacket.VaBaseHeader.newBuilder();
            try {
              builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
              throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
              throw (new InvalidProtocolBufferException(e))
                .setUnfinishedMessage(builder.buildPartial());
            } 
            return builder.buildPartial();
          }
        };
    }
    
    private static final Parser<VaBaseHeader> PARSER;
    
    private static final VaBaseHeader DEFAULT_INSTANCE;
    
    private static Object getRawAppId(VaBaseHeader paramVaBaseHeader) { return paramVaBaseHeader.appId_; }
    
    private static void setRawAppId(VaBaseHeader paramVaBaseHeader, Object paramObject) { paramVaBaseHeader.appId_ = paramObject; }
    
    private static void setRawReqTs(VaBaseHeader paramVaBaseHeader, long paramLong) { paramVaBaseHeader.reqTs_ = paramLong; }
    
    private static void setRawAction(VaBaseHeader paramVaBaseHeader, int paramInt) { paramVaBaseHeader.action_ = paramInt; }
    
    private static Object getRawAuthToken(VaBaseHeader paramVaBaseHeader) { return paramVaBaseHeader.authToken_; }
    
    private static void setRawAuthToken(VaBaseHeader paramVaBaseHeader, Object paramObject) { paramVaBaseHeader.authToken_ = paramObject; }
    
    private static Object getRawVersion(VaBaseHeader paramVaBaseHeader) { return paramVaBaseHeader.version_; }
    
    private static void setRawVersion(VaBaseHeader paramVaBaseHeader, Object paramObject) { paramVaBaseHeader.version_ = paramObject; }
  }
  
  public static Descriptors.Descriptor getReqPacketDescriptor() { return internal_static_VaReqPacket_descriptor; }
  
  public static GeneratedMessage.FieldAccessorTable getReqPacketFieldAccessorTable() { return internal_static_VaReqPacket_fieldAccessorTable; }
  
  public static Descriptors.Descriptor getResPacketDescriptor() { return internal_static_VaResPacket_descriptor; }
  
  public static GeneratedMessage.FieldAccessorTable getResPacketFieldAccessorTable() { return internal_static_VaResPacket_fieldAccessorTable; }
  
  public static Descriptors.FileDescriptor getDescriptor() { return descriptor; }
  
  public static Descriptors.Descriptor getExpRemindDescriptor() { return internal_static_VaExpRemind_descriptor; }
  
  public static GeneratedMessage.FieldAccessorTable getExpRemindFieldAccessorTable() { return internal_static_VaExpRemind_fieldAccessorTable; }
  
  public static interface VaReqPacketOrBuilder extends MessageOrBuilder {
    boolean hasHeader();
    
    VaPushPacket.VaBaseHeader getHeader();
    
    VaPushPacket.VaBaseHeaderOrBuilder getHeaderOrBuilder();
    
    boolean hasData();
    
    Any getData();
    
    AnyOrBuilder getDataOrBuilder();
  }
  
  public static final class VaReqPacket extends GeneratedMessage implements VaReqPacketOrBuilder {
    private static final long serialVersionUID = 0L;
    
    private int bitField0_;
    
    public static final int HEADER_FIELD_NUMBER = 1;
    
    private VaBaseHeader header_;
    
    public static final int DATA_FIELD_NUMBER = 2;
    
    private Any data_;
    
    private byte memoizedIsInitialized = -1;
    
    private VaReqPacket(GeneratedMessage.Builder<?> builder) { super(builder); }
    
    private VaReqPacket() {}
    
    public static final Descriptors.Descriptor getDescriptor() { return VaPushPacket.getReqPacketDescriptor(); }
    
    public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() { return VaPushPacket.getReqPacketFieldAccessorTable().ensureFieldAccessorsInitialized(VaReqPacket.class, Builder.class); }
    
    public boolean hasHeader() { return ((this.bitField0_ & 0x1) != 0); }
    
    public VaPushPacket.VaBaseHeader getHeader() { return (this.header_ == null) ? VaPushPacket.VaBaseHeader.getDefaultInstance() : this.header_; }
    
    public VaPushPacket.VaBaseHeaderOrBuilder getHeaderOrBuilder() { return (this.header_ == null) ? VaPushPacket.VaBaseHeader.getDefaultInstance() : this.header_; }
    
    public boolean hasData() { return ((this.bitField0_ & 0x2) != 0); }
    
    public Any getData() { return (this.data_ == null) ? Any.getDefaultInstance() : this.data_; }
    
    public AnyOrBuilder getDataOrBuilder() { return (this.data_ == null) ? Any.getDefaultInstance() : this.data_; }
    
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true; 
      if (isInitialized == 0)
        return false; 
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 0x1) != 0)
        output.writeMessage(1, getHeader()); 
      if ((this.bitField0_ & 0x2) != 0)
        output.writeMessage(2, getData()); 
      getUnknownFields().writeTo(output);
    }
    
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size; 
      size = 0;
      if ((this.bitField0_ & 0x1) != 0)
        size += CodedOutputStream.computeMessageSize(1, getHeader()); 
      if ((this.bitField0_ & 0x2) != 0)
        size += CodedOutputStream.computeMessageSize(2, getData()); 
      size += getUnknownFields().getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
    
    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof VaReqPacket))
        return super.equals(obj); 
      VaReqPacket other = (VaReqPacket)obj;
      if (hasHeader() != other.hasHeader())
        return false; 
      if (hasHeader() && 
        !getHeader().equals(other.getHeader()))
        return false; 
      if (hasData() != other.hasData())
        return false; 
      if (hasData() && 
        !getData().equals(other.getData()))
        return false; 
      if (!getUnknownFields().equals(other.getUnknownFields()))
        return false; 
      return true;
    }
    
    public int hashCode() {
      if (this.memoizedHashCode != 0)
        return this.memoizedHashCode; 
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      if (hasHeader()) {
        hash = 37 * hash + 1;
        hash = 53 * hash + getHeader().hashCode();
      } 
      if (hasData()) {
        hash = 37 * hash + 2;
        hash = 53 * hash + getData().hashCode();
      } 
      hash = 29 * hash + getUnknownFields().hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
    
    public static VaReqPacket parseFrom(ByteBuffer data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
    
    public static VaReqPacket parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
    
    public static VaReqPacket parseFrom(ByteString data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
    
    public static VaReqPacket parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
    
    public static VaReqPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
    
    public static VaReqPacket parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
    
    public static VaReqPacket parseFrom(InputStream input) throws IOException { return GeneratedMessage.parseWithIOException(PARSER, input); }
    
    public static VaReqPacket parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry); }
    
    public static VaReqPacket parseDelimitedFrom(InputStream input) throws IOException { return GeneratedMessage.parseDelimitedWithIOException(PARSER, input); }
    
    public static VaReqPacket parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry); }
    
    public static VaReqPacket parseFrom(CodedInputStream input) throws IOException { return GeneratedMessage.parseWithIOException(PARSER, input); }
    
    public static VaReqPacket parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry); }
    
    public Builder newBuilderForType() { return newBuilder(); }
    
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    
    public static Builder newBuilder(VaReqPacket prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    
    public Builder toBuilder() { return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this); }
    
    public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements VaPushPacket.VaReqPacketOrBuilder {
      private int bitField0_;
      
      private VaPushPacket.VaBaseHeader header_;
      
      private SingleFieldBuilder<VaPushPacket.VaBaseHeader, VaPushPacket.VaBaseHeader.Builder, VaPushPacket.VaBaseHeaderOrBuilder> headerBuilder_;
      
      private Any data_;
      
      private SingleFieldBuilder<Any, Any.Builder, AnyOrBuilder> dataBuilder_;
      
      public static final Descriptors.Descriptor getDescriptor() { return VaPushPacket.getReqPacketDescriptor(); }
      
      public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() { return VaPushPacket.getReqPacketFieldAccessorTable().ensureFieldAccessorsInitialized(VaPushPacket.VaReqPacket.class, Builder.class); }
      
      private Builder() { maybeForceBuilderInitialization(); }
      
      private Builder(AbstractMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getHeaderFieldBuilder();
          getDataFieldBuilder();
        } 
      }
      
      public Builder clear() {
        super.clear();
        this.bitField0_ = 0;
        this.header_ = null;
        if (this.headerBuilder_ != null) {
          this.headerBuilder_.dispose();
          this.headerBuilder_ = null;
        } 
        this.data_ = null;
        if (this.dataBuilder_ != null) {
          this.dataBuilder_.dispose();
          this.dataBuilder_ = null;
        } 
        return this;
      }
      
      public Descriptors.Descriptor getDescriptorForType() { return VaPushPacket.getReqPacketDescriptor(); }
      
      public VaPushPacket.VaReqPacket getDefaultInstanceForType() { return VaPushPacket.VaReqPacket.getDefaultInstance(); }
      
      public VaPushPacket.VaReqPacket build() {
        VaPushPacket.VaReqPacket result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result); 
        return result;
      }
      
      public VaPushPacket.VaReqPacket buildPartial() {
        VaPushPacket.VaReqPacket result = new VaPushPacket.VaReqPacket(this);
        if (this.bitField0_ != 0)
          buildPartial0(result); 
        onBuilt();
        return result;
      }
      
      private void buildPartial0(VaPushPacket.VaReqPacket result) {
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) != 0) {
          VaPushPacket.VaReqPacket.setRawHeader(result, (this.headerBuilder_ == null) ? this.header_ : this.headerBuilder_
              .build());
          to_bitField0_ |= 0x1;
        } 
        if ((from_bitField0_ & 0x2) != 0) {
          VaPushPacket.VaReqPacket.setRawData(result, (this.dataBuilder_ == null) ? this.data_ : this.dataBuilder_
              .build());
          to_bitField0_ |= 0x2;
        } 
        VaPushPacket.VaReqPacket.setRawBitField(result, VaPushPacket.VaReqPacket.getRawBitField(result) | to_bitField0_);
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof VaPushPacket.VaReqPacket)
          return mergeFrom((VaPushPacket.VaReqPacket)other); 
        super.mergeFrom(other);
        return this;
      }
      
      public Builder mergeFrom(VaPushPacket.VaReqPacket other) {
        if (other == VaPushPacket.VaReqPacket.getDefaultInstance())
          return this; 
        if (other.hasHeader())
          mergeHeader(other.getHeader()); 
        if (other.hasData())
          mergeData(other.getData()); 
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }
      
      public final boolean isInitialized() { return true; }
      
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null)
          throw new NullPointerException(); 
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                input.readMessage(
                    getHeaderFieldBuilder().getBuilder(), extensionRegistry);
                this.bitField0_ |= 0x1;
                break;
              case 18:
                input.readMessage(
                    getDataFieldBuilder().getBuilder(), extensionRegistry);
                this.bitField0_ |= 0x2;
                break;
              default:
                if (!parseUnknownField(input, extensionRegistry, tag))
                  done = true; 
                break;
            } 
          } 
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } 
        return this;
      }
      
      public boolean hasHeader() { return ((this.bitField0_ & 0x1) != 0); }
      
      public VaPushPacket.VaBaseHeader getHeader() {
        if (this.headerBuilder_ == null)
          return (this.header_ == null) ? VaPushPacket.VaBaseHeader.getDefaultInstance() : this.header_; 
        return this.headerBuilder_
          .getMessage();
      }
      
      public Builder setHeader(VaPushPacket.VaBaseHeader value) {
        if (this.headerBuilder_ == null) {
          if (value == null)
            throw new NullPointerException(); 
          this.header_ = value;
        } else {
          this.headerBuilder_.setMessage(value);
        } 
        this.bitField0_ |= 0x1;
        onChanged();
        return this;
      }
      
      public Builder setHeader(VaPushPacket.VaBaseHeader.Builder builderForValue) {
        if (this.headerBuilder_ == null) {
          this.header_ = builderForValue.build();
        } else {
          this.headerBuilder_.setMessage(builderForValue.build());
        } 
        this.bitField0_ |= 0x1;
        onChanged();
        return this;
      }
      
      public Builder mergeHeader(VaPushPacket.VaBaseHeader value) {
        if (this.headerBuilder_ == null) {
          if ((this.bitField0_ & 0x1) != 0 && this.header_ != null && this.header_ != VaPushPacket.VaBaseHeader.getDefaultInstance()) {
            getHeaderBuilder().mergeFrom(value);
          } else {
            this.header_ = value;
          } 
        } else {
          this.headerBuilder_.mergeFrom(value);
        } 
        if (this.header_ != null) {
          this.bitField0_ |= 0x1;
          onChanged();
        } 
        return this;
      }
      
      public Builder clearHeader() {
        this.bitField0_ &= 0xFFFFFFFE;
        this.header_ = null;
        if (this.headerBuilder_ != null) {
          this.headerBuilder_.dispose();
          this.headerBuilder_ = null;
        } 
        onChanged();
        return this;
      }
      
      public VaPushPacket.VaBaseHeader.Builder getHeaderBuilder() {
        this.bitField0_ |= 0x1;
        onChanged();
        return getHeaderFieldBuilder().getBuilder();
      }
      
      public VaPushPacket.VaBaseHeaderOrBuilder getHeaderOrBuilder() {
        if (this.headerBuilder_ != null)
          return this.headerBuilder_.getMessageOrBuilder(); 
        return (this.header_ == null) ? VaPushPacket.VaBaseHeader.getDefaultInstance() : this.header_;
      }
      
      public Builder mergeData(Any value) {
        if (this.dataBuilder_ == null) {
          if ((this.bitField0_ & 0x2) != 0 && this.data_ != null && this.data_ != Any.getDefaultInstance()) {
            getDataBuilder().mergeFrom(value);
          } else {
            this.data_ = value;
          } 
        } else {
          this.dataBuilder_.mergeFrom(value);
        } 
        if (this.data_ != null) {
          this.bitField0_ |= 0x2;
          onChanged();
        } 
        return this;
      }
      
      private SingleFieldBuilder<VaPushPacket.VaBaseHeader, VaPushPacket.VaBaseHeader.Builder, VaPushPacket.VaBaseHeaderOrBuilder> getHeaderFieldBuilder() {
        if (this.headerBuilder_ == null) {
          this.headerBuilder_ = new SingleFieldBuilder<>(getHeader(), 
              getParentForChildren(), 
              isClean());
          this.header_ = null;
        } 
        return this.headerBuilder_;
      }
      
      public boolean hasData() { return ((this.bitField0_ & 0x2) != 0); }
      
      public Any getData() {
        if (this.dataBuilder_ == null)
          return (this.data_ == null) ? Any.getDefaultInstance() : this.data_; 
        return this.dataBuilder_.getMessage();
      }
      
      public Builder setData(Any value) {
        if (this.dataBuilder_ == null) {
          if (value == null)
            throw new NullPointerException(); 
          this.data_ = value;
        } else {
          this.dataBuilder_.setMessage(value);
        } 
        this.bitField0_ |= 0x2;
        onChanged();
        return this;
      }
      
      public Builder setData(Any.Builder builderForValue) {
        if (this.dataBuilder_ == null) {
          this.data_ = builderForValue.build();
        } else {
          this.dataBuilder_.setMessage(builderForValue.build());
        } 
        this.bitField0_ |= 0x2;
        onChanged();
        return this;
      }
      
      public Builder clearData() {
        this.bitField0_ &= 0xFFFFFFFD;
        this.data_ = null;
        if (this.dataBuilder_ != null) {
          this.dataBuilder_.dispose();
          this.dataBuilder_ = null;
        } 
        onChanged();
        return this;
      }
      
      public Any.Builder getDataBuilder() {
        this.bitField0_ |= 0x2;
        onChanged();
        return getDataFieldBuilder().getBuilder();
      }
      
      public AnyOrBuilder getDataOrBuilder() {
        if (this.dataBuilder_ != null)
          return this.dataBuilder_.getMessageOrBuilder(); 
        return (this.data_ == null) ? Any.getDefaultInstance() : this.data_;
      }
      
      private SingleFieldBuilder<Any, Any.Builder, AnyOrBuilder> getDataFieldBuilder() {
        if (this.dataBuilder_ == null) {
          this.dataBuilder_ = new SingleFieldBuilder<>(getData(), 
              getParentForChildren(), 
              isClean());
          this.data_ = null;
        } 
        return this.dataBuilder_;
      }
    }
    
    public static VaReqPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    
    public static Parser<VaReqPacket> parser() { return PARSER; }
    
    public Parser<VaReqPacket> getParserForType() { return PARSER; }
    
    public VaReqPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    
    static  {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 5, "", VaReqPacket.class
          .getName());
      DEFAULT_INSTANCE = new VaReqPacket();
      PARSER = new AbstractParser<VaReqPacket>()
        {
          public VaPushPacket.VaReqPacket parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            VaPushPacket.VaReqPacket.Builder builder = VaPushPacket.VaReqPacket.newBuilder();
            try {
              builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
              throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
              throw (new InvalidProtocolBufferException(e))
                .setUnfinishedMessage(builder.buildPartial());
            } 
            return builder.buildPartial();
          }
        };
    }
    
    private static final Parser<VaReqPacket> PARSER;
    
    private static final VaReqPacket DEFAULT_INSTANCE;
    
    private static int getRawBitField(VaReqPacket paramVaReqPacket) { return paramVaReqPacket.bitField0_; }
    
    private static void setRawBitField(VaReqPacket paramVaReqPacket, int paramInt) { paramVaReqPacket.bitField0_ = paramInt; }
    
    private static void setRawHeader(VaReqPacket paramVaReqPacket, VaPushPacket.VaBaseHeader paramVaBaseHeader) { paramVaReqPacket.header_ = paramVaBaseHeader; }
    
    private static void setRawData(VaReqPacket paramVaReqPacket, Any paramAny) { paramVaReqPacket.data_ = paramAny; }
  }
  
  public static interface VaResPacketOrBuilder extends MessageOrBuilder {
    boolean hasHeader();
    
    VaPushPacket.VaBaseHeader getHeader();
    
    VaPushPacket.VaBaseHeaderOrBuilder getHeaderOrBuilder();
    
    int getFuncCodeValue();
    
    VaPushPacket.VaFuncCode getFuncCode();
    
    boolean hasData();
    
    Any getData();
    
    AnyOrBuilder getDataOrBuilder();
    
    int getCode();
    
    String getMsg();
    
    ByteString getMsgBytes();
  }
  
  public static final class VaResPacket extends GeneratedMessage implements VaResPacketOrBuilder {
    private static final long serialVersionUID = 0L;
    
    private int bitField0_;
    
    public static final int HEADER_FIELD_NUMBER = 1;
    
    private VaBaseHeader header_;
    
    public static final int FUNCCODE_FIELD_NUMBER = 2;
    
    private int funcCode_ = 0;
    
    public static final int DATA_FIELD_NUMBER = 3;
    
    private Any data_;
    
    public static final int CODE_FIELD_NUMBER = 4;
    
    private int code_ = 0;
    
    public static final int MSG_FIELD_NUMBER = 5;
    
    private volatile Object msg_ = "";
    
    private byte memoizedIsInitialized = -1;
    
    private VaResPacket(GeneratedMessage.Builder<?> builder) { super(builder); }
    
    private VaResPacket() {
      this.funcCode_ = 0;
      this.msg_ = "";
    }
    
    public static final Descriptors.Descriptor getDescriptor() { return VaPushPacket.getResPacketDescriptor(); }
    
    public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() { return VaPushPacket.getResPacketFieldAccessorTable().ensureFieldAccessorsInitialized(VaResPacket.class, Builder.class); }
    
    public boolean hasHeader() { return ((this.bitField0_ & 0x1) != 0); }
    
    public VaPushPacket.VaBaseHeader getHeader() { return (this.header_ == null) ? VaPushPacket.VaBaseHeader.getDefaultInstance() : this.header_; }
    
    public VaPushPacket.VaBaseHeaderOrBuilder getHeaderOrBuilder() { return (this.header_ == null) ? VaPushPacket.VaBaseHeader.getDefaultInstance() : this.header_; }
    
    public int getFuncCodeValue() { return this.funcCode_; }
    
    public VaPushPacket.VaFuncCode getFuncCode() {
      VaPushPacket.VaFuncCode result = VaPushPacket.VaFuncCode.forNumber(this.funcCode_);
      return (result == null) ? VaPushPacket.VaFuncCode.UNRECOGNIZED : result;
    }
    
    public boolean hasData() { return ((this.bitField0_ & 0x2) != 0); }
    
    public Any getData() { return (this.data_ == null) ? Any.getDefaultInstance() : this.data_; }
    
    public AnyOrBuilder getDataOrBuilder() { return (this.data_ == null) ? Any.getDefaultInstance() : this.data_; }
    
    public int getCode() { return this.code_; }
    
    public String getMsg() {
      Object ref = this.msg_;
      if (ref instanceof String)
        return (String)ref; 
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.msg_ = s;
      return s;
    }
    
    public ByteString getMsgBytes() {
      Object ref = this.msg_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.msg_ = b;
        return b;
      } 
      return (ByteString)ref;
    }
    
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true; 
      if (isInitialized == 0)
        return false; 
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 0x1) != 0)
        output.writeMessage(1, getHeader()); 
      if (this.funcCode_ != VaPushPacket.VaFuncCode.EMPTY_CODE.getNumber())
        output.writeEnum(2, this.funcCode_); 
      if ((this.bitField0_ & 0x2) != 0)
        output.writeMessage(3, getData()); 
      if (this.code_ != 0)
        output.writeInt32(4, this.code_); 
      if (!GeneratedMessage.isStringEmpty(this.msg_))
        GeneratedMessage.writeString(output, 5, this.msg_); 
      getUnknownFields().writeTo(output);
    }
    
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size; 
      size = 0;
      if ((this.bitField0_ & 0x1) != 0)
        size += CodedOutputStream.computeMessageSize(1, getHeader()); 
      if (this.funcCode_ != VaPushPacket.VaFuncCode.EMPTY_CODE.getNumber())
        size += CodedOutputStream.computeEnumSize(2, this.funcCode_); 
      if ((this.bitField0_ & 0x2) != 0)
        size += CodedOutputStream.computeMessageSize(3, getData()); 
      if (this.code_ != 0)
        size += CodedOutputStream.computeInt32Size(4, this.code_); 
      if (!GeneratedMessage.isStringEmpty(this.msg_))
        size += GeneratedMessage.computeStringSize(5, this.msg_); 
      size += getUnknownFields().getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
    
    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof VaResPacket))
        return super.equals(obj); 
      VaResPacket other = (VaResPacket)obj;
      if (hasHeader() != other.hasHeader())
        return false; 
      if (hasHeader() && 
        !getHeader().equals(other.getHeader()))
        return false; 
      if (this.funcCode_ != other.funcCode_)
        return false; 
      if (hasData() != other.hasData())
        return false; 
      if (hasData() && 
        !getData().equals(other.getData()))
        return false; 
      if (getCode() != other.getCode())
        return false; 
      if (!getMsg().equals(other.getMsg()))
        return false; 
      if (!getUnknownFields().equals(other.getUnknownFields()))
        return false; 
      return true;
    }
    
    public int hashCode() {
      if (this.memoizedHashCode != 0)
        return this.memoizedHashCode; 
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      if (hasHeader()) {
        hash = 37 * hash + 1;
        hash = 53 * hash + getHeader().hashCode();
      } 
      hash = 37 * hash + 2;
      hash = 53 * hash + this.funcCode_;
      if (hasData()) {
        hash = 37 * hash + 3;
        hash = 53 * hash + getData().hashCode();
      } 
      hash = 37 * hash + 4;
      hash = 53 * hash + getCode();
      hash = 37 * hash + 5;
      hash = 53 * hash + getMsg().hashCode();
      hash = 29 * hash + getUnknownFields().hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
    
    public static VaResPacket parseFrom(ByteBuffer data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
    
    public static VaResPacket parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
    
    public static VaResPacket parseFrom(ByteString data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
    
    public static VaResPacket parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
    
    public static VaResPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
    
    public static VaResPacket parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
    
    public static VaResPacket parseFrom(InputStream input) throws IOException { return GeneratedMessage.parseWithIOException(PARSER, input); }
    
    public static VaResPacket parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry); }
    
    public static VaResPacket parseDelimitedFrom(InputStream input) throws IOException { return GeneratedMessage.parseDelimitedWithIOException(PARSER, input); }
    
    public static VaResPacket parseFrom(CodedInputStream input) throws IOException { return GeneratedMessage.parseWithIOException(PARSER, input); }
    
    public static VaResPacket parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry); }
    
    public Builder newBuilderForType() { return newBuilder(); }
    
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    
    public static Builder newBuilder(VaResPacket prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    
    public Builder toBuilder() { return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this); }
    
    public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements VaPushPacket.VaResPacketOrBuilder {
      private int bitField0_;
      
      private VaPushPacket.VaBaseHeader header_;
      
      private SingleFieldBuilder<VaPushPacket.VaBaseHeader, VaPushPacket.VaBaseHeader.Builder, VaPushPacket.VaBaseHeaderOrBuilder> headerBuilder_;
      
      private int funcCode_;
      
      private Any data_;
      
      private SingleFieldBuilder<Any, Any.Builder, AnyOrBuilder> dataBuilder_;
      
      private int code_;
      
      private Object msg_;
      
      public static final Descriptors.Descriptor getDescriptor() { return VaPushPacket.getResPacketDescriptor(); }
      
      public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() { return VaPushPacket.getResPacketFieldAccessorTable().ensureFieldAccessorsInitialized(VaPushPacket.VaResPacket.class, Builder.class); }
      
      private Builder() {
        this.funcCode_ = 0;
        this.msg_ = "";
        maybeForceBuilderInitialization();
      }
      
      private Builder(AbstractMessage.BuilderParent parent) {
        super(parent);
        this.funcCode_ = 0;
        this.msg_ = "";
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getHeaderFieldBuilder();
          getDataFieldBuilder();
        } 
      }
      
      public Builder clear() {
        super.clear();
        this.bitField0_ = 0;
        this.header_ = null;
        if (this.headerBuilder_ != null) {
          this.headerBuilder_.dispose();
          this.headerBuilder_ = null;
        } 
        this.funcCode_ = 0;
        this.data_ = null;
        if (this.dataBuilder_ != null) {
          this.dataBuilder_.dispose();
          this.dataBuilder_ = null;
        } 
        this.code_ = 0;
        this.msg_ = "";
        return this;
      }
      
      public Descriptors.Descriptor getDescriptorForType() { return VaPushPacket.getResPacketDescriptor(); }
      
      public VaPushPacket.VaResPacket getDefaultInstanceForType() { return VaPushPacket.VaResPacket.getDefaultInstance(); }
      
      public VaPushPacket.VaResPacket build() {
        VaPushPacket.VaResPacket result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result); 
        return result;
      }
      
      public VaPushPacket.VaResPacket buildPartial() {
        VaPushPacket.VaResPacket result = new VaPushPacket.VaResPacket(this);
        if (this.bitField0_ != 0)
          buildPartial0(result); 
        onBuilt();
        return result;
      }
      
      private void buildPartial0(VaPushPacket.VaResPacket result) {
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) != 0) {
          VaPushPacket.VaResPacket.setRawHeader(result, (this.headerBuilder_ == null) ? this.header_ : this.headerBuilder_
              .build());
          to_bitField0_ |= 0x1;
        } 
        if ((from_bitField0_ & 0x2) != 0)
          VaPushPacket.VaResPacket.setRawFuncCode(result, this.funcCode_); 
        if ((from_bitField0_ & 0x4) != 0) {
          VaPushPacket.VaResPacket.setRawData(result, (this.dataBuilder_ == null) ? this.data_ : this.dataBuilder_
              .build());
          to_bitField0_ |= 0x2;
        } 
        if ((from_bitField0_ & 0x8) != 0)
          VaPushPacket.VaResPacket.setRawCode(result, this.code_); 
        if ((from_bitField0_ & 0x10) != 0)
          VaPushPacket.VaResPacket.setRawMsg(result, this.msg_); 
        VaPushPacket.VaResPacket.setRawBitField(result, VaPushPacket.VaResPacket.getRawBitField(result) | to_bitField0_);
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof VaPushPacket.VaResPacket)
          return mergeFrom((VaPushPacket.VaResPacket)other); 
        super.mergeFrom(other);
        return this;
      }
      
      public Builder mergeFrom(VaPushPacket.VaResPacket other) {
        if (other == VaPushPacket.VaResPacket.getDefaultInstance())
          return this; 
        if (other.hasHeader())
          mergeHeader(other.getHeader()); 
        if (VaPushPacket.VaResPacket.getRawFuncCode(other) != 0)
          setFuncCodeValue(other.getFuncCodeValue()); 
        if (other.hasData())
          mergeData(other.getData()); 
        if (other.getCode() != 0)
          setCode(other.getCode()); 
        if (!other.getMsg().isEmpty()) {
          this.msg_ = VaPushPacket.VaResPacket.getRawMsg(other);
          this.bitField0_ |= 0x10;
          onChanged();
        } 
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }
      
      public final boolean isInitialized() { return true; }
      
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null)
          throw new NullPointerException(); 
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                input.readMessage(
                    getHeaderFieldBuilder().getBuilder(), extensionRegistry);
                this.bitField0_ |= 0x1;
                break;
              case 16:
                this.funcCode_ = input.readEnum();
                this.bitField0_ |= 0x2;
                break;
              case 26:
                input.readMessage(
                    getDataFieldBuilder().getBuilder(), extensionRegistry);
                this.bitField0_ |= 0x4;
                break;
              case 32:
                this.code_ = input.readInt32();
                this.bitField0_ |= 0x8;
                break;
              case 42:
                this.msg_ = input.readStringRequireUtf8();
                this.bitField0_ |= 0x10;
                break;
              default:
                if (!parseUnknownField(input, extensionRegistry, tag))
                  done = true; 
                break;
            } 
          } 
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } 
        return this;
      }
      
      public boolean hasHeader() { return ((this.bitField0_ & 0x1) != 0); }
      
      public VaPushPacket.VaBaseHeader getHeader() {
        if (this.headerBuilder_ == null)
          return (this.header_ == null) ? VaPushPacket.VaBaseHeader.getDefaultInstance() : this.header_; 
        return this.headerBuilder_
          .getMessage();
      }
      
      public Builder setHeader(VaPushPacket.VaBaseHeader value) {
        if (this.headerBuilder_ == null) {
          if (value == null)
            throw new NullPointerException(); 
          this.header_ = value;
        } else {
          this.headerBuilder_.setMessage(value);
        } 
        this.bitField0_ |= 0x1;
        onChanged();
        return this;
      }
      
      public Builder setHeader(VaPushPacket.VaBaseHeader.Builder builderForValue) {
        if (this.headerBuilder_ == null) {
          this.header_ = builderForValue.build();
        } else {
          this.headerBuilder_.setMessage(builderForValue.build());
        } 
        this.bitField0_ |= 0x1;
        onChanged();
        return this;
      }
      
      public Builder mergeHeader(VaPushPacket.VaBaseHeader value) {
        if (this.headerBuilder_ == null) {
          if ((this.bitField0_ & 0x1) != 0 && this.header_ != null && this.header_ != VaPushPacket.VaBaseHeader.getDefaultInstance()) {
            getHeaderBuilder().mergeFrom(value);
          } else {
            this.header_ = value;
          } 
        } else {
          this.headerBuilder_.mergeFrom(value);
        } 
        if (this.header_ != null) {
          this.bitField0_ |= 0x1;
          onChanged();
        } 
        return this;
      }
      
      public Builder clearHeader() {
        this.bitField0_ &= 0xFFFFFFFE;
        this.header_ = null;
        if (this.headerBuilder_ != null) {
          this.headerBuilder_.dispose();
          this.headerBuilder_ = null;
        } 
        onChanged();
        return this;
      }
      
      public VaPushPacket.VaBaseHeader.Builder getHeaderBuilder() {
        this.bitField0_ |= 0x1;
        onChanged();
        return getHeaderFieldBuilder().getBuilder();
      }
      
      public VaPushPacket.VaBaseHeaderOrBuilder getHeaderOrBuilder() {
        if (this.headerBuilder_ != null)
          return this.headerBuilder_.getMessageOrBuilder(); 
        return (this.header_ == null) ? VaPushPacket.VaBaseHeader.getDefaultInstance() : this.header_;
      }
      
      public int getFuncCodeValue() { return this.funcCode_; }
      
      public Builder setFuncCodeValue(int value) {
        this.funcCode_ = value;
        this.bitField0_ |= 0x2;
        onChanged();
        return this;
      }
      
      public VaPushPacket.VaFuncCode getFuncCode() {
        VaPushPacket.VaFuncCode result = VaPushPacket.VaFuncCode.forNumber(this.funcCode_);
        return (result == null) ? VaPushPacket.VaFuncCode.UNRECOGNIZED : result;
      }
      
      public Builder setFuncCode(VaPushPacket.VaFuncCode value) {
        if (value == null)
          throw new NullPointerException(); 
        this.bitField0_ |= 0x2;
        this.funcCode_ = value.getNumber();
        onChanged();
        return this;
      }
      
      public Builder clearFuncCode() {
        this.bitField0_ &= 0xFFFFFFFD;
        this.funcCode_ = 0;
        onChanged();
        return this;
      }
      
      public Builder mergeData(Any value) {
        if (this.dataBuilder_ == null) {
          if ((this.bitField0_ & 0x4) != 0 && this.data_ != null && this.data_ != Any.getDefaultInstance()) {
            getDataBuilder().mergeFrom(value);
          } else {
            this.data_ = value;
          } 
        } else {
          this.dataBuilder_.mergeFrom(value);
        } 
        if (this.data_ != null) {
          this.bitField0_ |= 0x4;
          onChanged();
        } 
        return this;
      }
      
      private SingleFieldBuilder<VaPushPacket.VaBaseHeader, VaPushPacket.VaBaseHeader.Builder, VaPushPacket.VaBaseHeaderOrBuilder> getHeaderFieldBuilder() {
        if (this.headerBuilder_ == null) {
          this.headerBuilder_ = new SingleFieldBuilder<>(getHeader(), 
              getParentForChildren(), 
              isClean());
          this.header_ = null;
        } 
        return this.headerBuilder_;
      }
      
      public boolean hasData() { return ((this.bitField0_ & 0x4) != 0); }
      
      public Any getData() {
        if (this.dataBuilder_ == null)
          return (this.data_ == null) ? Any.getDefaultInstance() : this.data_; 
        return this.dataBuilder_.getMessage();
      }
      
      public Builder setData(Any value) {
        if (this.dataBuilder_ == null) {
          if (value == null)
            throw new NullPointerException(); 
          this.data_ = value;
        } else {
          this.dataBuilder_.setMessage(value);
        } 
        this.bitField0_ |= 0x4;
        onChanged();
        return this;
      }
      
      public Builder setData(Any.Builder builderForValue) {
        if (this.dataBuilder_ == null) {
          this.data_ = builderForValue.build();
        } else {
          this.dataBuilder_.setMessage(builderForValue.build());
        } 
        this.bitField0_ |= 0x4;
        onChanged();
        return this;
      }
      
      private SingleFieldBuilder<Any, Any.Builder, AnyOrBuilder> getDataFieldBuilder() {
        if (this.dataBuilder_ == null) {
          this.dataBuilder_ = new SingleFieldBuilder<>(getData(), 
              getParentForChildren(), 
              isClean());
          this.data_ = null;
        } 
        return this.dataBuilder_;
      }
      
      public Builder clearData() {
        this.bitField0_ &= 0xFFFFFFFB;
        this.data_ = null;
        if (this.dataBuilder_ != null) {
          this.dataBuilder_.dispose();
          this.dataBuilder_ = null;
        } 
        onChanged();
        return this;
      }
      
      public Any.Builder getDataBuilder() {
        this.bitField0_ |= 0x4;
        onChanged();
        return getDataFieldBuilder().getBuilder();
      }
      
      public AnyOrBuilder getDataOrBuilder() {
        if (this.dataBuilder_ != null)
          return this.dataBuilder_.getMessageOrBuilder(); 
        return (this.data_ == null) ? Any.getDefaultInstance() : this.data_;
      }
      
      public int getCode() { return this.code_; }
      
      public Builder setCode(int value) {
        this.code_ = value;
        this.bitField0_ |= 0x8;
        onChanged();
        return this;
      }
      
      public Builder clearCode() {
        this.bitField0_ &= 0xFFFFFFF7;
        this.code_ = 0;
        onChanged();
        return this;
      }
      
      public String getMsg() {
        Object ref = this.msg_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.msg_ = s;
          return s;
        } 
        return (String)ref;
      }
      
      public ByteString getMsgBytes() {
        Object ref = this.msg_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.msg_ = b;
          return b;
        } 
        return (ByteString)ref;
      }
      
      public Builder setMsg(String value) {
        if (value == null)
          throw new NullPointerException(); 
        this.msg_ = value;
        this.bitField0_ |= 0x10;
        onChanged();
        return this;
      }
      
      public Builder clearMsg() {
        this.msg_ = VaPushPacket.VaResPacket.getDefaultInstance().getMsg();
        this.bitField0_ &= 0xFFFFFFEF;
        onChanged();
        return this;
      }
      
      public Builder setMsgBytes(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        checkByteStringIsUtf8(value);
        this.msg_ = value;
        this.bitField0_ |= 0x10;
        onChanged();
        return this;
      }
    }
    
    public static VaResPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    
    public static Parser<VaResPacket> parser() { return PARSER; }
    
    public Parser<VaResPacket> getParserForType() { return PARSER; }
    
    public VaResPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    
    static  {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 5, "", VaResPacket.class
          .getName());
      DEFAULT_INSTANCE = new VaResPacket();
      PARSER = new AbstractParser<VaResPacket>()
        {
          public VaPushPacket.VaResPacket parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            VaPushPacket.VaResPacket.Builder builder = VaPushPacket.VaResPacket.newBuilder();
            try {
              builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
              throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
              throw (new InvalidProtocolBufferException(e))
                .setUnfinishedMessage(builder.buildPartial());
            } 
            return builder.buildPartial();
          }
        };
    }
    
    private static final Parser<VaResPacket> PARSER;
    
    private static final VaResPacket DEFAULT_INSTANCE;
    
    private static int getRawBitField(VaResPacket paramVaResPacket) { return paramVaResPacket.bitField0_; }
    
    private static void setRawHeader(VaResPacket paramVaResPacket, VaPushPacket.VaBaseHeader paramVaBaseHeader) { paramVaResPacket.header_ = paramVaBaseHeader; }
    
    private static void setRawBitField(VaResPacket paramVaResPacket, int paramInt) { paramVaResPacket.bitField0_ = paramInt; }
    
    private static int getRawFuncCode(VaResPacket paramVaResPacket) { return paramVaResPacket.funcCode_; }
    
    private static void setRawFuncCode(VaResPacket paramVaResPacket, int paramInt) { paramVaResPacket.funcCode_ = paramInt; }
    
    private static void setRawData(VaResPacket paramVaResPacket, Any paramAny) { paramVaResPacket.data_ = paramAny; }
    
    private static void setRawCode(VaResPacket paramVaResPacket, int paramInt) { paramVaResPacket.code_ = paramInt; }
    
    private static Object getRawMsg(VaResPacket paramVaResPacket) { return paramVaResPacket.msg_; }
    
    private static void setRawMsg(VaResPacket paramVaResPacket, Object paramObject) { paramVaResPacket.msg_ = paramObject; }
    
    public static VaResPacket parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException { return GeneratedMessage.parseDelimitedWithIOException(PARSER, paramInputStream, paramExtensionRegistryLite); }
  }
  
  public static interface VaExpRemindOrBuilder extends MessageOrBuilder {
    int getType();
    
    String getMsgHans();
    
    ByteString getMsgHansBytes();
    
    String getMsgHant();
    
    ByteString getMsgHantBytes();
    
    String getMsgEn();
    
    ByteString getMsgEnBytes();
  }
  
  public static final class VaExpRemind extends GeneratedMessage implements VaExpRemindOrBuilder {
    private static final long serialVersionUID = 0L;
    
    public static final int TYPE_FIELD_NUMBER = 1;
    
    private int type_ = 0;
    
    public static final int MSGHANS_FIELD_NUMBER = 2;
    
    private volatile Object msgHans_ = "";
    
    public static final int MSGHANT_FIELD_NUMBER = 3;
    
    private volatile Object msgHant_ = "";
    
    public static final int MSGEN_FIELD_NUMBER = 4;
    
    private volatile Object msgEn_ = "";
    
    private byte memoizedIsInitialized = -1;
    
    private VaExpRemind(GeneratedMessage.Builder<?> builder) { super(builder); }
    
    private VaExpRemind() {
      this.msgHans_ = "";
      this.msgHant_ = "";
      this.msgEn_ = "";
    }
    
    public static final Descriptors.Descriptor getDescriptor() { return VaPushPacket.getExpRemindDescriptor(); }
    
    public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() { return VaPushPacket.getExpRemindFieldAccessorTable().ensureFieldAccessorsInitialized(VaExpRemind.class, Builder.class); }
    
    public int getType() { return this.type_; }
    
    public String getMsgHans() {
      Object ref = this.msgHans_;
      if (ref instanceof String)
        return (String)ref; 
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.msgHans_ = s;
      return s;
    }
    
    public ByteString getMsgHansBytes() {
      Object ref = this.msgHans_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.msgHans_ = b;
        return b;
      } 
      return (ByteString)ref;
    }
    
    public String getMsgHant() {
      Object ref = this.msgHant_;
      if (ref instanceof String)
        return (String)ref; 
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.msgHant_ = s;
      return s;
    }
    
    public ByteString getMsgHantBytes() {
      Object ref = this.msgHant_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.msgHant_ = b;
        return b;
      } 
      return (ByteString)ref;
    }
    
    public String getMsgEn() {
      Object ref = this.msgEn_;
      if (ref instanceof String)
        return (String)ref; 
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.msgEn_ = s;
      return s;
    }
    
    public ByteString getMsgEnBytes() {
      Object ref = this.msgEn_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.msgEn_ = b;
        return b;
      } 
      return (ByteString)ref;
    }
    
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true; 
      if (isInitialized == 0)
        return false; 
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output) throws IOException {
      if (this.type_ != 0)
        output.writeInt32(1, this.type_); 
      if (!GeneratedMessage.isStringEmpty(this.msgHans_))
        GeneratedMessage.writeString(output, 2, this.msgHans_); 
      if (!GeneratedMessage.isStringEmpty(this.msgHant_))
        GeneratedMessage.writeString(output, 3, this.msgHant_); 
      if (!GeneratedMessage.isStringEmpty(this.msgEn_))
        GeneratedMessage.writeString(output, 4, this.msgEn_); 
      getUnknownFields().writeTo(output);
    }
    
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size; 
      size = 0;
      if (this.type_ != 0)
        size += CodedOutputStream.computeInt32Size(1, this.type_); 
      if (!GeneratedMessage.isStringEmpty(this.msgHans_))
        size += GeneratedMessage.computeStringSize(2, this.msgHans_); 
      if (!GeneratedMessage.isStringEmpty(this.msgHant_))
        size += GeneratedMessage.computeStringSize(3, this.msgHant_); 
      if (!GeneratedMessage.isStringEmpty(this.msgEn_))
        size += GeneratedMessage.computeStringSize(4, this.msgEn_); 
      size += getUnknownFields().getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
    
    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof VaExpRemind))
        return super.equals(obj); 
      VaExpRemind other = (VaExpRemind)obj;
      if (getType() != other.getType())
        return false; 
      if (!getMsgHans().equals(other.getMsgHans()))
        return false; 
      if (!getMsgHant().equals(other.getMsgHant()))
        return false; 
      if (!getMsgEn().equals(other.getMsgEn()))
        return false; 
      if (!getUnknownFields().equals(other.getUnknownFields()))
        return false; 
      return true;
    }
    
    public int hashCode() {
      if (this.memoizedHashCode != 0)
        return this.memoizedHashCode; 
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash + getType();
      hash = 37 * hash + 2;
      hash = 53 * hash + getMsgHans().hashCode();
      hash = 37 * hash + 3;
      hash = 53 * hash + getMsgHant().hashCode();
      hash = 37 * hash + 4;
      hash = 53 * hash + getMsgEn().hashCode();
      hash = 29 * hash + getUnknownFields().hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
    
    public static VaExpRemind parseFrom(ByteBuffer data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
    
    public static VaExpRemind parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
    
    public static VaExpRemind parseFrom(ByteString data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
    
    public static VaExpRemind parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
    
    public static VaExpRemind parseFrom(byte[] data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
    
    public static VaExpRemind parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
    
    public static VaExpRemind parseFrom(InputStream input) throws IOException { return GeneratedMessage.parseWithIOException(PARSER, input); }
    
    public static VaExpRemind parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry); }
    
    public static VaExpRemind parseDelimitedFrom(InputStream input) throws IOException { return GeneratedMessage.parseDelimitedWithIOException(PARSER, input); }
    
    public static VaExpRemind parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry); }
    
    public static VaExpRemind parseFrom(CodedInputStream input) throws IOException { return GeneratedMessage.parseWithIOException(PARSER, input); }
    
    public static VaExpRemind parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry); }
    
    public Builder newBuilderForType() { return newBuilder(); }
    
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    
    public static Builder newBuilder(VaExpRemind prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    
    public Builder toBuilder() { return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this); }
    
    public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements VaPushPacket.VaExpRemindOrBuilder {
      private int bitField0_;
      
      private int type_;
      
      private Object msgHans_;
      
      private Object msgHant_;
      
      private Object msgEn_;
      
      public static final Descriptors.Descriptor getDescriptor() { return VaPushPacket.getExpRemindDescriptor(); }
      
      public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() { return VaPushPacket.getExpRemindFieldAccessorTable().ensureFieldAccessorsInitialized(VaPushPacket.VaExpRemind.class, Builder.class); }
      
      private Builder() {
        this.msgHans_ = "";
        this.msgHant_ = "";
        this.msgEn_ = "";
      }
      
      private Builder(AbstractMessage.BuilderParent parent) {
        super(parent);
        this.msgHans_ = "";
        this.msgHant_ = "";
        this.msgEn_ = "";
      }
      
      public Builder clear() {
        super.clear();
        this.bitField0_ = 0;
        this.type_ = 0;
        this.msgHans_ = "";
        this.msgHant_ = "";
        this.msgEn_ = "";
        return this;
      }
      
      public Descriptors.Descriptor getDescriptorForType() { return VaPushPacket.getExpRemindDescriptor(); }
      
      public VaPushPacket.VaExpRemind getDefaultInstanceForType() { return VaPushPacket.VaExpRemind.getDefaultInstance(); }
      
      public VaPushPacket.VaExpRemind build() {
        VaPushPacket.VaExpRemind result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result); 
        return result;
      }
      
      public VaPushPacket.VaExpRemind buildPartial() {
        VaPushPacket.VaExpRemind result = new VaPushPacket.VaExpRemind(this);
        if (this.bitField0_ != 0)
          buildPartial0(result); 
        onBuilt();
        return result;
      }
      
      private void buildPartial0(VaPushPacket.VaExpRemind result) {
        int from_bitField0_ = this.bitField0_;
        if ((from_bitField0_ & 0x1) != 0)
          VaPushPacket.VaExpRemind.setRawType(result, this.type_); 
        if ((from_bitField0_ & 0x2) != 0)
          VaPushPacket.VaExpRemind.setRawMsgHans(result, this.msgHans_); 
        if ((from_bitField0_ & 0x4) != 0)
          VaPushPacket.VaExpRemind.setRawMsgHant(result, this.msgHant_); 
        if ((from_bitField0_ & 0x8) != 0)
          VaPushPacket.VaExpRemind.setRawMsgEn(result, this.msgEn_); 
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof VaPushPacket.VaExpRemind)
          return mergeFrom((VaPushPacket.VaExpRemind)other); 
        super.mergeFrom(other);
        return this;
      }
      
      public Builder mergeFrom(VaPushPacket.VaExpRemind other) {
        if (other == VaPushPacket.VaExpRemind.getDefaultInstance())
          return this; 
        if (other.getType() != 0)
          setType(other.getType()); 
        if (!other.getMsgHans().isEmpty()) {
          this.msgHans_ = VaPushPacket.VaExpRemind.getRawMsgHans(other);
          this.bitField0_ |= 0x2;
          onChanged();
        } 
        if (!other.getMsgHant().isEmpty()) {
          this.msgHant_ = VaPushPacket.VaExpRemind.getRawMsgHant(other);
          this.bitField0_ |= 0x4;
          onChanged();
        } 
        if (!other.getMsgEn().isEmpty()) {
          this.msgEn_ = VaPushPacket.VaExpRemind.getRawMsgEn(other);
          this.bitField0_ |= 0x8;
          onChanged();
        } 
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }
      
      public final boolean isInitialized() { return true; }
      
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null)
          throw new NullPointerException(); 
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                this.type_ = input.readInt32();
                this.bitField0_ |= 0x1;
                break;
              case 18:
                this.msgHans_ = input.readStringRequireUtf8();
                this.bitField0_ |= 0x2;
                break;
              case 26:
                this.msgHant_ = input.readStringRequireUtf8();
                this.bitField0_ |= 0x4;
                break;
              case 34:
                this.msgEn_ = input.readStringRequireUtf8();
                this.bitField0_ |= 0x8;
                break;
              default:
                if (!parseUnknownField(input, extensionRegistry, tag))
                  done = true; 
                break;
            } 
          } 
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } 
        return this;
      }
      
      public int getType() { return this.type_; }
      
      public Builder setType(int value) {
        this.type_ = value;
        this.bitField0_ |= 0x1;
        onChanged();
        return this;
      }
      
      public Builder clearType() {
        this.bitField0_ &= 0xFFFFFFFE;
        this.type_ = 0;
        onChanged();
        return this;
      }
      
      public String getMsgHans() {
        Object ref = this.msgHans_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.msgHans_ = s;
          return s;
        } 
        return (String)ref;
      }
      
      public ByteString getMsgHansBytes() {
        Object ref = this.msgHans_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.msgHans_ = b;
          return b;
        } 
        return (ByteString)ref;
      }
      
      public Builder setMsgHans(String value) {
        if (value == null)
          throw new NullPointerException(); 
        this.msgHans_ = value;
        this.bitField0_ |= 0x2;
        onChanged();
        return this;
      }
      
      public Builder clearMsgHans() {
        this.msgHans_ = VaPushPacket.VaExpRemind.getDefaultInstance().getMsgHans();
        this.bitField0_ &= 0xFFFFFFFD;
        onChanged();
        return this;
      }
      
      public Builder setMsgHansBytes(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        checkByteStringIsUtf8(value);
        this.msgHans_ = value;
        this.bitField0_ |= 0x2;
        onChanged();
        return this;
      }
      
      public String getMsgHant() {
        Object ref = this.msgHant_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.msgHant_ = s;
          return s;
        } 
        return (String)ref;
      }
      
      public ByteString getMsgHantBytes() {
        Object ref = this.msgHant_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.msgHant_ = b;
          return b;
        } 
        return (ByteString)ref;
      }
      
      public Builder setMsgHant(String value) {
        if (value == null)
          throw new NullPointerException(); 
        this.msgHant_ = value;
        this.bitField0_ |= 0x4;
        onChanged();
        return this;
      }
      
      public Builder clearMsgHant() {
        this.msgHant_ = VaPushPacket.VaExpRemind.getDefaultInstance().getMsgHant();
        this.bitField0_ &= 0xFFFFFFFB;
        onChanged();
        return this;
      }
      
      public Builder setMsgHantBytes(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        checkByteStringIsUtf8(value);
        this.msgHant_ = value;
        this.bitField0_ |= 0x4;
        onChanged();
        return this;
      }
      
      public String getMsgEn() {
        Object ref = this.msgEn_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.msgEn_ = s;
          return s;
        } 
        return (String)ref;
      }
      
      public ByteString getMsgEnBytes() {
        Object ref = this.msgEn_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.msgEn_ = b;
          return b;
        } 
        return (ByteString)ref;
      }
      
      public Builder setMsgEn(String value) {
        if (value == null)
          throw new NullPointerException(); 
        this.msgEn_ = value;
        this.bitField0_ |= 0x8;
        onChanged();
        return this;
      }
      
      public Builder clearMsgEn() {
        this.msgEn_ = VaPushPacket.VaExpRemind.getDefaultInstance().getMsgEn();
        this.bitField0_ &= 0xFFFFFFF7;
        onChanged();
        return this;
      }
      
      public Builder setMsgEnBytes(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        checkByteStringIsUtf8(value);
        this.msgEn_ = value;
        this.bitField0_ |= 0x8;
        onChanged();
        return this;
      }
    }
    
    public static VaExpRemind getDefaultInstance() { return DEFAULT_INSTANCE; }
    
    public static Parser<VaExpRemind> parser() { return PARSER; }
    
    public Parser<VaExpRemind> getParserForType() { return PARSER; }
    
    public VaExpRemind getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    
    static  {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 5, "", VaExpRemind.class
          .getName());
      DEFAULT_INSTANCE = new VaExpRemind();
      PARSER = new AbstractParser<VaExpRemind>()
        {
          public VaPushPacket.VaExpRemind parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            VaPushPacket.VaExpRemind.Builder builder = VaPushPacket.VaExpRemind.newBuilder();
            try {
              builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
              throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
              throw (new InvalidProtocolBufferException(e))
                .setUnfinishedMessage(builder.buildPartial());
            } 
            return builder.buildPartial();
          }
        };
    }
    
    private static final Parser<VaExpRemind> PARSER;
    
    private static final VaExpRemind DEFAULT_INSTANCE;
    
    private static void setRawType(VaExpRemind paramVaExpRemind, int paramInt) { paramVaExpRemind.type_ = paramInt; }
    
    private static Object getRawMsgHans(VaExpRemind paramVaExpRemind) { return paramVaExpRemind.msgHans_; }
    
    private static void setRawMsgHans(VaExpRemind paramVaExpRemind, Object paramObject) { paramVaExpRemind.msgHans_ = paramObject; }
    
    private static Object getRawMsgHant(VaExpRemind paramVaExpRemind) { return paramVaExpRemind.msgHant_; }
    
    private static void setRawMsgHant(VaExpRemind paramVaExpRemind, Object paramObject) { paramVaExpRemind.msgHant_ = paramObject; }
    
    private static Object getRawMsgEn(VaExpRemind paramVaExpRemind) { return paramVaExpRemind.msgEn_; }
    
    private static void setRawMsgEn(VaExpRemind paramVaExpRemind, Object paramObject) { paramVaExpRemind.msgEn_ = paramObject; }
  }
}
