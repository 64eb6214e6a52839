package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class aj extends
        GeneratedMessageLite<aj, aj.a> implements
        ak {
    private aj() {
    }

    public static aj parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return a(DEFAULT_INSTANCE, data);
    }

    public static aj parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return a(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static aj parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return a(DEFAULT_INSTANCE, data);
    }

    public static aj parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return a(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static aj parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return a(DEFAULT_INSTANCE, data);
    }

    public static aj parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return a(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static aj parseFrom(InputStream input)
            throws IOException {
        return a(DEFAULT_INSTANCE, input);
    }

    public static aj parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return a(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static aj parseDelimitedFrom(InputStream input)
            throws IOException {
        return b(DEFAULT_INSTANCE, input);
    }

    public static aj parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return b(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static aj parseFrom(
            CodedInputStream input)
            throws IOException {
        return a(DEFAULT_INSTANCE, input);
    }

    public static aj parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return b(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static a newBuilder() {
        return (a) DEFAULT_INSTANCE.e();
    }

    public static a newBuilder(aj prototype) {
        return (a) DEFAULT_INSTANCE.a(prototype);
    }

    public static final class a
            extends
            GeneratedMessageLite.Builder<
                    aj, a>
            implements
            ak {
        private a() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new aj();
            }
            case NEW_BUILDER: {
                return new a();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = null;
                String info =
                        "\u0000\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<aj> parser = PARSER;
                if (parser == null) {
                    synchronized (aj.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final aj DEFAULT_INSTANCE;

    static {
        aj defaultInstance = new aj();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                aj.class, defaultInstance);
    }

    public static aj getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<aj> PARSER;

    public static Parser<aj> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
