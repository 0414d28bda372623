/*
 * Encrypts challenge payloads and decrypts challenge replies with one shared symmetric key, using
 * direct-key JWE with A128CBC-HS256. encryptPayload builds the JWE with Nimbus JOSE. decrypt
 * checks the shape of the compact form and then decrypts with Apache CXF, so both directions need
 * the same key bytes.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.KeyLengthException;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectEncrypter;
import com.alrovan.ipworks3ds.sdk.exception.InvalidInputException;

import java.text.ParseException;

import org.apache.cxf.rs.security.jose.jwa.ContentAlgorithm;
import org.apache.cxf.rs.security.jose.jwe.JweUtils;

class ChallengeCrypto implements API.ResponseDecryptor {

    private byte[] key;

    public ChallengeCrypto(final byte[] key) {
        this.key = key;
    }

    @Override
    public String decrypt(String jwt) {

        // Compact JWE has five dot-separated parts, and with a direct key the second one is empty,
        // so "h..iv.ct.tag" splits into five with parts[1] equal to "".
        String[] parts = jwt.split("\\.");
        if (parts.length != 5) {
            throw new InvalidInputException("CRes is invalid (Code 1)");
        }

        // Unpadded base64url never contains '=', '/', '+', spaces or newlines, so any of these
        // rejects the part before decryption is tried.
        String part0 = parts[0];
        if (part0.endsWith("=") || part0.contains("/") || part0.contains(" ") || part0.contains("+") || part0.contains("\n") ) {
            throw new InvalidInputException("CRes is invalid (Code 2)");
        }

        String part2 = parts[2];
        if (part2.endsWith("=") || part2.contains("/") || part2.contains(" ") || part2.contains("+") || part2.contains("\n") ) {
            throw new InvalidInputException("CRes is invalid (Code 2)");
        }

        String part3 = parts[3];
        if (part3.endsWith("=") || part3.contains("/") || part3.contains(" ") || part3.contains("+") || part3.contains("\n") ) {
            throw new InvalidInputException("CRes is invalid (Code 2)");
        }

        String part4 = parts[4];
        if (part4.endsWith("=") || part4.contains("/") || part4.contains(" ") || part4.contains("+") || part4.contains("\n") ) {
            throw new InvalidInputException("CRes is invalid (Code 2)");
        }

        // The content algorithm is fixed, so a reply encrypted with any other method or key fails
        // here with an exception.
        return JweUtils.getDirectKeyJweDecryption(key, ContentAlgorithm.A128CBC_HS256).decrypt(jwt).getContentText();
    }

    /**
     * Builds a dir / A128CBC-HS256 JWE. The key must be 32 bytes, or KeyLengthException (a JOSEException) is thrown.
     */
    public String encryptPayload(
            String payloadString,
            String keyId
    ) throws JOSEException, ParseException {

        JWEHeader.Builder header = new JWEHeader.Builder(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256);
        header.keyID(keyId);

        Payload payload = new Payload(payloadString);

        JWEObject jweObject = new JWEObject(header.build(), payload);

        DirectEncrypter encrypter = new DirectEncrypter(key);
        jweObject.encrypt(encrypter);

        // The result is the compact serialization of the object parsed back from the first
        // serialization, so a malformed one raises ParseException.
        JWEObject reParsed = JWEObject.parse(jweObject.serialize());
        return reParsed.serialize();
    }
}
