/*
 * Base for outgoing requests. It holds the URL, an optional body string, a mutable header map that
 * keeps insertion order, and a timeout in milliseconds. The timeout starts at 10000, or 10
 * seconds, and callers may change it.
 */
package net;

import dn.k_2;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request<T> {

    /**
     * URL
     */
    public final String url;

    /**
     * リクエストボディ
     */
    public final String body;

    /**
     * リクエストヘッダー
     */
    public final Map<String, String> headers = new LinkedHashMap<>();

    /**
     * タイムアウト値（msec）
     */
    public int timeoutMillis = DEFAULT_TIMEOUT_MILLIS;

    /**
     * デフォルトタイムアウト値（msec）
     */
    public static final int DEFAULT_TIMEOUT_MILLIS = 10000;

    /**
     * コンストラクタ
     *
     * @param url  URL文字列
     * @param body リクエストボディ
     */
    public Request(String url, String body) {
        k_2.g(url, "url");
        this.url = url;
        this.body = body;
    }
}
