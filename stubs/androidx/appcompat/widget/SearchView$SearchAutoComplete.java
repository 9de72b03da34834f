// Stand-in for AndroidX SearchView's text field, under the very name the code uses.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView$SearchAutoComplete extends AutoCompleteTextView {
    public boolean g;

    public SearchView$SearchAutoComplete(Context context) {
        super(context);
    }
}
