/*
 * Multipurpose helper whose int field b selects behaviour in invoke, d and createExtractors. The
 * static c decodes image bytes and rotates the result to match its EXIF orientation. The remaining
 * interface methods are fixed: release and evaluate do no work, and accept releases the b member
 * of the S it receives.
 */
package androidx.media3.exoplayer.analytics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.media3.exoplayer.source.S;
import androidx.media3.extractor.s;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class e implements androidx.media3.common.util.j, androidx.media3.exoplayer.drm.k,
        androidx.media3.common.util.d, s, androidx.media3.extractor.metadata.id3.a_2 {
    /**
     * Constructors that take an a_2 ignore their other arguments and set b to 1, 5, 3 or 18,
     * except the one that takes the selector as its third argument.
     */
    public final int b;

    public e(int i) {
        this.b = i;
    }

    public e(a_2 eventTime) {
        this.b = 1;
    }

    public e(a_2 eventTime, int i) {
        this.b = 5;
    }

    public e(a_2 eventTime, int i, long first, long second) {
        this.b = 3;
    }

    public e(a_2 eventTime, Object value, int i) {
        this.b = i;
    }

    public e(a_2 eventTime, boolean flag) {
        this.b = 18;
    }

    /**
     * Decodes the first length bytes of data; a failed decode throws ImageDecoderException quoting
     * both data.length and length.
     */
    public static Bitmap c(int length, byte[] data) throws ImageDecoderException {
        int degrees = 0;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null) {
            throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = "
                    + data.length + ", input length = " + length + ")");
        }
        androidx.exifinterface.media.h exif;
        // EXIF is read from a second stream over the same bytes, which try-with-resources closes;
        // an IOException is rethrown as ImageDecoderException.
        try (InputStream stream = new ByteArrayInputStream(data, 0, length)) {
            exif = new androidx.exifinterface.media.h(stream);
        } catch (IOException ioException) {
            throw new ImageDecoderException(ioException);
        }
        // Rotate according to the EXIF orientation.
        switch (exif.c()) {
            case 3:
            case 4:
                degrees = 180;
                break;
            case 5:
            case 8:
                degrees = 270;
                break;
            case 6:
            case 7:
                degrees = 90;
                break;
            default:
                break;
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // The rotated copy replaces the reference, with filtering off.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    @Override
    public void release() {
    }

    @Override // androidx.media3.common.util.j
    public void invoke(Object obj) {
        // Every branch, default included, only casts obj to b, so the selector never changes the
        // outcome: a wrong type throws ClassCastException and a null throws NullPointerException
        // from getClass.
        switch (this.b) {
            case 0:
                ((b) obj).getClass();
                return;
            case 1:
                ((b) obj).getClass();
                return;
            case 2:
                ((b) obj).getClass();
                return;
            case 3:
                ((b) obj).getClass();
                return;
            case 4:
                ((b) obj).getClass();
                return;
            case 5:
                ((b) obj).getClass();
                return;
            case 6:
                ((b) obj).getClass();
                return;
            case 7:
                ((b) obj).getClass();
                return;
            case 8:
                ((b) obj).getClass();
                return;
            case 9:
                ((b) obj).getClass();
                return;
            case 10:
                ((b) obj).getClass();
                return;
            case 11:
                ((b) obj).getClass();
                return;
            case 12:
                ((b) obj).getClass();
                return;
            case 13:
                ((b) obj).getClass();
                return;
            case 14:
                ((b) obj).getClass();
                return;
            case 15:
                ((b) obj).getClass();
                return;
            case 16:
                ((b) obj).getClass();
                return;
            case 17:
                ((b) obj).getClass();
                return;
            case 18:
                ((b) obj).getClass();
                return;
            case 19:
            default:
                ((b) obj).getClass();
                return;
            case 20:
                ((b) obj).getClass();
                return;
        }
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Returns false for any five inputs.
        return false;
    }

    /**
     * obj must be an S.
     */
    @Override // androidx.media3.common.util.d
    public void accept(Object obj) {
        ((S) obj).b.release();
    }

    // Returns the constructor of an optional extension extractor, or null if the FLAC library is unavailable.
    public Constructor d() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Selector 25 takes the FLAC path; any other value loads the MIDI extractor, and a missing
        // class throws ClassNotFoundException to the caller.
        switch (this.b) {
            case 25:
                // isAvailable is called statically by reflection, and only a result equal to
                // Boolean.TRUE counts as available.
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null))) {
                    // The FLAC extractor is looked up by its constructor that takes one int, the
                    // MIDI one by its no-argument constructor.
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(androidx.media3.extractor.p_2.class).getConstructor(int.class);
                }
                return null;
            default:
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(androidx.media3.extractor.p_2.class).getConstructor(null);
        }
    }

    @Override // androidx.media3.extractor.s
    public androidx.media3.extractor.p_2[] createExtractors() {
        int i = this.b;
        // Selector 27 yields a single new FLAC extractor; any other value yields a single new FLV
        // extractor, and each call builds fresh instances.
        if (i != 27) {
            return new androidx.media3.extractor.p_2[]{new androidx.media3.extractor.flv.b()};
        }
        return new androidx.media3.extractor.p_2[]{new androidx.media3.extractor.flac.b()};
    }
}
