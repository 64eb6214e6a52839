/*
 * Defines a protobuf-lite message with three fields: an int version, an optional nested as message
 * called params, and a ByteString keyValue. The class has no public setters, so values are set
 * through the nested builder ao.a, which forwards each call to the message instance it wraps.
 * GeneratedMessageLite calls dynamicMethod to create instances and builders, to get the field
 * layout and the default instance, and to get a parser that is created lazily. All of these share
 * the static DEFAULT_INSTANCE, which is registered in the static initializer, and the cached
 * volatile PARSER.
 */
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;

public final class ao extends
    GeneratedMessageLite<
        ao, ao.a> implements
    ar {
  /**
   * The key value starts as ByteString.EMPTY so getKeyValue never returns null on a fresh message;
   * version_ starts at 0 and params_ at null.
   */
  private ao() {
    keyValue_ = ByteString.EMPTY;
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  public int getVersion() {
    return version_;
  }
  private void setVersion(int value) {
    
    version_ = value;
  }
  private void clearVersion() {
    
    version_ = 0;
  }

  public static final int PARAMS_FIELD_NUMBER = 2;
  /**
   * Null means the field is unset. hasParams tests exactly this, while getParams substitutes as's
   * default instance so callers never receive null.
   */
  private as params_;
  public boolean hasParams() {
    return params_ != null;
  }
  public as getParams() {
    return params_ == null ? as.getDefaultInstance() : params_;
  }
  private void setParams(as value) {
    value.getClass();  // throws NullPointerException on null
    params_ = value;
    
    }
  /**
   * If a non-default params_ already exists, the fields of value are merged into it through as's
   * builder and buildPartial. Otherwise value simply replaces it: with params unset, merging X
   * leaves params equal to X.
   */
  private void mergeParams(as value) {
    value.getClass();  // throws NullPointerException on null
    if (params_ != null &&
        params_ != as.getDefaultInstance()) {
      params_ =
        as.newBuilder(params_).mergeFrom(value).buildPartial();
    } else {
      params_ = value;
    }
    
  }
  /**
   * Resetting to null makes hasParams false again and makes getParams return the default.
   */
  private void clearParams() {  params_ = null;
    
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  private ByteString keyValue_;
  public ByteString getKeyValue() {
    return keyValue_;
  }
  private void setKeyValue(ByteString value) {
    value.getClass();  // throws NullPointerException on null
    
    keyValue_ = value;
  }
  private void clearKeyValue() {
    
    // This reads the default instance's key value, which the constructor set to ByteString.EMPTY.
    keyValue_ = getDefaultInstance().getKeyValue();
  }

  /**
   * Every parseFrom overload passes DEFAULT_INSTANCE, the input and any extension registry to a
   * static helper of GeneratedMessageLite and returns its result. Malformed input surfaces through
   * the declared exceptions.
   */
  public static ao parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        DEFAULT_INSTANCE, data);
  }
  public static ao parseFrom(
      ByteBuffer data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ao parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        DEFAULT_INSTANCE, data);
  }
  public static ao parseFrom(
      ByteString data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ao parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        DEFAULT_INSTANCE, data);
  }
  public static ao parseFrom(
      byte[] data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ao parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.a(
        DEFAULT_INSTANCE, input);
  }
  public static ao parseFrom(
      java.io.InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.a(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * The delimited variants use the inherited static b with the same arguments instead.
   */
  public static ao parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return b(
        DEFAULT_INSTANCE, input);
  }
  public static ao parseDelimitedFrom(
      java.io.InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return b(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ao parseFrom(
      com.google.crypto.tink.shaded.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.a(
        DEFAULT_INSTANCE, input);
  }
  public static ao parseFrom(
      com.google.crypto.tink.shaded.protobuf.CodedInputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.b(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * The builder is obtained from DEFAULT_INSTANCE. The prototype overload passes the given message
   * to createBuilder so that the builder starts from that message's values.
   */
  public static ao.a newBuilder() {
    return (ao.a) DEFAULT_INSTANCE.e();
  }
  public static ao.a newBuilder(ao prototype) {
    return (ao.a) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * The builder reads fields from the inherited instance. Each mutator calls a() before it changes
   * the field, then returns this so calls can be chained.
   */
  public static final class a extends
      GeneratedMessageLite.Builder<
        ao, ao.a> implements
      ar {
    /**
     * Starts from DEFAULT_INSTANCE; callers get builders through newBuilder, which dispatches to
     * the NEW_BUILDER case below.
     */
    private a() {
      super(DEFAULT_INSTANCE);
    }

    public int getVersion() {
      return instance.getVersion();
    }
    public ao.a setVersion(int value) {
      a();
      ((ao) instance).setVersion(value);
      return this;
    }
    public ao.a clearVersion() {
      a();
      ((ao) instance).clearVersion();
      return this;
    }

    public boolean hasParams() {
      return instance.hasParams();
    }
    public as getParams() {
      return instance.getParams();
    }
    public ao.a setParams(as value) {
      a();
      ((ao) instance).setParams(value);
      return this;
      }
    public ao.a setParams(
        as.a builderForValue) {
      // Calls build() on the supplied builder at this point and stores the resulting message.
      a();
      ((ao) instance).setParams(builderForValue.build());
      return this;
    }
    public ao.a mergeParams(as value) {
      a();
      ((ao) instance).mergeParams(value);
      return this;
    }
    public ao.a clearParams() {  a();
      ((ao) instance).clearParams();
      return this;
    }

    public ByteString getKeyValue() {
      return instance.getKeyValue();
    }
    public ao.a setKeyValue(ByteString value) {
      a();
      ((ao) instance).setKeyValue(value);
      return this;
    }
    public ao.a clearKeyValue() {  a();
      ((ao) instance).clearKeyValue();
      return this;
    }

  }
  /**
   * GeneratedMessageLite selects the operation through MethodToInvoke; any case not handled here
   * throws UnsupportedOperationException.
   */
  @java.lang.Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ao();
      }
      case NEW_BUILDER: {
        return new ao.a();
      }
      case BUILD_MESSAGE_INFO: {
          // The strings name the private fields in field-number order (1, 2, 3), so renaming a
          // field means changing its string here too.
          Object[] objects = new Object[] {
            "version_",
            "params_",
            "keyValue_",
          };
          String info = "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Double-checked locking: the first read skips the lock, and the second read inside
      // synchronized(ao.class) ensures that only one parser is created when threads race. PARSER
      // being volatile publishes the parser safely.
      case GET_PARSER: {
        com.google.crypto.tink.shaded.protobuf.Parser<ao> parser = PARSER;
        if (parser == null) {
          synchronized (ao.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ao>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    // Always reports 1, and SET requests are ignored, so nothing is ever memoized.
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Built and registered with GeneratedMessageLite once, at class load. Builders, parsers and
   * getParams defaults all derive from it.
   */
  private static final ao DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ao();
    GeneratedMessageLite.registerDefaultInstance(
        ao.class, DEFAULT_INSTANCE);
  }

  public static ao getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.crypto.tink.shaded.protobuf.Parser<ao> PARSER;

  /**
   * Delegates to getParserForType, which in GeneratedMessageLite goes through the GET_PARSER case
   * and so shares the cached PARSER.
   */
  public static com.google.crypto.tink.shaded.protobuf.Parser<ao> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
