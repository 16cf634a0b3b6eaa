/*
 * Holds lookup tables: int arrays of attribute ids, plus plain int fields that each give the
 * position of one id inside one particular array. A caller pairs an array with an index field of
 * the same prefix. For example, viewAttrs with viewAttrsIndex30 reaches viewAttrs[30], which is
 * 2130968665. The index fields for all arrays are declared interleaved rather than grouped, so a
 * field's place in the listing says nothing about its array. All state here is static and is set
 * once, in textual order, when the class initializes; no field's initializer reads another field.
 * Every named index lies inside its array's bounds, though some array positions have no field.
 */
package app.resources;

/**
 * Arrays of styled attribute ids, each followed by the positions of single
 * attributes within that array.
 */
public final class ResourceIds {

    /**
     * The prefix picks the array and the value is the position in it. Each field's value matches
     * the number at the end of its name. Here 30 addresses the thirty-first entry of viewAttrs,
     * counting from 0. The same number under another prefix addresses an unrelated entry in a
     * different array.
     */
    public static int viewAttrsIndex30 = 30;
    public static int viewAttrsIndex101 = 101;
    /**
     * Positions in paddedViewAttrs do not line up with viewAttrs, because that array holds extra
     * ids near its start. The id 2130968664 sits at viewAttrs[29] but at paddedViewAttrs[25]. An
     * index taken from one prefix therefore gives a different id when applied to another array,
     * with no error raised.
     */
    public static int paddedViewAttrsIndex48 = 48;
    public static int paddedViewAttrsIndex100 = 100;
    /**
     * viewVariantAttrs matches viewAttrs entry for entry through position 33 and then drifts,
     * because it omits 2130968821 and several later ids. At position 60 it holds 2130969127, while
     * viewAttrs[60] holds 2130969120.
     */
    public static int viewVariantAttrsIndex60 = 60;
    /**
     * extendedViewAttrs has 16843189 and 16843190 inserted at positions 13 and 14. After that
     * point its entries sit two slots later than in viewAttrs. Position 27 here holds 16843770,
     * which is viewAttrs[25].
     */
    public static int extendedViewAttrsIndex27 = 27;
    /**
     * Traced through layoutParamAttrs, position 43 holds 2130969142. The same id is at
     * viewAttrs[86], so the two arrays need their own index fields for it.
     */
    public static int layoutParamAttrsIndex43 = 43;
    public static int transformAttrsIndex5 = 5;
    public static int viewAttrsIndex31 = 31;
    public static int viewAttrsIndex102 = 102;
    public static int paddedViewAttrsIndex49 = 49;
    public static int paddedViewAttrsIndex101 = 101;
    public static int viewVariantAttrsIndex64 = 64;
    public static int extendedViewAttrsIndex28 = 28;
    public static int layoutParamAttrsIndex44 = 44;
    public static int transformAttrsIndex6 = 6;
    public static int viewAttrsIndex32 = 32;
    public static int viewAttrsIndex104 = 104;
    public static int paddedViewAttrsIndex50 = 50;
    public static int paddedViewAttrsIndex102 = 102;
    public static int viewVariantAttrsIndex65 = 65;
    public static int layoutParamAttrsIndex45 = 45;
    public static int transformAttrsIndex7 = 7;
    public static int viewAttrsIndex33 = 33;
    public static int viewAttrsIndex105 = 105;
    public static int paddedViewAttrsIndex51 = 51;
    public static int paddedViewAttrsIndex103 = 103;
    public static int viewVariantAttrsIndex66 = 66;
    /**
     * Has no initializer, so Java's default of 0 applies. It names the first entry of customAttrs,
     * 2130968640, just as an explicit 0 would.
     */
    public static int customAttrsIndex0;
    public static int layoutParamAttrsIndex46 = 46;
    public static int transformAttrsIndex8 = 8;
    public static int viewAttrsIndex35 = 35;
    public static int viewAttrsIndex106 = 106;
    public static int paddedViewAttrsIndex52 = 52;
    public static int paddedViewAttrsIndex104 = 104;
    public static int viewVariantAttrsIndex67 = 67;
    /**
     * customAttrs has exactly eleven entries, and customAttrsIndex0 through customAttrsIndex10
     * name every one of them. Any id added to that array gets no field unless one is declared
     * alongside these.
     */
    public static int customAttrsIndex1 = 1;
    public static int layoutParamAttrsIndex47 = 47;
    public static int transformAttrsIndex9 = 9;
    public static int viewAttrsIndex54 = 54;
    public static int viewAttrsIndex107 = 107;
    public static int paddedViewAttrsIndex53 = 53;
    public static int paddedViewAttrsIndex105 = 105;
    public static int viewVariantAttrsIndex68 = 68;
    public static int customAttrsIndex2 = 2;
    public static int layoutParamAttrsIndex48 = 48;
    public static int transformAttrsIndex10 = 10;
    public static int viewAttrsIndex55 = 55;
    public static int viewAttrsIndex108 = 108;
    public static int paddedViewAttrsIndex54 = 54;
    public static int paddedViewAttrsIndex106 = 106;
    public static int viewVariantAttrsIndex69 = 69;
    public static int customAttrsIndex3 = 3;
    public static int layoutParamAttrsIndex49 = 49;
    public static int transformAttrsIndex11 = 11;
    public static int viewAttrsIndex56 = 56;
    public static int viewAttrsIndex109 = 109;
    public static int paddedViewAttrsIndex55 = 55;
    public static int paddedViewAttrsIndex107 = 107;
    public static int viewVariantAttrsIndex70 = 70;
    public static int customAttrsIndex4 = 4;
    public static int layoutParamAttrsIndex50 = 50;
    public static int viewAttrsIndex57 = 57;
    public static int viewAttrsIndex111 = 111;
    public static int paddedViewAttrsIndex56 = 56;
    public static int paddedViewAttrsIndex108 = 108;
    public static int viewVariantAttrsIndex71 = 71;
    public static int customAttrsIndex5 = 5;
    public static int layoutParamAttrsIndex51 = 51;
    /**
     * Has no initializer and so defaults to 0, the first entry of linkedAttrs. That entry,
     * 2130968822, is also the second entry of idAttrs, so the same id is reachable through
     * linkedAttrsIndex0 or idAttrsIndex1 with their own arrays.
     */
    public static int linkedAttrsIndex0;
    public static int viewAttrsIndex58 = 58;
    public static int viewAttrsIndex112 = 112;
    public static int paddedViewAttrsIndex57 = 57;
    public static int paddedViewAttrsIndex109 = 109;
    public static int viewVariantAttrsIndex72 = 72;
    public static int customAttrsIndex6 = 6;
    public static int layoutParamAttrsIndex52 = 52;
    /**
     * linkedAttrs has five entries, and linkedAttrsIndex0 through linkedAttrsIndex4 cover all of
     * them in order.
     */
    public static int linkedAttrsIndex1 = 1;
    public static int viewAttrsIndex59 = 59;
    public static int viewAttrsIndex113 = 113;
    public static int paddedViewAttrsIndex58 = 58;
    public static int paddedViewAttrsIndex110 = 110;
    public static int viewVariantAttrsIndex73 = 73;
    public static int customAttrsIndex7 = 7;
    public static int layoutParamAttrsIndex53 = 53;
    public static int linkedAttrsIndex2 = 2;
    public static int viewAttrsIndex60 = 60;
    public static int viewAttrsIndex114 = 114;
    public static int paddedViewAttrsIndex59 = 59;
    public static int paddedViewAttrsIndex111 = 111;
    public static int viewVariantAttrsIndex74 = 74;
    public static int customAttrsIndex8 = 8;
    public static int layoutParamAttrsIndex54 = 54;
    public static int linkedAttrsIndex3 = 3;
    public static int viewAttrsIndex61 = 61;
    public static int viewAttrsIndex116 = 116;
    public static int paddedViewAttrsIndex60 = 60;
    public static int paddedViewAttrsIndex112 = 112;
    public static int viewVariantAttrsIndex75 = 75;
    public static int customAttrsIndex9 = 9;
    public static int layoutParamAttrsIndex55 = 55;
    public static int linkedAttrsIndex4 = 4;
    public static int viewAttrsIndex62 = 62;
    public static int viewAttrsIndex117 = 117;
    public static int paddedViewAttrsIndex61 = 61;
    public static int paddedViewAttrsIndex113 = 113;
    public static int viewVariantAttrsIndex76 = 76;
    public static int customAttrsIndex10 = 10;
    public static int layoutParamAttrsIndex56 = 56;
    public static int viewAttrsIndex63 = 63;
    public static int viewAttrsIndex118 = 118;
    public static int paddedViewAttrsIndex62 = 62;
    public static int paddedViewAttrsIndex114 = 114;
    public static int viewVariantAttrsIndex77 = 77;
    public static int layoutParamAttrsIndex60 = 60;
    public static int viewAttrsIndex64 = 64;
    public static int viewAttrsIndex119 = 119;
    public static int paddedViewAttrsIndex63 = 63;
    public static int viewVariantAttrsIndex78 = 78;
    /**
     * Defaults to 0 for lack of an initializer. It addresses 16842948, the id that also opens
     * viewAttrs, paddedViewAttrs, viewVariantAttrs and extendedViewAttrs.
     */
    public static int layoutParamAttrsIndex0;
    public static int layoutParamAttrsIndex61 = 61;
    public static int viewAttrsIndex65 = 65;
    public static int viewAttrsIndex120 = 120;
    public static int paddedViewAttrsIndex64 = 64;
    /**
     * Defaults to 0 and names 16842948, the first entry of viewVariantAttrs. The runs of variant
     * indices named below skip positions 9 to 12 and 27 and others, so no field here refers to
     * those slots.
     */
    public static int viewVariantAttrsIndex0;
    public static int viewVariantAttrsIndex79 = 79;
    public static int layoutParamAttrsIndex1 = 1;
    public static int layoutParamAttrsIndex62 = 62;
    public static int viewAttrsIndex66 = 66;
    public static int viewAttrsIndex121 = 121;
    public static int paddedViewAttrsIndex65 = 65;
    public static int viewVariantAttrsIndex1 = 1;
    public static int viewVariantAttrsIndex80 = 80;
    public static int layoutParamAttrsIndex2 = 2;
    public static int layoutParamAttrsIndex64 = 64;
    public static int viewAttrsIndex67 = 67;
    public static int viewAttrsIndex122 = 122;
    public static int paddedViewAttrsIndex66 = 66;
    public static int viewVariantAttrsIndex2 = 2;
    public static int viewVariantAttrsIndex81 = 81;
    public static int layoutParamAttrsIndex3 = 3;
    public static int layoutParamAttrsIndex65 = 65;
    public static int viewAttrsIndex68 = 68;
    public static int viewAttrsIndex123 = 123;
    public static int paddedViewAttrsIndex67 = 67;
    public static int viewVariantAttrsIndex3 = 3;
    public static int viewVariantAttrsIndex82 = 82;
    public static int layoutParamAttrsIndex4 = 4;
    public static int layoutParamAttrsIndex66 = 66;
    public static int viewAttrsIndex69 = 69;
    public static int paddedViewAttrsIndex68 = 68;
    public static int viewVariantAttrsIndex4 = 4;
    public static int viewVariantAttrsIndex83 = 83;
    public static int layoutParamAttrsIndex5 = 5;
    public static int layoutParamAttrsIndex67 = 67;
    public static int viewAttrsIndex70 = 70;
    /**
     * Defaults to 0, naming 16842948 at the head of paddedViewAttrs. Positions 1 to 5 of that
     * array hold 16842965 through 16842969, ids that viewAttrs does not contain. This is why
     * 16842972 is at position 6 here but at position 2 in viewAttrs.
     */
    public static int paddedViewAttrsIndex0;
    public static int paddedViewAttrsIndex69 = 69;
    public static int viewVariantAttrsIndex5 = 5;
    public static int viewVariantAttrsIndex85 = 85;
    public static int layoutParamAttrsIndex6 = 6;
    public static int layoutParamAttrsIndex68 = 68;
    public static int viewAttrsIndex71 = 71;
    public static int paddedViewAttrsIndex1 = 1;
    public static int paddedViewAttrsIndex70 = 70;
    public static int viewVariantAttrsIndex6 = 6;
    public static int viewVariantAttrsIndex87 = 87;
    public static int layoutParamAttrsIndex7 = 7;
    public static int layoutParamAttrsIndex69 = 69;
    public static int viewAttrsIndex72 = 72;
    public static int paddedViewAttrsIndex2 = 2;
    public static int paddedViewAttrsIndex71 = 71;
    public static int viewVariantAttrsIndex7 = 7;
    public static int viewVariantAttrsIndex88 = 88;
    public static int layoutParamAttrsIndex8 = 8;
    public static int layoutParamAttrsIndex71 = 71;
    public static int viewAttrsIndex73 = 73;
    public static int paddedViewAttrsIndex3 = 3;
    public static int paddedViewAttrsIndex72 = 72;
    public static int viewVariantAttrsIndex8 = 8;
    public static int viewVariantAttrsIndex89 = 89;
    public static int layoutParamAttrsIndex9 = 9;
    public static int viewAttrsIndex74 = 74;
    public static int paddedViewAttrsIndex4 = 4;
    public static int paddedViewAttrsIndex73 = 73;
    public static int viewVariantAttrsIndex13 = 13;
    public static int viewVariantAttrsIndex90 = 90;
    public static int layoutParamAttrsIndex10 = 10;
    /**
     * Defaults to 0 and names 2130968631. Every one of the ten viewExtraAttrs positions has a
     * field, from viewExtraAttrsIndex0 up to viewExtraAttrsIndex9.
     */
    public static int viewExtraAttrsIndex0;
    public static int viewAttrsIndex75 = 75;
    public static int paddedViewAttrsIndex5 = 5;
    public static int paddedViewAttrsIndex74 = 74;
    public static int viewVariantAttrsIndex14 = 14;
    public static int viewVariantAttrsIndex91 = 91;
    public static int layoutParamAttrsIndex11 = 11;
    public static int viewExtraAttrsIndex1 = 1;
    /**
     * Defaults to 0, so it names 16842948, the first and smallest entry of viewAttrs.
     */
    public static int viewAttrsIndex0;
    public static int viewAttrsIndex76 = 76;
    public static int paddedViewAttrsIndex6 = 6;
    public static int paddedViewAttrsIndex75 = 75;
    public static int viewVariantAttrsIndex15 = 15;
    public static int viewVariantAttrsIndex92 = 92;
    public static int layoutParamAttrsIndex12 = 12;
    public static int viewExtraAttrsIndex2 = 2;
    public static int viewAttrsIndex1 = 1;
    public static int viewAttrsIndex77 = 77;
    /**
     * The paddedViewAttrs fields jump from 6 to 14, so positions 7 to 13 of that array (16842996
     * through 16843002) have no named index here.
     */
    public static int paddedViewAttrsIndex14 = 14;
    public static int paddedViewAttrsIndex76 = 76;
    public static int viewVariantAttrsIndex16 = 16;
    public static int viewVariantAttrsIndex94 = 94;
    public static int layoutParamAttrsIndex13 = 13;
    public static int viewExtraAttrsIndex3 = 3;
    public static int viewAttrsIndex2 = 2;
    public static int viewAttrsIndex78 = 78;
    public static int paddedViewAttrsIndex15 = 15;
    public static int paddedViewAttrsIndex77 = 77;
    public static int viewVariantAttrsIndex17 = 17;
    public static int viewVariantAttrsIndex95 = 95;
    public static int layoutParamAttrsIndex15 = 15;
    public static int viewExtraAttrsIndex4 = 4;
    public static int viewAttrsIndex3 = 3;
    public static int viewAttrsIndex79 = 79;
    public static int paddedViewAttrsIndex16 = 16;
    public static int paddedViewAttrsIndex78 = 78;
    public static int viewVariantAttrsIndex18 = 18;
    public static int viewVariantAttrsIndex96 = 96;
    public static int layoutParamAttrsIndex16 = 16;
    public static int viewExtraAttrsIndex5 = 5;
    public static int viewAttrsIndex4 = 4;
    public static int viewAttrsIndex80 = 80;
    public static int paddedViewAttrsIndex17 = 17;
    public static int paddedViewAttrsIndex79 = 79;
    public static int viewVariantAttrsIndex19 = 19;
    public static int viewVariantAttrsIndex97 = 97;
    public static int layoutParamAttrsIndex17 = 17;
    public static int viewExtraAttrsIndex6 = 6;
    public static int viewAttrsIndex5 = 5;
    public static int viewAttrsIndex81 = 81;
    public static int paddedViewAttrsIndex18 = 18;
    public static int paddedViewAttrsIndex80 = 80;
    public static int viewVariantAttrsIndex20 = 20;
    public static int viewVariantAttrsIndex98 = 98;
    public static int layoutParamAttrsIndex18 = 18;
    public static int viewExtraAttrsIndex7 = 7;
    public static int viewAttrsIndex6 = 6;
    public static int viewAttrsIndex82 = 82;
    public static int paddedViewAttrsIndex19 = 19;
    public static int paddedViewAttrsIndex81 = 81;
    public static int viewVariantAttrsIndex21 = 21;
    public static int viewVariantAttrsIndex100 = 100;
    public static int layoutParamAttrsIndex19 = 19;
    public static int viewExtraAttrsIndex8 = 8;
    public static int viewAttrsIndex7 = 7;
    public static int viewAttrsIndex83 = 83;
    public static int paddedViewAttrsIndex22 = 22;
    public static int paddedViewAttrsIndex82 = 82;
    public static int viewVariantAttrsIndex22 = 22;
    public static int viewVariantAttrsIndex101 = 101;
    public static int layoutParamAttrsIndex22 = 22;
    public static int viewExtraAttrsIndex9 = 9;
    public static int viewAttrsIndex8 = 8;
    public static int viewAttrsIndex84 = 84;
    public static int paddedViewAttrsIndex25 = 25;
    public static int paddedViewAttrsIndex83 = 83;
    public static int viewVariantAttrsIndex23 = 23;
    public static int viewVariantAttrsIndex102 = 102;
    public static int layoutParamAttrsIndex23 = 23;
    public static int viewAttrsIndex13 = 13;
    public static int viewAttrsIndex85 = 85;
    public static int paddedViewAttrsIndex26 = 26;
    public static int paddedViewAttrsIndex84 = 84;
    public static int viewVariantAttrsIndex24 = 24;
    public static int viewVariantAttrsIndex103 = 103;
    public static int layoutParamAttrsIndex24 = 24;
    /**
     * Defaults to 0. attrPair holds exactly two ids, so attrPairIndex0 and attrPairIndex1 reach
     * 2130969300 and 2130969303 and no other position is valid.
     */
    public static int attrPairIndex0;
    public static int viewAttrsIndex14 = 14;
    public static int viewAttrsIndex86 = 86;
    public static int paddedViewAttrsIndex27 = 27;
    public static int paddedViewAttrsIndex85 = 85;
    public static int viewVariantAttrsIndex25 = 25;
    public static int viewVariantAttrsIndex104 = 104;
    public static int layoutParamAttrsIndex25 = 25;
    public static int attrPairIndex1 = 1;
    public static int viewAttrsIndex15 = 15;
    public static int viewAttrsIndex87 = 87;
    public static int paddedViewAttrsIndex34 = 34;
    public static int paddedViewAttrsIndex86 = 86;
    public static int viewVariantAttrsIndex26 = 26;
    public static int viewVariantAttrsIndex105 = 105;
    public static int layoutParamAttrsIndex26 = 26;
    public static int viewAttrsIndex16 = 16;
    public static int viewAttrsIndex88 = 88;
    public static int paddedViewAttrsIndex35 = 35;
    public static int paddedViewAttrsIndex87 = 87;
    public static int viewVariantAttrsIndex28 = 28;
    public static int viewVariantAttrsIndex106 = 106;
    public static int layoutParamAttrsIndex27 = 27;
    /**
     * Defaults to 0 and names 16842972 in visibilityAttrs. The same id is viewAttrs[2], where
     * viewAttrsIndex2 is the matching field.
     */
    public static int visibilityAttrsIndex0;
    public static int viewAttrsIndex17 = 17;
    public static int viewAttrsIndex89 = 89;
    public static int paddedViewAttrsIndex36 = 36;
    public static int paddedViewAttrsIndex88 = 88;
    public static int viewVariantAttrsIndex29 = 29;
    public static int viewVariantAttrsIndex107 = 107;
    public static int layoutParamAttrsIndex28 = 28;
    public static int visibilityAttrsIndex1 = 1;
    public static int viewAttrsIndex18 = 18;
    public static int viewAttrsIndex90 = 90;
    public static int paddedViewAttrsIndex37 = 37;
    public static int paddedViewAttrsIndex89 = 89;
    public static int viewVariantAttrsIndex30 = 30;
    public static int layoutParamAttrsIndex29 = 29;
    /**
     * visibilityAttrs has five entries, but only positions 0, 1, 3 and 4 have fields. Position 2,
     * holding 2130969149, is left without a name.
     */
    public static int visibilityAttrsIndex3 = 3;
    public static int viewAttrsIndex19 = 19;
    public static int viewAttrsIndex91 = 91;
    public static int paddedViewAttrsIndex38 = 38;
    public static int paddedViewAttrsIndex90 = 90;
    public static int viewVariantAttrsIndex31 = 31;
    public static int extendedViewAttrsIndex15 = 15;
    public static int layoutParamAttrsIndex30 = 30;
    public static int visibilityAttrsIndex4 = 4;
    public static int viewAttrsIndex20 = 20;
    public static int viewAttrsIndex92 = 92;
    public static int paddedViewAttrsIndex39 = 39;
    public static int paddedViewAttrsIndex91 = 91;
    public static int viewVariantAttrsIndex32 = 32;
    public static int extendedViewAttrsIndex16 = 16;
    public static int layoutParamAttrsIndex31 = 31;
    public static int viewAttrsIndex21 = 21;
    public static int viewAttrsIndex93 = 93;
    public static int paddedViewAttrsIndex40 = 40;
    public static int paddedViewAttrsIndex92 = 92;
    public static int viewVariantAttrsIndex33 = 33;
    public static int extendedViewAttrsIndex17 = 17;
    public static int layoutParamAttrsIndex32 = 32;
    /**
     * Defaults to 0, naming 16842960, which is also viewAttrs[1]. idAttrs has two entries, and
     * both are named.
     */
    public static int idAttrsIndex0;
    public static int viewAttrsIndex22 = 22;
    public static int viewAttrsIndex94 = 94;
    public static int paddedViewAttrsIndex41 = 41;
    public static int paddedViewAttrsIndex93 = 93;
    public static int viewVariantAttrsIndex34 = 34;
    public static int extendedViewAttrsIndex18 = 18;
    public static int layoutParamAttrsIndex33 = 33;
    public static int idAttrsIndex1 = 1;
    public static int viewAttrsIndex23 = 23;
    public static int viewAttrsIndex95 = 95;
    public static int paddedViewAttrsIndex42 = 42;
    public static int paddedViewAttrsIndex94 = 94;
    public static int viewVariantAttrsIndex54 = 54;
    public static int extendedViewAttrsIndex19 = 19;
    public static int layoutParamAttrsIndex34 = 34;
    public static int viewAttrsIndex24 = 24;
    public static int viewAttrsIndex96 = 96;
    public static int paddedViewAttrsIndex43 = 43;
    public static int paddedViewAttrsIndex95 = 95;
    public static int viewVariantAttrsIndex55 = 55;
    public static int extendedViewAttrsIndex20 = 20;
    public static int layoutParamAttrsIndex38 = 38;
    /**
     * Defaults to 0. It addresses 16843552, which begins a run of nine consecutive ids also found
     * at viewAttrs[14] through viewAttrs[22]. For N from 0 to 8, transformAttrsIndexN and
     * viewAttrsIndex(N+14) reach the same id in their own arrays.
     */
    public static int transformAttrsIndex0;
    public static int viewAttrsIndex25 = 25;
    public static int viewAttrsIndex97 = 97;
    public static int paddedViewAttrsIndex44 = 44;
    public static int paddedViewAttrsIndex96 = 96;
    public static int viewVariantAttrsIndex56 = 56;
    public static int extendedViewAttrsIndex21 = 21;
    public static int layoutParamAttrsIndex39 = 39;
    public static int transformAttrsIndex1 = 1;
    public static int viewAttrsIndex26 = 26;
    public static int viewAttrsIndex98 = 98;
    public static int paddedViewAttrsIndex45 = 45;
    public static int paddedViewAttrsIndex97 = 97;
    public static int viewVariantAttrsIndex57 = 57;
    public static int extendedViewAttrsIndex22 = 22;
    public static int layoutParamAttrsIndex40 = 40;
    public static int transformAttrsIndex2 = 2;
    public static int viewAttrsIndex28 = 28;
    public static int viewAttrsIndex99 = 99;
    public static int paddedViewAttrsIndex46 = 46;
    public static int paddedViewAttrsIndex98 = 98;
    public static int viewVariantAttrsIndex58 = 58;
    public static int extendedViewAttrsIndex23 = 23;
    public static int layoutParamAttrsIndex41 = 41;
    public static int transformAttrsIndex3 = 3;
    public static int viewAttrsIndex29 = 29;
    public static int viewAttrsIndex100 = 100;
    public static int paddedViewAttrsIndex47 = 47;
    public static int paddedViewAttrsIndex99 = 99;
    public static int viewVariantAttrsIndex59 = 59;
    public static int extendedViewAttrsIndex24 = 24;
    public static int layoutParamAttrsIndex42 = 42;
    public static int transformAttrsIndex4 = 4;


