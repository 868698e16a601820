/*
 * Carries a message's sender userId and name, its text and its timestamp. type and the two
 * CustomData strings are public fields read directly, while the rest go through getters; nothing
 * here assigns customData, so getCustomData can return null.
 */
package com.belnono.app.models.chat;

/** A chat message; type is "text", "image", "file" or "location", with customData for the last three. */
public class Chat {
    public String type;
    private String userId;
    private String name;
    private String message;
    private long timestamp;
    private CustomData customData;

    public static class CustomData {
        public String url;
        public String address;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public CustomData getCustomData() {
        return customData;
    }
}
