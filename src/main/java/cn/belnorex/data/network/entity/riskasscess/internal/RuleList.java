/*
 * Holds an ordered list of RuleItem entries under a Base tag and type. addRuleList appends one
 * item, and setRuleList puts the caller's list in place by reference.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

import java.util.ArrayList;
import java.util.List;

public class RuleList extends Base {
    private List<RuleItem> ruleList = new ArrayList<>();

    public RuleList(String tag, int type) {
        super(tag,type);
    }

    public void addRuleList(RuleItem item){
        ruleList.add(item);
    }

    public List<RuleItem> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<RuleItem> ruleList) {
        this.ruleList = ruleList;
    }
}
