/*
 * Describes how one reflected field maps to a JSON key. Its key and ignore flag come from an
 * optional JsonField annotation, and its declared type decides whether it counts as supported.
 * isSupportedType combines the four type checks, each of which compares the type by exact class
 * equality against a fixed list of primitives, wrappers, string-like classes and their
 * one-dimensional arrays.
 */
package com.mobile.auth.json;

import android.text.TextUtils;

import com.mobile.auth.gatewayauth.ExceptionProcessor;

import java.lang.reflect.Field;

public class FieldInfo {
    private boolean ignored;
    private String jsonKey;
    private Class fieldType;

    public FieldInfo(Field field) {
        JsonField jsonField = field.getAnnotation(JsonField.class);
        if(jsonField != null) {
            jsonKey = jsonField.name();
            ignored = jsonField.ignore();
        }
        // TextUtils.isEmpty covers both the null left when there is no annotation and an empty
        // annotated name, so in either case the key becomes the field's own name.
        if(TextUtils.isEmpty(jsonKey)) {
            jsonKey = field.getName();
        }
        fieldType = field.getType();
    }

    public boolean isIgnored() {
        try {
            return ignored;
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return false;
    }

    public String getJsonKey() {
        try {
            return jsonKey;
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return null;
    }

    /**
     * True when any of the four checks matches; for example int[] passes through isNumericType,
     * while a field declared as List or Object matches none and returns false.
     */
    public boolean isSupportedType() {
        try {
            return  isBooleanType(fieldType) || isByteOrCharType(fieldType) ||
                    isNumericType(fieldType) || isStringType(fieldType);
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return false;
    }

    public boolean isNumericType(Class c) {
        try {
            return int.class.equals(c) || Integer.class.equals(c) || int[].class.equals(c) ||
                    Integer[].class.equals(c) || short.class.equals(c) || Short.class.equals(c) ||
                    short[].class.equals(c) || Short[].class.equals(c) || long.class.equals(c) ||
                    Long.class.equals(c) || long[].class.equals(c) || Long[].class.equals(c) ||
                    float.class.equals(c) || Float.class.equals(c) || float[].class.equals(c) ||
                    Float[].class.equals(c) || double.class.equals(c) || Double.class.equals(c) ||
                    double[].class.equals(c) || Double[].class.equals(c);
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return false;
    }

    /**
     * Matching is exact, so a field declared as String or CharSequence counts, but one declared as
     * any other CharSequence implementation does not.
     */
    public boolean isStringType(Class c) {
        try {
            return String.class.equals(c) || StringBuilder.class.equals(c)
                    || String[].class.equals(c) || StringBuilder[].class.equals(c)
                    || StringBuffer.class.equals(c) || CharSequence.class.equals(c)
                    || StringBuffer[].class.equals(c) || CharSequence[].class.equals(c);
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return false;

    }

    /**
     * byte and char are grouped here with their wrappers and arrays; two-dimensional arrays such
     * as byte[][] are not matched.
     */
    public boolean isByteOrCharType(Class c) {
        try {
            return byte.class.equals(c) || Byte.class.equals(c) || byte[].class.equals(c) ||
                    Byte[].class.equals(c) || char.class.equals(c) || Character.class.equals(c) ||
                    char[].class.equals(c) || Character[].class.equals(c);
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return false;
    }

    /**
     * Only these four boolean forms match, so a nested Boolean[][] field is not supported.
     */
    public boolean isBooleanType(Class c) {
        try {
            return boolean.class.equals(c) || Boolean.class.equals(c) || boolean[].class.equals(c)
                    || Boolean[].class.equals(c);
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return false;
    }
}
