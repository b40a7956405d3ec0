/*
 * Maps integer type codes to fixed MIME strings. getFileType indexes values() by position rather
 * than reading the type field, so each constant's type number has to equal its declaration index
 * for the lookup to agree with getType. URL and STRING carry an empty MIME string.
 */
package com.zenbedex.http.helper;

public enum FileTypeMapper {
    UNKNOWN(0, "application/*"),
    TXT(1, "text/plain"),
    PDF(2, "application/pdf"),
    DOC(3, "application/msword"),
    XLS(4, "application/vnd.ms-excel"),
    HTML(5, "text/html"),
    URL(6, ""),
    STRING(7,"");

    private int type;
    private String mimeType;

    FileTypeMapper(int type, String mimeType) {
        this.type = type;
        this.mimeType = mimeType;
    }

    public static FileTypeMapper getFileType(int type) {
        FileTypeMapper[] values = FileTypeMapper.values();
        // Out-of-range codes, such as -1 or 8, fall back to UNKNOWN instead of throwing.
        if (type < 0 || type >= values.length) {
            return UNKNOWN;
        }

        return values[type];
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public int getType() {
        return this.type;
    }
}
