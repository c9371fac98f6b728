// Stand-in for the crypto SDK's RSA helper (no registry serves it): wraps the AES key with the server's public key.
package rsa;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public final class RsaUtils {
    private RsaUtils() {
    }

    /** Base64(RSA/ECB/PKCS1Padding of the key's UTF-8 bytes) with the X.509 Base64 public key. */
    public static String encryptKey(String key, String publicKey) throws Exception {
        PublicKey k = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, k);
        return Base64.getEncoder().encodeToString(c.doFinal(key.getBytes(StandardCharsets.UTF_8)));
    }
}
