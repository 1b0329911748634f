package localserver;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

/**
 * The one-time tickets that prove a YY uid to the game server: the sign-in SDK's stand-in issues
 * them after a good login, the app sends them Base64-encoded to oauth.YyLogin, which verifies them.
 * <p>
 * A ticket is the text "uid:UID:ISSUED:MAC" in UTF-8, where ISSUED is the issue time in
 * milliseconds and MAC the hex HMAC-SHA256 of "uid:UID:ISSUED" under a key fixed here. A ticket
 * is good for {@link #VALID_MILLIS} after it was issued.
 */
public final class Tickets {
    /** How long a ticket is good for: 10 minutes. */
    public static final long VALID_MILLIS = 10L * 60L * 1000L;

    private static final byte[] KEY = "5253-local-server-ticket-key".getBytes(StandardCharsets.UTF_8);

    private Tickets() {
    }

    /**
     * A new ticket for the uid, as the bytes the SDK hands out (ExchangeTicketByte(...).getOtps()).
     */
    public static byte[] issue(long yyuid) {
        String body = "uid:" + yyuid + ":" + System.currentTimeMillis();
        return (body + ":" + mac(body)).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * True only when the token is the Base64 text of a ticket issued here for this very uid and
     * still in date.
     */
    public static boolean verify(String token, long yyuid) {
        if (token == null || token.trim().isEmpty()) {
            return false;
        }
        String text = text(token);
        if (text == null) {
            return false;
        }
        String[] parts = text.split(":");
        if (parts.length != 4 || !"uid".equals(parts[0]) || !String.valueOf(yyuid).equals(parts[1])) {
            return false;
        }
        long issued;
        try {
            issued = Long.parseLong(parts[2]);
        } catch (NumberFormatException e) {
            return false;
        }
        String expected = mac(parts[0] + ":" + parts[1] + ":" + parts[2]);
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), parts[3].getBytes(StandardCharsets.UTF_8))) {
            return false;
        }
        long age = System.currentTimeMillis() - issued;
        // a minute's grace for a ticket stamped just ahead of this clock
        return age >= -60L * 1000L && age <= VALID_MILLIS;
    }

    /**
     * The ticket text a token carries, or null when it is not Base64. The MIME decoder skips line
     * breaks, which some Base64 encoders put every 76 chars; the URL-safe alphabet is mapped back
     * to the standard one.
     */
    static String text(String token) {
        if (token == null) {
            return null;
        }
        try {
            return new String(Base64.getMimeDecoder().decode(token.trim().replace('-', '+').replace('_', '/')),
                    StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String mac(String body) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(body.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
