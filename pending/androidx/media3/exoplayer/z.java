/*
 * Serves two roles chosen by its constructors. As a listener callback it passes its list to onCues
 * when b_3 is 0. As a file callback it reads a model file into named float tensors, renames them
 * through a key mapping, builds a model from them, and then, for each rule held in c, either runs
 * a per-rule callback on an existing rule file or starts b with the rule's url and that file. Any
 * failure before a model exists returns without touching the rules.
 */
package androidx.media3.exoplayer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class z implements androidx.media3.common.util.j, com.facebook.appevents.internal.h {
    /**
     * Mode switch: 0 delivers cues, and any other value, such as 1 from the event-time
     * constructor, only casts the argument.
     */
    public final int b_3;
    public final List c;

    public z(androidx.media3.exoplayer.analytics.a_2 eventTime, List list) {
        this.b_3 = 1;
        this.c = list;
    }

    public z(List list, int i) {
        this.b_3 = i;
        this.c = list;
    }

    @Override // androidx.media3.common.util.j
    public final void invoke(Object obj) {
        if (this.b_3 != 0) {
            ((androidx.media3.exoplayer.analytics.b) obj).getClass();
        } else {
            ((androidx.media3.common.J) obj).onCues(this.c);
        }
    }

    @Override // com.facebook.appevents.internal.h
    public final void c(File file) {
        HashMap tensors = null;
        HashMap defaultMapping = com.facebook.appevents.ml.b.m;
        // Parsing is skipped, leaving tensors null, when the ml.g class is in the a_2.a
        // collection.
        if (!com.facebook.internal.instrument.crashshield.a_2.a.contains(com.facebook.appevents.ml.g.class)) {
            try {
                // Layout: 4-byte little-endian header length, a JSON header of tensor shapes, then the float data.
                InputStream fileInputStream = new FileInputStream(file);
                // available() is taken as the whole file size, and readFully fills that many bytes
                // before the stream is closed.
                byte[] bytes = new byte[fileInputStream.available()];
                DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                dataInputStream.readFully(bytes);
                dataInputStream.close();
                if (bytes.length < 4) {
                    tensors = null;
                } else {
                    ByteBuffer wrap = ByteBuffer.wrap(bytes, 0, 4);
                    wrap.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = wrap.getInt();
                    // The header must fit after the length prefix; for example, a header length of
                    // 20 needs at least 24 bytes.
                    if (bytes.length < headerLength + 4) {
                        tensors = null;
                    } else {
                        JSONObject header = new JSONObject(new String(bytes, 4, headerLength, kotlin.text.a_2.a));
                        JSONArray names = header.names();
                        int length = names.length();
                        String[] keys = new String[length];
                        for (int index = 0; index <= length - 1; index++) {
                            keys[index] = names.getString(index);
                        }
                        // Keys are sorted so tensor data is consumed in lexicographic key order,
                        // and each tensor's offset depends on that order.
                        if (length > 1) {
                            Arrays.sort(keys);
                        }
                        tensors = new HashMap();
                        int offset = headerLength + 4;
                        for (int keyIndex = 0; keyIndex < length; keyIndex++) {
                            String key = keys[keyIndex];
                            if (key != null) {
                                JSONArray shapeArray = header.getJSONArray(key);
                                int shapeLength = shapeArray.length();
                                int[] shape = new int[shapeLength];
                                int count = 1;
                                for (int dim = 0; dim <= shapeLength - 1; dim++) {
                                    int size = shapeArray.getInt(dim);
                                    shape[dim] = size;
                                    count *= size;
                                }
                                // Four bytes per float; for example, shape [2, 3] gives count 6
                                // and 24 bytes.
                                int byteCount = count * 4;
                                // A tensor that runs past the end of the file discards every
                                // tensor parsed so far.
                                if (bytes.length < offset + byteCount) {
                                    tensors = null;
                                    break;
                                }
                                ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                data.order(ByteOrder.LITTLE_ENDIAN);
                                com.facebook.appevents.ml.a_2 tensor = new com.facebook.appevents.ml.a_2(shape);
                                // Copies count little-endian floats into the tensor's array c.
                                data.asFloatBuffer().get(tensor.c, 0, count);
                                tensors.put(key, tensor);
                                offset += byteCount;
                            }
                        }
                    }
                }
            } catch (Exception unused) {
                // Any parse failure, such as bad JSON or a short read, leaves no tensors.
                tensors = null;
            } catch (Throwable th) {
                tensors = null;
                com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ml.g.class, th);
            }
        }
        // Rename the parsed tensors using the key mapping; an unmapped key drops the whole result.
        HashMap renamed = null;
        if (tensors != null) {
            renamed = new HashMap();
            Map keyMapping;
            if (!com.facebook.internal.instrument.crashshield.a_2.a.contains(com.facebook.appevents.ml.b.class)) {
                try {
                    keyMapping = com.facebook.appevents.ml.b.m;
                } catch (Throwable th) {
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ml.b.class, th);
                    keyMapping = null;
                }
            } else {
                keyMapping = null;
            }
            for (Map.Entry entry : (Set<Map.Entry>) tensors.entrySet()) {
                String key = (String) entry.getKey();
                // A key present in the mapping takes its mapped name, and one mapped to null drops
                // the whole result; a key absent from the mapping keeps its own name.
                if (keyMapping.containsKey(entry.getKey())) {
                    key = (String) keyMapping.get(entry.getKey());
                    if (key == null) {
                        renamed = null;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
        }
        com.facebook.appevents.ml.b model;
        if (renamed != null) {
            // A constructor exception means no model, so the method returns before any rule is
            // processed.
            try {
                model = new com.facebook.appevents.ml.b(renamed);
            } catch (Exception unused) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model == null) {
            return;
        }
        // In this role c holds ml.d rules.
        for (com.facebook.appevents.ml.d rule : (List<com.facebook.appevents.ml.d>) this.c) {
            StringBuilder builder = new StringBuilder().append(rule.a).append('_');
            // The file name begins with rule.a and an underscore, and the rest comes from d.i
            // given "_rule" and rule.d.
            String fileName = android.support.v4.media.d.i("_rule", rule.d, builder);
            androidx.media3.exoplayer.analytics.c callback = new androidx.media3.exoplayer.analytics.c(15, rule, model);
            File ruleFile = new File(com.facebook.appevents.ml.g.b(), fileName);
            String url = rule.c;
            // The callback runs at once when the rule has no url or its file already exists;
            // otherwise b is started with the url, the file and the same callback.
            if (url == null || ruleFile.exists()) {
                callback.c(ruleFile);
            } else {
                new com.obrazo.sdk.workers.b(url, ruleFile, callback).execute(new String[0]);
            }
        }
    }
}
