/*
 * A certificate of the fm kind whose getBytes answers with zzou's bytes.
 */
package com.google.android.gms.common;

final class y_2 extends fm {
    y_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] zzou() {
        return l_2.zzcm("");
    }
}
