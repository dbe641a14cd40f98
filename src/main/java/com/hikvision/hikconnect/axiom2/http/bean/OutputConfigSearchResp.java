/*
 * Gson reads one page of search results under "OutputSearch": the search id, a status string, the
 * match counts and the outputs, each wrapped under "Output".
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.util.List;

/** One page of an output search. */
public class OutputConfigSearchResp extends BaseResponseStatusResp {
    public OutputSearch OutputSearch;

    public static class OutputSearch {
        public String searchID;
        public String responseStatusStrg;
        public int numOfMatches;
        public int totalMatches;
        public List<ConfigOutputInfo> List;
    }
}
