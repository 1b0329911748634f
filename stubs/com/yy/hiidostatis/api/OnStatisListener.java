package com.yy.hiidostatis.api;

/**
 * Stand-in for the statistics SDK's listener (the SDK is not served by any registry):
 * getCurrentUid gives the user id to stamp reports with, 0 for none.
 */
public interface OnStatisListener {
    long getCurrentUid();
}
