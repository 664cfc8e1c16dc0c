package request;

import net.rentarex.TokenAware;

/**
 * A point-partner request: the SDK's network sets the signed-in user's access token on it before it
 * is sent.
 */
public interface PointPartnerRequest extends TokenAware {
}
