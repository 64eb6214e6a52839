/*
 * Common type of ae and its builder a, adding nothing to MessageLiteOrBuilder.
 */
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface ah extends
        MessageLiteOrBuilder {
}
