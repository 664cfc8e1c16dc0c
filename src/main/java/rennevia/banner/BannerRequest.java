/*
 * Requests the banner content and turns the reply into a BannerResponse. The constructor fixes
 * path, domain, method, the content_id body parameter and retry policy. parseResponse checks the
 * top-level status before decoding a JSON string embedded in the content entry. setToken supplies
 * the authorization header.
 */
package rennevia.banner;

import android.accounts.NetworkErrorException;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import rennevia.api.RequestOptions;
import rennevia.api.StagingRequest;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import jp.co.valvilio.rennevia.partnersdk.api.model.BannerResponse;

@Instrumented
public final class BannerRequest
  extends StagingRequest
{
  public final String contentId = "psdk_banner";
  
  public BannerRequest(RequestOptions options, Response.Listener responseListener)
  {
    super(options, responseListener);
    setUrlPath("/engine/api/PointPartner/ListContent/20180525");
    setDomain("https://staging.example");
    setMethod(1);
    setBodyParam("content_id", this.contentId);
    // 5000 ms initial timeout, zero retries and backoff multiplier 1.0, so a timed-out attempt is
    // not repeated.
    setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
  }
  
  @Override
  public final Object parseResponse(String responseString)
    throws Exception
  {
    JsonObject root = JsonParser.parseString(responseString).getAsJsonObject();
    // Runs before the status check, so a reply without content_data throws here instead of raising
    // the status error.
    JsonObject content = (JsonObject)((JsonObject)root.get("content_data")).get(this.contentId);
    int status = root.get("status").getAsInt();
    if (status != 0) {
      // Any nonzero status becomes this exception; for example, status 3 gives "Status code: 3".
      throw new NetworkErrorException("Status code: " + status);
    }
    // The json field holds a string that is itself JSON, so it is parsed a second time into
    // BannerResponse.
    return (BannerResponse)GsonInstrumentation.fromJson(new Gson(), content.get("json").getAsString(), BannerResponse.class);
  }
  
  @Override
  public final void setToken(Object accessToken)
  {
    // The token is appended through its string form after the "OAuth2 " prefix.
    setHeader("Authorization", "OAuth2 " + accessToken);
  }
}
