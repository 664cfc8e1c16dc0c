package net.rentarex;

import android.net.Uri;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;

/**
 * Base request that builds its URL from parts plus query params, form-encodes body params and
 * decides how each response is cached.
 */
public abstract class CacheableRequest<T> extends Request<T> {

    private final String TAG = getClass().getSimpleName();

    /**
     * Durations in seconds, the unit setCachingTtl expects: DAY = 60 * 60 * 24 = 86400.
     */
    public static final long MIN = 60L;
    public static final long HOUR = MIN*60L;
    public static final long DAY = HOUR*24L;


    private final Response.Listener<T> mListener;
    private  List<NameValuePair> mQueryParams;
    private int mMethod;
    private Uri mUrl = Uri.EMPTY;
    private String mRedirectUrl = null;
    private Map<String, String> mHeaderParams;
    private List<NameValuePair> mBodyParams;
    private long mTtl = 0;
    private long mSoftTtl = 0;
    private String mETag = null;
    private CachingStrategy mCachingStrategy = CachingStrategy.SERVER;
    private String mCacheKey;
    private Priority mPriority = Priority.NORMAL;
    private String mCacheKeySuffix = "";

    public enum CachingStrategy {
        NEVER,      // request should never be cached
        SERVER,     // should use the cache specified by the server response headers
        /**
         * Uses the ttl, soft ttl and ETag set on this request; setCachingTtl and setCachingETag
         * switch to it.
         */
        MANUAL;
    }

    public CacheableRequest(Response.Listener<T> l, Response.ErrorListener e) {
        this(Method.GET, "", l, e);
    }

    public CacheableRequest(int methodIndex, String url, Response.Listener<T> l, Response.ErrorListener e) {
        super(methodIndex, url, e);
        mMethod = methodIndex;
        if (url != null && !url.isEmpty())
            setUrl(url);
        mHeaderParams = new HashMap<>();
        mQueryParams = new ArrayList<>();
        mBodyParams = new ArrayList<>();
        mListener = l;
    }

