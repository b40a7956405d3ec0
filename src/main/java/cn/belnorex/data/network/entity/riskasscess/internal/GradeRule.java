/*
 * Looks up a risk grade from an objective level and a subjective level. Cells are stored in
 * levelMap under a key made by joining the two level names, so addCell and both lookups must build
 * keys the same way. The dimension sizes only size the map at construction. The formula and level
 * lists are plain values that callers set and read.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des：分级
 */
public class GradeRule {

    /**
     * 客观计算公式
     */
    private List<String> objCalcRule;
    /**
     * 客观维度大小
     */
    private int objDimenSize;
    /**
     * 客观风险等级
     */
    private List<String> objectiveLevel;
    /**
     * 所持有的Unit存放处
     */
    private Map<String, Unit> levelMap;
    /**
     * 主观计算公式
     */
    private List<String> subjCalcRule;
    /**
     * 主观风险等级
     */
    private List<String> subjectiveLevel;
    /**
     * 主观维度大小
     */
    private int subjDimenSize;

    public GradeRule(int objDimenSize, int subjDimenSize) {
        this.objDimenSize = objDimenSize;
        this.subjDimenSize = subjDimenSize;
        // The product is only an initial capacity hint; e.g. 3 by 4 gives 12. A negative product,
        // including one from int overflow, makes HashMap throw an IllegalArgumentException.
        this.levelMap = new HashMap<>(objDimenSize * subjDimenSize);
    }

    public void addCell(Unit unit) {
        // The key is the objective level followed by the subjective level, e.g. A and B give AB.
        // Adding a cell with the same key replaces the earlier one.
        levelMap.put(unit.getObjRiskLevel() + unit.getSubjRiskLevel(), unit);
    }

    /**
     * Returns an empty string when no cell matches the joined names.
     */
    public String getLevel(String objDiffName, String subjDiffName) {
        String ans = "";
        String unitName = objDiffName + subjDiffName;
        if (levelMap.containsKey(unitName)) ans = levelMap.get(unitName).getLevel();
        return ans;
    }

    public Map<String, Unit> getLevelMap() {
        return levelMap;
    }

    public List<String> getObjCalcRule() {
        return objCalcRule;
    }

    public int getObjDimenSize() {
        return objDimenSize;
    }

    public List<String> getObjectiveLevel() {
        return objectiveLevel;
    }

    /**
     * Returns Double.NaN rather than 0 when no cell matches, so callers must test the result with
     * Double.isNaN.
     */
    public double getPercent(String objDiffName, String subjDiffName) {
        double ans = Double.NaN;
        String unitName = objDiffName + subjDiffName;
        if (levelMap.containsKey(unitName)) ans = levelMap.get(unitName).getPercent();
        return ans;
    }

    public List<String> getSubjCalcRule() {
        return subjCalcRule;
    }

    public int getSubjDimenSize() {
        return subjDimenSize;
    }

    public List<String> getSubjectiveLevel() {
        return subjectiveLevel;
    }

    public void setLevelMap(Map<String, Unit> levelMap) {
        this.levelMap = levelMap;
    }

    public void setObjCalcRule(List<String> objCalcRule) {
        this.objCalcRule = objCalcRule;
    }

    public void setObjDimenSize(int objDimenSize) {
        this.objDimenSize = objDimenSize;
    }

    public void setObjectiveLevel(List<String> objectiveLevel) {
        this.objectiveLevel = objectiveLevel;
    }

    public void setSubjCalcRule(List<String> subjCalcRule) {
        this.subjCalcRule = subjCalcRule;
    }

    /**
     * Changing a size later neither resizes nor checks levelMap.
     */
    public void setSubjDimenSize(int subjDimenSize) {
        this.subjDimenSize = subjDimenSize;
    }

    public void setSubjectiveLevel(List<String> subjectiveLevel) {
        this.subjectiveLevel = subjectiveLevel;
    }

}
