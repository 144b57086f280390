// Stand-in for the weather SDK's units (com.qweather.sdk), which no registry here serves. The
// weather stand-in answers in metric units only.
package com.qweather.sdk.bean.base;

public enum Unit {
    METRIC
}
