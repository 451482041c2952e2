// Part of the PhoneInputView stand-in: the number checks. They are handed on to libphonenumber
// (com.googlecode.libphonenumber:libphonenumber, PhoneNumberUtil) when it is on the class path;
// without it a number counts as valid when its digits fit E.164 (country code plus 6 to 14
// digits, 10 national digits for the +1 plan).
package com.github.pelrarex.phoneinputview;

import java.lang.reflect.Method;

final class PhoneNumbers {
    private static final String UTIL = "com.google.i18n.phonenumbers.PhoneNumberUtil";
    // Dialing codes of the regions used when libphonenumber is absent.
    private static final String[][] CODES = {
        {"US", "1"}, {"CA", "1"}, {"GB", "44"}, {"DE", "49"}, {"FR", "33"}, {"ES", "34"}, {"IT", "39"},
        {"NL", "31"}, {"BE", "32"}, {"CH", "41"}, {"AT", "43"}, {"SE", "46"}, {"NO", "47"}, {"DK", "45"},
        {"FI", "358"}, {"PL", "48"}, {"PT", "351"}, {"IE", "353"}, {"GR", "30"}, {"TR", "90"}, {"RU", "7"},
        {"UA", "380"}, {"IN", "91"}, {"PK", "92"}, {"CN", "86"}, {"JP", "81"}, {"KR", "82"}, {"AU", "61"},
        {"NZ", "64"}, {"BR", "55"}, {"MX", "52"}, {"AR", "54"}, {"ZA", "27"}, {"NG", "234"}, {"EG", "20"},
        {"AE", "971"}, {"SA", "966"}, {"IL", "972"}, {"ID", "62"}, {"PH", "63"}, {"VN", "84"}, {"TH", "66"},
    };

    private PhoneNumbers() { }

    private static Object util() {
        try {
            return Class.forName(UTIL).getMethod("getInstance").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    static int dialCode(String region) {
        Object util = util();
        if (util != null) {
            try {
                return (Integer) util.getClass().getMethod("getCountryCodeForRegion", String.class).invoke(util, region);
            } catch (Throwable ignored) { }
        }
        for (String[] row : CODES) {
            if (row[0].equals(region)) return Integer.parseInt(row[1]);
        }
        return 0;
    }

    /** "+" and digits: the typed number as is when it starts with "+", else with the region's code. */
    static String toE164(String typed, String region) {
        StringBuilder digits = new StringBuilder();
        for (char c : typed.toCharArray()) {
            if (Character.isDigit(c)) digits.append(c);
        }
        if (digits.length() == 0) return null;
        if (typed.trim().startsWith("+")) return "+" + digits;
        int code = dialCode(region);
        if (code <= 0) return null;
        String national = digits.toString();
        // A trunk prefix 0 is not part of the international number.
        if (code != 1 && national.startsWith("0")) national = national.substring(1);
        if (code == 1 && national.length() == 11 && national.startsWith("1")) national = national.substring(1);
        return "+" + code + national;
    }

    static boolean isValid(String e164) {
        Object util = util();
        if (util != null) {
            try {
                Method parse = util.getClass().getMethod("parse", CharSequence.class, String.class);
                Object number = parse.invoke(util, e164, null);
                Class<?> numberClass = Class.forName("com.google.i18n.phonenumbers.Phonenumber$PhoneNumber");
                return (Boolean) util.getClass().getMethod("isValidNumber", numberClass).invoke(util, number);
            } catch (Throwable e) {
                return false;
            }
        }
        String digits = e164.substring(1);
        if (digits.length() < 8 || digits.length() > 15) return false;
        if (digits.startsWith("1")) return digits.length() == 11 && digits.charAt(1) >= '2';
        return true;
    }
}
