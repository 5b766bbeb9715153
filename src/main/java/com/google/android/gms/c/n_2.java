/*
 * Applies one fixed round of bitwise mixing to the word fields of a shared f_2 object, reading and
 * overwriting them in place. The constructor stores the object, and each zzc call then runs a long
 * straight-line sequence of AND, OR, XOR and NOT steps with no branches, loops or array access, so
 * the outcome depends only on the field values at entry. Many fields serve first as scratch values
 * and are later overwritten, while others are updated by XORing a freshly derived value into their
 * old contents. Because every step reads values left by earlier steps, the order of the statements
 * is part of the computation itself.
 */
package com.google.android.gms.c;

final class n_2 implements h_2 {
    /**
     * The same instance is mutated by every zzc call and is never replaced, so any other holder of
     * this reference sees the updated fields.
     */
    final f_2 a;

    /**
     * Stores the reference without copying or checking it; a null argument surfaces only as a
     * NullPointerException at the first field access inside zzc.
     */
    n_2(f_2 state) {
        this.a = state;
    }

    // Updates the shared state words in place; the byte arrays are not read.
    @Override
    public void zzc(byte[] input, byte[] output) {
        // x ^ -1 flips every bit, so a & (b ^ -1) means a AND NOT b; for example D = 1100 and T =
        // 1010 in binary give 0100. bo is only a scratch value here: the next step folds it into
        // bT, and bo is reassigned right after.
        a.bo = a.D & (a.T ^ -1);
        a.bT = a.bo ^ a.bT;
        a.bo = a.ab | a.T;
        a.bo = a.aZ ^ a.bo;
        a.aK = a.T ^ a.D;
        a.bL = a.aK ^ a.ab;
        a.az = a.aK & (a.ab ^ -1);
        a.bJ = a.T & a.D;
        a.bK = a.bJ & (a.ab ^ -1);
        // With the previous step, bJ ^ (bJ & ~ab) keeps exactly the bits of bJ that ab also has,
        // so bK ends as bJ & ab; e.g. bJ = 1100 and ab = 1010 give bJ & ~ab = 0100, and XOR with
        // 1100 gives 1000.
        a.bK = a.bJ ^ a.bK;
        a.cd = a.ab | a.bJ;
        a.cd = a.aZ ^ a.cd;
        // bi holds the plain ab | bJ value, the same one cd held before its XOR with aZ, and keeps
        // it until it is combined with L further down.
        a.bi = a.ab | a.bJ;
        a.ba = a.D & (a.bJ ^ -1);
        a.ap = a.ab | a.ba;
        a.ap = a.aZ ^ a.ap;
        a.ci = a.bJ & (a.ab ^ -1);
        a.ci = a.T ^ a.ci;
        a.bz = a.bJ & (a.ab ^ -1);
        a.bz = a.D ^ a.bz;
        a.aE = a.aE & (a.I ^ -1);
        a.aE = a.aV ^ a.aE;
        a.au = a.I | a.au;
        a.au = a.aW ^ a.au;
        a.au = a.Y & (a.au ^ -1);
        a.au = a.aE ^ a.au;
        // h is XOR-updated rather than overwritten, so its earlier contents carry forward; au is
        // immediately reused as a new scratch value.
        a.h = a.au ^ a.h;
        a.au = a.A & a.I;
        a.au = a.c ^ a.au;
        a.bD = a.au ^ a.bD;
        a.av = a.bD ^ a.av;
        a.aH = a.av ^ a.aH;
        // z changes here, and every later read of z sees this new value.
        a.z = a.aH ^ a.z;
        a.aH = a.r & (a.z ^ -1);
        // av and bD both start as z | r; bD is reduced in the next steps while av keeps the plain
        // OR until it is XORed with aI later.
        a.av = a.z | a.r;
        a.bD = a.z | a.r;
        // r ^ (z | r) removes the bits of r, leaving z & ~r; e.g. z = 1100, r = 1010 give z | r =
        // 1110, and XOR with 1010 gives 0100.
        a.bD = a.r ^ a.bD;
        a.bD = a.H & (a.bD ^ -1);
        a.bD = a.bD & (a.j ^ -1);
        a.bc = a.z | a.bc;
        a.bn = a.bn & (a.I ^ -1);
        a.bn = a.bZ ^ a.bn;
        a.bC = a.bn ^ a.bC;
        // af is XOR-updated here and feeds most of the following block through bC, bn, aW, bp, bu,
        // bI and ao; af is updated again much later, after those derived values have been used.
        a.af = a.bC ^ a.af;
        a.bC = a.af & a.P;
        a.bR = a.bC ^ a.bR;
        a.bR = a.bR | a.d;
        a.bR = a.af ^ a.bR;
        a.bn = a.H & a.bC;
        a.bn = a.bC ^ a.bn;
        a.aY = a.bn ^ a.aY;
        a.aY = a.z | a.aY;
        a.bn = a.P & (a.bC ^ -1);
        a.bZ = a.H & (a.bn ^ -1);
        a.au = a.H & (a.bn ^ -1);
        a.au = a.d & (a.au ^ -1);
        a.aE = a.bn ^ a.H;
        a.aW = a.P & (a.af ^ -1);
        a.aW = a.H & a.aW;
        a.aV = a.d & (a.aW ^ -1);
        a.bp = a.af ^ a.bp;
        a.aw = a.bp | a.d;
        a.aw = a.z | a.aw;
        a.aw = a.bp ^ a.aw;
        a.aw = a.X | a.aw;
        a.bp = a.H & a.af;
        a.ae = a.bp & (a.d ^ -1);
        a.bu = a.af & (a.P ^ -1);
        a.bY = a.bu ^ a.bY;
        a.bu = a.d & a.bY;
        a.bu = a.z | a.bu;
        a.bI = a.af | a.P;
        a.ao = a.bI ^ a.ao;
        a.au = a.ao ^ a.au;
        // aY, already ORed with z, now absorbs ao-derived terms and is then folded into aD.
        a.aY = a.au ^ a.aY;
        a.aV = a.bI ^ a.aV;
        a.aV = a.aV & (a.z ^ -1);
        a.au = a.d & (a.af ^ -1);
        a.ao = a.af ^ a.P;
        a.aD = a.H & a.ao;
        a.aD = a.bn ^ a.aD;
        a.aD = a.d & (a.aD ^ -1);
        a.aD = a.bp ^ a.aD;
        a.aD = a.aD & (a.z ^ -1);
        a.aD = a.ae ^ a.aD;
        a.aD = a.X | a.aD;
        a.aD = a.aY ^ a.aD;
        // bb accumulates the finished aD; it is later read as a mask in the steps built from A, bF
        // and c.
        a.bb = a.aD ^ a.bb;
        a.bN = a.ao ^ a.bN;
        a.bN = a.bN ^ a.d;
        a.bZ = a.ao ^ a.bZ;
        a.bZ = a.bZ & (a.d ^ -1);
        a.bZ = a.aE ^ a.bZ;
        a.bc = a.bZ ^ a.bc;
        a.bZ = a.d & a.ao;
        a.bZ = a.aE ^ a.bZ;
        a.aV = a.bZ ^ a.aV;
        a.bZ = a.H & a.ao;
        a.bZ = a.bC ^ a.bZ;
        a.bZ = a.bZ | a.d;
        a.bZ = a.bY ^ a.bZ;
        a.bu = a.bZ ^ a.bu;
        a.bu = a.bu & (a.X ^ -1);
        a.bu = a.bc ^ a.bu;
        // a accumulates bu, which at this point holds the X-masked combination of bc with the ao
        // and d terms.
        a.a = a.bu ^ a.a;
        a.bu = a.H & (a.ao ^ -1);
        a.bu = a.bI ^ a.bu;
        a.bu = a.bu | a.d;
        a.bu = a.aW ^ a.bu;
        a.bu = a.bu & (a.z ^ -1);
        a.bu = a.bN ^ a.bu;
        a.aw = a.bu ^ a.aw;
        // o accumulates aw, which combines the X-masked bp term with bu.
        a.o = a.aw ^ a.o;
        a.bO = a.ao ^ a.bO;
        a.au = a.bO ^ a.au;
        a.au = a.z | a.au;
        a.au = a.bR ^ a.au;
        a.au = a.au | a.X;
        a.au = a.aV ^ a.au;
        // K is XOR-updated here, so the immediately following g | K and all later K masks use the
        // new value.
        a.K = a.au ^ a.K;
        a.au = a.g | a.K;
        a.ah = a.bA | a.ah;
        a.ah = a.s ^ a.ah;
        // W is XOR-updated from ah and then masks bU, bB, aP, bd, bh and bl; it is rewritten again
        // later from aA and ar before being reused as scratch.
        a.W = a.ah ^ a.W;
        a.as = a.as & a.W;
        a.as = a.bt ^ a.as;
        a.bU = a.W & (a.bU ^ -1);
        a.bU = a.bs ^ a.bU;
        a.bU = a.bU & (a.aI ^ -1);
        a.bB = a.W & (a.bB ^ -1);
        a.bB = a.bX ^ a.bB;
        a.aP = a.W & (a.aP ^ -1);
        a.aP = a.bk ^ a.aP;
        a.aP = a.aI | a.aP;
        a.aP = a.as ^ a.aP;
        // L is XOR-updated here; a long section keyed on L, f, v and D follows, and L is updated a
        // second time near the end of the method.
        a.L = a.aP ^ a.L;
        a.aP = a.L | a.aZ;
        a.aP = a.cb ^ a.aP;
        a.aP = a.h & (a.aP ^ -1);
        a.bL = a.bL ^ a.L;
        a.cb = a.L & (a.bQ ^ -1);
        a.cb = a.bK ^ a.cb;
        a.as = a.cb & a.h;
        // cb ^ (cb & h) keeps the bits of cb that h lacks, so as becomes cb & ~h before being
        // masked by aj.
        a.as = a.cb ^ a.as;
        a.as = a.aj & (a.as ^ -1);
        a.bi = a.L | a.bi;
        a.bi = a.az ^ a.bi;
        a.bi = a.h & a.bi;
        a.cd = a.cd & (a.L ^ -1);
        a.cd = a.aL ^ a.cd;
        a.cd = a.h & (a.cd ^ -1);
        a.bo = a.L & (a.bo ^ -1);
        a.bo = a.bQ ^ a.bo;
        a.cd = a.bo ^ a.cd;
        a.cc = a.cc & (a.L ^ -1);
        a.cc = a.ab ^ a.cc;
        a.aP = a.cc ^ a.aP;
        a.aP = a.aj & a.aP;
        a.bK = a.bK & (a.L ^ -1);
        a.bK = a.bJ ^ a.bK;
        a.bK = a.h & (a.bK ^ -1);
        a.bK = a.bL ^ a.bK;
        a.aP = a.bK ^ a.aP;
        // c is XOR-updated from aP; aP, bK and cc then each take the same bF | c value and are
        // reshaped independently afterwards.
        a.c = a.aP ^ a.c;
        a.aP = a.bF | a.c;
        a.bK = a.bF | a.c;
        a.bL = a.bF & (a.c ^ -1);
        a.cc = a.bF | a.c;
        a.bo = a.c | a.bF;
        // bF ^ (c | bF) leaves c & ~bF; e.g. c = 1010, bF = 0110 give c | bF = 1110, XOR 0110
        // gives 1000.
        a.bo = a.bF ^ a.bo;
        a.aZ = a.L | a.aZ;
        a.aZ = a.bT ^ a.aZ;
        a.ap = a.L | a.ap;
        a.ap = a.bQ ^ a.ap;
        a.bi = a.ap ^ a.bi;
        a.ap = a.v & (a.L ^ -1);
        // bQ is rebuilt from the old ci before ci is overwritten with L | f, so this step must
        // stay ahead of that assignment.
        a.bQ = a.bQ & (a.L ^ -1);
        a.bQ = a.ci ^ a.bQ;
        a.ci = a.L | a.f;
        a.bT = a.v & a.ci;
        a.aL = a.v & a.ci;
        // Clearing f from L | f leaves L & ~f; e.g. L = 1100, f = 1010 give 1110, masked to 0100.
        a.ci = a.ci & (a.f ^ -1);
        a.bT = a.ci ^ a.bT;
        a.bT = a.D & (a.bT ^ -1);
        a.ci = a.v & (a.L ^ -1);
        a.cb = a.v & a.L;
        a.bk = a.f & (a.L ^ -1);
        a.aL = a.bk ^ a.aL;
        a.aX = a.aL ^ a.aX;
        a.aX = a.aG & a.aX;
        a.bk = a.v & a.bk;
        a.bk = a.f ^ a.bk;
        a.aL = a.L & a.f;
        a.cb = a.aL ^ a.cb;
        a.cb = a.D & (a.cb ^ -1);
        a.cb = a.bk ^ a.cb;
        a.bX = a.v & a.aL;
        a.bX = a.D & (a.bX ^ -1);
        a.bX = a.bq ^ a.bX;
        a.aX = a.bX ^ a.aX;
        a.bX = a.aX | a.br;
        a.aX = a.br & a.aX;
        a.bq = a.v & (a.aL ^ -1);
        a.bq = a.D & (a.bq ^ -1);
        a.bs = a.v & (a.aL ^ -1);
        a.bs = a.L ^ a.bs;
        a.aS = a.bs ^ a.aS;
        a.aS = a.aG & (a.aS ^ -1);
        a.ci = a.aL ^ a.ci;
        a.bs = a.D & a.ci;
        a.bs = a.bk ^ a.bs;
        a.bs = a.aG & (a.bs ^ -1);
        a.ci = a.D & a.ci;
        a.aL = a.f & (a.aL ^ -1);
        a.ap = a.aL ^ a.ap;
        a.ci = a.ap ^ a.ci;
        a.ci = a.aG & (a.ci ^ -1);
        a.ci = a.cb ^ a.ci;
        a.aL = a.v & (a.aL ^ -1);
        a.aL = a.L ^ a.aL;
        a.bT = a.aL ^ a.bT;
        a.aS = a.bT ^ a.aS;
        a.bT = a.aS | a.br;
        a.bT = a.ci ^ a.bT;
        a.bT = a.bT ^ a.W;
        a.cc = a.bT & (a.cc ^ -1);
        a.aS = a.br & a.aS;
        a.aS = a.ci ^ a.aS;
        a.I = a.aS ^ a.I;
        a.aS = a.bo & (a.I ^ -1);
        a.bq = a.aL ^ a.bq;
        a.bs = a.bq ^ a.bs;
        a.aX = a.bs ^ a.aX;
        // aa and then ak accumulate values built from bs and aX; ak and a are then combined into
        // bX and bs.
        a.aa = a.aX ^ a.aa;
        a.bX = a.bs ^ a.bX;
        a.ak = a.bX ^ a.ak;
        a.bX = a.ak & (a.a ^ -1);
        a.bX = a.a ^ a.bX;
        a.bs = a.ak & a.a;
        a.aK = a.L | a.aK;
        a.aK = a.bz ^ a.aK;
        a.aK = a.h & (a.aK ^ -1);
        a.aK = a.bQ ^ a.aK;
        a.as = a.aK ^ a.as;
        // w accumulates as, built from aK and the aj-masked cb term.
        a.w = a.as ^ a.w;
        a.aU = a.L | a.aU;
        a.aU = a.az ^ a.aU;
        a.aU = a.h & (a.aU ^ -1);
        a.aU = a.ba ^ a.aU;
        a.aU = a.aj & (a.aU ^ -1);
        a.aU = a.bi ^ a.aU;
        // e is XOR-updated here; the steps after it build the pairings of e and u used later: e &
        // u, u & ~e, e & ~u, e ^ u and e | u.
        a.e = a.aU ^ a.e;
        a.aU = a.e & a.u;
        a.bi = a.u & (a.aU ^ -1);
        a.ba = a.e & (a.u ^ -1);
        a.az = a.ba & (a.K ^ -1);
        a.as = a.u & (a.e ^ -1);
        a.aK = a.K & a.as;
        a.bQ = a.e ^ a.u;
        a.bz = a.u | a.e;
        // (u | e) & ~u equals e & ~u, the same value ba received a few steps earlier.
        a.aX = a.bz & (a.u ^ -1);
        a.bJ = a.L | a.bJ;
        a.bJ = a.bj ^ a.bJ;
        a.bJ = a.bJ & a.h;
        a.bJ = a.aZ ^ a.bJ;
        a.bJ = a.bJ & a.aj;
        a.bJ = a.cd ^ a.bJ;
        // q accumulates bJ; q and G are then combined into several masks once G is updated.
        a.q = a.bJ ^ a.q;
        a.bd = a.W & (a.bd ^ -1);
        a.bd = a.n ^ a.bd;
        a.bd = a.aI | a.bd;
        a.bh = a.W & a.bh;
        a.bh = a.bg ^ a.bh;
        a.bU = a.bh ^ a.bU;
        // p is XOR-updated from bU; p is updated a second time later from bK.
        a.p = a.bU ^ a.p;
        a.bU = a.p ^ a.N;
        a.bh = a.bU & a.F;
        a.bh = a.bV ^ a.bh;
        a.at = a.bh ^ a.at;
        a.bh = a.p & (a.aj ^ -1);
        a.bV = a.aj | a.bh;
        a.bV = a.bV & (a.N ^ -1);
        a.bg = a.bh & (a.N ^ -1);
        // bh ^ (bh & ~N) keeps the bits of bh shared with N, so bg becomes bh & N before the F
        // mask.
        a.bg = a.bh ^ a.bg;
        a.bg = a.bg & a.F;
        a.n = a.bh ^ a.N;
        a.n = a.F & a.n;
        a.bh = a.N | a.bh;
        a.bJ = a.p ^ a.aj;
        a.bG = a.bJ ^ a.bG;
        // cd takes p & ~N here for aq and then receives the same value again, because the first
        // copy is consumed before cd is rebuilt.
        a.cd = a.p & (a.N ^ -1);
        a.aq = a.cd ^ a.aq;
        a.aq = a.aq & (a.x ^ -1);
        a.cd = a.p & (a.N ^ -1);
        a.cd = a.bJ ^ a.cd;
        a.cd = a.cd & a.F;
        a.cd = a.bV ^ a.cd;
        a.cd = a.x | a.cd;
        a.bV = a.p | a.aj;
        a.aZ = a.F & (a.bV ^ -1);
        a.aZ = a.bU ^ a.aZ;
        a.aB = a.aZ ^ a.aB;
        a.bV = a.N | a.bV;
        a.bV = a.p ^ a.bV;
        a.aZ = a.aj & (a.p ^ -1);
        a.bU = a.aj & (a.aZ ^ -1);
        a.bU = a.N | a.bU;
        a.bU = a.aZ ^ a.bU;
        a.bU = a.F & a.bU;
        a.bU = a.bJ ^ a.bU;
        a.ce = a.bU ^ a.ce;
        a.ay = a.aZ ^ a.ay;
        a.ay = a.ay & (a.x ^ -1);
        a.ay = a.bg ^ a.ay;
        a.ay = a.h & (a.ay ^ -1);
        a.ay = a.aB ^ a.ay;
        // G is XOR-updated here, and the masks that follow are all built from the new G together
        // with q and a.
        a.G = a.ay ^ a.G;
        a.ay = a.G & (a.q ^ -1);
        a.aB = a.G & (a.ay ^ -1);
        a.bg = a.a | a.G;
        a.bU = a.G & a.q;
        a.bJ = a.bU & a.a;
        a.bj = a.q | a.G;
        a.bq = a.q & (a.G ^ -1);
        // (q & ~G) | G equals q | G; e.g. q = 1100, G = 1010 give 0100 | 1010 = 1110.
        a.aL = a.bq | a.G;
        a.ci = a.q ^ a.G;
        a.cb = a.a | a.ci;
        a.aZ = a.N | a.aZ;
        a.n = a.aZ ^ a.n;
        a.bM = a.n ^ a.bM;
        a.bM = a.h & a.bM;
        a.bM = a.ce ^ a.bM;
        // Y accumulates bM, which combines ce with the h-masked n term.
        a.Y = a.bM ^ a.Y;
        a.bM = a.p & a.aj;
        a.bh = a.bM ^ a.bh;
        a.bh = a.F | a.bh;
        a.bh = a.by ^ a.bh;
        a.aQ = a.bh ^ a.aQ;
        a.aQ = a.aQ & a.h;
        a.aQ = a.at ^ a.aQ;
        // C is XOR-updated here; the masks built right after it combine C with g and K.
        a.C = a.aQ ^ a.C;
        a.aQ = a.C | a.g;
        a.aQ = a.K & (a.aQ ^ -1);
        a.at = a.C | a.K;
        a.bh = a.C | a.g;
        a.by = a.g & (a.C ^ -1);
        a.ce = a.by & (a.K ^ -1);
        a.by = a.by & (a.K ^ -1);
        a.n = a.g & (a.C ^ -1);
        a.bM = a.bM & (a.N ^ -1);
        a.aZ = a.bM & a.F;
        a.aZ = a.bG ^ a.aZ;
        a.aq = a.aZ ^ a.aq;
        a.aq = a.h & (a.aq ^ -1);
        a.bM = a.F & (a.bM ^ -1);
        a.bM = a.bV ^ a.bM;
        a.cd = a.bM ^ a.cd;
        a.aq = a.cd ^ a.aq;
        // ac accumulates aq; the next step keeps only the bits of ac that a lacks.
        a.ac = a.aq ^ a.ac;
        a.aq = a.ac & (a.a ^ -1);
        a.bl = a.W & (a.bl ^ -1);
        a.bl = a.aR ^ a.bl;
        a.bd = a.bl ^ a.bd;
        // t is XOR-updated here, and the steps that follow derive many values from t together with
        // d, l, J, aN, aO, bE and bm.
        a.t = a.bd ^ a.t;
        a.bd = a.d & (a.t ^ -1);
        a.bd = a.bE ^ a.bd;
        a.bd = a.bd & (a.l ^ -1);
        a.cg = a.t | a.cg;
        a.cg = a.aN ^ a.cg;
        a.cg = a.cg ^ a.l;
        a.bl = a.aO & (a.t ^ -1);
        a.bl = a.bm ^ a.bl;
        a.aR = a.t | a.aN;
        a.aR = a.d ^ a.aR;
        a.be = a.aR ^ a.be;
        a.aR = a.J & (a.t ^ -1);
        a.aR = a.aO ^ a.aR;
        a.aR = a.aR & a.l;
        a.cd = a.t | a.J;
        a.cd = a.aN ^ a.cd;
        a.cd = a.l | a.cd;
        a.bM = a.t | a.J;
        a.bV = a.bm ^ a.t;
        a.bV = a.l & (a.bV ^ -1);
        a.bV = a.bM ^ a.bV;
        a.bV = a.af | a.bV;
        a.bM = a.d & (a.t ^ -1);
        a.bM = a.l | a.bM;
        a.aZ = a.bE & (a.t ^ -1);
        // bE ^ (bE & ~t) keeps the bits of bE shared with t, so aZ becomes bE & t.
        a.aZ = a.bE ^ a.aZ;
        a.bw = a.aZ ^ a.bw;
        a.bw = a.af | a.bw;
        a.bd = a.aZ ^ a.bd;
        a.bd = a.af | a.bd;
        a.aR = a.aZ ^ a.aR;
        a.aR = a.aR & (a.af ^ -1);
        a.aR = a.t ^ a.aR;
        a.aR = a.B & (a.aR ^ -1);
        a.cf = a.aZ ^ a.cf;
        a.aZ = a.l | a.t;
        a.bV = a.aZ ^ a.bV;
        a.bV = a.B & (a.bV ^ -1);
        a.aZ = a.bm & (a.t ^ -1);
        a.aZ = a.J ^ a.aZ;
        a.aZ = a.aZ & a.l;
        a.aZ = a.J ^ a.aZ;
        a.aZ = a.af | a.aZ;
        a.bG = a.t | a.aN;
        a.bE = a.bE & (a.t ^ -1);
        a.bE = a.aO ^ a.bE;
        a.ax = a.bE ^ a.ax;
        a.ax = a.ax & (a.af ^ -1);
        a.ax = a.cg ^ a.ax;
        a.cg = a.bv & (a.t ^ -1);
        a.cg = a.d ^ a.cg;
        a.cg = a.cg & a.l;
        a.cg = a.bG ^ a.cg;
        a.bw = a.cg ^ a.bw;
        a.bm = a.bm & (a.t ^ -1);
        a.bm = a.aN ^ a.bm;
        a.aN = a.l & (a.bm ^ -1);
        a.aN = a.bl ^ a.aN;
        a.aZ = a.aN ^ a.aZ;
        a.bV = a.aZ ^ a.bV;
        // Q accumulates bV here, and M accumulates aR a few steps later; both are then read as
        // masks in the A and ai blocks.
        a.Q = a.bV ^ a.Q;
        a.bM = a.bm ^ a.bM;
        a.bd = a.bM ^ a.bd;
        a.aR = a.bd ^ a.aR;
        a.M = a.aR ^ a.M;
        a.ch = a.t | a.ch;
        a.ch = a.bv ^ a.ch;
        a.cd = a.ch ^ a.cd;
        a.cd = a.cd & (a.af ^ -1);
        a.cd = a.cf ^ a.cd;
        a.cd = a.B & (a.cd ^ -1);
        a.cd = a.bw ^ a.cd;
        // y is XOR-updated here; the long run of masks that follows pairs y with c, bF, G and bT.
        a.y = a.cd ^ a.y;
        a.cd = a.c | a.y;
        a.aP = a.cd ^ a.aP;
        a.cc = a.aP ^ a.cc;
        a.cc = a.G & (a.cc ^ -1);
        a.cd = a.bF | a.cd;
        a.cd = a.bT | a.cd;
        a.aL = a.y & a.aL;
        a.aL = a.G ^ a.aL;
        a.bw = a.bF | a.y;
        a.cf = a.y & a.bq;
        a.bv = a.c ^ a.y;
        a.aR = a.bT | a.bv;
        a.bd = a.bv & (a.bF ^ -1);
        a.bd = a.c ^ a.bd;
        a.bM = a.bv ^ a.bF;
        a.bm = a.bv & (a.bF ^ -1);
        a.bV = a.y & a.G;
        a.bV = a.a | a.bV;
        a.bV = a.aL ^ a.bV;
        a.aL = a.c & (a.y ^ -1);
        a.aZ = a.aL & (a.bF ^ -1);
        a.aZ = a.aZ & (a.bT ^ -1);
        a.cd = a.aL ^ a.cd;
        a.cd = a.G & (a.cd ^ -1);
        a.aN = a.aL | a.y;
        a.bl = a.aN ^ a.bF;
        a.aZ = a.bl ^ a.aZ;
        a.aL = a.aL & (a.bT ^ -1);
        a.aL = a.aP ^ a.aL;
        a.aL = a.G & a.aL;
        a.aL = a.aZ ^ a.aL;
        a.aZ = a.y & a.c;
        a.aP = a.aZ & (a.bT ^ -1);
        a.aP = a.bd ^ a.aP;
        a.aP = a.G & (a.aP ^ -1);
        a.bl = a.aZ & (a.bF ^ -1);
        // aZ ^ (aZ & ~bF) leaves aZ & bF; e.g. aZ = 1100, bF = 1010 give 1000.
        a.bl = a.aZ ^ a.bl;
        a.aR = a.bl ^ a.aR;
        a.aR = a.G & (a.aR ^ -1);
        a.bl = a.bl & (a.bT ^ -1);
        a.bl = a.bw ^ a.bl;
        a.aP = a.bl ^ a.aP;
        a.aZ = a.bT | a.aZ;
        a.aZ = a.bM ^ a.aZ;
        a.cd = a.aZ ^ a.cd;
        a.aZ = a.ci ^ a.y;
        a.bM = a.y & (a.bq ^ -1);
        a.bM = a.bU ^ a.bM;
        a.bl = a.y & a.bU;
        a.cb = a.bl ^ a.cb;
        a.bl = a.y & (a.bF ^ -1);
        a.bK = a.y ^ a.bK;
        a.bw = a.bT & (a.bK ^ -1);
        a.bw = a.bd ^ a.bw;
        a.aR = a.bw ^ a.aR;
        a.bw = a.y & (a.ci ^ -1);
        a.bw = a.ci ^ a.bw;
        a.bj = a.y & (a.bj ^ -1);
        a.bj = a.bq ^ a.bj;
        a.bd = a.y & (a.c ^ -1);
        a.cg = a.y & (a.bd ^ -1);
        a.bG = a.bF | a.cg;
        a.bG = a.bv ^ a.bG;
        a.bG = a.bG & (a.bT ^ -1);
        a.bG = a.bK ^ a.bG;
        a.cc = a.bG ^ a.cc;
        a.bm = a.cg ^ a.bm;
        a.bl = a.cg ^ a.bl;
        a.cg = a.bd & (a.bF ^ -1);
        // bd ^ (bd & ~bF) leaves bd & bF, which then feeds the G mask and bK.
        a.cg = a.bd ^ a.cg;
        a.bG = a.G & (a.cg ^ -1);
        a.bK = a.bF | a.bd;
        // bd ^ (bF | bd) leaves bF & ~bd; e.g. bF = 1100, bd = 1010 give 1110 ^ 1010 = 0100.
        a.bK = a.bd ^ a.bK;
        a.bK = a.bT & (a.bK ^ -1);
        a.bK = a.bv ^ a.bK;
        a.bG = a.bK ^ a.bG;
        a.bK = a.bT | a.bd;
        a.bK = a.bl ^ a.bK;
        a.bK = a.G & a.bK;
        a.bK = a.cg ^ a.bK;
        a.bd = a.bF | a.bd;
        a.bd = a.aN ^ a.bd;
        a.bd = a.bT | a.bd;
        a.bd = a.bm ^ a.bd;
        a.bd = a.bd ^ a.G;
        a.bm = a.y & (a.ay ^ -1);
        a.bm = a.aB ^ a.bm;
        a.aN = a.a | a.bm;
        a.aN = a.bj ^ a.aN;
        a.bm = a.a | a.bm;
        a.bm = a.ay ^ a.bm;
        a.bj = a.y & (a.G ^ -1);
        a.bj = a.bq ^ a.bj;
        a.bj = a.a | a.bj;
        a.bj = a.bM ^ a.bj;
        a.aB = a.y & (a.aB ^ -1);
        a.aB = a.ci ^ a.aB;
        a.aB = a.a | a.aB;
        a.aB = a.cf ^ a.aB;
        a.cf = a.y & (a.G ^ -1);
        // G ^ (y & ~G) equals G | y, since the XOR only adds bits that G lacks.
        a.cf = a.G ^ a.cf;
        a.ci = a.cf & (a.a ^ -1);
        a.ci = a.y ^ a.ci;
        a.cf = a.a | a.cf;
        a.ay = a.y & a.ay;
        a.ay = a.G ^ a.ay;
        a.cf = a.ay ^ a.cf;
        a.bM = a.a | a.ay;
        a.bM = a.aZ ^ a.bM;
        a.bq = a.y & (a.G ^ -1);
        a.bq = a.a | a.bq;
        a.bq = a.bw ^ a.bq;
        a.bU = a.y & a.bU;
        a.bU = a.q ^ a.bU;
        a.bU = a.a & a.bU;
        a.bU = a.aZ ^ a.bU;
        a.aJ = a.ch ^ a.aJ;
        a.aJ = a.af | a.aJ;
        a.aJ = a.be ^ a.aJ;
        a.aJ = a.aJ & a.B;
        a.aJ = a.ax ^ a.aJ;
        // S is XOR-updated here; the steps that follow pair S with g and C and then mask the
        // results with K.
        a.S = a.aJ ^ a.S;
        a.aJ = a.S & (a.g ^ -1);
        a.ax = a.g & (a.S ^ -1);
        a.be = a.ax & (a.C ^ -1);
        a.be = a.ax ^ a.be;
        a.be = a.be & (a.K ^ -1);
        a.ax = a.ax & (a.C ^ -1);
        a.ax = a.aJ ^ a.ax;
        a.ch = a.ax & (a.K ^ -1);
        a.ax = a.ax & (a.K ^ -1);
        a.aZ = a.S ^ a.g;
        a.bw = a.aZ & (a.C ^ -1);
        a.cg = a.S & a.g;
        a.bl = a.g & (a.cg ^ -1);
        a.at = a.bl ^ a.at;
        a.bv = a.C | a.bl;
        a.bv = a.aJ ^ a.bv;
        a.bv = a.bv ^ a.K;
        a.bh = a.bl ^ a.bh;
        a.bE = a.bh & (a.K ^ -1);
        a.ax = a.bh ^ a.ax;
        a.n = a.cg ^ a.n;
        a.ce = a.n ^ a.ce;
        a.aO = a.cg & (a.C ^ -1);
        a.aO = a.aO & (a.K ^ -1);
        a.aO = a.bl ^ a.aO;
        a.bl = a.C | a.cg;
        a.ap = a.g | a.S;
        a.bk = a.ap & (a.C ^ -1);
        a.bt = a.C | a.ap;
        // ap ^ (C | ap) leaves C & ~ap before the XOR with K.
        a.bt = a.ap ^ a.bt;
        a.bt = a.bt ^ a.K;
        a.ah = a.C | a.ap;
        a.ah = a.aJ ^ a.ah;
        a.au = a.ah ^ a.au;
        a.ah = a.ap & (a.C ^ -1);
        a.ah = a.cg ^ a.ah;
        a.ah = a.ah & (a.K ^ -1);
        a.aJ = a.ap & (a.g ^ -1);
        a.ch = a.aJ ^ a.ch;
        a.bw = a.aJ ^ a.bw;
        a.by = a.bw ^ a.by;
        a.bw = a.K & (a.bw ^ -1);
        a.bw = a.bh ^ a.bw;
        a.bh = a.C | a.aJ;
        a.bh = a.cg ^ a.bh;
        a.bE = a.bh ^ a.bE;
        a.bk = a.aJ ^ a.bk;
        a.bk = a.K | a.bk;
        a.bk = a.n ^ a.bk;
        a.ap = a.C | a.ap;
        a.ap = a.aZ ^ a.ap;
        a.ah = a.ap ^ a.ah;
        // W is rebuilt from aA and ar, which must be read here before they are reassigned a few
        // steps later.
        a.W = a.aA & a.W;
        a.W = a.ar ^ a.W;
        a.aI = a.W | a.aI;
        a.aI = a.bB ^ a.aI;
        // b is XOR-updated from aI; the following steps pair b with r and z and mask the results
        // with H and j.
        a.b = a.aI ^ a.b;
        a.aI = a.r & a.b;
        a.bB = a.r & (a.aI ^ -1);
        a.bB = a.z | a.bB;
        a.bB = a.H & a.bB;
        a.av = a.aI ^ a.av;
        a.av = a.H & (a.av ^ -1);
        a.bD = a.av ^ a.bD;
        a.bD = a.al | a.bD;
        a.av = a.aI & (a.z ^ -1);
        // aI ^ (aI & ~z) keeps the bits shared with z, so av becomes aI & z.
        a.av = a.aI ^ a.av;
        a.aI = a.H & a.av;
        a.av = a.H & (a.av ^ -1);
        // W is reused as scratch here, now holding b ^ r.
        a.W = a.b ^ a.r;
        a.ar = a.z | a.W;
        a.aA = a.z | a.W;
        // W ^ (z | W) leaves z & ~W; e.g. z = 1010, W = 0110 give 1110 ^ 0110 = 1000.
        a.aA = a.W ^ a.aA;
        a.aA = a.H & (a.aA ^ -1);
        a.ap = a.W & (a.z ^ -1);
        // W ^ (W & ~z) leaves W & z.
        a.ap = a.W ^ a.ap;
        a.aI = a.ap ^ a.aI;
        a.bB = a.ap ^ a.bB;
        a.aH = a.W ^ a.aH;
        a.aA = a.aH ^ a.aA;
        a.aA = a.j | a.aA;
        a.aA = a.bB ^ a.aA;
        a.aA = a.al | a.aA;
        a.bB = a.H & a.aH;
        a.aH = a.aH & (a.H ^ -1);
        a.W = a.z | a.W;
        a.W = a.b ^ a.W;
        a.ap = a.b & (a.r ^ -1);
        a.ap = a.ap ^ a.z;
        a.aH = a.ap ^ a.aH;
        a.aZ = a.z | a.b;
        a.aZ = a.H & (a.aZ ^ -1);
        a.aZ = a.W ^ a.aZ;
        a.aZ = a.aZ & (a.j ^ -1);
        a.W = a.b | a.r;
        a.n = a.H & a.W;
        a.n = a.ap ^ a.n;
        a.aZ = a.n ^ a.aZ;
        a.W = a.W & (a.r ^ -1);
        a.bB = a.W ^ a.bB;
        a.bB = a.j | a.bB;
        a.bB = a.aI ^ a.bB;
        a.bB = a.al & a.bB;
        a.an = a.b | a.an;
        a.an = a.aT ^ a.an;
        // ai is XOR-updated here, and the values built after it from C, g and S are now masked
        // with ai, w and aa.
        a.ai = a.an ^ a.ai;
        a.an = a.M | a.ai;
        a.by = a.ai & (a.by ^ -1);
        a.by = a.ax ^ a.by;
        a.at = a.ai & a.at;
        a.at = a.be ^ a.at;
        a.at = a.at | a.aa;
        a.be = a.ai & (a.w ^ -1);
        a.ax = a.w | a.be;
        a.aQ = a.ai & (a.aQ ^ -1);
        a.aQ = a.bE ^ a.aQ;
        a.bl = a.ai & (a.bl ^ -1);
        a.bl = a.ch ^ a.bl;
        a.bl = a.aa | a.bl;
        a.ch = a.w | a.ai;
        a.aO = a.ai & a.aO;
        a.aO = a.bv ^ a.aO;
        a.at = a.aO ^ a.at;
        // d changes only here, so every earlier use of d in this method saw its value at entry.
        a.d = a.at ^ a.d;
        a.ah = a.ai & (a.ah ^ -1);
        a.ah = a.bw ^ a.ah;
        a.bl = a.ah ^ a.bl;
        a.bl = a.bl ^ a.r;
        a.ah = a.ai & a.w;
        a.bw = a.w & (a.ai ^ -1);
        a.at = a.M & (a.bw ^ -1);
        a.aO = a.w & (a.bw ^ -1);
        a.au = a.ai & a.au;
        a.au = a.bt ^ a.au;
        a.au = a.aa | a.au;
        a.au = a.aQ ^ a.au;
        // x accumulates au, and f then accumulates ce, both built from ai-masked terms.
        a.x = a.au ^ a.x;
        a.ce = a.ai & a.ce;
        a.ce = a.bk ^ a.ce;
        a.ce = a.ce & (a.aa ^ -1);
        a.ce = a.by ^ a.ce;
        a.f = a.ce ^ a.f;
        a.ce = a.ai ^ a.w;
        a.bx = a.b | a.bx;
        a.bx = a.aC ^ a.bx;
        // k accumulates bx; k is later used as a mask in the bE, am and bt steps.
        a.k = a.bx ^ a.k;
        a.bx = a.b & (a.z ^ -1);
        a.bx = a.r ^ a.bx;
        a.av = a.bx ^ a.av;
        a.bx = a.z | a.b;
        a.bx = a.b ^ a.bx;
        a.aC = a.H & (a.bx ^ -1);
        a.aC = a.ar ^ a.aC;
        a.aC = a.j | a.aC;
        a.bH = a.b | a.bH;
        a.bH = a.bW ^ a.bH;
        // i is XOR-updated here and then masks bV, cb, ay, bq, cf and ci, which go on to update P,
        // B, F and aG.
        a.i = a.bH ^ a.i;
        a.bV = a.i & a.bV;
        a.bV = a.bm ^ a.bV;
        a.bV = a.ak & a.bV;
        a.cb = a.i & a.cb;
        a.cb = a.aB ^ a.cb;
        a.cb = a.cb | a.ak;
        a.ay = a.i & a.ay;
        a.ay = a.bJ ^ a.ay;
        a.ay = a.ak | a.ay;
        a.bq = a.i & a.bq;
        a.bq = a.aN ^ a.bq;
        a.bq = a.bq & (a.ak ^ -1);
        a.cf = a.i & a.cf;
        a.cf = a.bj ^ a.cf;
        a.ay = a.cf ^ a.ay;
        a.P = a.ay ^ a.P;
        a.ci = a.i & (a.ci ^ -1);
        a.ci = a.bM ^ a.ci;
        a.cb = a.ci ^ a.cb;
        a.B = a.cb ^ a.B;
        a.cb = a.f & (a.B ^ -1);
        // f ^ (f & ~B) leaves f & B.
        a.cb = a.f ^ a.cb;
        a.bM = a.B | a.f;
        a.ay = a.f ^ a.B;
        a.cf = a.f & (a.B ^ -1);
        a.bV = a.ci ^ a.bV;
        a.F = a.bV ^ a.F;
        a.bg = a.i & a.bg;
        a.bg = a.bU ^ a.bg;
        a.bq = a.bg ^ a.bq;
        a.aG = a.bq ^ a.aG;
        a.bq = a.f | a.aG;
        a.bg = a.f & (a.aG ^ -1);
        a.am = a.am & (a.b ^ -1);
        a.am = a.bP ^ a.am;
        a.ag = a.am ^ a.ag;
        // From here bP = I ^ ag, bV = I & ~ag, ci = ag | bV, which equals ag | I, aN = ag & ~I,
        // and bJ = ag & ~aN, which equals ag & I; e.g. I = 1100, ag = 1010 give ci = 1110 and bJ =
        // 1000.
        a.am = a.Q & a.ag;
        a.bP = a.I ^ a.ag;
        a.bU = a.Q & a.bP;
        a.bV = a.I & (a.ag ^ -1);
        a.ci = a.ag | a.bV;
        a.bj = a.I | a.ag;
        a.aN = a.ag & (a.I ^ -1);
        a.bJ = a.ag & (a.aN ^ -1);
        a.aB = a.Y & (a.aN ^ -1);
        a.bm = a.b & (a.z ^ -1);
        a.bH = a.bm & (a.H ^ -1);
        a.bH = a.j | a.bH;
        a.bH = a.aH ^ a.bH;
        a.bD = a.bH ^ a.bD;
        // O accumulates bD and then masks bK, aL, aR and aP, which feed the second updates of p, L
        // and t.
        a.O = a.bD ^ a.O;
        a.bK = a.O & (a.bK ^ -1);
        a.bK = a.bG ^ a.bK;
        a.p = a.bK ^ a.p;
        a.bK = a.p & (a.x ^ -1);
        a.bG = a.F | a.p;
        a.bD = a.p & a.x;
        a.aL = a.O & (a.aL ^ -1);
        a.aL = a.cc ^ a.aL;
        a.aL = a.aL ^ a.b;
        a.cc = a.aL & a.bl;
        a.aR = a.O & (a.aR ^ -1);
        a.aR = a.bd ^ a.aR;
        a.L = a.aR ^ a.L;
        a.aR = a.L & (a.f ^ -1);
        a.bd = a.f | a.L;
        a.aP = a.O & a.aP;
        a.aP = a.cd ^ a.aP;
        a.t = a.aP ^ a.t;
        a.aP = a.t & (a.B ^ -1);
        a.cd = a.B | a.t;
        a.bm = a.H & a.bm;
        a.bm = a.bx ^ a.bm;
        a.bm = a.j | a.bm;
        a.bm = a.av ^ a.bm;
        a.bB = a.bm ^ a.bB;
        // A is XOR-updated here; the long section that follows derives masks from A together with
        // I, ag, Q, bF and c.
        a.A = a.bB ^ a.A;
        a.bB = a.A & (a.bj ^ -1);
        a.bB = a.Q & a.bB;
        a.av = a.A & (a.ag ^ -1);
        a.av = a.Q | a.av;
        a.bj = a.bj ^ a.A;
        a.bB = a.bj ^ a.bB;
        a.bx = a.A & a.I;
        a.bx = a.ag ^ a.bx;
        a.bx = a.Q & a.bx;
        a.bH = a.A & (a.aN ^ -1);
        a.bH = a.bV ^ a.bH;
        a.aH = a.Q & a.bH;
        a.aH = a.bJ ^ a.aH;
        a.bW = a.A & a.ci;
        a.bW = a.I ^ a.bW;
        a.am = a.bW ^ a.am;
        a.am = a.Y & a.am;
        a.bW = a.bF | a.A;
        a.ar = a.c | a.bW;
        a.bW = a.c | a.bW;
        a.bW = a.A ^ a.bW;
        a.by = a.A & (a.I ^ -1);
        a.by = a.bP ^ a.by;
        a.bk = a.Q & a.by;
        a.by = a.by & (a.Q ^ -1);
        a.au = a.A & (a.bJ ^ -1);
        a.au = a.ag ^ a.au;
        a.aQ = a.A & a.bF;
        a.bt = a.aQ & (a.I ^ -1);
        a.bt = a.bo ^ a.bt;
        a.bt = a.bt & (a.bb ^ -1);
        a.bv = a.aQ & (a.c ^ -1);
        a.bE = a.aQ ^ a.c;
        a.bE = a.bE | a.I;
        a.bE = a.aQ ^ a.bE;
        a.bE = a.bb | a.bE;
        a.aT = a.A & (a.aN ^ -1);
        // aN ^ (A & ~aN) equals aN | A before the Q mask.
        a.aT = a.aN ^ a.aT;
        a.aT = a.aT & (a.Q ^ -1);
        a.aT = a.bH ^ a.aT;
        a.aB = a.aT ^ a.aB;
        a.aT = a.bF ^ a.A;
        a.ar = a.aT ^ a.ar;
        a.bH = a.I & a.ar;
        a.bH = a.bb | a.bH;
        a.ar = a.I & (a.ar ^ -1);
        a.aI = a.c | a.aT;
        a.W = a.aI | a.I;
        a.W = a.bW ^ a.W;
        a.bE = a.W ^ a.bE;
        a.bE = a.k & a.bE;
        a.aI = a.aI & (a.I ^ -1);
        a.W = a.A & (a.bF ^ -1);
        a.aS = a.W ^ a.aS;
        a.aS = a.aS & (a.bb ^ -1);
        a.bW = a.W ^ a.c;
        a.W = a.A & (a.W ^ -1);
        a.W = a.c | a.W;
        a.W = a.aQ ^ a.W;
        a.W = a.I & (a.W ^ -1);
        a.W = a.aT ^ a.W;
        a.n = a.A & a.aN;
        // aN ^ (A & aN) leaves aN & ~A before the Q mask.
        a.n = a.aN ^ a.n;
        a.n = a.Q & (a.n ^ -1);
        a.n = a.bj ^ a.n;
        a.am = a.n ^ a.am;
        a.n = a.A & (a.I ^ -1);
        a.n = a.ag ^ a.n;
        a.by = a.n ^ a.by;
        a.by = a.Y & (a.by ^ -1);
        a.bj = a.Q & (a.n ^ -1);
        a.bj = a.au ^ a.bj;
        a.bj = a.Y & a.bj;
        a.au = a.A & (a.bP ^ -1);
        // bP ^ (A & ~bP) equals bP | A.
        a.au = a.bP ^ a.au;
        a.bU = a.au ^ a.bU;
        a.bU = a.Y & (a.bU ^ -1);
        a.bU = a.aH ^ a.bU;
        a.bU = a.e | a.bU;
        a.au = a.Q & (a.au ^ -1);
        a.aH = a.A & (a.bV ^ -1);
        a.aH = a.bP ^ a.aH;
        a.aH = a.Q | a.aH;
        a.aH = a.n ^ a.aH;
        a.bj = a.aH ^ a.bj;
        a.bU = a.bj ^ a.bU;
        // h receives its second XOR update here, and the next step masks bG with the new h.
        a.h = a.bU ^ a.h;
        a.bG = a.h & a.bG;
        a.bU = a.A & (a.I ^ -1);
        a.bU = a.bJ ^ a.bU;
        a.bJ = a.Q & (a.bU ^ -1);
        // bU ^ (Q & ~bU) equals bU | Q.
        a.bJ = a.bU ^ a.bJ;
        a.bU = a.A & a.ag;
        a.bU = a.bP ^ a.bU;
        a.bP = a.Q & a.bU;
        a.bP = a.I ^ a.bP;
        a.bP = a.Y & a.bP;
        a.bP = a.bx ^ a.bP;
        a.bP = a.e | a.bP;
        a.av = a.bU ^ a.av;
        a.by = a.av ^ a.by;
        a.bP = a.by ^ a.bP;
        // v is XOR-updated here; the values derived from v, L, f and aG that follow build bd, av,
        // aH, bg, bj, aR, bP and bq.
        a.v = a.bP ^ a.v;
        a.bP = a.L & (a.v ^ -1);
        a.by = a.L & (a.bP ^ -1);
        a.bd = a.bP ^ a.bd;
        a.bd = a.bd & (a.aG ^ -1);
        a.bd = a.v ^ a.bd;
        a.av = a.f | a.bP;
        a.av = a.L ^ a.av;
        a.av = a.aG | a.av;
        a.bU = a.f | a.bP;
        a.bx = a.bP & (a.f ^ -1);
        a.bj = a.v & (a.L ^ -1);
        a.aH = a.f | a.bj;
        a.n = a.f | a.bj;
        a.n = a.by ^ a.n;
        a.by = a.L | a.bj;
        a.aH = a.by ^ a.aH;
        a.aH = a.aG | a.aH;
        a.by = a.by & (a.f ^ -1);
        a.by = a.v ^ a.by;
        a.aH = a.by ^ a.aH;
        a.bj = a.bj & (a.f ^ -1);
        a.bj = a.bP ^ a.bj;
        a.bg = a.bj ^ a.bg;
        a.bj = a.L | a.v;
        a.aR = a.bj ^ a.aR;
        a.bj = a.aG & (a.aR ^ -1);
        a.bj = a.v ^ a.bj;
        a.av = a.aR ^ a.av;
        a.aR = a.v ^ a.f;
        a.bP = a.aR | a.aG;
        a.bP = a.bx ^ a.bP;
        a.aR = a.aR | a.aG;
        a.aR = a.n ^ a.aR;
        a.n = a.v ^ a.L;
        a.bU = a.n ^ a.bU;
        a.bq = a.bU ^ a.bq;
        a.bU = a.A & a.ci;
        a.au = a.bU ^ a.au;
        a.au = a.Y & a.au;
        a.au = a.bB ^ a.au;
        a.au = a.au & (a.e ^ -1);
        a.au = a.aB ^ a.au;
        // af receives its second XOR update, and the masks that follow pair the new af with P and
        // d.
        a.af = a.au ^ a.af;
        a.au = a.af & (a.P ^ -1);
        a.aB = a.af & (a.P ^ -1);
        a.bB = a.af & a.P;
        a.bU = a.af & a.P;
        a.n = a.af & a.d;
        a.bx = a.P ^ a.af;
        a.bx = a.d & a.bx;
        a.by = a.af & a.P;
        a.ci = a.A & a.ci;
        a.ci = a.bV ^ a.ci;
        a.bk = a.ci ^ a.bk;
        a.bk = a.Y & (a.bk ^ -1);
        a.bk = a.bJ ^ a.bk;
        a.bk = a.bk & (a.e ^ -1);
        a.bk = a.am ^ a.bk;
        // V accumulates bk, which combines am with the e-masked Y term.
        a.V = a.bk ^ a.V;
        a.bk = a.bF & (a.A ^ -1);
        a.am = a.bk | a.A;
        a.bJ = a.am & (a.c ^ -1);
        a.bJ = a.bF ^ a.bJ;
        a.aI = a.bJ ^ a.aI;
        a.bH = a.aI ^ a.bH;
        a.bE = a.bH ^ a.bE;
        // bE is finished here by XOR with z and is then paired with bl into bH, aI, ci and bV.
        a.bE = a.bE ^ a.z;
        a.bH = a.bl | a.bE;
        a.aI = a.bE & (a.bl ^ -1);
        a.ci = a.bl | a.bE;
        a.bV = a.bE & (a.bl ^ -1);
        a.ar = a.bJ ^ a.ar;
        a.am = a.am & (a.c ^ -1);
        a.am = a.am & (a.I ^ -1);
        a.am = a.bv ^ a.am;
        a.am = a.k & (a.am ^ -1);
        a.bL = a.bk ^ a.bL;
        a.bL = a.bL | a.I;
        a.bL = a.c ^ a.bL;
        a.bL = a.bb | a.bL;
        a.bv = a.c | a.bk;
        a.bv = a.bF ^ a.bv;
        a.aN = a.I & a.bv;
        a.aN = a.bW ^ a.aN;
        a.aN = a.aN & (a.bb ^ -1);
        a.aN = a.W ^ a.aN;
        a.bv = a.bv & (a.I ^ -1);
        a.bv = a.aT ^ a.bv;
        a.bL = a.bv ^ a.bL;
        a.bv = a.bk & (a.c ^ -1);
        a.bv = a.bk ^ a.bv;
        a.bv = a.I & a.bv;
        a.bv = a.bo ^ a.bv;
        a.bt = a.bv ^ a.bt;
        a.bt = a.k & (a.bt ^ -1);
        a.bt = a.aN ^ a.bt;
        // N is XOR-updated here; bt and bv then both take N & ~F, and bo and W both take N & F, so
        // these fields end the call holding copies of the same values.
        a.N = a.bt ^ a.N;
        a.bt = a.N & (a.F ^ -1);
        a.aN = a.F ^ a.N;
        a.bv = a.N & (a.F ^ -1);
        a.bo = a.N & a.F;
        a.W = a.N & a.F;
        a.ap = a.c | a.bk;
        // ap ends as aT XOR the OR of c and bk, its value left in the shared object when the call
        // returns.
        a.ap = a.aT ^ a.ap;
    }
}
