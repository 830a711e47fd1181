/*
 * Sorts values from a parameter map into five groups of pairs, pairing each value with a fixed
 * number, passes those pairs to VideoPreloader.preload, and later hands their strings back.
 * Setting params fills the pending lists. reportFirstOfPending, reportFirstOfPendingB and
 * reportAllPending call preload and copy pairs into the sent lists. The pickRandomKey methods read
 * a sent list first and fall back to the pending list. Picks return a value only after params has
 * been set, and once a report call has run they prefer a random sent value. All callers share one
 * instance, reached through getInstance.
 */
package unnamed

import com.syvetor.vipgift.StringDecoder
import kotlin.random.Random

class AnswerRecorder private constructor() {
    // 保存传入的参数
    var params: Map<String, String>? = null
        /**
         * Giving the setter a different JVM name keeps it from clashing with the explicit
         * setParams(Map?) method below, which has the same JVM signature; Java callers see
         * assignParams.
         */
        @JvmName("assignParams")
        set(value) {
            // A null map is ignored, so the previous params and every queued pair stay as they
            // were.
            if (value != null) {
                field = value
                // classifyParams only appends, so setting the same map twice queues each of its
                // pairs twice.
                classifyParams(value)
            }
        }

    /**
     * In classifyParams each key goes with the id declared right after it: keyPrefix with idA,
     * keyA with idB, and so on up to keyJ with idK; idK has no key of its own.
     */
    val keyPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Ids by group: 1000001 to 1000005 go to group 1, 1000011 to 1000013 to group 2, 1000021 to
     * group 3, 1000031 to group 4 and 1000041 to group 5.
     */
    val idA = 1000001
    val keyA = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val idB = 1000002
    val keyB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val idC = 1000003
    val keyC = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val idD = 1000004
    val keyD = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val idE = 1000005
    val keyE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val idF = 1000011
    val keyF = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val idG = 1000012
    val keyG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val idH = 1000013
    val keyH = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val idI = 1000021
    val keyI = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val idJ = 1000031
    val keyJ = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val idK = 1000041

    // 第一组待预加载队列
    private val pendingGroup1: MutableList<Pair<String, Int>> = ArrayList()
    // 第二组待预加载队列
    private val pendingGroup2: MutableList<Pair<String, Int>> = ArrayList()
    // 第三组待预加载队列
    private val pendingGroup3: MutableList<Pair<String, Int>> = ArrayList()
    // 第五组待预加载队列
    private val pendingGroup5: MutableList<Pair<String, Int>> = ArrayList()
    // 第四组待预加载队列
    private val pendingGroup4: MutableList<Pair<String, Int>> = ArrayList()

    // 第一组已预加载队列
    private val sentGroup1: MutableList<Pair<String, Int>> = ArrayList()
    // 第二组已预加载队列
    private val sentGroup2: MutableList<Pair<String, Int>> = ArrayList()
    // 第三组已预加载队列
    private val sentGroup3: MutableList<Pair<String, Int>> = ArrayList()
    // 第五组已预加载队列
    private val sentGroup5: MutableList<Pair<String, Int>> = ArrayList()
    // 第四组已预加载队列
    private val sentGroup4: MutableList<Pair<String, Int>> = ArrayList()

    // 将 params 中的值按 key 分组放入待预加载队列
    private fun classifyParams(map: Map<String, String>?) {
        map?.let {
            // A key missing from the map adds nothing; a key that is present adds exactly one
            // pair, whatever its value.
            it[keyPrefix]?.let { value ->
                pendingGroup1.add(Pair(value, idA))
            }
            it[keyA]?.let { value ->
                pendingGroup1.add(Pair(value, idB))
            }
            it[keyB]?.let { value ->
                pendingGroup1.add(Pair(value, idC))
            }
            it[keyC]?.let { value ->
                pendingGroup1.add(Pair(value, idD))
            }
            it[keyD]?.let { value ->
                pendingGroup1.add(Pair(value, idE))
            }
            it[keyE]?.let { value ->
                pendingGroup2.add(Pair(value, idF))
            }
            it[keyF]?.let { value ->
                pendingGroup2.add(Pair(value, idG))
            }
            it[keyG]?.let { value ->
                pendingGroup2.add(Pair(value, idH))
            }
            // Groups 3, 4 and 5 each get at most one pair per map, from keyH, keyI and keyJ
            // respectively.
            it[keyH]?.let { value ->
                pendingGroup3.add(Pair(value, idI))
            }
            it[keyI]?.let { value ->
                pendingGroup4.add(Pair(value, idJ))
            }
            it[keyJ]?.let { value ->
                pendingGroup5.add(Pair(value, idK))
            }
        }
    }

    // 查看第一组、第二组、第三组的待预加载队列，各推送一条数据并添加到已预加载队列
    fun reportFirstOfPending() {
        // The last pair is read but not removed, so the pending lists keep their contents; each
        // call preloads that same pair again and appends another copy to the sent list.
        if (pendingGroup1.size > 0) {
            val result = pendingGroup1.last()
            VideoPreloader.getInstance().preload(result.first, result.second)
            sentGroup1.add(result)
        }
        if (pendingGroup2.size > 0) {
            val result = pendingGroup2.last()
            VideoPreloader.getInstance().preload(result.first, result.second)
            sentGroup2.add(result)
        }
        if (pendingGroup3.size > 0) {
            val result = pendingGroup3.last()
            VideoPreloader.getInstance().preload(result.first, result.second)
            sentGroup3.add(result)
        }
    }

