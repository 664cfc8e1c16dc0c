package jp.co.valvilio.rennevia.partnersdk;

import java.util.Arrays;
import java.util.HashSet;

/**
 * OAuth scope sets for the point partner API.
 */
public final class RenneViaScopes {

    /**
     * No flags.
     */
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Default scopes.
     */
    static final HashSet scopes = new HashSet<>(Arrays.asList(
            "point_partner_barcode",
            "point_partner_barcode_failure",
            "memberinfo_read_point",
            "idinfo_read_encrypted_easyid",
            "point_partner_mail_magazine",
            "90days@Access",
            "365days@Refresh"
    ));

    /**
     * Default scopes plus "point_partner_content".
     */
    static final HashSet extendedScopes = new HashSet<>(Arrays.asList(
            "point_partner_barcode",
            "point_partner_barcode_failure",
            "memberinfo_read_point",
            "idinfo_read_encrypted_easyid",
            "point_partner_mail_magazine",
            "90days@Access",
            "point_partner_content",
            "365days@Refresh"
    ));
}