    /**
     * Holds 124 entries in ascending order, at positions 0 to 123. viewAttrsIndex123 names the
     * last one, 2130969655. The index fields are literal numbers, not lookups. Inserting or
     * removing an entry shifts every later position, and each viewAttrs index past that point
     * would then name a different id until it is renumbered by hand.
     */
    public static int[] viewAttrs = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968632,
            2130968664, 2130968665, 2130968666, 2130968730, 2130968820, 2130968821, 2130968906, 2130968982, 2130968983,
            2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992,
            2130968993, 2130968994, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969020, 2130969115,
            2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124,
            2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133,
            2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
            2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
            2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
            2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
            2130969173, 2130969177, 2130969278, 2130969279, 2130969327, 2130969335, 2130969341, 2130969370, 2130969371,
            2130969372, 2130969632, 2130969634, 2130969636, 2130969655};

    /**
     * Holds 115 entries in ascending order. paddedViewAttrsIndex114 names the last one,
     * 2130969177. It shares much of viewAttrs but adds ids such as 16843699, 16843700, 16844091,
     * 16844092 and 2130968767 through 2130968771. It lacks the block of 16843551 to 16843560, so
     * most shared ids sit at different positions than in viewAttrs.
     */
    public static int[] paddedViewAttrs = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968664, 2130968665, 2130968666, 2130968730,
            2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968817, 2130968820, 2130968821, 2130968982,
            2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991,
            2130968992, 2130968993, 2130968994, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969020,
            2130969107, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
            2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131,
            2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140,
            2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
            2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
            2130969159, 2130969160, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
            2130969169, 2130969170, 2130969173, 2130969174, 2130969177};

    /**
     * Holds 108 entries, and viewVariantAttrsIndex107 names the last one, 2130969655. It drops
     * several ids that viewAttrs has, such as 2130968821 and 2130969118 through 2130969120. It
     * adds 2130969280, which is absent from viewAttrs. Any index field taken from viewAttrs past
     * position 33 would land on a different id here.
     */
    public static int[] viewVariantAttrs = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968632,
            2130968664, 2130968665, 2130968666, 2130968730, 2130968820, 2130968906, 2130968982, 2130968983, 2130968984,
            2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993,
            2130968994, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969020, 2130969115, 2130969116,
            2130969117, 2130969121, 2130969125, 2130969126, 2130969127, 2130969130, 2130969131, 2130969132, 2130969133,
            2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969144,
            2130969149, 2130969150, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
            2130969160, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
            2130969170, 2130969173, 2130969177, 2130969278, 2130969279, 2130969280, 2130969327, 2130969335, 2130969341,
            2130969370, 2130969371, 2130969372, 2130969632, 2130969634, 2130969636, 2130969655};

    /**
     * Only positions 15 to 28 of this array have named fields. Position 28 holds 16843840, the
     * last id in the leading block before the 2130968631 range begins. Reading any later entry
     * needs a position computed elsewhere, since no field here names one.
     */
    public static int[] extendedViewAttrs = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968631, 2130968632, 2130968664, 2130968665, 2130968666, 2130968730, 2130968816, 2130968820, 2130968821,
            2130968887, 2130968906, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988,
            2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968996, 2130968997, 2130968998,
            2130968999, 2130969000, 2130969020, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120,
            2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129,
            2130969130, 2130969131, 2130969132, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
            2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
            2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969157, 2130969158,
            2130969159, 2130969160, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
            2130969169, 2130969170, 2130969173, 2130969177, 2130969278, 2130969279, 2130969327, 2130969335, 2130969341,
            2130969372, 2130969634, 2130969636};

    /**
     * Eleven ids in ascending order, all at or above 2130968640, and none of them appear in the
     * other arrays here. customAttrsIndex10 reaches the last one, 2130969241.
     */
    public static int[] customAttrs = {2130968640, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868,
            2130968870, 2130968871, 2130968872, 2130969241};

    /**
     * Holds 76 entries. The highest named index is layoutParamAttrsIndex71, which reaches
     * 2130969177. The final four ids, 2130969233, 2130969237, 2130969244 and 2130969248 at
     * positions 72 to 75, have no field here. The array skips 2130969149, so entries from position
     * 49 onward are one slot earlier than a straight run would give.
     */
    public static int[] layoutParamAttrs = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968664, 2130968665, 2130968666, 2130968730, 2130968820, 2130968821, 2130969020, 2130969115, 2130969116,
            2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125,
            2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
            2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
            2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969150, 2130969151, 2130969152, 2130969153,
            2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969162, 2130969163,
            2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969173, 2130969177,
            2130969233, 2130969237, 2130969244, 2130969248};

    /**
     * Ten ids, indexed 0 to 9 by the viewExtraAttrs fields. Position 3 holds 2130969277, and
     * position 4 holds 2130969279, which is also viewAttrs[113].
     */
    public static int[] viewExtraAttrs = {2130968631, 2130968632, 2130968906, 2130969277, 2130969279, 2130969327, 2130969370,
            2130969371, 2130969372, 2130969634};

    /**
     * Exactly two entries. Only attrPairIndex0 and attrPairIndex1 are valid positions, and any
     * larger index would be past the end.
     */
    public static int[] attrPair = {2130969300, 2130969303};

    /**
     * Five ids, each also found in viewAttrs: 16842972 at viewAttrs[2], 16843551 at viewAttrs[13],
     * and 2130969655 at viewAttrs[123]. The positions differ, so the visibility fields and the
     * view fields cannot be swapped.
     */
    public static int[] visibilityAttrs = {16842972, 16843551, 2130969149, 2130969278, 2130969655};

    /**
     * Two entries. The second, 2130968822, also heads linkedAttrs, so idAttrsIndex1 and
     * linkedAttrsIndex0 reach the same id through different arrays.
     */
    public static int[] idAttrs = {16842960, 2130968822};

    /**
     * Twelve entries, all named by transformAttrsIndex0 to transformAttrsIndex11. The last,
     * 2130969632, is also viewAttrs[120], reachable there as viewAttrsIndex120.
     */
    public static int[] transformAttrs = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969632};

    /**
     * Five ascending entries, starting with 2130968822 and followed by the four consecutive ids
     * 2130969386 to 2130969389. linkedAttrsIndex0 to linkedAttrsIndex4 name each of them.
     */
    public static int[] linkedAttrs = {2130968822, 2130969386, 2130969387, 2130969388, 2130969389};
}
