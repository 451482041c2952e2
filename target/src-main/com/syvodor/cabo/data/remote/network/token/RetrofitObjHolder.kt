package com.syvodor.cabo.data.remote.network.token

import com.syvodor.cabo.data.repository.CaboRepository

/**
 * Both fields start as null. Until they are set, every token call returns no result.
 */
class RetrofitObjHolder {
    var tokenService: SyvodorTokenService? = null
    var caboRepository: CaboRepository? = null
}
