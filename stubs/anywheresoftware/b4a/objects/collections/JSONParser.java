package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for B4A's JSONParser on org.json: objects become Map.MyMap, arrays java.util.List. */
public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    /**
     * Only NextObject is offered here; B4A's JSONParser also has NextArray and NextValue.
     */
    public Map NextObject() throws JSONException {
        Map map = new Map();
        map.setObject((Map.MyMap) convert(new JSONObject(text)));
        return map;
    }

    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONObject) {
            JSONObject json = (JSONObject) o;
            Map.MyMap map = new Map.MyMap();
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext();) {
                String key = keys.next();
                map.put(key, convert(json.get(key)));
            }
            return map;
        }
        if (o instanceof JSONArray) {
            JSONArray json = (JSONArray) o;
            java.util.List<Object> list = new ArrayList<>();
            for (int i = 0; i < json.length(); i++)
                list.add(convert(json.get(i)));
            return list;
        }
        return o == JSONObject.NULL ? null : o;
    }
}
