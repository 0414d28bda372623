package com.fenvetro.mobtr.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * <p>
 * Factory for the creation of the {@link Marshaller}.
 * </p>
 *
 * <p>
 * To obtain the instance of this factory use the {@link MarshallerFactory#getInstance()} method.
 * It creates new instance of the {@link MarshallerFactory} class declared in the current module:
 * </p>
 * <ol>
 *     <li>name of the exact {@link MarshallerFactory} class is searching out of
 *     the "com.fenvetro.mobtr.api.MobileSessionMarshallerFactory" property,</li>
 *     <li>if the property is not found, the service class is explored from the
 *     "META-INF/services/com.fenvetro.mobtr.api.MobileSessionMarshallerFactory" resource,</li>
 *     <li>if the resource is exists, its first line is treated as the service class name,</li>
 *     <li>if the above is not applied, the {@link com.fenvetro.mobtr.api.io.DefaultMarshallerFactory}
 *     is treated as the service class.</li>
 * </ol>
 *
 * @see MarshallerParams
 * @see Marshaller
 */
public abstract class MarshallerFactory {

    /**
     * The name of default marshaller factory.
     */
    private static final String DEFAULT_FACTORY = "com.fenvetro.mobtr.api.io.DefaultMarshallerFactory";

    /**
     * Lazily cached Class of this type. Concurrent first calls only repeat the same lookup,
     * because Class.forName returns the class that is already loaded.
     */
    static Class marshallerFactoryClass;

    /**
     * Wraps the checked ClassNotFoundException in an Error, so callers need no catch clause.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cne) {
            throw new NoClassDefFoundError(cne.getMessage());
        }
    }

    /**
     * Return Marshaller Factory.
     */
    public static MarshallerFactory getInstance() {
        // A set system property wins. The resource is consulted only when the property is absent.
        String factory = System.getProperty("com.fenvetro.mobtr.api.MobileSessionMarshallerFactory");
        if (factory == null) {
            Class c = marshallerFactoryClass;
            if (c == null)
              c = marshallerFactoryClass = classForName("com.fenvetro.mobtr.api.MarshallerFactory");
            InputStream in = c.getResourceAsStream("/META-INF/services/com.fenvetro.mobtr.api.MobileSessionMarshallerFactory");
            if (in != null) {
                try {
                    try {
                        // Only the first line is used. An empty resource yields null and falls
                        // through to the default below.
                        factory = new BufferedReader(new InputStreamReader(in)).readLine();
                    } finally {
                        // The stream is closed even when reading fails, and read errors surface as
                        // an Error.
                        in.close();
                    }
                } catch (IOException ioe) {
                    throw new ExceptionInInitializerError(ioe.toString());
                }
            }
        }
        if (factory == null)
            factory = DEFAULT_FACTORY;
        try {
            // Creates a new instance on every call through the no-arg constructor. A class that is
            // not a MarshallerFactory fails with an unwrapped ClassCastException.
            return (MarshallerFactory) (Class.forName(factory).newInstance());
        } catch (InstantiationException ise) {
            throw new ExceptionInInitializerError(ise.toString());
        } catch (IllegalAccessException iae) {
            throw new ExceptionInInitializerError(iae.toString());
        } catch (ClassNotFoundException cne) {
            throw new ExceptionInInitializerError(cne.toString());
        }
    }

    public abstract Marshaller createMarshaller(MarshallerParams params)
    throws UnsupportedMarshallerParamsException;

    /**
     * Not supported; use {@link #createMarshaller(MarshallerParams)}.
     */
    public Marshaller createMarshaller()
    throws UnsupportedMarshallerParamsException {
        throw new UnsupportedMarshallerParamsException(
        "createMarshaller() is no longer supported. Use createMarshaller(MarshallerParams) instead");
    }
}
