/*
 * Common parent for the internal model, holding a string index and an int type. The no-argument
 * constructor leaves index null and type 0, while Base(int) uses an empty index.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

/**
 * des：基础类，适配多种类型数据的顶层结构
 */
public class Base {

    private String index;
    private int type;

    public Base() {
    }

    public String getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Base(int type) {
        this("", type);
    }

    public Base(String index, int type) {
        this.index = index;
        this.type = type;
    }

}
