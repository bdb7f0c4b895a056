/*
 * Gson helpers turning backend JSON text into beans, sharing one Gson instance.
 */
package asia.com.trailer.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class JsonUtil {

    private static Gson gson = new Gson();

    /**
     * JSON 对象转为 clazz 的实例; "null" 得到 null.
     */
    public static Object transJsonToObject(String json, Class clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * JSON 数组转为 clazz 实例的 ArrayList.
     */
    public static <T> ArrayList<T> transJsonToList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<T>();
        // getAsJsonArray throws when the text is not a JSON array, e.g. "null"; an empty array
        // "[]" gives an empty list.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
