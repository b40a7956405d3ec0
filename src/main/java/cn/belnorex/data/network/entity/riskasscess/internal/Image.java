/*
 * Pairs a Base tag and type with two strings, data and size, which the constructor and setters
 * store as given, without any parsing or checking.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

public class Image extends Base {
    private String data;
    private String size;

    public Image(String tag, int type, String data, String size) {
        super(tag, type);
        this.data = data;
        this.size = size;
    }

    public String getData() {
        return data;
    }

    public String getSize() {
        return size;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
