/*
 * Keeps Message entries in insertion order plus a selected index that defaults to 0 and is not
 * checked against the list size.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

import java.util.ArrayList;
import java.util.List;

public class GroupMessage extends Base {
    private List<Message> groupList = new ArrayList<>();
    private int selectIndex;

    public GroupMessage(String tag, int type) {
        super(tag, type);
    }

    public void addMessage(Message message){
        groupList.add(message);
    }

    public List<Message> getGroupList() {
        return groupList;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Stores the given list itself, so later addMessage calls append to the list the caller passed
     * in.
     */
    public void setGroupList(List<Message> groupList) {
        this.groupList = groupList;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
