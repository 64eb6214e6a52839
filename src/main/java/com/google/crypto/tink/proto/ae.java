/*
 * Holds a protobuf-lite message with an integer version (field 1) and a byte-string key value
 * (field 2), plus the static ways to parse and build it. Every parseFrom and parseDelimitedFrom
 * overload passes DEFAULT_INSTANCE and the input to inherited helpers, so those calls rely on the
 * static initializer having run. The message's setters are private, and the nested builder a is
 * what calls them: each builder setter calls a() and then changes a_4. dynamicMethod answers
 * runtime requests for new instances, builders, field metadata, the default instance and a lazily
 * created shared parser.
 */
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class ae extends
        GeneratedMessageLite<ae, ae.a> implements
        ah {
    /**
     * Starts keyValue_ at ByteString.EMPTY so getKeyValue on a fresh message never returns null;
     * version_ keeps Java's default of 0.
     */
    private ae() {
        keyValue_ = ByteString.EMPTY;
    }

    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    public int getVersion() {
        return version_;
    }

    /**
     * Private, like every setter and clearer here; only the nested builder a calls them.
     */
    private void setVersion(int value) {

        version_ = value;
    }

    private void clearVersion() {

        version_ = 0;
    }

    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private ByteString keyValue_;

    public ByteString getKeyValue() {
        return keyValue_;
    }

    private void setKeyValue(ByteString value) {
        // A null argument throws NullPointerException before the assignment, so keyValue_ stays
        // non-null; an empty ByteString is accepted.
        Objects.requireNonNull(value);

        keyValue_ = value;
    }

    private void clearKeyValue() {

        // Resets to the default instance's value, which that instance's constructor set to
        // ByteString.EMPTY, not to null.
        keyValue_ = getDefaultInstance().getKeyValue();
    }

    public static ae parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Parsing uses DEFAULT_INSTANCE as its starting point; input that cannot be parsed
        // surfaces as InvalidProtocolBufferException.
        return a(DEFAULT_INSTANCE, data);
    }

    public static ae parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return a(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ae parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return a(DEFAULT_INSTANCE, data);
    }

    public static ae parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return a(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ae parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return a(DEFAULT_INSTANCE, data);
    }

    public static ae parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return a(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ae parseFrom(InputStream input)
            throws IOException {
        return a(DEFAULT_INSTANCE, input);
    }

    public static ae parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return a(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ae parseDelimitedFrom(InputStream input)
            throws IOException {
        return b(DEFAULT_INSTANCE, input);
    }

    public static ae parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return b(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ae parseFrom(
            CodedInputStream input)
            throws IOException {
        return a(DEFAULT_INSTANCE, input);
    }

    public static ae parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return b(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static a newBuilder() {
        return (a) DEFAULT_INSTANCE.e();
    }

    public static a newBuilder(ae prototype) {
        return (a) DEFAULT_INSTANCE.a(prototype);
    }

    public static final class a
            extends
            GeneratedMessageLite.Builder<
                    ae, a>
            implements
            ah {
        private a() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * Reads straight from a_4, the builder's current message, without calling a() first.
         */
        public int getVersion() {
            return a_4.getVersion();
        }

        public a setVersion(int value) {
            // a() runs before each change to a_4, and every setter and clearer in this builder
            // keeps that order before returning this for chaining.
            a();
            ((ae) a_4).setVersion(value);
            return this;
        }

        public a clearVersion() {
            a();
            ((ae) a_4).clearVersion();
            return this;
        }


        public ByteString getKeyValue() {
            return a_4.getKeyValue();
        }

        public a setKeyValue(ByteString value) {
            a();
            ((ae) a_4).setKeyValue(value);
            return this;
        }

        public a clearKeyValue() {
            a();
            ((ae) a_4).clearKeyValue();
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ae();
            }
            case NEW_BUILDER: {
                return new a();
            }
            case BUILD_MESSAGE_INFO: {
                // Lists the two instance field names, version_ then keyValue_, which
                // newMessageInfo receives together with info.
                Object[] objects = new Object[]{
                        "version_",
                        "keyValue_",
                };
                String info = "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the first read of the volatile PARSER skips the lock
                // once a parser exists, and the second read inside the lock stops two threads from
                // each creating one.
                Parser<ae> parser = PARSER;
                if (parser == null) {
                    synchronized (ae.class) {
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
                // Always reports the message as initialized, so the matching set request has
                // nothing to store and returns null.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any MethodToInvoke value without a case above ends here.
        throw new UnsupportedOperationException();
    }


    private static final ae DEFAULT_INSTANCE;

    static {
        // Creates and registers the default instance when the class loads; the parse methods, the
        // builders and getDefaultInstance all use it.
        ae defaultInstance = new ae();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ae.class, defaultInstance);
    }

    public static ae getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the GET_PARSER case first fills it; volatile so a parser stored by one
     * thread is visible to the others.
     */
    private static volatile Parser<ae> PARSER;

    /**
     * Goes through the default instance rather than reading PARSER, which may still be null at
     * this point.
     */
    public static Parser<ae> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
