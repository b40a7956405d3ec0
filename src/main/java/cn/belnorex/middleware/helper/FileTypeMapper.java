/*
 * Maps integer file-type codes to file kinds and their MIME type strings.
 */
package cn.belnorex.middleware.helper;

/**
 * 文件类型
 */
public enum FileTypeMapper {

    /**
     * 未知
     */
    UNKNOWN(0, "application/*"),

    /**
     * 文本文件
     */
    TXT(1, "text/plain"),

    /**
     * pdf文档
     */
    PDF(2, "application/pdf"),

    /**
     * word文档
     */
    DOC(3, "application/msword"),

    /**
     * excel文件
     */
    XLS(4, "application/vnd.ms-excel"),

    /**
     * 网页
     */
    HTML(5, "text/html"),

    /**
     * 网页URL地址
     */
    URL(6, ""),

    /**
     * 字符串
     */
    STRING(7, "");

    FileTypeMapper(int type, String mimeType) {
        this.type = type;
        this.mimeType = mimeType;
    }

    private int type;
    private String mimeType;

    public int getType() {
        return type;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * 根据整型值获取枚举类型，
     * 如果不确定的类型，一律当做{@link #UNKNOWN}处理
     */
    public static FileTypeMapper getFileType(int type) {
        FileTypeMapper[] typeMappers = FileTypeMapper.values();
        // Looks up by array position, which works because each constant's type code equals its
        // declaration index, 0 to 7; for example, 5 returns HTML, while -1 or 8 fall back to
        // UNKNOWN.
        return type < 0 || type >= typeMappers.length ? UNKNOWN : typeMappers[type];
    }
}
