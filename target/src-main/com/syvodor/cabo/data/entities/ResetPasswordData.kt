package com.syvodor.cabo.data.entities

/**
 * All three fields start empty rather than null, so they can be read before any input is set.
 */
class ResetPasswordData {
    var oldPassword: String = ""
    var newPassword: String = ""
    var confirmPassword: String = ""
}
