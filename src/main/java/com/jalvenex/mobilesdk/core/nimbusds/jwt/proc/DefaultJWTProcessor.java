package com.jalvenex.mobilesdk.core.nimbusds.jwt.proc;

import com.jalvenex.mobilesdk.core.nimbusds.jose.crypto.factories.DefaultJWEDecrypterFactory;
import com.jalvenex.mobilesdk.core.nimbusds.jose.crypto.factories.DefaultJWSVerifierFactory;
import com.jalvenex.mobilesdk.core.nimbusds.jose.proc.DefaultJOSEObjectTypeVerifier;
import com.jalvenex.mobilesdk.core.nimbusds.jose.proc.JOSEObjectTypeVerifier;
import com.jalvenex.mobilesdk.core.nimbusds.jose.proc.JWEDecrypterFactory;
import com.jalvenex.mobilesdk.core.nimbusds.jose.proc.JWSVerifierFactory;
import com.jalvenex.mobilesdk.core.nimbusds.jose.proc.SecurityContext;

/**
 * Default JSON Web Token (JWT) processor.
 */
public class DefaultJWTProcessor<C extends SecurityContext>
		implements ConfigurableJWTProcessor<C> {


	/**
	 * The JWT type verifier.
	 */
	private JOSEObjectTypeVerifier jwtTypeVerifier;


	/**
	 * The JWE/JWS type verifier.
	 */
	private JOSEObjectTypeVerifier jweTypeVerifier;

	/**
	 * The JWS verifier factory.
	 */
	private JWSVerifierFactory jwsVerifierFactory;


	/**
	 * The JWE decrypter factory.
	 */
	private JWEDecrypterFactory jweDecrypterFactory;


	/**
	 * The JWT claims set verifier.
	 */
	private JWTClaimsSetVerifier claimsSetVerifier;


	/**
	 * The JWT claims verifier, {@code null} by default.
	 */
	private JWTClaimsVerifier claimsVerifier;


	/**
	 * Creates a new JSON Web Token (JWT) processor.
	 */
	public DefaultJWTProcessor() {

		jwtTypeVerifier = DefaultJOSEObjectTypeVerifier.JWT;
		jweTypeVerifier = jwtTypeVerifier; // same by default
		
		// Each processor gets its own factory instances, which are not shared with other
		// processors.
		jwsVerifierFactory = new DefaultJWSVerifierFactory();
		jweDecrypterFactory = new DefaultJWEDecrypterFactory();

		// By default the claims are checked with no audience and no expected, required or
		// prohibited claims, allowing 60 seconds of clock skew.
		claimsSetVerifier = new DefaultJWTClaimsVerifier();
		// This stays null unless it is set, so only the claims set verifier is in place by
		// default.
		claimsVerifier = null;
	}


}