    // 查看第五组、第四组的待预加载队列，各推送一条数据并添加到已预加载队列
    fun reportFirstOfPendingB() {
        // Handles group 5 before group 4, using the same read-without-removal pattern as
        // reportFirstOfPending.
        if (pendingGroup5.size > 0) {
            val result = pendingGroup5.last()
            VideoPreloader.getInstance().preload(result.first, result.second)
            sentGroup5.add(result)
        }
        if (pendingGroup4.size > 0) {
            val result = pendingGroup4.last()
            VideoPreloader.getInstance().preload(result.first, result.second)
            sentGroup4.add(result)
        }
    }

    // 查看全部五组的待预加载队列，将全部数据推送并添加到已预加载队列，然后清空待预加载队列
    fun reportAllPending() {
        // Every pending pair is preloaded and copied to its sent list, and each pending list is
        // cleared only after its loop, which keeps the iteration over that list valid.
        for (result in pendingGroup1) {
            VideoPreloader.getInstance().preload(result.first, result.second)
            sentGroup1.add(result)
        }
        pendingGroup1.clear()
        for (result in pendingGroup2) {
            VideoPreloader.getInstance().preload(result.first, result.second)
            sentGroup2.add(result)
        }
        pendingGroup2.clear()
        for (result in pendingGroup3) {
            VideoPreloader.getInstance().preload(result.first, result.second)
            sentGroup3.add(result)
        }
        pendingGroup3.clear()
        for (result in pendingGroup5) {
            VideoPreloader.getInstance().preload(result.first, result.second)
            sentGroup5.add(result)
        }
        pendingGroup5.clear()
        for (result in pendingGroup4) {
            VideoPreloader.getInstance().preload(result.first, result.second)
            sentGroup4.add(result)
        }
        pendingGroup4.clear()
    }

    // sentGroup1.size 均为0返回 pendingGroup1 中的第一个 String，若 pendingGroup1.size 也为0，返回空串
    fun pickRandomKey1(): String {
        // An index is drawn only when sentGroup1 has entries; for example, size 3 gives 0, 1 or 2.
        // With an empty list it stays 0 and is only logged, never used as an index.
        val randomIndex = if (sentGroup1.size > 0) Random.nextInt(sentGroup1.size) else 0
        LogUtils2.logInfo(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sentGroup1.size + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + randomIndex)
        // Until something has been sent, this falls back to the first pending value, and then to
        // an empty string.
        return when {
            sentGroup1.size > 0 -> {
                sentGroup1[randomIndex].first
            }
            pendingGroup1.size > 0 -> {
                pendingGroup1[0].first
            }
            else -> ""
        }
    }

    // sentGroup2 为空串时返回 pendingGroup2.first
    fun pickRandomKey2(): String {
        // Same order as pickRandomKey1 but without the log: a random sent value, otherwise the
        // first pending value, otherwise an empty string.
        return when {
            sentGroup2.size > 0 -> {
                val randomIndex = Random.nextInt(sentGroup2.size)
                sentGroup2[randomIndex].first
            }
            pendingGroup2.size > 0 -> {
                pendingGroup2[0].first
            }
            else -> ""
        }
    }

    // sentGroup3 为空串时返回 pendingGroup3.first
    fun pickRandomKey3(): String {
        return when {
            sentGroup3.size > 0 -> {
                val randomIndex = Random.nextInt(sentGroup3.size)
                sentGroup3[randomIndex].first
            }
            pendingGroup3.size > 0 -> {
                pendingGroup3[0].first
            }
            else -> ""
        }
    }

    // sentGroup5 为空串时返回 pendingGroup5.first
    fun pickRandomKey4(): String {
        // pickRandomKey4 reads the group 5 lists and pickRandomKey5 reads group 4, so the method
        // number follows the declaration order of the lists, not the group number.
        return when {
            sentGroup5.size > 0 -> {
                val randomIndex = Random.nextInt(sentGroup5.size)
                sentGroup5[randomIndex].first
            }
            pendingGroup5.size > 0 -> {
                pendingGroup5[0].first
            }
            else -> ""
        }
    }

    // sentGroup4 为空串时返回 pendingGroup4.first
    fun pickRandomKey5(): String {
        return when {
            sentGroup4.size > 0 -> {
                val randomIndex = Random.nextInt(sentGroup4.size)
                sentGroup4[randomIndex].first
            }
            pendingGroup4.size > 0 -> {
                pendingGroup4[0].first
            }
            else -> ""
        }
    }

    /**
     * Holds the only instance; because the constructor is private, other code reaches it through
     * instance or getInstance.
     */
    private object Holder {
        val instance = AnswerRecorder()
    }

    /**
     * Goes through the property setter, so a null map is ignored and a non-null map is classified.
     */
    fun setParams(map: Map<String, String>?) {
        params = map
    }

    companion object {
        @JvmField
        val instance = Holder.instance

        @JvmStatic
        fun getInstance(): AnswerRecorder = instance
    }
}
