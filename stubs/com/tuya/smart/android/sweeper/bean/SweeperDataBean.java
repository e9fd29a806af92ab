// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.android.sweeper.bean;

/** Tells that the robot stored a new map file. */
public class SweeperDataBean {
}
