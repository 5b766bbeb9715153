/*
 * Passes a byte array to fm and overrides zzou with a value from l_2.zzcm.
 */
package com.google.android.gms.common;

final class s_2 extends fm {
    s_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] zzou() {
        return l_2.zzcm("");
    }
}
