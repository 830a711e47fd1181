package unnamed

import com.syvetor.vipgift.StringDecoder

object ParamKeys {
    @JvmField
    val keyOne = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyTwo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyThree = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyFour = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
