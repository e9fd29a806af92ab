/*
 * Declares nothing, so instances carry meaning only through their type.
 */
package com.ls.conga1990.bean;

public class RobotsBean {
}
