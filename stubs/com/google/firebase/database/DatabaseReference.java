// Replacement for the Firebase Realtime Database client: a path into FirebaseDatabase's tree.
// Values are stored and read back through Gson (public fields), null removes a node, and
// listeners are called on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes land in the shared tree at once, with no server and no returned task, unlike the Firebase
 * client.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> keys = new ArrayList<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    /**
     * Takes any characters, whereas the Firebase client rejects '.', '#', '$', '[' and ']' in
     * paths.
     */
    public DatabaseReference child(String path) {
        return new DatabaseReference(database, String.join("/", keys) + "/" + path);
    }

    public void setValue(Object value) {
        JsonElement element = value == null ? null : new Gson().toJsonTree(value);
        synchronized (database) {
            if (keys.isEmpty()) {
                database.root = element instanceof JsonObject ? (JsonObject) element : new JsonObject();
                return;
            }
            JsonObject node = database.root;
            for (String key : keys.subList(0, keys.size() - 1)) {
                if (!(node.get(key) instanceof JsonObject)) {
                    node.add(key, new JsonObject());
                }
                node = node.getAsJsonObject(key);
            }
            String last = keys.get(keys.size() - 1);
            if (element == null) {
                node.remove(last);
            } else {
                node.add(last, element);
            }
        }
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        JsonElement element;
        synchronized (database) {
            element = database.root;
            for (String key : keys) {
                element = element instanceof JsonObject ? ((JsonObject) element).get(key) : null;
            }
            element = element == null ? null : element.deepCopy();
        }
        final DataSnapshot snapshot = new DataSnapshot(element);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
