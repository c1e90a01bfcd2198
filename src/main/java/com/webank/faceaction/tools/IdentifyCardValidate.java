/*
 * Runs its checks in a fixed order (length, characters, birth date, check character) and returns
 * the first failure's message. Callers detect success by the result being equal to the input.
 */
package com.webank.faceaction.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks a mainland China resident ID number: 15 digits, or 17 digits and a check character
 * (digit or X), with a real birth date and, for 18 characters, the right check character.
 */
class IdentifyCardValidate {

    /**
     * One weight for each of the first 17 digits.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11: remainder 0 gives '1', 2 gives 'X', 10 gives '2'.
     */
    private static final String CHECK_CHARS = "10X98765432";

    /** Returns {@code id} itself when it is valid, otherwise the reason it is not. */
    static String validate_effective(String id) {
        // id must not be null, since length is read first.
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        String digits = id.length() == 18 ? id.substring(0, 17) : id;
        // The check character must be a digit or an uppercase X; a lowercase x fails here.
        if (!digits.matches("\\d+") || (id.length() == 18 && !id.substring(17).matches("[0-9X]"))) {
            return "身份证号码格式不正确";
        }
        // An 18-character number holds yyyyMMdd at positions 6 to 13. A 15-digit number holds a
        // two-digit year at positions 6 to 11, read as 19xx.
        String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient, so 19990230 fails instead of rolling over into March.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            if (date.after(new Date())) {
                return "身份证生日不在有效范围";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            // Example: a weighted sum of 189 gives 189 % 11 = 2, so the 18th character must be
            // 'X'.
            if (CHECK_CHARS.charAt(sum % 11) != id.charAt(17)) {
                return "身份证校验码不正确";
            }
        }
        return id;
    }
}
