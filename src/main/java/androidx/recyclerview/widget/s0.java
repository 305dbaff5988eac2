package androidx.recyclerview.widget;

import android.view.View;

/** Stands for RecyclerView.ViewHolder under its shrunk name s0. */
public abstract class s0 extends RecyclerView.ViewHolder {
    public s0(View itemView) {
        super(itemView);
    }
}
