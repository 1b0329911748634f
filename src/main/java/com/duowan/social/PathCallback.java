/*
 * Receives the local file path of an image once it has been prepared.
 */
package com.duowan.social;

public interface PathCallback {
    
    void onPathReady(String path);
}
