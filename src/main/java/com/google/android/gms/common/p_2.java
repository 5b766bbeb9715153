/*
 * Holds a static one-element l_2 array containing a q_2 built from l_2.zzcm bytes.
 */
package com.google.android.gms.common;

final class p_2 {
    static final l_2[] a = {new q_2(l_2.zzcm(""))};
}
