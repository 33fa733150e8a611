package com.io.excavating.utils;

import java.util.Map;

/**
 * The result map Alipay's PayTask.payV2 hands back: resultStatus ("9000" paid, "8000" pending,
 * "4000" failed, "6001" cancelled, ...) and result.
 */
public class AlipayResult {
    private String resultStatus;
    private String result;

    public AlipayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getResultInfo() {
        return result;
    }
}
