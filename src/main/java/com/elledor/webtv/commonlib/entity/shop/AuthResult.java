package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;
import java.util.Map;

/**
 * Result of an Alipay auth call, read from the map the SDK hands back (keys resultStatus, result,
 * memo). result_code is taken from the "result" string, which is a list of key=value pairs joined
 * by '&'. With removeBrackets, the quotes or braces the SDK puts round a value are dropped.
 */
public class AuthResult implements Serializable {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result != null) {
            for (String pair : result.split("&")) {
                if (pair.startsWith("result_code=")) {
                    resultCode = value(pair.substring("result_code=".length()), removeBrackets);
                }
            }
        }
    }

    private static String value(String raw, boolean removeBrackets) {
        if (removeBrackets && raw.length() >= 2) {
            char first = raw.charAt(0);
            char last = raw.charAt(raw.length() - 1);
            if ((first == '"' && last == '"') || (first == '{' && last == '}')) {
                return raw.substring(1, raw.length() - 1);
            }
        }
        return raw;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
