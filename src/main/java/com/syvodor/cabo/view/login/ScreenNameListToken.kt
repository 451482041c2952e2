/*
 * Gson type token that keeps List<ScreenName> through erasure for deserialization.
 */
package com.syvodor.cabo.view.login

import com.google.gson.reflect.TypeToken

class ScreenNameListToken : TypeToken<List<ScreenName>>()
