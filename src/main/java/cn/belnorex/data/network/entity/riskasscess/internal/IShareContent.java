package cn.belnorex.data.network.entity.riskasscess.internal;

import androidx.annotation.NonNull;

/**
 * All four getters are declared non-null, so implementations return empty strings instead of null.
 * Check isValid before use.
 */
public interface IShareContent {

    /**
     * @return 分享标题
     */
    @NonNull
    String getTitle();

    /**
     * @return 分享摘要
     */
    @NonNull
    String getDescription();

    /**
     * @return 分享缩略图
     */
    @NonNull
    String getThumbnail();

    /**
     * @return 分享链接
     */
    @NonNull
    String getUrl();

    /**
     * @return 返回当前对象是否有效，false为无效，true为有效
     */
    boolean isValid();

}
