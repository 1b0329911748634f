/*
 * Empty marker event; UserZoneManager reacts by requesting the zone and resetting sign time.
 */
package com.duowan.game5253.result;

import com.duowan.android.base.model.BaseModel;

public class SyncEvent extends BaseModel {
}
