/*
 * Applies one fixed Boolean network to state held entirely in the f_2 instance stored in a. zzc
 * reads dozens of its fields, combines them with AND, OR, XOR and complement, and writes the
 * results back into the same instance. Every operator works bit by bit, so each bit position of
 * the fields changes independently of the others. A field often serves first as an input, then as
 * scratch, then as an output, so correctness depends on the exact statement order and on only one
 * call running on a given instance at a time. The class implements h_2, so callers reach this
 * round through that interface.
 */
package com.google.android.gms.c;

/**
 * Package-private and final, so only code in this package can create it; its whole behaviour is
 * the single overridden method below.
 */
final class t_2 implements h_2 {
    /**
     * Besides this reference the class holds no state of its own, so two t_2 objects built on the
     * same f_2 read and write the very same fields.
     */
    final f_2 a;

    /**
     * Keeps the reference as given, with no copy and no check; a null argument is accepted here
     * and would surface only as a NullPointerException at the first field access in zzc.
     */
    t_2(f_2 cs) {
        this.a = cs;
    }

    // One bitsliced round over the shared state; the byte arrays are not read.
    @Override // com.google.android.gms.c.h_2
    public void zzc(byte[] iv, byte[] data) {
        // b works as an accumulator that becomes ((A & ao) ^ bJ | Q) & ~bu over the next steps. It
        // is joined with bO only after bO has absorbed cv, so these two chains must keep their
        // relative order.
        this.a.b = this.a.A & this.a.ao;
        this.a.b = this.a.bJ ^ this.a.b;
        this.a.b = this.a.b | this.a.Q;
        // x ^ (-1) flips every bit, so x & (y ^ -1) keeps the bits of x that are clear in y; for
        // example 0b1100 & ~0b1010 gives 0b0100.
        this.a.b = this.a.b & (this.a.bu ^ (-1));
        this.a.cv = this.a.A & (this.a.e ^ (-1));
        this.a.cv = this.a.Y ^ this.a.cv;
        this.a.bO = this.a.cv ^ this.a.bO;
        this.a.b = this.a.bO ^ this.a.b;
        // Reads the incoming cz before overwriting it, so cz is both an input carried over from
        // earlier state and, from here on, scratch. Its new value is folded into bI and then into
        // cs.
        this.a.cz = this.a.A & (this.a.cz ^ (-1));
        this.a.cz = this.a.cC ^ this.a.cz;
        this.a.bI = this.a.cz ^ this.a.bI;
        this.a.cs = this.a.bI ^ this.a.cs;
        // bI is reused as scratch only after its earlier value has been folded into cs; swapping
        // these two statements would make cs absorb A & ~e instead.
        this.a.bI = this.a.A & (this.a.e ^ (-1));
        this.a.bI = this.a.ao ^ this.a.bI;
        this.a.aW = this.a.bI ^ this.a.aW;
        this.a.bS = this.a.aW ^ this.a.bS;
        this.a.aW = this.a.A & (this.a.Y ^ (-1));
        this.a.S = this.a.aW ^ this.a.S;
        this.a.am = this.a.S ^ this.a.am;
        // bJ is masked by A here and feeds cm before Q narrows it again, so cm absorbs (A & bJ) ^
        // cy and not the Q-masked form.
        this.a.bJ = this.a.A & this.a.bJ;
        this.a.bJ = this.a.cy ^ this.a.bJ;
        this.a.cm = this.a.bJ ^ this.a.cm;
        this.a.bJ = this.a.Q & this.a.bJ;
        this.a.bJ = this.a.at ^ this.a.bJ;
        // cE takes A by XOR, is masked by ~Q, mixed with bx and ORed with bu. The last term is cm,
        // so this chain relies on cm having been updated just above.
        this.a.cE = this.a.cE ^ this.a.A;
        this.a.cE = this.a.Q & (this.a.cE ^ (-1));
        this.a.cE = this.a.bx ^ this.a.cE;
        this.a.cE = this.a.bu | this.a.cE;
        this.a.cE = this.a.cm ^ this.a.cE;
        this.a.by = this.a.bs ^ this.a.by;
        this.a.aX = this.a.by ^ this.a.aX;
        this.a.aE = this.a.aX ^ this.a.aE;
        // Each of the four preceding steps folds one more field into a running value, so f ends up
        // XORed with the old bs, by, aX and aE together. Every read of f from here until f's
        // second update further down sees this new value.
        this.a.f = this.a.aE ^ this.a.f;
        this.a.aE = this.a.v | this.a.f;
        this.a.aX = this.a.L | this.a.aE;
        // aE holds v | f, so by becomes (v | f) & ~v, which equals f & ~v; with f = 0b0110 and v =
        // 0b0011 that gives aE = 0b0111 and by = 0b0100.
        this.a.by = this.a.aE & (this.a.v ^ (-1));
        // aE may be narrowed only after aX and by have read the plain v | f value.
        this.a.aE = this.a.aE & (this.a.L ^ (-1));
        this.a.aE = this.a.f ^ this.a.aE;
        this.a.bs = this.a.f & this.a.v;
        // bs now holds f & v. cm, by, bx, at and cy each derive from it and L, and D gates at and
        // cy.
        this.a.cm = this.a.L | this.a.bs;
        this.a.cm = this.a.by ^ this.a.cm;
        this.a.cj = this.a.cm ^ this.a.cj;
        this.a.by = this.a.L | this.a.bs;
        this.a.by = this.a.bs ^ this.a.by;
        this.a.bx = this.a.bs & (this.a.L ^ (-1));
        this.a.at = this.a.L | this.a.bs;
        this.a.at = this.a.D & this.a.at;
        this.a.cy = this.a.bs & (this.a.L ^ (-1));
        this.a.cy = this.a.bs ^ this.a.cy;
        this.a.cy = this.a.D & (this.a.cy ^ (-1));
        // bs is reassigned to bY & ~f, which starts a group where H and br gate each term; the
        // earlier f & v meaning of bs is no longer available.
        this.a.bs = this.a.bY & (this.a.f ^ (-1));
        this.a.X = this.a.bs ^ this.a.X;
        this.a.X = this.a.br | this.a.X;
        this.a.S = this.a.H & (this.a.bs ^ (-1));
        this.a.S = this.a.bs ^ this.a.S;
        this.a.S = this.a.S & (this.a.br ^ (-1));
        // aW is computed as H & ~bs twice. The first copy gets f XORed in and is consumed by X, so
        // the plain value has to be rebuilt for its next use.
        this.a.aW = this.a.H & (this.a.bs ^ (-1));
        this.a.aW = this.a.f ^ this.a.aW;
        this.a.X = this.a.aW ^ this.a.X;
        this.a.aW = this.a.H & (this.a.bs ^ (-1));
        // Because bs = bY & ~f here, f | bs equals f | bY. ao, C, cz and a masked bI all derive
        // from it.
        this.a.bI = this.a.f | this.a.bs;
        this.a.ao = this.a.bI & (this.a.br ^ (-1));
        this.a.C = this.a.bI ^ this.a.C;
        this.a.cz = this.a.bI ^ this.a.H;
        this.a.bI = this.a.H & this.a.bI;
        this.a.bI = this.a.bs ^ this.a.bI;
        this.a.cC = this.a.bI & (this.a.br ^ (-1));
        this.a.bO = this.a.H & (this.a.f ^ (-1));
        this.a.cv = this.a.br | this.a.bO;
        this.a.cv = this.a.cz ^ this.a.cv;
        this.a.cv = this.a.Z | this.a.cv;
        // cz = f ^ v is a shared base for aa, ck, aX, by and bx, and it must stay unchanged until
        // the last of those reads.
        this.a.cz = this.a.f ^ this.a.v;
        this.a.aa = this.a.cz & (this.a.L ^ (-1));
        this.a.aa = this.a.f ^ this.a.aa;
        this.a.ck = this.a.D & (this.a.cz ^ (-1));
        this.a.ck = this.a.aE ^ this.a.ck;
        this.a.ck = this.a.aG & (this.a.ck ^ (-1));
        this.a.aX = this.a.cz ^ this.a.aX;
        this.a.aX = this.a.D & (this.a.aX ^ (-1));
        this.a.aX = this.a.aa ^ this.a.aX;
        this.a.aa = this.a.cz & (this.a.L ^ (-1));
        this.a.aa = this.a.v ^ this.a.aa;
        this.a.aE = this.a.D & (this.a.aa ^ (-1));
        this.a.aE = this.a.f ^ this.a.aE;
        this.a.aE = this.a.aG & this.a.aE;
        this.a.aE = this.a.cj ^ this.a.aE;
        this.a.aa = this.a.D & (this.a.aa ^ (-1));
        this.a.aa = this.a.by ^ this.a.aa;
        this.a.aa = this.a.aG & (this.a.aa ^ (-1));
        this.a.by = this.a.D & (this.a.cz ^ (-1));
        this.a.by = this.a.cm ^ this.a.by;
        this.a.by = this.a.aG & this.a.by;
        this.a.by = this.a.aX ^ this.a.by;
        // aX must read by before the next statement narrows by to by & br. Reversed, aX would be
        // br | (by & br), which is just br.
        this.a.aX = this.a.br | this.a.by;
        this.a.by = this.a.by & this.a.br;
        this.a.bx = this.a.cz ^ this.a.bx;
        this.a.cy = this.a.bx ^ this.a.cy;
        this.a.ck = this.a.cy ^ this.a.ck;
        this.a.cy = this.a.br | this.a.ck;
        this.a.cy = this.a.aE ^ this.a.cy;
        // be absorbs cy by XOR, and cy is at once redefined as aP ^ be using the new be, so no
        // later step sees the old cy.
        this.a.be = this.a.cy ^ this.a.be;
        this.a.cy = this.a.aP ^ this.a.be;
        this.a.ck = this.a.br & this.a.ck;
        this.a.ck = this.a.aE ^ this.a.ck;
        // ci is updated from ck and then masks bp, g, cr, ag and aF. g and cr both become M & ~ci
        // but are kept as separate fields.
        this.a.ci = this.a.ck ^ this.a.ci;
        // In the pattern (m & x) ^ y, a result bit equals y where m is 0 and x ^ y where m is 1;
        // with ci = 0b0011, bp = 0b0101 and bB = 0b1000 this gives 0b1001.
        this.a.bp = this.a.ci & this.a.bp;
        this.a.bp = this.a.bB ^ this.a.bp;
        this.a.P = this.a.bp ^ this.a.P;
        this.a.bp = this.a.ci ^ this.a.M;
        this.a.bB = this.a.M & this.a.ci;
        this.a.g = this.a.ci & (this.a.g ^ (-1));
        this.a.g = this.a.cr ^ this.a.g;
        this.a.aG = this.a.g ^ this.a.aG;
        this.a.g = this.a.M & (this.a.ci ^ (-1));
        this.a.cr = this.a.M & (this.a.ci ^ (-1));
        this.a.ag = this.a.ci & (this.a.ag ^ (-1));
        this.a.ag = this.a.cq ^ this.a.ag;
        this.a.F = this.a.ag ^ this.a.F;
        this.a.ag = this.a.M & this.a.ci;
        // aF is masked by ~ci using its own old value, then cq and bY are XORed in; aF keeps this
        // value for the later comparisons with aT.
        this.a.aF = this.a.aF & (this.a.ci ^ (-1));
        this.a.aF = this.a.cq ^ this.a.aF;
        this.a.aF = this.a.aF ^ this.a.bY;
        this.a.at = this.a.bx ^ this.a.at;
        this.a.aa = this.a.at ^ this.a.aa;
        this.a.aX = this.a.aa ^ this.a.aX;
        this.a.I = this.a.aX ^ this.a.I;
        this.a.bS = this.a.I & this.a.bS;
        this.a.bS = this.a.aq ^ this.a.bS;
        this.a.cf = this.a.bS ^ this.a.cf;
        this.a.cs = this.a.I & this.a.cs;
        this.a.cs = this.a.cE ^ this.a.cs;
        this.a.h = this.a.cs ^ this.a.h;
        this.a.am = this.a.I & (this.a.am ^ (-1));
        this.a.am = this.a.aw ^ this.a.am;
        this.a.V = this.a.am ^ this.a.V;
        // Four fields receive the same V & F, and each is later combined with a different term: cE
        // with N, aw with cl, cs with aW and am with bZ.
        this.a.am = this.a.V & this.a.F;
        this.a.aw = this.a.V & this.a.F;
        this.a.cs = this.a.V & this.a.F;
        this.a.cE = this.a.V & this.a.F;
        this.a.bJ = this.a.I & (this.a.bJ ^ (-1));
        this.a.bJ = this.a.b ^ this.a.bJ;
        // v changes here. bJ = aG | v reads the new v, while the earlier steps that read v saw its
        // incoming value.
        this.a.v = this.a.bJ ^ this.a.v;
        this.a.bJ = this.a.aG | this.a.v;
        this.a.by = this.a.aa ^ this.a.by;
        // bT becomes the mask for a long group: most fields below are built as (bT & x) ^ y or (bT
        // & ~x) ^ y and then gated by c through AND, OR or AND-NOT.
        this.a.bT = this.a.by ^ this.a.bT;
        this.a.bk = this.a.bk & this.a.bT;
        this.a.bk = this.a.cp ^ this.a.bk;
        this.a.ai = this.a.ai & this.a.bT;
        this.a.ai = this.a.aT ^ this.a.ai;
        this.a.ai = this.a.ai & (this.a.c ^ (-1));
        this.a.ai = this.a.bk ^ this.a.ai;
        this.a.bk = this.a.bT & (this.a.aD ^ (-1));
        this.a.bk = this.a.ct ^ this.a.bk;
        this.a.bk = this.a.bk | this.a.c;
        this.a.ct = this.a.bT & (this.a.bM ^ (-1));
        this.a.ct = this.a.t ^ this.a.ct;
        this.a.ct = this.a.ct | this.a.c;
        this.a.aQ = this.a.bT & (this.a.aQ ^ (-1));
        this.a.aQ = this.a.bM ^ this.a.aQ;
        this.a.aQ = this.a.c & this.a.aQ;
        this.a.ae = this.a.ae & this.a.bT;
        this.a.ae = this.a.O ^ this.a.ae;
        // cp reads its own old value in bT | cp before it is redefined, and bk and aQ are then
        // both completed from this same cp.
        this.a.cp = this.a.bT | this.a.cp;
        this.a.cp = this.a.aD ^ this.a.cp;
        this.a.bk = this.a.cp ^ this.a.bk;
        this.a.aQ = this.a.cp ^ this.a.aQ;
        this.a.aY = this.a.aY ^ this.a.bT;
        this.a.ct = this.a.aY ^ this.a.ct;
        this.a.cl = this.a.bT & this.a.cl;
        this.a.cl = this.a.aT ^ this.a.cl;
        this.a.cl = this.a.cl | this.a.c;
        this.a.cl = this.a.ae ^ this.a.cl;
        this.a.ae = this.a.t & (this.a.bT ^ (-1));
        this.a.ae = this.a.c | this.a.ae;
        this.a.aT = this.a.bT & (this.a.aT ^ (-1));
        this.a.aT = this.a.aR ^ this.a.aT;
        this.a.ae = this.a.aT ^ this.a.ae;
        this.a.aT = this.a.bT & (this.a.y ^ (-1));
        this.a.aT = this.a.au ^ this.a.aT;
        this.a.aT = this.a.aT & (this.a.c ^ (-1));
        // t absorbs bT and is consumed into aT right away. t is reused as scratch when H & ~cc is
        // stored into it below, so this read has to come first.
        this.a.t = this.a.t ^ this.a.bT;
        this.a.aT = this.a.t ^ this.a.aT;
        this.a.bG = this.a.bT & (this.a.bG ^ (-1));
        this.a.bG = this.a.cc ^ this.a.bG;
        this.a.bG = this.a.c | this.a.bG;
        this.a.cB = this.a.bT & this.a.cB;
        this.a.cB = this.a.cD ^ this.a.cB;
        this.a.bG = this.a.cB ^ this.a.bG;
        // cB and cD start equal at H & ~f. cB is finished later with aN, while cD is combined with
        // bs, gated by br and Z, and mixed with aR and X.
        this.a.cB = this.a.H & (this.a.f ^ (-1));
        this.a.cD = this.a.H & (this.a.f ^ (-1));
        this.a.cD = this.a.bs ^ this.a.cD;
        this.a.cD = this.a.cD & (this.a.br ^ (-1));
        // cc = bY | f seeds t, au and bs, each starting as H & ~cc before they diverge; cc itself
        // is overwritten with bY & f only after all three reads.
        this.a.cc = this.a.bY | this.a.f;
        this.a.t = this.a.H & (this.a.cc ^ (-1));
        this.a.au = this.a.H & (this.a.cc ^ (-1));
        this.a.au = this.a.bs ^ this.a.au;
        this.a.bs = this.a.H & (this.a.cc ^ (-1));
        this.a.bs = this.a.cc ^ this.a.bs;
        this.a.cc = this.a.bY & this.a.f;
        // aR = f & ~bY, so the later bO = f & ~aR equals f & bY; with f = 0b0110 and bY = 0b0011,
        // aR = 0b0100 and bO = 0b0010.
        this.a.aR = this.a.f & (this.a.bY ^ (-1));
        this.a.cD = this.a.aR ^ this.a.cD;
        this.a.cD = this.a.Z | this.a.cD;
        this.a.cD = this.a.X ^ this.a.cD;
        this.a.X = this.a.H & (this.a.aR ^ (-1));
        this.a.X = this.a.aR ^ this.a.X;
        this.a.X = this.a.br & (this.a.X ^ (-1));
        this.a.X = this.a.bO ^ this.a.X;
        this.a.X = this.a.Z | this.a.X;
        this.a.bO = this.a.f & (this.a.aR ^ (-1));
        this.a.aY = this.a.br | this.a.bO;
        this.a.aN = this.a.bO ^ this.a.aN;
        this.a.cv = this.a.aN ^ this.a.cv;
        this.a.aN = this.a.H & this.a.aR;
        this.a.aN = this.a.aR ^ this.a.aN;
        this.a.cp = this.a.aN & this.a.br;
        this.a.cp = this.a.bO ^ this.a.cp;
        this.a.cp = this.a.Z | this.a.cp;
        this.a.ao = this.a.aN ^ this.a.ao;
        this.a.ao = this.a.Z | this.a.ao;
        this.a.bO = this.a.br | this.a.aN;
        this.a.bO = this.a.bI ^ this.a.bO;
        this.a.cp = this.a.bO ^ this.a.cp;
        this.a.aY = this.a.aN ^ this.a.aY;
        this.a.aY = this.a.aY & (this.a.Z ^ (-1));
        // aN = bY ^ f is kept and read again at the very last statement, after both bY and f have
        // been reassigned. That final step therefore uses this earlier combination, not one
        // rebuilt from current values.
        this.a.aN = this.a.bY ^ this.a.f;
        this.a.aW = this.a.aN ^ this.a.aW;
        this.a.aW = this.a.aW & (this.a.br ^ (-1));
        this.a.aW = this.a.bs ^ this.a.aW;
        this.a.aY = this.a.aW ^ this.a.aY;
        this.a.aY = this.a.bt & (this.a.aY ^ (-1));
        this.a.aY = this.a.cp ^ this.a.aY;
        this.a.bF = this.a.aY ^ this.a.bF;
        this.a.aY = this.a.A & this.a.bF;
        this.a.aY = this.a.aY & (this.a.I ^ (-1));
        this.a.aY = this.a.bb | this.a.aY;
        // cp = k ^ bF, so the later bs = cp ^ A equals k ^ bF ^ A at this point, and aW = A & cp.
        this.a.cp = this.a.k ^ this.a.bF;
        this.a.aW = this.a.A & this.a.cp;
        this.a.bs = this.a.cp ^ this.a.A;
        this.a.bO = this.a.k & (this.a.bF ^ (-1));
        this.a.bI = this.a.A & this.a.bO;
        this.a.bI = this.a.k ^ this.a.bI;
        this.a.aD = this.a.bI | this.a.I;
        this.a.aD = this.a.k ^ this.a.aD;
        this.a.aD = this.a.bb | this.a.aD;
        this.a.bM = this.a.A & this.a.bO;
        this.a.by = this.a.I & (this.a.bM ^ (-1));
        this.a.by = this.a.k ^ this.a.by;
        this.a.aa = this.a.I & (this.a.bM ^ (-1));
        this.a.aa = this.a.cp ^ this.a.aa;
        this.a.bM = this.a.I & this.a.bM;
        this.a.bM = this.a.A ^ this.a.bM;
        this.a.bM = this.a.bM & (this.a.bb ^ (-1));
        this.a.bM = this.a.aa ^ this.a.bM;
        this.a.aa = this.a.A & (this.a.bO ^ (-1));
        this.a.aa = this.a.bF ^ this.a.aa;
        this.a.b = this.a.A & (this.a.bF ^ (-1));
        this.a.b = this.a.bF ^ this.a.b;
        this.a.bS = this.a.b & (this.a.I ^ (-1));
        this.a.bS = this.a.A ^ this.a.bS;
        this.a.bS = this.a.bb | this.a.bS;
        this.a.b = this.a.b & (this.a.I ^ (-1));
        this.a.ct = this.a.bF & (this.a.ct ^ (-1));
        this.a.ct = this.a.aQ ^ this.a.ct;
        // L is replaced here. Earlier uses such as L | bs read the incoming value, while ct, aQ,
        // aq, aX, at, bx and cq read this new one.
        this.a.L = this.a.ct ^ this.a.L;
        this.a.ct = this.a.h ^ this.a.L;
        this.a.aQ = this.a.h & this.a.L;
        // Some of these are equal at this point. aq = L & ~(h & L) reduces to L & ~h, the same as
        // aX, and bx = (h | L) & ~L reduces to h & ~L, the same as cq. With h = 0b1100 and L =
        // 0b1010, aq = aX = 0b0010 and bx = cq = 0b0100.
        this.a.aq = this.a.L & (this.a.aQ ^ (-1));
        this.a.aX = this.a.L & (this.a.h ^ (-1));
        this.a.at = this.a.h | this.a.L;
        this.a.bx = this.a.at & (this.a.L ^ (-1));
        this.a.cq = this.a.h & (this.a.L ^ (-1));
        this.a.cl = this.a.bF & (this.a.cl ^ (-1));
        this.a.cl = this.a.bk ^ this.a.cl;
        this.a.aL = this.a.cl ^ this.a.aL;
        this.a.cl = this.a.bF & this.a.k;
        this.a.cl = this.a.A & this.a.cl;
        this.a.cl = this.a.bO ^ this.a.cl;
        this.a.cl = this.a.I & this.a.cl;
        this.a.bk = this.a.k | this.a.bF;
        this.a.ck = this.a.A & (this.a.bk ^ (-1));
        this.a.ck = this.a.bO ^ this.a.ck;
        this.a.ck = this.a.ck & (this.a.I ^ (-1));
        this.a.bO = this.a.bk ^ this.a.A;
        this.a.cl = this.a.bO ^ this.a.cl;
        this.a.aD = this.a.cl ^ this.a.aD;
        this.a.aW = this.a.bk ^ this.a.aW;
        this.a.aW = this.a.aW | this.a.I;
        this.a.aW = this.a.bI ^ this.a.aW;
        // ai reads its old value masked by ~bF before it is rebuilt. Once ap has absorbed it, ai
        // is reused as scratch for A & ~bF.
        this.a.ai = this.a.bF & (this.a.ai ^ (-1));
        this.a.ai = this.a.bG ^ this.a.ai;
        this.a.ap = this.a.ai ^ this.a.ap;
        this.a.ai = this.a.A & (this.a.bF ^ (-1));
        this.a.ai = this.a.I & (this.a.ai ^ (-1));
        this.a.bG = this.a.A & this.a.bF;
        this.a.bG = this.a.cp ^ this.a.bG;
        this.a.bG = this.a.bG | this.a.I;
        this.a.bG = this.a.k ^ this.a.bG;
        this.a.bG = this.a.bG & (this.a.bb ^ (-1));
        this.a.bG = this.a.aW ^ this.a.bG;
        this.a.bG = this.a.c & (this.a.bG ^ (-1));
        this.a.bG = this.a.aD ^ this.a.bG;
        // bE absorbs the bG chain, which was built in turn from A, bF, cp, I, k, bb, aW, c and aD.
        this.a.bE = this.a.bG ^ this.a.bE;
        this.a.aT = this.a.bF & (this.a.aT ^ (-1));
        this.a.aT = this.a.ae ^ this.a.aT;
        this.a.p = this.a.aT ^ this.a.p;
        // aT is redefined as bF & ~k and seeds ae, b, cl and the later aT steps; its previous
        // value was already consumed by p just above.
        this.a.aT = this.a.bF & (this.a.k ^ (-1));
        this.a.ae = this.a.bF & (this.a.aT ^ (-1));
        this.a.ae = this.a.I & (this.a.ae ^ (-1));
        this.a.ae = this.a.bb | this.a.ae;
        this.a.ae = this.a.by ^ this.a.ae;
        this.a.ae = this.a.c & (this.a.ae ^ (-1));
        this.a.b = this.a.aT ^ this.a.b;
        this.a.b = this.a.bb | this.a.b;
        this.a.b = this.a.ck ^ this.a.b;
        this.a.b = this.a.c & this.a.b;
        this.a.b = this.a.bM ^ this.a.b;
        // N is replaced here and, together with V, F, aL and h, drives the next block. Several
        // pairs built here (bM, by, aE, cw and others) are later gated by al.
        this.a.N = this.a.b ^ this.a.N;
        this.a.b = this.a.N & this.a.F;
        this.a.bM = this.a.V & this.a.b;
        this.a.bM = this.a.N ^ this.a.bM;
        this.a.bM = this.a.aL & (this.a.bM ^ (-1));
        this.a.ck = this.a.V & this.a.b;
        this.a.by = this.a.V & (this.a.N ^ (-1));
        this.a.by = this.a.F ^ this.a.by;
        this.a.by = this.a.by | this.a.aL;
        // bG = N & h, so aD = h & ~bG equals h & ~N; with h = 0b1100 and N = 0b1010, bG = 0b1000
        // and aD = 0b0100.
        this.a.bG = this.a.N & this.a.h;
        this.a.aD = this.a.h & (this.a.bG ^ (-1));
        // cE still holds V & F from above, so it becomes (V & F) ^ N.
        this.a.cE = this.a.N ^ this.a.cE;
        this.a.aW = this.a.V & (this.a.N ^ (-1));
        this.a.cp = this.a.N & (this.a.h ^ (-1));
        this.a.cl = this.a.F ^ this.a.N;
        this.a.bO = this.a.V & (this.a.cl ^ (-1));
        this.a.bO = this.a.F ^ this.a.bO;
        this.a.bO = this.a.aL & this.a.bO;
        this.a.bO = this.a.N ^ this.a.bO;
        this.a.aE = this.a.V & (this.a.cl ^ (-1));
        this.a.aE = this.a.b ^ this.a.aE;
        this.a.aE = this.a.aE & (this.a.aL ^ (-1));
        this.a.cz = this.a.V & this.a.cl;
        this.a.cm = this.a.V & this.a.cl;
        this.a.aw = this.a.cl ^ this.a.aw;
        this.a.aw = this.a.aw & (this.a.aL ^ (-1));
        this.a.cj = this.a.V & (this.a.cl ^ (-1));
        // cu here, and bj further down, are written and never read again in this method, so their
        // values serve only code outside it.
        this.a.cu = this.a.N & this.a.p;
        this.a.cA = this.a.F | this.a.N;
        this.a.aW = this.a.cA ^ this.a.aW;
        this.a.bh = this.a.aW | this.a.aL;
        this.a.bh = this.a.cm ^ this.a.bh;
        this.a.bM = this.a.aW ^ this.a.bM;
        this.a.cA = this.a.V & (this.a.cA ^ (-1));
        this.a.cA = this.a.b ^ this.a.cA;
        this.a.aw = this.a.cA ^ this.a.aw;
        this.a.cA = this.a.aL & this.a.cA;
        this.a.b = this.a.h & (this.a.N ^ (-1));
        this.a.aW = this.a.F & (this.a.N ^ (-1));
        this.a.cz = this.a.aW ^ this.a.cz;
        this.a.by = this.a.cz ^ this.a.by;
        this.a.cz = this.a.aW | this.a.aL;
        this.a.cw = this.a.V & (this.a.aW ^ (-1));
        this.a.cs = this.a.aW ^ this.a.cs;
        this.a.aV = this.a.cs & (this.a.aL ^ (-1));
        this.a.aV = this.a.cE ^ this.a.aV;
        this.a.cs = this.a.cs & (this.a.aL ^ (-1));
        this.a.cs = this.a.F ^ this.a.cs;
        // aW holds F & ~N here, so ORing in N gives F | N; ch, cj and cm all use this wider value.
        this.a.aW = this.a.aW | this.a.N;
        this.a.ch = this.a.V & this.a.aW;
        this.a.ch = this.a.ch & (this.a.aL ^ (-1));
        this.a.cj = this.a.aW ^ this.a.cj;
        this.a.cj = this.a.aL & this.a.cj;
        this.a.cj = this.a.cm ^ this.a.cj;
        this.a.cm = this.a.V & this.a.aW;
        this.a.cm = this.a.aW ^ this.a.cm;
        this.a.cm = this.a.cm & (this.a.aL ^ (-1));
        this.a.cm = this.a.cE ^ this.a.cm;
        // cE is reused for N | h only after its (V & F) ^ N value has been consumed by aV and cm.
        this.a.cE = this.a.N | this.a.h;
        this.a.aW = this.a.cE & (this.a.h ^ (-1));
        this.a.bj = this.a.p | this.a.aW;
        this.a.bZ = this.a.N & (this.a.F ^ (-1));
        this.a.ck = this.a.bZ ^ this.a.ck;
        this.a.cA = this.a.ck ^ this.a.cA;
        this.a.ck = this.a.ck & (this.a.aL ^ (-1));
        this.a.ck = this.a.N ^ this.a.ck;
        this.a.cw = this.a.bZ ^ this.a.cw;
        this.a.cz = this.a.cw ^ this.a.cz;
        this.a.cw = this.a.V & this.a.bZ;
        this.a.cw = this.a.cl ^ this.a.cw;
        this.a.ch = this.a.cw ^ this.a.ch;
        this.a.am = this.a.bZ ^ this.a.am;
        this.a.cw = this.a.am & (this.a.aL ^ (-1));
        this.a.cw = this.a.bZ ^ this.a.cw;
        this.a.am = this.a.am & (this.a.aL ^ (-1));
        this.a.am = this.a.V ^ this.a.am;
        // bZ becomes N ^ h only after its earlier N & ~F value has fed ck, cw and am.
        this.a.bZ = this.a.N ^ this.a.h;
        this.a.cl = this.a.A & this.a.aT;
        this.a.ai = this.a.cl ^ this.a.ai;
        this.a.ai = this.a.ai & (this.a.bb ^ (-1));
        this.a.cl = this.a.I & (this.a.aT ^ (-1));
        this.a.cl = this.a.bs ^ this.a.cl;
        this.a.ai = this.a.cl ^ this.a.ai;
        this.a.ae = this.a.ai ^ this.a.ae;
        this.a.ae = this.a.ae ^ this.a.H;
        this.a.aT = this.a.A & (this.a.aT ^ (-1));
        this.a.aT = this.a.bk ^ this.a.aT;
        this.a.bk = this.a.I & (this.a.aT ^ (-1));
        this.a.bk = this.a.aa ^ this.a.bk;
        this.a.bS = this.a.bk ^ this.a.bS;
        this.a.bS = this.a.c & (this.a.bS ^ (-1));
        this.a.aT = this.a.I & this.a.aT;
        this.a.aT = this.a.bI ^ this.a.aT;
        this.a.aY = this.a.aT ^ this.a.aY;
        this.a.bS = this.a.aY ^ this.a.bS;
        // T is replaced from the bS/aY chain. bS and aY then both hold h & T, and bx is masked by
        // the new T.
        this.a.T = this.a.bS ^ this.a.T;
        this.a.bS = this.a.h & this.a.T;
        this.a.aY = this.a.h & this.a.T;
        this.a.bx = this.a.T & (this.a.bx ^ (-1));
        this.a.t = this.a.aN ^ this.a.t;
        this.a.cC = this.a.t ^ this.a.cC;
        this.a.cB = this.a.aN ^ this.a.cB;
        this.a.S = this.a.cB ^ this.a.S;
        this.a.X = this.a.S ^ this.a.X;
        this.a.S = this.a.H & (this.a.aN ^ (-1));
        this.a.S = this.a.bY ^ this.a.S;
        this.a.S = this.a.S & (this.a.Z ^ (-1));
        this.a.S = this.a.au ^ this.a.S;
        this.a.S = this.a.bt & (this.a.S ^ (-1));
        this.a.S = this.a.X ^ this.a.S;
        // u takes the S chain, and the next group is driven by u, e, K, bK and m.
        this.a.u = this.a.S ^ this.a.u;
        // (e | u) & ~e reduces to u & ~e; with e = 0b0110 and u = 0b0011 both forms give 0b0001.
        this.a.S = this.a.e | this.a.u;
        this.a.S = this.a.S & (this.a.e ^ (-1));
        this.a.X = this.a.K | this.a.S;
        this.a.X = this.a.e ^ this.a.X;
        // au, bY and cB start from the same K | S and are completed separately: au through bK, bY
        // through aT and cB through the aa chain.
        this.a.au = this.a.K | this.a.S;
        this.a.bY = this.a.K | this.a.S;
        this.a.cB = this.a.K | this.a.S;
        this.a.t = this.a.e & (this.a.u ^ (-1));
        this.a.t = this.a.t & (this.a.K ^ (-1));
        this.a.t = this.a.S ^ this.a.t;
        this.a.t = this.a.bK & (this.a.t ^ (-1));
        this.a.S = this.a.u & this.a.e;
        this.a.aT = this.a.e & (this.a.S ^ (-1));
        this.a.bI = this.a.K | this.a.aT;
        this.a.bI = this.a.S ^ this.a.bI;
        this.a.S = this.a.u & (this.a.e ^ (-1));
        this.a.au = this.a.S ^ this.a.au;
        this.a.au = this.a.bK & (this.a.au ^ (-1));
        this.a.bk = this.a.S & (this.a.K ^ (-1));
        this.a.bk = this.a.bK & (this.a.bk ^ (-1));
        this.a.S = this.a.S & (this.a.K ^ (-1));
        this.a.S = this.a.aT ^ this.a.S;
        this.a.au = this.a.S ^ this.a.au;
        this.a.bk = this.a.S ^ this.a.bk;
        this.a.S = this.a.bK & this.a.u;
        this.a.aT = this.a.u ^ this.a.e;
        this.a.bY = this.a.aT ^ this.a.bY;
        this.a.S = this.a.bY ^ this.a.S;
        this.a.bY = this.a.bK & this.a.aT;
        this.a.bY = this.a.X ^ this.a.bY;
        this.a.bY = this.a.bY & this.a.m;
        this.a.X = this.a.K | this.a.aT;
        this.a.X = this.a.u ^ this.a.X;
        this.a.t = this.a.X ^ this.a.t;
        this.a.bY = this.a.t ^ this.a.bY;
        // t must read bY before bY is narrowed by ~bu. The two results are disjoint and their XOR
        // equals bu ^ bY; with bu = 0b1100 and bY = 0b1010, t = 0b0100, the new bY = 0b0010, and
        // together they give 0b0110.
        this.a.t = this.a.bu & (this.a.bY ^ (-1));
        this.a.bY = this.a.bY & (this.a.bu ^ (-1));
        this.a.X = this.a.K | this.a.aT;
        this.a.X = this.a.e ^ this.a.X;
        this.a.aa = this.a.bK & (this.a.X ^ (-1));
        this.a.aa = this.a.cB ^ this.a.aa;
        this.a.aa = this.a.m & this.a.aa;
        this.a.aa = this.a.au ^ this.a.aa;
        this.a.t = this.a.aa ^ this.a.t;
        // al becomes the mask for eight pending pairs, each of the form (al & x) ^ y or (al & ~x)
        // ^ y. Each pair yields y wherever al is 0.
        this.a.al = this.a.t ^ this.a.al;
        this.a.cw = this.a.al & this.a.cw;
        this.a.cw = this.a.ck ^ this.a.cw;
        this.a.bM = this.a.al & this.a.bM;
        this.a.bM = this.a.cz ^ this.a.bM;
        this.a.aV = this.a.al & (this.a.aV ^ (-1));
        this.a.aV = this.a.cm ^ this.a.aV;
        this.a.cs = this.a.al & (this.a.cs ^ (-1));
        this.a.cs = this.a.ch ^ this.a.cs;
        this.a.aE = this.a.al & (this.a.aE ^ (-1));
        this.a.aE = this.a.aw ^ this.a.aE;
        this.a.bh = this.a.al & this.a.bh;
        this.a.bh = this.a.cj ^ this.a.bh;
        this.a.cA = this.a.al & (this.a.cA ^ (-1));
        this.a.cA = this.a.by ^ this.a.cA;
        this.a.am = this.a.al & this.a.am;
        this.a.am = this.a.bO ^ this.a.am;
        this.a.bY = this.a.aa ^ this.a.bY;
        // ab absorbs aa ^ bY and later gates the groups built around D and T.
        this.a.ab = this.a.bY ^ this.a.ab;
        this.a.X = this.a.bK & (this.a.X ^ (-1));
        this.a.X = this.a.e ^ this.a.X;
        this.a.X = this.a.m & (this.a.X ^ (-1));
        this.a.X = this.a.S ^ this.a.X;
        this.a.aT = this.a.bK & this.a.aT;
        this.a.aT = this.a.bI ^ this.a.aT;
        this.a.aT = this.a.m & this.a.aT;
        this.a.aT = this.a.bk ^ this.a.aT;
        this.a.bk = this.a.bu & (this.a.aT ^ (-1));
        this.a.bk = this.a.X ^ this.a.bk;
        // l is replaced from the bk chain; the following steps combine l with P and split the
        // results through bE.
        this.a.l = this.a.bk ^ this.a.l;
        this.a.bk = this.a.l & (this.a.P ^ (-1));
        this.a.bk = this.a.P ^ this.a.bk;
        this.a.bI = this.a.l & this.a.P;
        this.a.S = this.a.l & this.a.P;
        this.a.S = this.a.P ^ this.a.S;
        this.a.bY = this.a.S & (this.a.bE ^ (-1));
        this.a.bY = this.a.bI ^ this.a.bY;
        this.a.S = this.a.S & (this.a.bE ^ (-1));
        this.a.bI = this.a.l & (this.a.P ^ (-1));
        // aT has already fed bk and therefore l. It is now narrowed by ~bu and XORed with X and
        // bt, after which it serves as a main mask alongside aF and bn.
        this.a.aT = this.a.aT & (this.a.bu ^ (-1));
        this.a.aT = this.a.X ^ this.a.aT;
        this.a.aT = this.a.aT ^ this.a.bt;
        // X = aT & ~aF and cm = aF & ~aT are disjoint, so aw = aT ^ aF is their union. With aT =
        // 0b1100 and aF = 0b1010, X = 0b0100, cm = 0b0010, aw = 0b0110 and ch = aF & aT = 0b1000.
        this.a.X = this.a.aT & (this.a.aF ^ (-1));
        this.a.aa = this.a.X | this.a.aF;
        this.a.bO = this.a.aT | this.a.aF;
        // by and cj start from the same ap | bO; cj is completed with cm and by later with bn &
        // aw.
        this.a.by = this.a.ap | this.a.bO;
        this.a.cj = this.a.ap | this.a.bO;
        this.a.aw = this.a.aT ^ this.a.aF;
        this.a.ch = this.a.aF & this.a.aT;
        this.a.cm = this.a.aF & (this.a.aT ^ (-1));
        this.a.cj = this.a.cm ^ this.a.cj;
        this.a.cz = this.a.aF & (this.a.cm ^ (-1));
        this.a.ck = this.a.H & this.a.aN;
        this.a.ck = this.a.cc ^ this.a.ck;
        this.a.bv = this.a.ck ^ this.a.bv;
        this.a.bv = this.a.bv & (this.a.Z ^ (-1));
        this.a.bv = this.a.cC ^ this.a.bv;
        this.a.bv = this.a.bt & this.a.bv;
        this.a.bv = this.a.cD ^ this.a.bv;
        // bC is replaced here and drives the longest stretch below, where it masks a, W, ca, o,
        // bL, ba, aP, cg, aS, bR, av, bA and aA in turn.
        this.a.bC = this.a.bv ^ this.a.bC;
        // bv holds a ^ bC only until ca consumes it; bv is reused as scratch right after, so a's
        // later rewrite does not reach ca.
        this.a.bv = this.a.a ^ this.a.bC;
        this.a.cD = this.a.K | this.a.bC;
        this.a.cC = this.a.bC & (this.a.W ^ (-1));
        this.a.cC = this.a.bL ^ this.a.cC;
        this.a.cC = this.a.E | this.a.cC;
        this.a.ck = this.a.ba & (this.a.bC ^ (-1));
        this.a.ck = this.a.cF ^ this.a.ck;
        this.a.ck = this.a.E | this.a.ck;
        this.a.ca = this.a.bC & (this.a.ca ^ (-1));
        this.a.ca = this.a.d ^ this.a.ca;
        this.a.cC = this.a.ca ^ this.a.cC;
        this.a.ca = this.a.bC & this.a.o;
        this.a.ca = this.a.s ^ this.a.ca;
        this.a.ca = this.a.E | this.a.ca;
        this.a.ca = this.a.bv ^ this.a.ca;
        this.a.bL = this.a.bC & (this.a.bL ^ (-1));
        this.a.bL = this.a.W ^ this.a.bL;
        this.a.bL = this.a.E | this.a.bL;
        this.a.W = this.a.bC & this.a.ba;
        this.a.W = this.a.ba ^ this.a.W;
        this.a.bv = this.a.W & (this.a.E ^ (-1));
        this.a.bv = this.a.W ^ this.a.bv;
        this.a.bv = this.a.bv | this.a.M;
        this.a.W = this.a.bC & (this.a.aP ^ (-1));
        this.a.s = this.a.be & this.a.W;
        this.a.d = this.a.W ^ this.a.be;
        this.a.d = this.a.d & this.a.K;
        this.a.d = this.a.d & (this.a.cF ^ (-1));
        this.a.cc = this.a.W & this.a.K;
        this.a.cg = this.a.bC & (this.a.cg ^ (-1));
        this.a.cg = this.a.bH ^ this.a.cg;
        this.a.r = this.a.cg ^ this.a.r;
        this.a.bv = this.a.r ^ this.a.bv;
        // bi is replaced. It starts a group of terms built from l, P, bi and bE, most of which are
        // finished later under bn.
        this.a.bi = this.a.bv ^ this.a.bi;
        // bv = P ^ bi, so r starts as P ^ bi ^ l before bE is ORed in.
        this.a.bv = this.a.P ^ this.a.bi;
        this.a.r = this.a.bv ^ this.a.l;
        this.a.r = this.a.r | this.a.bE;
        this.a.cg = this.a.l & (this.a.bv ^ (-1));
        this.a.bH = this.a.l & (this.a.bv ^ (-1));
        this.a.bH = this.a.bv ^ this.a.bH;
        this.a.bH = this.a.bH | this.a.bE;
        this.a.t = this.a.bi & (this.a.P ^ (-1));
        this.a.bI = this.a.t ^ this.a.bI;
        this.a.bI = this.a.bE & this.a.bI;
        this.a.bI = this.a.bk ^ this.a.bI;
        this.a.au = this.a.bi & (this.a.t ^ (-1));
        this.a.au = this.a.l & (this.a.au ^ (-1));
        this.a.au = this.a.t ^ this.a.au;
        this.a.au = this.a.au | this.a.bE;
        this.a.cB = this.a.l & this.a.t;
        this.a.cB = this.a.cB & (this.a.bE ^ (-1));
        this.a.ai = this.a.t & (this.a.bE ^ (-1));
        this.a.ai = this.a.l ^ this.a.ai;
        this.a.cl = this.a.t ^ this.a.l;
        this.a.bs = this.a.cl | this.a.bE;
        this.a.bs = this.a.bk ^ this.a.bs;
        this.a.bk = this.a.l & (this.a.t ^ (-1));
        this.a.bk = this.a.bv ^ this.a.bk;
        this.a.bv = this.a.bk | this.a.bE;
        this.a.bk = this.a.bk ^ this.a.bE;
        // i starts as P & ~bi and is reused several times as scratch in this group; each reuse
        // comes after the read of its previous value.
        this.a.i = this.a.P & (this.a.bi ^ (-1));
        this.a.cg = this.a.i ^ this.a.cg;
        this.a.S = this.a.cg ^ this.a.S;
        this.a.cg = this.a.bi | this.a.i;
        this.a.aH = this.a.l & this.a.cg;
        this.a.aH = this.a.i ^ this.a.aH;
        this.a.cx = this.a.bE & this.a.cg;
        this.a.cx = this.a.cl ^ this.a.cx;
        this.a.cl = this.a.l & this.a.cg;
        this.a.cl = this.a.t ^ this.a.cl;
        this.a.cl = this.a.cl ^ this.a.bE;
        this.a.ce = this.a.l & this.a.cg;
        this.a.ce = this.a.bi ^ this.a.ce;
        this.a.ce = this.a.ce | this.a.bE;
        this.a.i = this.a.l & this.a.i;
        this.a.i = this.a.t ^ this.a.i;
        this.a.ce = this.a.i ^ this.a.ce;
        this.a.i = this.a.l & this.a.bi;
        this.a.au = this.a.i ^ this.a.au;
        this.a.i = this.a.l & this.a.bi;
        this.a.t = this.a.P & this.a.bi;
        this.a.i = this.a.t ^ this.a.i;
        this.a.bH = this.a.i ^ this.a.bH;
        this.a.t = this.a.t ^ this.a.l;
        this.a.bv = this.a.t ^ this.a.bv;
        this.a.t = this.a.bi | this.a.P;
        this.a.t = this.a.l & (this.a.t ^ (-1));
        this.a.t = this.a.cg ^ this.a.t;
        this.a.t = this.a.t & (this.a.bE ^ (-1));
        this.a.t = this.a.aH ^ this.a.t;
        this.a.aS = this.a.bC & (this.a.aS ^ (-1));
        this.a.aS = this.a.aU ^ this.a.aS;
        this.a.aS = this.a.aS & (this.a.E ^ (-1));
        this.a.aU = this.a.aP ^ this.a.bC;
        this.a.cc = this.a.aU ^ this.a.cc;
        this.a.cc = this.a.cF | this.a.cc;
        this.a.aH = this.a.be & this.a.bC;
        this.a.cg = this.a.aP & this.a.bC;
        this.a.aH = this.a.cg ^ this.a.aH;
        this.a.aH = this.a.K | this.a.aH;
        this.a.i = this.a.be & (this.a.cg ^ (-1));
        this.a.i = this.a.cg ^ this.a.i;
        this.a.i = this.a.i & (this.a.cF ^ (-1));
        this.a.bX = this.a.be & (this.a.cg ^ (-1));
        this.a.bX = this.a.W ^ this.a.bX;
        this.a.bX = this.a.bX & (this.a.K ^ (-1));
        this.a.bD = this.a.be & (this.a.cg ^ (-1));
        this.a.bD = this.a.bC ^ this.a.bD;
        this.a.bX = this.a.bD ^ this.a.bX;
        this.a.d = this.a.bX ^ this.a.d;
        this.a.d = this.a.bK | this.a.d;
        this.a.bX = this.a.be & this.a.cg;
        this.a.bX = this.a.W ^ this.a.bX;
        this.a.bX = this.a.bX & (this.a.K ^ (-1));
        this.a.bD = this.a.bC & (this.a.cg ^ (-1));
        this.a.bD = this.a.be & (this.a.bD ^ (-1));
        this.a.bU = this.a.be & this.a.cg;
        this.a.bU = this.a.K | this.a.bU;
        this.a.bU = this.a.aU ^ this.a.bU;
        this.a.i = this.a.bU ^ this.a.i;
        this.a.d = this.a.i ^ this.a.d;
        // bn is replaced from the d chain and becomes the central mask: many of the terms built
        // from aT, aF, l, P and bi are now combined as bn & x or bn & ~x.
        this.a.bn = this.a.d ^ this.a.bn;
        this.a.aa = this.a.bn & this.a.aa;
        this.a.aa = this.a.cm ^ this.a.aa;
        this.a.aa = this.a.ap | this.a.aa;
        this.a.d = this.a.bn & (this.a.cm ^ (-1));
        this.a.d = this.a.cm ^ this.a.d;
        this.a.i = this.a.ap | this.a.d;
        this.a.bU = this.a.bn & (this.a.cm ^ (-1));
        this.a.aU = this.a.bn & this.a.cm;
        this.a.aU = this.a.aF ^ this.a.aU;
        this.a.au = this.a.bn & this.a.au;
        this.a.au = this.a.bv ^ this.a.au;
        this.a.bv = this.a.bn & this.a.aT;
        this.a.bv = this.a.aw ^ this.a.bv;
        this.a.bQ = this.a.ap | this.a.bv;
        this.a.bw = this.a.ap | this.a.bv;
        this.a.an = this.a.bn & this.a.aw;
        this.a.by = this.a.an ^ this.a.by;
        this.a.an = this.a.bn & this.a.X;
        this.a.bN = this.a.bn & this.a.aT;
        this.a.bN = this.a.bN & (this.a.ap ^ (-1));
        this.a.bN = this.a.aU ^ this.a.bN;
        this.a.r = this.a.bn & (this.a.r ^ (-1));
        this.a.r = this.a.ai ^ this.a.r;
        // After bn masking, r is gated by cf, then absorbs cB and is XORed into o.
        this.a.r = this.a.cf & this.a.r;
        this.a.X = this.a.X ^ this.a.bn;
        this.a.X = this.a.ap | this.a.X;
        this.a.X = this.a.d ^ this.a.X;
        this.a.d = this.a.bn & this.a.cm;
        this.a.d = this.a.cm ^ this.a.d;
        this.a.d = this.a.d & (this.a.ap ^ (-1));
        this.a.ai = this.a.ap & (this.a.bn ^ (-1));
        this.a.cm = this.a.bn & this.a.cm;
        this.a.cm = this.a.aT ^ this.a.cm;
        this.a.cm = this.a.ap | this.a.cm;
        this.a.aU = this.a.bn & (this.a.aT ^ (-1));
        this.a.aU = this.a.aF ^ this.a.aU;
        this.a.aM = this.a.aU & this.a.ap;
        this.a.aM = this.a.bv ^ this.a.aM;
        this.a.bw = this.a.aU ^ this.a.bw;
        this.a.ch = this.a.bn & this.a.ch;
        this.a.ch = this.a.bO ^ this.a.ch;
        this.a.bQ = this.a.ch ^ this.a.bQ;
        this.a.ch = this.a.bn & (this.a.aF ^ (-1));
        this.a.ch = this.a.aT ^ this.a.ch;
        this.a.cm = this.a.ch ^ this.a.cm;
        this.a.ce = this.a.bn & (this.a.ce ^ (-1));
        this.a.ce = this.a.t ^ this.a.ce;
        this.a.ch = this.a.bn & (this.a.aT ^ (-1));
        this.a.ch = this.a.bO ^ this.a.ch;
        this.a.cB = this.a.bn & (this.a.cB ^ (-1));
        this.a.cB = this.a.bk ^ this.a.cB;
        this.a.r = this.a.cB ^ this.a.r;
        this.a.o = this.a.r ^ this.a.o;
        this.a.r = this.a.bn & (this.a.aw ^ (-1));
        this.a.r = this.a.cz ^ this.a.r;
        this.a.r = this.a.ap | this.a.r;
        this.a.r = this.a.ch ^ this.a.r;
        this.a.ch = this.a.bn & this.a.aT;
        this.a.ch = this.a.aT ^ this.a.ch;
        this.a.i = this.a.ch ^ this.a.i;
        this.a.cl = this.a.cl | this.a.bn;
        this.a.cl = this.a.t ^ this.a.cl;
        this.a.bH = this.a.bn & (this.a.bH ^ (-1));
        this.a.bH = this.a.bI ^ this.a.bH;
        this.a.bH = this.a.bH & this.a.cf;
        this.a.bH = this.a.au ^ this.a.bH;
        // bb absorbs the bH chain, which mixes bn, bI, cf and au.
        this.a.bb = this.a.bH ^ this.a.bb;
        this.a.S = this.a.bn & this.a.S;
        this.a.S = this.a.bY ^ this.a.S;
        this.a.S = this.a.cf & (this.a.S ^ (-1));
        this.a.S = this.a.ce ^ this.a.S;
        // S ends XORed with ay, and ce keeps its bitwise complement (~x is the same as x ^ -1); ce
        // is not read again in this method.
        this.a.S = this.a.S ^ this.a.ay;
        this.a.ce = ~this.a.S;
        this.a.bs = this.a.bn & (this.a.bs ^ (-1));
        this.a.bs = this.a.cx ^ this.a.bs;
        this.a.bs = this.a.cf & (this.a.bs ^ (-1));
        this.a.bs = this.a.cl ^ this.a.bs;
        // bs likewise ends XORed with K and cl keeps its complement. K still has its incoming
        // value here, because K is overwritten only further down.
        this.a.bs = this.a.bs ^ this.a.K;
        this.a.cl = ~this.a.bs;
        this.a.aw = this.a.aw ^ this.a.bn;
        this.a.aa = this.a.aw ^ this.a.aa;
        this.a.bR = this.a.bC & this.a.bR;
        this.a.bR = this.a.cF ^ this.a.bR;
        this.a.bL = this.a.bR ^ this.a.bL;
        this.a.bL = this.a.M | this.a.bL;
        this.a.bR = this.a.be & this.a.bC;
        this.a.bR = this.a.bC ^ this.a.bR;
        this.a.bR = this.a.bR & (this.a.K ^ (-1));
        this.a.bR = this.a.aP ^ this.a.bR;
        this.a.bR = this.a.cF | this.a.bR;
        this.a.aw = this.a.be & (this.a.bC ^ (-1));
        this.a.aw = this.a.aw & (this.a.K ^ (-1));
        // a is finally rewritten from its own old value masked by ~bC and XORed with B; the
        // earlier a ^ bC copy has already been consumed.
        this.a.a = this.a.bC & (this.a.a ^ (-1));
        this.a.a = this.a.B ^ this.a.a;
        this.a.ck = this.a.a ^ this.a.ck;
        this.a.bL = this.a.ck ^ this.a.bL;
        // Z is replaced. bL and ck both start as Z & ~ae and are finished differently: ck with s,
        // bL with t and then aT.
        this.a.Z = this.a.bL ^ this.a.Z;
        this.a.bL = this.a.Z & (this.a.ae ^ (-1));
        this.a.ck = this.a.Z & (this.a.ae ^ (-1));
        this.a.av = this.a.bC & (this.a.av ^ (-1));
        this.a.av = this.a.ba ^ this.a.av;
        this.a.av = this.a.av & (this.a.E ^ (-1));
        this.a.bA = this.a.bC & (this.a.bA ^ (-1));
        this.a.bA = this.a.af ^ this.a.bA;
        this.a.aS = this.a.bA ^ this.a.aS;
        this.a.aS = this.a.aS & (this.a.M ^ (-1));
        this.a.aS = this.a.cC ^ this.a.aS;
        // ad is replaced and masks four pending pairs built under al. Each result is XORed into a
        // field that keeps its old value as a term: bu, am (together with cF), aI and k.
        this.a.ad = this.a.aS ^ this.a.ad;
        this.a.cs = this.a.ad & (this.a.cs ^ (-1));
        this.a.cs = this.a.cA ^ this.a.cs;
        this.a.bu = this.a.cs ^ this.a.bu;
        // cs, aE and cw are overwritten with the complements of bu, am and aI, and none of the
        // three is read again in this method.
        this.a.cs = this.a.bu ^ (-1);
        this.a.am = this.a.ad & this.a.am;
        this.a.am = this.a.aE ^ this.a.am;
        this.a.am = this.a.am ^ this.a.cF;
        this.a.aE = this.a.am ^ (-1);
        this.a.cw = this.a.ad & (this.a.cw ^ (-1));
        this.a.cw = this.a.bh ^ this.a.cw;
        this.a.aI = this.a.cw ^ this.a.aI;
        this.a.cw = this.a.aI ^ (-1);
        this.a.aV = this.a.ad & this.a.aV;
        this.a.aV = this.a.bM ^ this.a.aV;
        this.a.k = this.a.aV ^ this.a.k;
        // aV first holds bC ^ be, which goes into aH, and is then replaced by aP | bC for the
        // following steps.
        this.a.aV = this.a.bC ^ this.a.be;
        this.a.aH = this.a.aV ^ this.a.aH;
        this.a.aV = this.a.aP | this.a.bC;
        this.a.bM = this.a.be & (this.a.aV ^ (-1));
        this.a.bM = this.a.cg ^ this.a.bM;
        this.a.cg = this.a.be & this.a.aV;
        this.a.cg = this.a.aV ^ this.a.cg;
        this.a.cg = this.a.K | this.a.cg;
        this.a.cg = this.a.bM ^ this.a.cg;
        this.a.s = this.a.aV ^ this.a.s;
        this.a.s = this.a.s & (this.a.cF ^ (-1));
        this.a.s = this.a.cg ^ this.a.s;
        this.a.cg = this.a.be & (this.a.aV ^ (-1));
        this.a.cg = this.a.aP ^ this.a.cg;
        this.a.cg = this.a.cg & (this.a.K ^ (-1));
        this.a.cg = this.a.cy ^ this.a.cg;
        this.a.cc = this.a.cg ^ this.a.cc;
        this.a.cg = this.a.be & (this.a.aV ^ (-1));
        this.a.cg = this.a.W ^ this.a.cg;
        this.a.cg = this.a.cg & this.a.K;
        this.a.cg = this.a.aP ^ this.a.cg;
        this.a.bR = this.a.cg ^ this.a.bR;
        this.a.bR = this.a.bR | this.a.bK;
        this.a.bR = this.a.s ^ this.a.bR;
        // f receives its second update. All later reads of f, such as f & ~aG and f & ~ae, use
        // this value, unlike every read before it.
        this.a.f = this.a.bR ^ this.a.f;
        // bR and bh both start as f & ~aG. bR is later combined with aJ, D and bY, and bh with v,
        // D and ar.
        this.a.bR = this.a.f & (this.a.aG ^ (-1));
        this.a.s = this.a.f & (this.a.ae ^ (-1));
        this.a.cg = this.a.f & (this.a.s ^ (-1));
        this.a.cg = this.a.Z & (this.a.cg ^ (-1));
        this.a.ck = this.a.s ^ this.a.ck;
        this.a.W = this.a.s ^ this.a.Z;
        this.a.cy = this.a.Z & this.a.s;
        this.a.bM = this.a.Z & this.a.s;
        this.a.bh = this.a.f & (this.a.aG ^ (-1));
        this.a.bh = this.a.v ^ this.a.bh;
        this.a.cA = this.a.f & (this.a.v ^ (-1));
        this.a.aS = this.a.f ^ this.a.v;
        this.a.cC = this.a.aG | this.a.aS;
        this.a.bA = this.a.aS & (this.a.aG ^ (-1));
        this.a.af = this.a.aG | this.a.aS;
        this.a.ba = this.a.aS & (this.a.aG ^ (-1));
        this.a.a = this.a.Z & this.a.f;
        this.a.cx = this.a.Z & (this.a.f ^ (-1));
        this.a.bY = this.a.aG | this.a.f;
        this.a.bY = this.a.aS ^ this.a.bY;
        this.a.aS = this.a.v | this.a.f;
        this.a.bH = this.a.aG | this.a.aS;
        // aS = v | f is narrowed to (v | f) & ~v, which is f & ~v; bH reads the wider value first
        // and au the narrower one.
        this.a.aS = this.a.aS & (this.a.v ^ (-1));
        this.a.au = this.a.aG | this.a.aS;
        this.a.bH = this.a.aS ^ this.a.bH;
        this.a.aS = this.a.Z & this.a.f;
        this.a.bI = this.a.Z & (this.a.f ^ (-1));
        this.a.t = this.a.ae | this.a.f;
        this.a.ch = this.a.t ^ this.a.Z;
        this.a.cz = this.a.Z & (this.a.t ^ (-1));
        this.a.cz = this.a.ae ^ this.a.cz;
        this.a.cB = this.a.Z & (this.a.t ^ (-1));
        this.a.bL = this.a.t ^ this.a.bL;
        this.a.bL = this.a.aT & (this.a.bL ^ (-1));
        this.a.t = this.a.Z & (this.a.f ^ (-1));
        this.a.t = this.a.s ^ this.a.t;
        this.a.bk = this.a.f & this.a.v;
        this.a.bO = this.a.v & (this.a.bk ^ (-1));
        this.a.cC = this.a.bO ^ this.a.cC;
        this.a.ba = this.a.bO ^ this.a.ba;
        this.a.aU = this.a.aG | this.a.bO;
        this.a.aU = this.a.bO ^ this.a.aU;
        this.a.bJ = this.a.bk ^ this.a.bJ;
        this.a.bk = this.a.ae & (this.a.f ^ (-1));
        this.a.bO = this.a.Z & (this.a.bk ^ (-1));
        this.a.cg = this.a.bk ^ this.a.cg;
        this.a.aS = this.a.bk ^ this.a.aS;
        this.a.bM = this.a.bk ^ this.a.bM;
        this.a.bv = this.a.bk | this.a.f;
        this.a.cy = this.a.bv ^ this.a.cy;
        this.a.bO = this.a.bv ^ this.a.bO;
        this.a.bO = this.a.aT & this.a.bO;
        this.a.bv = this.a.Z & (this.a.bk ^ (-1));
        this.a.bv = this.a.bk ^ this.a.bv;
        // as, cb, aK, R, aO and cx take their values here and are not read again in this method,
        // so they exist only for code outside it.
        this.a.as = this.a.Z & this.a.bk;
        this.a.as = this.a.s ^ this.a.as;
        this.a.bI = this.a.bk ^ this.a.bI;
        this.a.cb = this.a.bk ^ this.a.Z;
        this.a.aK = this.a.Z & this.a.f;
        this.a.aK = this.a.ae ^ this.a.aK;
        this.a.aJ = this.a.ae ^ this.a.f;
        this.a.R = this.a.Z & this.a.aJ;
        this.a.R = this.a.ae ^ this.a.R;
        this.a.aO = this.a.aJ ^ this.a.Z;
        this.a.cx = this.a.aJ ^ this.a.cx;
        this.a.aJ = this.a.v & (this.a.f ^ (-1));
        this.a.bR = this.a.aJ ^ this.a.bR;
        // ar holds f ^ aG until bh consumes it in the D group; it is then reused for T | D.
        this.a.ar = this.a.f ^ this.a.aG;
        this.a.aV = this.a.aV & (this.a.bC ^ (-1));
        // K is overwritten only here, after its incoming value has served as an input throughout;
        // any new step that needs the original K has to come before this point.
        this.a.K = this.a.K | this.a.aV;
        this.a.K = this.a.bD ^ this.a.K;
        this.a.K = this.a.K & (this.a.cF ^ (-1));
        this.a.bD = this.a.be & (this.a.bC ^ (-1));
        this.a.bD = this.a.bC ^ this.a.bD;
        this.a.bX = this.a.bD ^ this.a.bX;
        this.a.K = this.a.bX ^ this.a.K;
        this.a.K = this.a.K & (this.a.bK ^ (-1));
        this.a.K = this.a.cc ^ this.a.K;
        // bl absorbs K. bX and bo both become bl | aL, and K, bD, bf and J all start as aL & ~bl.
        this.a.bl = this.a.K ^ this.a.bl;
        this.a.K = this.a.aL & (this.a.bl ^ (-1));
        this.a.cc = this.a.aL ^ this.a.bl;
        this.a.bX = this.a.bl | this.a.aL;
        this.a.bD = this.a.aL & (this.a.bl ^ (-1));
        this.a.bo = this.a.bl | this.a.aL;
        this.a.bf = this.a.aL & (this.a.bl ^ (-1));
        this.a.J = this.a.aL & (this.a.bl ^ (-1));
        // J = aL ^ (aL & ~bl) reduces to aL & bl before the bi and bE masks; with aL = 0b1100 and
        // bl = 0b1010 that is 0b1000.
        this.a.J = this.a.aL ^ this.a.J;
        this.a.J = this.a.J & this.a.bi;
        this.a.J = this.a.bE & (this.a.J ^ (-1));
        this.a.aA = this.a.bC & (this.a.aA ^ (-1));
        this.a.aA = this.a.B ^ this.a.aA;
        this.a.av = this.a.aA ^ this.a.av;
        this.a.av = this.a.av | this.a.M;
        this.a.av = this.a.ca ^ this.a.av;
        // D is replaced from the av chain. The steps below combine the new D with L, h, T, at, cq
        // and aQ and often gate the result by ab.
        this.a.D = this.a.av ^ this.a.D;
        this.a.av = this.a.at & (this.a.D ^ (-1));
        this.a.av = this.a.L ^ this.a.av;
        this.a.av = this.a.T | this.a.av;
        this.a.ca = this.a.cq & (this.a.D ^ (-1));
        this.a.ca = this.a.cq ^ this.a.ca;
        this.a.aA = this.a.ca & (this.a.T ^ (-1));
        this.a.cA = this.a.cA & this.a.D;
        this.a.cA = this.a.aU ^ this.a.cA;
        this.a.cA = this.a.L & this.a.cA;
        this.a.B = this.a.D | this.a.at;
        this.a.B = this.a.h ^ this.a.B;
        this.a.B = this.a.T & (this.a.B ^ (-1));
        this.a.bA = this.a.D & (this.a.bA ^ (-1));
        this.a.bA = this.a.bH ^ this.a.bA;
        this.a.bH = this.a.aX & (this.a.D ^ (-1));
        this.a.bV = this.a.D | this.a.L;
        this.a.bV = this.a.L ^ this.a.bV;
        this.a.aA = this.a.bV ^ this.a.aA;
        this.a.bS = this.a.bV ^ this.a.bS;
        this.a.bS = this.a.ab & (this.a.bS ^ (-1));
        this.a.bS = this.a.aA ^ this.a.bS;
        this.a.bV = this.a.bV & (this.a.T ^ (-1));
        // aA is reused for D | h after its earlier value has fed bS; bg, n and the next aA all
        // start from T & ~(D | h).
        this.a.aA = this.a.D | this.a.h;
        this.a.bg = this.a.T & (this.a.aA ^ (-1));
        this.a.bg = this.a.aX ^ this.a.bg;
        this.a.bg = this.a.ab & this.a.bg;
        this.a.n = this.a.T & (this.a.aA ^ (-1));
        this.a.n = this.a.bH ^ this.a.n;
        this.a.bg = this.a.n ^ this.a.bg;
        this.a.aA = this.a.T & (this.a.aA ^ (-1));
        this.a.aA = this.a.L ^ this.a.aA;
        this.a.aA = this.a.ab & (this.a.aA ^ (-1));
        this.a.aq = this.a.D | this.a.aq;
        this.a.aq = this.a.at ^ this.a.aq;
        this.a.bx = this.a.aq ^ this.a.bx;
        this.a.aA = this.a.bx ^ this.a.aA;
        this.a.bx = this.a.ct ^ this.a.D;
        this.a.bV = this.a.bx ^ this.a.bV;
        this.a.cC = this.a.cC & (this.a.D ^ (-1));
        this.a.cC = this.a.aU ^ this.a.cC;
        this.a.cC = this.a.L & (this.a.cC ^ (-1));
        this.a.aU = this.a.aQ & (this.a.D ^ (-1));
        this.a.aU = this.a.cq ^ this.a.aU;
        this.a.aY = this.a.aU ^ this.a.aY;
        this.a.aY = this.a.ab & this.a.aY;
        this.a.av = this.a.aU ^ this.a.av;
        this.a.aQ = this.a.aQ & (this.a.D ^ (-1));
        this.a.aQ = this.a.T & (this.a.aQ ^ (-1));
        this.a.aQ = this.a.bx ^ this.a.aQ;
        this.a.bh = this.a.D & this.a.bh;
        this.a.bh = this.a.ar ^ this.a.bh;
        this.a.ar = this.a.T | this.a.D;
        this.a.aY = this.a.ar ^ this.a.aY;
        this.a.af = this.a.D | this.a.af;
        this.a.af = this.a.aJ ^ this.a.af;
        this.a.af = this.a.L & this.a.af;
        this.a.af = this.a.bh ^ this.a.af;
        this.a.aJ = this.a.D & this.a.aJ;
        this.a.aJ = this.a.au ^ this.a.aJ;
        this.a.aJ = this.a.L & (this.a.aJ ^ (-1));
        this.a.aJ = this.a.bA ^ this.a.aJ;
        this.a.bA = this.a.cq & (this.a.D ^ (-1));
        this.a.bA = this.a.ct ^ this.a.bA;
        this.a.bA = this.a.bA & (this.a.T ^ (-1));
        this.a.bA = this.a.ca ^ this.a.bA;
        this.a.bA = this.a.ab & (this.a.bA ^ (-1));
        this.a.bR = this.a.D & this.a.bR;
        this.a.bR = this.a.bY ^ this.a.bR;
        this.a.cC = this.a.bR ^ this.a.cC;
        this.a.ba = this.a.D & (this.a.ba ^ (-1));
        this.a.ba = this.a.bJ ^ this.a.ba;
        this.a.cA = this.a.ba ^ this.a.cA;
        this.a.ba = this.a.at & (this.a.D ^ (-1));
        this.a.ba = this.a.aX ^ this.a.ba;
        this.a.ba = this.a.ba & (this.a.T ^ (-1));
        this.a.ba = this.a.bx ^ this.a.ba;
        this.a.bA = this.a.ba ^ this.a.bA;
        this.a.ct = this.a.D | this.a.ct;
        this.a.ct = this.a.at ^ this.a.ct;
        this.a.B = this.a.ct ^ this.a.B;
        this.a.B = this.a.ab & (this.a.B ^ (-1));
        this.a.B = this.a.bV ^ this.a.B;
        this.a.bV = this.a.h & (this.a.D ^ (-1));
        this.a.bV = this.a.h ^ this.a.bV;
        this.a.bV = this.a.bV & (this.a.T ^ (-1));
        this.a.bV = this.a.D ^ this.a.bV;
        this.a.bV = this.a.ab & this.a.bV;
        this.a.bV = this.a.av ^ this.a.bV;
        this.a.cq = this.a.cq & (this.a.D ^ (-1));
        this.a.cq = this.a.cq & this.a.T;
        this.a.cq = this.a.ab & (this.a.cq ^ (-1));
        this.a.cq = this.a.aQ ^ this.a.cq;
        // aQ is reused once more, now as be & aP & ~bC, and feeds both cD and aw before the two
        // are joined into x.
        this.a.aQ = this.a.aP & (this.a.bC ^ (-1));
        this.a.aQ = this.a.be & this.a.aQ;
        this.a.cD = this.a.aQ ^ this.a.cD;
        this.a.cD = this.a.cF | this.a.cD;
        this.a.cD = this.a.aV ^ this.a.cD;
        this.a.cD = this.a.cD & (this.a.bK ^ (-1));
        this.a.aw = this.a.aQ ^ this.a.aw;
        this.a.aw = this.a.cF | this.a.aw;
        this.a.aw = this.a.aH ^ this.a.aw;
        this.a.cD = this.a.aw ^ this.a.cD;
        this.a.x = this.a.cD ^ this.a.x;
        // Reads aN as stored from bY ^ f in the H-gated group above, not from the current bY and
        // f, and leaves H & ~aN as its final value.
        this.a.aN = this.a.H & (this.a.aN ^ (-1));
    }
}
