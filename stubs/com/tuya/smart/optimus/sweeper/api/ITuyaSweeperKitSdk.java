// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.optimus.sweeper.api;

import com.tuya.smart.stub.Sweeper;

public interface ITuyaSweeperKitSdk {
    Sweeper getSweeperInstance();
}
