/*
 * Bundles objRiskLevel, subjRiskLevel, a percent and a level into one value fixed by the
 * constructor. Only getters are exposed, so this class offers no way to change the fields
 * afterward.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

public class Unit {
    private String objRiskLevel;
    private String subjRiskLevel;
    private double percent;
    private String level;

    public Unit(String objRiskLevel, String subjRiskLevel, double percent, String level) {
        this.objRiskLevel = objRiskLevel;
        this.subjRiskLevel = subjRiskLevel;
        this.percent = percent;
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public String getObjRiskLevel() {
        return objRiskLevel;
    }

    public double getPercent() {
        return percent;
    }

    public String getSubjRiskLevel() {
        return subjRiskLevel;
    }
}
