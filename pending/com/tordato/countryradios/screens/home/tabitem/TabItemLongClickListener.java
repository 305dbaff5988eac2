/*
 * Forwards a long tap on a grid cell (kind 0) or a list row (any other kind) to the adapter's
 * listener as onItemLongClick, with no station. It does so only while the holder's binding
 * position is not -1 and the weakly held adapter and its listener still exist.
 */
package com.tordato.countryradios.screens.home.tabitem;

import android.view.View;

import androidx.recyclerview.widget.s0;

public final class TabItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final s0 holder;

    /**
     * GridItemViewHolder passes 0 and ListItemViewHolder passes 1; the holder must match the kind,
     * since each branch casts it.
     */
    public TabItemLongClickListener(s0 holder, int n) {
        this.kind = n;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            default: {
                ListItemViewHolder listHolder = (ListItemViewHolder) this.holder;
                if (listHolder.getBindingAdapterPosition() != -1) {
                    TabItemAdapter adapter = (TabItemAdapter) listHolder.adapterRef.get();
                    if (adapter != null) {
                        TabItemListener listener = adapter.listener;
                        if (listener != null) {
                            listener.onItemLongClick();
                        }
                    }
                }
                break;
            }
            case 0: {
                GridItemViewHolder gridHolder = (GridItemViewHolder) this.holder;
                if (gridHolder.getBindingAdapterPosition() != -1) {
                    TabItemAdapter adapter = (TabItemAdapter) gridHolder.adapterRef.get();
                    if (adapter != null) {
                        TabItemListener listener = adapter.listener;
                        if (listener != null) {
                            listener.onItemLongClick();
                        }
                    }
                }
                break;
            }
        }
        // Returning true consumes the long click in every case, even when nothing was forwarded.
        return true;
    }
}
