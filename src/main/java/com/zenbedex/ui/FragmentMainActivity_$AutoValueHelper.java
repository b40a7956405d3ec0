/*
 * Copies the launching intent's "tab" extra into FragmentMainActivity.currentTabName when it is
 * present and keeps the old value otherwise; any exception is printed and ignored.
 */
package com.zenbedex.ui;

import cn.belnorex.route.api.AutoValueInjector;

public class FragmentMainActivity_$AutoValueHelper implements AutoValueInjector {

    @Override
    public void autoValue(Object target) {
        FragmentMainActivity rTarget = (FragmentMainActivity)target;
        String originValue = rTarget.currentTabName;
        try{
            originValue = rTarget.getIntent().getStringExtra("tab");
            if (null != originValue) {
                rTarget.currentTabName = originValue;
                return;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
