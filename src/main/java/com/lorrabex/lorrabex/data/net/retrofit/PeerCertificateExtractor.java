/*
 * Reads one X.509 certificate from a stream, hashes the encoded public key with SHA-256 and
 * returns the pin string. Any parse or I/O failure becomes an unchecked IllegalStateException.
 */
package com.lorrabex.lorrabex.data.net.retrofit;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Turns an X.509 certificate into an OkHttp CertificatePinner pin: "sha256/" + base64 of the
 * SHA-256 of its SubjectPublicKeyInfo.
 */
public class PeerCertificateExtractor {

    public static String extract(InputStream certificate) {
        // The try-with-resources closes the caller's stream even when parsing fails, so the stream
        // cannot be reused after this call.
        try (InputStream in = certificate) {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(in);
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(cert.getPublicKey().getEncoded());
            // NO_WRAP keeps the Base64 text on one line; the default flag would add a line break
            // to the end of the pin string.
            return "sha256/" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("Bad pinning certificate", e);
        }
    }
}
