/*
 * Empty abstract base type for model classes; it declares no members.
 */
package com.duowan.android.base.model;

public abstract class BaseModel {
    
}
