/*
 * Generic response wrapper that exposes status, message and datas through IBaseResponse; isSuccess
 * is true only for status 200, so other 2xx codes count as failures.
 */
package com.gartara.building.bean

import com.gartara.mv.network.IBaseResponse

/**
 * 描述: 通用数据返回的基类
 */
data class BaseResult<T>(val status: Int, val message: String, val datas: T) : IBaseResponse<T> {
    override fun code(): Int {
        return status
    }

    override fun msg(): String {
        return message
    }

    override fun data(): T {
        return datas
    }

    override fun isSuccess(): Boolean {
        return status == 200
    }
}
