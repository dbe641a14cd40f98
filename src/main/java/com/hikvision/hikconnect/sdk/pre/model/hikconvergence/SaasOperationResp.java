package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseSaasResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the SaaS operation contents (banners and the like) for the user's device count.
 */
public class SaasOperationResp extends BaseSaasResponse<List<SaasOperationResp.OperationInfo>> {

    @Override
    public List<OperationInfo> getData() {
        return data == null ? new ArrayList<OperationInfo>() : data;
    }

    /** One operation content; type "6" is a banner of the device list. */
    public static class OperationInfo {
        private String type;
        private String title;
        private String content;
        private String imgUrl;
        private String url;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
