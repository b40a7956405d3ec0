/*
 * Copies two string extras from a JockeyActivity's intent into its fields: allow_set_background
 * into allowSetBackground and pq into tab. Boolean.parseBoolean yields true only for a
 * case-insensitive "true", so any other string sets false; an absent extra leaves the field at its
 * default.
 */
package com.zenbedex.jockey;

import cn.belnorex.route.api.ValueInjector;

public class JockeyActivity_$AutoValueHelper implements ValueInjector {
    @Override
    public void autoValue(Object target) {
        JockeyActivity object = (JockeyActivity) target;
        String data = object.getIntent().getStringExtra("allow_set_background");
        if (data != null) {
            try {
                object.allowSetBackground = Boolean.parseBoolean(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String temp = null;
        temp = object.tab;
        try {
            data = object.getIntent().getStringExtra("pq");
            if (data != null) {
                object.tab = data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
