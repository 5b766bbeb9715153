/*
 * Checks this package's static certificate lists: how many entries each holds, the class of some
 * entries, and that every entry's getBytes gives an empty array. It also checks that zzcm turns a
 * string into one byte per char.
 */
package com.google.android.gms.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CertificatesTest {
    @Test
    public void listsHoldTheirCertificates() {
        assertEquals(1, p_2.a.length);
        assertEquals(2, r_2.a.length);
        assertEquals(2, u_2.a.length);
        assertEquals(2, x_2.a.length);
        assertEquals(q_2.class, p_2.a[0].getClass());
        assertEquals(t_2.class, r_2.a[1].getClass());
        assertEquals(w_2.class, u_2.a[1].getClass());
        assertEquals(z_2.class, x_2.a[1].getClass());
        for (l_2[] list : new l_2[][] {p_2.a, r_2.a, u_2.a, x_2.a}) {
            for (l_2 cert : list) {
                assertArrayEquals(new byte[0], cert.getBytes());
            }
        }
    }

    @Test
    public void zzcmGivesIsoLatin1Bytes() {
        // é and ÿ become 0xE9 and 0xFF, their single-byte ISO-8859-1 values.
        assertArrayEquals(new byte[] {'a', (byte) 0xE9, (byte) 0xFF}, l_2.zzcm("a\u00e9\u00ff"));
    }
}
