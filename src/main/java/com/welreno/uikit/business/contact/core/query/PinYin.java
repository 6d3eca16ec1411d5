/*
 * Turns Chinese text into plain ASCII pinyin through one shared ICU transliterator, so init must
 * run before getPinYin can work.
 */
package com.welreno.uikit.business.contact.core.query;

import android.content.Context;
import android.icu.text.Transliterator;

/** Pinyin of Chinese names, for searching contacts by their spelling. */
public class PinYin {
    private static Transliterator transliterator;

    public static void init(Context context) {
        // The Latin-ASCII stage strips tone marks, so 中 comes out as "zhong" and not as a toned
        // spelling.
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    public static boolean validate() {
        // Proves both that init ran and that the transliterator really maps a known character.
        return transliterator != null && "zhong".equals(getPinYin("中"));
    }

    public static String getPinYin(String text) {
        return transliterator.transliterate(text);
    }
}
