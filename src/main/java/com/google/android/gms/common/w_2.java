/*
 * Subclass of fm that passes its bytes up and overrides zzou to return l_2.zzcm output.
 */
package com.google.android.gms.common;

final class w_2 extends fm {
    w_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] zzou() {
        return l_2.zzcm("");
    }
}
