/*
 * A certificate of the fm kind whose getBytes answers with zzou's bytes.
 */
package com.google.android.gms.common;

final class q_2 extends fm {
    q_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] zzou() {
        return l_2.zzcm("");
    }
}
