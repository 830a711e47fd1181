package com.telmeno.core.adcore.core;

import org.json.JSONObject;

/** Gives the common parameters the app adds to the SDK's requests. */
public interface CommonParamsProvider {
    JSONObject getCommonParams();
}
