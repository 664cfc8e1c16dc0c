package api;

import request.PointPartnerRequest;

/**
 * A barcode, id-information or SMS-auth request that carries the user's access token.
 */
public interface TokenRequest extends PointPartnerRequest {
}
