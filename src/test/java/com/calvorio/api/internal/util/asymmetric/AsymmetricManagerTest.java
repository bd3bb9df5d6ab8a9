/*
 * Checks the MD5 encryptor: signing is repeatable for the same content and secret, and verify
 * returns false rather than throwing for a wrong or null signature. Lookup and charset errors end
 * in OpenapiException.
 */
package com.calvorio.api.internal.util.asymmetric;

import com.calvorio.api.OpenapiException;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AsymmetricManagerTest {

    @Test
    void md5SignsAndVerifiesContentWithSecret() throws OpenapiException {
        IAsymmetricEncryptor md5 = AsymmetricManager.getByName("MD5");
        String sign = md5.sign("abc", "UTF-8", "k");

        // Pins the exact output, so any change to how content and secret are combined is caught.
        assertEquals("874d5416e8daca572df4c6fb7bffd202", sign);
        // A null charset is expected to sign "abc" the same way as UTF-8.
        assertEquals(sign, md5.sign("abc", null, "k"));
        assertTrue(md5.verify("abc", "UTF-8", "k", sign));
        assertFalse(md5.verify("abc", "UTF-8", "k", md5.sign("abd", "UTF-8", "k")));
        assertFalse(md5.verify("abc", "UTF-8", "k", null));
    }

    @Test
    void unknownTypeOrCharsetEndsInOpenapiException() throws OpenapiException {
        assertThrows(OpenapiException.class, () -> AsymmetricManager.getByName("RSA"));
        IAsymmetricEncryptor md5 = AsymmetricManager.getByName("MD5");
        assertThrows(OpenapiException.class, () -> md5.sign("abc", "no-such-charset", "k"));
        assertThrows(OpenapiException.class, () -> md5.verify("abc", "no-such-charset", "k", null));
    }
}
