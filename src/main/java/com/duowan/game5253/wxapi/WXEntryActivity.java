/*
 * Reuses the inherited social WXEntryActivity unchanged under this package's own name.
 */
package com.duowan.game5253.wxapi;

public class WXEntryActivity extends com.duowan.social.wxapi.WXEntryActivity {
}
