package com.gartara.mv.base

import com.gartara.mv.network.IBaseResponse

open class BaseModel {

    /** The data of a successful response; any other response fails with its message. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> netCall(call: suspend () -> IBaseResponse<T?>?): T {
        val response = call() ?: throw Exception("empty response")
        if (!response.isSuccess()) throw Exception(response.msg())
        return response.data() as T
    }
}
