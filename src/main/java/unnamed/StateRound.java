/*
 * Applies one fixed Boolean circuit to the lanes of a shared CipherState and updates them in
 * place. A StateRound keeps a reference to a CipherState, and each transform call runs the same
 * straight-line sequence of AND, AND-NOT, OR and XOR steps over that object's fields. All input
 * and output passes through those fields. Because every operation is bitwise, each bit position of
 * every lane is an independent copy of the same circuit. The lanes keep their values between
 * calls, so repeated calls on one CipherState chain their results, and the steps must run in
 * exactly the given order.
 */
package unnamed;

/**
 * Holds nothing besides the CipherState reference. Everything transform computes lives in that
 * object, so two StateRound instances built on the same CipherState act on the same lanes.
 */
final class StateRound implements BlockTransform {

    /**
     * Assigned only by the constructor and never reassigned in this class. If it is null, the
     * first lane access in transform throws NullPointerException.
     */
    private CipherState state;

    /**
     * Private, so construction goes through the package-level constructor below. It stores the
     * reference as given, without inspecting or copying the state.
     */
    private StateRound(final CipherState state) {
        this.state = state;
    }

    /**
     * Package-level constructor that delegates to the private one, so the state reference is
     * assigned in a single place.
     */
    StateRound(final CipherState state, byte unused) {
        this(state);
    }

