// Part of the PhoneInputView stand-in: the number checks, handed on to libphonenumber
// (com.googlecode.libphonenumber:libphonenumber, PhoneNumberUtil).
package com.github.pelrarex.phoneinputview;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

final class PhoneNumbers {
    private PhoneNumbers() { }

    static int dialCode(String region) {
        return PhoneNumberUtil.getInstance().getCountryCodeForRegion(region);
    }

    /** "+" and digits: the typed number as is when it starts with "+", else read as a number of the region. */
    static String toE164(String typed, String region) {
        if (typed == null || typed.trim().isEmpty()) return null;
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber number = util.parse(typed, region);
            return util.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            return null;
        }
    }

    static boolean isValid(String e164) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            return util.isValidNumber(util.parse(e164, null));
        } catch (NumberParseException e) {
            return false;
        }
    }
}
