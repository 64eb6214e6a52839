/*
 * Declares an empty interface extending MessageLiteOrBuilder that contributes no accessors.
 */
package com.google.crypto.tink.proto;

public interface aq extends com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
}
