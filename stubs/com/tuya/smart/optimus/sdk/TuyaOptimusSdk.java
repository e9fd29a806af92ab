// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.optimus.sdk;

import com.tuya.smart.optimus.sweeper.api.ITuyaSweeperKitSdk;
import com.tuya.smart.stub.Sweeper;

public class TuyaOptimusSdk {
    /** Only the sweeper kit (ITuyaSweeperKitSdk) is served; other kits are null. */
    public static <T> T getManager(Class<T> kit) {
        return kit == ITuyaSweeperKitSdk.class ? kit.cast(new Sweeper()) : null;
    }
}
