/*
 * Declares setters for an int or float start and end pair and for a duration, plus start.
 */
package com.ls.conga1990.widget;

public interface IRaiseNumber {
    void setInteger(int start, int end);
    void setFloat(float start, float end);
    void start();
    void setDuration(long duration);
}
