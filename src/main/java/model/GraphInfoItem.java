package model;

/**
 * One row of the quote page's side lists (bid/ask levels, deals): a title, a content and a detail
 * text, the content and detail coloured by their comparison with the previous close (1 up, 0 flat,
 * -1 down). Deal rows also carry the deal's position, its side ({@link #getDealType()}) and arrow
 * symbol, and whether the row has flashed once.
 */
public class GraphInfoItem {
    private final String title;
    private final String content;
    private final String detail;
    private final int contentCompare;
    private final int detailCompare;
    private String symbol;
    private String dealType;
    private int position;
    private String tagText;
    private String descText;
    private int itemType;
    private boolean flashed;

    public GraphInfoItem(String title, String content, String detail, int contentCompare, int detailCompare) {
        this.title = title;
        this.content = content;
        this.detail = detail;
        this.contentCompare = contentCompare;
        this.detailCompare = detailCompare;
    }

    public String getTitle() { return title; }

    public String getContent() { return content; }

    public String getDetail() { return detail; }

    public int getContentCompare() { return contentCompare; }

    public int getDetailCompare() { return detailCompare; }

    public String getSymbol() { return symbol; }

    public void setSymbol(String symbol) { this.symbol = symbol; }

    public String getDealType() { return dealType; }

    public void setDealType(String dealType) { this.dealType = dealType; }

    public int getPosition() { return position; }

    public void setPosition(int position) { this.position = position; }

    public String getTagText() { return tagText; }

    public void setTagText(String tagText) { this.tagText = tagText; }

    public String getDescText() { return descText; }

    public void setDescText(String descText) { this.descText = descText; }

    public int getItemType() { return itemType; }

    public void setItemType(int itemType) { this.itemType = itemType; }

    public boolean isFlashed() { return flashed; }

    public void setFlashed(boolean flashed) { this.flashed = flashed; }
}