    /**
     * Runs the whole circuit once. Many lanes act both as persistent state and as scratch space: a
     * lane is often overwritten with a temporary product, read a few steps later, and then
     * reassigned. Each step therefore depends on the exact values the earlier steps left, and
     * moving, merging or dropping any step changes every later result. Calls that share one
     * CipherState must not overlap in time, because nothing here orders concurrent access to the
     * lanes.
     */
    @Override
    public final void transform(byte[] in, byte[] out){
         // laneAD is read here with the value left by the previous call or by initialization. It
         // is overwritten a few steps later, so this must remain its first use.
         state.laneAF ^= state.laneAD;
         // With the neighbouring steps, laneAF becomes (laneCi AND NOT (laneAF XOR laneAD)) XOR
         // laneBK, and laneF absorbs it. Take one bit with laneCi=1, laneAF=0, laneAD=1 and
         // laneBK=0. The inner XOR is 1, its complement is 0, the AND gives 0 and the final XOR
         // leaves 0, so laneF is unchanged at that bit.
         state.laneAF = state.laneCi & ~state.laneAF;
         state.laneAF ^= state.laneBK;
         state.laneF ^= state.laneAF;
         // From here on, laneAF, laneBK and laneAD hold new temporaries built from the freshly
         // updated laneF. Their incoming values are no longer needed.
         state.laneAF = state.laneLowerP | state.laneF;
         state.laneBK = state.laneAl | state.laneF;
         state.laneAD = state.laneF & state.laneAl;
         state.laneLowerS = state.laneN & state.laneAD;
         // The lanes computed from laneN, laneF and laneAl in this stretch are partial terms. They
         // wait until laneAd receives its new value further down, where they are combined with
         // laneAd, laneV and laneAL.
         state.laneBZ = state.laneAl ^ state.laneF;
         state.laneBX = state.laneN & ~state.laneBZ;
         state.laneBX ^= state.laneBK;
         // laneW = (laneN AND laneBZ) XOR laneBZ, which equals laneBZ AND NOT laneN. With laneBZ=1
         // and laneN=1 the result is 0; with laneBZ=1 and laneN=0 it is 1; with laneBZ=0 it is
         // always 0.
         state.laneW = state.laneN & state.laneBZ;
         state.laneW ^= state.laneBZ;
         state.laneCe = state.laneN & ~state.laneBZ;
         state.laneAR = state.laneBZ ^ state.laneN;
         state.laneAg = state.laneN & ~state.laneF;
         state.laneCw = state.laneN & state.laneF;
         state.laneCw ^= state.laneBK;
         // laneBK is rebuilt as (laneN AND laneF) XOR laneAD, where laneAD still holds laneF AND
         // laneAl. Its earlier value, laneAl OR laneF, has just been consumed into laneBX and
         // laneCw.
         state.laneBK = state.laneN & state.laneF;
         state.laneBK ^= state.laneAD;
         state.laneAD = state.laneF & state.laneLowerP;
         state.laneCx = state.laneAl & ~state.laneF;
         state.laneCy = state.laneN & ~state.laneCx;
         state.laneCz = state.laneCx | state.laneF;
         state.laneCA = state.laneN & state.laneCz;
         state.laneCA ^= state.laneCx;
         // laneBR absorbs laneCx OR laneF while laneCz still holds that value. The next step
         // narrows laneCz by laneN, so this XOR must come first.
         state.laneBR ^= state.laneCz;
         state.laneCz = state.laneN & state.laneCz;
         state.laneCz ^= state.laneBZ;
         // laneCx has already fed laneCy, laneCz and laneCA above. Only now can it be replaced by
         // laneN AND NOT laneCx.
         state.laneCx = state.laneN & ~state.laneCx;
         state.laneBZ = state.laneN & state.laneF;
         state.laneBZ ^= state.laneAl;
         state.laneCB = state.laneN & ~state.laneF;
         state.laneCC = state.laneF & ~state.laneAl;
         state.laneCD = state.laneF & ~state.laneCC;
         state.laneCy ^= state.laneCD;
         state.laneAH ^= state.laneCD;
         // laneCD becomes (laneN AND NOT laneCC) XOR laneCC, which equals laneN OR laneCC: where
         // laneCC is 1 the result is 1, and where laneCC is 0 it is laneN. The old laneCD was
         // folded into laneCy and laneAH first.
         state.laneCD = state.laneN & ~state.laneCC;
         state.laneCD ^= state.laneCC;
         state.laneCB ^= state.laneCC;
         state.laneCE = state.laneN & ~state.laneCC;
         state.laneCE ^= state.laneF;
         state.laneCF = state.laneCC ^ state.laneN;
         // A separate chain starts here. laneBP is mixed with laneLowerY, and its new value
         // spreads through laneCG into laneBd and laneL, and through laneBq, laneLowerZ and laneAZ
         // into laneAL.
         state.laneBP ^= state.laneLowerY;
         state.laneCG = state.laneBP & state.laneBT;
         state.laneCG ^= state.laneAk;
         state.laneCG = state.laneO & ~state.laneCG;
         state.laneCG ^= state.laneCo;
         state.laneBd ^= state.laneCG;
         state.laneL ^= state.laneBd;
         state.laneBq ^= state.laneBP;
         state.laneBq = state.laneO & ~state.laneBq;
         state.laneBq ^= state.laneAz;
         // laneBq is cleared wherever laneG is set before laneAZ is XORed in. At bits where laneG
         // is 1, laneAL therefore receives laneAZ alone.
         state.laneBq = state.laneBq & ~state.laneG;
         state.laneLowerZ ^= state.laneBP;
         state.laneAZ ^= state.laneLowerZ;
         state.laneBq ^= state.laneAZ;
         state.laneAL ^= state.laneBq;
         // laneLowerA is cleared wherever laneBz is set. This masked value is what laneCn and
         // every later step see.
         state.laneLowerA = state.laneLowerA & ~state.laneBz;
         state.laneCn ^= state.laneLowerA;
         state.laneBf ^= state.laneCn;
         state.laneBf = state.laneAx & ~state.laneBf;
         state.laneBf ^= state.laneLowerQ;
         state.laneQ ^= state.laneBf;
         // laneBf is reused as scratch. Its previous value has just been folded into laneQ, and
         // from here it holds laneBw XOR laneQ.
         state.laneBf = state.laneBW ^ state.laneQ;
         // The following run repeats one pattern: a term is gated by laneQ, then by laneA, and
         // finally combined with laneBu. The results are folded into laneLowerH, laneV, laneCf and
         // laneLowerV.
         state.laneAC = state.laneQ & ~state.laneAC;
         state.laneBL = state.laneQ & state.laneBL;
         state.laneBL ^= state.laneBV;
         state.laneBL = state.laneA & ~state.laneBL;
         state.laneBV = state.laneQ & ~state.laneI;
         state.laneBV ^= state.laneLowerN;
         state.laneBV = state.laneA & state.laneBV;
         state.laneLowerN = state.laneQ & state.laneY;
         state.laneLowerN ^= state.laneAh;
         state.laneBO = state.laneQ & state.laneBO;
         state.laneBO = state.laneA & state.laneBO;
         state.laneBO ^= state.laneAC;
         state.laneBO = state.laneBu | state.laneBO;
         state.laneAA = state.laneQ & state.laneAA;
         state.laneAA ^= state.laneBI;
         state.laneB = state.laneQ & state.laneB;
         state.laneB = state.laneA & ~state.laneB;
         state.laneCj = state.laneQ & ~state.laneCj;
         state.laneCj ^= state.laneBW;
         state.laneCj = state.laneA & ~state.laneCj;
         state.laneCj ^= state.laneAA;
         state.laneCj = state.laneBu | state.laneCj;
         state.laneAa = state.laneQ & ~state.laneAa;
         state.laneAa ^= state.laneBH;
         state.laneBL ^= state.laneAa;
         state.laneCj ^= state.laneBL;
         state.laneLowerH ^= state.laneCj;
         // laneAD, which has held laneF AND laneLowerP since the first block, becomes laneLowerH
         // AND NOT laneAD now that laneLowerH has its new value.
         state.laneAD = state.laneLowerH & ~state.laneAD;
         // Products of the new laneLowerH and laneL are prepared for the laneAj and laneD stages.
         // laneCj and laneAa both end up as laneLowerH AND NOT laneL, since (laneL OR laneLowerH)
         // AND NOT laneL reduces to that. laneBH is laneLowerH AND laneL, and laneAA is laneL AND
         // NOT laneLowerH.
         state.laneCj = state.laneLowerH & ~state.laneL;
         state.laneBL = state.laneL | state.laneLowerH;
         state.laneAa = state.laneBL & ~state.laneL;
         state.laneBH = state.laneLowerH & state.laneL;
         state.laneAA = state.laneL & ~state.laneLowerH;
         state.laneAB = state.laneQ & state.laneAB;
         state.laneAB ^= state.laneBc;
         state.laneBV ^= state.laneAB;
         state.laneBV = state.laneBu | state.laneBV;
         state.laneBg = state.laneQ & ~state.laneBg;
         state.laneBg ^= state.laneBm;
         state.laneBg = state.laneA & state.laneBg;
         state.laneBg ^= state.laneLowerN;
         state.laneBV ^= state.laneBg;
         // laneV takes the combined laneBV term. laneAH is then masked by the new laneV, so laneAH
         // must already carry the value folded into it in the first block.
         state.laneV ^= state.laneBV;
         state.laneAH = state.laneV & ~state.laneAH;
         state.laneCk = state.laneQ & state.laneCk;
         state.laneCk ^= state.laneJ;
         state.laneCk = state.laneA & state.laneCk;
         state.laneCk ^= state.laneBf;
         state.laneBM = state.laneQ & ~state.laneBM;
         state.laneBM ^= state.laneBo;
         state.laneAv = state.laneQ & ~state.laneAv;
         state.laneAv ^= state.laneAr;
         state.laneAv = state.laneA & ~state.laneAv;
         state.laneAv ^= state.laneBM;
         state.laneAv = state.laneAv & ~state.laneBu;
         state.laneAv ^= state.laneCk;
         // laneCf is updated from laneAv, after which laneAv is reused to hold laneCf OR laneBE.
         state.laneCf ^= state.laneAv;
         state.laneAv = state.laneCf | state.laneBE;
         state.laneLowerD = state.laneLowerD & ~state.laneQ;
         state.laneLowerD ^= state.laneBI;
         state.laneB ^= state.laneLowerD;
         state.laneBO ^= state.laneB;
         state.laneLowerV ^= state.laneBO;
         // laneLowerT is cleared where the masked laneLowerA is set, becomes laneBn AND NOT
         // laneLowerT, takes laneBB, and is folded through laneBy into laneM.
         state.laneLowerT = state.laneLowerT & ~state.laneLowerA;
         state.laneLowerT = state.laneBn & ~state.laneLowerT;
         state.laneLowerT ^= state.laneBB;
         state.laneBy ^= state.laneLowerT;
         state.laneM ^= state.laneBy;
         // A long block expands the new laneM against laneE, laneR, laneCi, laneCb, laneAc,
         // laneAy, laneU, laneBC and laneAe. Its results flow into laneBi, laneZ, laneLowerJ and
         // laneAd. Most lanes here are scratch and are rewritten several times.
         state.laneBy = state.laneM & ~state.laneAo;
         state.laneBy ^= state.laneR;
         state.laneLowerT = state.laneBy & ~state.laneAc;
         state.laneBy = state.laneAc | state.laneBy;
         state.laneBB = state.laneCb ^ state.laneM;
         state.laneBO = state.laneBB & ~state.laneAc;
         state.laneBh ^= state.laneBB;
         state.laneB = state.laneBv ^ state.laneM;
         state.laneB = state.laneB & ~state.laneAc;
         state.laneLowerD = state.laneM & state.laneCi;
         state.laneLowerD ^= state.laneR;
         // laneAK and laneAM keep their own bits and gain laneM's set bits before mixing. laneAK
         // later feeds laneBU, and laneAM feeds laneAf.
         state.laneAK = state.laneAK | state.laneM;
         state.laneAK ^= state.laneLowerR;
         state.laneBN = state.laneM | state.laneBN;
         state.laneBN ^= state.laneBa;
         state.laneBN = state.laneBC | state.laneBN;
         state.laneBa = state.laneAf ^ state.laneM;
         state.laneAW ^= state.laneBa;
         state.laneBa = state.laneM & ~state.laneCi;
         state.laneBa ^= state.laneCb;
         state.laneAM = state.laneAM | state.laneM;
         state.laneAM ^= state.laneAS;
         state.laneLowerR = state.laneAq | state.laneM;
         state.laneLowerR = state.laneBC | state.laneLowerR;
         state.laneBI = state.laneM & state.laneR;
         state.laneCk = state.laneBI & ~state.laneAc;
         state.laneBM = state.laneM & state.laneE;
         // laneBM = (laneM AND laneE) XOR laneE, which equals laneE AND NOT laneM. For laneE=1 and
         // laneM=1 this gives 0; for laneE=1 and laneM=0 it gives 1.
         state.laneBM ^= state.laneE;
         state.laneBO ^= state.laneBM;
         state.laneBM = state.laneM & ~state.laneAN;
         state.laneBM ^= state.laneR;
         state.laneLowerT ^= state.laneBM;
         state.laneLowerT = state.laneAy | state.laneLowerT;
         state.laneBQ = state.laneM & state.laneBQ;
         state.laneBQ ^= state.laneBw;
         state.laneBM = state.laneBD & ~state.laneM;
         state.laneBM ^= state.laneAO;
         state.laneBM = state.laneBM & ~state.laneBC;
         state.laneBM ^= state.laneBj;
         state.laneBM = state.laneAe & ~state.laneBM;
         state.laneBM ^= state.laneAW;
         state.laneBi ^= state.laneBM;
         // laneBM is rebuilt from scratch here. The value it held a moment ago has already been
         // folded into laneBi.
         state.laneBM = state.laneM & state.laneE;
         state.laneBM = state.laneBM & ~state.laneAc;
         state.laneAW = state.laneM & ~state.laneE;
         state.laneAW ^= state.laneR;
         state.laneAW = state.laneAW & ~state.laneAc;
         state.laneAW ^= state.laneBa;
         state.laneAW = state.laneAW & ~state.laneAy;
         state.laneAW ^= state.laneLowerD;
         // The OR with laneU forces laneAW to 1 wherever laneU is set, before laneAW is combined
         // with laneLowerT and folded into laneLowerJ.
         state.laneAW = state.laneU | state.laneAW;
         state.laneLowerD = state.laneM & state.laneBw;
         state.laneLowerR = state.laneLowerD ^ state.laneLowerR;
         state.laneLowerR = state.laneAe & state.laneLowerR;
         state.laneLowerD = state.laneM & ~state.laneCi;
         state.laneLowerD ^= state.laneBJ;
         state.laneBa = state.laneAc | state.laneLowerD;
         state.laneBM ^= state.laneLowerD;
         state.laneBU = state.laneBU | state.laneM;
         state.laneBU ^= state.laneAJ;
         state.laneBU = state.laneBU & ~state.laneBC;
         state.laneBU ^= state.laneAK;
         state.laneAK = state.laneM & state.laneCi;
         state.laneAK ^= state.laneBJ;
         state.laneB ^= state.laneAK;
         state.laneB = state.laneAy | state.laneB;
         state.laneB ^= state.laneBO;
         state.laneB = state.laneB | state.laneU;
         state.laneBO = state.laneM & state.laneCb;
         state.laneBO ^= state.laneBJ;
         state.laneAn = state.laneM & state.laneAn;
         state.laneAn ^= state.laneAs;
         state.laneBN ^= state.laneAn;
         state.laneAn = state.laneM & ~state.laneBJ;
         state.laneAn ^= state.laneCb;
         state.laneBS ^= state.laneAn;
         state.laneCk ^= state.laneAn;
         state.laneCk = state.laneCk & ~state.laneAy;
         state.laneAf = state.laneAf | state.laneM;
         state.laneAf ^= state.laneAs;
         state.laneAf = state.laneBC | state.laneAf;
         state.laneAf ^= state.laneAM;
         state.laneAf = state.laneAe & state.laneAf;
         state.laneAf ^= state.laneBN;
         state.laneZ ^= state.laneAf;
         state.laneAf = state.laneM & state.laneE;
         state.laneAf ^= state.laneAN;
         state.laneAN = state.laneAc & ~state.laneAf;
         state.laneAN ^= state.laneAn;
         state.laneAN = state.laneAN & ~state.laneAy;
         state.laneAN ^= state.laneBM;
         state.laneAN = state.laneU | state.laneAN;
         state.laneAf = state.laneAc | state.laneAf;
         state.laneAf ^= state.laneBI;
         state.laneAf = state.laneAy | state.laneAf;
         state.laneAf ^= state.laneBS;
         state.laneAf = state.laneAf & ~state.laneU;
         state.laneBS = state.laneM & ~state.laneAo;
         state.laneBS = state.laneAc | state.laneBS;
         state.laneBS ^= state.laneBO;
         state.laneLowerT ^= state.laneBS;
         state.laneAW ^= state.laneLowerT;
         // laneLowerJ takes its new value. The next steps form its products with laneBE and
         // laneAl, which are needed again when laneBl is updated.
         state.laneLowerJ ^= state.laneAW;
         state.laneAW = state.laneLowerJ ^ state.laneBE;
         state.laneLowerT = state.laneAW & ~state.laneAl;
         // laneBS and laneBI both become laneBE AND NOT laneLowerJ. They are kept in two lanes
         // because laneBI is later XORed with laneBl, while laneBS is read as it stands.
         state.laneBS = state.laneBE & ~state.laneLowerJ;
         state.laneBO = state.laneBS & state.laneAl;
         state.laneBI = state.laneBE & ~state.laneLowerJ;
         // laneBM = (laneBE AND laneLowerJ) XOR laneLowerJ, which equals laneLowerJ AND NOT
         // laneBE.
         state.laneBM = state.laneBE & state.laneLowerJ;
         state.laneBM ^= state.laneLowerJ;
         state.laneLowerT ^= state.laneBM;
         state.laneLowerT = state.laneAL & ~state.laneLowerT;
         state.laneBD = state.laneM & ~state.laneBD;
         state.laneBD ^= state.laneBw;
         state.laneBD = state.laneBC | state.laneBD;
         state.laneBD ^= state.laneBQ;
         state.laneBD = state.laneAe & ~state.laneBD;
         state.laneBD ^= state.laneBU;
         // laneAd receives its new value, which unlocks the partial terms prepared from laneN,
         // laneF and laneAl in the first block. The run that follows combines them with laneAd,
         // laneV and laneAL and folds the results into laneAI, laneCF, laneLowerK and laneBu.
         state.laneAd ^= state.laneBD;
         state.laneBK = state.laneBK & state.laneAd;
         state.laneBK ^= state.laneBX;
         state.laneBK = state.laneV & ~state.laneBK;
         state.laneCx = state.laneAd | state.laneCx;
         state.laneCx ^= state.laneBX;
         state.laneAH ^= state.laneCx;
         state.laneAg = state.laneAg & ~state.laneAd;
         state.laneAg ^= state.laneBR;
         state.laneAg = state.laneV & state.laneAg;
         state.laneCx = state.laneCy & state.laneAd;
         state.laneCx ^= state.laneCe;
         state.laneBK ^= state.laneCx;
         state.laneBK = state.laneAL & ~state.laneBK;
         state.laneBK ^= state.laneAH;
         state.laneAI ^= state.laneBK;
         state.laneBK = state.laneAd & state.laneBR;
         state.laneBK ^= state.laneAl;
         state.laneCF = state.laneAd & ~state.laneCF;
         state.laneCF ^= state.laneLowerI;
         state.laneCF = state.laneV & ~state.laneCF;
         state.laneCC = state.laneCC & state.laneAd;
         state.laneCC ^= state.laneCA;
         state.laneCC = state.laneV & ~state.laneCC;
         state.laneCC ^= state.laneBK;
         state.laneBK = state.laneCB & state.laneAd;
         state.laneBK ^= state.laneCD;
         state.laneBK = state.laneV & state.laneBK;
         state.laneCD = state.laneAd | state.laneAl;
         state.laneCD ^= state.laneAR;
         state.laneCA = state.laneAd & ~state.laneAR;
         state.laneCA ^= state.laneBZ;
         state.laneCA = state.laneV & state.laneCA;
         state.laneCA ^= state.laneCD;
         state.laneCE = state.laneCE & ~state.laneAd;
         state.laneCE ^= state.laneBR;
         state.laneCy = state.laneAd & ~state.laneCy;
         state.laneCy ^= state.laneAl;
         state.laneCF ^= state.laneCy;
         state.laneCF = state.laneAL & ~state.laneCF;
         state.laneCF ^= state.laneCA;
         // laneCF is completed by XORing in laneAe as it stands at this point. laneAe is first
         // reassigned much further down, so this step sees its incoming value.
         state.laneCF ^= state.laneAe;
         state.laneCw = state.laneAd & ~state.laneCw;
         state.laneCw ^= state.laneAR;
         state.laneAg ^= state.laneCw;
         state.laneLowerS = state.laneLowerS & state.laneAd;
         state.laneLowerS ^= state.laneW;
         state.laneBK ^= state.laneLowerS;
         state.laneBK = state.laneAL & ~state.laneBK;
         state.laneBK ^= state.laneCC;
         state.laneLowerK ^= state.laneBK;
         state.laneCB = state.laneCB & state.laneAd;
         state.laneCB ^= state.laneCz;
         state.laneCB = state.laneV & ~state.laneCB;
         state.laneCB ^= state.laneCE;
         state.laneCB = state.laneAL & state.laneCB;
         state.laneCB ^= state.laneAg;
         state.laneBu ^= state.laneCB;
         // laneAS is now rebuilt from laneM. Its old value was already merged into laneAM above.
         state.laneAS = state.laneM & ~state.laneAS;
         state.laneAS ^= state.laneAq;
         state.laneAS = state.laneAS & ~state.laneBC;
         state.laneAq = state.laneM & ~state.laneE;
         state.laneAq ^= state.laneBJ;
         state.laneAq = state.laneAq & state.laneAc;
         state.laneAq ^= state.laneBB;
         state.laneBB = state.laneM & ~state.laneCi;
         state.laneBB ^= state.laneBv;
         state.laneBa ^= state.laneBB;
         state.laneCk ^= state.laneBa;
         state.laneAf ^= state.laneCk;
         // laneBz takes the accumulated laneAf term. Once laneBn is updated, laneBz serves as a
         // mask in several of the terms built from it.
         state.laneBz ^= state.laneAf;
         state.laneBv = state.laneM & state.laneBv;
         state.laneBv ^= state.laneE;
         state.laneBv = state.laneAc | state.laneBv;
         state.laneBv ^= state.laneLowerD;
         state.laneBv = state.laneBv & ~state.laneAy;
         state.laneBv ^= state.laneAq;
         state.laneAN ^= state.laneBv;
         state.laneBr ^= state.laneAN;
         state.laneAN = state.laneBr | state.laneH;
         state.laneBv = state.laneBY & ~state.laneBr;
         state.laneAo = state.laneM & ~state.laneAo;
         state.laneAo ^= state.laneBx;
         state.laneBy ^= state.laneAo;
         state.laneBy = state.laneAy | state.laneBy;
         state.laneBy ^= state.laneBh;
         state.laneB ^= state.laneBy;
         // laneAj takes its new value. The following steps build its products with laneLowerH,
         // laneL, laneF, laneLowerP and the laneLowerH/laneL terms prepared earlier.
         state.laneAj ^= state.laneB;
         state.laneB = state.laneAj & ~state.laneLowerH;
         state.laneBy = state.laneAj & state.laneLowerH;
         state.laneBy ^= state.laneL;
         state.laneBh = state.laneAj & state.laneBH;
         state.laneAo = state.laneAj & state.laneLowerH;
         state.laneAo ^= state.laneBL;
         state.laneBx = state.laneF & ~state.laneAj;
         state.laneAq = state.laneAj & ~state.laneLowerP;
         state.laneLowerD = state.laneAj & state.laneAA;
         state.laneLowerD ^= state.laneBH;
         state.laneAf = state.laneAj & ~state.laneLowerH;
         state.laneAf ^= state.laneBH;
         state.laneCk = state.laneAj & ~state.laneL;
         state.laneCk ^= state.laneBL;
         state.laneBa = state.laneAa ^ state.laneAj;
         // laneBB is laneAj OR laneF, so laneBJ = laneBB AND NOT laneF reduces to laneAj AND NOT
         // laneF. For laneAj=1 and laneF=0 it is 1, and wherever laneF=1 it is 0.
         state.laneBB = state.laneAj | state.laneF;
         state.laneBJ = state.laneBB & ~state.laneF;
         state.laneCB = state.laneLowerP | state.laneBB;
         state.laneAg = state.laneBB & ~state.laneLowerP;
         // laneCE is laneAj AND laneF, so laneCz = laneF AND NOT laneCE reduces to laneF AND NOT
         // laneAj.
         state.laneCE = state.laneAj & state.laneF;
         state.laneCz = state.laneF & ~state.laneCE;
         state.laneBK = state.laneCz & ~state.laneLowerP;
         state.laneCC = state.laneLowerP | state.laneCz;
         state.laneLowerS = state.laneBL ^ state.laneAj;
         state.laneW = state.laneAj & state.laneLowerH;
         state.laneCw = state.laneAj ^ state.laneF;
         state.laneAR = state.laneAj & ~state.laneBH;
         state.laneAR ^= state.laneLowerH;
         state.laneAa = state.laneAj & ~state.laneAa;
         state.laneAa ^= state.laneL;
         state.laneCA = state.laneAj & state.laneAA;
         state.laneCA ^= state.laneLowerH;
         state.laneCy = state.laneAj & ~state.laneF;
         state.laneCy = state.laneCy & ~state.laneLowerP;
         state.laneBR = state.laneAj & state.laneCj;
         state.laneBR ^= state.laneBH;
         state.laneCD = state.laneAj & state.laneLowerH;
         state.laneCD ^= state.laneBH;
         // laneBH is rebuilt from laneM, laneE and laneBj. This overwrite must come after every
         // laneAj product that reads the old laneBH.
         state.laneBH = state.laneM & ~state.laneE;
         state.laneBH ^= state.laneBj;
         state.laneAS ^= state.laneBH;
         state.laneLowerR ^= state.laneAS;
         // laneD takes the accumulated laneLowerR term. The next stretch gates the
         // laneLowerH/laneL/laneAj products by laneD, laneAb and laneT and folds them into
         // laneLowerC, laneCd, laneLowerE and laneLowerW.
         state.laneD ^= state.laneLowerR;
         state.laneLowerR = state.laneD & ~state.laneLowerH;
         state.laneLowerR ^= state.laneBy;
         state.laneCA = state.laneCA & ~state.laneD;
         state.laneCA ^= state.laneLowerS;
         state.laneLowerS = state.laneBh & ~state.laneD;
         state.laneLowerS ^= state.laneL;
         // AND NOT laneAb clears the term wherever laneAb is set.
         state.laneLowerS = state.laneLowerS & ~state.laneAb;
         state.laneBR = state.laneBR & ~state.laneD;
         state.laneBR ^= state.laneW;
         state.laneBL = state.laneBL | state.laneD;
         state.laneBL ^= state.laneAo;
         state.laneBL = state.laneBL & ~state.laneAb;
         state.laneAo = state.laneCD & ~state.laneD;
         state.laneAo ^= state.laneAA;
         state.laneAo = state.laneAo & ~state.laneAb;
         state.laneAA = state.laneCj & ~state.laneD;
         state.laneAA ^= state.laneCD;
         state.laneAA = state.laneAA & ~state.laneAb;
         state.laneAA ^= state.laneBR;
         // laneT AND NOT laneAA keeps a bit only where laneT is 1 and the preceding term is 0.
         state.laneAA = state.laneT & ~state.laneAA;
         state.laneBR = state.laneD & ~state.laneLowerH;
         state.laneBR ^= state.laneCj;
         state.laneCj = state.laneLowerD & ~state.laneD;
         state.laneCj ^= state.laneAa;
         state.laneAo ^= state.laneCj;
         state.laneAo = state.laneT & ~state.laneAo;
         state.laneCj = state.laneLowerV & ~state.laneD;
         state.laneAa = state.laneD | state.laneBa;
         state.laneAa = state.laneAa & ~state.laneAb;
         state.laneCk = state.laneCk | state.laneD;
         state.laneCk ^= state.laneAf;
         state.laneCk = state.laneAb | state.laneCk;
         state.laneCk ^= state.laneLowerR;
         state.laneAA ^= state.laneCk;
         state.laneLowerC ^= state.laneAA;
         state.laneAA = state.laneD & state.laneB;
         state.laneAA = state.laneAA & ~state.laneAb;
         state.laneAA ^= state.laneBR;
         state.laneAA = state.laneT & ~state.laneAA;
         state.laneBR = state.laneAR & ~state.laneD;
         state.laneBR ^= state.laneBy;
         state.laneAa ^= state.laneBR;
         state.laneAo ^= state.laneAa;
         state.laneCd ^= state.laneAo;
         state.laneBh = state.laneD & ~state.laneBh;
         state.laneBh ^= state.laneAR;
         state.laneLowerS ^= state.laneBh;
         state.laneBa = state.laneD & ~state.laneBa;
         state.laneBa ^= state.laneBy;
         state.laneBL ^= state.laneBa;
         state.laneBL = state.laneT & ~state.laneBL;
         state.laneBL ^= state.laneLowerS;
         state.laneLowerE ^= state.laneBL;
         state.laneB = state.laneD & state.laneB;
         state.laneB ^= state.laneLowerD;
         state.laneB = state.laneAb | state.laneB;
         state.laneB ^= state.laneCA;
         state.laneAA ^= state.laneB;
         state.laneLowerW ^= state.laneAA;
         // With laneLowerW updated, its combinations with laneCF are prepared for the laneLowerO
         // stage. laneCA is laneCF AND NOT laneLowerW, so laneLowerD = laneCA OR laneLowerW equals
         // laneCF OR laneLowerW.
         state.laneAA = state.laneCF | state.laneLowerW;
         state.laneB = state.laneCF ^ state.laneLowerW;
         state.laneCA = state.laneCF & ~state.laneLowerW;
         state.laneLowerD = state.laneCA | state.laneLowerW;
         state.laneBL = state.laneLowerW & ~state.laneCF;
         state.laneLowerS = state.laneLowerW & ~state.laneBL;
         state.laneBa = state.laneLowerW & state.laneCF;
         // A third chain starts from laneLowerA and laneAt, passes through laneBn and laneAQ, and
         // ends in laneS. The following steps expand laneS against laneBC, laneBs, laneAe, laneK
         // and laneBe.
         state.laneAt = state.laneLowerA ^ state.laneAt;
         state.laneBk = state.laneAt ^ state.laneBk;
         state.laneBk = state.laneBn & ~state.laneBk;
         state.laneBk ^= state.laneAQ;
         state.laneAY ^= state.laneBk;
         state.laneS ^= state.laneAY;
         state.laneAY = state.laneS & ~state.laneBC;
         // laneBk and laneAY both become (laneS AND NOT laneBC) AND NOT laneBs. They are separate
         // copies that are modified differently afterwards.
         state.laneBk = state.laneAY & ~state.laneBs;
         state.laneAY = state.laneAY & ~state.laneBs;
         state.laneAQ = state.laneBC | state.laneS;
         // laneAt = (laneBs OR laneAQ) XOR laneAQ, which equals laneBs AND NOT laneAQ.
         state.laneAt = state.laneBs | state.laneAQ;
         state.laneAt ^= state.laneAQ;
         state.laneAE ^= state.laneAt;
         // The OR with laneK forces the term to 1 wherever laneK is set. The same masking recurs
         // on several of the terms that follow.
         state.laneAE = state.laneK | state.laneAE;
         state.laneAt = state.laneAQ & ~state.laneBC;
         state.laneAt = state.laneBs | state.laneAt;
         state.laneAY ^= state.laneAQ;
         state.laneAY = state.laneAe & ~state.laneAY;
         state.laneAY ^= state.laneBC;
         state.laneCg ^= state.laneAY;
         state.laneCg = state.laneBe | state.laneCg;
         state.laneAY = state.laneBC & ~state.laneS;
         state.laneAV ^= state.laneAY;
         state.laneAV = state.laneAe & state.laneAV;
         state.laneAE ^= state.laneAV;
         state.laneAE = state.laneAE & ~state.laneBe;
         state.laneAV = state.laneAY & ~state.laneBs;
         state.laneAV = state.laneAV & ~state.laneAe;
         state.laneAV = state.laneK | state.laneAV;
         state.laneAY = state.laneAY & ~state.laneBs;
         state.laneAY ^= state.laneAQ;
         state.laneAX ^= state.laneAY;
         state.laneAX = state.laneK | state.laneAX;
         state.laneAY = state.laneS ^ state.laneBC;
         state.laneLowerA = state.laneBs | state.laneAY;
         state.laneLowerA ^= state.laneAQ;
         state.laneBy = state.laneAe & ~state.laneLowerA;
         state.laneBk ^= state.laneAY;
         state.laneBk = state.laneAe | state.laneBk;
         state.laneBh = state.laneS & state.laneBC;
         state.laneAu ^= state.laneBh;
         state.laneAu = state.laneK | state.laneAu;
         state.laneAR = state.laneBh & ~state.laneBs;
         state.laneAR ^= state.laneAQ;
         state.laneAR = state.laneK | state.laneAR;
         // laneAo = (laneBs OR laneBh) XOR laneBh, which reduces to laneBs AND NOT laneBh.
         state.laneAo = state.laneBs | state.laneBh;
         state.laneAo ^= state.laneBh;
         state.laneCh ^= state.laneAo;
         state.laneCh = state.laneK | state.laneCh;
         state.laneAo = state.laneBh & state.laneAe;
         state.laneAa = state.laneBs | state.laneBh;
         state.laneAa ^= state.laneAY;
         state.laneAo ^= state.laneAa;
         state.laneAV ^= state.laneAo;
         state.laneAo = state.laneBC & ~state.laneBh;
         state.laneAa = state.laneBs | state.laneAo;
         state.laneAa = state.laneAe & ~state.laneAa;
         state.laneBR = state.laneBs | state.laneAo;
         state.laneBR ^= state.laneAQ;
         state.laneAa ^= state.laneBR;
         state.laneAR ^= state.laneAa;
         state.laneAR = state.laneAR & ~state.laneBe;
         state.laneAt ^= state.laneAo;
         state.laneCa ^= state.laneAt;
         state.laneAu ^= state.laneCa;
         state.laneCg ^= state.laneAu;
         // laneLowerX takes the combined laneCg term. The next stretch builds its products with
         // laneBJ, laneLowerP, laneCE, laneBB, laneCw, laneBx and laneAj, gated by laneLowerH and
         // laneN.
         state.laneLowerX ^= state.laneCg;
         state.laneCg = state.laneBJ ^ state.laneLowerX;
         state.laneAu = state.laneLowerP | state.laneCg;
         // laneCa = (laneCg AND laneLowerP) XOR laneCg reduces to laneCg AND NOT laneLowerP before
         // it is masked by laneLowerH.
         state.laneCa = state.laneCg & state.laneLowerP;
         state.laneCa ^= state.laneCg;
         state.laneCa = state.laneLowerH & ~state.laneCa;
         state.laneCg = state.laneLowerX & ~state.laneCE;
         state.laneCg ^= state.laneBB;
         state.laneAq ^= state.laneCg;
         state.laneAq = state.laneLowerH & ~state.laneAq;
         state.laneAo = state.laneLowerX & state.laneCw;
         state.laneAo ^= state.laneBB;
         state.laneAo = state.laneLowerP | state.laneAo;
         state.laneAa = state.laneLowerX & ~state.laneBB;
         state.laneAa ^= state.laneBx;
         state.laneAu ^= state.laneAa;
         state.laneAu = state.laneLowerH & ~state.laneAu;
         state.laneAa = state.laneLowerX & state.laneAj;
         state.laneAo ^= state.laneAa;
         state.laneAu ^= state.laneAo;
         state.laneAu = state.laneN & state.laneAu;
         state.laneAo = state.laneLowerX & ~state.laneCE;
         state.laneAo ^= state.laneBx;
         state.laneCy ^= state.laneAo;
         state.laneAq ^= state.laneCy;
         state.laneAq = state.laneN & state.laneAq;
         state.laneCy = state.laneLowerX & state.laneAj;
         state.laneCy ^= state.laneF;
         state.laneBK ^= state.laneCy;
         state.laneBK = state.laneLowerH & state.laneBK;
         state.laneCy = state.laneLowerX & ~state.laneBB;
         state.laneCy ^= state.laneBJ;
         state.laneBK ^= state.laneCy;
         state.laneBK = state.laneN & ~state.laneBK;
         state.laneCw = state.laneLowerX & ~state.laneCw;
         state.laneCw ^= state.laneCE;
         state.laneAg ^= state.laneCw;
         state.laneCw = state.laneLowerX & state.laneBB;
         state.laneCw ^= state.laneCz;
         state.laneCC ^= state.laneCw;
         state.laneCC = state.laneLowerH & state.laneCC;
         // laneAF, last set to laneLowerP OR laneF in the first block, is folded with laneCw and
         // then passed on into laneAD and laneBK.
         state.laneAF ^= state.laneCw;
         state.laneAD ^= state.laneAF;
         state.laneBK ^= state.laneAD;
         state.laneBK ^= state.laneBs;
         // laneAD = (laneLowerX AND laneAj) XOR laneAj reduces to laneAj AND NOT laneLowerX.
         state.laneAD = state.laneLowerX & state.laneAj;
         state.laneAD ^= state.laneAj;
         state.laneAD = state.laneAD & state.laneLowerP;
         state.laneAD = state.laneLowerH & ~state.laneAD;
         state.laneAD ^= state.laneAg;
         state.laneAg = state.laneLowerX & ~state.laneBB;
         state.laneAg ^= state.laneBB;
         state.laneCB ^= state.laneAg;
         state.laneCB = state.laneLowerH & state.laneCB;
         state.laneCB = state.laneN & ~state.laneCB;
         state.laneCB ^= state.laneAD;
         // laneG takes its new value. laneCB, laneAD and laneAg are then each set to laneG AND NOT
         // laneCd as separate copies, because each is combined with different terms later. laneBB
         // = (laneCd OR laneG) XOR laneG reduces to laneCd AND NOT laneG. For laneG=1 and
         // laneCd=0, the three copies are 1 and laneBB is 0.
         state.laneG ^= state.laneCB;
         state.laneCB = state.laneG & ~state.laneCd;
         state.laneAD = state.laneG & ~state.laneCd;
         state.laneAg = state.laneG & ~state.laneCd;
         state.laneBB = state.laneCd | state.laneG;
         state.laneBB ^= state.laneG;
         state.laneAF = state.laneCd | state.laneG;
         state.laneCw = state.laneLowerX & ~state.laneAj;
         state.laneCw ^= state.laneBJ;
         // laneBJ is reused. Its old value was just absorbed into laneCw, and it now holds laneCw
         // XOR laneLowerP.
         state.laneBJ = state.laneCw ^ state.laneLowerP;
         state.laneCC ^= state.laneBJ;
         state.laneAq ^= state.laneCC;
         // laneY takes the accumulated laneAq term. Its combinations with laneLowerE are prepared
         // for the laneA stage at the end.
         state.laneY ^= state.laneAq;
         state.laneAq = state.laneLowerE | state.laneY;
         state.laneCC = state.laneY & state.laneLowerE;
         state.laneBJ = state.laneY ^ state.laneLowerE;
         state.laneCz = state.laneLowerE & ~state.laneY;
         state.laneCE = state.laneLowerE & ~state.laneCz;
         state.laneCy = state.laneY & ~state.laneLowerE;
         state.laneAo = state.laneLowerE | state.laneCy;
         state.laneCw = state.laneLowerP | state.laneCw;
         state.laneCw ^= state.laneCg;
         state.laneCa ^= state.laneCw;
         state.laneAu ^= state.laneCa;
         state.laneAc ^= state.laneAu;
         state.laneAt = state.laneAe | state.laneAt;
         state.laneAt ^= state.laneLowerA;
         state.laneAt = state.laneAt & ~state.laneK;
         state.laneBh = state.laneAe | state.laneBh;
         state.laneCh ^= state.laneBh;
         state.laneCh = state.laneBe | state.laneCh;
         state.laneCh ^= state.laneAV;
         // laneBn takes its new value. The long run below gates many lanes by laneBn, laneBz,
         // laneCf and laneP and feeds laneQ, laneLowerO, laneBb, laneK, laneM and laneAy.
         state.laneBn ^= state.laneCh;
         state.laneCh = state.laneBn & ~state.laneBE;
         state.laneAV = state.laneCh & ~state.laneLowerL;
         state.laneAV ^= state.laneBn;
         state.laneBh = state.laneCf | state.laneAV;
         state.laneBh ^= state.laneBn;
         state.laneBh = state.laneP | state.laneBh;
         state.laneAe = state.laneCh & ~state.laneCf;
         state.laneLowerA = state.laneCh & ~state.laneCf;
         state.laneCc = state.laneBn & ~state.laneCc;
         state.laneCc ^= state.laneLowerB;
         state.laneLowerB = state.laneBz & state.laneCc;
         state.laneAu = state.laneBn | state.laneAp;
         state.laneAu = state.laneAu & ~state.laneBz;
         state.laneAu ^= state.laneCc;
         state.laneCc = state.laneBE & ~state.laneBn;
         state.laneCa = state.laneCc & ~state.laneLowerL;
         state.laneCw = state.laneCa & ~state.laneCf;
         state.laneCa = state.laneCf | state.laneCa;
         state.laneBA = state.laneBn | state.laneBA;
         state.laneBA ^= state.laneAm;
         state.laneLowerB ^= state.laneBA;
         state.laneBA = state.laneBE | state.laneBn;
         state.laneCg = state.laneLowerL | state.laneBA;
         state.laneBx = state.laneCf | state.laneBA;
         state.laneBx ^= state.laneBA;
         state.laneAa = state.laneBA & ~state.laneLowerL;
         state.laneAa ^= state.laneBE;
         state.laneLowerA ^= state.laneAa;
         state.laneLowerA = state.laneP | state.laneLowerA;
         // laneAa, laneBR and laneLowerR each start from laneBA AND NOT laneLowerL. They are
         // distinct lanes because each is then mixed with different terms.
         state.laneAa = state.laneBA & ~state.laneLowerL;
         state.laneBR = state.laneBA & ~state.laneLowerL;
         state.laneAQ = state.laneBA & ~state.laneBn;
         state.laneCk = state.laneLowerL | state.laneAQ;
         state.laneCk ^= state.laneCh;
         state.laneLowerR = state.laneBA & ~state.laneLowerL;
         state.laneLowerR = state.laneCf | state.laneLowerR;
         state.laneCm = state.laneBn & state.laneCm;
         state.laneCm = state.laneBz & ~state.laneCm;
         state.laneAf = state.laneBE & state.laneBn;
         state.laneCD = state.laneAf & ~state.laneLowerL;
         state.laneCD ^= state.laneBn;
         state.laneW = state.laneCf | state.laneCD;
         state.laneCD = state.laneCD & state.laneCf;
         state.laneCD ^= state.laneBn;
         state.laneCD = state.laneP | state.laneCD;
         state.laneAS = state.laneBn & ~state.laneAf;
         state.laneBH = state.laneLowerL | state.laneAS;
         state.laneBH ^= state.laneBA;
         state.laneCa ^= state.laneBH;
         state.laneBh ^= state.laneCa;
         state.laneBR ^= state.laneAS;
         state.laneAv ^= state.laneBR;
         state.laneAv = state.laneAv & ~state.laneP;
         state.laneAv ^= state.laneBx;
         state.laneAv = state.laneBi & ~state.laneAv;
         state.laneCw ^= state.laneAf;
         state.laneBx = state.laneAf & ~state.laneLowerL;
         state.laneBx ^= state.laneCc;
         state.laneCc = state.laneLowerL | state.laneBn;
         state.laneCc ^= state.laneBA;
         state.laneCc = state.laneCf & ~state.laneCc;
         state.laneCc ^= state.laneBn;
         state.laneCc = state.laneCc & ~state.laneP;
         state.laneLowerG = state.laneLowerG & ~state.laneBn;
         state.laneAw = state.laneBn & state.laneAw;
         state.laneAw ^= state.laneAU;
         state.laneAw = state.laneBz & state.laneAw;
         state.laneAw ^= state.laneCu;
         state.laneAw = state.laneCf | state.laneAw;
         state.laneAw ^= state.laneLowerB;
         // laneQ is updated a second time in this call, now with laneAw. The products of laneQ
         // with laneCE and laneCy below use this newer value.
         state.laneQ ^= state.laneAw;
         state.laneAw = state.laneQ & ~state.laneCE;
         state.laneAw ^= state.laneY;
         state.laneAw = state.laneBu | state.laneAw;
         state.laneLowerB = state.laneQ & ~state.laneCy;
         // laneCu = laneBE XOR laneBn is reused in laneAU, laneCg, laneCA and laneAa below.
         state.laneCu = state.laneBE ^ state.laneBn;
         state.laneAU = state.laneCu & ~state.laneLowerL;
         state.laneAU ^= state.laneAf;
         state.laneW = state.laneAU ^ state.laneW;
         state.laneCD ^= state.laneW;
         state.laneCg ^= state.laneCu;
         state.laneLowerR = state.laneCg ^ state.laneLowerR;
         state.laneLowerA ^= state.laneLowerR;
         state.laneAv ^= state.laneLowerA;
         // laneLowerO takes the accumulated laneAv term. The following steps build its products
         // with laneCF, laneLowerW, laneBL, laneCA, laneLowerD, laneB, laneAA and laneBa.
         state.laneLowerO ^= state.laneAv;
         // laneAv = (laneLowerO AND laneCF) XOR laneCF reduces to laneCF AND NOT laneLowerO.
         // Likewise, laneW = (laneLowerO AND NOT laneCF) XOR laneCF reduces to laneLowerO OR
         // laneCF.
         state.laneAv = state.laneLowerO & state.laneCF;
         state.laneAv ^= state.laneCF;
         state.laneLowerA = state.laneAA ^ state.laneLowerO;
         state.laneLowerR = state.laneLowerO & state.laneCF;
         state.laneLowerR ^= state.laneLowerW;
         state.laneCg = state.laneLowerO & state.laneBL;
         state.laneW = state.laneLowerO & ~state.laneCF;
         state.laneW ^= state.laneCF;
         state.laneAU = state.laneLowerO & state.laneLowerW;
         state.laneAU ^= state.laneBL;
         state.laneAf = state.laneLowerO & state.laneCA;
         state.laneAf ^= state.laneLowerD;
         state.laneLowerD = state.laneLowerO & state.laneLowerD;
         state.laneLowerD ^= state.laneBa;
         state.laneBA = state.laneLowerO & ~state.laneB;
         state.laneBA ^= state.laneBL;
         state.laneBR = state.laneLowerO & ~state.laneCF;
         state.laneBR ^= state.laneLowerW;
         state.laneAS = state.laneLowerO & ~state.laneCF;
         state.laneAS ^= state.laneCA;
         // laneCa = (laneLowerO AND laneB) XOR laneB reduces to laneB AND NOT laneLowerO.
         state.laneCa = state.laneLowerO & state.laneB;
         state.laneCa ^= state.laneB;
         state.laneBH = state.laneLowerO & ~state.laneAA;
         state.laneBH ^= state.laneBa;
         state.laneBa = state.laneLowerO & state.laneCF;
         state.laneBa ^= state.laneCA;
         state.laneCA = state.laneCu & ~state.laneLowerL;
         state.laneCA ^= state.laneCh;
         state.laneAe ^= state.laneCA;
         state.laneAe = state.laneAe & ~state.laneP;
         state.laneAe = state.laneBi & ~state.laneAe;
         state.laneCA = state.laneCf | state.laneCu;
         state.laneCA ^= state.laneAV;
         state.laneCA = state.laneCA & ~state.laneP;
         state.laneCA ^= state.laneCw;
         state.laneCA = state.laneBi & state.laneCA;
         state.laneCA ^= state.laneBh;
         // laneBb takes the laneCA term here, and laneK takes the laneAe term a few steps later.
         state.laneBb ^= state.laneCA;
         state.laneAa ^= state.laneCu;
         state.laneAa = state.laneCf | state.laneAa;
         state.laneAa ^= state.laneCk;
         state.laneCc ^= state.laneAa;
         state.laneAe ^= state.laneCc;
         state.laneK ^= state.laneAe;
         // The next lanes are first gated by the new laneBn, and laneAP, laneBp and laneCr are
         // then gated by laneBz as well. laneCr is folded into laneM, then rebuilt and, after
         // further mixing, folded into laneAy.
         state.laneCq = state.laneCq & ~state.laneBn;
         state.laneAP = state.laneBn & state.laneAP;
         state.laneAP = state.laneBz & state.laneAP;
         state.laneBp = state.laneBn & ~state.laneBp;
         state.laneBp ^= state.laneCv;
         state.laneBp = state.laneBz & state.laneBp;
         state.laneBp ^= state.laneLowerG;
         state.laneBp = state.laneCf | state.laneBp;
         state.laneCr = state.laneBn & state.laneCr;
         state.laneCr ^= state.laneAT;
         state.laneCr = state.laneBz & state.laneCr;
         state.laneCr ^= state.laneCq;
         state.laneCr = state.laneCf | state.laneCr;
         state.laneCr ^= state.laneAu;
         // laneM is updated a second time in this call, after which laneCr is reused as scratch.
         state.laneM ^= state.laneCr;
         state.laneCr = state.laneCf | state.laneBn;
         state.laneCr ^= state.laneBx;
         state.laneCr = state.laneP | state.laneCr;
         state.laneCs = state.laneBn & ~state.laneCs;
         state.laneCs ^= state.laneAi;
         state.laneAi = state.laneLowerL | state.laneBn;
         state.laneAi = state.laneCf | state.laneAi;
         state.laneAi ^= state.laneAQ;
         state.laneCr ^= state.laneAi;
         state.laneCr = state.laneBi & ~state.laneCr;
         state.laneCr ^= state.laneCD;
         state.laneAy ^= state.laneCr;
         // With laneAy and laneG both updated, their products with laneCd are prepared for the
         // laneLowerY stage. laneCr = (laneCd OR laneG OR laneAy) XOR laneAy reduces to (laneCd OR
         // laneG) AND NOT laneAy.
         state.laneCr = state.laneG | state.laneAy;
         state.laneCD = state.laneCd | state.laneCr;
         state.laneCr = state.laneCd | state.laneCr;
         state.laneCr ^= state.laneAy;
         state.laneAi = state.laneAy ^ state.laneG;
         state.laneAQ = state.laneCd | state.laneAi;
         state.laneBx = state.laneAi & ~state.laneCd;
         state.laneAu = state.laneAi ^ state.laneCd;
         // laneCq = laneG AND NOT laneAy is folded into laneCB and laneBx right away, before the
         // laneLowerY stage rewrites laneCq.
         state.laneCq = state.laneG & ~state.laneAy;
         state.laneAT = state.laneG & ~state.laneCq;
         state.laneAT = state.laneCd | state.laneAT;
         state.laneAT ^= state.laneCq;
         state.laneCB ^= state.laneCq;
         state.laneBx ^= state.laneCq;
         state.laneLowerG = state.laneAy & state.laneG;
         state.laneLowerG = state.laneLowerG ^ state.laneCd;
         state.laneCv = state.laneAy & ~state.laneG;
         state.laneAe = state.laneG | state.laneCv;
         state.laneAQ ^= state.laneAe;
         state.laneAe = state.laneAe & ~state.laneCd;
         state.laneAe = state.laneAy ^ state.laneAe;
         state.laneCc = state.laneCd | state.laneCv;
         state.laneCc ^= state.laneAi;
         state.laneAi = state.laneCv & ~state.laneCd;
         state.laneAg = state.laneCv ^ state.laneAg;
         state.laneCp = state.laneBn & ~state.laneCp;
         state.laneCp = state.laneBY ^ state.laneCp;
         state.laneCp = state.laneBz & ~state.laneCp;
         state.laneCp = state.laneCs ^ state.laneCp;
         state.laneBp = state.laneCp ^ state.laneBp;
         // laneLowerY takes the combined laneBp term. Its products with the laneG/laneAy/laneCd
         // terms follow, mostly gated by laneAI.
         state.laneLowerY = state.laneBp ^ state.laneLowerY;
         state.laneCr = state.laneCr & ~state.laneLowerY;
         state.laneCr = state.laneAu ^ state.laneCr;
         state.laneBp = state.laneBB & state.laneLowerY;
         state.laneBp = state.laneAF ^ state.laneBp;
         // laneAI AND NOT the term keeps a bit only where laneAI is set and the term is clear.
         state.laneBp = state.laneAI & ~state.laneBp;
         state.laneAe = state.laneLowerY | state.laneAe;
         state.laneAD = state.laneLowerY & ~state.laneAD;
         state.laneAD = state.laneAQ ^ state.laneAD;
         state.laneBB = state.laneBB & state.laneLowerY;
         state.laneBB = state.laneCD ^ state.laneBB;
         state.laneBp = state.laneBB ^ state.laneBp;
         state.laneBB = state.laneCq & ~state.laneLowerY;
         state.laneBB = state.laneCq ^ state.laneBB;
         state.laneBB = state.laneAI & ~state.laneBB;
         state.laneBB = state.laneAD ^ state.laneBB;
         state.laneCc = state.laneLowerY & ~state.laneCc;
         state.laneCc = state.laneAu ^ state.laneCc;
         state.laneAF = state.laneLowerY & ~state.laneAF;
         state.laneAF = state.laneBx ^ state.laneAF;
         state.laneAF = state.laneAI & ~state.laneAF;
         state.laneAF = state.laneAe ^ state.laneAF;
         state.laneCq = state.laneLowerY & ~state.laneCq;
         state.laneCq = state.laneAy ^ state.laneCq;
         state.laneCq = state.laneAI & ~state.laneCq;
         state.laneCq = state.laneCr ^ state.laneCq;
         state.laneAT = state.laneAT ^ state.laneLowerY;
         state.laneCr = state.laneLowerY & ~state.laneLowerG;
         state.laneCr = state.laneAy ^ state.laneCr;
         state.laneCr = state.laneCr & state.laneAI;
         state.laneCr = state.laneAT ^ state.laneCr;
         state.laneLowerG = state.laneLowerY | state.laneLowerG;
         state.laneLowerG = state.laneAu ^ state.laneLowerG;
         state.laneLowerG = state.laneAI & ~state.laneLowerG;
         state.laneAu = state.laneG | state.laneLowerY;
         state.laneAg = state.laneAg & state.laneLowerY;
         state.laneAg = state.laneCB ^ state.laneAg;
         state.laneAg = state.laneAI & ~state.laneAg;
         state.laneAg = state.laneCc ^ state.laneAg;
         state.laneCc = state.laneLowerY & ~state.laneG;
         state.laneAi = state.laneAi & state.laneLowerY;
         state.laneAi = state.laneG ^ state.laneAi;
         state.laneLowerG = state.laneAi ^ state.laneLowerG;
         state.laneAi = state.laneLowerY & ~state.laneG;
         // laneAP is completed from laneCt and laneCm and then XORed with laneS.
         state.laneCt = state.laneBn & state.laneCt;
         state.laneCt ^= state.laneBG;
         state.laneAP = state.laneCt ^ state.laneAP;
         state.laneAP = state.laneAP & ~state.laneCf;
         state.laneAm = state.laneBn & ~state.laneAm;
         state.laneAm ^= state.laneCl;
         state.laneCm = state.laneAm ^ state.laneCm;
         state.laneAP = state.laneCm ^ state.laneAP;
         state.laneAP ^= state.laneS;
         // laneBs becomes (laneS AND NOT laneBs) XOR laneAY and is then chained through laneBk,
         // laneAt and laneAR into laneBl.
         state.laneBs = state.laneS & ~state.laneBs;
         state.laneBs = state.laneAY ^ state.laneBs;
         state.laneBk = state.laneBs ^ state.laneBk;
         state.laneAt = state.laneBk ^ state.laneAt;
         state.laneAR = state.laneAt ^ state.laneAR;
         state.laneBl = state.laneAR ^ state.laneBl;
         // laneBl takes its new value. The block below expands laneBl and laneLowerJ with laneBE,
         // laneAl, laneAL and laneBi and folds the results into laneE and laneO.
         state.laneAR = state.laneLowerJ & ~state.laneBl;
         state.laneAt = state.laneBE & state.laneAR;
         state.laneBk = state.laneBl & state.laneLowerJ;
         state.laneAY = state.laneBE & state.laneBk;
         state.laneAY ^= state.laneAR;
         state.laneAY = state.laneAl | state.laneAY;
         state.laneAR = state.laneLowerJ | state.laneBl;
         state.laneAR = state.laneBE & ~state.laneAR;
         state.laneAR = state.laneAR & state.laneAl;
         state.laneAR ^= state.laneAW;
         state.laneAW = state.laneBl & ~state.laneLowerJ;
         // laneS is reused as scratch from here. Its old value has already been mixed into laneAP
         // and laneBs.
         state.laneS = state.laneBE & state.laneAW;
         state.laneS ^= state.laneAW;
         state.laneS = state.laneS & state.laneAl;
         state.laneAt ^= state.laneAW;
         state.laneCm = state.laneAl | state.laneAt;
         state.laneAt = state.laneAt & state.laneAl;
         state.laneAW = state.laneLowerJ | state.laneAW;
         state.laneAm = state.laneBE & state.laneAW;
         state.laneAm ^= state.laneBk;
         state.laneAt ^= state.laneAm;
         state.laneAW ^= state.laneBE;
         state.laneAW = state.laneAl & state.laneAW;
         state.laneAW ^= state.laneBM;
         state.laneAW = state.laneAL & ~state.laneAW;
         state.laneBM = state.laneBl & ~state.laneAl;
         state.laneBM ^= state.laneBS;
         state.laneBM = state.laneAL & ~state.laneBM;
         state.laneBM ^= state.laneAt;
         state.laneBM = state.laneBM & ~state.laneBi;
         state.laneAt = state.laneBl ^ state.laneLowerJ;
         state.laneBO ^= state.laneAt;
         state.laneBO = state.laneAL & state.laneBO;
         state.laneBO ^= state.laneAR;
         state.laneAR = state.laneBE & ~state.laneAt;
         state.laneAR ^= state.laneLowerJ;
         state.laneBS = state.laneAl | state.laneAR;
         state.laneAR = state.laneAl | state.laneAR;
         state.laneAm = state.laneBE & ~state.laneAt;
         state.laneAm ^= state.laneBl;
         state.laneAR ^= state.laneAm;
         state.laneAR = state.laneAL & ~state.laneAR;
         state.laneAR ^= state.laneCm;
         state.laneAR = state.laneAR & ~state.laneBi;
         state.laneCm = state.laneBE & ~state.laneAt;
         state.laneCm = state.laneAl | state.laneCm;
         state.laneBk = state.laneBE & ~state.laneBl;
         state.laneBk ^= state.laneAt;
         state.laneBk ^= state.laneAl;
         state.laneBI ^= state.laneBl;
         state.laneAY ^= state.laneBI;
         state.laneLowerT ^= state.laneAY;
         state.laneAR ^= state.laneLowerT;
         state.laneE ^= state.laneAR;
         // laneLowerR is cleared wherever the just-updated laneE is set, so this step must follow
         // the update of laneE.
         state.laneLowerR = state.laneLowerR & ~state.laneE;
         state.laneAR = state.laneAL & state.laneBI;
         state.laneAR ^= state.laneBk;
         state.laneBM ^= state.laneAR;
         // laneO takes the accumulated laneBM term. Its products with laneLowerY and laneG follow.
         state.laneO ^= state.laneBM;
         state.laneBM = state.laneO ^ state.laneLowerY;
         state.laneAR = state.laneG | state.laneO;
         state.laneAR ^= state.laneBM;
         state.laneBk = state.laneO & ~state.laneLowerY;
         // laneLowerT, laneAY and laneCB all start as laneBk AND NOT laneG, where laneBk is laneO
         // AND NOT laneLowerY. laneAY and laneCB then diverge through their own XORs.
         state.laneLowerT = state.laneBk & ~state.laneG;
         state.laneAY = state.laneBk & ~state.laneG;
         state.laneCl = state.laneLowerY | state.laneBk;
         state.laneCt = state.laneCl & ~state.laneG;
         state.laneBG = state.laneCl & ~state.laneG;
         state.laneBG ^= state.laneLowerY;
         state.laneAi ^= state.laneBk;
         state.laneCB = state.laneBk & ~state.laneG;
         state.laneCB ^= state.laneLowerY;
         state.laneAT = state.laneO | state.laneLowerY;
         state.laneAu ^= state.laneAT;
         state.laneAT = state.laneO & ~state.laneG;
         state.laneAe = state.laneLowerY & ~state.laneO;
         state.laneAY ^= state.laneAe;
         state.laneBx = state.laneLowerY & ~state.laneAe;
         state.laneCt ^= state.laneBx;
         state.laneAD = state.laneG | state.laneBx;
         state.laneAD ^= state.laneAe;
         state.laneCD = state.laneAe & ~state.laneG;
         state.laneCD ^= state.laneCl;
         state.laneCl = state.laneAe ^ state.laneG;
         // laneAQ = (laneO AND NOT laneG) XOR laneO reduces to laneO AND laneG.
         state.laneAQ = state.laneO & ~state.laneG;
         state.laneAQ ^= state.laneO;
         state.laneCp = state.laneO & state.laneLowerY;
         state.laneCp = state.laneCp & ~state.laneG;
         state.laneCp = state.laneBx ^ state.laneCp;
         state.laneBS ^= state.laneBI;
         state.laneBS = state.laneAL & state.laneBS;
         state.laneCm ^= state.laneBI;
         state.laneBS = state.laneCm ^ state.laneBS;
         state.laneBS = state.laneBS | state.laneBi;
         state.laneBS = state.laneBO ^ state.laneBS;
         // laneLowerM takes the combined laneBS term. laneBS is then rebuilt and, after mixing,
         // folded into laneA.
         state.laneLowerM ^= state.laneBS;
         state.laneBS = state.laneBE & state.laneBl;
         state.laneBS ^= state.laneAt;
         state.laneAt = state.laneAl & state.laneBS;
         state.laneAt ^= state.laneBI;
         state.laneAW ^= state.laneAt;
         state.laneBS = state.laneAl & ~state.laneBS;
         state.laneBS ^= state.laneAm;
         state.laneBS = state.laneAL & state.laneBS;
         state.laneBS ^= state.laneS;
         state.laneBS = state.laneBi | state.laneBS;
         state.laneBS = state.laneAW ^ state.laneBS;
         // laneA takes its new value. The final stretch builds its products with laneLowerE,
         // laneCy, laneBJ, laneCE, laneCz and laneY, gated by laneQ and laneBu.
         state.laneA ^= state.laneBS;
         // laneBS = (laneA AND laneLowerE) XOR laneLowerE reduces to laneLowerE AND NOT laneA. In
         // the same way, laneAt becomes laneBJ AND NOT laneA, and laneBx becomes laneCz AND NOT
         // laneA.
         state.laneBS = state.laneA & state.laneLowerE;
         state.laneBS ^= state.laneLowerE;
         state.laneBS = state.laneQ & ~state.laneBS;
         state.laneAW = state.laneA & state.laneCy;
         state.laneAW ^= state.laneLowerE;
         state.laneS = state.laneQ & ~state.laneAW;
         state.laneAW = state.laneQ & ~state.laneAW;
         state.laneAm = state.laneLowerE ^ state.laneA;
         state.laneAm = state.laneQ & ~state.laneAm;
         state.laneAt = state.laneA & state.laneBJ;
         state.laneAt ^= state.laneBJ;
         state.laneBI = state.laneQ & ~state.laneA;
         state.laneBO = state.laneA & state.laneLowerE;
         state.laneBO ^= state.laneCE;
         state.laneBO = state.laneQ & ~state.laneBO;
         state.laneCm = state.laneA & ~state.laneCy;
         state.laneCm ^= state.laneCz;
         state.laneBI ^= state.laneCm;
         state.laneBS ^= state.laneCm;
         state.laneBS = state.laneBS & ~state.laneBu;
         state.laneCm = state.laneA & ~state.laneLowerE;
         state.laneCm ^= state.laneCz;
         state.laneCm = state.laneQ & state.laneCm;
         state.laneBx = state.laneA & state.laneCz;
         state.laneBx ^= state.laneCz;
         state.laneCs = state.laneA & ~state.laneCz;
         state.laneCs ^= state.laneY;
         state.laneAm ^= state.laneCs;
         state.laneAm = state.laneAm & ~state.laneBu;
         // laneAq still holds laneLowerE OR laneY from the laneY stage. Here it becomes laneA AND
         // NOT that value, is cleared where laneQ is set, and is then forced to 1 where laneBu is
         // set.
         state.laneAq = state.laneA & ~state.laneAq;
         state.laneAq = state.laneAq & ~state.laneQ;
         state.laneAq = state.laneBu | state.laneAq;
         state.laneAq ^= state.laneBI;
         state.laneBI = state.laneA & state.laneY;
         state.laneBI ^= state.laneCE;
         state.laneBI = state.laneQ & ~state.laneBI;
         state.laneCs = state.laneA & state.laneLowerE;
         state.laneCs = state.laneQ & ~state.laneCs;
         state.laneCs ^= state.laneAt;
         state.laneCs = state.laneCs & ~state.laneBu;
         state.laneCv = state.laneA & ~state.laneCz;
         state.laneCv ^= state.laneLowerE;
         // laneLowerB, last set to laneQ AND NOT laneCy, absorbs laneCv and passes it into laneAw,
         // which ends the circuit. Whatever the lanes hold now is what the next call starts from.
         state.laneLowerB ^= state.laneCv;
         state.laneAw ^= state.laneLowerB;
    }
}
