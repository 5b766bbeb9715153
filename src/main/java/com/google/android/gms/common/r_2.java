/*
 * Holds a static two-element l_2 array of s_2 and t_2, each built from l_2.zzcm bytes.
 */
package com.google.android.gms.common;

final class r_2 {
    static final l_2[] a = {new s_2(l_2.zzcm("")), new t_2(l_2.zzcm(""))};
}
