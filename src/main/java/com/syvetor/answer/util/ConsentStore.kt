package com.syvetor.answer.util

object ConsentStore {

    /**
     * Null until a value has been set.
     */
    var cachedValue: Boolean? = null

    fun whenValueAvailable(callback: (Boolean) -> Unit) {
        cachedValue?.let { callback(it) }
    }

}
