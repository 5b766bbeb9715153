package com.google.android.gms.common;

import java.nio.charset.StandardCharsets;

/** A certificate's bytes. */
abstract class l_2 {
    private final byte[] bytes;

    l_2(byte[] bytes) {
        this.bytes = bytes;
    }

    byte[] getBytes() {
        return bytes;
    }

    // The string's ISO-8859-1 bytes: each char below 256 becomes one byte.
    static byte[] zzcm(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }
}
