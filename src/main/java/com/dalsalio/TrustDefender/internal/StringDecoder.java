package com.dalsalio.TrustDefender.internal;

public abstract class StringDecoder {

    public abstract String decode(String str, char key);

}
