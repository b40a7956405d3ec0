/*
 * Collects sub-asset classes under one name and keeps a running sum of their weights as each is
 * appended.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

import androidx.annotation.NonNull;

import cn.belnorex.data.network.entity.fund.modelportfolio.SubAssetClass;

import java.util.ArrayList;
import java.util.List;

/**
 * des：资产分类类
 */
public class AssetClass {

    private String name;
    private List<SubAssetClass> subAssetClassList;
    private double totalWeight = 0D;

    public AssetClass(String name) {
        this.name = name;
        subAssetClassList = new ArrayList<>();
    }

    /**
     * Adds the item and adds its weight to totalWeight; e.g. appending weights 0.3 and 0.2 gives a
     * total of 0.5.
     */
    public void appendSubAssetClass(@NonNull SubAssetClass subAssetClass) {
        subAssetClassList.add(subAssetClass);
        totalWeight += subAssetClass.getWeight();
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list, so adding through it skips the totalWeight update.
     */
    public List<SubAssetClass> getSubAssetClassList() {
        return subAssetClassList;
    }

    public double getTotalWeight() {
        return totalWeight;
    }
}
