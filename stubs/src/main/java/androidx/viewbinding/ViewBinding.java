// Stand-in for androidx.viewbinding (no registry here serves it): the interface that the
// generated binding classes in citymaster.online.checkinggasmeters.databinding implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
