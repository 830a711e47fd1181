package com.telmeno.core.adcore.web;

/** The web page screen in its second style (page type 1). */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
