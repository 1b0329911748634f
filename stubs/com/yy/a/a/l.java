package com.yy.a.a;

/**
 * Stand-in for the statistics SDK's time source (the SDK is not served by any registry): a()
 * gives the time to stamp reports with, 0 for the device clock.
 */
public interface l {
    long a();
}
