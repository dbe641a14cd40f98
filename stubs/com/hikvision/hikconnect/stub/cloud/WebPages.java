/*
 * STAND-IN, part of the cloud stand-in (CloudStandInServer): the cloud's web server, which serves the
 * pages the app opens in its web page (the terms of service, the privacy policy, the site permission
 * statements that ServiceUrls builds from the {H5Server} templates, and the cloud statement of H5URL).
 */
package com.hikvision.hikconnect.stub.cloud;

import java.util.LinkedHashMap;
import java.util.Map;

final class WebPages {

    /** Path under the server's root: the page's title and its text. */
    private static final Map<String, String[]> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("views/terms/service-terms.html", new String[] {"Terms of Service",
                "These terms govern the use of the app and its cloud service with your devices."});
        PAGES.put("views/terms/privacy-policy.html", new String[] {"Privacy Policy",
                "This policy describes the personal data the app and its cloud service keep and how they are used."});
        PAGES.put("views/terms/site-permission.html", new String[] {"Site Permission Statement",
                "An installer you trust with a site may view and configure the site's devices within the permissions you grant."});
        PAGES.put("views/terms/site-permission-arc.html", new String[] {"Site Permission Statement",
                "An installer you trust with a site may view and configure the site's devices within the permissions you grant, "
                        + "and an alarm receiving centre may receive the site's alarms."});
        PAGES.put("views/terms/cloud-statement.html", new String[] {"Cloud Statement",
                "Recordings stored in the cloud are kept for the period of the plan and deleted after it."});
    }

    private WebPages() {
    }

    /** The HTML page at the given path (without its leading "/"), or null when there is none. */
    static String page(String path) {
        String[] page = PAGES.get(path);
        return page == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[0]
                + "</title></head><body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>";
    }
}
