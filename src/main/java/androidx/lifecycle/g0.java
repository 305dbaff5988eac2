package androidx.lifecycle;

/**
 * Stands for ViewModelProvider.Factory under its shrunk name g0: c(modelClass) is create(modelClass).
 */
public interface g0 extends ViewModelProvider.Factory {
    d0 c(Class modelClass);

    @Override
    @SuppressWarnings("unchecked")
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) c(modelClass);
    }
}
