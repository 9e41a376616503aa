/*
 * Stands in for the cipher's state holder: the words the three bitsliced chunks (BitsliceCipher,
 * BitsliceTransform, StateRound) read and write in place, declared as each chunk spells them, all of one
 * integer type. Nothing in the project fills or reads the state.
 */
package unnamed;

final class CipherState {
    // Words of BitsliceCipher (160).
    int w0, w1, w2, w3, w4, w5, w6, w8, w9, w10, w11, w12, w13, w14, w16, w17, w18, w20, w21, w22, w23, w24, w25,
        w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37, w38, w39, w40, w41, w42, w43, w44, w45, w46,
        w47, w49, w50, w51, w52, w53, w54, w55, w56, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69,
        w70, w71, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86, w87, w88, w89, w90,
        w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107, w108, w109,
        w110, w111, w112, w113, w114, w115, w116, w117, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127,
        w128, w129, w130, w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145,
        w146, w147, w148, w149, w150, w151, w152, w153, w154, w155, w156, w157, w158, w159, w160, w161, w162, w163,
        w164;
    // Words of BitsliceTransform (163).
    int A, B, C, D, E, F, H, I, J, K, L, M, N, O, P, Q, R, S, T, V, W, X, Y, Z, a, aA, aD, aE, aF, aG, aH, aI, aJ,
        aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aa, ab, ad, ae, af, ag, ai, al, am, an, ao, ap,
        aq, ar, as, at, au, av, aw, ay, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bQ, bR, bS,
        bT, bU, bV, bX, bY, bZ, ba, bb, be, bf, bg, bh, bi, bj, bk, bl, bn, bo, bp, br, bs, bt, bu, bv, bw, bx, by,
        c, cA, cB, cC, cD, cE, cF, ca, cb, cc, ce, cf, cg, ch, ci, cj, ck, cl, cm, cp, cq, cr, cs, ct, cu, cv, cw,
        cx, cy, cz, d, e, f, g, h, i, k, l, m, n, o, p, r, s, t, u, v, x, y;
    // Words of StateRound (182).
    int laneA, laneAA, laneAB, laneAC, laneAD, laneAE, laneAF, laneAH, laneAI, laneAJ, laneAK, laneAL, laneAM,
        laneAN, laneAO, laneAP, laneAQ, laneAR, laneAS, laneAT, laneAU, laneAV, laneAW, laneAX, laneAY, laneAZ,
        laneAa, laneAb, laneAc, laneAd, laneAe, laneAf, laneAg, laneAh, laneAi, laneAj, laneAk, laneAl, laneAm,
        laneAn, laneAo, laneAp, laneAq, laneAr, laneAs, laneAt, laneAu, laneAv, laneAw, laneAx, laneAy, laneAz,
        laneB, laneBA, laneBB, laneBC, laneBD, laneBE, laneBG, laneBH, laneBI, laneBJ, laneBK, laneBL, laneBM,
        laneBN, laneBO, laneBP, laneBQ, laneBR, laneBS, laneBT, laneBU, laneBV, laneBW, laneBX, laneBY, laneBZ,
        laneBa, laneBb, laneBc, laneBd, laneBe, laneBf, laneBg, laneBh, laneBi, laneBj, laneBk, laneBl, laneBm,
        laneBn, laneBo, laneBp, laneBq, laneBr, laneBs, laneBu, laneBv, laneBw, laneBx, laneBy, laneBz, laneCA,
        laneCB, laneCC, laneCD, laneCE, laneCF, laneCG, laneCa, laneCb, laneCc, laneCd, laneCe, laneCf, laneCg,
        laneCh, laneCi, laneCj, laneCk, laneCl, laneCm, laneCn, laneCo, laneCp, laneCq, laneCr, laneCs, laneCt,
        laneCu, laneCv, laneCw, laneCx, laneCy, laneCz, laneD, laneE, laneF, laneG, laneH, laneI, laneJ, laneK,
        laneL, laneLowerA, laneLowerB, laneLowerC, laneLowerD, laneLowerE, laneLowerG, laneLowerH, laneLowerI,
        laneLowerJ, laneLowerK, laneLowerL, laneLowerM, laneLowerN, laneLowerO, laneLowerP, laneLowerQ, laneLowerR,
        laneLowerS, laneLowerT, laneLowerV, laneLowerW, laneLowerX, laneLowerY, laneLowerZ, laneM, laneN, laneO,
        laneP, laneQ, laneR, laneS, laneT, laneU, laneV, laneW, laneY, laneZ;
}
