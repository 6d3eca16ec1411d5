package com.mobile.auth.json;

import unnamed.JsonObject;

/**
 * Indicates an object can be written into and read from a JsonObject;
 *
 */
public interface JsonSerializable {
    /**
     * Write the object to a JsonObject;
     * @return the JsonObject holding this object's data
     */
    JsonObject toJson();

    /**
     * Read the object from JsonObject;
     * @param json json object to read from
     */
    void fromJson(JsonObject json);
}
