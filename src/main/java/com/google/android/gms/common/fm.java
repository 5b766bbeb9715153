package com.google.android.gms.common;

/** A certificate whose bytes come from zzou(). */
abstract class fm extends l_2 {
    fm(byte[] bytes) {
        super(bytes);
    }

    protected abstract byte[] zzou();

    @Override
    byte[] getBytes() {
        return zzou();
    }
}
