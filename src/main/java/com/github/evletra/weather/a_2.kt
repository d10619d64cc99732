/*
 * Each enum constant returns itself from e() and fixed values from b() and d(); SNOW and CUSTOM
 * return the same numbers, and CLEAR returns zero from both.
 */
package com.github.evletra.weather

enum class a_2 : g4.a_2 {
    CLEAR {
        override fun e(): a_2 = CLEAR

        override fun b(): Int = 0

        override fun d(): Float = 0f
    },

    SNOW {
        override fun e(): a_2 = SNOW

        override fun b(): Int = 250

        override fun d(): Float = 10f
    },

    RAIN {
        // 250 × 3.6666666666666665 is about 916.67, which toInt truncates to 916.
        val v = (250 * 3.6666666666666665).toInt()

        override fun e(): a_2 = RAIN

        override fun b(): Int = v

        override fun d(): Float = 100f
    },

    CUSTOM {
        override fun e(): a_2 = CUSTOM

        override fun b(): Int = 250

        override fun d(): Float = 10f
    },
}
