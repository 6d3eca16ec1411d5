package com.mobile.auth.json;

import android.text.TextUtils;

import com.mobile.auth.gatewayauth.ExceptionProcessor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple json utility using reflection;
 * Only support basic type: int/Integer,int[]/Integer[],short/Short,short[]/Short[]
 * long/Long,long[]/Long[],float/Float,float[]/Float[],double/Double,double[]/Double[]
 * boolean/Boolean,boolean[]/Boolean[],byte/Byte,byte[]/Byte[],char/Character,char[]/Character[]
 * String/StringBuilder/StringBuffer/CharSequence,String[]/StringBuilder[]/StringBuffer[]/CharSequence[]
 *
 * 数据的解析工具 <br/>
 * 1、使用反射技术，能够通过json创建已知对应关系的对象，可通过注解指定json关键字或忽略字段<br/>
 * 2、支持基本数据类型<br/>
 * 3、支持对象/列表/映射<br/>
 *
 */
public class JsonUtil {
    /**
     * Field lists and per-field info are built the first time a class is seen and then reused for
     * every later call on that class.
     */
    private static ClassCache classCache = new ClassCache();

    /**
     * Create a object from JSON and match fields;
     * @param json json object to parse
     * @param factory factory to create object
     * @param remained out fields that could not be filled from the JSON;
     * @param <T> type of the object to create
     * @return the object parsed from the JSON;
     */
    public static <T> T createFromJson(JSONObject json, ObjectFactory<T> factory, List<Field>
            remained) {
        try {
            T object = factory.newInstance();
            if (object instanceof JsonSerializable) {
                JsonSerializable serializable = (JsonSerializable) object;
                serializable.fromJson(json);
                return object;
            } else {
                return populateFromJson(json, object, remained);
            }
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return null;
    }

    /**
     * Populate fields from a JSON and match fields;
     * @param json json object to parse
     * @param object object to populate fields;
     * @param remained out fields that could not be filled from the JSON;
     * @param <T> type of the object to create
     * @return the object parsed from the JSON;
     */
    public static <T> T populateFromJson(JSONObject json, T object, List<Field> remained) {
        try {
            if(object == null || json == null) {
                return object;
            }
            Class<?> clazz = object.getClass();
            // Finding the cache entry by class means each class is scanned only once.
            FieldCache fieldCache = classCache.getFieldCache(clazz);
            if(fieldCache == null) {
                fieldCache = new FieldCache(clazz);
                classCache.putFieldCache(clazz, fieldCache);
            }
            List<Field> fields = fieldCache.getFields();
            if (fields != null && fields.size() > 0) {
                for (Field field : fields) {
                    FieldInfo fieldInfo = fieldCache.getFieldInfo(field.getName());
                    if(fieldInfo == null) {
                        fieldInfo = new FieldInfo(field);
                        fieldCache.putFieldInfo(field.getName(), fieldInfo);
                    }
                    if(fieldInfo.isIgnored()) {
                        continue;
                    }
                    if (fieldInfo.isSupportedType()) {
                        try {
                            field.setAccessible(true);
                            if (json.has(fieldInfo.getJsonKey())) {
                                // The raw opt value is stored without conversion. If its runtime
                                // type does not fit the field, set throws, the field keeps its
                                // value, and the field lands in remained.
                                field.set(object, json.opt(fieldInfo.getJsonKey()));
                            }
                            // Clearing the reference marks the field as handled so the remained
                            // check below skips it.
                            field = null;
                        } catch(Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    if (field != null && remained != null) {
                        remained.add(field);
                    }
                }
            }
            return object;
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return null;
    }

    /**
     * parse a list of JSON objects from the specified JSON string;
     * @param json json string to parse
     * @param factory factory to create object
     * @param <T> type of the object in the list
     * @return a list object if parsed or null
     */
    public static <T extends JsonSerializable> List<T> listFromJsonString(String json,
        ObjectFactory<T> factory) {
        try {
            try {
                JSONArray array = new JSONArray(json);
                return listFromJsonArray(array, factory);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return null;
    }

    /**
     * parse a list of JSON objects from the specified JSONArray object;
     * @param array jsonArray to parse
     * @param factory factory to create object
     * @param <T> type of the object to create
     * @return a list object or null
     */
    public static <T extends JsonSerializable> List<T> listFromJsonArray(JSONArray array,
        ObjectFactory<T> factory) {
        try {
            if (array != null) {
                try {
                    int count = array.length();
                    if (count > 0) {
                        List<T> result = new ArrayList<T>(count);
                        for (int i = 0; i < count; ++i) {
                            String obStr = array.getString(i);
                            if (!TextUtils.isEmpty(obStr)) {
                                JSONObject ob = new JSONObject(obStr);
                                T item = factory.newInstance();
                                item.fromJson(ob);
                                result.add(item);
                            }
                        }
                        return result;
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return null;
    }

    /**
     * parse Map with Integer values from the specified JSON object string;
     * @param json json string to parse
     * @return a Map or null if failed to parse
     */
    public static Map<String, Integer> mapIntegersFromJson(String json) {
        try {
            try {
                if (!TextUtils.isEmpty(json)) {
                    JSONObject object = new JSONObject(json);
                    if (object.length() > 0) {
                        Map<String, Integer> result = new HashMap<String, Integer>(
                                object.length());
                        Iterator iterator = object.keys();
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            result.put(key, object.getInt(key));
                        }
                        return result;
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return null;
    }

    /**
     * parse Map with String values JSON objects from the specified JSONObject object;
     * @param object object to parse
     * @return a Map or null if failed to parse
     */
    public static Map<String, String> mapStringsFromJson(JSONObject object) {
        try {
            try {
                if (object != null) {
                    if (object.length() > 0) {
                        Map<String, String> result = new HashMap<String, String>(
                                object.length());
                        Iterator iterator = object.keys();
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            result.put(key, object.getString(key));
                        }
                        return result;
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return null;
    }

    /**
     * Transform a list of JSON serializable objects to a JSONArray
     * @param items items to transform
     * @param <T> type of the object
     * @return Null or a valid object
     */
    public static <T extends JsonSerializable> JSONArray toJsonArray(List<T> items) {
        try {
            JSONArray array = new JSONArray();
            if (items != null && items.size() > 0) {
                for (T item : items) {
                    array.put(item.toJson());
                }
            }
            return array;
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return null;
    }

    /**
     * Transform a object into JSON object with reflection
     * @param object object to transform
     * @param remained remained fields
     * @return Null or a valid JSON object
     */
    public static JSONObject toJsonObject(Object object, List<Field> remained) {
        try {
            return toJsonObjectOptional(object, remained, false);
        } catch (Throwable exception) {
            ExceptionProcessor.processException(exception);
        }
        return null;
    }

    /**
     * Transform a object into JSON object with reflection
     * @param object object to transform
     * @param remained remained fields
     * @param ignoreNull ignore nulls when transform
     * @return Null or a valid JSON object
     */
    public static JSONObject toJsonObjectOptional(Object object, List<Field> remained, boolean
        ignoreNull) {
        try {
            JSONObject jsonObject = new JSONObject();
            Class<?> clazz = object.getClass();
            FieldCache fieldCache = classCache.getFieldCache(clazz);
            if(fieldCache == null) {
                fieldCache = new FieldCache(clazz);
                classCache.putFieldCache(clazz, fieldCache);
            }
            List<Field> fields = fieldCache.getFields();
            if (fields != null && fields.size() > 0) {
                for (Field field : fields) {
                    FieldInfo fieldInfo = fieldCache.getFieldInfo(field.getName());
                    if(fieldInfo == null) {
                        fieldInfo = new FieldInfo(field);
                        fieldCache.putFieldInfo(field.getName(), fieldInfo);
                    }
                    if(fieldInfo.isIgnored()) {
                        continue;
                    }
                    if (fieldInfo.isSupportedType()) {
                        try {
                            field.setAccessible(true);
                            Object content = field.get(object);
                            if(ignoreNull && content == null) {
                                /*忽略空关键字*/
                            } else {
                                jsonObject.put(fieldInfo.getJsonKey(), content);
                            }
                            field = null;
                            // Going straight to the next field keeps fields that were written out
                            // of remained.
                            continue;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    if (field != null && remained != null) {
                        remained.add(field);
                    }
                }
            }
            return jsonObject;
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return null;
    }

    /**
    * 判断指定数据是否是数字类型
    * @param c 要判断的数据类型
    * @return true/false
     */
    public static boolean isNumericType(Class c) {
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
     * 判断指定数据是否是字符串类型
     * @param c 要判断的数据类型
     * @return true/false
     */
    public static boolean isStringType(Class c) {
        // Only these exact classes match. A subclass or another CharSequence implementation gives
        // false.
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
     * 判断指定数据是否是byte/char类型
     * @param c 要判断的数据类型
     * @return true/false
     */
    public static boolean isByteOrCharType(Class c) {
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
     * 判断指定数据是否是boolean类型
     * @param c 要判断的数据类型
     * @return true/false
     */
    public static boolean isBooleanType(Class c) {
        try {
            return boolean.class.equals(c) || Boolean.class.equals(c) || boolean[].class.equals(c) ||
                    Boolean[].class.equals(c);
        } catch (Throwable throwable){
            ExceptionProcessor.processException(throwable);
        }
        return false;
    }
}
