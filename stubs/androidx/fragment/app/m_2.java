// Stand-in for the shrunk AndroidX DialogFragment.
package androidx.fragment.app;

import android.content.DialogInterface;

public abstract class m_2 {
    public DialogInterface.OnDismissListener V;
    public DialogInterface d0;
}
