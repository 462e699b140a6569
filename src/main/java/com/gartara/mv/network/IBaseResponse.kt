/*
 * The contract BaseModel.netCall reads: a success flag, a message and the data.
 */
package com.gartara.mv.network

interface IBaseResponse<out T> {
    fun code(): Int
    fun msg(): String
    fun data(): T
    fun isSuccess(): Boolean
}
