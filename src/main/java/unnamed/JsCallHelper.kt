/*
 * Pushes an exam item to a WebView as JSON. It loads a URL built from a decoded prefix, the JSON
 * text and a closing parenthesis, then passes the same URL to Sensors Data's loadUrl2 and to a
 * debug log. notifyWebView records the moment the item's play URL changes, and
 * notifyWebViewWithTiming adds the milliseconds elapsed since then. Both methods share startTime
 * and lastValue, so elapsed time appears only after notifyWebView has run with a changed URL.
 */
package unnamed

import android.webkit.WebView
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.json.JSONException

object JsCallHelper {

    /**
     * Stays zero until notifyWebView sees a new play URL; while it is zero, no elapsed time is
     * sent.
     */
    private var startTime = 0L
    private var lastValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 不需要加计时的调用
    fun notifyWebView(webView: WebView?, bean: ExamGroupDto.ExamItem?, obj: Boolean) {
        bean?.let {
            webView?.let {
                val newUrl = bean.playUrl ?: ""
                // A null playUrl is compared as an empty string.
                val isSame = newUrl == lastValue
                // A changed URL restarts the clock that notifyWebViewWithTiming reads.
                if ( ! isSame) {
                    startTime = System.currentTimeMillis()
                }
                try {
                    val dataObject = JSONObject.toJSON(bean)
                    val pushObject = JSONObject().apply {
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dataObject)
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj)
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isSame)
                    }
                    val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pushObject + ")"
                    webView.loadUrl(url)
                    // 神策打点
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                    logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pushObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Only non-empty URLs are remembered, so an item without a URL never replaces
                // lastValue.
                if ( ! (bean.playUrl.isNullOrEmpty())) {
                    lastValue = newUrl
                }
            }
        } ?: run {
            // This runs when bean is null and also when webView is null, because the inner let
            // then yields null.
            LogUtils2.logError(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    // 需要额外加计时的调用者
    fun notifyWebViewWithTiming(
        webView: WebView?,
        bean: ExamGroupDto.ExamItem?,
        objOne: Int,
        objTwo: Boolean,
        objThree: Boolean,
        objFour: Boolean
    ) {
        bean?.let {
            webView?.let {
                try {
                    val dataObject = JSONObject.toJSON(bean)
                    val pushObject = JSONObject().apply {
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dataObject)
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), objOne)
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), objTwo)
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), objThree)
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), objFour)
                    }
                    // Example: with startTime 1000 and a current time of 4500, 3500 is added.
                    // Nothing here resets startTime, so later calls keep measuring from the same
                    // URL change.
                    if (startTime > 0) {
                        val subTime = System.currentTimeMillis() - startTime
                        pushObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), subTime)
                    }
                    val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pushObject + ")"
                    webView.loadUrl(url)
                    // 神策打点
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                    logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pushObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        } ?: run {
            LogUtils2.logError(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Logs the tag followed by the pretty-printed JSON at debug level.
     */
    private fun logJson(tag: String, json: JSONObject) {
        LogUtils2.logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tag + JsonUtils.formatJson(json.toJSONString()))
    }
}
