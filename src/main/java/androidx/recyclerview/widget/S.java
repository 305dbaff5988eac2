package androidx.recyclerview.widget;

/** Stands for RecyclerView.Adapter under its shrunk name S, over holders of type {@link s0}. */
public abstract class S<VH extends s0> extends RecyclerView.Adapter<VH> {
}
