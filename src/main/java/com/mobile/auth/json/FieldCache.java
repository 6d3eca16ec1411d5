/*
 * Gathers the non-final fields a class declares and inherits, and holds a lazily filled map from
 * field name to FieldInfo beside them. The constructor builds the field list once; getFieldInfo
 * and putFieldInfo then let callers read and fill the map one name at a time.
 */
package com.mobile.auth.json;

import com.mobile.auth.gatewayauth.ExceptionProcessor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class FieldCache {
    /**
     * Keyed by simple field name, so a subclass field and a same-named superclass field share one
     * entry.
     */
    private ConcurrentHashMap<String, FieldInfo> fieldInfoMap;
    private List<Field> fields;

    public FieldCache(Class<?> root) {
        fieldInfoMap = new ConcurrentHashMap<String, FieldInfo>();
        fields = new ArrayList<Field>();
        Class<?> clazz = root;
        // Walks up until Object, which is itself left out; a root of Object.class gives an empty
        // list.
        while (!Object.class.equals(clazz)) {
            Collections.addAll(fields, clazz.getDeclaredFields());
            clazz = clazz.getSuperclass();
        }
        Iterator<Field> it = fields.iterator();
        while (it.hasNext()) {
            Field f = it.next();
            // Drops every final field, static or not, while static non-final fields stay in the
            // list.
            if(Modifier.isFinal(f.getModifiers())) {
                it.remove();
            }
        }
    }

    public FieldInfo getFieldInfo(String name) {
        try {
            return fieldInfoMap.get(name);
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return null;
    }

    public List<Field> getFields() {
        try {
            return fields;
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return null;
    }

    public void putFieldInfo(String key, FieldInfo fieldInfo) {
        try {
            fieldInfoMap.put(key, fieldInfo);
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
    }
}
