// Stand-in for the ViewBinding runtime (androidx.databinding:viewbinding), which ships with the
// Android Gradle plugin and is not served by Maven Central: the interface the binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
