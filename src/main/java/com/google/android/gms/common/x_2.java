/*
 * Holds a static two-element l_2 array of y_2 and z_2, each built from l_2.zzcm bytes.
 */
package com.google.android.gms.common;

final class x_2 {
    static final l_2[] a = {new y_2(l_2.zzcm("")), new z_2(l_2.zzcm(""))};
}
