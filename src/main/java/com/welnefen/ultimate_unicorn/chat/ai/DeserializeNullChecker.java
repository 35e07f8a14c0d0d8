/*
 * Gson-fire post-processor that runs after an object is read. It checks the fields its own class
 * declares and throws JsonParseException for the first field marked DeserializeNonNull that is
 * still null. Serialization is left unchanged.
 */
package com.welnefen.ultimate_unicorn.chat.ai;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

import io.gsonfire.PostProcessor;

/**
 * Rejects a parsed object whose fields marked with {@link DeserializeNonNull} are still null.
 */
public class DeserializeNullChecker implements PostProcessor<Object> {

    /**
     * Runtime retention is needed so that isAnnotationPresent can see the mark through reflection.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface DeserializeNonNull {
    }

    @Override
    public void postDeserialize(Object result, JsonElement src, Gson gson) {
        if (result == null) {
            return;
        }
        // getDeclaredFields skips inherited fields, so a marked field in a superclass is not
        // checked.
        for (Field field : result.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(DeserializeNonNull.class)) {
                try {
                    field.setAccessible(true);
                    if (field.get(result) == null) {
                        throw new JsonParseException("Missing required field: " + field.getName());
                    }
                } catch (IllegalAccessException e) {
                    // Access failures are rethrown as JsonParseException, so callers handle a
                    // single exception type.
                    throw new JsonParseException(e);
                }
            }
        }
    }

    @Override
    public void postSerialize(JsonElement result, Object src, Gson gson) {
    }
}
