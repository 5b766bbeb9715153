package com.google.android.gms.c;

/** One round over a shared state; n_2, o_2, s_2 and t_2 are its forms. */
interface h_2 {
    void zzc(byte[] input, byte[] output);
}
