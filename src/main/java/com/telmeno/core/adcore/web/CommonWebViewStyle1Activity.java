package com.telmeno.core.adcore.web;

/**
 * The SDK's web page in its second style (page type 1).
 */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
