/*
 * Looks up one operator's entries in an XML configuration, returning the text of each child
 * element keyed by its tag name. The constructor must run before the static methods, since it sets
 * mXmlFile, which both isXmlExist and getValues use. getValues parses the file at XML_PATH when it
 * exists and otherwise falls back to the XML resource mXmlResId through mContext.
 */
package com.melrolia.DataCollect.Common.Util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLHelper {
    public static String TAG = "MCCList";
    public static String XML_PATH = "/system/etc/BrandConfig.xml";
    private static Context mContext;
    private static File mXmlFile;
    private static int mXmlResId;

    public XMLHelper() {
        Log.d(TAG, "get XML file.");
        mXmlFile = new File(XML_PATH);
    }

    public static boolean isXmlExist() {
        if (mXmlFile.exists()) {
            Log.i(TAG, "(" + XML_PATH + ") is existed.");
            return true;
        }
        Log.i(TAG, "XML isn't existed.");
        return false;
    }

    /**
     * Returns null when no element named op is found or parsing fails. Each op start tag begins a
     * new map, so if op appears more than once only the last block's values are returned.
     */
    public static HashMap<String, String> getValues(String op) {
        HashMap<String, String> hm = null;
        FileInputStream fis = null;
        try {
            XmlPullParser xpp = null;
            if (mXmlFile.exists()) {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                xpp = factory.newPullParser();
                fis = new FileInputStream(mXmlFile);
                xpp.setInput(new InputStreamReader(fis));
            } else if (mContext != null) {
                xpp = mContext.getResources().getXml(mXmlResId);
            } else {
                // No context was handed in, so there is no resource to fall back to.
                return null;
            }
            int eventType = xpp.getEventType();
            System.out.println(eventType);
            boolean isOperator = false;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = xpp.getName();
                if (eventType == XmlPullParser.START_TAG) {
                    // Elements inside the op block are read with nextText, so each key maps to
                    // that element's text; tags before the op block are skipped.
                    if (nodeName.equals(op)) {
                        isOperator = true;
                        hm = new HashMap<>();
                    } else if (isOperator) {
                        String s = xpp.nextText();
                        hm.put(nodeName, s);
                    }
                } else if ((eventType == XmlPullParser.END_TAG) && (nodeName.equals(op))) {
                    // Leaving the op block stops collection, so later elements are not added.
                    isOperator = false;
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is opened only in the file case; the resource parser has no stream to
            // close here.
            try {
                if (fis != null) fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return hm;
    }
}
