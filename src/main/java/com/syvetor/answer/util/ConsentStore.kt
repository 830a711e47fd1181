package com.syvetor.answer.util

object ConsentStore {

    private val waiting = mutableListOf<(Boolean) -> Unit>()

    /**
     * Null until a value has been set; setting one calls back those that waited for it.
     */
    var cachedValue: Boolean? = null
        set(value) {
            field = value
            if (value != null) {
                val callbacks = waiting.toList()
                waiting.clear()
                callbacks.forEach { it(value) }
            }
        }

    fun whenValueAvailable(callback: (Boolean) -> Unit) {
        cachedValue?.let { callback(it) } ?: waiting.add(callback)
    }

}
