/*
 * Holds a static two-element l_2 array of v_2 and w_2, each built from l_2.zzcm bytes.
 */
package com.google.android.gms.common;

final class u_2 {
    static final l_2[] a = {new v_2(l_2.zzcm("")), new w_2(l_2.zzcm(""))};
}
