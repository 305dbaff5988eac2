package androidx.lifecycle;

/** Stands for androidx.lifecycle.ViewModel under its shrunk name d0. */
public abstract class d0 extends ViewModel {
}
