// Stand-in for Minecraft's CompoundTag: named NBT values (numbers, strings, compounds, lists); toString is SNBT.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    final Map<String, Object> values = new LinkedHashMap<>();

    public byte m_7060_() { return 10; }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return copy;
    }

    public void m_128365_(String key, Tag tag) { values.put(key, tag); }
    public void m_128379_(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }
    public void m_128344_(String key, byte v) { values.put(key, v); }
    public void m_128376_(String key, short v) { values.put(key, v); }
    public void m_128405_(String key, int v) { values.put(key, v); }
    public void m_128350_(String key, float v) { values.put(key, v); }
    public void m_128347_(String key, double v) { values.put(key, v); }
    public void m_128359_(String key, String v) { values.put(key, v); }
    /** a UUID is kept as its text */
    public void m_128362_(String key, UUID v) { values.put(key, v.toString()); }

    private Number num(String key) { return values.get(key) instanceof Number n ? n : 0; }

    public boolean m_128471_(String key) { return num(key).byteValue() != 0; }
    public byte m_128445_(String key) { return num(key).byteValue(); }
    public short m_128448_(String key) { return num(key).shortValue(); }
    public int m_128451_(String key) { return num(key).intValue(); }
    public float m_128457_(String key) { return num(key).floatValue(); }
    public double m_128459_(String key) { return num(key).doubleValue(); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_128437_(String key, int elementType) {
        return values.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == elementType) ? l : new ListTag();
    }
    /**
     * Minecraft keeps a UUID as an int array tag of four ints. Here the stored string is parsed
     * instead, so a missing or non-UUID entry throws IllegalArgumentException.
     */
    public UUID m_128342_(String key) { return UUID.fromString(m_128461_(key)); }
    public boolean m_128403_(String key) {
        try {
            m_128342_(key);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    /**
     * Equality compares SNBT text, which follows insertion order. Compounds holding the same
     * entries put in a different order are unequal here, while Minecraft compares the entry maps
     * regardless of order.
     */
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (!first) sb.append(',');
            first = false;
            String k = e.getKey();
            sb.append(k.matches("[A-Za-z0-9._+-]+") ? k : quote(k)).append(':').append(write(e.getValue()));
        }
        return sb.append('}').toString();
    }

    static String write(Object v) {
        if (v instanceof Byte b) return b + "b";
        if (v instanceof Short s) return s + "s";
        if (v instanceof Float f) return f + "f";
        if (v instanceof Double d) return d + "d";
        if (v instanceof String s) return quote(s);
        return String.valueOf(v);
    }

    static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
