/*
 * Maps one branch ID to the list of rule IDs that branch hits; the questionnaire's questionBranch
 * entries are built from these.
 */
package cn.belnorex.data.network.entity.riskasscess.external;

import java.util.List;

/**
 * des：问题分支
 */
public class ExternalBranch {

    /**
     * 分支号
     */
    private String branchID;
    /**
     * 命中的规则
     */
    private List<String> ruleList;

    public String getBranchID() {
        return branchID;
    }

    public List<String> getRuleList() {
        return ruleList;
    }

    public void setBranchID(String branchID) {
        this.branchID = branchID;
    }

    /**
     * The list is stored as passed, without copying.
     */
    public void setRuleList(List<String> ruleList) {
        this.ruleList = ruleList;
    }
}
