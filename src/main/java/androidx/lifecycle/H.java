package androidx.lifecycle;

/**
 * Stands for androidx.lifecycle.MutableLiveData under its shrunk name: j(value) is setValue(value).
 */
public class H<T> extends MutableLiveData<T> {
    public H() {
        super();
    }

    public H(T value) {
        super(value);
    }

    public void j(T value) {
        setValue(value);
    }
}
