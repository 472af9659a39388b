/*
 * Converts between a JSON array string and a List of Integer with Gson, in both directions.
 */
package com.dralerio.phone.home.summary;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class DataConverter implements Serializable {


    public static List<Integer> stringToSomeObjectList(String data) {
        Gson gson = new Gson();
        if (data == null) {
            // A null input gives an empty list, which cannot be modified, instead of calling Gson.
            return Collections.emptyList();
        }

        // The anonymous TypeToken keeps the generic element type, so Gson builds Integer elements
        // rather than its default number type.
        Type listType = new TypeToken<List<Integer>>() {
        }.getType();
        return gson.fromJson(data, listType);
    }

    public static String someObjectListToString(List<Integer> someObjects) {

        Gson gson = new Gson();
        return gson.toJson(someObjects);
    }
}
