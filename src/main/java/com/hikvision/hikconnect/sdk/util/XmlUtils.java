package com.hikvision.hikconnect.sdk.util;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.Logger;

/** ISAPI XML: objects to text and back through Simple XML, and single element values. */
public final class XmlUtils {

    private static final String TAG = "XmlUtils";

    private XmlUtils() {
    }

    private static Serializer serializer() {
        return new Persister();
    }

    /** The object that the XML holds, read leniently; null when the text is empty or not of that form. */
    public static <T> T fromXml(String xml, Class<T> cls) {
        if (xml == null || xml.trim().isEmpty()) {
            return null;
        }
        try {
            return serializer().read(cls, xml.trim(), false);
        } catch (Exception e) {
            Logger.error(TAG, "fromXml " + cls.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    public static <T> T parseXml(String xml, Class<T> cls) {
        return fromXml(xml, cls);
    }

    public static String toXml(Object obj) {
        StringWriter writer = new StringWriter();
        try {
            serializer().write(obj, writer);
        } catch (Exception e) {
            Logger.error(TAG, "toXml " + e.getMessage());
            return "";
        }
        return writer.toString();
    }

    private static Pattern elementPattern(String name) {
        return Pattern.compile("<" + Pattern.quote(name) + "(\\s[^>]*)?>(.*?)</" + Pattern.quote(name) + ">", Pattern.DOTALL);
    }

    /** The text of the first element with that name, null when there is none. */
    public static String getNodeValue(String xml, String name) {
        if (xml == null || name == null) {
            return null;
        }
        Matcher matcher = elementPattern(name).matcher(xml);
        return matcher.find() ? matcher.group(2).trim() : null;
    }

    public static String getXmlValue(String xml, String name) {
        return getNodeValue(xml, name);
    }

    /** The XML with the text of the first element of that name replaced; unchanged when there is none. */
    public static String updateXmlValue(String xml, String name, String value) {
        if (xml == null || name == null) {
            return xml;
        }
        Matcher matcher = elementPattern(name).matcher(xml);
        if (!matcher.find()) {
            return xml;
        }
        return xml.substring(0, matcher.start(2)) + (value == null ? "" : value) + xml.substring(matcher.end(2));
    }
}
