package com.moengage.core.model.authentication

/**
 * JWT is the only constant, so a when over this type needs one branch.
 */
public enum class AuthenticationType {
    /**
     * Authentication is performed using JSON Web Token (JWT).
     */
    JWT
}
