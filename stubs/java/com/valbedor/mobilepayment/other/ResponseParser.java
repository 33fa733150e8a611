/* Stand-in for the valbedor mobile payment plug-in (com.valbedor.mobilepayment), proprietary and not served: only the members this app and the plug-in's own files call. Payments answer unpaid. */
package com.valbedor.mobilepayment.other;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads the pay server's XML answer: the elements respCode and respDesc (the pay result) and
 * orderInfo.
 */
public class ResponseParser {
    private String orderInfo;
    private PayResponse.PayResult payResult;

    public ResponseParser() {
    }

    /** Which request the answer belongs to (the query task passes 6); every mode carries the same elements. */
    public void setMode(int mode) {
    }

    public void parse(Reader reader) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(reader);
        PayResponse.PayResult result = new PayResponse().new PayResult();
        String info = null;
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("respCode".equals(name)) {
                    result.code = parser.nextText().trim();
                } else if ("respDesc".equals(name)) {
                    result.message = parser.nextText().trim();
                } else if ("orderInfo".equals(name)) {
                    info = parser.nextText().trim();
                }
            }
            event = parser.next();
        }
        payResult = result;
        orderInfo = info;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public PayResponse.PayResult getPayResult() {
        return payResult;
    }
}
