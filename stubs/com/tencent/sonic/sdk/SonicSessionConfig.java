// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk.SonicSessionConfig): session settings; the
// stand-in has none to set, only the builder a caller creates them with.
package com.tencent.sonic.sdk;

public class SonicSessionConfig {

    public static class Builder {
        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}
