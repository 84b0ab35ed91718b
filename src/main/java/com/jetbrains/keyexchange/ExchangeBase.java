/*
 * Base of the key exchange classes: each exchange knows whether it is the server side, and all
 * share one static flag.
 */
package com.jetbrains.keyexchange;

public class ExchangeBase {
    private static int flag;

    private final boolean server;

    public ExchangeBase(boolean server) {
        this.server = server;
    }

    public static int getFlag() {
        return flag;
    }

    public static void setFlag(int flag) {
        ExchangeBase.flag = flag;
    }
}
