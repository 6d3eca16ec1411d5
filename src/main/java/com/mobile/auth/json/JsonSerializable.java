package com.mobile.auth.json;

import org.json.JSONObject;

/**
 * Indicates an object can be written into and read from a JSONObject;
 *
 */
public interface JsonSerializable {
    /**
     * Write the object to a JSONObject;
     * @return the JSONObject holding this object's data
     */
    JSONObject toJson();

    /**
     * Read the object from JSONObject;
     * @param json json object to read from
     */
    void fromJson(JSONObject json);
}
