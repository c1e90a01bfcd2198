package com.fendatix.changan.ui.activity.instant;

import f.f.a.b.a.r;

// Switch table over the parsed result types
class ContentTypeSwitchMap {
    /**
     * Entries for constants that are not set here stay 0. The catches let class init finish even
     * when a constant is absent.
     */
    static final int[] $SwitchMap$f$f$a$b$a$r = new int[r.values().length];

    static {
        try {
            $SwitchMap$f$f$a$b$a$r[r.URI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$f$f$a$b$a$r[r.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
