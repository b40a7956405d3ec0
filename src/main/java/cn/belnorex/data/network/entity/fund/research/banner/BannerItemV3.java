/*
 * Holds one banner entry's image URL, jump URL, link id, secId and title as read-only values.
 * Nothing in this class assigns the fields, so they stay null unless something outside sets them,
 * for example a field-based JSON mapper.
 */
package cn.belnorex.data.network.entity.fund.research.banner;

import cn.belnorex.data.commonentity.JsonSerializable;

public class BannerItemV3 implements JsonSerializable {
    private String imageUrl;
    private String jumpUrl;
    private String linkId;
    private String secId;
    private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getSecId() {
        return secId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Prints all five fields, each wrapped in single quotes; a null field shows as the text null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "ExternalArticleBanner{" +
                "imageUrl='" + imageUrl + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", linkId='" + linkId + '\'' +
                ", secId='" + secId + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
