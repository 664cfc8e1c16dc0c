package network;

import request.PointPartnerRequest;

/**
 * A point or banner request that carries the user's access token.
 */
public interface TokenRequest extends PointPartnerRequest {
}
