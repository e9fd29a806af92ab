// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.android.sweeper.bean;

/** Tells that the robot uploaded a map file (the app then asks for the current path). */
public class SweeperByteData {
}
