package com.duowan.android.base;

public final class R {
}
