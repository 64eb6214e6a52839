/*
 * Marker interface implemented by both ao and its builder; it adds nothing beyond
 * MessageLiteOrBuilder.
 */
package com.google.crypto.tink.proto;

public interface ar extends com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
}
