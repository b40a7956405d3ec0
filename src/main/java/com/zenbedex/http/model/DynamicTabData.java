/*
 * Pairs a dynamic tab description with its icon drawable. The drawable is transient, so Java
 * serialization writes only the tab data, and a deserialized copy has a null drawable until it is
 * set again.
 */
package com.zenbedex.http.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class DynamicTabData implements Serializable {
    public DynamicTabResp dynamicTabResp;
    public transient Drawable drawable;

    public Drawable getDrawable() {
        return drawable;
    }

    public DynamicTabResp getDynamicTabResp() {
        return dynamicTabResp;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setDynamicTabResp(DynamicTabResp dynamicTabResp) {
        this.dynamicTabResp = dynamicTabResp;
    }
}
