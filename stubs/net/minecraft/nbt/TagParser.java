// Stand-in for Minecraft's TagParser: reads SNBT text back into a CompoundTag.
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class TagParser {
    private final String s;
    private int i;

    private TagParser(String s) {
        this.s = s;
    }

    public static CompoundTag m_129359_(String text) throws CommandSyntaxException {
        TagParser p = new TagParser(text);
        CompoundTag tag = p.compound();
        p.skip();
        if (p.i != p.s.length()) throw p.error("Trailing data");
        return tag;
    }

    private CommandSyntaxException error(String what) {
        return new CommandSyntaxException(what + " at position " + i + ": " + s);
    }

    private void skip() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    }

    private void expect(char c) throws CommandSyntaxException {
        skip();
        if (i >= s.length() || s.charAt(i) != c) throw error("Expected '" + c + "'");
        i++;
    }

    private boolean peek(char c) {
        skip();
        return i < s.length() && s.charAt(i) == c;
    }

    private CompoundTag compound() throws CommandSyntaxException {
        expect('{');
        CompoundTag tag = new CompoundTag();
        if (peek('}')) { i++; return tag; }
        do {
            skip();
            String key = peek('"') ? quoted() : word();
            if (key.isEmpty()) throw error("Expected key");
            expect(':');
            tag.values.put(key, value());
        } while (comma());
        expect('}');
        return tag;
    }

    private boolean comma() {
        if (peek(',')) { i++; return true; }
        return false;
    }

    private Object value() throws CommandSyntaxException {
        skip();
        if (peek('{')) return compound();
        if (peek('"')) return quoted();
        // Minecraft also reads typed arrays such as [I;1,2] and lists of numbers or strings; here
        // only compounds and lists can be elements.
        if (peek('[')) {
            i++;
            ListTag list = new ListTag();
            if (!peek(']')) do {
                Object v = value();
                if (!(v instanceof Tag t)) throw error("Only compound or list elements are supported");
                list.add(t);
            } while (comma());
            expect(']');
            return list;
        }
        String w = word();
        if (w.isEmpty()) throw error("Expected value");
        try {
            char last = Character.toLowerCase(w.charAt(w.length() - 1));
            String body = w.substring(0, w.length() - 1);
            switch (last) {
                case 'b': return Byte.parseByte(body);
                case 's': return Short.parseShort(body);
                case 'f': return Float.parseFloat(body);
                case 'd': return Double.parseDouble(body);
                // true, false, unsuffixed decimals and L-suffixed longs end here as strings, where
                // Minecraft reads a byte, a double and a long.
                default: return Integer.parseInt(w);
            }
        } catch (NumberFormatException e) {
            return w;
        }
    }

    private String word() {
        skip();
        int start = i;
        while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "._+-".indexOf(s.charAt(i)) >= 0)) i++;
        return s.substring(start, i);
    }

    private String quoted() throws CommandSyntaxException {
        expect('"');
        StringBuilder sb = new StringBuilder();
        while (i < s.length() && s.charAt(i) != '"') {
            char c = s.charAt(i++);
            if (c == '\\' && i < s.length()) c = s.charAt(i++);
            sb.append(c);
        }
        expect('"');
        return sb.toString();
    }
}
