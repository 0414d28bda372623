package com.jalvenex.mobilesdk.core.nimbusds.jwt.proc;

import com.jalvenex.mobilesdk.core.nimbusds.jose.proc.SecurityContext;
import com.jalvenex.mobilesdk.core.nimbusds.jwt.JWTClaimsSet;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.jcip.annotations.ThreadSafe;

/**
 * Default JWT claims set verifier, holding the expected audience, the
 * expected, required and prohibited JWT claims and the allowed clock skew.
 */
@ThreadSafe
public class DefaultJWTClaimsVerifier<C extends SecurityContext>
		implements JWTClaimsSetVerifier<C>, JWTClaimsVerifier, ClockSkewAware {

	/**
	 * The expected audience, {@code null} if not specified.
	 */
	private final Set expectedAudience;

	/**
	 * The expected JWT claims.
	 */
	private final JWTClaimsSet expectedClaims;

	/**
	 * The required JWT claims.
	 */
	private final Set requiredClaimNames;
	
	/**
	 * The prohibited JWT claims.
	 */
	private final Set prohibitedClaimNames;


	/**
	 * The default allowed clock skew, in seconds.
	 */
	private int clockSkewSeconds = 60;


	/**
	 * Creates a new JWT match verifier.
	 */
	public DefaultJWTClaimsVerifier() {

		// All null: no audience check and no expected, required or prohibited claims. The clock
		// skew stays at 60 seconds.
		this(null, null, null, null);
	}


	/**
	 * Creates a new JWT match verifier.
	 *
	 * @param expectedAudience    The accepted audience, {@code null} if not
	 *                            specified.
	 * @param expectedClaims      The expected JWT claims, their names are
	 *                            also required. May be {@code null} if not
	 *                            specified.
	 * @param requiredClaims      The names of the JWT claims that must be
	 *                            present. May be {@code null} if not
	 *                            specified.
	 * @param prohibitedClaims    The names of the JWT claims that must not be
	 *                            present. May be {@code null} if not
	 *                            specified.
	 */
	public DefaultJWTClaimsVerifier(final Set expectedAudience,
									final JWTClaimsSet expectedClaims,
									final Set requiredClaims,
									final Set prohibitedClaims) {

		// This is a read-only view. Later changes the caller makes to the original set still show
		// through, and null leaves the audience unchecked.
		this.expectedAudience = expectedAudience != null ? Collections.unmodifiableSet(expectedAudience) : null;
				
		// An empty claims set stands in for null, so this field is never null after construction.
		this.expectedClaims = expectedClaims != null ? expectedClaims : new JWTClaimsSet.Builder().build();

		// Every expected claim name is also required. The copy leaves the expected claims set
		// unchanged when names are added.
		HashSet<String> reqClaimNames = new HashSet<>(this.expectedClaims.getClaims().keySet());
		
		// A set audience requires the "aud" claim, unless a null entry accepts any
		if (this.expectedAudience != null && ! this.expectedAudience.contains(null)) {
			reqClaimNames.add("aud");
		}
		
		if (requiredClaims != null) {
			reqClaimNames.addAll(requiredClaims);
		}
		
		// Duplicates from the three sources collapse into one entry. For example, expected {iss}
		// plus required {iss, sub} plus a set audience gives {iss, sub, aud}.
		requiredClaimNames = Collections.unmodifiableSet(reqClaimNames);
		
		// This is empty rather than null when none are given, so membership checks need no null
		// test.
		this.prohibitedClaimNames = 
			prohibitedClaims != null ? Collections.unmodifiableSet(prohibitedClaims) : Collections.emptySet(); 
	}


}
