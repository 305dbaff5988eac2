package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, not served here):
 * a generated binding class gives its root view.
 */
public interface ViewBinding {
    View getRoot();
}
