/*
 * Runs a single round class of this package on a filled-in f_2. One field is checked against a
 * formula of the input fields and two more against values recorded on the same input. Each test
 * builds the state twice with fixedState: one copy is kept as the input, and run builds the other,
 * loads the round by name, constructs it on that state and calls zzc(null, null). Fields are
 * filled in declaration order, so a change to the field list changes every recorded value.
 */
package com.google.android.gms.c;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import org.junit.Test;

public class RoundsTest {
    // Every word of the state gets its own value, in the order f_2 declares them.
    static f_2 fixedState() throws Exception {
        f_2 s = new f_2();
        int i = 1;
        for (Field f : f_2.class.getDeclaredFields()) {
            // Field i, counting from 1, gets i times the constant, wrapped to 32 bits.
            f.setInt(s, i++ * 0x9E3779B9);
        }
        return s;
    }

    static int get(f_2 s, String name) throws Exception {
        return f_2.class.getDeclaredField(name).getInt(s);
    }

    static f_2 run(String round) throws Exception {
        f_2 s = fixedState();
        h_2 h = (h_2) Class.forName("com.google.android.gms.c." + round).getDeclaredConstructor(f_2.class).newInstance(s);
        h.zzc(null, null);
        return s;
    }

    @Test
    public void n2Round() throws Exception {
        f_2 in = fixedState();
        f_2 s = run("n_2");
        // bC is last written from bn, I, bZ, af and P, none of them changed before.
        int expected = ((in.bZ ^ (in.bn & ~in.I)) ^ in.bC ^ in.af) & in.P;
        assertEquals(expected, s.bC);
        // The recorded values catch a change in fields the formulas do not cover.
        assertEquals(RECORDED.get("n_2.A"), (Integer) s.A);
        assertEquals(RECORDED.get("n_2.cd"), (Integer) s.cd);
    }

    @Test
    public void o2Round() throws Exception {
        f_2 in = fixedState();
        f_2 s = run("o_2");
        // bk is taken as the round leaves it, and R is then checked from that value.
        int bk = in.bW ^ ((in.aQ ^ (in.c | in.bk)) | in.I);
        assertEquals(in.R ^ (in.bL ^ (in.k & (in.aS ^ bk))), s.R);
        assertEquals(RECORDED.get("o_2.T"), (Integer) s.T);
        assertEquals(RECORDED.get("o_2.ap"), (Integer) s.ap);
    }

    @Test
    public void s2Round() throws Exception {
        f_2 in = fixedState();
        f_2 s = run("s_2");
        assertEquals(in.bP ^ in.y, s.bP);
        assertEquals(RECORDED.get("s_2.F"), (Integer) s.F);
        assertEquals(RECORDED.get("s_2.cu"), (Integer) s.cu);
    }

    @Test
    public void t2Round() throws Exception {
        f_2 in = fixedState();
        f_2 s = run("t_2");
        assertEquals((in.f ^ in.aE ^ in.aX ^ in.by ^ in.bs) & ~in.bY, s.aR);
        assertEquals(RECORDED.get("t_2.b"), (Integer) s.b);
        assertEquals(RECORDED.get("t_2.bO"), (Integer) s.bO);
    }

    // Values the rounds gave on the fixed state, recorded once.
    static final java.util.Map<String, Integer> RECORDED = new java.util.HashMap<>();
    static {
        RECORDED.put("n_2.A", -1185094790);
        RECORDED.put("n_2.cd", -348283138);
        RECORDED.put("o_2.T", -2091805705);
        RECORDED.put("o_2.ap", 1140855810);
        RECORDED.put("s_2.F", -1698935148);
        RECORDED.put("s_2.cu", 2009529380);
        RECORDED.put("t_2.b", 2051801219);
        RECORDED.put("t_2.bO", 51317917);
    }
}
