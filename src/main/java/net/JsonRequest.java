/*
 * HTTP request whose string body is JSON. The constructor adds an application/json Content-Type
 * entry to the inherited header map, and writeBodyTo encodes the body as UTF-8 onto a stream the
 * caller supplies.
 */
package net;

import dn.k_2;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class JsonRequest extends Request<String> {

    /**
     * JSONオブジェクト
     */
    public String jsonBody;

    /**
     * コンストラクタ
     *
     * @param url   URL文字列
     * @param jsonBody JSONのテキスト
     */
    public JsonRequest(String url, String jsonBody) {
        // The superclass keeps the same text in its final body field, but jsonBody can be
        // reassigned; writeBodyTo sends jsonBody, so the two can differ after a change.
        super(url, jsonBody);
        this.jsonBody = jsonBody;
        k_2.g(url, "url");
        this.headers.put("Content-Type", "application/json");
    }

    /**
     * リクエストボディを取得する
     *
     * @return リクエストボディ
     */
    public String getJsonBody() {
        return jsonBody;
    }

    /**
     * bodyに設定された文字列を取得する
     *
     * @return テキスト
     */
    public String getBodyText() {
        return getJsonBody();
    }

    /**
     * リクエストボディを書き込む
     *
     * @param os 出力ストリーム
     */
    public final void writeBodyTo(OutputStream os) throws IOException {
        String jsonBody = getJsonBody();
        // A null body writes nothing and leaves the stream open.
        if (jsonBody != null) {
            // Closing the writer flushes the buffer and also closes the caller's stream, so
            // nothing more can be written to it afterwards.
            try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"))) {
                bw.write(jsonBody);
            }
        }
    }
}
