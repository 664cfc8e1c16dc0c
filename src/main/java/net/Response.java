/*
 * Immutable HTTP response holding the status code, the header map of name to value list, and the
 * body text. The body and headers pass checks in the constructor, and toString prints all three
 * fields.
 */
package net;

import dn.k_2;

import java.util.List;
import java.util.Map;

public class Response {

    /**
     * レスポンスコード
     */
    public final int code;

    /**
     * レスポンスヘッダー（コンテントタイプ,コンテントレングス など）
     */
    public final Map<String, List<String>> headers;

    /**
     * レスポンスボディ文字列
     */
    public final String body;

    /**
     * コンストラクタ
     *
     * @param code 　レスポンスコード
     * @param body 　レスポンスボディ
     * @param headers 　レスポンスヘッダー
     */
    public Response(int code, String body, Map headers) {
        // The raw Map is stored as given, without a copy and without checking element types, so
        // later changes to it show through headers.
        k_2.g(headers, "headers");
        k_2.g(body, "body");
        this.code = code;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public final String toString() {
        // The whole body is included, so large responses make long strings.
        return "Response{" +
                "code=" + code +
                ", headers=" + headers +
                ", body='" + body + '\'' +
                '}';
    }
}
