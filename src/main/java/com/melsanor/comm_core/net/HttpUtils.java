/*
 * Holds the shared common-parameter map; callers change the returned map itself, and changes apply
 * to the next request sent.
 */
package com.melsanor.comm_core.net;

import java.util.HashMap;

public class HttpUtils {

    private static final HashMap<String, String> hashMap = new HashMap<>();

    /**
     * 公共请求参数, HttpRequest 在发出每个请求时读取
     */
    public static HashMap<String, String> getHashMap() {
        return hashMap;
    }
}
