package com.telvavex.wuyezhu;

/**
 * Declares no resource constants, only an empty public constructor.
 */
public final class R$drawable {

    public R$drawable() {
    }
}
