package com.elmeto.nettylib.business.proto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Outer class of {@code Askbid10Contents.proto}, holding the descriptors of
 * the {@code TenContent} and {@code TenContents} message types.
 */
public  final class Askbid10Contents {
  private Askbid10Contents() {}

  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_TenContent_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_TenContent_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_TenContents_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_TenContents_fieldAccessorTable;

  public static Descriptors.Descriptor getTenContentDescriptor() {
    return internal_static_TenContent_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getTenContentFieldAccessorTable() {
    return internal_static_TenContent_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getTenContentsDescriptor() {
    return internal_static_TenContents_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getTenContentsFieldAccessorTable() {
    return internal_static_TenContents_fieldAccessorTable;
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\n\u0016Askbid10Contents.proto\"\u00b6\b\n\nTenContent\u0012\u000f\n\u0007assetId\u0018\u0001 \u0001(\t\u0012\r\n\u0005price\u0018\u0002 \u0001(\t\u0012\u000e\n\u0006buyVol\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007sellVol\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006status\u0018\u0005 \u0001(\u0005\u0012\u0010\n\bb10Price\u0018\u0006 \u0001(\t\u0012\u000b\n\u0003b10\u0018\u0007 \u0001(\u0003\u0012\u000f\n\u0007b9Price\u0018\b \u0001(\t\u0012\n\n\u0002b9\u0018\t \u0001(\u0003\u0012\u000f\n\u0007b8Price\u0018\n \u0001(\t\u0012\n\n\u0002b8\u0018\u000b \u0001(\u0003\u0012\u000f\n\u0007b7Price\u0018\f \u0001(\t\u0012\n\n\u0002b7\u0018\r \u0001(\u0003\u0012\u000f\n\u0007b6Price\u0018\u000e \u0001(\t\u0012\n\n\u0002b6\u0018\u000f \u0001(\u0003\u0012\u000f\n\u0007b5Price\u0018\u0010 \u0001(\t\u0012\n\n\u0002b5\u0018\u0011 \u0001(\u0003\u0012\u000f\n\u0007b4Price\u0018\u0012 \u0001(\t\u0012\n\n\u0002b4\u0018\u0013 \u0001(\u0003\u0012\u000f\n\u0007b3Price\u0018\u0014 \u0001(\t\u0012\n\n\u0002b3\u0018\u0015 \u0001(\u0003\u0012\u000f\n\u0007b2Price\u0018\u0016 \u0001(\t\u0012\n\n\u0002b2\u0018\u0017 \u0001(\u0003\u0012\u000f\n\u0007b1Price\u0018\u0018 \u0001(\t\u0012\n\n\u0002b1\u0018\u0019 \u0001(\u0003\u0012\u000f\n\u0007s1Price\u0018\u001a \u0001(\t\u0012\n\n\u0002s1\u0018\u001b \u0001(\u0003\u0012\u000f\n\u0007s2Price\u0018\u001c \u0001(\t\u0012\n\n\u0002s2\u0018\u001d \u0001(\u0003\u0012\u000f\n\u0007s3Price\u0018\u001e \u0001(\t\u0012\n\n\u0002s3\u0018\u001f \u0001(\u0003\u0012\u000f\n\u0007s4Price\u0018  \u0001(\t\u0012\n\n\u0002s4\u0018! \u0001(\u0003\u0012\u000f\n\u0007s5Price\u0018\" \u0001(\t\u0012\n\n\u0002s5\u0018# \u0001(\u0003\u0012\u000f\n\u0007s6Price\u0018$ \u0001(\t\u0012\n\n\u0002s6\u0018% \u0001(\u0003\u0012\u000f\n\u0007s7Price\u0018& \u0001(\t\u0012\n\n\u0002s7\u0018' \u0001(\u0003\u0012\u000f\n\u0007s8Price\u0018( \u0001(\t\u0012\n\n\u0002s8\u0018) \u0001(\u0003\u0012\u000f\n\u0007s9Price\u0018* \u0001(\t\u0012\n\n\u0002s9\u0018+ \u0001(\u0003\u0012\u0010\n\bs10Price\u0018, \u0001(\t\u0012\u000b\n\u0003s10\u0018- \u0001(\u0003\u0012\u0011\n\tb10Broker\u00182 \u0001(\u0003\u0012\u0011\n\tb20Broker\u00183 \u0001(\u0003\u0012\u0011\n\tb30Broker\u00184 \u0001(\u0003\u0012\u0011\n\tb40Broker\u00185 \u0001(\u0003\u0012\u0011\n\tb50Broker\u00186 \u0001(\u0003\u0012\u0011\n\tb60Broker\u00187 \u0001(\u0003\u0012\u0011\n\tb70Broker\u00188 \u0001(\u0003\u0012\u0011\n\tb80Broker\u00189 \u0001(\u0003\u0012\u0011\n\tb90Broker\u0018: \u0001(\u0003\u0012\u0012\n\nb100Broker\u0018; \u0001(\u0003\u0012\u0011\n\ts10Broker\u0018< \u0001(\u0003\u0012\u0011\n\ts20Broker\u0018= \u0001(\u0003\u0012\u0011\n\ts30Broker\u0018> \u0001(\u0003\u0012\u0011\n\ts40Broker\u0018? \u0001(\u0003\u0012\u0011\n\ts50Broker\u0018@ \u0001(\u0003\u0012\u0011\n\ts60Broker\u0018A \u0001(\u0003\u0012\u0011\n\ts70Broker\u0018B \u0001(\u0003\u0012\u0011\n\ts80Broker\u0018C \u0001(\u0003\u0012\u0011\n\ts90Broker\u0018D \u0001(\u0003\u0012\u0012\n\ns100Broker\u0018E \u0001(\u0003\u0012\u0011\n\tprevClose\u0018F \u0001(\t\"/\n\u000bTenContents\u0012 \n\u000btenContents\u0018\u0001 \u0003(\u000b2\u000b.TenContentB4\n com.yfyy.zero.mktquot.push.protoB\u0010Askbid10Contentsb\u0006proto3"
    };
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    internal_static_TenContent_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_TenContent_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_TenContent_descriptor,
        new java.lang.String[] { "AssetId", "Price", "BuyVol", "SellVol", "Status", "B10Price", "B10", "B9Price", "B9", "B8Price", "B8", "B7Price", "B7", "B6Price", "B6", "B5Price", "B5", "B4Price", "B4", "B3Price", "B3", "B2Price", "B2", "B1Price", "B1", "S1Price", "S1", "S2Price", "S2", "S3Price", "S3", "S4Price", "S4", "S5Price", "S5", "S6Price", "S6", "S7Price", "S7", "S8Price", "S8", "S9Price", "S9", "S10Price", "S10", "B10Broker", "B20Broker", "B30Broker", "B40Broker", "B50Broker", "B60Broker", "B70Broker", "B80Broker", "B90Broker", "B100Broker", "S10Broker", "S20Broker", "S30Broker", "S40Broker", "S50Broker", "S60Broker", "S70Broker", "S80Broker", "S90Broker", "S100Broker", "PrevClose", });
    internal_static_TenContents_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_TenContents_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_TenContents_descriptor,
        new java.lang.String[] { "TenContents", });
  }

public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  
}
