/*
 * Checks that constructing DhParameters fails inside class initialisation, and keeps failing
 * afterwards.
 */
package com.jetbrains.keyexchange;

import static org.junit.Assert.*;

import java.math.BigInteger;

import org.junit.Test;

public class DhKeyAgreementTest {

    private static Throwable create() {
        try {
            new DhParameters(true, BigInteger.ONE, 1L, BigInteger.ONE, 1);
            return null;
        } catch (Throwable t) {
            return t;
        }
    }

    @Test
    public void creationFailsInClassInitialisationAndKeepsFailing() {
        Throwable first = create();
        assertTrue(String.valueOf(first), first instanceof ExceptionInInitializerError);
        // A class whose static initialisation threw is left unusable, so later uses throw
        // NoClassDefFoundError.
        assertTrue(create() instanceof NoClassDefFoundError);
    }
}
