/*
 * Holds one decoded key string, exposed to Java as a static field.
 */
package unnamed

import com.syvetor.vipgift.StringDecoder

object ExtraKeys {
    @JvmField
    val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
