/*
 * Declares a marker interface that extends MessageLiteOrBuilder and adds no members.
 */
package com.google.crypto.tink.proto;

public interface an extends com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
}
