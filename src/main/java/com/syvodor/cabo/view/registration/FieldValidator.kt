/*
 * Validates the add-contact form and looks up month numbers. Errors build up in one shared list:
 * isAddContactFormValid clears it, adds its own errors and calls validatePhoneNumber, which adds
 * more. It then returns that same list instance rather than a copy.
 */
package com.syvodor.cabo.view.registration

import android.content.Context
import android.util.Patterns
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import java.util.ArrayList

object FieldValidator {
    /**
     * Every caller shares this list, so the next validation clears and refills a list an earlier
     * caller still holds.
     */
    val formErrors = ArrayList<FormErrors>()


    /**
     * Whitespace is stripped before matching, so "555 123 4567" is checked as "5551234567".
     */
    fun validatePhoneNumber(phoneNo: String, verified: Boolean) {
        val errors = FormErrors.INVALID_PHONE
        if (phoneNo.isNotEmpty()) {
            if (!Patterns.PHONE.matcher(phoneNo.filterNot { it.isWhitespace() } ).matches()) {
                formErrors.add(errors)
            }
        }
        if(phoneNo.isEmpty()) {
            formErrors.add(FormErrors.MISSING_PHONE)
        }
        // This check runs even for a non-empty number that failed the pattern, so an unverified
        // bad number gets INVALID_PHONE twice.
        if (!verified)  formErrors.add(errors)
    }

    /**
     * Phone is validated only when non-empty and always with verified true, so MISSING_PHONE never
     * comes from here. With the first name hidden, a blank screenName gives MISSING_SCREENNAME.
     */
    fun isAddContactFormValid(friend: Friend, isFirstNameVisible: Boolean): ArrayList<FormErrors> {
        formErrors.clear()
        if(isFirstNameVisible){
            if (friend.firstName.isEmpty()) {
                formErrors.add(FormErrors.MISSING_FIRST_NAME)
            }
            if (friend.phoneNumber != "") {
                validatePhoneNumber(friend.phoneNumber, true)

            }
        }else {
            if (friend.screenName == "") {
                formErrors.add(FormErrors.MISSING_SCREENNAME)
                if (friend.phoneNumber != "") {
                    validatePhoneNumber(friend.phoneNumber, true)
                }
            }else {
                if ((friend.screenName != "") && (friend.phoneNumber != "")) {
                 validatePhoneNumber(friend.phoneNumber, true)
                }
            }
        }
        return formErrors
    }

    // 1-based position of the month name in R.array.months, or -1 when not found
    fun getIntMonth(context: Context, monthStr: String): Int {
        var index = 0
        for (month in context.resources.getStringArray(R.array.months)) {
            // The count rises before the comparison, so a match on the third entry returns 3.
            // Matching is exact and case-sensitive.
            index++
            if(month == monthStr)  return index
        }
        return -1
    }

    /**
     * Within this object, only MISSING_FIRST_NAME, MISSING_SCREENNAME, INVALID_PHONE and
     * MISSING_PHONE are ever added.
     */
    enum class FormErrors {
        MISSING_FIRST_NAME,
        MISSING_LAST_NAME,
        MISSING_EMAIL,
        INVALID_EMAIL,
        MISSING_PASSWORD,
        INVALID_PASSWORD,
        MISSING_CONFIRM_PASSWORD,
        INVALID_CONFIRM_PASSWORD,
        PASSWORDS_NOT_MATCHING,
        INVALID_PHONE,
        MISSING_DOB,
        AGE_LESS_THAN_13,
        MISSING_PHONE,
        MISSING_SCREENNAME,
        INVALID_SCREEN_NAME,
        IS_PHONE_NO_VERIFIED,
    }
}
