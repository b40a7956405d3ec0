/*
 * Carries seven risk assessment values as a Parcelable value: subjRiskLevel, objRiskLevel,
 * riskLevel and refineLevel as strings, and subjRiskScore, objRiskScore and percent as doubles.
 * The no-argument constructor sets defaults, and setters that return this fill fields in a chain.
 * writeToParcel and the Parcel constructor move all seven between components.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class RiskAssessLevel implements Parcelable {

    public static final Creator<RiskAssessLevel> CREATOR = new Creator<RiskAssessLevel>() {
        @Override
        public RiskAssessLevel createFromParcel(Parcel in) {
            return new RiskAssessLevel(in);
        }

        @Override
        public RiskAssessLevel[] newArray(int size) {
            return new RiskAssessLevel[size];
        }
    };
    private String subjRiskLevel;
    private double subjRiskScore;
    private String objRiskLevel;
    private double objRiskScore;
    private String riskLevel;
    private String refineLevel;
    private double percent;

    /**
     * The four strings start empty rather than null, and percent starts at -1, while the two
     * scores keep Java's default of 0.0.
     */
    public RiskAssessLevel() {
        subjRiskLevel = "";
        objRiskLevel = "";
        riskLevel = "";
        refineLevel = "";
        percent = -1;
    }

    /**
     * Must read in exactly the order writeToParcel writes: string, double, string, double, string,
     * string, double. Swapping two reads of different types misaligns every field after them.
     */
    public RiskAssessLevel(Parcel in) {
        subjRiskLevel = in.readString();
        subjRiskScore = in.readDouble();
        objRiskLevel = in.readString();
        objRiskScore = in.readDouble();
        riskLevel = in.readString();
        refineLevel = in.readString();
        percent = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getObjRiskLevel() {
        return objRiskLevel;
    }

    public double getObjRiskScore() {
        return objRiskScore;
    }

    public double getPercent() {
        return percent;
    }

    public String getRefineLevel() {
        return refineLevel;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getSubjRiskLevel() {
        return subjRiskLevel;
    }

    public double getSubjRiskScore() {
        return subjRiskScore;
    }

    /**
     * Example chain: new RiskAssessLevel().setRiskLevel(level).setPercent(p) returns the same
     * instance with riskLevel and percent set and the other fields at their defaults.
     */
    public RiskAssessLevel setObjRiskLevel(String objRiskLevel) {
        this.objRiskLevel = objRiskLevel;
        return this;
    }

    public RiskAssessLevel setObjRiskScore(double objRiskScore) {
        this.objRiskScore = objRiskScore;
        return this;
    }

    public RiskAssessLevel setPercent(double percent) {
        this.percent = percent;
        return this;
    }

    public RiskAssessLevel setRefineLevel(String refineLevel) {
        this.refineLevel = refineLevel;
        return this;
    }

    public RiskAssessLevel setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
        return this;
    }

    public RiskAssessLevel setSubjRiskLevel(String subjRiskLevel) {
        this.subjRiskLevel = subjRiskLevel;
        return this;
    }

    public RiskAssessLevel setSubjRiskScore(double subjRiskScore) {
        this.subjRiskScore = subjRiskScore;
        return this;
    }

    /**
     * Strings go through writeString, so a null passed to a setter survives a round trip as null
     * rather than as the empty default.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjRiskLevel);
        dest.writeDouble(subjRiskScore);
        dest.writeString(objRiskLevel);
        dest.writeDouble(objRiskScore);
        dest.writeString(riskLevel);
        dest.writeString(refineLevel);
        dest.writeDouble(percent);
    }
}
