/*
 * Holds one cached HTTP response: status code, message, a flat header array, body bytes, okhttp
 * Protocol and the request-sent and response-received times. It implements Parcelable:
 * writeToParcel and the Parcel constructor must write and read fields in the same order, and
 * CREATOR rebuilds instances from that stream. setBody and setHeaders store copies of the given
 * arrays, but the fields are public and can still be set directly without copying.
 */
package com.seldanix.network.core.interceptor.yycache;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.Protocol;

public class CacheModel implements Parcelable {

  public CacheModel() {
  }

  public int getCode() {
    return code;
  }

  public byte[] getBody() {
    return body;
  }

  public String[] getHeaders() {
    return headers;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public Protocol getProtocol() {
    return protocol;
  }

  public long getReceivedResponseMillis() {
    return receivedResponseMillis;
  }

  public long getSentRequestMillis() {
    return sentRequestMillis;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public byte[] body;

  public CacheModel setBody(byte[] bytesBody) {
    // Copies the bytes so later changes to the caller's array do not alter the cached body. A null
    // argument throws NullPointerException at .length.
    this.body = new byte[bytesBody.length];
    System.arraycopy(bytesBody, 0, this.body, 0, bytesBody.length);
    return this;
  }

  public void setHeaders(String[] headersArr) {
    // Copies the header array for the same reason. The copy is shallow, but String elements are
    // immutable.
    this.headers = new String[headersArr.length];
    System.arraycopy(headersArr, 0, this.headers, 0, headersArr.length);
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setProtocol(Protocol protocol) {
    this.protocol = protocol;
  }

  public void setReceivedResponseMillis(long receivedResponseMillis) {
    this.receivedResponseMillis = receivedResponseMillis;
  }

  public void setSentRequestMillis(long sentRequestMillis) {
    this.sentRequestMillis = sentRequestMillis;
  }

  public int code;
  public String message;
  public long sentRequestMillis;
  public long receivedResponseMillis;
  public String[] headers;
  public Protocol protocol;

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The protocol is stored as its enum ordinal, with -1 for null. Reading indexes
    // Protocol.values(), so the enum's order must be the same on both sides.
    dest.writeInt(this.protocol == null ? -1 : this.protocol.ordinal());
    dest.writeInt(this.code);
    dest.writeString(this.message);
    dest.writeStringArray(this.headers);
    dest.writeLong(this.sentRequestMillis);
    dest.writeLong(this.receivedResponseMillis);
    dest.writeByteArray(this.body);
  }

  /**
   * Reads fields in exactly the order writeToParcel wrote them: protocol, code, message, headers,
   * sent time, received time, body. Reordering either side would misread every later field.
   */
  public CacheModel(Parcel in) {
    int tmpProtocol = in.readInt();
    this.protocol = tmpProtocol == -1 ? null : Protocol.values()[tmpProtocol];
    this.code = in.readInt();
    this.message = in.readString();
    this.headers = in.createStringArray();
    this.sentRequestMillis = in.readLong();
    this.receivedResponseMillis = in.readLong();
    this.body = in.createByteArray();
  }

  /**
   * Parcelable requires this static CREATOR field to rebuild instances and arrays from a Parcel.
   */
  public static final Creator<CacheModel> CREATOR = new Creator<CacheModel>() {
    @Override public CacheModel createFromParcel(Parcel source) {
      return new CacheModel(source);
    }

    @Override public CacheModel[] newArray(int size) {
      return new CacheModel[size];
    }
  };
}