    /**
     * Form-encodes in list order, with '&' after every pair; [("a","1"),("b","x y")] gives
     * "a=1&b=x+y&".
     */
    private static byte[] encodeParameters(List<NameValuePair> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for(NameValuePair pair : params) {
                encodedParams.append(URLEncoder.encode(pair.name, paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(pair.value, paramsEncoding));
                encodedParams.append('&');
            }
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    /**
     * Removes every pair with this name, not just the first.
     */
    private static void removeParam(List<NameValuePair> params, String name){
        Iterator iterator = params.iterator();
        while (iterator.hasNext()){
            if (((NameValuePair)iterator.next()).name.equals(name)) {
                iterator.remove();
            }
        }
    }

    /**
     * Append new values to query string
     * @param name Name of value
     * @param value Value
     */
    public void appendQueryParam(String name, Object value) {
        if (name == null)
            throw new IllegalArgumentException("Name cannot be null");
        if (value == null)
            throw new IllegalArgumentException("Value cannot be null");

        mQueryParams.add(new NameValuePair(name, String.valueOf(value)));
    }

    /**
     * Append new value to body params
     * @param name Name of param
     * @param value Value of param
     */
    public void appendBodyParam(String name, Object value) {
        if (name == null)
            throw new IllegalArgumentException("Name cannot be null");
        if (value == null)
            throw new IllegalArgumentException("Value cannot be null");

        mBodyParams.add(new NameValuePair(name, String.valueOf(value)));
    }

    /**
     * Set value for param by name in query string.
     * If value is null param will to be removed.
     * @param name Name of param
     * @param value Value can be null
     */
    public void setQueryParam(String name, Object value) {
        // Drops all earlier values for the name first, so at most one remains afterwards.
        removeQueryParam(name);
        if (value != null)
            appendQueryParam(name, String.valueOf(value));
    }


    /**
     * Set value for param by name in body.
     * If value is null param will to be removed.
     * @param name Name of param
     * @param value Value can be null
     */
    public void setBodyParam(String name, Object value) {
        removeBodyParam(name);
        if (value != null)
            appendBodyParam(name, String.valueOf(value));
    }

    /**
     * Remove param from query by name
     * @param name Name of param
     */
    public void removeQueryParam(String name) {
        if (name == null)
            throw new IllegalArgumentException("Name cannot be null");

        removeParam(mQueryParams, name);
    }

    /**
     * Remove param from body by name
     * @param name Name of param
     */
    public void removeBodyParam(String name) {
        if (name == null)
            throw new IllegalArgumentException("Name cannot be null");

        removeParam(mBodyParams, name);
    }

    /**
     * Sets the url to request.
     * Replace complete url with the url given as param
     * @param url Url
     */
    public void setUrl(String url) {
        mUrl = Uri.parse(url);
        setDomain(url);
    }

    /**
     * Sets the path to request.
     * Replace the path of url given as param
     * @param path Path
     */
    public void setUrlPath(String path){
        mUrl = mUrl.buildUpon().path(path).build();
    }

    /**
     * Sets the domain to request.
     * Replace the domain of url given as param
     * @param url Url
     */
    public void setDomain(String url) {
        // Only scheme and authority are replaced; path, query and fragment of the current URL are
        // kept. The system property partner.endpoint (a stand-in's address) replaces every host.
        url = System.getProperty("partner.endpoint", url);
        mUrl = mUrl.buildUpon().scheme(Uri.parse(url).getScheme()).encodedAuthority(Uri.parse(url).getEncodedAuthority()).build();
    }

    /**
     * Sets the http request method
     * @param method Method of request
     */
    public void setMethod(int method) {
        mMethod = method;
    }

    /**
     * Set the redirect url.
     * @param redirectUrl
     */
    public void setRedirectUrl(String redirectUrl) {
        this.mRedirectUrl = redirectUrl;
    }

    /**
     * Set value for header by name.
     * If value is null header will to be removed.
     * @param name Name of header
     * @param value Value can be null
     */
    public void setHeader(String name, String value) {
        if (name == null)
            throw new IllegalArgumentException("Name cannot be null");

        if (value == null) {
            removeHeader(name);
        } else {
            mHeaderParams.put(name, value);
        }
    }

    /**
     * Remove header by name
     * @param name Name of header
     */
    public void removeHeader(String name) {
        if (name == null)
            throw new IllegalArgumentException("Name cannot be null");

        mHeaderParams.remove(name);
    }

    /**
     * Body params live in mBodyParams and are encoded by getBody, so this map is not supported.
     */
    @Override
    public Map<String, String> getParams() {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(mHeaderParams);
    }

    @Override
    public int getMethod() {
        return mMethod;
    }

    /**
     * Query params are appended in insertion order; duplicate names are all kept.
     */
    public String getOriginUrl() {
        Uri.Builder uri = mUrl.buildUpon();
        for(NameValuePair pair : mQueryParams) {
            uri.appendQueryParameter(pair.name, pair.value);
        }
        return uri.build().toString();
    }

    @Override
    public String getUrl() {
        // A redirect URL is returned unchanged, without the query params.
        return mRedirectUrl == null ? getOriginUrl() : mRedirectUrl;
    }

    @Override
    public byte[] getBody() {
        // A null body means the request is sent without one.
        if (mBodyParams.isEmpty()) {
            return null;
        } else {
            return encodeParameters(mBodyParams, getParamsEncoding());
        }
    }

    /**
     * Set caching strategy.
     * @return The current Request object to allow for chaining.
     */
    public CacheableRequest<T> setCachingStrategy(CachingStrategy cachingStrategy) {
        mCachingStrategy = cachingStrategy;
        return this;
    }

    /**
     * Set caching ttl
     * @return The current Request object to allow for chaining.
     */
    public CacheableRequest<T> setCachingTtl(long ttl) {
        return setCachingTtl(ttl, ttl);
    }

    /**
     * Set caching ttl
     * @return The current Request object to allow for chaining.
     */
    public CacheableRequest<T> setCachingTtl(long ttl, long softTtl) {
        mTtl = ttl;
        mSoftTtl = softTtl;
        // Setting a ttl implies MANUAL, replacing any earlier strategy.
        setCachingStrategy(CachingStrategy.MANUAL);
        return this;
    }

    /**
     * Set Etag
     * @param etag Etag from previous cached response
     * @return The current Request object to allow for chaining.
     */
    public CacheableRequest<T> setCachingETag(String etag) {
        mETag = etag;
        setCachingStrategy(CachingStrategy.MANUAL);
        return this;
    }

    public CacheableRequest<T> setPriority(Priority priority) {
        mPriority = priority;
        return this;
    }

    @Override
    public Priority getPriority() {
        return mPriority;
    }

    public Cache.Entry parseCache(NetworkResponse response) {
        // NEVER stores nothing. SERVER uses the response headers only when Expires or
        // Cache-Control is present; otherwise it falls through to the manual values below.
        if (mCachingStrategy == CachingStrategy.NEVER) {
            return null;
        } else if (mCachingStrategy == CachingStrategy.SERVER
                && (response.headers.get("Expires") != null
                    || response.headers.get("Cache-Control") != null
                )
        ){
            return HttpHeaderParser.parseCacheHeaders(response);
        } else if (mTtl == 0 && mSoftTtl == 0 && mETag == null) {
            return null;
        } else {
            // Ttls are seconds from now turned into absolute milliseconds: mTtl = HOUR gives now +
            // 3,600,000.
            long now = System.currentTimeMillis();
            Cache.Entry entry = new Cache.Entry();
            entry.data = response.data;
            entry.etag = mETag;
            entry.softTtl = now + (mSoftTtl * 1000);
            entry.ttl = now + (mTtl * 1000);
            entry.serverDate = 0L;
            entry.responseHeaders = response.headers;

            return entry;
        }
    }

    @Override
    public synchronized String getCacheKey() {
        if (mCacheKey == null) {
            mCacheKey = mMethod + ":" + getOriginUrl() + ":" + mCacheKeySuffix;
        }
        return mCacheKey;
    }

    public CacheableRequest<T> setCacheKey(String cacheKey){
        mCacheKey = Objects.requireNonNull(cacheKey);
        return this;
    }

    public CacheableRequest<T> setCacheKeySuffix(String suffix) {
        mCacheKeySuffix = suffix;
        return this;
    }

    @Override
    public void deliverResponse(T response) {
        // With no listener the parsed result is dropped.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * The body is parsed before the cache entry is built, so a parse failure caches nothing. The
     * first three exception types become ParseError, a VolleyError passes through as is, and
     * anything else, including OutOfMemoryError, is wrapped in a VolleyError so an error response
     * is returned.
     */
    @Override
    public final Response<T> parseNetworkResponse(NetworkResponse response) {
        try {

            T result = parseResponse(response);
            Cache.Entry cache = parseCache(response);
            return Response.success(result, cache);

        } catch (com.google.gson.JsonSyntaxException ex) {
            ParseError e = new ParseError(ex);
            return Response.<T>error(e);
        } catch (JSONException ex) {
            ParseError e = new ParseError(ex);
            return Response.<T>error(e);
        } catch (UnsupportedEncodingException ex) {
            ParseError e = new ParseError(ex);
            return Response.<T>error(e);
        } catch (VolleyError ex) {
            return Response.<T>error(ex);
        } catch (Exception ex) {
            VolleyError e = new VolleyError(ex);
            return Response.<T>error(e);
        } catch (OutOfMemoryError ex) {
            VolleyError e = new VolleyError(ex);
            return Response.<T>error(e);
        }
    }


    public T parseResponse(NetworkResponse response) throws Exception {
        return parseResponse(new String(response.data, getResponseCharset(response).name()));
    }

    /**
     * Parameters after the first ';' are scanned for an exact, case-sensitive "charset" name.
     * "text/html; charset=\"ISO-8859-1\"" gives ISO-8859-1. A missing, invalid or unsupported
     * charset falls back to UTF-8.
     */
    public Charset getResponseCharset(NetworkResponse response) {
        Charset responseCharset = Charset.forName("UTF-8");
        String contentHeader = response.headers.get("Content-Type");

        // get content type charset from response header
        if (contentHeader != null) {
            String[] headerSplit = contentHeader.split(";");
            for(int i = 1; i < headerSplit.length; i++) {
                String value = headerSplit[i].trim();
                // A value that itself contains '=' splits into more than two parts and is skipped.
                String[] valueSplit = value.split("=");
                if (valueSplit.length == 2 && valueSplit[0].equals("charset")) {
                    try {
                        return Charset.forName(valueSplit[1].replaceAll("\"", ""));
                    } catch (IllegalCharsetNameException e) {
                        // invalid name: try the next parameter
                    } catch (UnsupportedCharsetException e) {
                        // unsupported charset: try the next parameter
                    }
                }
            }
        }
        return responseCharset;
    }

    public abstract T parseResponse(String responseString) throws Exception;

    public static final class NameValuePair {
        public final String name;
        public final String value;

        public NameValuePair(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }



    /**
     * Narrows the return type so chained calls keep this type.
     */
    @Override
    public CacheableRequest<T> setTag(Object tag) {
        return (CacheableRequest<T>)super.setTag(tag);
    }

    @Override
    public CacheableRequest<?> setRetryPolicy(RetryPolicy retryPolicy) {
        return (CacheableRequest) super.setRetryPolicy(retryPolicy);
    }

    /**
     * Adds this request to the given queue and returns it for chaining.
     */
    public CacheableRequest<T> queue(RequestQueue client) {
        client.add(this);
        return this;
    }
}
