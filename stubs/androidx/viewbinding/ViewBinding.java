// Stand-in for androidx.databinding:viewbinding (not served by any registry here): what the binding classes call.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
