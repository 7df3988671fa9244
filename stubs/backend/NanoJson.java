// Stand-in for the app's server (part of the backend stand-in, see BackendServer): converts
// between the app's protobuf-nano messages and JSON trees by reflection over each message's
// public fields and its private "name_" fields with their setters and has-methods, so the server
// reads requests and builds replies by field name.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class NanoJson {
    /** "Class.key" of each data key that names no field of its message (logged once each). */
    private static final Set<String> UNKNOWN = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private NanoJson() {
    }

    /** The data keys seen so far that the message classes do not have. */
    public static Set<String> unknownKeys() {
        return Collections.unmodifiableSet(UNKNOWN);
    }

    // ---- JSON -> message ----

    /** A new message of the given class with the object's fields set. */
    public static <T extends MessageNano> T toMessage(JsonObject json, Class<T> type) {
        T msg = newInstance(type);
        fill(msg, json);
        return msg;
    }

    /** Sets each field the object names; null values are skipped, unknown names are noted. */
    public static void fill(MessageNano msg, JsonObject json) {
        if (json == null) return;
        Class<?> type = msg.getClass();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            String key = e.getKey();
            JsonElement value = e.getValue();
            if (key.startsWith("_") || value == null || value.isJsonNull()) continue;
            try {
                if (!set(msg, type, key, value)) {
                    if (UNKNOWN.add(type.getSimpleName() + "." + key)) {
                        System.err.println("[backend] " + type.getSimpleName() + " has no field " + key);
                    }
                }
            } catch (RuntimeException ex) {
                throw new IllegalArgumentException(type.getSimpleName() + "." + key + ": " + ex.getMessage(), ex);
            }
        }
    }

    private static boolean set(Object msg, Class<?> type, String key, JsonElement value) {
        Field pub = publicField(type, key);
        if (pub != null) {
            try {
                pub.set(msg, convert(value, pub.getType(), pub.getGenericType()));
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
            return true;
        }
        String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method m : type.getMethods()) {
            if (m.getName().equals(setter) && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) {
                try {
                    m.invoke(msg, convert(value, m.getParameterTypes()[0], m.getGenericParameterTypes()[0]));
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
                return true;
            }
        }
        return false;
    }

    private static Field publicField(Class<?> type, String name) {
        try {
            Field f = type.getField(name);
            int mod = f.getModifiers();
            return Modifier.isStatic(mod) || Modifier.isFinal(mod) ? null : f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(JsonElement v, Class<?> type, Type generic) {
        if (type == int.class || type == Integer.class) return asNumber(v).intValue();
        if (type == long.class || type == Long.class) return asNumber(v).longValue();
        if (type == boolean.class || type == Boolean.class) {
            JsonPrimitive p = v.getAsJsonPrimitive();
            return p.isBoolean() ? p.getAsBoolean() : Boolean.parseBoolean(p.getAsString());
        }
        if (type == float.class || type == Float.class) return asNumber(v).floatValue();
        if (type == double.class || type == Double.class) return asNumber(v).doubleValue();
        if (type == String.class) return v.isJsonPrimitive() ? v.getAsString() : v.toString();
        if (type == byte[].class) {
            String s = v.getAsString();
            if (s.startsWith("base64:")) return Base64.getDecoder().decode(s.substring(7));
            return s.getBytes(StandardCharsets.UTF_8);
        }
        if (MessageNano.class.isAssignableFrom(type)) {
            return toMessage(v.getAsJsonObject(), (Class<? extends MessageNano>) type);
        }
        if (type.isArray()) {
            Class<?> item = type.getComponentType();
            JsonArray a = v.isJsonArray() ? v.getAsJsonArray() : single(v);
            Object out = Array.newInstance(item, a.size());
            for (int i = 0; i < a.size(); i++) {
                Array.set(out, i, convert(a.get(i), item, item));
            }
            return out;
        }
        if (Map.class.isAssignableFrom(type)) {
            Type[] kv = generic instanceof ParameterizedType
                    ? ((ParameterizedType) generic).getActualTypeArguments() : new Type[]{String.class, String.class};
            Class<?> k = rawClass(kv[0]);
            Class<?> val = rawClass(kv[1]);
            Map out = new LinkedHashMap();
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
                out.put(convert(new JsonPrimitive(e.getKey()), k, k), convert(e.getValue(), val, kv[1]));
            }
            return out;
        }
        throw new IllegalArgumentException("unsupported field type " + type.getName());
    }

    private static JsonArray single(JsonElement v) {
        JsonArray a = new JsonArray();
        a.add(v);
        return a;
    }

    private static Number asNumber(JsonElement v) {
        JsonPrimitive p = v.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean() ? 1 : 0;
        if (p.isNumber()) return p.getAsNumber();
        String s = p.getAsString().trim();
        if (s.isEmpty()) return 0;
        return s.contains(".") ? (Number) Double.parseDouble(s) : (Number) Long.parseLong(s);
    }

    private static Class<?> rawClass(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) t).getRawType();
        return Object.class;
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }

    // ---- message -> JSON ----

    /**
     * The message's set fields as JSON: public fields (null ones left out) and each private
     * "name_" field whose has-method says it is present (fields without one always count).
     */
    public static JsonObject toJson(MessageNano msg) {
        JsonObject out = new JsonObject();
        if (msg == null) return out;
        Class<?> type = msg.getClass();
        for (Field f : type.getDeclaredFields()) {
            int mod = f.getModifiers();
            if (Modifier.isStatic(mod)) continue;
            String name = f.getName();
            try {
                if (Modifier.isPublic(mod)) {
                    Object v = f.get(msg);
                    if (v != null) out.add(name, toJsonValue(v));
                } else if (name.endsWith("_") && !name.equals("bitField0_")) {
                    String key = name.substring(0, name.length() - 1);
                    if (!isPresent(msg, type, key)) continue;
                    f.setAccessible(true);
                    Object v = f.get(msg);
                    if (v != null) out.add(key, toJsonValue(v));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    private static boolean isPresent(Object msg, Class<?> type, String key) throws ReflectiveOperationException {
        try {
            Method has = type.getMethod("has" + Character.toUpperCase(key.charAt(0)) + key.substring(1));
            if (has.getReturnType() == boolean.class && has.getParameterCount() == 0) {
                return (Boolean) has.invoke(msg);
            }
        } catch (NoSuchMethodException ignored) {
            // no presence method: always present
        }
        return true;
    }

    private static JsonElement toJsonValue(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof MessageNano) return toJson((MessageNano) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof byte[]) return new JsonPrimitive("base64:" + Base64.getEncoder().encodeToString((byte[]) v));
        if (v.getClass().isArray()) {
            JsonArray a = new JsonArray();
            int n = Array.getLength(v);
            for (int i = 0; i < n; i++) a.add(toJsonValue(Array.get(v, i)));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.add(String.valueOf(e.getKey()), toJsonValue(e.getValue()));
            }
            return o;
        }
        return new JsonPrimitive(v.toString());
    }
}
