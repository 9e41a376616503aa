/*
 * Runs a fixed chain of AND, OR, XOR and AND-NOT steps over the numbered word fields of a
 * CipherState, acting on every bit position of each word at once. The state object is passed in at
 * construction and held by reference, so transform reads whatever the previous call left and
 * writes its results back into the same fields. Each call therefore advances the state, and two
 * calls in a row give different words. Many fields act both as lasting state and as scratch slots
 * that are overwritten and reused within one call. Because of this, the order of the assignments
 * decides which value each read sees.
 */
package unnamed;

/**
 * Holds nothing of its own but the CipherState reference, so every effect of transform lands in
 * that object, and two instances built over one state see each other's updates.
 */
final class BitsliceCipher implements BlockTransform {
    /**
     * Set only by the private constructor and never reassigned in this class; if it is null, the
     * first field read in transform throws NullPointerException.
     */
    private CipherState s;

    /**
     * Reachable only through the two-argument constructor, so callers must always pass a byte as
     * well.
     */
    private BitsliceCipher(CipherState state) {
        s = state;
    }

    // The byte parameter only selects this overload for callers.
    BitsliceCipher(CipherState state, byte unused) {
        // Nothing else happens here, so instances differ only in which CipherState they wrap.
        this(state);
    }

    // Updates the shared state words in place with a fixed boolean circuit; the arrays are not touched.
    @Override
    public final void transform(byte[] input, byte[] output) {
        // Reads w120 and w150 before they are reused as scratch slots further down, where w150
        // becomes w1 ^ w55 and w120 becomes w39 | w150; moving these lines later would feed in
        // those new values instead.
        s.w160 = s.w120 ^ s.w160;
        s.w160 ^= s.w25;
        s.w148 ^= s.w160;
        // w121 is masked by w25 and then mixed with the incoming w150, one line before w150 is
        // replaced.
        s.w121 &= s.w25;
        s.w121 ^= s.w150;
        s.w150 = s.w1 ^ s.w55;
        s.w160 = s.w150 ^ s.w39;
        // With the next line this leaves w39 & ~w150 bit by bit: for w39=1, w150=1 the OR is 1 and
        // XOR with 1 gives 0; for w39=1, w150=0 it gives 1; where w39 is 0 the result is 0.
        s.w120 = s.w39 | s.w150;
        s.w120 ^= s.w150;
        s.w73 ^= s.w120;
        // Rebuilt from scratch because the previous w120 was already consumed into w73 on the line
        // above.
        s.w120 = s.w39 | s.w150;
        s.w120 &= ~s.w63;
        s.w120 ^= s.w155;
        s.w145 ^= s.w120;
        // The next two steps form (w1 & ~w39) ^ w55; for w1=1, w39=0, w55=1 that is 1 ^ 1 = 0.
        s.w120 = s.w1 & ~s.w39;
        s.w120 = s.w55 ^ s.w120;
        s.w120 = s.w63 | s.w120;
        s.w120 ^= s.w138;
        s.w120 = s.w47 | s.w120;
        s.w120 ^= s.w73;
        // w73 becomes a scratch slot here; its accumulated value was already folded into w120 just
        // above, so nothing is lost by overwriting it.
        s.w73 = s.w1 ^ s.w17;
        s.w73 &= s.w25;
        s.w73 ^= s.w147;
        // The form x = w63 & ~x keeps the bits of w63 where the previous x is 0: w63=1, x=0 gives
        // 1, and x=1 gives 0.
        s.w73 = s.w63 & ~s.w73;
        s.w73 ^= s.w121;
        s.w99 ^= s.w73;
        // w26 must take the new w99 before the two masks below read it; both w99 and w73 are then
        // rebuilt from w26 and w42.
        s.w26 ^= s.w99;
        s.w99 = s.w26 & ~s.w42;
        s.w73 = s.w42 | s.w26;
        // Fresh product of w55 and w1; it feeds w138, w135 and w91 over the next lines before w147
        // is masked again further down.
        s.w147 = s.w55 & s.w1;
        s.w138 = s.w147 & s.w63;
        s.w138 ^= s.w141;
        s.w138 &= ~s.w47;
        s.w135 ^= s.w147;
        s.w70 ^= s.w135;
        s.w70 |= s.w47;
        s.w135 = s.w147 & ~s.w39;
        s.w135 = s.w150 ^ s.w135;
        s.w135 |= s.w63;
        s.w135 = s.w160 ^ s.w135;
        s.w85 ^= s.w135;
        // After the OR, every bit where w31 is 1 is forced to 1, so the XOR on the next line flips
        // w72 at those positions and copies w72 ^ w85 elsewhere.
        s.w85 |= s.w31;
        s.w85 = s.w72 ^ s.w85;
        s.w58 ^= s.w85;
        s.w85 = s.w42 & ~s.w58;
        s.w72 = s.w26 & ~s.w58;
        s.w135 = s.w39 | s.w147;
        s.w135 = s.w91 ^ s.w135;
        // With the next line this yields w147 & w39: w147=1, w39=1 gives 1 & 0 = 0, then 1 ^ 0 =
        // 1; w147=1, w39=0 gives 1, then 1 ^ 1 = 0.
        s.w91 = s.w147 & ~s.w39;
        s.w91 = s.w147 ^ s.w91;
        s.w150 = s.w91 & ~s.w63;
        s.w150 = s.w89 ^ s.w150;
        s.w138 = s.w150 ^ s.w138;
        s.w138 |= s.w31;
        s.w138 = s.w120 ^ s.w138;
        s.w60 ^= s.w138;
        // Every intermediate in this block reads w60, so it depends on the XOR just above having
        // run first.
        s.w138 = s.w6 & s.w60;
        s.w120 = s.w6 & ~s.w60;
        s.w120 &= s.w14;
        s.w120 = s.w60 ^ s.w120;
        s.w111 ^= s.w60;
        s.w150 = s.w60 & ~s.w38;
        s.w89 = s.w6 & s.w150;
        s.w150 &= s.w6;
        s.w150 = s.w60 ^ s.w150;
        s.w161 ^= s.w150;
        s.w150 &= ~s.w14;
        s.w150 = s.w60 ^ s.w150;
        // w141 was last read into w138 further up, so it can now take w38 & ~w60 without
        // disturbing that earlier result.
        s.w141 = s.w38 & ~s.w60;
        s.w155 = s.w6 & s.w141;
        s.w155 = s.w141 ^ s.w155;
        s.w155 &= ~s.w14;
        s.w141 &= s.w6;
        s.w141 = s.w14 & ~s.w141;
        s.w141 = s.w111 ^ s.w141;
        // w111 was read into w141 on the line above; only after that read may it be replaced by
        // w38 | w60.
        s.w111 = s.w38 | s.w60;
        s.w106 = s.w6 & ~s.w111;
        s.w138 = s.w111 ^ s.w138;
        s.w138 = s.w14 & ~s.w138;
        s.w132 = s.w111 & ~s.w60;
        s.w132 = s.w6 & ~s.w132;
        s.w132 = s.w111 ^ s.w132;
        s.w111 = s.w38 & s.w60;
        s.w97 = s.w111 ^ s.w6;
        s.w97 |= s.w14;
        s.w108 = s.w60 & ~s.w111;
        s.w110 = s.w6 & ~s.w108;
        s.w66 = s.w110 & s.w14;
        s.w110 = s.w14 | s.w110;
        s.w110 = s.w159 ^ s.w110;
        s.w108 = s.w6 & ~s.w108;
        s.w108 = s.w111 ^ s.w108;
        s.w97 = s.w108 ^ s.w97;
        s.w92 ^= s.w111;
        s.w92 &= s.w14;
        s.w92 = s.w159 ^ s.w92;
        // w110 and w92 read the old w159 above; swapping the order would make both depend on w38 ^
        // w60 instead.
        s.w159 = s.w38 ^ s.w60;
        s.w136 = s.w6 & ~s.w159;
        s.w136 = s.w111 ^ s.w136;
        s.w138 = s.w136 ^ s.w138;
        s.w159 ^= s.w6;
        s.w66 = s.w159 ^ s.w66;
        s.w157 = s.w91 ^ s.w157;
        s.w157 |= s.w47;
        s.w157 = s.w109 ^ s.w157;
        s.w157 &= ~s.w31;
        s.w157 = s.w145 ^ s.w157;
        // Equivalent to w10 ^= w157: the old bits of w10 stay mixed in, and every later read of
        // w10 in this call sees the new value.
        s.w10 = s.w157 ^ s.w10;
        s.w147 = s.w55 & ~s.w147;
        s.w147 = s.w39 | s.w147;
        s.w147 = s.w154 ^ s.w147;
        s.w154 = s.w63 & ~s.w147;
        s.w154 = s.w160 ^ s.w154;
        s.w64 = s.w154 ^ s.w64;
        s.w147 &= ~s.w63;
        s.w147 = s.w135 ^ s.w147;
        s.w70 = s.w147 ^ s.w70;
        s.w70 &= ~s.w31;
        s.w70 = s.w64 ^ s.w70;
        // w8 changes here, and roughly the next ten assignments all combine the new w8 with w32
        // and w24.
        s.w8 ^= s.w70;
        s.w70 = s.w8 & ~s.w32;
        // w64, w154 and w157 all start as w8 & w32, and w70 and w145 both start as w8 & ~w32; each
        // copy is later read or modified along its own path, so they are distinct slots.
        s.w64 = s.w8 & s.w32;
        s.w147 = s.w64 & ~s.w24;
        s.w135 = s.w64 & ~s.w24;
        s.w154 = s.w8 & s.w32;
        // Together with the next line this gives w8 | w32: w8=1, w32=0 gives 1 then 0 ^ 1 = 1;
        // w8=0, w32=1 gives 0 then 1 ^ 0 = 1; both 0 gives 0.
        s.w160 = s.w8 & ~s.w32;
        s.w160 = s.w32 ^ s.w160;
        s.w157 = s.w8 & s.w32;
        s.w145 = s.w8 & ~s.w32;
        // Reads the incoming w9, which is only updated later by w9 ^= w135.
        s.w109 = s.w9 & ~s.w1;
        s.w126 = s.w109 ^ s.w126;
        s.w126 &= ~s.w63;
        s.w126 = s.w121 ^ s.w126;
        s.w151 ^= s.w126;
        // w30 is the hub of the next section; after this XOR it is combined with w0 and w54 into
        // many separate words, all of which need the updated value.
        s.w30 ^= s.w151;
        s.w89 = s.w30 | s.w89;
        s.w89 = s.w120 ^ s.w89;
        s.w132 = s.w30 | s.w132;
        s.w132 = s.w108 ^ s.w132;
        s.w155 = s.w30 | s.w155;
        s.w155 = s.w97 ^ s.w155;
        s.w143 ^= s.w30;
        // With the next line this gives w0 & ~w30: w0=1, w30=0 makes w97=1 and w108=1; w30=1 makes
        // w108=0.
        s.w97 = s.w0 | s.w30;
        s.w108 = s.w97 & ~s.w30;
        s.w120 = s.w54 & ~s.w108;
        s.w120 = s.w0 ^ s.w120;
        s.w151 = s.w54 & ~s.w97;
        s.w151 = s.w97 ^ s.w151;
        s.w126 = s.w54 & ~s.w97;
        s.w121 = s.w0 & s.w30;
        s.w91 = s.w54 & s.w121;
        s.w91 = s.w0 ^ s.w91;
        s.w159 = s.w54 & s.w121;
        s.w136 = s.w54 & s.w121;
        s.w136 = s.w30 ^ s.w136;
        s.w81 = s.w0 & ~s.w30;
        s.w126 = s.w81 ^ s.w126;
        s.w119 = s.w54 & s.w81;
        s.w77 = s.w81 ^ s.w54;
        s.w87 = s.w54 & s.w81;
        s.w87 = s.w30 ^ s.w87;
        s.w96 = s.w54 & s.w81;
        s.w163 = s.w54 & s.w81;
        s.w163 = s.w121 ^ s.w163;
        // w81 is masked in place last, so every copy built above (w126, w119, w77, w87, w96, w163)
        // read the unmasked w0 & ~w30.
        s.w81 = s.w54 & s.w81;
        s.w111 &= ~s.w30;
        s.w111 = s.w106 ^ s.w111;
        s.w106 = s.w54 & s.w30;
        s.w106 = s.w121 ^ s.w106;
        // w164 starts as w30 & ~w0, feeds w119, and only then is masked by w54.
        s.w164 = s.w30 & ~s.w0;
        s.w119 = s.w164 ^ s.w119;
        s.w164 = s.w54 & s.w164;
        s.w138 = s.w30 | s.w138;
        s.w138 = s.w141 ^ s.w138;
        s.w141 = s.w54 & s.w30;
        s.w141 = s.w0 ^ s.w141;
        s.w161 &= ~s.w30;
        s.w161 = s.w92 ^ s.w161;
        s.w110 &= ~s.w30;
        s.w110 = s.w66 ^ s.w110;
        // w66 was read into w110 just above, so it is free to hold w0 ^ w30 here.
        s.w66 = s.w0 ^ s.w30;
        s.w92 = s.w54 & ~s.w66;
        s.w164 = s.w66 ^ s.w164;
        s.w96 = s.w66 ^ s.w96;
        s.w66 = s.w54 & ~s.w66;
        s.w66 = s.w0 ^ s.w66;
        s.w150 &= ~s.w30;
        s.w150 = s.w83 ^ s.w150;
        s.w67 = s.w109 ^ s.w67;
        s.w122 = s.w67 ^ s.w122;
        s.w95 = s.w122 ^ s.w95;
        s.w95 = s.w33 & ~s.w95;
        s.w95 = s.w13 ^ s.w95;
        // w40 changes here; w95 and w13 both take w24 & ~w40 and w122 and w67 both take w40 | w24,
        // and each copy is later modified separately.
        s.w40 ^= s.w95;
        s.w95 = s.w24 & ~s.w40;
        s.w13 = s.w24 & ~s.w40;
        s.w122 = s.w40 | s.w24;
        s.w67 = s.w40 | s.w24;
        // With the next line this gives w17 & ~w1: w17=1, w1=0 yields 1 then 0 ^ 1 = 1; w17=1,
        // w1=1 yields 1 then 1 ^ 1 = 0.
        s.w109 = s.w17 | s.w1;
        s.w109 = s.w1 ^ s.w109;
        s.w109 &= s.w25;
        s.w109 = s.w156 ^ s.w109;
        s.w90 = s.w109 ^ s.w90;
        s.w90 = s.w33 & ~s.w90;
        s.w90 = s.w148 ^ s.w90;
        s.w12 = s.w90 ^ s.w12;
        // Uses the incoming w2, which is only updated much later by w2 ^= w74.
        s.w104 = s.w104 & ~s.w2;
        s.w104 = s.w139 ^ s.w104;
        s.w80 = s.w104 ^ s.w80;
        s.w80 |= s.w56;
        s.w80 = s.w124 ^ s.w80;
        // The new w37 then selects operands in a long run of pairs of the form x = w37 & y or w37
        // & ~y, each followed by an XOR with a partner word.
        s.w37 ^= s.w80;
        s.w68 = s.w37 & s.w68;
        s.w68 = s.w18 ^ s.w68;
        s.w68 |= s.w61;
        s.w18 = s.w37 & s.w75;
        s.w18 = s.w65 ^ s.w18;
        // OR with w130 forces a 1 wherever w130 is set, whatever w18 held.
        s.w18 = s.w130 | s.w18;
        s.w140 = s.w37 & s.w140;
        s.w140 = s.w94 ^ s.w140;
        s.w78 = s.w37 & ~s.w78;
        s.w78 = s.w128 ^ s.w78;
        s.w74 = s.w37 & s.w74;
        s.w74 = s.w76 ^ s.w74;
        s.w74 |= s.w61;
        s.w76 = s.w37 & ~s.w118;
        s.w76 = s.w79 ^ s.w76;
        s.w18 = s.w76 ^ s.w18;
        s.w75 = s.w37 & s.w75;
        s.w75 = s.w144 ^ s.w75;
        s.w75 = s.w130 | s.w75;
        s.w125 = s.w37 & s.w125;
        s.w125 = s.w71 ^ s.w125;
        s.w125 = s.w125 & ~s.w61;
        s.w84 = s.w37 & ~s.w84;
        s.w84 = s.w69 ^ s.w84;
        s.w68 = s.w84 ^ s.w68;
        // w16 changes here and is combined with w8, w32, w24 and w0 through the following block.
        s.w16 ^= s.w68;
        s.w68 = s.w32 & s.w16;
        s.w157 = s.w68 ^ s.w157;
        s.w157 = s.w24 | s.w157;
        s.w84 = s.w32 & ~s.w68;
        s.w84 = s.w8 & ~s.w84;
        s.w84 = s.w68 ^ s.w84;
        s.w69 = s.w8 & s.w68;
        s.w71 = s.w8 & s.w16;
        s.w144 = s.w71 & ~s.w24;
        s.w144 = s.w160 ^ s.w144;
        s.w71 = s.w24 | s.w71;
        s.w76 = s.w32 & ~s.w16;
        s.w76 = s.w76 ^ s.w8;
        s.w135 = s.w76 ^ s.w135;
        s.w135 &= ~s.w0;
        s.w79 = s.w16 & ~s.w32;
        s.w128 = s.w8 & s.w79;
        s.w128 = s.w68 ^ s.w128;
        s.w128 = s.w24 | s.w128;
        s.w128 = s.w84 ^ s.w128;
        s.w154 = s.w79 ^ s.w154;
        s.w84 = s.w154 & ~s.w24;
        s.w84 = s.w70 ^ s.w84;
        s.w84 &= ~s.w0;
        s.w84 = s.w144 ^ s.w84;
        s.w154 = s.w24 & ~s.w154;
        s.w154 = s.w70 ^ s.w154;
        s.w154 |= s.w0;
        s.w144 = s.w79 & ~s.w0;
        s.w79 |= s.w24;
        // w16 | w32; the next steps reduce it to parts such as w94 = w68 & ~w32, which equals w16
        // & ~w32 (w16=1, w32=0 gives 1; w32=1 gives 0).
        s.w68 = s.w16 | s.w32;
        s.w94 = s.w68 ^ s.w8;
        s.w157 = s.w94 ^ s.w157;
        s.w94 = s.w68 & ~s.w32;
        s.w145 = s.w94 ^ s.w145;
        s.w65 = s.w145 | s.w24;
        s.w65 = s.w64 ^ s.w65;
        s.w65 &= ~s.w0;
        s.w145 |= s.w24;
        s.w145 = s.w76 ^ s.w145;
        s.w154 = s.w145 ^ s.w154;
        s.w145 = s.w8 & ~s.w68;
        s.w145 = s.w68 ^ s.w145;
        s.w145 = s.w24 & ~s.w145;
        s.w145 = s.w160 ^ s.w145;
        s.w144 = s.w145 ^ s.w144;
        // w145 is reused for w16 ^ w32 only after its previous value was folded into w144 on the
        // line above.
        s.w145 = s.w16 ^ s.w32;
        s.w160 = s.w8 & s.w145;
        s.w160 = s.w94 ^ s.w160;
        s.w79 = s.w160 ^ s.w79;
        s.w79 &= ~s.w0;
        s.w79 = s.w128 ^ s.w79;
        s.w71 = s.w145 ^ s.w71;
        s.w135 = s.w71 ^ s.w135;
        s.w147 = s.w145 ^ s.w147;
        s.w147 |= s.w0;
        s.w147 = s.w157 ^ s.w147;
        s.w69 = s.w145 ^ s.w69;
        s.w69 = s.w24 & s.w69;
        s.w69 = s.w70 ^ s.w69;
        s.w65 = s.w69 ^ s.w65;
        s.w115 = s.w37 & s.w115;
        s.w115 = s.w131 ^ s.w115;
        s.w75 = s.w115 ^ s.w75;
        // w118 still holds the value it had at the w76 step, since nothing in between writes it.
        s.w118 = s.w37 & ~s.w118;
        s.w118 = s.w133 ^ s.w118;
        s.w118 |= s.w130;
        s.w107 = s.w37 & ~s.w107;
        s.w107 = s.w114 ^ s.w107;
        s.w107 &= ~s.w61;
        s.w107 = s.w78 ^ s.w107;
        // The new w22 then masks w111, w89, w132 and w161, which are XORed into w29, w33, w51 and
        // w55 in turn.
        s.w22 ^= s.w107;
        s.w111 = s.w22 & ~s.w111;
        s.w111 = s.w110 ^ s.w111;
        s.w29 ^= s.w111;
        s.w89 &= s.w22;
        s.w89 = s.w150 ^ s.w89;
        s.w33 ^= s.w89;
        s.w132 = s.w22 & ~s.w132;
        s.w132 = s.w138 ^ s.w132;
        s.w51 ^= s.w132;
        s.w161 = s.w22 & ~s.w161;
        s.w161 = s.w155 ^ s.w161;
        s.w55 ^= s.w161;
        s.w117 = s.w37 & ~s.w117;
        s.w117 = s.w142 ^ s.w117;
        s.w118 = s.w117 ^ s.w118;
        // w59 is never written in this method, so this read and the later ones all see the
        // incoming value.
        s.w117 = s.w59 & s.w118;
        s.w117 = s.w75 ^ s.w117;
        // w62 changes here and gates most of the assignments that follow, often through x &= ~w62
        // or x = w62 | y.
        s.w62 ^= s.w117;
        s.w117 = s.w163 & ~s.w62;
        s.w117 = s.w66 ^ s.w117;
        s.w117 = s.w38 & ~s.w117;
        s.w66 = s.w120 & ~s.w62;
        s.w66 = s.w136 ^ s.w66;
        s.w97 &= ~s.w62;
        s.w97 = s.w91 ^ s.w97;
        s.w97 = s.w38 & ~s.w97;
        s.w87 &= ~s.w62;
        s.w87 = s.w120 ^ s.w87;
        s.w91 = s.w62 & ~s.w119;
        s.w91 = s.w121 ^ s.w91;
        s.w151 &= ~s.w62;
        s.w151 = s.w30 ^ s.w151;
        s.w97 = s.w151 ^ s.w97;
        s.w97 = s.w46 | s.w97;
        s.w151 = s.w120 & ~s.w62;
        s.w151 = s.w163 ^ s.w151;
        s.w151 = s.w38 & s.w151;
        s.w141 = s.w62 | s.w141;
        s.w141 = s.w77 ^ s.w141;
        s.w151 = s.w141 ^ s.w151;
        s.w97 = s.w151 ^ s.w97;
        s.w11 ^= s.w97;
        s.w65 &= ~s.w62;
        s.w65 = s.w154 ^ s.w65;
        s.w31 ^= s.w65;
        // With the lines below, w97 and w77 both hold w31 & ~w55, and w141 and w142 both hold w55
        // & ~w31; for w31=1, w55=0, w65=1 and w97=1.
        s.w65 = s.w31 | s.w55;
        s.w97 = s.w65 & ~s.w55;
        s.w151 = s.w55 & s.w31;
        s.w141 = s.w55 & ~s.w151;
        s.w77 = s.w31 & ~s.w55;
        s.w136 = s.w31 ^ s.w55;
        s.w142 = s.w55 & ~s.w31;
        s.w96 &= ~s.w62;
        s.w96 = s.w108 ^ s.w96;
        s.w108 = s.w62 | s.w164;
        s.w108 = s.w126 ^ s.w108;
        s.w108 = s.w38 & ~s.w108;
        s.w108 = s.w87 ^ s.w108;
        s.w84 = s.w62 | s.w84;
        s.w84 = s.w135 ^ s.w84;
        // Plain XOR with w130, so w84 flips exactly where w130 is set.
        s.w84 ^= s.w130;
        s.w135 = s.w62 & ~s.w0;
        s.w135 = s.w163 ^ s.w135;
        s.w135 = s.w38 & s.w135;
        s.w135 = s.w91 ^ s.w135;
        s.w135 = s.w46 | s.w135;
        s.w135 = s.w108 ^ s.w135;
        // Uses w9 only for this update; the earlier read into w109 saw its old value.
        s.w9 ^= s.w135;
        s.w159 &= ~s.w62;
        s.w159 = s.w81 ^ s.w159;
        s.w159 = s.w38 & ~s.w159;
        s.w159 = s.w66 ^ s.w159;
        s.w106 = s.w62 | s.w106;
        s.w106 = s.w119 ^ s.w106;
        s.w117 = s.w106 ^ s.w117;
        s.w79 = s.w62 & ~s.w79;
        s.w79 = s.w154 ^ s.w79;
        s.w27 ^= s.w79;
        s.w79 = s.w0 & ~s.w62;
        s.w79 = s.w143 ^ s.w79;
        s.w79 = s.w38 & ~s.w79;
        s.w144 &= ~s.w62;
        s.w144 = s.w147 ^ s.w144;
        s.w41 ^= s.w144;
        s.w144 = s.w33 & s.w41;
        s.w147 = s.w33 & s.w41;
        s.w143 = s.w33 & ~s.w41;
        s.w154 = s.w33 & s.w41;
        // After the XOR on the next line w106 holds w33 | w41: w33=1, w41=0 gives 1 ^ 0 = 1, and
        // w33=0, w41=1 gives 0 ^ 1 = 1.
        s.w106 = s.w33 & ~s.w41;
        s.w106 ^= s.w41;
        s.w119 = s.w33 & s.w41;
        s.w66 = s.w33 & s.w41;
        s.w120 = s.w62 | s.w120;
        s.w120 = s.w92 ^ s.w120;
        s.w79 = s.w120 ^ s.w79;
        s.w79 &= ~s.w46;
        s.w79 = s.w159 ^ s.w79;
        s.w61 ^= s.w79;
        // Combines the new w61 with w31; the result is masked by ~w23 only after w23 is updated
        // further down.
        s.w79 = s.w61 ^ s.w31;
        s.w121 = s.w62 | s.w121;
        s.w121 = s.w164 ^ s.w121;
        s.w121 = s.w38 & ~s.w121;
        s.w121 = s.w96 ^ s.w121;
        s.w121 = s.w46 | s.w121;
        s.w121 = s.w117 ^ s.w121;
        s.w121 ^= s.w59;
        s.w118 |= s.w59;
        s.w118 = s.w75 ^ s.w118;
        // w52 changes here; with w28, w36, w44, w6 and w60 it drives the next large group of
        // words.
        s.w52 ^= s.w118;
        s.w118 = s.w28 | s.w52;
        s.w118 = s.w36 & ~s.w118;
        s.w118 = s.w52 ^ s.w118;
        // With the next line w117 becomes w52 & w28: w52=1, w28=1 gives w75=0 and w117=1; w28=0
        // gives w75=1 and w117=0.
        s.w75 = s.w52 & ~s.w28;
        s.w117 = s.w52 & ~s.w75;
        s.w96 = s.w44 | s.w117;
        s.w164 = s.w36 & s.w75;
        s.w164 = s.w75 ^ s.w164;
        s.w152 = s.w75 ^ s.w152;
        s.w152 &= ~s.w44;
        s.w152 = s.w123 ^ s.w152;
        s.w152 = s.w6 & s.w152;
        s.w159 = s.w36 & s.w75;
        s.w129 = s.w75 ^ s.w129;
        s.w152 = s.w129 ^ s.w152;
        s.w152 &= ~s.w60;
        s.w129 = s.w36 & ~s.w52;
        s.w102 = s.w52 ^ s.w102;
        s.w102 &= ~s.w44;
        s.w102 = s.w52 ^ s.w102;
        s.w102 = s.w6 & s.w102;
        s.w102 = s.w118 ^ s.w102;
        s.w102 = s.w60 | s.w102;
        s.w118 = s.w52 & ~s.w44;
        s.w118 = s.w164 ^ s.w118;
        s.w118 = s.w6 & s.w118;
        s.w118 = s.w112 ^ s.w118;
        s.w118 = s.w60 | s.w118;
        s.w112 = s.w28 & ~s.w52;
        s.w120 = s.w36 & ~s.w112;
        s.w120 = s.w52 ^ s.w120;
        s.w120 = s.w44 | s.w120;
        s.w120 = s.w159 ^ s.w120;
        s.w120 = s.w6 & s.w120;
        s.w159 = s.w36 & ~s.w112;
        s.w159 &= ~s.w44;
        s.w92 = s.w112 & ~s.w44;
        s.w112 = s.w36 & s.w112;
        s.w112 = s.w28 ^ s.w112;
        s.w112 &= s.w44;
        s.w112 = s.w6 & ~s.w112;
        s.w81 = s.w28 & s.w52;
        s.w135 = s.w36 & s.w81;
        s.w135 = s.w52 ^ s.w135;
        s.w135 &= ~s.w44;
        s.w135 = s.w164 ^ s.w135;
        s.w135 = s.w6 & ~s.w135;
        s.w81 ^= s.w36;
        s.w81 &= s.w44;
        s.w81 = s.w123 ^ s.w81;
        s.w81 = s.w6 & s.w81;
        s.w123 = s.w28 ^ s.w52;
        s.w164 = s.w36 & ~s.w123;
        s.w164 = s.w117 ^ s.w164;
        s.w96 = s.w164 ^ s.w96;
        s.w81 = s.w96 ^ s.w81;
        s.w96 = s.w123 ^ s.w36;
        s.w164 = s.w96 ^ s.w44;
        s.w112 = s.w164 ^ s.w112;
        s.w102 = s.w112 ^ s.w102;
        // w3 is updated here, and w106 is masked by its new value right away.
        s.w3 ^= s.w102;
        s.w106 &= ~s.w3;
        s.w102 = s.w3 & s.w33;
        s.w129 = s.w123 ^ s.w129;
        s.w159 = s.w129 ^ s.w159;
        s.w135 = s.w159 ^ s.w135;
        s.w118 = s.w135 ^ s.w118;
        // The new w5 is paired with w51: below, w159 and w129 both hold w5 & ~w51, and w164 holds
        // w51 & ~w5.
        s.w5 ^= s.w118;
        s.w118 = s.w5 ^ s.w51;
        s.w135 = s.w5 | s.w51;
        s.w159 = s.w135 & ~s.w51;
        s.w129 = s.w5 & ~s.w51;
        s.w112 = s.w51 & s.w5;
        s.w164 = s.w51 & ~s.w112;
        s.w117 = s.w36 & s.w123;
        s.w117 = s.w75 ^ s.w117;
        s.w92 = s.w117 ^ s.w92;
        s.w117 = s.w6 & s.w92;
        s.w117 = s.w92 ^ s.w117;
        s.w117 = s.w60 | s.w117;
        s.w117 = s.w81 ^ s.w117;
        s.w23 ^= s.w117;
        // Reads w23 after the XOR just above, so this mask uses the updated value.
        s.w79 &= ~s.w23;
        s.w117 = s.w36 & ~s.w123;
        s.w117 = s.w123 ^ s.w117;
        s.w117 = s.w44 | s.w117;
        s.w117 = s.w96 ^ s.w117;
        s.w120 = s.w117 ^ s.w120;
        s.w152 = s.w120 ^ s.w152;
        // Earlier reads of w17 in this call saw its old value; the new one is only seen by later
        // calls.
        s.w17 ^= s.w152;
        s.w127 = s.w37 & ~s.w127;
        s.w127 = s.w82 ^ s.w127;
        s.w125 = s.w127 ^ s.w125;
        // w4 changes here and, with w26, w42, w58 and w12, feeds many words below.
        s.w4 ^= s.w125;
        s.w149 = s.w4 | s.w149;
        s.w149 = s.w153 ^ s.w149;
        s.w149 = s.w12 & ~s.w149;
        // With the next line w125 becomes w4 & ~w26: w4=1, w26=1 gives w153=1 and w125=0.
        s.w153 = s.w26 & s.w4;
        s.w125 = s.w4 & ~s.w153;
        s.w127 = s.w42 | s.w125;
        s.w127 = s.w153 ^ s.w127;
        s.w82 = s.w58 | s.w127;
        s.w152 = s.w58 | s.w125;
        s.w73 ^= s.w125;
        s.w125 ^= s.w42;
        s.w120 = s.w42 | s.w153;
        s.w120 = s.w4 ^ s.w120;
        s.w99 = s.w153 ^ s.w99;
        s.w99 = s.w58 | s.w99;
        s.w99 = s.w120 ^ s.w99;
        s.w120 = s.w42 | s.w153;
        s.w120 = s.w153 ^ s.w120;
        s.w120 = s.w58 | s.w120;
        s.w117 = s.w42 | s.w153;
        s.w96 = s.w101 & s.w4;
        s.w96 = s.w158 ^ s.w96;
        s.w96 = s.w12 & ~s.w96;
        s.w123 = s.w4 & ~s.w42;
        s.w81 = s.w58 | s.w123;
        s.w81 = s.w125 ^ s.w81;
        // w101 was read into w96 above, so it can be masked in place here.
        s.w101 &= ~s.w4;
        s.w101 = s.w137 ^ s.w101;
        s.w149 = s.w101 ^ s.w149;
        s.w158 = s.w4 | s.w158;
        s.w158 = s.w116 ^ s.w158;
        s.w116 = s.w26 & ~s.w4;
        s.w103 = s.w4 | s.w103;
        s.w103 = s.w146 ^ s.w103;
        s.w96 = s.w103 ^ s.w96;
        s.w134 &= s.w4;
        s.w134 = s.w137 ^ s.w134;
        s.w137 = s.w26 ^ s.w4;
        s.w117 = s.w137 ^ s.w117;
        s.w117 &= ~s.w58;
        s.w103 = s.w137 & ~s.w42;
        s.w101 = s.w42 | s.w137;
        s.w101 = s.w116 ^ s.w101;
        s.w72 = s.w101 ^ s.w72;
        s.w101 = s.w137 & ~s.w42;
        s.w101 = s.w26 ^ s.w101;
        s.w98 = s.w98 & ~s.w4;
        s.w98 = s.w146 ^ s.w98;
        s.w98 = s.w12 & s.w98;
        s.w98 = s.w158 ^ s.w98;
        s.w158 = s.w58 & ~s.w98;
        s.w158 = s.w149 ^ s.w158;
        // w63 was read many times earlier with its old value; from here the new value is what
        // later reads see.
        s.w63 = s.w158 ^ s.w63;
        s.w98 &= ~s.w58;
        s.w98 = s.w149 ^ s.w98;
        s.w53 ^= s.w98;
        s.w98 = s.w53 | s.w29;
        s.w149 = s.w53 | s.w29;
        // w98, w149 and w158 all start as w53 | w29; the XOR on the next line turns w158 into w53
        // & ~w29.
        s.w158 = s.w53 | s.w29;
        s.w158 = s.w29 ^ s.w158;
        s.w146 = s.w29 ^ s.w53;
        s.w100 = s.w100 & ~s.w4;
        s.w100 = s.w162 ^ s.w100;
        s.w100 = s.w12 & s.w100;
        s.w100 = s.w134 ^ s.w100;
        s.w134 = s.w58 | s.w100;
        s.w134 = s.w96 ^ s.w134;
        s.w35 ^= s.w134;
        // With the next line w162 becomes w3 & w35, the same as w116 below: w3=1, w35=1 gives
        // w134=0 and w162=1.
        s.w134 = s.w3 & ~s.w35;
        s.w162 = s.w3 & ~s.w134;
        s.w116 = s.w35 & s.w3;
        s.w125 = s.w35 & ~s.w3;
        s.w92 = s.w3 | s.w125;
        s.w75 = s.w125 & s.w11;
        s.w108 = s.w125 & s.w11;
        s.w91 = s.w35 ^ s.w3;
        s.w163 = s.w35 | s.w3;
        s.w87 = s.w11 & ~s.w163;
        s.w126 = s.w11 & ~s.w163;
        s.w161 = s.w163 & s.w11;
        s.w100 &= s.w58;
        s.w100 = s.w96 ^ s.w100;
        // w49 is only XORed here and not read elsewhere in this method.
        s.w49 ^= s.w100;
        s.w100 = s.w4 & ~s.w42;
        s.w100 = s.w137 ^ s.w100;
        s.w120 = s.w100 ^ s.w120;
        s.w100 = s.w4 & ~s.w26;
        s.w96 = s.w100 & ~s.w42;
        s.w96 = s.w153 ^ s.w96;
        s.w155 = s.w100 & ~s.w42;
        s.w155 = s.w100 ^ s.w155;
        s.w117 = s.w155 ^ s.w117;
        s.w100 = s.w100 & ~s.w42;
        s.w100 = s.w137 ^ s.w100;
        s.w82 = s.w100 ^ s.w82;
        s.w100 = s.w4 & ~s.w42;
        s.w100 = s.w153 ^ s.w100;
        s.w100 = s.w100 & ~s.w58;
        // w153 is reused for w4 | w26 after its last read as w26 & w4 on the line above.
        s.w153 = s.w4 | s.w26;
        s.w100 = s.w153 ^ s.w100;
        s.w137 = s.w153 & ~s.w42;
        s.w137 = s.w153 ^ s.w137;
        s.w137 = s.w58 & s.w137;
        s.w137 = s.w123 ^ s.w137;
        s.w123 = s.w42 | s.w153;
        s.w123 = s.w153 ^ s.w123;
        s.w155 = s.w58 | s.w123;
        s.w155 = s.w127 ^ s.w155;
        s.w152 = s.w123 ^ s.w152;
        s.w127 = s.w123 & s.w58;
        // Gives w26 & ~w4, because w153 is now w4 | w26: w26=1, w4=0 yields 1; w4=1 yields 0.
        s.w132 = s.w153 & ~s.w4;
        s.w85 = s.w132 ^ s.w85;
        s.w127 = s.w132 ^ s.w127;
        s.w132 = s.w58 | s.w132;
        s.w132 = s.w123 ^ s.w132;
        s.w103 = s.w153 ^ s.w103;
        s.w103 = s.w58 | s.w103;
        s.w103 = s.w73 ^ s.w103;
        s.w93 = s.w37 & ~s.w93;
        s.w93 = s.w88 ^ s.w93;
        s.w74 = s.w93 ^ s.w74;
        // w2 changes here, and the block after it builds many words from w2, w40, w24, w32 and
        // w10.
        s.w2 ^= s.w74;
        s.w74 = s.w26 & ~s.w2;
        s.w74 = s.w2 ^ s.w74;
        s.w93 = s.w2 & ~s.w40;
        s.w88 = s.w2 ^ s.w40;
        s.w73 = s.w2 & ~s.w24;
        s.w153 = s.w73 & ~s.w40;
        s.w122 = s.w73 ^ s.w122;
        s.w122 = s.w32 & ~s.w122;
        s.w73 = s.w2 & ~s.w10;
        s.w123 = s.w40 | s.w2;
        s.w138 = s.w24 & s.w2;
        s.w89 = s.w138 & ~s.w40;
        s.w153 = s.w138 ^ s.w153;
        s.w153 = s.w32 | s.w153;
        s.w123 = s.w138 ^ s.w123;
        s.w123 ^= s.w32;
        // w138 is w24 & w2, so this leaves w2 & ~w24, the same as w73 above.
        s.w150 = s.w2 & ~s.w138;
        s.w111 = s.w40 | s.w150;
        // w110 must read w111 before the next line widens it with w32.
        s.w110 = s.w111 & ~s.w32;
        s.w111 = s.w111 | s.w32;
        s.w93 = s.w150 ^ s.w93;
        s.w107 = s.w138 & ~s.w32;
        s.w78 = s.w2 & ~s.w32;
        s.w114 = s.w24 & ~s.w2;
        s.w115 = s.w114 & ~s.w40;
        s.w131 = s.w114 & ~s.w40;
        s.w131 = s.w2 ^ s.w131;
        s.w131 = s.w32 & s.w131;
        s.w131 = s.w150 ^ s.w131;
        s.w95 = s.w114 ^ s.w95;
        s.w95 &= ~s.w32;
        s.w114 = s.w24 | s.w2;
        s.w115 = s.w114 ^ s.w115;
        s.w78 = s.w115 ^ s.w78;
        s.w115 = s.w40 | s.w114;
        s.w115 = s.w138 ^ s.w115;
        s.w115 |= s.w32;
        s.w115 = s.w114 ^ s.w115;
        s.w114 = s.w40 | s.w114;
        s.w122 = s.w114 ^ s.w122;
        s.w107 = s.w114 ^ s.w107;
        s.w114 |= s.w32;
        s.w138 = s.w2 & ~s.w40;
        s.w69 = s.w138 & ~s.w32;
        s.w69 = s.w88 ^ s.w69;
        s.w88 = s.w24 ^ s.w2;
        s.w70 = s.w40 | s.w88;
        s.w70 |= s.w32;
        s.w145 = s.w40 | s.w88;
        s.w145 = s.w2 ^ s.w145;
        s.w70 = s.w145 ^ s.w70;
        s.w13 = s.w88 ^ s.w13;
        s.w114 = s.w13 ^ s.w114;
        s.w13 = s.w88 & ~s.w40;
        s.w13 = s.w32 & s.w13;
        s.w13 = s.w138 ^ s.w13;
        s.w67 = s.w88 ^ s.w67;
        s.w95 = s.w67 ^ s.w95;
        s.w89 = s.w88 ^ s.w89;
        s.w153 = s.w89 ^ s.w153;
        s.w88 = s.w88 ^ s.w40;
        s.w110 = s.w88 ^ s.w110;
        // Unlike the pairs above, the mask here complements w37 rather than the other operand.
        s.w113 = s.w113 & ~s.w37;
        s.w113 = s.w133 ^ s.w113;
        s.w130 = s.w113 & ~s.w130;
        s.w130 = s.w140 ^ s.w130;
        s.w140 = s.w59 & s.w130;
        s.w140 = s.w18 ^ s.w140;
        // w34 changes here and is combined with w2, w26 and w10 below.
        s.w34 ^= s.w140;
        s.w103 = s.w34 | s.w103;
        s.w103 = s.w85 ^ s.w103;
        s.w132 = s.w132 & ~s.w34;
        s.w132 = s.w127 ^ s.w132;
        s.w132 = s.w50 & ~s.w132;
        s.w127 = s.w26 & s.w34;
        s.w85 = s.w127 & ~s.w10;
        s.w140 = s.w34 | s.w2;
        s.w113 = s.w140 | s.w10;
        s.w133 = s.w140 & ~s.w2;
        // w88, w89 and w133 each take w26 & ~w133 before w133 itself is rewritten, so all three
        // see w34 & ~w2 as the mask source.
        s.w88 = s.w26 & ~s.w133;
        s.w89 = s.w26 & ~s.w133;
        s.w133 = s.w26 & ~s.w133;
        s.w133 = s.w2 ^ s.w133;
        s.w133 &= ~s.w10;
        s.w67 = s.w26 & ~s.w140;
        s.w67 = s.w10 | s.w67;
        s.w138 = s.w2 & s.w34;
        s.w89 = s.w138 ^ s.w89;
        s.w145 = s.w89 & ~s.w10;
        s.w157 = s.w2 & ~s.w138;
        s.w71 = s.w26 & s.w138;
        s.w71 = s.w138 ^ s.w71;
        s.w113 = s.w71 ^ s.w113;
        s.w152 &= ~s.w34;
        s.w152 = s.w81 ^ s.w152;
        s.w152 = s.w50 & ~s.w152;
        s.w152 = s.w103 ^ s.w152;
        // The new w47 then takes part in the w39 block below.
        s.w47 ^= s.w152;
        s.w152 = s.w47 & s.w65;
        s.w101 &= ~s.w34;
        s.w101 = s.w137 ^ s.w101;
        s.w101 = s.w50 & ~s.w101;
        s.w137 = s.w34 & ~s.w2;
        s.w103 = s.w26 & s.w137;
        s.w103 = s.w138 ^ s.w103;
        s.w85 = s.w103 ^ s.w85;
        // w86 and w105 are never written in this method, so every read of them sees the incoming
        // values.
        s.w85 = s.w86 & s.w85;
        s.w85 = s.w113 ^ s.w85;
        s.w85 &= ~s.w105;
        s.w103 = s.w86 & s.w103;
        s.w113 = s.w26 & s.w137;
        s.w113 = s.w140 ^ s.w113;
        s.w113 = s.w113 | s.w10;
        s.w113 = s.w74 ^ s.w113;
        s.w113 = s.w86 & ~s.w113;
        s.w96 = s.w34 | s.w96;
        s.w96 = s.w120 ^ s.w96;
        s.w101 = s.w96 ^ s.w101;
        s.w21 ^= s.w101;
        s.w101 = s.w5 ^ s.w21;
        // w96 and w101 both take w29 & ~(w5 ^ w21) and are changed separately later.
        s.w96 = s.w29 & ~s.w101;
        s.w101 = s.w29 & ~s.w101;
        s.w120 = s.w21 & ~s.w5;
        s.w120 = s.w5 ^ s.w120;
        s.w74 = s.w26 & ~s.w34;
        s.w74 = s.w138 ^ s.w74;
        s.w145 = s.w74 ^ s.w145;
        s.w145 = s.w86 & ~s.w145;
        s.w74 = s.w26 & ~s.w34;
        s.w74 = s.w2 ^ s.w74;
        s.w74 &= ~s.w10;
        s.w74 = s.w89 ^ s.w74;
        s.w74 = s.w86 & s.w74;
        s.w89 = s.w2 & ~s.w34;
        s.w138 = s.w26 & s.w89;
        s.w138 = s.w34 ^ s.w138;
        s.w138 |= s.w10;
        s.w140 = s.w89 ^ s.w26;
        s.w81 = s.w10 & s.w140;
        s.w81 = s.w127 ^ s.w81;
        s.w81 = s.w86 & s.w81;
        s.w127 = s.w140 & ~s.w10;
        s.w73 = s.w140 ^ s.w73;
        s.w74 = s.w73 ^ s.w74;
        s.w74 &= ~s.w105;
        s.w89 = s.w26 & s.w89;
        s.w138 = s.w89 ^ s.w138;
        s.w138 = s.w86 & s.w138;
        s.w89 = s.w34 ^ s.w2;
        s.w73 = s.w26 & ~s.w89;
        s.w73 = s.w137 ^ s.w73;
        s.w73 = s.w10 & s.w73;
        s.w73 = s.w71 ^ s.w73;
        s.w73 = s.w86 & ~s.w73;
        s.w127 = s.w89 ^ s.w127;
        s.w81 = s.w127 ^ s.w81;
        s.w81 |= s.w105;
        s.w127 = s.w89 ^ s.w10;
        s.w145 = s.w127 ^ s.w145;
        s.w74 = s.w145 ^ s.w74;
        // Earlier reads of w39 in this call used its old value; from here reads see the new value.
        s.w39 ^= s.w74;
        s.w74 = s.w39 | s.w31;
        s.w74 &= ~s.w47;
        s.w145 = s.w31 & ~s.w39;
        s.w152 = s.w145 ^ s.w152;
        s.w152 = s.w63 & ~s.w152;
        s.w145 = s.w39 | s.w31;
        s.w145 = s.w65 ^ s.w145;
        s.w127 = s.w145 & s.w47;
        s.w145 &= s.w47;
        s.w71 = s.w39 | s.w31;
        s.w71 = s.w151 ^ s.w71;
        s.w137 = s.w47 & ~s.w71;
        s.w136 = s.w39 | s.w136;
        s.w136 = s.w31 ^ s.w136;
        // With the next line w128 becomes w61 & w39: w61=1, w39=1 gives 0 then 1 ^ 0 = 1.
        s.w128 = s.w61 & ~s.w39;
        s.w128 = s.w61 ^ s.w128;
        s.w160 = s.w128 & ~s.w31;
        s.w94 = s.w128 & ~s.w23;
        s.w68 = s.w65 & ~s.w39;
        s.w68 = s.w97 ^ s.w68;
        s.w145 = s.w68 ^ s.w145;
        s.w145 = s.w63 & ~s.w145;
        // With the next line w68 becomes w39 & ~w61: w39=1, w61=0 gives 1 then 0 ^ 1 = 1; w61=1
        // gives 1 ^ 1 = 0.
        s.w68 = s.w39 | s.w61;
        s.w68 = s.w61 ^ s.w68;
        s.w76 = s.w68 & s.w31;
        s.w68 &= s.w31;
        s.w64 = s.w39 | s.w141;
        s.w80 = s.w47 | s.w64;
        s.w80 = s.w71 ^ s.w80;
        s.w152 = s.w80 ^ s.w152;
        s.w127 = s.w64 ^ s.w127;
        s.w127 = s.w63 & ~s.w127;
        s.w141 = s.w39 | s.w141;
        s.w141 = s.w65 ^ s.w141;
        s.w137 = s.w141 ^ s.w137;
        s.w64 = s.w31 & ~s.w39;
        s.w64 = s.w142 ^ s.w64;
        s.w64 &= ~s.w47;
        s.w64 = s.w141 ^ s.w64;
        s.w64 = s.w63 & s.w64;
        s.w80 = s.w77 & ~s.w39;
        s.w80 = s.w55 ^ s.w80;
        s.w74 = s.w80 ^ s.w74;
        s.w145 = s.w74 ^ s.w145;
        s.w74 = s.w77 & ~s.w39;
        s.w71 = s.w39 | s.w61;
        s.w71 = s.w31 & ~s.w71;
        s.w71 = s.w23 | s.w71;
        s.w124 = s.w39 | s.w65;
        s.w56 = s.w39 | s.w97;
        s.w56 = s.w151 ^ s.w56;
        s.w56 = s.w47 & ~s.w56;
        s.w56 = s.w124 ^ s.w56;
        s.w64 = s.w56 ^ s.w64;
        // w65 still holds w31 | w55 from earlier and is only modified here, after its reads above.
        s.w65 ^= s.w39;
        s.w65 &= s.w47;
        s.w56 = s.w39 | s.w97;
        s.w56 = s.w97 ^ s.w56;
        s.w65 = s.w56 ^ s.w65;
        s.w65 = s.w63 & s.w65;
        s.w124 = s.w56 & ~s.w47;
        s.w124 = s.w141 ^ s.w124;
        s.w127 = s.w124 ^ s.w127;
        s.w77 &= ~s.w39;
        s.w77 = s.w151 ^ s.w77;
        s.w151 = s.w47 & ~s.w77;
        s.w151 = s.w136 ^ s.w151;
        s.w136 = s.w39 | s.w55;
        s.w136 = s.w47 & ~s.w136;
        s.w136 = s.w80 ^ s.w136;
        s.w65 = s.w136 ^ s.w65;
        s.w136 = s.w39 | s.w61;
        s.w80 = s.w47 & ~s.w39;
        s.w80 = s.w74 ^ s.w80;
        s.w80 = s.w63 & ~s.w80;
        s.w80 = s.w151 ^ s.w80;
        s.w151 = s.w61 ^ s.w39;
        s.w160 = s.w151 ^ s.w160;
        s.w160 = s.w23 | s.w160;
        s.w97 = s.w97 ^ s.w39;
        s.w97 &= s.w47;
        s.w97 = s.w56 ^ s.w97;
        s.w97 = s.w63 & ~s.w97;
        s.w97 = s.w137 ^ s.w97;
        s.w137 = s.w142 ^ s.w39;
        s.w137 = s.w47 & ~s.w137;
        s.w137 = s.w77 ^ s.w137;
        s.w137 = s.w63 & s.w137;
        s.w142 &= ~s.w39;
        s.w142 = s.w31 ^ s.w142;
        s.w142 = s.w47 & ~s.w142;
        s.w137 = s.w142 ^ s.w137;
        s.w142 = s.w61 & ~s.w39;
        s.w142 = s.w31 | s.w142;
        s.w142 = s.w151 ^ s.w142;
        s.w142 = s.w23 | s.w142;
        s.w88 = s.w89 ^ s.w88;
        s.w67 = s.w88 ^ s.w67;
        s.w113 = s.w67 ^ s.w113;
        s.w67 = s.w10 & s.w89;
        s.w67 = s.w140 ^ s.w67;
        s.w138 = s.w67 ^ s.w138;
        s.w81 = s.w138 ^ s.w81;
        // w43 changes here and is combined with w5, w51, w121, w35 and w27 below.
        s.w43 ^= s.w81;
        s.w81 = s.w135 & ~s.w43;
        s.w138 = s.w135 & ~s.w43;
        s.w138 = s.w159 ^ s.w138;
        s.w67 = s.w121 & s.w138;
        s.w140 = s.w112 & ~s.w43;
        s.w140 = s.w121 & s.w140;
        s.w88 = s.w129 & ~s.w43;
        s.w88 = s.w164 ^ s.w88;
        s.w88 = s.w35 & ~s.w88;
        s.w77 = s.w43 | s.w5;
        s.w77 = s.w51 ^ s.w77;
        s.w77 = s.w121 & s.w77;
        s.w56 = s.w5 & ~s.w43;
        s.w56 = s.w51 ^ s.w56;
        s.w74 = s.w5 & ~s.w43;
        s.w74 = s.w135 ^ s.w74;
        s.w74 = s.w121 & s.w74;
        s.w124 = s.w5 & ~s.w43;
        s.w124 = s.w159 ^ s.w124;
        s.w74 = s.w124 ^ s.w74;
        s.w74 = s.w35 & ~s.w74;
        s.w124 = s.w43 | s.w112;
        s.w141 = s.w121 & ~s.w124;
        s.w104 = s.w129 ^ s.w43;
        s.w140 = s.w104 ^ s.w140;
        s.w104 = s.w135 & ~s.w43;
        s.w104 = s.w5 ^ s.w104;
        s.w104 |= s.w121;
        s.w104 = s.w56 ^ s.w104;
        s.w139 = s.w118 ^ s.w43;
        s.w139 = s.w121 & s.w139;
        s.w139 = s.w81 ^ s.w139;
        s.w139 = s.w35 & ~s.w139;
        s.w139 = s.w104 ^ s.w139;
        s.w104 = s.w43 | s.w118;
        s.w104 = s.w121 & s.w104;
        s.w104 = s.w138 ^ s.w104;
        s.w88 = s.w104 ^ s.w88;
        s.w104 = s.w5 & ~s.w43;
        s.w104 = s.w118 ^ s.w104;
        s.w104 = s.w121 & ~s.w104;
        s.w129 &= ~s.w43;
        s.w129 = s.w135 ^ s.w129;
        s.w135 = s.w43 | s.w5;
        s.w135 = s.w112 ^ s.w135;
        s.w135 |= s.w121;
        s.w135 = s.w124 ^ s.w135;
        s.w135 = s.w35 & s.w135;
        s.w135 = s.w140 ^ s.w135;
        // w27 masks several results below, always after the w43 block has built them.
        s.w135 = s.w27 & ~s.w135;
        s.w159 = s.w43 | s.w159;
        s.w159 = s.w112 ^ s.w159;
        s.w67 = s.w159 ^ s.w67;
        s.w159 = s.w164 ^ s.w43;
        s.w140 = s.w121 & s.w159;
        s.w140 = s.w56 ^ s.w140;
        s.w56 = s.w159 ^ s.w121;
        s.w74 = s.w56 ^ s.w74;
        s.w135 = s.w74 ^ s.w135;
        s.w135 ^= s.w86;
        s.w159 = s.w121 & ~s.w159;
        s.w159 = s.w129 ^ s.w159;
        s.w159 = s.w35 & s.w159;
        s.w159 = s.w164 ^ s.w159;
        s.w159 = s.w27 & ~s.w159;
        s.w164 = s.w5 & ~s.w43;
        s.w164 = s.w5 ^ s.w164;
        s.w104 = s.w164 ^ s.w104;
        s.w104 = s.w35 & ~s.w104;
        s.w104 = s.w67 ^ s.w104;
        s.w159 = s.w104 ^ s.w159;
        // w46 was read earlier in this call with its old value; the XOR affects only later calls.
        s.w46 ^= s.w159;
        s.w159 = s.w43 | s.w51;
        s.w159 = s.w112 ^ s.w159;
        s.w77 = s.w159 ^ s.w77;
        s.w77 = s.w35 & ~s.w77;
        s.w77 = s.w140 ^ s.w77;
        s.w77 &= s.w27;
        s.w77 = s.w139 ^ s.w77;
        // No later line in this method reads w6, so the new value is only seen by the next call.
        s.w6 ^= s.w77;
        s.w77 = s.w43 | s.w5;
        s.w141 = s.w77 ^ s.w141;
        s.w118 &= ~s.w43;
        s.w118 = s.w35 & s.w118;
        s.w118 = s.w141 ^ s.w118;
        s.w118 = s.w27 & s.w118;
        s.w118 = s.w88 ^ s.w118;
        // w20 is only XORed here and not read elsewhere in this method.
        s.w20 ^= s.w118;
        s.w89 = s.w26 & s.w89;
        s.w89 = s.w157 ^ s.w89;
        s.w103 = s.w89 ^ s.w103;
        s.w103 = s.w105 | s.w103;
        s.w103 = s.w113 ^ s.w103;
        // w45 changes here and feeds the last few assignments of the call.
        s.w45 ^= s.w103;
        s.w103 = s.w45 | s.w29;
        s.w113 = s.w53 | s.w103;
        s.w113 = s.w29 ^ s.w113;
        // With the next line w89 becomes w53 & ~w45: w53=1, w45=0 gives 1 then 0 ^ 1 = 1; w45=1
        // gives 1 ^ 1 = 0.
        s.w89 = s.w53 | s.w45;
        s.w89 = s.w45 ^ s.w89;
        // This is the last write of the call; the values left in these scratch slots stay in the
        // shared state for the next call.
        s.w157 = s.w45 & ~s.w53;
    }
}
