/*
 * Wraps a SharedPreferences.Editor so that every key goes through cipher.encrypt with the
 * namespace before it reaches the wrapped editor. Every value is first turned into text and
 * encrypted the same way. Booleans, floats, ints and longs are all stored with putString, and
 * string sets are encrypted element by element, so the wrapped store holds only encrypted strings
 * that readers must decrypt and parse back. Writes land only through commit, since apply throws.
 */
package com.garlano.mytunerlib.prefs;

import android.content.SharedPreferences;

import com.garlano.mytunerlib.data.crypto.KeyCipher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.m;
import kotlin.collections.o;

/**
 * Editor that encrypts both keys and values before handing them to the wrapped editor.
 */
public final class EncryptingEditor implements SharedPreferences.Editor {
    /**
     * Passed as the first argument to every encrypt call, for keys and values alike.
     */
    public final String namespace;
    public final KeyCipher cipher;
    public final SharedPreferences.Editor editor;

    public EncryptingEditor(SharedPreferences.Editor editor, KeyCipher keyCipher, String namespace) {
        this.editor = editor;
        this.cipher = keyCipher;
        this.namespace = namespace;
    }

    // Asynchronous writes are not supported by this editor.
    @Override // android.content.SharedPreferences.Editor
    public final void apply() {
        // Any call to apply ends in this exception before the wrapped editor is touched, so
        // buffered puts are written only when commit is called.
        throw new kotlin.g();
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor clear() {
        // Returns the wrapped editor's own result rather than this wrapper, as every put and
        // remove here does, so calls chained on that result skip encryption.
        return this.editor.clear();
    }

    @Override // android.content.SharedPreferences.Editor
    public final boolean commit() {
        return this.editor.commit();
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putBoolean(String key, boolean z) {
        // For example, true becomes the text "true", which is encrypted and stored as a string
        // under the encrypted key.
        String value = String.valueOf(z);
        KeyCipher keyCipher = this.cipher;
        String namespace = this.namespace;
        String encryptedKey = keyCipher.encrypt(namespace, key);
        // String.valueOf on a primitive never returns null, so this branch always runs here; the
        // check only matters in putString.
        if (value != null) {
            value = keyCipher.encrypt(namespace, value);
        }
        return this.editor.putString(encryptedKey, value);
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putFloat(String key, float f) {
        String value = String.valueOf(f);
        KeyCipher keyCipher = this.cipher;
        String namespace = this.namespace;
        String encryptedKey = keyCipher.encrypt(namespace, key);
        if (value != null) {
            value = keyCipher.encrypt(namespace, value);
        }
        return this.editor.putString(encryptedKey, value);
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putInt(String key, int i) {
        String value = String.valueOf(i);
        KeyCipher keyCipher = this.cipher;
        String namespace = this.namespace;
        String encryptedKey = keyCipher.encrypt(namespace, key);
        if (value != null) {
            value = keyCipher.encrypt(namespace, value);
        }
        return this.editor.putString(encryptedKey, value);
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putLong(String key, long l) {
        String value = String.valueOf(l);
        KeyCipher keyCipher = this.cipher;
        String namespace = this.namespace;
        String encryptedKey = keyCipher.encrypt(namespace, key);
        if (value != null) {
            value = keyCipher.encrypt(namespace, value);
        }
        return this.editor.putString(encryptedKey, value);
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putString(String key, String value) {
        KeyCipher keyCipher = this.cipher;
        String namespace = this.namespace;
        String encryptedKey = keyCipher.encrypt(namespace, key);
        // A null value is passed through unencrypted; on the platform editor, putString with null
        // acts like remove for that key.
        if (value != null) {
            value = keyCipher.encrypt(namespace, value);
        }
        return this.editor.putString(encryptedKey, value);
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putStringSet(String key, Set set) {
        KeyCipher keyCipher = this.cipher;
        String namespace = this.namespace;
        String encryptedKey = keyCipher.encrypt(namespace, key);
        if (set != null) {
            // Each element must be a String or the cast below throws ClassCastException; elements
            // are encrypted one by one with the same namespace.
            ArrayList arrayList = new ArrayList(o.E(set, 10));
            Iterator it = set.iterator();
            while (it.hasNext()) {
                arrayList.add(keyCipher.encrypt(namespace, (String) it.next()));
            }
            set = m.D0(arrayList);
        }
        return this.editor.putStringSet(encryptedKey, set);
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor remove(String key) {
        // The key is encrypted exactly as the puts encrypt it, so removal targets the entry those
        // puts wrote.
        String encryptedKey = this.cipher.encrypt(this.namespace, key);
        return this.editor.remove(encryptedKey);
    }
}
