package com.dalsalio.TrustDefender.internal;

public abstract class StringResolver {
    public abstract String resolve(String input, char key) throws IllegalAccessException,
            NoSuchMethodException;
}
