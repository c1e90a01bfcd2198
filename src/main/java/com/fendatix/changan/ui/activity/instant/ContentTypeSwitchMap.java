/*
 * Lookup table from a ParsedResultType ordinal to a case number: URI maps to 1, TEXT to 2, and
 * every other type keeps 0.
 */
package com.fendatix.changan.ui.activity.instant;

import com.google.zxing.client.result.ParsedResultType;

// Switch table over the parsed result types
class ContentTypeSwitchMap {
    static final int[] $SwitchMap$com$google$zxing$client$result$ParsedResultType = new int[ParsedResultType.values().length];

    static {
        // Catching NoSuchFieldError lets the class still load if that enum constant is absent at
        // runtime.
        try {
            $SwitchMap$com$google$zxing$client$result$ParsedResultType[ParsedResultType.URI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$zxing$client$result$ParsedResultType[ParsedResultType.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
