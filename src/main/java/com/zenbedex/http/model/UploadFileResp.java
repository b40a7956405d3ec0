/*
 * Upload response exposing only the returned oid, which is readable but never set here.
 */
package com.zenbedex.http.model;

/**
 * 功能：上传文件的提交响应
 */
public class UploadFileResp {
    private String oid;

    public String getOid() {
        return oid;
    }
}
