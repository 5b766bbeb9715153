/*
 * A certificate of the fm kind whose getBytes answers with zzou's bytes.
 */
package com.google.android.gms.common;

final class t_2 extends fm {
    t_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] zzou() {
        return l_2.zzcm("");
    }
}
