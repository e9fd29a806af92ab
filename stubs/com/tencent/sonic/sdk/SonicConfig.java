// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk.SonicConfig): engine settings; the
// stand-in has none to set, only the builder a caller creates them with.
package com.tencent.sonic.sdk;

public class SonicConfig {

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
