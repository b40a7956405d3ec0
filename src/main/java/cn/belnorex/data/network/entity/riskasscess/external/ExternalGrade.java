/*
 * Holds a two-dimensional risk grading table: the objective and subjective level names and
 * calculation formulas for each axis, the two axis sizes, the grid of cells in rect, and per-cell
 * RectInfo entries carrying an ID, a percent and a level. The constructor sets only the two sizes
 * and rect. The other lists have no setters here and stay null unless a field-based mapper such as
 * Gson fills them.
 */
package cn.belnorex.data.network.entity.riskasscess.external;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分级二维表
 */
public class ExternalGrade {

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
    private List<RectInfo> rectInfo;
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
    /**
     * Rows of cell values. Nothing here checks that the shape of rect matches objDimenSize by
     * subjDimenSize.
     */
    private List<List<String>> rect;

    public ExternalGrade(int objDimenSize, int subjDimenSize, List<List<String>> rect) {
        this.objDimenSize = objDimenSize;
        this.subjDimenSize = subjDimenSize;
        this.rect = rect;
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

    public List<List<String>> getRect() {
        return rect;
    }

    public List<RectInfo> getRectInfo() {
        return rectInfo;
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

    /**
     * This is a non-static inner class, so each instance needs an enclosing ExternalGrade and is
     * built as grade.new RectInfo(...).
     */
    public class RectInfo {
        double percent;
        String rectInfoID;
        /**
         * Gson reads and writes this field under the JSON key rank rather than level.
         */
        @SerializedName(value = "rank")
        String level;

        public RectInfo(String rectInfoID, double percent, String level) {
            this.rectInfoID = rectInfoID;
            this.percent = percent;
            this.level = level;
        }

        public String getLevel() {
            return level;
        }

        public double getPercent() {
            return percent;
        }

        public String getRectInfoID() {
            return rectInfoID;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setPercent(double percent) {
            this.percent = percent;
        }

        public void setRectInfoID(String rectInfoID) {
            this.rectInfoID = rectInfoID;
        }
    }
}
