package com.hikvision.hikconnect.sdk.data.file.upload;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * The cloud's answer to a file upload: where the file can now be fetched, over https and over
 * http.
 */
public class UploadResp extends BaseRespV3 {

    public String fileUrl;

    public String fileUrlHttp;
}
